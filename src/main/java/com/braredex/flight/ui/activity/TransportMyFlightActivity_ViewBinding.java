/*
 * Binds the activity's four layout views (the empty-state layout, the flight ListView, the flight
 * layout and the ZZFrameLayout) to its fields and clears them on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing id or a wrong view type fails at bind time. The binding
 * keeps its target until unbind, and unbind works only once.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class TransportMyFlightActivity_ViewBinding<T extends TransportMyFlightActivity> implements Unbinder {
  protected T target;

  public TransportMyFlightActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutKongbai = Utils.findRequiredViewAsType(source, R.id.layout_kongbai, "field 'mLayoutKongbai'", LinearLayout.class);
    target.mMyHangbanListview = Utils.findRequiredViewAsType(source, R.id.my_hangban_listview, "field 'mMyHangbanListview'", ListView.class);
    target.mLayoutHangban = Utils.findRequiredViewAsType(source, R.id.layout_hangban, "field 'mLayoutHangban'", LinearLayout.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutKongbai = null;
    target.mMyHangbanListview = null;
    target.mLayoutHangban = null;
    target.mZzFrameLayout = null;

    this.target = null;
  }
}
