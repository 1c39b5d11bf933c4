/*
 * Injects a MyAddressListPresenter into a MyAddressListFragment, reading the presenter from the
 * stored provider whenever injectMembers runs and passing it to the base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MyAddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAddressListFragment_MembersInjector implements MembersInjector<MyAddressListFragment> {
  // This is the only state the injector holds, and it is final, so the presenter source cannot be
  // swapped after construction.
  private final Provider<MyAddressListPresenter> mPresenterProvider;

  public MyAddressListFragment_MembersInjector(
      Provider<MyAddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressListFragment> create(
      Provider<MyAddressListPresenter> mPresenterProvider) {
    return new MyAddressListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
