/*
 * Loads knowledge categories and a paged knowledge list through HttpServerImpl and passes each
 * result or error to the attached view, dropping it when no view is attached.
 */
package com.evvalin.skip.ui.find.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.ZhiShiBO;
import com.evvalin.skip.ui.find.contract.KnowledgeContract;

import java.util.List;

public class KnowledgePresenter extends RxPresenter<KnowledgeContract.View> {

    /**
     * Current page for getKnowledgeList, starting at 1.
     */
    private int pageNum=1;

    public void getKnowledgeClass(){

        HttpServerImpl.getKnowledgeClasss().subscribe(new HttpResultSubscriber<List<FenLeiBO>>() {
            @Override
            public void onSuccess(List<FenLeiBO> fenLeiBOS) {
                if(mView!=null)
                    mView.setKnowledgeClassList(fenLeiBOS);
            }

            @Override
            public void onFiled(String error) {
                if(mView!=null)
                    mView.showError(error);
            }
        });
    }

    /**
     * update true reloads from page 1; false asks for the next page, e.g. pageNum 3 becomes 4, and
     * a failed next-page load steps it back to 3 so the same page is asked for again.
     */
    public void getKnowledgeList(String keywords,final boolean update){

        if(update){
            pageNum=1;
        }else {
            pageNum++;
        }

        // Only keywords and pageNum vary between calls; the other arguments are fixed at 0 and
        // null.
        HttpServerImpl.getSelectKnowledgeInfoList(keywords, 0,0, 0,null, pageNum).subscribe(new HttpResultSubscriber<List<ZhiShiBO>>() {
            @Override
            public void onSuccess(List<ZhiShiBO> zhiShiBOS) {

                if(mView!=null)
                    mView.setKnowledgeList(zhiShiBOS);

            }

            @Override
            public void onFiled(String error) {
                if(!update)
                    pageNum--;
                if(mView!=null)
                    mView.showError(error);
            }
        });

    }
}
