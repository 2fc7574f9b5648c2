// Stand-in for Fresco's GenericDraweeHierarchy (see SimpleDraweeView): the placeholder shows until an image would arrive.
package com.facebook.drawee.generic;

import android.widget.ImageView;

public class GenericDraweeHierarchy {
    private final ImageView view;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    /**
     * Sets the view's own image, not a placeholder layer as in Fresco.
     */
    public void setPlaceholderImage(int resourceId) {
        view.setImageResource(resourceId);
    }
}
