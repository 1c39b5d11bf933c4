package com.evvalin.skip.ui.competition.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.SkipScoreUploadBean;
import com.evvalin.skip.ui.competition.contract.CompetitionContract;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Loads the competition data of the organiser's screens (site choice, competition home, gamer
 * details, the match) and of the sign-up screen, and hands each answer to the matching View
 * method. A failure goes to showError with the server's message.
 */
public class CompetitionPresenter extends RxPresenter<CompetitionContract.View> implements CompetitionContract.Presenter {
    /** Results per page of the records list. */
    public static final int PAGE_SIZE = 20;
    /** The records page last loaded; it only moves on when a page has arrived. */
    private int recordPageNum = 0;

    /** Subscribes to the call; the answer goes to onData while the view is attached. */
    private <T> void load(Observable<T> call, OnData<T> onData) {
        call.subscribe(new HttpResultSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                if (mView != null) {
                    onData.accept(data);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    private interface OnData<T> {
        void accept(T data);
    }

    public void getListAreaUsing() {
        load(HttpServerImpl.getListAreaUsing(), data -> mView.setUsingAreaList(data));
    }

    public void getCompetitionByAreaId(int areaId) {
        load(HttpServerImpl.getCompetitionByAreaId(areaId), data -> mView.setCompetitionList(data));
    }

    public void getCompetitionStageList(int areaId, int competitionId) {
        load(HttpServerImpl.getCompetitionStageList(areaId, competitionId), data -> mView.setStageList(data));
    }

    /**
     * clean asks for page 1, which replaces the list; otherwise the page after the last one that
     * arrived. competitionId -1 and null names filter nothing.
     */
    public void getCompetitionRecord(boolean clean, int competitionId, String schoolName, String className) {
        int pageNum = clean ? 1 : recordPageNum + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        params.put("competitionId", competitionId);
        if (StringUtils.isNotEmpty(schoolName)) params.put("schoolName", schoolName);
        if (StringUtils.isNotEmpty(className)) params.put("className", className);
        load(HttpServerImpl.getCompetitionRecord(params), (CompetitionRecordListBean data) -> {
            recordPageNum = pageNum;
            mView.setCompetitionRecord(data);
        });
    }

    public void getFilterCompetitionNameList() {
        load(HttpServerImpl.getFilterCompetitionNameList(), (List<FilterCompetitionBean> data) -> mView.setFilterCompetitionName(data));
    }

    public void getFilterSchoolNameList(int competitionId) {
        load(HttpServerImpl.getFilterSchoolNameList(competitionId), data -> mView.setFilterSchoolName(data));
    }

    public void getFilterClassNameList(int competitionId, String schoolName) {
        load(HttpServerImpl.getFilterClassNameList(competitionId, schoolName), data -> mView.setFilterClassName(data));
    }

    public void getGamerList(String keyword, int competitionId, int stageId) {
        load(HttpServerImpl.getGamerList(keyword, competitionId, stageId), data -> mView.setGamerList(data));
    }

    public void getCompetitionDetailId(int competitionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", competitionId);
        load(HttpServerImpl.getCompetitionDetail(params), (CompetitionInfoBean data) -> mView.setCompetitionDetail(data));
    }

    /** The sign-up of the scanned e-ticket code, checked against the stage (canJoin, hasScore). */
    public void getMySignUpInfo(int stageId, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("code", code);
        load(HttpServerImpl.getMySignUpInfo(params, true), (AddCompetitionBean data) -> mView.setMySignUpInfo(data));
    }

    /**
     * areaId -1 loads the areas where the competition has sites (the View keeps them: flag true);
     * a real area loads that area's sites (flag false: they go to the open site dialog).
     */
    public void getCompetitionAreaAddress(int competitionId, int areaId) {
        load(HttpServerImpl.getCompetitionAreaAddress(competitionId, areaId), (List<SiteListBean> data) -> mView.setCompetitionSiteList(data, areaId == -1));
    }

    /** Answers the new sign-up's id. */
    public void addBySuperUser(AddCompetitionBean bean) {
        load(HttpServerImpl.addBySuperUser(bean), data -> mView.addGamerOrJoinActivitySuccess(data));
    }

    public void updateSignUpInfo(AddCompetitionBean bean) {
        load(HttpServerImpl.updateSignUpInfo(bean), data -> mView.addGamerOrJoinActivitySuccess(data));
    }

    /** The signed-in user signs up; answers the e-ticket code. */
    public void joinCompetition(AddCompetitionBean bean) {
        load(HttpServerImpl.signUpCompetition(bean), data -> mView.addGamerOrJoinActivitySuccess(data));
    }

    public void applySite(int competitionId, int areaId, String name, String address, String phone) {
        load(HttpServerImpl.applySite(competitionId, areaId, name, address, phone), data -> mView.applySiteSuccess(data));
    }

    public void addCompetitionScore(SkipScoreUploadBean bean) {
        load(HttpServerImpl.addCompetitionScore(bean), (ActivityResult data) -> mView.addCompetitionScoreSuccess(data));
    }
}
