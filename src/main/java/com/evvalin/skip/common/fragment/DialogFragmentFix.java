package com.evvalin.skip.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evvalin.skip.R;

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

    /** A dialog in the BaseDialog style showing the layout across the screen's width, at the gravity. */
    protected Dialog fullWidthDialog(Activity activity, int layoutRes, int gravity) {
        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(layoutRes);
        Window win = dialog.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
            WindowManager.LayoutParams lps = win.getAttributes();
            lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lps.gravity = gravity;
            win.setAttributes(lps);
        }
        return dialog;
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
