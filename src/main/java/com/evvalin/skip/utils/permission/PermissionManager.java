/*
 * Turns a list of runtime permissions into per-permission callbacks. request checks each
 * permission with ContextCompat. Held ones get onRequestAllow at once, and if none is missing
 * onRequestAllAllow ends the call. The rest go to one RequestFragment, found or added under a
 * fixed tag. The fragment stores the callback and permissions, asks the system, and maps each
 * answer to allow, refuse or no-ask. It keeps a single pending request, so a second request before
 * the answer replaces the first callback.
 */
package com.evvalin.skip.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answers to a callback. Permissions already held
 * are reported at once; the others are asked through a headless fragment added to the activity,
 * which receives the system's answer.
 */
public class PermissionManager {
    /**
     * Fixed tag, so repeated requests on one activity find and reuse the same fragment instead of
     * adding another.
     */
    private static final String FRAGMENT_TAG = "com.evvalin.skip.utils.permission.PermissionManager";
    /**
     * Matched in onRequestPermissionsResult; answers carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x5A1;
    /**
     * Shared instance; the manager keeps no state, since the pending request lives in the
     * fragment.
     */
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager instance() {
        return INSTANCE;
    }

    public void request(Activity activity, OnPermissionCallback callback, String... permissions) {
        // Any missing argument ends the call without a single callback.
        if (activity == null || callback == null || permissions == null || permissions.length == 0) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Held permissions are reported here and are not asked again. For example, if CAMERA
            // is held and STORAGE is asked and granted, the callback gets onRequestAllow(CAMERA)
            // now, then onRequestAllow(STORAGE) and onRequestAllAllow later.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestAllow(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestAllAllow();
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached and ask can send the request at once;
            // otherwise ask only stores it and onAttach sends it.
            fm.executePendingTransactions();
        }
        fragment.ask(missing.toArray(new String[0]), callback);
    }

    /** Holds the pending request and turns the system's answer into callback calls. */
    public static class RequestFragment extends Fragment {
        private OnPermissionCallback pending;
        private String[] pendingPermissions;

        /**
         * Stores the request first, so that onAttach can still send it when the fragment is not
         * yet added.
         */
        void ask(String[] permissions, OnPermissionCallback callback) {
            pending = callback;
            pendingPermissions = permissions;
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // Guarded by API 23, where Fragment.requestPermissions exists.
            if (pending != null && pendingPermissions != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(pendingPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A stray answer, or a second one after pending was cleared, is dropped.
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            // The state is cleared before calling back, so a callback that starts a new request is
            // not wiped afterwards.
            OnPermissionCallback callback = pending;
            pending = null;
            pendingPermissions = null;
            // An empty answer reports nothing, not even onRequestAllAllow.
            boolean allAllowed = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                // A missing grant entry counts as refused.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    callback.onRequestAllow(permissions[i]);
                } else {
                    allAllowed = false;
                    // After a refusal, false here means the user chose not to be asked again, so
                    // that case becomes onRequestNoAsk.
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        callback.onRequestRefuse(permissions[i]);
                    } else {
                        callback.onRequestNoAsk(permissions[i]);
                    }
                }
            }
            if (allAllowed) {
                callback.onRequestAllAllow();
            }
        }
    }
}
