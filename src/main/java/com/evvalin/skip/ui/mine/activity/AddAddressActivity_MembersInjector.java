/*
 * Fills the presenter of an AddAddressActivity by taking an AddAddressPresenter from the stored
 * provider and handing it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvalin.skip.ui.mine.activity;

import com.evvalin.skip.base.BaseActivity_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.AddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressPresenter> mPresenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(
      Provider<AddAddressPresenter> mPresenterProvider) {
    return new AddAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // The provider is queried once per injectMembers call. Writing the presenter onto the activity
    // is left to the base-activity helper rather than done here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
