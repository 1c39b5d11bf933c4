package com.evvalin.skip.ui.train.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.BeatsBO;
import com.evvalin.skip.pojo.po.MusicBO;
import com.evvalin.skip.ui.train.contract.SettingMusicContract;

import java.util.List;

/**
 * 读取可选的背景音乐与节拍。
 */
public class SettingMusicPresenter extends RxPresenter<SettingMusicContract.View> implements SettingMusicContract.Presenter {

    public void getMusicList() {
        HttpServerImpl.getMusicList().subscribe(new HttpResultSubscriber<List<MusicBO>>() {
            @Override
            public void onSuccess(List<MusicBO> list) {
                if (mView != null) {
                    mView.setMusicList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    public void getBeatsList() {
        HttpServerImpl.getBeatsList().subscribe(new HttpResultSubscriber<List<BeatsBO>>() {
            @Override
            public void onSuccess(List<BeatsBO> list) {
                if (mView != null) {
                    mView.setBeatsList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }
}
