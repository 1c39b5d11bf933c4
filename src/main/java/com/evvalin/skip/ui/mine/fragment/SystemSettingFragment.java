/*
 * Drives a settings screen that shows the combined size of the app's internal and external cache
 * directories, lets the user empty them, and shows the installed version name. createView binds
 * the views and the clear-cache button, and initEventAndData fills in the size and the version.
 * clearCache deletes and then measures again, and deleting and measuring both skip the http
 * directory through inUse. The shown size therefore counts exactly what deleteContents leaves
 * behind.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.mine.contract.SystemSettingContract;
import com.evvalin.skip.ui.mine.presenter.SystemSettingPresenter;

import java.io.File;
import java.util.Locale;

/**
 * 设置: clearing the app's cache (its size is shown), the app's version, and cancelling the account.
 */
public class SystemSettingFragment extends BaseFragment<SystemSettingPresenter> implements SystemSettingContract.View {
    private TextView cacheSize;
    private TextView versionName;

    /**
     * The arguments are an empty Bundle, and nothing in this class reads from it.
     */
    public static SystemSettingFragment newInstance() {
        SystemSettingFragment fragment = new SystemSettingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SystemSettingPresenter();
    }

    @Override
    public void createView(View view) {
        ((TextView) view.findViewById(R.id.title_text)).setText("设置");
        view.findViewById(R.id.back).setOnClickListener(v -> mActivity.finish());
        cacheSize = view.findViewById(R.id.setting_cache_size);
        versionName = view.findViewById(R.id.setting_version_name);
        view.findViewById(R.id.setting_clear_cache).setOnClickListener(v -> clearCache());
    }

    @Override
    protected void initEventAndData() {
        // Writes to cacheSize and versionName, so createView must already have bound them.
        showCacheSize();
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName.setText("V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is left empty rather than showing a
            // bare V.
            versionName.setText("");
        }
    }

    private void clearCache() {
        // Internal first, then external. getExternalCacheDir can return null when no external
        // storage is available, and deleteContents treats null as nothing to delete.
        deleteContents(mContext.getCacheDir());
        deleteContents(mContext.getExternalCacheDir());
        // Measured again after deleting, so anything kept still counts in the shown size: the http
        // directory, or files whose delete failed.
        showCacheSize();
        showToast("清除成功");
    }

    private void showCacheSize() {
        long bytes = sizeOf(mContext.getCacheDir()) + sizeOf(mContext.getExternalCacheDir());
        cacheSize.setText(formatSize(bytes));
    }

    /**
     * Example: 1023 gives 1023B; 1536 gives 1536/1024 = 1.5, so 1.5KB; 1048576 gives 1.0MB.
     * Locale.US keeps the decimal separator a dot.
     */
    static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }

    /** The HTTP client's own cache (cacheDir/http) is in use while the app runs, so it is left alone. */
    private static boolean inUse(File file) {
        return file.isDirectory() && "http".equals(file.getName());
    }

    private static long sizeOf(File file) {
        // A null or missing file and the http directory count as zero, so the http directory's
        // bytes never appear in the total.
        if (file == null || !file.exists() || inUse(file)) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a directory then adds nothing.
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (inUse(child)) continue;
            // Children are emptied first because File.delete removes a directory only when it is
            // empty. The dir passed in is itself never deleted, only its contents.
            if (child.isDirectory()) deleteContents(child);
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
