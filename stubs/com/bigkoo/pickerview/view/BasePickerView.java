// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
// The picker frame (a bar with 取消 / 确定 over the wheels), shown in a dialog or over the bottom of
// the activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions options;
    /** The bar and the wheels; it sits at the bottom of a FrameLayout. */
    private final LinearLayout contentContainer;
    private final LinearLayout wheelArea;
    private final FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);
        contentContainer.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheelArea = new LinearLayout(context);
        wheelArea.setOrientation(LinearLayout.HORIZONTAL);
        wheelArea.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelArea, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        boolean inDialog = options.isDialog || !(context instanceof Activity);
        if (inDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** Where the subclass puts its wheels, side by side. */
    protected LinearLayout getWheelArea() {
        return wheelArea;
    }

    /** The confirm button was pressed: report the picked values. */
    protected abstract void onSubmit(View v);

    /**
     * Shows at once, without the library's slide-in animation. In overlay mode the frame goes into
     * android.R.id.content, whereas the library adds it to the window's decor view.
     */
    public void show() {
        if (showing) return;
        showing = true;
        if (dialog != null) {
            dialog.show();
        } else {
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the frame at once, while the library plays a slide-out animation before removing it.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog the picker shows in, or null when it is laid over the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The bar and wheels; its parent is a FrameLayout, so FrameLayout.LayoutParams fit it. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
