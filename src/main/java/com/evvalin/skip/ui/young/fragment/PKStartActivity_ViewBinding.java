/*
 * Wires a PKStartActivity to its layout: the constructor looks up twenty-four views by id, stores
 * each one in a field of the activity, and gives the start button a click handler that calls
 * startPk. unbind undoes all of this by clearing those fields and the button's listener, and it
 * can succeed only once per binding. The activity's layout must already be inflated when the
 * binding is built, because every lookup is required and fails on a missing id.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKStartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether this binding has already been cleared.
     */
    private PKStartActivity target;

    /**
     * Holds the start button apart from the activity's startBt field, so unbind can still detach
     * its listener after that field has been nulled.
     */
    private View startBtView;

    @UiThread
    public PKStartActivity_ViewBinding(PKStartActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found, including its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PKStartActivity_ViewBinding(final PKStartActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type, and the quoted description names the field in the message, so a layout change
        // fails here at bind time rather than later with a null field.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.tvBatteryFragmentTrainMain = Utils.findRequiredViewAsType(source, R.id.tv_battery_fragment_train_main, "field 'tvBatteryFragmentTrainMain'", AppCompatTextView.class);
        target.ivConnnetState = Utils.findRequiredViewAsType(source, R.id.blue_state_img, "field 'ivConnnetState'", AppCompatImageView.class);
        target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tv_blue_connect_statusfragment_train_main, "field 'tvConnectState'", AppCompatTextView.class);
        target.blueLayout = Utils.findRequiredViewAsType(source, R.id.blue_layout, "field 'blueLayout'", LinearLayout.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.duanweiImg = Utils.findRequiredViewAsType(source, R.id.duanwei_img, "field 'duanweiImg'", ImageView.class);
        target.duanweiText = Utils.findRequiredViewAsType(source, R.id.duanwei_text, "field 'duanweiText'", TextView.class);
        target.progressImg = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'progressImg'", ImageView.class);
        target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LinearLayout.class);
        target.duishouUserImg = Utils.findRequiredViewAsType(source, R.id.duishou_user_img, "field 'duishouUserImg'", CircleImageView.class);
        target.duishouUserName = Utils.findRequiredViewAsType(source, R.id.duishou_user_name, "field 'duishouUserName'", TextView.class);
        target.duishouDuanweiImg = Utils.findRequiredViewAsType(source, R.id.duishou_duanwei_img, "field 'duishouDuanweiImg'", ImageView.class);
        target.duishouDuanweiText = Utils.findRequiredViewAsType(source, R.id.duishou_duanwei_text, "field 'duishouDuanweiText'", TextView.class);
        target.duishouLayout = Utils.findRequiredViewAsType(source, R.id.duishou_layout, "field 'duishouLayout'", LinearLayout.class);
        target.btText = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'btText'", TextView.class);
        target.pkTimer = Utils.findRequiredViewAsType(source, R.id.pk_timer, "field 'pkTimer'", TextView.class);
        // Lookup and cast are separate steps here because the untyped view is needed three times:
        // cast into startBt, kept in startBtView, and given the listener.
        view = Utils.findRequiredView(source, R.id.start_bt, "field 'startBt' and method 'startPk'");
        target.startBt = Utils.castView(view, R.id.start_bt, "field 'startBt'", RelativeLayout.class);
        startBtView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls startPk only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startPk();
            }
        });
        target.llWhiteTitle = Utils.findRequiredViewAsType(source, R.id.ll_white_title, "field 'llWhiteTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and cleared before anything else, so a second unbind call takes the
        // throw below instead of nulling fields twice.
        PKStartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.btnAlbum = null;
        target.rightImg = null;
        target.tvBatteryFragmentTrainMain = null;
        target.ivConnnetState = null;
        target.tvConnectState = null;
        target.blueLayout = null;
        target.userImg = null;
        target.userName = null;
        target.duanweiImg = null;
        target.duanweiText = null;
        target.progressImg = null;
        target.tvMatchTime = null;
        target.progressBar = null;
        target.duishouUserImg = null;
        target.duishouUserName = null;
        target.duishouDuanweiImg = null;
        target.duishouDuanweiText = null;
        target.duishouLayout = null;
        target.btText = null;
        target.pkTimer = null;
        target.startBt = null;
        target.llWhiteTitle = null;

        // Removing the listener drops the anonymous class's captured reference to the activity, so
        // the button no longer keeps the activity reachable.
        startBtView.setOnClickListener(null);
        startBtView = null;
    }
}
