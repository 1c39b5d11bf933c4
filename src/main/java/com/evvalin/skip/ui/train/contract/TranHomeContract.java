package com.evvalin.skip.ui.train.contract;

import com.evvalin.skip.api.Familybean;
import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.pojo.po.TestDataBO;
import com.evvalin.skip.pojo.po.VideoRecordListBO;
import com.evvalin.skip.pojo.po.XIaoJiangBO;
import com.evvalin.skip.ui.course.bean.ServiceSet;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.train.bean.ImageBean;

import java.util.List;

/**
 * 训练首页：跳绳统计、最近记录、课程、轮播图、家庭成员。
 */
public interface TranHomeContract {
    interface View extends BaseView {
        void setRecordList(List<TestBO> data);

        void getDeviceQcAndType(String qc, String type);

        void getTestData(TestDataBO data);

        void setCourseList(List<SkipCourse> data);

        void setVideoRecordList(List<VideoRecordListBO> data);

        void setYoungGeneralInfo(XIaoJiangBO bo);

        void setServiceSetData(List<ServiceSet> data);

        void setBannerImageList(List<ImageBean> data);

        void delRecordSuccess(String msg);

        void getFamily(List<Familybean> data);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
