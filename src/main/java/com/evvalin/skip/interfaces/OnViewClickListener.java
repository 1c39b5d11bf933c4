/*
 * Single-method callback that passes the id of the clicked view.
 */
package com.evvalin.skip.interfaces;

public interface OnViewClickListener {
    void onViewClick(int id);
}
