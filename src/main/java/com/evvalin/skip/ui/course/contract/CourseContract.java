/*
 * Declares what a course list screen and its presenter exchange: the view receives lists of
 * SkipCourse, the stages of one course as ResSkipCourseStage, and the string result of a
 * study-again request. The presenter adds nothing to BasePresenter.
 */
package com.evvalin.skip.ui.course.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;

import java.util.List;

/**
 * CoursePresenter接口提供
 */

public interface CourseContract {
    interface View extends BaseView {
        void  setCourseList(List<SkipCourse> skipCourseList);

        void  setCourseStageList(List<ResSkipCourseStage> resSkipCourseStages);

        void setCourseStudyAgain(String result);
    }
    interface Presenter extends BasePresenter<CourseContract.View> {

    }
}
