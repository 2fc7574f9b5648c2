// Stand-in for Fresco's SimpleDraweeView (served, but Fresco 0.12 can't start on this Android runtime): an ImageView that keeps the image address it is given.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class SimpleDraweeView extends ImageView {
    private Uri imageUri;
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
    }

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only keeps the address, while Fresco would fetch and show the image.
     */
    @Override
    public void setImageURI(Uri uri) {
        imageUri = uri;
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
