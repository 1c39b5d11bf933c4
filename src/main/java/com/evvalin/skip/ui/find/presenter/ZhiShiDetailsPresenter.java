/*
 * Fetches a knowledge article and whether it is in the user's collection, and adds or removes it,
 * handing each result to the attached view. Each method subscribes once to an HttpServerImpl call.
 * It routes the success value to a view setter and the failure text to showError. All three use
 * the knowledge collect type from BaseCollectFragment. Every callback first checks the inherited
 * mView, so a result that arrives when no view is attached is dropped.
 */
package com.evvalin.skip.ui.find.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.ZhiShiBO;
import com.evvalin.skip.ui.find.contract.ZhiShiDetailsContract;
import com.evvalin.skip.ui.mine.fragment.BaseCollectFragment;

/**
 * Loads one knowledge article and keeps its place in the user's collection.
 */
public class ZhiShiDetailsPresenter extends RxPresenter<ZhiShiDetailsContract.View> {

    /**
     * Requests the article by id; on success the ZhiShiBO goes to setKnowledgeDetail, on failure
     * the message goes to showError.
     */
    public void getKnowledgeDetail(int id) {
        HttpServerImpl.getKnowledgeInfo(id).subscribe(new HttpResultSubscriber<ZhiShiBO>() {
            @Override
            public void onSuccess(ZhiShiBO zhiShiBO) {
                // The null check drops the result when no view is attached.
                if (mView != null)
                    mView.setKnowledgeDetail(zhiShiBO);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    /**
     * Reads the current collected flag; the message passed with the state is null because nothing
     * was changed.
     */
    public void getCollectState(int id) {
        HttpServerImpl.isCollect(BaseCollectFragment.COLLECT_TYPE_KNOWLEDGE, id).subscribe(new HttpResultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean collected) {
                // Boolean.TRUE.equals turns a null body into false instead of throwing on
                // unboxing.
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

    /** Adds the article to the collection (collect true) or takes it out. */
    public void changeCollect(int id, final boolean collect) {
        (collect ? HttpServerImpl.addCollect(BaseCollectFragment.COLLECT_TYPE_KNOWLEDGE, id)
                : HttpServerImpl.delCollect(BaseCollectFragment.COLLECT_TYPE_KNOWLEDGE, id))
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // The state shown is the one requested, not one read back from the server,
                        // paired with the server's message string.
                        if (mView != null)
                            mView.setCollectState(collect, msg);
                    }

                    @Override
                    public void onFiled(String error) {
                        if (mView != null)
                            mView.showError(error);
                    }
                });
    }
}
