package com.evvalin.skip.ui.find.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.QuestionsBO;

import java.util.List;

public interface QuestionContract {
    interface View extends BaseView {
        void setQuestionClassList(List<FenLeiBO> list);

        void setQuestionList(List<QuestionsBO> list);

        /** An image is uploaded; path is where the server keeps it. */
        void upFileSuccess(String path);

        void addQuestionSuccess(String msg);
    }
}
