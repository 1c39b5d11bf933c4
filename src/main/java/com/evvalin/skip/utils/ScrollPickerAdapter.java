package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a ScrollPickerView. The data is padded with empty rows before and after, so that
 * the first and the last item can both reach the selection line (selectedItemOffset rows from
 * the top of visibleItemNumber visible rows). Rows are made and styled by an IViewProvider
 * (DefaultItemViewProvider for plain strings when none is given).
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ScrollPickerAdapterHolder>
        implements IPickerViewOperation {

    /** Told which row view has come to the selection line; its tag is the item. */
    public interface OnScrollListener {
        void onScrolled(View currentView);
    }

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    private IViewProvider<T> mViewProvider;
    private int mSelectedItemOffset = 1;
    private int mVisibleItemNumber = 3;
    private int mLineColor = Color.parseColor("#E5E5E5");
    private OnScrollListener mOnScrollListener;

    private ScrollPickerAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ScrollPickerAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mViewProvider.resLayout(), parent, false);
        return new ScrollPickerAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollPickerAdapterHolder holder, int position) {
        mViewProvider.onBindView(holder.itemView, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** The item at an adapter position, null for a padding row. */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public void updateView(View view, boolean select) {
        mViewProvider.updateView(view, select);
    }

    @Override
    public int getSelectedItemOffset() {
        return mSelectedItemOffset;
    }

    @Override
    public int getVisibleItemNumber() {
        return mVisibleItemNumber;
    }

    @Override
    public int getLineColor() {
        return mLineColor;
    }

    /** Called by the picker with the row that came to rest on the selection line. */
    public void chooseItem(View view) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(view);
        }
    }

    static class ScrollPickerAdapterHolder extends RecyclerView.ViewHolder {
        ScrollPickerAdapterHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> mAdapter;
        private List<T> mData = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
            mAdapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            mData = dataList == null ? new ArrayList<T>() : new ArrayList<>(dataList);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            mAdapter.mSelectedItemOffset = Math.max(0, offset);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            mAdapter.mVisibleItemNumber = Math.max(1, number);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            mAdapter.mLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> viewProvider) {
            mAdapter.mViewProvider = viewProvider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            mAdapter.mOnScrollListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public ScrollPickerAdapter<T> build() {
            if (mAdapter.mViewProvider == null) {
                mAdapter.mViewProvider = (IViewProvider<T>) new DefaultItemViewProvider();
            }
            int offset = Math.min(mAdapter.mSelectedItemOffset, mAdapter.mVisibleItemNumber - 1);
            mAdapter.mSelectedItemOffset = offset;
            mAdapter.mDataList.clear();
            for (int i = 0; i < offset; i++) {
                mAdapter.mDataList.add(null);
            }
            mAdapter.mDataList.addAll(mData);
            for (int i = 0; i < mAdapter.mVisibleItemNumber - offset - 1; i++) {
                mAdapter.mDataList.add(null);
            }
            return mAdapter;
        }
    }
}
