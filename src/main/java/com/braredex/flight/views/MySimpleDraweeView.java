/*
 * Fresco SimpleDraweeView whose URL setter rewrites addresses containing one image host into a
 * request for a sized image. Each constructor only records the context, which is later used to
 * read the screen size. The Uri overload forwards to the String overload, which picks the size
 * from layout params or falls back to the screen size.
 */
package com.braredex.flight.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.flight.utils.DeviceUtil;

public class MySimpleDraweeView extends SimpleDraweeView {

	private Context mContext;
	public MySimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
		super(context, hierarchy);
		mContext = context;
	}

	public MySimpleDraweeView(Context context) {
		super(context);
		mContext = context;
	}

	public MySimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MySimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	@Override
	public void setImageURI(Uri url) {
		// A null Uri is passed on as a null String, which the String overload treats as empty.
		setImageURI(url == null ? null : url.toString());
	}

	/**
	 * A null or empty url is not rewritten; the parent receives a Uri parsed from an empty string.
	 */
	public void setImageURI(String url) {
		if (TextUtils.isEmpty(url)) {
			super.setImageURI(Uri.parse(""));
		} else if (url.contains("images.example")) {
			StringBuffer sbf = new StringBuffer();
			int[] screensize = DeviceUtil.getScreensize(mContext);
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// Without layout params both sizes come from the screen and the suffix begins with 0e
			// instead of 1e.
			if (layoutParams != null) {
				sbf.append(url);
				sbf.append("@");
				// Non-positive widths, including MATCH_PARENT (-1) and WRAP_CONTENT (-2), fall
				// back to the screen width; height is handled the same way.
				if (layoutParams.width > 0) {
					sbf.append(layoutParams.width + "w_");
				} else {
					sbf.append(screensize[0] + "w_");
				}

				if (layoutParams.height > 0) {
					sbf.append(layoutParams.height + "h_");
				} else {
					sbf.append(screensize[1] + "h_");
				}
				sbf.append("1e_1l_70Q.src");
				super.setImageURI(Uri.parse(sbf.toString()));
			} else {
				sbf.append(url);
				sbf.append("@");
				sbf.append(screensize[0] + "w_");
				sbf.append(screensize[1] + "h_");
				sbf.append("0e_1l_70Q.src");
				super.setImageURI(Uri.parse(sbf.toString()));
			}
		} else {
            // URLs on any other host are passed to the parent unchanged.
            super.setImageURI(Uri.parse(url));
        }
	}
}
