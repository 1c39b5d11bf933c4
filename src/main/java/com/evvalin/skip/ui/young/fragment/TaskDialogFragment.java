/*
 * Shows a full-screen dialog that lists TaskBO items and reports which row's child view was
 * tapped. Callers use show or instance: the list travels in the fragment arguments, while the
 * callback is set directly on the new object. onAttach stores the activity, which onCreateDialog
 * uses to build the dialog, the divider, the layout manager and the adapter. A child tap passes
 * the position to the callback, if there is one, and then closes the dialog.
 */
package com.evvalin.skip.ui.young.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.common.fragment.DialogFragmentFix;
import com.evvalin.skip.pojo.po.TaskBO;
import com.evvalin.skip.ui.young.adapter.TaskAdapter;

import java.io.Serializable;
import java.util.List;

public class TaskDialogFragment extends DialogFragmentFix {
    public static final String FRAGMENT_TAG = "TaskDialogFragment";


    public static final String TASK_LIST = "TASK_LIST";
    private Activity activity;
    private OnItemClickCallback mOnItemClickCallback;

    /**
     * Builds the fragment and shows it under FRAGMENT_TAG, so the fragment manager can find it
     * again by that tag.
     */
    public static void show(FragmentManager fm, List<TaskBO> list, OnItemClickCallback callback) {
        instance(list, callback).show(fm, FRAGMENT_TAG);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.mOnItemClickCallback = callback;
    }

    public static TaskDialogFragment instance(List<TaskBO> list, OnItemClickCallback callback) {
        TaskDialogFragment dialogFragment = new TaskDialogFragment();
        Bundle args = new Bundle();

        // The cast requires the list object to implement Serializable at runtime; if it does not,
        // this throws ClassCastException before the fragment is returned.
        args.putSerializable(TASK_LIST, (Serializable) list);

        dialogFragment.setArguments(args);
        if (null != callback) {
            dialogFragment.setOnItemClickCallback(callback);
        }
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for onCreateDialog, which the fragment lifecycle calls only after attach.
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.fragment_task_dialog_layout);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置背景为全透明
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
        // Width and height of MATCH_PARENT, together with the zero decor padding, make the window
        // cover the whole screen, centred.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // An unchecked cast, which holds because instance stored a list under this key.
        List<TaskBO> taskBOS = (List<TaskBO>) getArguments().getSerializable(TASK_LIST);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.task_rcy);
        // A dp_16 divider in a transparent colour, which acts as empty spacing between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dp_16)
                .colorResId(R.color.transparent)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TaskAdapter adapter = new TaskAdapter(taskBOS);
        recyclerView.setAdapter(adapter);
        // Only child-view clicks registered on the adapter reach this listener. The dialog is
        // dismissed even when no callback was set.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (null != mOnItemClickCallback) {
                mOnItemClickCallback.selectItem(position);
            }
            dismiss();

        });
        // The close image only dismisses the dialog and never calls the callback.
        dialog.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public interface OnItemClickCallback {
        void selectItem(int pos);
    }
}
