package com.evvalin.skip.ui.train.presenter;

import com.evvalin.skip.api.Familybean;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.pojo.po.TestDataBO;
import com.evvalin.skip.pojo.po.VideoRecordListBO;
import com.evvalin.skip.pojo.po.XIaoJiangBO;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.train.bean.ImageBean;
import com.evvalin.skip.ui.train.contract.TranHomeContract;
import com.evvalin.skip.utils.Bendicache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 训练首页的数据：统计、最近记录、课程、轮播图、家庭成员。
 * 记录与统计都属于当前选择的成员（Bendicache 中的 userid，0 为账号本人）。
 */
public class TranHomePresenter extends RxPresenter<TranHomeContract.View> implements TranHomeContract.Presenter {
    /** 首页最近记录的条数 */
    static final int HOME_RECORD_COUNT = 5;
    /** 首页课程的条数 */
    static final int HOME_COURSE_COUNT = 3;

    /**
     * 跳绳统计
     *
     * @param type   0 智能跳绳，2 视频跳绳
     * @param userId 成员 id，0 为账号本人
     */
    public void getTestTotal(int type, int userId) {
        HttpServerImpl.getTestTotal(type, userId).subscribe(new HttpResultSubscriber<TestDataBO>() {
            @Override
            public void onSuccess(TestDataBO testDataBO) {
                if (mView != null) {
                    mView.getTestData(testDataBO);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    /**
     * 最近的跳绳记录（智能跳绳与手动记录，最新的在前）
     */
    public void getTestList2(int pageNum) {
        HttpServerImpl.getTestList2(pageNum, HOME_RECORD_COUNT, Bendicache.getInstance().getuser(), "", -1)
                .subscribe(new HttpResultSubscriber<List<TestBO>>() {
                    @Override
                    public void onSuccess(List<TestBO> list) {
                        if (mView != null) {
                            mView.setRecordList(list);
                        }
                    }

                    @Override
                    public void onFiled(String message) {
                        error(message);
                    }
                });
    }

    /**
     * 最近的视频跳绳记录（最新的在前）
     */
    public void getVideoTestList(int pageNum) {
        HttpServerImpl.getVideoTestList(pageNum, HOME_RECORD_COUNT, Bendicache.getInstance().getuser())
                .subscribe(new HttpResultSubscriber<List<VideoRecordListBO>>() {
                    @Override
                    public void onSuccess(List<VideoRecordListBO> list) {
                        if (mView != null) {
                            mView.setVideoRecordList(list);
                        }
                    }

                    @Override
                    public void onFiled(String message) {
                        error(message);
                    }
                });
    }

    /**
     * 删除一条手动记录
     */
    public void delCourseHandSkipRecord(int id) {
        HttpServerImpl.delCourseHandSkipRecord(id).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mView != null) {
                    mView.delRecordSuccess(msg);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    /**
     * 首页课程卡片：在售课程的前几门，已购的带进度标记、未购的带价格（首页点击按 isBuy 分别打开）
     */
    public void getCourseList2() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", HOME_COURSE_COUNT);
        map.put("onlyMine", 0);
        HttpServerImpl.getUserSkipCourseList2(map).subscribe(new HttpResultSubscriber<List<SkipCourse>>() {
            @Override
            public void onSuccess(List<SkipCourse> list) {
                if (mView != null) {
                    mView.setCourseList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    /**
     * 首页轮播图
     */
    public void getImageBannerList() {
        HttpServerImpl.getImageBannerList().subscribe(new HttpResultSubscriber<List<ImageBean>>() {
            @Override
            public void onSuccess(List<ImageBean> list) {
                if (mView != null) {
                    mView.setBannerImageList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    /**
     * 小将概况：保存到 App.xIaoJiangBO。课程介绍页也用这个 presenter，但它不是首页的 View，
     * 所以只有首页会收到 setYoungGeneralInfo。
     */
    public void getYoungGeneralInfo() {
        HttpServerImpl.getYoungGeneralInfo().subscribe(new HttpResultSubscriber<XIaoJiangBO>() {
            @Override
            public void onSuccess(XIaoJiangBO xIaoJiangBO) {
                App.xIaoJiangBO = xIaoJiangBO;
                BaseView view = mView;
                if (view instanceof TranHomeContract.View) {
                    ((TranHomeContract.View) view).setYoungGeneralInfo(xIaoJiangBO);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    /**
     * 家庭成员列表（第一位是账号本人）
     */
    public void getFamily() {
        HttpServerImpl.getFamily().subscribe(new HttpResultSubscriber<List<Familybean>>() {
            @Override
            public void onSuccess(List<Familybean> list) {
                if (mView != null) {
                    mView.getFamily(list);
                }
            }

            @Override
            public void onFiled(String message) {
                error(message);
            }
        });
    }

    private void error(String message) {
        BaseView view = mView;
        if (view != null) {
            view.showError(message);
        }
    }
}
