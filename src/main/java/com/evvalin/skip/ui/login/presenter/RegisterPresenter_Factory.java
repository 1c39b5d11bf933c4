/*
 * Builds RegisterPresenter objects for Dagger, passing each one a RetrofitHelper drawn from the
 * stored provider.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RegisterPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(retrofitHelperProvider.get());
  }

  // A no-argument factory can share one instance, but this create() returns a new factory on each
  // call because each factory holds its own provider.
  public static RegisterPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RegisterPresenter_Factory(retrofitHelperProvider);
  }
}
