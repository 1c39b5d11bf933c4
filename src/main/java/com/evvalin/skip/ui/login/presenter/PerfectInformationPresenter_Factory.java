/*
 * Supplies PerfectInformationPresenter objects to Dagger, building each one from a RetrofitHelper
 * taken from the provider given at construction.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerfectInformationPresenter_Factory implements Factory<PerfectInformationPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PerfectInformationPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PerfectInformationPresenter get() {
    // The helper is fetched on each get(), so whether presenters share one helper depends on how
    // that provider is scoped.
    return new PerfectInformationPresenter(retrofitHelperProvider.get());
  }

  public static PerfectInformationPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PerfectInformationPresenter_Factory(retrofitHelperProvider);
  }
}
