/*
 * ButterKnife binder that fills the view fields of a CustomFilterBoard from its inflated layout
 * and later clears them. bind walks a fixed list of resource ids, looks each one up under the
 * source view and casts it to the field's declared type, and unbind sets the same fields back to
 * null. Both methods must stay in step with the @Bind fields of CustomFilterBoard, so every field
 * bound in one is cleared in the other.
 */
package com.braredex.flight.views;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * ButterKnife.bind(this, mainView) in CustomFilterBoard.initView reaches this class, which
 * ButterKnife finds by taking the target class name and adding $$ViewBinder. The type parameter
 * lets the same binder serve CustomFilterBoard or any subclass.
 */
public class CustomFilterBoard$$ViewBinder<T extends CustomFilterBoard> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first requires the view with the given id to exist under source, then casts
   * it to the field's type. The quoted string only names the field in the error ButterKnife raises
   * when the view is missing or has the wrong type. Every id is required, so whichever layout
   * CustomFilterBoard inflates (pop_jp_shuang_filter or pop_jp_dan_filter) must contain all of
   * these views, the return range bars included, or binding fails before any listener is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
    target.r1 = finder.castView(view, R.id.r1, "field 'r1'");
    view = finder.findRequiredView(source, R.id.nonstop_switch, "field 'nonstopSwitch'");
    target.nonstopSwitch = finder.castView(view, R.id.nonstop_switch, "field 'nonstopSwitch'");
    view = finder.findRequiredView(source, R.id.is_go_start_icon, "field 'isGoStartIcon'");
    target.isGoStartIcon = finder.castView(view, R.id.is_go_start_icon, "field 'isGoStartIcon'");
    view = finder.findRequiredView(source, R.id.go_start_text, "field 'goStartText'");
    target.goStartText = finder.castView(view, R.id.go_start_text, "field 'goStartText'");
    view = finder.findRequiredView(source, R.id.rangebar_go_start, "field 'rangebarGoStart'");
    target.rangebarGoStart = finder.castView(view, R.id.rangebar_go_start, "field 'rangebarGoStart'");
    view = finder.findRequiredView(source, R.id.go_start_layout, "field 'goStartLayout'");
    target.goStartLayout = finder.castView(view, R.id.go_start_layout, "field 'goStartLayout'");
    view = finder.findRequiredView(source, R.id.is_go_arrive_icon, "field 'isGoArriveIcon'");
    target.isGoArriveIcon = finder.castView(view, R.id.is_go_arrive_icon, "field 'isGoArriveIcon'");
    view = finder.findRequiredView(source, R.id.go_arrive_text, "field 'goArriveText'");
    target.goArriveText = finder.castView(view, R.id.go_arrive_text, "field 'goArriveText'");
    view = finder.findRequiredView(source, R.id.rangebar_go_arrive, "field 'rangebarGoArrive'");
    target.rangebarGoArrive = finder.castView(view, R.id.rangebar_go_arrive, "field 'rangebarGoArrive'");
    view = finder.findRequiredView(source, R.id.go_arrive_layout, "field 'goArriveLayout'");
    target.goArriveLayout = finder.castView(view, R.id.go_arrive_layout, "field 'goArriveLayout'");
    view = finder.findRequiredView(source, R.id.return_start_text, "field 'returnStartText'");
    target.returnStartText = finder.castView(view, R.id.return_start_text, "field 'returnStartText'");
    view = finder.findRequiredView(source, R.id.is_return_start_icon, "field 'isReturnStartIcon'");
    target.isReturnStartIcon = finder.castView(view, R.id.is_return_start_icon, "field 'isReturnStartIcon'");
    view = finder.findRequiredView(source, R.id.rangebar_return_start, "field 'rangebarReturnStart'");
    target.rangebarReturnStart = finder.castView(view, R.id.rangebar_return_start, "field 'rangebarReturnStart'");
    view = finder.findRequiredView(source, R.id.return_start_layout, "field 'returnStartLayout'");
    target.returnStartLayout = finder.castView(view, R.id.return_start_layout, "field 'returnStartLayout'");
    view = finder.findRequiredView(source, R.id.return_arrive_text, "field 'returnArriveText'");
    target.returnArriveText = finder.castView(view, R.id.return_arrive_text, "field 'returnArriveText'");
    view = finder.findRequiredView(source, R.id.is_return_arrive_icon, "field 'isReturnArriveIcon'");
    target.isReturnArriveIcon = finder.castView(view, R.id.is_return_arrive_icon, "field 'isReturnArriveIcon'");
    view = finder.findRequiredView(source, R.id.rangebar_return_arrive, "field 'rangebarReturnArrive'");
    target.rangebarReturnArrive = finder.castView(view, R.id.rangebar_return_arrive, "field 'rangebarReturnArrive'");
    view = finder.findRequiredView(source, R.id.return_arrive_layout, "field 'returnArriveLayout'");
    target.returnArriveLayout = finder.castView(view, R.id.return_arrive_layout, "field 'returnArriveLayout'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.is_fly_time_icon, "field 'isFlyTimeIcon'");
    target.isFlyTimeIcon = finder.castView(view, R.id.is_fly_time_icon, "field 'isFlyTimeIcon'");
    view = finder.findRequiredView(source, R.id.rangebar_fly_time, "field 'rangebarFlyTime'");
    target.rangebarFlyTime = finder.castView(view, R.id.rangebar_fly_time, "field 'rangebarFlyTime'");
    view = finder.findRequiredView(source, R.id.fly_time_layout, "field 'flyTimeLayout'");
    target.flyTimeLayout = finder.castView(view, R.id.fly_time_layout, "field 'flyTimeLayout'");
    view = finder.findRequiredView(source, R.id.carrierZhs_text, "field 'carrierZhsText'");
    target.carrierZhsText = finder.castView(view, R.id.carrierZhs_text, "field 'carrierZhsText'");
    view = finder.findRequiredView(source, R.id.is_carrierZhs_icon, "field 'isCarrierZhsIcon'");
    target.isCarrierZhsIcon = finder.castView(view, R.id.is_carrierZhs_icon, "field 'isCarrierZhsIcon'");
    // The cast target is the field's declared type, MyListView, so the view carrying this id in
    // the layout must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.carrierZhs, "field 'carrierZhs'");
    target.carrierZhs = finder.castView(view, R.id.carrierZhs, "field 'carrierZhs'");
    view = finder.findRequiredView(source, R.id.carrierZhs_layout, "field 'carrierZhsLayout'");
    target.carrierZhsLayout = finder.castView(view, R.id.carrierZhs_layout, "field 'carrierZhsLayout'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // loadingAnim is the spinner that CustomFilterBoard animates while the carrier list request is
    // pending.
    view = finder.findRequiredView(source, R.id.loading_anim, "field 'loadingAnim'");
    target.loadingAnim = finder.castView(view, R.id.loading_anim, "field 'loadingAnim'");
  }

  /**
   * Clears every field set by bind, in the same order, so the target stops holding references into
   * the view tree. Any later use of these fields in the target would hit null. The views
   * themselves and their listeners are left as they were.
   */
  @Override public void unbind(T target) {
    target.reset = null;
    target.r1 = null;
    target.nonstopSwitch = null;
    target.isGoStartIcon = null;
    target.goStartText = null;
    target.rangebarGoStart = null;
    target.goStartLayout = null;
    target.isGoArriveIcon = null;
    target.goArriveText = null;
    target.rangebarGoArrive = null;
    target.goArriveLayout = null;
    target.returnStartText = null;
    target.isReturnStartIcon = null;
    target.rangebarReturnStart = null;
    target.returnStartLayout = null;
    target.returnArriveText = null;
    target.isReturnArriveIcon = null;
    target.rangebarReturnArrive = null;
    target.returnArriveLayout = null;
    target.flyTime = null;
    target.isFlyTimeIcon = null;
    target.rangebarFlyTime = null;
    target.flyTimeLayout = null;
    target.carrierZhsText = null;
    target.isCarrierZhsIcon = null;
    target.carrierZhs = null;
    target.carrierZhsLayout = null;
    target.cancel = null;
    target.confirm = null;
    target.button = null;
    target.loadingAnim = null;
  }
}
