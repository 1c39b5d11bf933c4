/*
 * Explains why the camera permission is needed. OK asks the parent fragment for the camera
 * permission with request code 1, so that fragment receives the result. Cancel finishes the
 * hosting activity. When there is no parent fragment, OK does nothing, so the dialog must be shown
 * as a child of the fragment that handles the result.
 */
package com.evvalin.skip.ui.posenet;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.evvalin.skip.R;

/**
 * 说明为什么要相机权限（用户曾拒绝过时由姿态识别页显示）。"确定"再次请求权限，结果回到姿态识别页；
 * "取消"关闭相机页。
 */
public class ConfirmationDialog extends DialogFragment {
    /** 与 PosenetActivity 的 REQUEST_CAMERA_PERMISSION 相同：它只处理这个请求码的结果。 */
    static final int REQUEST_CAMERA_PERMISSION = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.tfe_pn_request_permission)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Fragment pose = getParentFragment();
                    if (pose != null) {
                        pose.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
