/*
 * Attaches the eight row views of a PromotionUnpayListActivity.ViewHolder and detaches them again.
 * The constructor finds each id under the given row view and stores it in the matching holder
 * field. unbind reverses this and then clears its own target, so calling it a second time throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionUnpayListActivity$ViewHolder_ViewBinding<T extends PromotionUnpayListActivity.ViewHolder>
  implements Unbinder
{
  protected T target;

  public PromotionUnpayListActivity$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup is required. A missing id, or a view of another class, raises an error that
    // names the quoted field, so the row layout must contain all eight ids.
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.priceDetail = Utils.findRequiredViewAsType(source, R.id.price_detail, "field 'priceDetail'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.month = null;
    target.time = null;
    target.icon = null;
    target.title = null;
    target.price = null;
    target.contact = null;
    target.status = null;
    target.priceDetail = null;
    this.target = null;
  }
}
