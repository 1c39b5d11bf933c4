/*
 * Injects a SystemSettingPresenter into a SystemSettingFragment: the constructor keeps a presenter
 * provider, and injectMembers reads it and passes the result to the base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.SystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettingFragment_MembersInjector implements MembersInjector<SystemSettingFragment> {
  private final Provider<SystemSettingPresenter> mPresenterProvider;

  public SystemSettingFragment_MembersInjector(
      Provider<SystemSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemSettingFragment> create(
      Provider<SystemSettingPresenter> mPresenterProvider) {
    return new SystemSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemSettingFragment instance) {
    // There is one provider lookup per call, so injecting the same fragment again makes another
    // lookup, and the shared helper does the assignment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
