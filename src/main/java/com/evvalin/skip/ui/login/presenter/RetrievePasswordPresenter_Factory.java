/*
 * Supplies RetrievePasswordPresenter objects to Dagger: the constructor stores a RetrofitHelper
 * provider, and get() reads it for each new presenter.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrievePasswordPresenter_Factory implements Factory<RetrievePasswordPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RetrievePasswordPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RetrievePasswordPresenter get() {
    // Each call returns a distinct presenter. The provider is read only here, not when the factory
    // is built, so no helper is requested until a presenter is.
    return new RetrievePasswordPresenter(retrofitHelperProvider.get());
  }

  public static RetrievePasswordPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RetrievePasswordPresenter_Factory(retrofitHelperProvider);
  }
}
