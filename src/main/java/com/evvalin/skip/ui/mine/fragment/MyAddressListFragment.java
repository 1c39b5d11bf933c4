/*
 * Shows the addresses from the presenter and handles the three buttons on each row. Setting the
 * default and deleting both go to the presenter; their success callbacks show a toast and ask for
 * the list again. getAddressList then replaces the rows and hides the progress. Edit passes the
 * AddressBO as "arg_bean" to NewAddAddressActivity, and add opens that screen with no extra.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.ui.mine.activity.NewAddAddressActivity;
import com.evvalin.skip.ui.mine.contract.MyAddressListContract;
import com.evvalin.skip.ui.mine.presenter.MyAddressListPresenter;
import com.evvalin.skip.utils.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理: the receiving addresses, the default first. A row can be made the default, edited or
 * deleted; the button below adds one. The list is loaded each time the screen shows, so it is
 * fresh after the add/edit screen closes.
 */
public class MyAddressListFragment extends BaseFragment<MyAddressListPresenter> implements MyAddressListContract.View {
    private RecyclerView addressRcy;
    private BaseQuickAdapter<AddressBO, BaseViewHolder> adapter;

    public static MyAddressListFragment newInstance() {
        MyAddressListFragment fragment = new MyAddressListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_address_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyAddressListPresenter();
    }

    @Override
    public void createView(View view) {
        ((TextView) view.findViewById(R.id.title_text)).setText("地址管理");
        view.findViewById(R.id.back).setOnClickListener(v -> mActivity.finish());
        addressRcy = view.findViewById(R.id.address_rcy);
        view.findViewById(R.id.add_address_btn).setOnClickListener(v ->
                startActivity(new Intent(mContext, NewAddAddressActivity.class)));
    }

    @Override
    protected void initEventAndData() {
        addressRcy.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getAddressList fills it.
        adapter = new BaseQuickAdapter<AddressBO, BaseViewHolder>(R.layout.item_address, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBO item) {
                helper.setText(R.id.item_address_name, item.getName())
                        .setText(R.id.item_address_phone, item.getPhone())
                        .setText(R.id.item_address_detail, (item.getArea() == null ? "" : item.getArea()) + " " + item.getAddress());
                CheckedTextView isDefault = helper.getView(R.id.item_address_default);
                // isDefault 1 marks the default row: it shows as checked and says "默认地址". Every
                // other value offers "设为默认".
                isDefault.setChecked(item.getIsDefault() == 1);
                isDefault.setText(item.getIsDefault() == 1 ? "默认地址" : "设为默认");
                // Registering these ids sends their taps to the child-click listener below; a
                // child that is not registered never reaches it.
                helper.addOnClickListener(R.id.item_address_default)
                        .addOnClickListener(R.id.item_address_edit)
                        .addOnClickListener(R.id.item_address_delete);
            }
        };
        adapter.bindToRecyclerView(addressRcy);
        // The layout-id empty view inflates into the bound RecyclerView, so it must come after
        // bindToRecyclerView.
        adapter.setEmptyView(R.layout.layout_empty_address);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AddressBO address = adapter.getItem(position);
            if (address == null) return;
            int id = view.getId();
            if (id == R.id.item_address_default) {
                // Tapping the row that is already default sends no request.
                if (address.getIsDefault() == 1) return;
                showProgress();
                mPresenter.setDefaultAddress(address.getId());
            } else if (id == R.id.item_address_edit) {
                Intent intent = new Intent(mContext, NewAddAddressActivity.class);
                intent.putExtra("arg_bean", address);
                startActivity(intent);
            } else if (id == R.id.item_address_delete) {
                // A delete is sent only after the user confirms in this dialog.
                new AlertDialog.Builder(mContext)
                        .setMessage("确定删除该地址吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (dialog, which) -> {
                            showProgress();
                            mPresenter.deleteAddress(address.getId());
                        })
                        .show();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list reloads every time the screen becomes visible, which picks up changes made on
        // NewAddAddressActivity.
        showProgress();
        mPresenter.getAddressList();
    }

    @Override
    public void getAddressList(List<AddressBO> list) {
        hideProgress();
        adapter.setNewData(list);
    }

    @Override
    public void deleteAddressSouress() {
        // progress is not hidden here; the reload started below ends in getAddressList or
        // showError, and both of those hide it.
        showToast("删除成功");
        mPresenter.getAddressList();
    }

    @Override
    public void defaltAddressSourcess() {
        showToast("设置成功");
        // Reloading shows the new default flag and the server's order.
        mPresenter.getAddressList();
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
