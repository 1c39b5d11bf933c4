/*
 * Injects a DeviceInfoPresenter into a DeviceInfoActivity: create() wraps a presenter provider,
 * and injectMembers passes the provided object through the base-activity helper.
 */
package com.evvalin.skip.ui.mine.activity;

import com.evvalin.skip.base.BaseActivity_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.DeviceInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<DeviceInfoPresenter> mPresenterProvider;

  public DeviceInfoActivity_MembersInjector(Provider<DeviceInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<DeviceInfoPresenter> mPresenterProvider) {
    return new DeviceInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // Delegating to BaseActivity_MembersInjector leaves the assignment to that helper. The
    // provider is asked again for each activity injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
