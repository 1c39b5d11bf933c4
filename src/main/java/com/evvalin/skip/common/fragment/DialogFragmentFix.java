package com.evvalin.skip.common.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A support DialogFragment whose show and dismiss also work after the host saved its state
 * (for example when a server answer arrives while the screen is in the background): then the
 * transaction is committed allowing state loss instead of throwing.
 */
public class DialogFragmentFix extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
