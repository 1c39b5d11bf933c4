/*
 * Injects a MessageListPresenter, whose class is in the train presenter package, into a
 * MessageListFragment from the mine fragment package, using the base-fragment helper.
 */
package com.evvalin.skip.ui.mine.fragment;

import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.ui.train.presenter.MessageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<MessageListPresenter> mPresenterProvider;

  public MessageListFragment_MembersInjector(
      Provider<MessageListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<MessageListPresenter> mPresenterProvider) {
    return new MessageListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    // The presenter comes from the provider each time this runs, so a second injection asks the
    // provider again.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
