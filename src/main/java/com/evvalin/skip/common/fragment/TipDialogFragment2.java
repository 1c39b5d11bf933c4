/*
 * Shows a centered, full-width tip dialog with a title, a message and a close image. The static
 * show builds the fragment, stores both strings in its arguments bundle and adds it under a fixed
 * tag. onAttach keeps the host activity, which onCreateDialog later uses to build the dialog from
 * its layout and fill the two text views.
 */
package com.evvalin.skip.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalin.skip.R;

public class TipDialogFragment2 extends DialogFragmentFix {
    private final static String FRAGMENT_TAG = "com.evvalin.skip.common.fragment.TipDialogFragment2";
    private Activity activity;
    private static final String TIP_TITLE = "TIP_TITLE";
    private static final String TIP_MSG = "TIP_MSG";

    public static void show(String title, String message, FragmentManager fm) {
        TipDialogFragment2 fragment = TipDialogFragment2.instance(title, message);
        fragment.show(fm, FRAGMENT_TAG);
    }

    /**
     * The strings go in the arguments bundle rather than in fields, so the system can restore them
     * when it recreates the fragment.
     */
    private static TipDialogFragment2 instance(String title, String message) {
        TipDialogFragment2 fragment = new TipDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(TIP_TITLE, title);
        bundle.putString(TIP_MSG, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Depends on onAttach having already stored the activity, which the fragment lifecycle
        // guarantees before the dialog is created.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.fragment_tip_layout2);
        Window win = dialog.getWindow();
        // Zero decor padding and a transparent background let the layout's own content span the
        // full width set below.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
        WindowManager.LayoutParams lps = win.getAttributes();
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lps.gravity = Gravity.CENTER;
        win.setAttributes(lps);
        // Both keys are always written by instance, so these lookups expect a fragment built
        // through show.
        Bundle arg = getArguments();
        String tipTitle = arg.getString(TIP_TITLE);
        String tipMsg = arg.getString(TIP_MSG);
        TextView title = dialog.findViewById(R.id.tip_title);
        TextView msg = dialog.findViewById(R.id.tip_msg);
        ImageView cancel = dialog.findViewById(R.id.cancel_iv);
        // Tapping the close image dismisses the fragment, which also closes its dialog.
        cancel.setOnClickListener(v -> dismiss());
        title.setText(tipTitle);
        msg.setText(tipMsg);
        return dialog;
    }
}
