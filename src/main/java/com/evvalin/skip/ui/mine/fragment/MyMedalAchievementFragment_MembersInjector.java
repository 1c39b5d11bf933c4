/*
 * Injects a MyMedalAchievementPresenter into a MyMedalAchievementFragment by fetching it from the
 * held provider on each injectMembers call and passing it to the base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.MyMedalAchievementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyMedalAchievementFragment_MembersInjector implements MembersInjector<MyMedalAchievementFragment> {
  private final Provider<MyMedalAchievementPresenter> mPresenterProvider;

  public MyMedalAchievementFragment_MembersInjector(
      Provider<MyMedalAchievementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Each call returns a new injector over the given provider, typed as MembersInjector so callers
  // see only injectMembers.
  public static MembersInjector<MyMedalAchievementFragment> create(
      Provider<MyMedalAchievementPresenter> mPresenterProvider) {
    return new MyMedalAchievementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMedalAchievementFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
