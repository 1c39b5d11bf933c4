/*
 * Lists the family members from the presenter and opens EditorActivity to edit one or add one.
 * onSupportVisible requests the list, so it reloads every time the fragment becomes visible,
 * including on return from the edit screen. getAllUserBO then fills the adapter. For an edit, the
 * row's name, school and class go along as Intent extras, and student details go too when the row
 * is a FamilyStudentBean.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.FamilyUserBO;
import com.evvalin.skip.ui.mine.activity.EditorActivity;
import com.evvalin.skip.ui.mine.bean.FamilyStudentBean;
import com.evvalin.skip.ui.mine.contract.FamilyMemberContract;
import com.evvalin.skip.ui.mine.presenter.FamilyMemberPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭档案: the children bound to the account. A tap opens the edit screen (height and weight); the
 * button binds another child. The edit screen reads its mode ("1" edit, "2" add) and the student's
 * id from the preferences "code" and "studentid", so both are written before it opens.
 */
public class FamilyMemberFragment extends BaseFragment<FamilyMemberPresenter> implements FamilyMemberContract.View {
    private RecyclerView familyRcy;
    /**
     * The adapter is typed on FamilyUserBO, but rows may be FamilyStudentBean; the click handler
     * checks which.
     */
    private BaseQuickAdapter<FamilyUserBO, BaseViewHolder> adapter;

    public static FamilyMemberFragment newInstance() {
        FamilyMemberFragment fragment = new FamilyMemberFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_member;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FamilyMemberPresenter(new RetrofitHelper());
    }

    @Override
    public void createView(View view) {
        ((TextView) view.findViewById(R.id.title_text)).setText("家庭档案");
        view.findViewById(R.id.back).setOnClickListener(v -> mActivity.finish());
        familyRcy = view.findViewById(R.id.family_rcy);
        view.findViewById(R.id.add_family_btn).setOnClickListener(v -> {
            // Only the mode is written for an add, so "studentid" keeps whatever value was last
            // stored.
            SPUtils.put("code", "2");
            startActivity(new Intent(mContext, EditorActivity.class));
        });
    }

    @Override
    protected void initEventAndData() {
        familyRcy.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows; getAllUserBO supplies them.
        adapter = new BaseQuickAdapter<FamilyUserBO, BaseViewHolder>(R.layout.item_family_member, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, FamilyUserBO item) {
                helper.setText(R.id.item_family_name, item.getStudentName())
                        .setText(R.id.item_family_school, join(item.getSchoolName(), item.getClassName()));
                ImageView head = helper.getView(R.id.item_family_head);
                Glide.with(helper.itemView).load(item.getImage()).into(head);
            }
        };
        adapter.bindToRecyclerView(familyRcy);
        // This must come after bindToRecyclerView, because the layout-id form inflates the empty
        // view into the bound RecyclerView.
        adapter.setEmptyView(R.layout.layout_empty_family);
        adapter.setOnItemClickListener((a, view, position) -> {
            FamilyUserBO member = adapter.getItem(position);
            if (member == null) return;
            // Both preferences are written before the activity starts, so EditorActivity can read
            // them; the id is stored as a string.
            SPUtils.put("code", "1");
            SPUtils.put("studentid", String.valueOf(member.getId()));
            Intent intent = new Intent(mContext, EditorActivity.class);
            intent.putExtra("name", member.getStudentName());
            intent.putExtra("school", member.getSchoolName());
            intent.putExtra("class_a", member.getClassName());
            // The student extras are added only for FamilyStudentBean rows; a plain FamilyUserBO
            // row opens without them. The extra "code" holds the student number, which is separate
            // from the preference "code" that holds the mode.
            if (member instanceof FamilyStudentBean) {
                FamilyStudentBean student = (FamilyStudentBean) member;
                intent.putExtra("code", student.getStudentNo());
                intent.putExtra("height", student.getHeight());
                intent.putExtra("weight", student.getWeight());
            }
            startActivity(intent);
        });
    }

    /**
     * A null school becomes "", and a null class leaves the school alone. ("一中", "三班") gives "一中
     * 三班", (null, "三班") gives " 三班", and ("一中", null) gives "一中".
     */
    private static String join(String school, String className) {
        if (school == null) school = "";
        return className == null ? school : school + " " + className;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list loads on every visibility change, so a row added or edited on EditorActivity
        // appears without any callback.
        showProgress();
        mPresenter.getAllUserBO();
    }

    @Override
    public void getAllUserBO(List<FamilyUserBO> familyUserBOList) {
        hideProgress();
        // The new list replaces the old rows completely.
        adapter.setNewData(familyUserBOList);
    }

    /** Binding happens on the edit screen; the list reloads when this screen shows again. */
    @Override
    public void zeng(String msg) {
    }

    /**
     * Also empty; this screen refreshes only through onSupportVisible.
     */
    @Override
    public void bianji_chengyuan(String msg) {
    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        // The loading indicator is hidden here too, so a failed load does not leave it spinning.
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
