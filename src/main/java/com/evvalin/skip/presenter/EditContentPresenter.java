/*
 * Presenter for the edit-content contract, adding nothing to what RxPresenter provides.
 */
package com.evvalin.skip.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.presenter.contract.EditContentContract;

public class EditContentPresenter extends RxPresenter<EditContentContract.View> implements EditContentContract.Presenter {
}
