/*
 * Gives a ModifyNickNameFragment a CommonPresenter rather than a presenter of its own type,
 * fetched from the stored provider and set through the base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyNickNameFragment_MembersInjector implements MembersInjector<ModifyNickNameFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public ModifyNickNameFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyNickNameFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new ModifyNickNameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNickNameFragment instance) {
    // Whether the CommonPresenter that arrives here is new or shared is decided by the provider,
    // not by this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
