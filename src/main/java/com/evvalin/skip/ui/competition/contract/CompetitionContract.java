/*
 * MVP contract for the competition screens. The View has one callback per kind of fetched data:
 * event list and detail, a paged site list, records, filter options for events, schools and
 * classes, participants, sign-up info, sites in use and stages. It also has success callbacks for
 * joining, applying for a site and uploading a score. Presenter declares nothing beyond
 * BasePresenter bound to this View, so any request methods belong to the implementing class.
 */
package com.evvalin.skip.ui.competition.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.young.bean.ActivityResult;

import java.util.List;

public interface CompetitionContract {

    /**
     * Each setter receives data that has already been fetched. Only setCompetitionSiteList carries
     * an isLastPage flag, so it is the one callback through which the view learns that paging has
     * ended.
     */
    interface View extends BaseView {

        /**
         * 获取赛事列表数据
         * @param dataList
         */
        void setCompetitionList(List<CompetitionInfoBean> dataList);

        /**
         * 获取赛事详情数据
         * @param data
         */
        void setCompetitionDetail(CompetitionInfoBean data);

        /**
         * 获取赛事场地数据
         * @param dataList
         */
        void setCompetitionSiteList(List<SiteListBean> dataList, boolean isLastPage);

        /**
         * 获取我的赛事记录
         * @param data
         */
        void setCompetitionRecord(CompetitionRecordListBean data);

        /**
         * 获取赛事项目列表数据
         * @param dataList
         */
        void setFilterCompetitionName(List<FilterCompetitionBean> dataList);

        /**
         * 获取赛事学校列表数据
         * @param dataList
         */
        void setFilterSchoolName(List<String> dataList);

        /**
         * 获取赛事班级列表数据
         * @param dataList
         */
        void setFilterClassName(List<String> dataList);

        /**
         * 获取赛事参赛人数据
         * @param dataList
         */
        void setGamerList(List<AddCompetitionBean> dataList);

        /**
         * 获取我的报名信息
         * @param data
         */
        void setMySignUpInfo(AddCompetitionBean data);

        /**
         * 获取使用场地
         * @param dataList
         */
        void setUsingAreaList(List<SiteListBean> dataList);

        /**
         * 获取阶段列表
         * @param dataList
         */
        void setStageList(List<StageListBean> dataList);

        /**
         * 报名赛事成功
         * @param message
         */
        void addGamerOrJoinActivitySuccess(String message);

        /**
         * 报名成功
         * @param message
         */
        void applySiteSuccess(String message);

        /**
         * 跳绳结果上传成功
         * @param data
         */
        void addCompetitionScoreSuccess(ActivityResult data);

    }

    /**
     * Empty body: all Presenter behaviour comes from BasePresenter parameterised with this View.
     */
    interface Presenter extends BasePresenter<View> {


    }
}
