package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class MeZiLiaoActivity$$ViewBinder<T extends MeZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziliao_nickname_item, "field 'nicknameItem'");
    target.nicknameItem = finder.castView(view, R.id.ziliao_nickname_item, "field 'nicknameItem'");
    view = finder.findRequiredView(source, R.id.ziliao_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.ziliao_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.ziliao_password_item, "field 'passwordItem'");
    target.passwordItem = finder.castView(view, R.id.ziliao_password_item, "field 'passwordItem'");
    view = finder.findRequiredView(source, R.id.ziliao_phone_item, "field 'phoneItem'");
    target.phoneItem = finder.castView(view, R.id.ziliao_phone_item, "field 'phoneItem'");
    view = finder.findRequiredView(source, R.id.ziliao_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.ziliao_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.ziliao_email_item, "field 'emailItem'");
    target.emailItem = finder.castView(view, R.id.ziliao_email_item, "field 'emailItem'");
    view = finder.findRequiredView(source, R.id.ziliao_email, "field 'email'");
    target.email = finder.castView(view, R.id.ziliao_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.ziliao_third_party_item, "field 'thirdPartyItem'");
    target.thirdPartyItem = finder.castView(view, R.id.ziliao_third_party_item, "field 'thirdPartyItem'");
  }

  @Override public void unbind(T target) {
    target.nicknameItem = null;
    target.nickname = null;
    target.passwordItem = null;
    target.phoneItem = null;
    target.phone = null;
    target.emailItem = null;
    target.email = null;
    target.thirdPartyItem = null;
  }
}
