/*
 * Binds the views of the course-details screen to fields of a KeChengDetailsActivity and attaches
 * click handlers, then releases them all in unbind. The constructor looks up each id under a root
 * view, casts it to the field's type and stores it on the target. Three of the views also get a
 * listener that calls back into the activity. It must run on the UI thread after the activity's
 * layout is in place, and unbind may be called only once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;

public class KeChengDetailsActivity_ViewBinding implements Unbinder {
    private KeChengDetailsActivity target;

    /**
     * The raw clickable views are kept here so that unbind can still detach their listeners after
     * the target's fields have been nulled.
     */
    private View viewShoucangImg;
    private View viewMyZhishi;
    private View viewMyKecheng;

    @UiThread
    public KeChengDetailsActivity_ViewBinding(KeChengDetailsActivity target) {
        // The decor view is used as the search root, so any id in the activity's window can be
        // found. This only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeChengDetailsActivity_ViewBinding(final KeChengDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.zhishiTitle = Utils.findRequiredViewAsType(source, R.id.zhishi_title, "field 'zhishiTitle'", TextView.class);
        target.shiyongnianling = Utils.findRequiredViewAsType(source, R.id.shiyongnianling, "field 'shiyongnianling'", TextView.class);
        target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
        target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
        // Lookup and cast are separate steps because the same view feeds both the field and the
        // listener. The description string names both, so a missing or mistyped view reports both.
        view = Utils.findRequiredView(source, R.id.shoucang_img, "field 'shoucangImg' and method 'shoucang'");
        target.shoucangImg = Utils.castView(view, R.id.shoucang_img, "field 'shoucangImg'", ImageView.class);
        viewShoucangImg = view;
        // A debouncing listener is used so that rapid repeated taps on the favourite icon do not
        // call shoucang several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shoucang();
            }
        });
        target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
        target.kechengList = Utils.findRequiredViewAsType(source, R.id.kecheng_list, "field 'kechengList'", TextView.class);
        // zhishiView stays a plain View with no cast, so any view type in the layout satisfies it.
        target.zhishiView = Utils.findRequiredView(source, R.id.zhishi_view, "field 'zhishiView'");
        // Both my_zhishi and my_kecheng route to clickTitle and pass the clicked view. clickTitle
        // must therefore tell the two tabs apart by v.
        view = Utils.findRequiredView(source, R.id.my_zhishi, "field 'myZhishi' and method 'clickTitle'");
        target.myZhishi = Utils.castView(view, R.id.my_zhishi, "field 'myZhishi'", RelativeLayout.class);
        viewMyZhishi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTitle(v);
            }
        });
        target.kechengText = Utils.findRequiredViewAsType(source, R.id.kecheng_text, "field 'kechengText'", TextView.class);
        target.kechengView = Utils.findRequiredView(source, R.id.kecheng_view, "field 'kechengView'");
        view = Utils.findRequiredView(source, R.id.my_kecheng, "field 'myKecheng' and method 'clickTitle'");
        target.myKecheng = Utils.castView(view, R.id.my_kecheng, "field 'myKecheng'", RelativeLayout.class);
        viewMyKecheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTitle(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeChengDetailsActivity target = this.target;
        // This guard makes unbind one-shot: a second call finds target already null and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhishiTitle = null;
        target.shiyongnianling = null;
        target.tizhong = null;
        target.shengao = null;
        target.shoucangImg = null;
        target.shijian = null;
        target.kechengList = null;
        target.zhishiView = null;
        target.myZhishi = null;
        target.kechengText = null;
        target.kechengView = null;
        target.myKecheng = null;
        target.recycleView = null;
        target.videoPlayer = null;
        target.webView = null;

        // The anonymous listeners capture target. Clearing them breaks the link from the views
        // back to the activity, so it can be collected after unbinding.
        viewShoucangImg.setOnClickListener(null);
        viewShoucangImg = null;
        viewMyZhishi.setOnClickListener(null);
        viewMyZhishi = null;
        viewMyKecheng.setOnClickListener(null);
        viewMyKecheng = null;
    }
}
