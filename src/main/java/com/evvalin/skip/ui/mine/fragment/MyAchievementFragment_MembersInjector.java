/*
 * Supplies a MyAchievementFragment with a MyAchievementPresenter drawn from a held provider, and
 * hands the presenter to BaseFragment_MembersInjector.injectMPresenter for the assignment.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MyAchievementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAchievementFragment_MembersInjector implements MembersInjector<MyAchievementFragment> {
  private final Provider<MyAchievementPresenter> mPresenterProvider;

  public MyAchievementFragment_MembersInjector(
      Provider<MyAchievementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Builds a new injector around the provider on each call. The injector keeps no other state, so
  // instances differ only in the provider they wrap.
  public static MembersInjector<MyAchievementFragment> create(
      Provider<MyAchievementPresenter> mPresenterProvider) {
    return new MyAchievementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAchievementFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
