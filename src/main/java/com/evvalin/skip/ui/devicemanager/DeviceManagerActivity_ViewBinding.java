/*
 * Fills the recycleView field of a DeviceManagerActivity with a SwipeRecyclerView, and sends
 * clicks on the add_devices view to addDevices through a debouncing listener. unbind clears both
 * and throws if called twice.
 */
package com.evvalin.skip.ui.devicemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  private DeviceManagerActivity target;

  private View addDevicesView;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // Looks views up under the window decor view, which needs the activity's content view set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
    // The add_devices view gets no field on the target; it is held only in addDevicesView so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.add_devices, "method 'addDevices'");
    addDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevices();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    addDevicesView.setOnClickListener(null);
    addDevicesView = null;
  }
}
