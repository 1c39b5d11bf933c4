/*
 * Lets a free video course screen receive a list of KechengBO courses and a list of FenLeiBO
 * classes. The presenter side declares nothing beyond BasePresenter.
 */
package com.evvalin.skip.ui.course.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.KechengBO;

import java.util.List;

public interface FreeVideoCourseContract {
    interface View extends BaseView {

        void setFreeVideoCourseList(List<KechengBO> courseBOS);

        void setFreeVideoCourseClassList(List<FenLeiBO> FenLeiBOList);

    }

    interface Presenter extends BasePresenter<FreeVideoCourseContract.View> {

    }
}
