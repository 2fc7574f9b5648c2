/*
 * Binds the three views of a search-result row (flag icon, text and country name) onto a
 * JiPiaoCitySelectActivity.ViewHolder, and sets them back to null on unbind; the holder's
 * constructor starts this through ButterKnife.bind.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoCitySelectActivity$ViewHolder$$ViewBinder<T extends JiPiaoCitySelectActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
		target.flag = finder.castView(view, R.id.flag, "field 'flag'");
		view = finder.findRequiredView(source, R.id.text, "field 'text'");
		target.text = finder.castView(view, R.id.text, "field 'text'");
		view = finder.findRequiredView(source, R.id.countrynameZh, "field 'countrynameZh'");
		target.countrynameZh = finder.castView(view, R.id.countrynameZh, "field 'countrynameZh'");
	}

	@Override
	public void unbind(final T target) {
		// This clears the same three fields that bind fills.
		target.flag = null;
		target.text = null;
		target.countrynameZh = null;
	}
}
