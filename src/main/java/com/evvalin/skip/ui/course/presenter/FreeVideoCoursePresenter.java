/*
 * Fetches free video courses page by page, plus the course class list. Each result goes to the
 * FreeVideoCourseContract.View and each failure code goes to showError, with the view skipped when
 * mView is null.
 */
package com.evvalin.skip.ui.course.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.KechengBO;
import com.evvalin.skip.ui.course.contract.FreeVideoCourseContract;

import java.util.List;

public class FreeVideoCoursePresenter extends RxPresenter<FreeVideoCourseContract.View> implements FreeVideoCourseContract.Presenter {
    /**
     * Next page to request, starting at 1. It is reset on refresh, incremented for load-more, and
     * decremented again if that load fails.
     */
    private   int  pageNum=1;


    public void getFreeVideCourseList(String key, final boolean isFresh) {
        if (isFresh){
            pageNum=1;
        }else
            pageNum++;
        // Concatenating with an empty string turns a null key into the text "null" instead of
        // passing null. The other arguments are passed unchanged.
        HttpServerImpl.getCourseInfoList(""+key,0,0,0,null,pageNum).subscribe(new HttpResultSubscriber<List<KechengBO>>() {
            @Override
            public void onSuccess(List<KechengBO> kechengBOS) {
                if (mView!=null){
                    mView.setFreeVideoCourseList(kechengBOS);
                }
            }

            @Override
            public void onFiled(String code) {
                // Only a failed load-more undoes its increment, so the next load retries the same
                // page; a failed refresh stays at page 1.
                if (!isFresh)
                    pageNum--;
                if (mView!=null){
                    mView.showError(code);
                }
            }
        });
    }

    public void getCourseClassList() {
        HttpServerImpl.getCourseClasss().subscribe(new HttpResultSubscriber<List<FenLeiBO>>() {
            @Override
            public void onSuccess(List<FenLeiBO> fenLeiBOS) {
                if (mView!=null){
                    mView.setFreeVideoCourseClassList(fenLeiBOS);
                }
            }

            @Override
            public void onFiled(String code) {
                if (mView!=null){
                    mView.showError(code);
                }
            }
        });

    }
}
