/*
 * MVP contract for the competition info screens. The View receives activity categories, a list
 * page wrapped in CompetitionListBean, one event's detail and the user's sign-up info. Presenter
 * only binds BasePresenter to this View.
 */
package com.evvalin.skip.ui.competition.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;

import java.util.List;

public interface CompetitionInfoContract {

    /**
     * The list callback takes the whole CompetitionListBean rather than a List, so unpacking it is
     * left to the view.
     */
    interface View extends BaseView {

        /**
         * 获取赛事分类列表数据
         *
         * @param dataList
         */
        void setActivityClassList(List<FenLeiBO> dataList);

        /**
         * 获取赛事列表数据
         *
         * @param listBean
         */
        void setCompetitionList(CompetitionListBean listBean);

        /**
         * 获取赛事详情数据
         *
         * @param data
         */
        void setCompetitionDetail(CompetitionInfoBean data);




        /**
         * 获取我的报名信息
         *
         * @param data
         */
        void setMySignUpInfo(AddCompetitionBean data);


    }

    interface Presenter extends BasePresenter<View> {


    }
}
