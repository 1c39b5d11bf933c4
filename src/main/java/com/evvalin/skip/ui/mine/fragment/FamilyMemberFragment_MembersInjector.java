/*
 * Gives a FamilyMemberFragment its presenter: the stored FamilyMemberPresenter provider is read on
 * injection, and the result is passed to the base-fragment injection helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.FamilyMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyMemberFragment_MembersInjector implements MembersInjector<FamilyMemberFragment> {
  // The field is final and set once by the constructor, so an injector keeps the same presenter
  // source for its whole life.
  private final Provider<FamilyMemberPresenter> mPresenterProvider;

  public FamilyMemberFragment_MembersInjector(
      Provider<FamilyMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyMemberFragment> create(
      Provider<FamilyMemberPresenter> mPresenterProvider) {
    return new FamilyMemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyMemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
