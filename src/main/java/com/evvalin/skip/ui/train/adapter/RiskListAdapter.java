package com.evvalin.skip.ui.train.adapter;

import android.content.Context;

import com.algorithm.skipevaluation.dto.Risk;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;

import java.util.ArrayList;

/**
 * 风险列表
 */
public class RiskListAdapter extends BaseRvAdapter<Risk, BaseViewHolder> {
    /**
     * The context is not used. Both constructors start with an empty list.
     */
    public RiskListAdapter(Context context) {
        super(R.layout.item_fragment_risk_list_item, new ArrayList<>());
    }

    public RiskListAdapter() {
        super(R.layout.item_fragment_risk_list_item, new ArrayList<>());
    }

    /**
     * Each row shows the risk text and an icon chosen by risk id.
     */
    @Override
    protected void convert(BaseViewHolder helper, Risk item) {
        helper.setText(R.id.tv_content, item.getRiskContent());
        // Several risk ids share one icon, and drawable names do not follow the id. For example,
        // 100004, 100006 and 100015 all use risk_100008. Any id not listed gets risk_100012, so
        // new ids still show an icon. When adding an id, map it here explicitly.
        switch (item.getRiskId()) {
            case 100001:
            case 100008:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100001);
                break;
            case 100002:
            case 100023:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100002);
                break;
            case 100003:
            case 100013:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100003);
                break;
            case 100004:
            case 100006:
            case 100015:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100008);
                break;
            case 100005:
            case 100014:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100007);
                break;
            case 100007:
            case 100009:
            case 100021:
            case 100025:
            case 100027:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100004);
                break;
            case 100010:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100005);
                break;
            case 100011:
            case 100018:
            case 100022:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100006);
                break;
            case 100012:
            case 100016:
            case 100017:
            case 100020:
            case 100026:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100010);
                break;
            case 100019:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100009);
                break;
            case 100024:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100011);
                break;
            default:
                helper.setImageResource(R.id.iv_image, R.drawable.risk_100012);
                break;
        }
    }
}
