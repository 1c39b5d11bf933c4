package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.SystemSettingContract;

/**
 * The settings work on the device (cache, version) or open other screens; no server call.
 */
public class SystemSettingPresenter extends RxPresenter<SystemSettingContract.View> implements SystemSettingContract.Presenter {
}
