package com.evvalin.skip.ui.train.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.VideoTestDetailsBO;
import com.evvalin.skip.ui.train.contract.VideoTestResultContract;

/**
 * 视频跳绳成绩单：读取视频记录详情。
 */
public class VideoTestResultPresenter extends RxPresenter<VideoTestResultContract.View> implements VideoTestResultContract.Presenter {

    public VideoTestResultPresenter() {
    }

    public void getTestData(int id) {
        HttpServerImpl.getVideoTestData(id).subscribe(new HttpResultSubscriber<VideoTestDetailsBO>() {
            @Override
            public void onSuccess(VideoTestDetailsBO bo) {
                if (mView != null) {
                    mView.setTestData(bo);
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
}
