/*
 * Gives a MyHonorCertificateFragment its MyHonorCertificatePresenter. The provider passed to
 * create() is kept, and each injectMembers call fetches a presenter from it for the base-fragment
 * helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MyHonorCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHonorCertificateFragment_MembersInjector implements MembersInjector<MyHonorCertificateFragment> {
  private final Provider<MyHonorCertificatePresenter> mPresenterProvider;

  public MyHonorCertificateFragment_MembersInjector(
      Provider<MyHonorCertificatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHonorCertificateFragment> create(
      Provider<MyHonorCertificatePresenter> mPresenterProvider) {
    return new MyHonorCertificateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHonorCertificateFragment instance) {
    // Whether repeated injections hand over the same presenter object is decided by the provider's
    // scoping, not by this method.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
