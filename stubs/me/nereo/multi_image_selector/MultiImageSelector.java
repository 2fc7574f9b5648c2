// Stand-in for the Rx fork of MultiImageSelector (me.nereo.multi_image_selector, not served): the real names over the short a_2.
package me.nereo.multi_image_selector;

import android.content.Context;

import java.util.List;

import rx.Observable;

public class MultiImageSelector extends a_2 {

    private MultiImageSelector(Context context) {
        super(context);
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        a(showCamera);
        return this;
    }

    public Observable<List<String>> select(List<String> selected, int max) {
        return a(selected, max);
    }
}
