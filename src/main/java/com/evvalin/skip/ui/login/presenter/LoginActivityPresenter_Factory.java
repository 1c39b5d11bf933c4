/*
 * Supplies LoginActivityPresenter objects to Dagger: create() returns one shared factory with no
 * state, while each get() builds a new presenter with no arguments.
 */
package com.evvalin.skip.ui.login.presenter;

import dagger.internal.Factory;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  private static final LoginActivityPresenter_Factory INSTANCE = new LoginActivityPresenter_Factory();

  @Override
  public LoginActivityPresenter get() {
    return new LoginActivityPresenter();
  }

  public static LoginActivityPresenter_Factory create() {
    return INSTANCE;
  }
}
