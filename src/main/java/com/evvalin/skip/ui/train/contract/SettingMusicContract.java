package com.evvalin.skip.ui.train.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.BeatsBO;
import com.evvalin.skip.pojo.po.MusicBO;

import java.util.List;

/**
 * 背景音乐与节拍的选择。
 */
public interface SettingMusicContract {
    interface View extends BaseView {
        void setMusicList(List<MusicBO> list);

        void setBeatsList(List<BeatsBO> list);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
