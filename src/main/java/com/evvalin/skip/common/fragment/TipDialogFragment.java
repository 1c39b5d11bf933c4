/*
 * Builds and shows a centred two-button prompt. instance() stores the four texts in the arguments
 * Bundle and the callback in a field. onCreateDialog fills the layout from the Bundle and hides
 * empty texts through setTextOrHide, which ImageTipDialogFragment also uses. Cancelability is not
 * set here, so it stays at the DialogFragment default.
 */
package com.evvalin.skip.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;

/**
 * A centred prompt with a title, a message and two buttons: the left one runs cancelClick, the
 * right one confirmClick; either closes the dialog. A button whose text is empty is hidden.
 */
public class TipDialogFragment extends DialogFragmentFix {
    private static final String FRAGMENT_TAG = "com.evvalin.skip.common.fragment.TipDialogFragment";
    private static final String TIP_TITLE = "TIP_TITLE";
    private static final String TIP_MSG = "TIP_MSG";
    private static final String TIP_CANCEL = "TIP_CANCEL";
    private static final String TIP_CONFIRM = "TIP_CONFIRM";

    private Activity activity;
    private BtnClickCallback mBtnClickCallback;

    public interface BtnClickCallback {
        void confirmClick();

        void cancelClick();
    }

    public static void show(String title, String msg, String cancelText, String confirmText,
                            FragmentManager fm, BtnClickCallback callback) {
        // Goes through DialogFragmentFix.show, so it also works after the host has saved its
        // state.
        instance(title, msg, cancelText, confirmText, callback).show(fm, FRAGMENT_TAG);
    }

    public static TipDialogFragment instance(String title, String msg, String cancelText, String confirmText,
                                             BtnClickCallback callback) {
        TipDialogFragment fragment = new TipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TIP_TITLE, title);
        bundle.putString(TIP_MSG, msg);
        bundle.putString(TIP_CANCEL, cancelText);
        bundle.putString(TIP_CONFIRM, confirmText);
        fragment.setArguments(bundle);
        // The callback is held only in this field, not in the Bundle.
        fragment.setBtnClickCallback(callback);
        return fragment;
    }

    public void setBtnClickCallback(BtnClickCallback callback) {
        mBtnClickCallback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the activity captured in onAttach.
        Dialog dialog = fullWidthDialog(activity, R.layout.fragment_tip_layout, Gravity.CENTER);
        // Without arguments every text view is hidden.
        Bundle arg = getArguments() == null ? new Bundle() : getArguments();
        TextView title = dialog.findViewById(R.id.tip_title);
        TextView msg = dialog.findViewById(R.id.tip_msg);
        TextView cancel = dialog.findViewById(R.id.tip_cancel);
        TextView confirm = dialog.findViewById(R.id.tip_confirm);
        setTextOrHide(title, arg.getString(TIP_TITLE));
        setTextOrHide(msg, arg.getString(TIP_MSG));
        setTextOrHide(cancel, arg.getString(TIP_CANCEL));
        setTextOrHide(confirm, arg.getString(TIP_CONFIRM));
        cancel.setOnClickListener(v -> {
            // Either button closes before calling back; with a null callback it only closes.
            dismiss();
            if (mBtnClickCallback != null) {
                mBtnClickCallback.cancelClick();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mBtnClickCallback != null) {
                mBtnClickCallback.confirmClick();
            }
        });
        return dialog;
    }

    /**
     * Package-private so ImageTipDialogFragment can share it. Null and "" both hide the view, and
     * any other text also makes it visible again.
     */
    static void setTextOrHide(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
