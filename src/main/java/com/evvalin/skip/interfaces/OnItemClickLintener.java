/*
 * Single-method callback that reports a click as an int type plus a message.
 */
package com.evvalin.skip.interfaces;

public interface OnItemClickLintener {
    void onItemClick(int type, String msg);
}
