/*
 * Injects a ModifyTelephonePresenter into a ModifyTelephoneFragment. create() or the constructor
 * captures the provider, and injectMembers pulls a presenter from it and passes it to the
 * base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.ModifyTelephonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyTelephoneFragment_MembersInjector implements MembersInjector<ModifyTelephoneFragment> {
  private final Provider<ModifyTelephonePresenter> mPresenterProvider;

  public ModifyTelephoneFragment_MembersInjector(
      Provider<ModifyTelephonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyTelephoneFragment> create(
      Provider<ModifyTelephonePresenter> mPresenterProvider) {
    return new ModifyTelephoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyTelephoneFragment instance) {
    // The provider is read first, and then the helper receives both the fragment and that
    // presenter in one call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
