package com.evvalin.skip.ui.train.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.VideoRecordBO;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.widget.SwipeItemLayout;

import java.util.List;

/**
 * 上传视频记录adapter
 */
public class RopeVideoRecordAdapter extends BaseQuickAdapter<VideoRecordBO, BaseViewHolder> {

    public RopeVideoRecordAdapter(@Nullable List<VideoRecordBO> data) {
        super(R.layout.item_rope_video_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoRecordBO item) {

        int videoDuration = item.getVideoDuration();
        String uploadTime = item.getUploadTime();
        // An empty or null upload time shows as blank. Only values with a "T" separator are
        // reformatted to "MM-dd HH:mm".
        if(!TextUtils.isEmpty(uploadTime)){
            if (uploadTime.contains("T")) {
                uploadTime = MyDateUtil.str2strData(MyDateUtil.str2Date(uploadTime.replace("T", " ")).getTime() + "", "MM-dd HH:mm", true);
            }
        }else{
            uploadTime = "";
        }

        ImageView iv= helper.getView(R.id.record_from_type);
        SwipeItemLayout slt= (SwipeItemLayout) helper.itemView;
        helper.setText(R.id.item_number_tv, item.getQuestionNumber() + "")
                .setText(R.id.item_time_tv, TimerUtil.getMinuteSecond2(videoDuration))
                .setText(R.id.item_date_tv, uploadTime)
                .setText(R.id.item_score_tv, Comformat.obj2Decimal(item.getFinalScore(), "down",0) + "");
    }
}
