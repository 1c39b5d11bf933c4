/*
 * Injects a FeedBackPresenter into a FeedbackFragment by asking the held provider for one and
 * passing it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.mine.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The provider's get() runs inside each injectMembers call rather than in create(), so
    // building the injector does not construct a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
