/*
 * Gives a MyPkFragment its MyPkPresenter, obtained from the stored provider and passed to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MyPkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPkFragment_MembersInjector implements MembersInjector<MyPkFragment> {
  private final Provider<MyPkPresenter> mPresenterProvider;

  public MyPkFragment_MembersInjector(Provider<MyPkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPkFragment> create(Provider<MyPkPresenter> mPresenterProvider) {
    return new MyPkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPkFragment instance) {
    // The provider is read at injection time rather than at construction, so creating the injector
    // builds no presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
