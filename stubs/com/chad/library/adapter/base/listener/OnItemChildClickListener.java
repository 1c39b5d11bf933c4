// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper, not served by the registry): only the members the app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a child view that the row registered
 * with BaseViewHolder.addOnClickListener is reported to onSimpleItemChildClick.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private float downX;
    private float downY;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                dispatchTap(rv, (int) e.getX(), (int) e.getY());
            }
        }
        return false;
    }

    private void dispatchTap(RecyclerView rv, int x, int y) {
        View item = rv.findChildViewUnder(x, y);
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(item);
        if (!(vh instanceof BaseViewHolder) || vh.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) vh;
        Rect rect = new Rect();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains(x, y)) {
                // The raw adapter position is passed with no header offset, where BRVAH's listener
                // subtracts the header count; this stub's adapter has no headers.
                onSimpleItemChildClick((BaseQuickAdapter) rv.getAdapter(), child, holder.getAdapterPosition());
                return;
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
