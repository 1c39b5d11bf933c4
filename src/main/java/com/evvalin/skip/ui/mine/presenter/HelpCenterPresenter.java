package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.HelpCenterContract;

/**
 * The help center shows the app's own answers and asks the server nothing.
 */
public class HelpCenterPresenter extends RxPresenter<HelpCenterContract.View> implements HelpCenterContract.Presenter {
}
