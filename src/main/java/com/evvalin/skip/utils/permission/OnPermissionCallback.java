package com.evvalin.skip.utils.permission;

/**
 * The outcome of a permission request: per permission allowed, refused, or refused for good
 * ("don't ask again"); and onRequestAllAllow once when every one is allowed.
 */
public interface OnPermissionCallback {
    void onRequestAllAllow();

    void onRequestAllow(String permissionName);

    void onRequestRefuse(String permissionName);

    void onRequestNoAsk(String permissionName);
}
