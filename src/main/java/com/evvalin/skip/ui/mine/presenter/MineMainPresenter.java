package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.MineMainContract;

/**
 * The presenter of the screens that only host fragments; each fragment has its own.
 */
public class MineMainPresenter extends RxPresenter<MineMainContract.View> implements MineMainContract.Presenter {
}
