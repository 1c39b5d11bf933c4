/*
 * Loads question categories and a paged question list, uploads a file and submits a new question,
 * each through one HttpServerImpl call whose result or error goes to the attached view. Callbacks
 * that arrive with no view attached are dropped. Only the list request keeps state: a page cursor
 * that each call advances or resets and that is rolled back when a next-page load fails.
 */
package com.evvalin.skip.ui.find.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.QuestionsBO;
import com.evvalin.skip.pojo.vo.AddQuestionVO;
import com.evvalin.skip.ui.find.contract.QuestionContract;

import java.io.File;
import java.util.List;

public class QuestionPresenter extends RxPresenter<QuestionContract.View> {

    /**
     * Page cursor for getQuestionList; package-private and starting at 1.
     */
    int pageNum=1;

    public void getQuestionClass(){

        HttpServerImpl.getQuestionAnswerClasss().subscribe(new HttpResultSubscriber<List<FenLeiBO>>() {
            @Override
            public void onSuccess(List<FenLeiBO> fenLeiBOS) {

                if(null!=mView)
                    mView.setQuestionClassList(fenLeiBOS);
            }

            @Override
            public void onFiled(String error) {
                if(null!=mView)
                    mView.showError(error);
            }
        });
    }


    /**
     * update true restarts at page 1 for the given classid; false asks for pageNum + 1, e.g. 2 to
     * 3, and onFiled restores 2 so a retry fetches page 3 again. A failed reload leaves pageNum at
     * 1.
     */
    public void getQuestionList(int classid,final boolean update){

        if(update){
            pageNum=1;
        }else {
            pageNum++;
        }

        HttpServerImpl.getQuestionAnswerInfoList(classid,pageNum).subscribe(new HttpResultSubscriber<List<QuestionsBO>>() {
            @Override
            public void onSuccess(List<QuestionsBO> questionsBOS) {

                if(null!=mView)
                    mView.setQuestionList(questionsBOS);
            }

            @Override
            public void onFiled(String error) {
                if(!update)
                    pageNum--;
                if(null!=mView)
                    mView.showError(error);
            }
        });

    }

    /**
     * 上传文件
     * @param file
     */
    public void updateFile(File file){

        // The returned string goes unchanged to upFileSuccess.
        HttpServerImpl.updateFile(file).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if(null!=mView)
                    mView.upFileSuccess(s);
            }

            @Override
            public void onFiled(String error) {
                if(null!=mView)
                    mView.showError(error);
            }
        });

    }
    /**
     * 添加问答信息
     */
    public void addQuestion(int classId,String title, List<AddQuestionVO> imglist
                             ){

        // The third and fourth arguments are always null here; only classId, title and imglist
        // come from the caller.
        HttpServerImpl.AddQuestion(classId,title,null,null,imglist).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if(null!=mView)
                    mView.addQuestionSuccess(s);;
            }

            @Override
            public void onFiled(String error) {
                if(null!=mView)
                    mView.showError(error);
            }
        });

    }

}
