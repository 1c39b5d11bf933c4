/*
 * Injects a FamilyMemberDetailPresenter into a FamilyMemberDetailFragment. The presenter comes
 * from the provider supplied to create() or the constructor and is passed to the base-fragment
 * helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.FamilyMemberDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyMemberDetailFragment_MembersInjector implements MembersInjector<FamilyMemberDetailFragment> {
  private final Provider<FamilyMemberDetailPresenter> mPresenterProvider;

  public FamilyMemberDetailFragment_MembersInjector(
      Provider<FamilyMemberDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyMemberDetailFragment> create(
      Provider<FamilyMemberDetailPresenter> mPresenterProvider) {
    return new FamilyMemberDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyMemberDetailFragment instance) {
    // The presenter is obtained from the provider at each injection; storing it on the fragment is
    // left to BaseFragment_MembersInjector.injectMPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
