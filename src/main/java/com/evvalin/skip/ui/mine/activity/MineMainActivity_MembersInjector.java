/*
 * Wires a MineMainPresenter into a MineMainActivity by fetching one from the held provider and
 * passing it to the base-activity injection helper.
 */
package com.evvalin.skip.ui.mine.activity;

import com.evvalin.skip.base.BaseActivity_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MineMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineMainActivity_MembersInjector implements MembersInjector<MineMainActivity> {
  private final Provider<MineMainPresenter> mPresenterProvider;

  public MineMainActivity_MembersInjector(Provider<MineMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Returns the MembersInjector interface rather than the concrete class, so callers depend only
  // on injectMembers; each call builds a new injector around the given provider.
  public static MembersInjector<MineMainActivity> create(
      Provider<MineMainPresenter> mPresenterProvider) {
    return new MineMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
