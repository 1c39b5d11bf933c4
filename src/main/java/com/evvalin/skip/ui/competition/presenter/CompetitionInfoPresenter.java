/*
 * Fetches competition data for a CompetitionInfoContract.View. Each public method builds a
 * parameter map, calls the matching HttpServerImpl request and subscribes with an
 * HttpResultSubscriber that passes onSuccess data to a View setter and onFiled messages to
 * showError. Every callback checks mView for null first, so results that arrive after the view is
 * gone are dropped. Only the list request keeps state between calls, in pageNum.
 */
package com.evvalin.skip.ui.competition.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionInfoPresenter extends RxPresenter<CompetitionInfoContract.View> implements CompetitionInfoContract.Presenter {

    /**
     * Last page requested by getCompetitionList; it starts at 1 and is reset, advanced or rolled
     * back only by that method.
     */
    private int pageNum = 1;

    public void getActivityClass() {
        HttpServerImpl.getActivityClasss().subscribe(new HttpResultSubscriber<List<FenLeiBO>>() {
            @Override
            public void onSuccess(List<FenLeiBO> data) {
                if (mView != null) {
                    mView.setActivityClassList(data);
                }
            }

            @Override
            public void onFiled(String showError) {
                if (mView != null) {
                    mView.showError(showError);
                }
            }
        });
    }

    /**
     * A refresh resets to page 1, otherwise the request advances one page. For example, with
     * pageNum 3 and isRefresh false it requests page 4 with pageSize 20 and the two flags sent as
     * 1 or 0.
     */
    public void getCompetitionList(boolean isRefresh, boolean isFinished, boolean isSignedUp) {
        Map<String, Object> params = new HashMap<>();
        if(isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        params.put("pageNum", pageNum);
        // Captured so the failure handler can tell whether a later call has moved pageNum since
        // this request was made.
        final int requestedPage = pageNum;
        params.put("pageSize", 20);
        params.put("finished", isFinished ? 1 : 0);
        params.put("signedUp", isSignedUp ? 1 : 0);
        HttpServerImpl.getCompetitionList(params).subscribe(new HttpResultSubscriber<CompetitionListBean>() {
            @Override
            public void onSuccess(CompetitionListBean data) {
                if(mView != null) {
                    mView.setCompetitionList(data);
                }
            }

            @Override
            public void onFiled(String showError) {
                // Rolls back only a failed load-more that is still the latest request. If page 4
                // fails while pageNum is 4, pageNum returns to 3 and the next load-more asks for
                // page 4 again. Page 1 is never decremented, and if a refresh has already reset
                // pageNum it is left alone.
                if(requestedPage > 1 && pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                if(mView != null) {
                    mView.showError(showError);
                }
            }
        });
    }

    public void getCompetitionDetailId(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpServerImpl.getCompetitionDetail(params).subscribe(new HttpResultSubscriber<CompetitionInfoBean>() {
            @Override
            public void onSuccess(CompetitionInfoBean data) {
                if(mView != null) {
                    mView.setCompetitionDetail(data);
                }
            }

            @Override
            public void onFiled(String showError) {
                if(mView != null) {
                    mView.showError(showError);
                }
            }
        });
    }

    public void getMySignUpInfoById(int id) {
        getMySignUpInfo(id, null);
    }

    public void getMySignUpInfoByCode(String code) {
        getMySignUpInfo(0, code);
    }

    /**
     * A non-empty code takes priority and id is then not sent. A null or empty code sends id
     * instead, so getMySignUpInfoByCode with an empty code ends up sending id 0.
     */
    public void getMySignUpInfo(int id, String code) {
        Map<String, Object> params = new HashMap<>();
        if(StringUtils.isEmpty(code)) {
            params.put("id", id);
        } else {
            params.put("code", code);
        }
        HttpServerImpl.getMySignUpInfo(params, false).subscribe(new HttpResultSubscriber<AddCompetitionBean>() {
            @Override
            public void onSuccess(AddCompetitionBean data) {
                if(mView != null) {
                    mView.setMySignUpInfo(data);
                }
            }

            @Override
            public void onFiled(String showError) {
                if(mView != null) {
                    mView.showError(showError);
                }
            }
        });
    }

}
