package com.braredex.flight.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name for the main version's ClearEditText.
 */
public class ClearEditText extends com.braredex.flight.ui.view.ClearEditText {

    /**
     * Only these two constructors exist, so layouts inflate it through the attrs form.
     */
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
