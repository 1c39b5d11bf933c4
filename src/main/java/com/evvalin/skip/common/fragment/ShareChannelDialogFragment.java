/*
 * Shows a bottom sheet of share targets and passes the chosen type to the caller's callback.
 * show() stores the onlyWechatFriend flag in the arguments and the callback in a field.
 * onCreateDialog reads the flag to hide the moments entry. Every entry, cancel included, closes
 * the sheet, but only the two share entries report a choice.
 */
package com.evvalin.skip.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.evvalin.skip.R;

/**
 * A bottom sheet to pick where to share: WeChat friends (type 0) or WeChat moments (type 1).
 * With onlyWechatFriend the moments entry is hidden (a mini-program card goes to friends only).
 */
public class ShareChannelDialogFragment extends DialogFragmentFix {
    private static final String FRAGMENT_TAG = "com.evvalin.skip.common.fragment.ShareChannelDialogFragment";
    private static final String ARG_ONLY_FRIEND = "ARG_ONLY_FRIEND";

    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_WECHAT_MOMENTS = 1;

    /**
     * Captured in onAttach for building the dialog in onCreateDialog.
     */
    private Activity activity;
    private OnItemClickCallback mOnItemClickCallback;

    public interface OnItemClickCallback {
        void selectItem(int type);
    }

    public static void show(FragmentManager fm, OnItemClickCallback callback) {
        // Both share entries are shown.
        show(fm, false, callback);
    }

    public static void show(FragmentManager fm, boolean onlyWechatFriend, OnItemClickCallback callback) {
        ShareChannelDialogFragment fragment = new ShareChannelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ONLY_FRIEND, onlyWechatFriend);
        fragment.setArguments(bundle);
        // The callback is held only in this field, not in the arguments.
        fragment.mOnItemClickCallback = callback;
        fragment.show(fm, FRAGMENT_TAG);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = fullWidthDialog(activity, R.layout.fragment_share_channel_layout, Gravity.BOTTOM);
        // Missing arguments count as false, so both entries appear.
        boolean onlyFriend = getArguments() != null && getArguments().getBoolean(ARG_ONLY_FRIEND);
        View wechat = dialog.findViewById(R.id.share_wechat);
        View moments = dialog.findViewById(R.id.share_wechat_moments);
        moments.setVisibility(onlyFriend ? View.GONE : View.VISIBLE);
        wechat.setOnClickListener(v -> select(TYPE_WECHAT));
        moments.setOnClickListener(v -> select(TYPE_WECHAT_MOMENTS));
        // Cancel closes the sheet without calling the callback.
        dialog.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        return dialog;
    }

    private void select(int type) {
        // Closes first, then reports TYPE_WECHAT or TYPE_WECHAT_MOMENTS; with a null callback it
        // only closes.
        dismiss();
        if (mOnItemClickCallback != null) {
            mOnItemClickCallback.selectItem(type);
        }
    }
}
