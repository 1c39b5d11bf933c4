package com.evvalin.skip.ui.mine.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.MyCollectContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Pages through the user's collections of one kind (0 courses, 1 knowledge); the page number is
 * kept here: a clean load starts again at page 1, any other load asks for the next page.
 */
public class MyCollectPresenter extends RxPresenter<MyCollectContract.View> implements MyCollectContract.Presenter {
    private static final int PAGE_SIZE = 10;
    private int pageNum = 1;

    public void getCollectList(int type, boolean clean) {
        final int page = clean ? 1 : pageNum + 1;
        Observable<List<MultiItemEntity>> call;
        if (type == 1) {
            call = HttpServerImpl.getCollectKnowledgeList(page, PAGE_SIZE).map(MyCollectPresenter::items);
        } else {
            call = HttpServerImpl.getCollectCourseList(page, PAGE_SIZE).map(MyCollectPresenter::items);
        }
        call.subscribe(new HttpResultSubscriber<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list) {
                // An empty later page does not move on, so the next load-more asks for it again.
                if (clean || !list.isEmpty()) pageNum = page;
                if (mView != null) mView.setCollectList(list);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    private static List<MultiItemEntity> items(List<? extends MultiItemEntity> page) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (page != null) list.addAll(page);
        return list;
    }
}
