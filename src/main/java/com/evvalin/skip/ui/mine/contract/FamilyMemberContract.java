/*
 * Presenter and view pair for family members, where the view receives a list of FamilyUserBO
 * through getAllUserBO and two string messages through zeng and bianji_chengyuan. The presenter
 * declares nothing beyond BasePresenter bound to this View.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FamilyUserBO;

import java.util.List;

public interface FamilyMemberContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getAllUserBO(List<FamilyUserBO> familyUserBOList);//获取家庭成员列表

        void zeng(String msg);

        void bianji_chengyuan(String msg);
    }
}
