package com.evvalin.skip.ui.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.QuestionBO;
import com.evvalin.skip.pojo.po.WaitUploadVideoBO;
import com.evvalin.skip.utils.SPUtils;

import java.util.ArrayList;

/**
 * Shows a question's text and a thumbnail taken from a frame of its video.
 */
public class QuestionListAdapter extends BaseRvAdapter<QuestionBO, BaseViewHolder> {

    Context context;
    public QuestionListAdapter(Context context) {
        super(R.layout.item_fragment_question_list_item, new ArrayList<>());
        this.context = context;
    }
    public QuestionListAdapter() {
        super(R.layout.item_fragment_question_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBO item) {
        ImageView iv=helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_content, item.getContent());

        // The list of videos waiting to upload is read back from preferences on every bind. An
        // empty value means nothing is waiting.
        String data = (String) SPUtils.get("wait_upload_video", "");
        Gson gson = new Gson();
        boolean is = false;
        if (!TextUtils.isEmpty(data)) {
            ArrayList<WaitUploadVideoBO> list = gson.fromJson(data, new TypeToken<ArrayList<WaitUploadVideoBO>>(){}.getType());
            for (WaitUploadVideoBO vo : list) {

                // If a pending upload matches this question's URI, the frame comes from the local
                // file instead of the remote one. With several matches, the last Glide request
                // into the same view wins.
                if (item.getUri().equals(vo.uploadUrl)) {
                    showFrame(vo.localUrl, iv, item);
                    is = true;

                }
            }
            // With no match, the frame comes from the question's own URI.
            if (!is) {
                showFrame(item.getUri(), iv, item);
            }
        } else {
            showFrame(item.getUri(), iv, item);
        }

    }
    /**
     * getPoint() is in seconds. A point of 2.5 becomes a 2,500,000 microsecond frame offset.
     */
    private void showFrame(String path,ImageView iv,QuestionBO item){
        // frame time is in microseconds
        RequestOptions options = new RequestOptions()
                .frame((long)((item.getPoint())*1000.0*1000.0))
                        .centerCrop()
                        .placeholder(R.drawable.empty_drawable)
                        .error(R.drawable.empty_drawable);

                Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(path)
                        .into(iv);
    }
}
