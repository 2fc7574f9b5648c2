/*
 * FrameLayout that overlays one of three full-size state views on its content: loading, network
 * error or no content. Each show method inflates its view on first use and reuses it afterwards,
 * adds it if it is not already a child, and removes the other two; hideAll removes all three.
 * showLoadingView starts the loading animation and every other public method stops it through
 * stopAnim.
 */
package com.braredex.flight.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.flight.R;

public class ZZFrameLayout extends FrameLayout {

	/**
	 * Inflated lazily and kept after removal so later calls reuse the same view.
	 */
	public View mLoadingView;

	public View mErrorMsgView;

	public View mBlankView;

	public ImageView anim;

	/**
	 * Assigned on each showLoadingView; stopAnim checks for null so it works before loading was
	 * ever shown.
	 */
	public AnimationDrawable animDrawable;

	/**
	 * Only the AttributeSet constructor exists, so this layout is built with attributes, as layout
	 * inflation supplies.
	 */
	public ZZFrameLayout(Context context, AttributeSet atts) {
		super(context, atts);
	}

	/**
	 * 显示加载进度
	 */
	public void showLoadingView() {
		if (mLoadingView == null) {
			// attachToRoot is false so the view is added below with its own centred full-size
			// params.
			mLoadingView = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_loading, this, false);
		}

		if (mLoadingView != null) {
			anim = (ImageView) mLoadingView.findViewById(R.id.loading_anim);
			animDrawable = (AnimationDrawable) anim.getBackground();
			// Posted so start runs later, after addView below has put the view in this layout.
			anim.post(new Runnable() {
				public void run() {
					animDrawable.start();
				}
			});
		}

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(0, 0, 0, 0);
		// Adding a view that already has a parent throws, so repeat calls skip addView.
		if (indexOfChild(mLoadingView) < 0) {
			this.addView(mLoadingView, lp);
		}
		if (mErrorMsgView != null && mErrorMsgView.getParent() != null) {
			this.removeView(mErrorMsgView);
		}

		if (mBlankView != null && mBlankView.getParent() != null) {
			this.removeView(mBlankView);
		}
	}

	/**
	 * 断网时显示错误信息
	 */
	public void showNetErrorView() {
		stopAnim();
		if (mErrorMsgView == null) {
			mErrorMsgView = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_net_error, this, false);
		}

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(0, 0, 0, 0);
		if (indexOfChild(mErrorMsgView) < 0) {
			this.addView(mErrorMsgView, lp);
		}

		if (mLoadingView != null && mLoadingView.getParent() != null) {
			this.removeView(mLoadingView);
		}

		if (mBlankView != null && mBlankView.getParent() != null) {
			this.removeView(mBlankView);
		}
	}

	/**
	 * 显示，没有内容的界面
	 */
	public void showNoContentView(String mString) {
		stopAnim();
		if (mBlankView == null) {
			mBlankView = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.view_no_data, this, false);
			TextView des = (TextView) mBlankView.findViewById(R.id.des);
			// The text is set only when the blank view is first inflated, so a later call with a
			// different string keeps the first message.
			if (!TextUtils.isEmpty(mString)) {
				des.setText(mString);
			} else {
				// A null or empty string falls back to the default no-content text resource.
				des.setText(getResources().getString(R.string.view_no_hous_txt));
			}
		}

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(0, 0, 0, 0);
		if (indexOfChild(mBlankView) < 0) {
			this.addView(mBlankView, lp);
		}

		if (mLoadingView != null && mLoadingView.getParent() != null) {
			this.removeView(mLoadingView);
		}

		if (mErrorMsgView != null && mErrorMsgView.getParent() != null) {
			this.removeView(mErrorMsgView);
		}
	}

	/**
	 * 隐藏所有
	 */
	public void hideAll() {
		stopAnim();
		if (mLoadingView != null && mLoadingView.getParent() != null) {
			this.removeView(mLoadingView);
		}

		if (mErrorMsgView != null && mErrorMsgView.getParent() != null) {
			this.removeView(mErrorMsgView);
		}

		if (mBlankView != null && mBlankView.getParent() != null) {
			this.removeView(mBlankView);
		}
	}

	/**
	 * Stops the frames only; the loading view stays attached until another method removes it.
	 */
	public void stopAnim() {
		if (animDrawable != null) {
			animDrawable.stop();
		}
	}
}
