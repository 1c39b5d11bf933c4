/*
 * Builds and shows a centred prompt headed by a picture. The static show overloads are shortcuts
 * that call instance() with fixed values for the subtitle, big text, cancelability and close icon.
 * instance() puts every setting into the arguments Bundle and keeps the click callback in a field.
 * onCreateDialog later reads the Bundle to fill the layout, hides any view that has no content,
 * and wires the buttons. Showing and dismissing go through DialogFragmentFix, so both also work
 * after the host has saved its state.
 */
package com.evvalin.skip.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalin.skip.R;

/**
 * A centred prompt headed by a picture: title, sub-title, an optional big text (a score), up to
 * two buttons (left cancelClick, right confirmClick; a button without text is hidden) and an
 * optional close icon in the corner. Any button or the close icon closes it; whether back or a
 * tap outside closes it too is the "cancelable" flag.
 */
public class ImageTipDialogFragment extends DialogFragmentFix {
    /**
     * Every overload shows its prompt under this one tag.
     */
    private static final String FRAGMENT_TAG = "com.evvalin.skip.common.fragment.ImageTipDialogFragment";
    private static final String ARG_IMG = "ARG_IMG";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SUB_TITLE = "ARG_SUB_TITLE";
    private static final String ARG_BIG_TEXT = "ARG_BIG_TEXT";
    private static final String ARG_CANCELABLE = "ARG_CANCELABLE";
    private static final String ARG_CANCEL = "ARG_CANCEL";
    private static final String ARG_CONFIRM = "ARG_CONFIRM";
    private static final String ARG_SHOW_CLOSE = "ARG_SHOW_CLOSE";

    /**
     * Set in onAttach and used by onCreateDialog to build the dialog, so the fragment must be
     * attached first.
     */
    private Activity activity;
    private BtnClickCallback mBtnClickCallback;
    /**
     * Hears every close, whatever caused it; set separately from instance().
     */
    private DialogDismissCallback mDialogDismissCallback;

    public interface BtnClickCallback {
        void confirmClick();

        void cancelClick();
    }

    public interface DialogDismissCallback {
        void onDialogDismiss();
    }

    /** One button (confirmClick); closed by back or a tap outside. */
    public static void show(int img, String title, String btnText, FragmentManager fm, BtnClickCallback callback) {
        // The single text goes to the confirm slot, so the left button, the subtitle and the close
        // icon are all hidden.
        instance(img, title, null, null, true, null, btnText, false, callback).show(fm, FRAGMENT_TAG);
    }

    /** One button (confirmClick). */
    public static void show(int img, String title, String msg, boolean cancelable, String btnText, boolean showClose,
                            FragmentManager fm, BtnClickCallback callback) {
        // The cancel text is null, so only the right button shows.
        instance(img, title, msg, null, cancelable, null, btnText, showClose, callback).show(fm, FRAGMENT_TAG);
    }

    /** Two buttons; closed by back or a tap outside. */
    public static void show(int img, String title, String msg, String cancelText, String confirmText,
                            FragmentManager fm, BtnClickCallback callback) {
        // No close icon; both buttons show if their texts are non-empty.
        instance(img, title, msg, null, true, cancelText, confirmText, false, callback).show(fm, FRAGMENT_TAG);
    }

    /** Two buttons. */
    public static void show(int img, String title, String msg, boolean cancelable, String cancelText, String confirmText,
                            boolean showClose, FragmentManager fm, BtnClickCallback callback) {
        instance(img, title, msg, null, cancelable, cancelText, confirmText, showClose, callback).show(fm, FRAGMENT_TAG);
    }

    /** Two buttons, no title; only a button closes it. */
    public static void showUnCancelTowBtn(int img, String msg, String cancelText, String confirmText,
                                          FragmentManager fm, BtnClickCallback callback) {
        // A null title hides the title view; back and tapping outside do nothing.
        instance(img, null, msg, null, false, cancelText, confirmText, false, callback).show(fm, FRAGMENT_TAG);
    }

    /**
     * Pass 0 for img to hide the picture, and null or empty text to hide the matching view.
     */
    public static ImageTipDialogFragment instance(int img, String title, String subTitle, String bigText,
                                                  boolean cancelable, String cancelText, String confirmText,
                                                  boolean showClose, BtnClickCallback callback) {
        ImageTipDialogFragment fragment = new ImageTipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_IMG, img);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_SUB_TITLE, subTitle);
        bundle.putString(ARG_BIG_TEXT, bigText);
        bundle.putBoolean(ARG_CANCELABLE, cancelable);
        bundle.putString(ARG_CANCEL, cancelText);
        bundle.putString(ARG_CONFIRM, confirmText);
        bundle.putBoolean(ARG_SHOW_CLOSE, showClose);
        fragment.setArguments(bundle);
        // setCancelable governs back; the stored flag also drives the tap-outside setting in
        // onCreateDialog.
        fragment.setCancelable(cancelable);
        // The callback lives only in this field, not in the Bundle.
        fragment.mBtnClickCallback = callback;
        return fragment;
    }

    public void setBtnClickCallback(BtnClickCallback callback) {
        mBtnClickCallback = callback;
    }

    public void setDialogDismissCallback(DialogDismissCallback callback) {
        mDialogDismissCallback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = fullWidthDialog(activity, R.layout.fragment_image_tip_layout, Gravity.CENTER);
        // Without arguments the Bundle is empty, which means no picture, all texts hidden, no
        // close icon and cancelable true.
        Bundle arg = getArguments() == null ? new Bundle() : getArguments();
        ImageView img = dialog.findViewById(R.id.tip_img);
        ImageView close = dialog.findViewById(R.id.cancel_iv);
        TextView title = dialog.findViewById(R.id.tip_title);
        TextView subTitle = dialog.findViewById(R.id.tip_msg);
        TextView bigText = dialog.findViewById(R.id.tip_big_text);
        TextView cancel = dialog.findViewById(R.id.tip_cancel);
        TextView confirm = dialog.findViewById(R.id.tip_confirm);
        int imgRes = arg.getInt(ARG_IMG);
        // A resource id of 0 means no picture, so the image view is removed from the layout.
        if (imgRes != 0) {
            img.setImageResource(imgRes);
        } else {
            img.setVisibility(View.GONE);
        }
        TipDialogFragment.setTextOrHide(title, arg.getString(ARG_TITLE));
        TipDialogFragment.setTextOrHide(subTitle, arg.getString(ARG_SUB_TITLE));
        TipDialogFragment.setTextOrHide(bigText, arg.getString(ARG_BIG_TEXT));
        TipDialogFragment.setTextOrHide(cancel, arg.getString(ARG_CANCEL));
        TipDialogFragment.setTextOrHide(confirm, arg.getString(ARG_CONFIRM));
        close.setVisibility(arg.getBoolean(ARG_SHOW_CLOSE) ? View.VISIBLE : View.GONE);
        // The close icon only dismisses; neither button callback runs.
        close.setOnClickListener(v -> dismiss());
        cancel.setOnClickListener(v -> {
            // Dismissing here also leads to onDismiss, so the dismiss listener hears button closes
            // as well.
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
        // Defaults to true when the flag is absent.
        boolean cancelable = arg.getBoolean(ARG_CANCELABLE, true);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after the superclass handling for every kind of close: a button, the close icon,
        // back, or a tap outside when cancelable.
        super.onDismiss(dialog);
        if (mDialogDismissCallback != null) {
            mDialogDismissCallback.onDialogDismiss();
        }
    }
}
