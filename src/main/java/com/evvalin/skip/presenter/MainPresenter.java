/*
 * Presenter for the main contract, relying entirely on RxPresenter's behaviour.
 */
package com.evvalin.skip.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.presenter.contract.MainContract;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter{
}
