/*
 * Builds ActivityComponent instances. The Builder collects an ActivityModule and an AppComponent,
 * build() rejects either one if it is missing, and initialize copies both into fields. Each public
 * inject overload forwards to a private helper that creates a presenter and sets it on the target
 * through the base activity or base fragment injector. Presenters that need network access get the
 * RetrofitHelper from the parent AppComponent, and the rest are built with no arguments.
 * getActivity returns the same Activity for the whole life of the component.
 */
package com.evvalin.skip.di.component;

import android.app.Activity;

import com.evvalin.skip.base.BaseActivity_MembersInjector;
import com.evvalin.skip.base.BaseFragment_MembersInjector;
import com.evvalin.skip.di.module.ActivityModule;
import com.evvalin.skip.di.module.ActivityModule_ProvideActivityFactory;
import com.evvalin.skip.presenter.MainPresenter;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.activity.LoginActivity;
import com.evvalin.skip.ui.login.presenter.LoginActivityPresenter;
import com.evvalin.skip.ui.mine.activity.AddAddressActivity;
import com.evvalin.skip.ui.mine.activity.DeviceInfoActivity;
import com.evvalin.skip.ui.mine.activity.MineMainActivity;
import com.evvalin.skip.ui.mine.fragment.MyAddressListFragment;
import com.evvalin.skip.ui.mine.presenter.AddAddressPresenter;
import com.evvalin.skip.ui.mine.presenter.DeviceInfoPresenter;
import com.evvalin.skip.ui.mine.presenter.MineMainPresenter;
import com.evvalin.skip.ui.mine.presenter.MyAddressListPresenter;
import com.evvalin.skip.ui.train.activity.TainMainActivity;
import com.evvalin.skip.ui.young.activity.YoungMainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the module's activity factory runs at most once per component, and
   * later get() calls return the cached Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component, kept only to fetch the RetrofitHelper for the address-list, add-address and
   * device-info presenters.
   */
  private AppComponent appComponent;

  private DaggerActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyAddressListPresenter getMyAddressListPresenter() {
    // A new presenter is built on every call and none are cached. If the parent returns a null
    // RetrofitHelper, checkNotNull throws a NullPointerException with this message.
    return new MyAddressListPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddAddressPresenter getAddAddressPresenter() {
    return new AddAddressPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceInfoPresenter getDeviceInfoPresenter() {
    return new DeviceInfoPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    // builder.activityModule is never null here because build() refuses to construct the component
    // without it.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));


    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(MineMainActivity activity) {
    injectMineMainActivity(activity);
  }

  @Override
  public void inject(YoungMainActivity activity) {
    injectYoungMainActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(TainMainActivity activity) {
    injectTainMainActivity(activity);
  }

  @Override
  public void inject(MyAddressListFragment fragment) {
    injectMyAddressListFragment(fragment);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    injectAddAddressActivity(activity);
  }

  @Override
  public void inject(DeviceInfoActivity activity) {
    injectDeviceInfoActivity(activity);
  }

  /**
   * Uses new on each inject, so injecting the same activity twice replaces its presenter with a
   * fresh instance.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LoginActivityPresenter());
    return instance;
  }

  private MineMainActivity injectMineMainActivity(MineMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MineMainPresenter());
    return instance;
  }

  /**
   * Receives a MineMainPresenter, the same presenter type given to MineMainActivity and
   * TainMainActivity.
   */
  private YoungMainActivity injectYoungMainActivity(YoungMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MineMainPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());
    return instance;
  }

  private TainMainActivity injectTainMainActivity(TainMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MineMainPresenter());
    return instance;
  }

  /**
   * This is the only target that is a fragment, so it goes through BaseFragment_MembersInjector,
   * not the activity injector.
   */
  private MyAddressListFragment injectMyAddressListFragment(MyAddressListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyAddressListPresenter());
    return instance;
  }

  private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddAddressPresenter());
    return instance;
  }

  private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDeviceInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks both fields in order. For example, builder().appComponent(c).build() with no
     * activityModule call throws IllegalStateException whose message names ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException, so the checks in build() only catch a
      // setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
