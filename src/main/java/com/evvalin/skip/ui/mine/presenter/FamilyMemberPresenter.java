/*
 * Wraps three server calls for the account's bound students and routes each answer to its own view
 * method. Every failure goes through fail to showError. Each callback first checks that a view is
 * still attached, so an answer that arrives after the view is gone is dropped.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.FamilyUserBO;
import com.evvalin.skip.ui.mine.bean.FamilyStudentBean;
import com.evvalin.skip.ui.mine.contract.FamilyMemberContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The children bound to the account: the list, binding a student ("zeng", add) and changing a
 * bound student's height and weight ("bianji", edit).
 */
public class FamilyMemberPresenter extends RxPresenter<FamilyMemberContract.View> implements FamilyMemberContract.Presenter {
    private final RetrofitHelper retrofitHelper;

    public FamilyMemberPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /** The bound children; each one is a FamilyStudentBean. */
    public void getAllUserBO() {
        HttpServerImpl.getFamilyList().subscribe(new HttpResultSubscriber<List<FamilyStudentBean>>() {
            @Override
            public void onSuccess(List<FamilyStudentBean> list) {
                // The server list is copied into a List<FamilyUserBO>, the type the view takes. A
                // null list becomes an empty one, so the view never gets null.
                List<FamilyUserBO> members = new ArrayList<>();
                if (list != null) members.addAll(list);
                if (mView != null) mView.getAllUserBO(members);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void zeng(int classId, String studentNo, String name, int schoolId, String height, String weight) {
        // Height and weight go to the server as the strings given, with no parsing or checking
        // here.
        HttpServerImpl.bindStudent(classId, studentNo, name, schoolId, height, weight).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) mView.zeng(result);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void bianji(String height, String weight, int studentId) {
        HttpServerImpl.updateStudent(height, weight, studentId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's result string is passed on unchanged, as zeng does with its result.
                if (mView != null) mView.bianji_chengyuan(result);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /**
     * The single error route shared by all three calls.
     */
    private void fail(String message) {
        if (mView != null) mView.showError(message);
    }
}
