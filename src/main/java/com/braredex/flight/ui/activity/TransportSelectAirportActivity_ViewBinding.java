/*
 * Binds the activity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each id with findRequiredViewAsType, which throws with the field's
 * description when a view is missing or has the wrong type. unbind nulls the same fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class TransportSelectAirportActivity_ViewBinding<T extends TransportSelectAirportActivity> implements Unbinder {
  protected T target;

  /**
   * All eight bindings are required, so the layout passed as source must contain every one of
   * these ids.
   */
  public TransportSelectAirportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ListView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", ClearEditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.listView4, "field 'listView4'", ListView.class);
    target.listsLayout = Utils.findRequiredViewAsType(source, R.id.lists_layout, "field 'listsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields that the constructor set, so the activity stops holding references
    // to these views.
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.mZzFrameLayout = null;
    target.mSearchText = null;
    target.back = null;
    target.listView4 = null;
    target.listsLayout = null;

    this.target = null;
  }
}
