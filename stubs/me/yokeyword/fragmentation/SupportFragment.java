// Stand-in for the Fragmentation library (not served): a fragment that can start another in its
// own container and is told when it becomes visible; only the members that the app's code calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected SupportActivity _mActivity;
    private boolean supportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    /** Puts the new fragment over this one, in the same container, on the back stack. */
    public void start(ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(((View) getView().getParent()).getId(), f, f.getClass().getName())
                .addToBackStack(f.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        setSupportVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setSupportVisible(!hidden && isResumed());
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) onSupportVisible();
    }

    @Override
    public void onSupportVisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
