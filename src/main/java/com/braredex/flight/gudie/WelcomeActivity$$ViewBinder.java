/*
 * Binds the four views of WelcomeActivity's layout into its package-visible fields by resource id
 * through ButterKnife's Finder, and clears those fields again when unbound.
 */
package com.braredex.flight.gudie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity>
  implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
  	// findRequiredView fails when the id is absent from source, using the quoted field description
  	// in its message; castView then checks the view against the field's declared type before it is
  	// assigned.
  	target.welcomeLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.welcome_layout, "field 'welcomeLayout'"), R.id.welcome_layout, "field 'welcomeLayout'"));
    target.qh360Shoufa = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.qh360Shoufa, "field 'qh360Shoufa'"), R.id.qh360Shoufa, "field 'qh360Shoufa'"));
    target.xiaomiShoufa = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.xiaomiShoufa, "field 'xiaomiShoufa'"), R.id.xiaomiShoufa, "field 'xiaomiShoufa'"));
    target.shoufaLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.shoufaLayout, "field 'shoufaLayout'"), R.id.shoufaLayout, "field 'shoufaLayout'"));
  }
  

  @Override
  public void unbind(T target)
  {
    // Clearing the references stops the activity from holding onto its view hierarchy after
    // unbinding.
    target.welcomeLayout = null;
    target.qh360Shoufa = null;
    target.xiaomiShoufa = null;
    target.shoufaLayout = null;
  }
}
