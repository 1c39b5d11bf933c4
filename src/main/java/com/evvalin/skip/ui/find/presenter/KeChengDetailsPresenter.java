/*
 * Fetches a video course's details and whether it is in the user's collection, and adds it to or
 * removes it from the collection. Every collection call uses the video collection type from
 * BaseCollectFragment. Each callback passes its result on only if a view is attached, and failures
 * go to showError.
 */
package com.evvalin.skip.ui.find.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.find.bean.KeChengInfoBean;
import com.evvalin.skip.ui.find.contract.KeChengDetailsContract;
import com.evvalin.skip.ui.mine.fragment.BaseCollectFragment;

/**
 * Loads one video course and keeps its place in the user's collection.
 */
public class KeChengDetailsPresenter extends RxPresenter<KeChengDetailsContract.View> {

    public void getCourseDetail(int id) {
        HttpServerImpl.getCourseInfo(id).subscribe(new HttpResultSubscriber<KeChengInfoBean>() {
            @Override
            public void onSuccess(KeChengInfoBean course) {
                if (mView != null)
                    mView.setCourseDetail(course);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    public void getCollectState(int id) {
        // The server is asked whether this course id is collected under the video type.
        HttpServerImpl.isCollect(BaseCollectFragment.COLLECT_TYPE_VIDEO, id).subscribe(new HttpResultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean collected) {
                if (mView != null)
                    mView.setCollectState(Boolean.TRUE.equals(collected), null);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    /** Adds the course to the collection (collect true) or takes it out. */
    public void changeCollect(int id, final boolean collect) {
        (collect ? HttpServerImpl.addCollect(BaseCollectFragment.COLLECT_TYPE_VIDEO, id)
                : HttpServerImpl.delCollect(BaseCollectFragment.COLLECT_TYPE_VIDEO, id))
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // The reported state is the one that was requested, not read back from the
                        // server, and the server's reply is shown as the toast.
                        if (mView != null)
                            mView.setCollectState(collect, msg);
                    }

                    @Override
                    public void onFiled(String error) {
                        // On failure setCollectState is not called, so the view's stored flag and
                        // icon keep their previous state.
                        if (mView != null)
                            mView.showError(error);
                    }
                });
    }
}
