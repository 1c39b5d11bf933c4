/*
 * View contract that only exposes the Context its presenter may need.
 */
package com.evvalin.skip.mvp;

import android.content.Context;

public interface BaseView {

    Context getContext();
}
