/*
 * Presenter and view pair typed to each other, adding no methods beyond BasePresenter and
 * BaseView.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

public interface SystemSettingContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
    }
}
