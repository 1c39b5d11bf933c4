package com.evvalin.skip.ui.train.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.BeatsBO;
import com.evvalin.skip.pojo.po.MusicBO;

import java.util.ArrayList;

/**
 * 背景音乐（MusicBO）或节拍（BeatsBO）列表；与当前已选地址相同的一行打勾。
 */
public class MusicListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private String selectedUrl = "";

    public MusicListAdapter() {
        super(R.layout.item_setting_music_layout, new ArrayList<>());
    }

    public void setSelectedUrl(String url) {
        selectedUrl = url == null ? "" : url;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String url;
        ImageView image = helper.getView(R.id.item_music_image);
        if (item instanceof MusicBO) {
            MusicBO music = (MusicBO) item;
            url = music.getUrl();
            helper.setText(R.id.item_music_name, music.getName())
                    .setText(R.id.item_music_desc, "背景音乐");
            image.setImageResource(R.drawable.icon_music_default);
            if (music.getImage() != null && !music.getImage().isEmpty()) {
                Glide.with(image).load(music.getImage()).into(image);
            }
        } else {
            BeatsBO beats = (BeatsBO) item;
            url = beats.getUrl();
            helper.setText(R.id.item_music_name, beats.getName())
                    .setText(R.id.item_music_desc, beats.getBpm() + " 拍/分钟");
            image.setImageResource(R.drawable.icon_beat_default);
        }
        helper.setVisible(R.id.item_music_checked, url != null && url.equals(selectedUrl));
    }
}
