/*
 * Builds SplashPresenter objects for Dagger from a RetrofitHelper provider stored at construction.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  // The field holds a provider rather than a helper, so each get() asks for the helper at the
  // moment a presenter is built.
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SplashPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(retrofitHelperProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SplashPresenter_Factory(retrofitHelperProvider);
  }
}
