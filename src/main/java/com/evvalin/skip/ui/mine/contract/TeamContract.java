/*
 * Presenter and view pair for teams, where the view receives a url string through
 * uploadImageSuccess and lists of TeamTypeBean, TeamBean and TeamMemberBean. It also gets a single
 * TeamBean through createTeamSuccess and an ActivityResult from the young package through
 * requestSuccess, while the presenter adds nothing beyond BasePresenter.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.young.bean.ActivityResult;

import java.util.List;

public interface TeamContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void uploadImageSuccess(String url);

        void teamTypeList(List<TeamTypeBean> list);

        void createTeamSuccess(TeamBean data);

        void setTeamList(List<TeamBean> list);

        void setTeamMembersList(List<TeamMemberBean> list);

        void requestSuccess(ActivityResult result);

    }
}
