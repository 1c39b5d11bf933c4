/*
 * Sends course training data to the server and reports back to the CourseTrainContract.View.
 * upLoadFirstTrain posts a first-training marker for a course and the logged-in user, and
 * upLoadData serialises a CourseTrainUploadBean and posts it. Success goes to the matching view
 * callback and failure goes to showError; both skip the view when mView is null.
 */
package com.evvalin.skip.ui.course.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.course.bean.CourseTrainUploadBean;
import com.evvalin.skip.ui.course.contract.CourseTrainContract;

import java.util.HashMap;
import java.util.Map;

/**
 * CourseTrainPresenter实现
 */

public class CourseTrainPresenter extends RxPresenter<CourseTrainContract.View> {

    /**
     * 上传首次课程训练
     */
    public void upLoadFirstTrain(int idTrain) {
        Map<String, Object> parmas = new HashMap<>();
        // isFirst is fixed at 1, and App.userBO must already be set before this call because its
        // id is read here.
        parmas.put("isFirst", 1);
        parmas.put("skipCourseId", idTrain);//课程id
        parmas.put("userInfoId", App.userBO.getId());//当前登录用户id
        HttpServerImpl.saveFirstSkipCourseUserInfo(parmas).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // The result string is dropped, so the view only learns that the call succeeded.
                if (mView != null) {
                    mView.upLoadFirstTrainSuccess();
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

    /**
     * 上传训练结果
     */
    public void upLoadData(CourseTrainUploadBean courseTrainUploadBean) {
        // The bean is written to a JSON string with fastjson and parsed back into a JSONObject, so
        // the request carries the bean's properties as fastjson serialises them.
        HttpServerImpl.saveSkipUserRecord(JSONObject.parseObject(JSON.toJSONString(courseTrainUploadBean))).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.upLoadSuccess(result);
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
}
