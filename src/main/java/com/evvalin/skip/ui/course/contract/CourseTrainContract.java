/*
 * Defines two callbacks for a training view: one when the first-training upload succeeds, and one
 * carrying the string result of a regular upload.
 */
package com.evvalin.skip.ui.course.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

public interface CourseTrainContract {
    interface Presenter extends BasePresenter<CourseTrainContract.View> {

    }

    interface View extends BaseView {
        void upLoadFirstTrainSuccess();

        void upLoadSuccess(String result);
    }

}
