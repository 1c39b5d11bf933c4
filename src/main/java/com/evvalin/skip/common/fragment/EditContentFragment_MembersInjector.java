/*
 * Gives an EditContentFragment its presenter. On each injectMembers call it asks the stored
 * provider for a presenter and passes it to the base-fragment injector, which sets it on the
 * instance.
 */
package com.evvalin.skip.common.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.presenter.EditContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContentFragment_MembersInjector implements MembersInjector<EditContentFragment> {
  private final Provider<EditContentPresenter> mPresenterProvider;

  public EditContentFragment_MembersInjector(Provider<EditContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditContentFragment> create(
      Provider<EditContentPresenter> mPresenterProvider) {
    return new EditContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditContentFragment instance) {
    // get() runs again on every call, so the provider passed to create decides whether fragments
    // share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
