package com.evvalin.skip.ui.young.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.young.bean.StatisticsBean;
import com.evvalin.skip.ui.young.bean.StatisticsReportBean;
import com.evvalin.skip.ui.young.bean.TrainRecordMonthBean;

import java.util.List;

public interface StatisticsContract {
    interface View extends BaseView {
        void setStatistics(StatisticsBean statistics);

        void setReportList(List<StatisticsReportBean> list);

        void setMonthRecord(TrainRecordMonthBean monthRecord);
    }
}
