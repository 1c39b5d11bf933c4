/*
 * Pull-to-refresh frame whose three constructors all install a new MyRotateHeader, registering it
 * both as the header view and as a UI handler so it receives the refresh lifecycle callbacks.
 * getHeader returns that same instance, so callers can change its title text.
 */
package com.evvalin.skip.widget.myrefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrMyFrameLayout extends PtrFrameLayout {

    private MyRotateHeader myRotateHeader;

    public PtrMyFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrMyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrMyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        myRotateHeader = new MyRotateHeader(getContext());
        setHeaderView(myRotateHeader);
        addPtrUIHandler(myRotateHeader);
    }

    public MyRotateHeader getHeader() {
        return myRotateHeader;
    }

}
