/*
 * Pairs an empty presenter and view interface for the common screen, each only extending the base
 * types.
 */
package com.evvalin.skip.presenter.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

public interface CommonContract {

    interface Presenter extends BasePresenter<CommonContract.View> {

    }

    interface View extends BaseView {

    }
}
