// Stand-in for the ActionSheet library (com.guoqi.actionsheet, not served): a bottom sheet with
// "从相册选择" (100), "拍照" (200) and "取消" (300); the choice goes to the listener.
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {
    public static final int CHOOSE_PICTURE = 100;
    public static final int TAKE_PICTURE = 200;
    public static final int CANCEL = 300;

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    private ActionSheet() {
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        String[] labels = {"从相册选择", "拍照", "取消"};
        int[] ids = {CHOOSE_PICTURE, TAKE_PICTURE, CANCEL};
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setTextSize(16);
            item.setTextColor(i == 2 ? Color.GRAY : Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            final int which = ids[i];
            item.setOnClickListener(v -> {
                if (actionSheetSelected != null) actionSheetSelected.onClick(which);
                dialog.dismiss();
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) dialog.setOnCancelListener(cancelListener);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
