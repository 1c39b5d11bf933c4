package com.evvalin.skip.ui.login.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.evvalin.skip.ui.login.fragment.city.SideBar;

/**
 * The letter index of the school picker.
 */
public class FastIndexView extends SideBar {
    public FastIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
