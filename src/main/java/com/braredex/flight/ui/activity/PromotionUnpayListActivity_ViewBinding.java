/*
 * Connects the activity's eight screen views to its fields and releases them on unbind. The
 * lookups run in the constructor against the given source view. unbind nulls each field it set and
 * then its own target, so a later unbind throws instead of touching a released activity.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class PromotionUnpayListActivity_ViewBinding<T extends PromotionUnpayListActivity>
  implements Unbinder
{
  protected T target;

  public PromotionUnpayListActivity_ViewBinding(T target, View source)
  {
    this.target = target;
    // Every lookup is required. An absent id, or a view of another class, raises an error whose
    // message carries the quoted field name. The source view must therefore contain all eight ids,
    // including the list frame and the ZZFrameLayout.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.listViewFrame = Utils.findRequiredViewAsType(source, R.id.list_view_frame, "field 'listViewFrame'", PtrClassicFrameLayout.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mActivityPromotionTransactionList = Utils.findRequiredViewAsType(source, R.id.activity_promotion_transaction_list, "field 'mActivityPromotionTransactionList'", RelativeLayout.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.list = null;
    target.listViewFrame = null;
    target.mZzFrameLayout = null;
    target.mActivityPromotionTransactionList = null;
    this.target = null;
  }
}
