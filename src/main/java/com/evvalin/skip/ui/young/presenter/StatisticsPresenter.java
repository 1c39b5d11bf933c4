package com.evvalin.skip.ui.young.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.young.bean.StatisticsBean;
import com.evvalin.skip.ui.young.bean.StatisticsReportBean;
import com.evvalin.skip.ui.young.bean.TrainRecordMonthBean;
import com.evvalin.skip.ui.young.contract.StatisticsContract;

import java.util.List;

/**
 * The training statistics of one member: charts and report by period, records by month.
 */
public class StatisticsPresenter extends RxPresenter<StatisticsContract.View> {

    /** type 0 the last 7 days, 1 this month, 2 this year. */
    public void getStatistics(int type, int userId) {
        HttpServerImpl.getSkipStatistics(type, userId).subscribe(new HttpResultSubscriber<StatisticsBean>() {
            @Override
            public void onSuccess(StatisticsBean statisticsBean) {
                if (mView != null)
                    mView.setStatistics(statisticsBean);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    public void getReport(int type, int userId) {
        HttpServerImpl.getSkipReport(type, userId).subscribe(new HttpResultSubscriber<List<StatisticsReportBean>>() {
            @Override
            public void onSuccess(List<StatisticsReportBean> list) {
                if (mView != null)
                    mView.setReportList(list);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    /** month as "yyyy-MM". */
    public void getMonthRecord(String month, int userId) {
        HttpServerImpl.getSkipRecordMonth(month, userId).subscribe(new HttpResultSubscriber<TrainRecordMonthBean>() {
            @Override
            public void onSuccess(TrainRecordMonthBean bean) {
                if (mView != null)
                    mView.setMonthRecord(bean);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }
}
