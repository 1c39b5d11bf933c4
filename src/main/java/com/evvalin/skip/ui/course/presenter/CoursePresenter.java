/*
 * Loads course data over HTTP and hands each result to the attached CourseContract.View. It covers
 * paged course lists (only the user's own, or all courses), the stage list of one course, and a
 * clearUserRecord request for a course id. Each request method subscribes to an HttpServerImpl
 * call. On success it passes the data to the view, on failure it calls showError with the code,
 * and every callback skips the view when mView is null. The two list methods share one pageNum
 * counter, so calling both moves the same page index.
 */
package com.evvalin.skip.ui.course.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.contract.CourseContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CoursePresenter实现
 */

public class CoursePresenter extends RxPresenter<CourseContract.View> {
    /**
     * Current page, counted from 1. It is set to 1 on refresh, advanced before a load-more
     * request, and rolled back if that request fails.
     */
    private int pageNum;


    /**
     * 获得课程列表
     */
    public void getCourseList(final boolean isRefresh, boolean isMyJoin) {
        Map<String, Object> parmas = new HashMap<>();
        // Example: after a refresh pageNum is 1, and two load-more calls send 2 then 3. If the
        // request for page 3 fails, pageNum goes back to 2, so the next attempt asks for page 3
        // again.
        if (isRefresh) {
            pageNum = 1;
        } else
            pageNum++;
        parmas.put("pageNum", pageNum);
        parmas.put("pageSize", 20);
        // onlyMine is sent as 1 when isMyJoin is true and as 0 otherwise. The page size is fixed
        // at 20.
        parmas.put("onlyMine", isMyJoin ? 1 : 0);

        HttpServerImpl.getUserSkipCourseList2(parmas).subscribe(new HttpResultSubscriber<List<SkipCourse>>() {
            @Override
            public void onSuccess(List<SkipCourse> skipCourseList) {
                if (mView != null) {
                    mView.setCourseList(skipCourseList);
                }
            }

            @Override
            public void onFiled(String code) {
                // A failed refresh leaves pageNum at 1; only a failed load-more undoes its
                // increment.
                if (!isRefresh)
                    pageNum--;
                if (mView != null) {
                    mView.showError(code);
                }
            }
        });


    }

    public void getAllCourseList(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else
            pageNum++;
        HttpServerImpl.getSkipCourseList(pageNum).subscribe(new HttpResultSubscriber<List<SkipCourse>>() {
            @Override
            public void onSuccess(List<SkipCourse> skipCourseList) {
                if (mView != null) {
                    mView.setCourseList(skipCourseList);
                }
            }

            @Override
            public void onFiled(String code) {
                if (!isRefresh)
                    pageNum--;
                if (mView != null) {
                    mView.showError(code);
                }
            }
        });
    }

    /**
     * 获取课程安排子表
     */
    public void getCoursePlanSub(int id) {
        HttpServerImpl.getUserSkipCourseStageList2(id).subscribe(new HttpResultSubscriber<List<ResSkipCourseStage>>() {
            @Override
            public void onSuccess(List<ResSkipCourseStage> resSkipCourseStages) {
                if (mView != null) {
                    mView.setCourseStageList(resSkipCourseStages);
                }
            }

            @Override
            public void onFiled(String code) {
                if (mView != null) {
                    mView.showError(code);
                }
            }
        });

    }

    public void setCoursePlanStudyAgain(int id) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        HttpServerImpl.clearUserRecord(parmas).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.setCourseStudyAgain(result);
                }
            }

            @Override
            public void onFiled(String code) {
                if (mView != null) {
                    mView.showError(code);
                }
            }
        });
    }

    public void getServiceSet(int id) {
    }
}
