/*
 * Callback for three button actions, of which only sure receives a value, an int tag.
 */
package com.evvalin.skip.interfaces;

public interface ButtonClickListener {
    void checkDes();

    void sure(int tag);

    void closeDialog();
}
