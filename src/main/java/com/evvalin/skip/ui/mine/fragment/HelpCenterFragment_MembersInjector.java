/*
 * Supplies a HelpCenterFragment with a HelpCenterPresenter, taken from the provider stored at
 * construction and assigned through the shared base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.HelpCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final Provider<HelpCenterPresenter> mPresenterProvider;

  public HelpCenterFragment_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // This static entry point wraps the given provider in a new injector and exposes it only as a
  // MembersInjector of HelpCenterFragment.
  public static MembersInjector<HelpCenterFragment> create(
      Provider<HelpCenterPresenter> mPresenterProvider) {
    return new HelpCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
