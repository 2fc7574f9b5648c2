/*
 * Extends EditText with a clear icon that sits in the right compound drawable slot, shows only
 * while the field has focus and holds text, and empties the field when tapped. init picks the icon
 * from the layout's right drawable, or a resource if there is none, sizes and hides it, then
 * registers the view as its own focus and text listener. Focus changes and edits then drive
 * setClearIconVisible, and onTouchEvent handles the tap.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welrofen.network.R;

public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    private Drawable clearIcon;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int arg3) {
        super(context, attributeSet, arg3);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables array is the right drawable; the order is left, top,
        // right, bottom.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_close);
        }
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so the
        // icon must be sized here before it can show.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // A view keeps only one focus listener, so setting another one elsewhere would stop focus
        // from updating the icon.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
    }

    public void onFocusChange(View view, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
        if (focused) {
            setClearIconVisible(charSequence.length() > 0);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean flag;
        // A tap counts only on release and only inside the drawable's column. For example, width
        // 500, total right padding 80 and plain right padding 20 accept x strictly between 420 and
        // 480. A tap there clears the text and consumes the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP &&
                getCompoundDrawables()[2] != null &&
                motionEvent.getX() > ((float) (getWidth() - getTotalPaddingRight())) &&
                motionEvent.getX() < ((float) (getWidth() - getPaddingRight()))) {
            setText("");
            flag = true;
        } else {
            flag = super.onTouchEvent(motionEvent);
        }
        return flag;
    }

    protected void setClearIconVisible(boolean flag) {
        Drawable drawable;
        if (flag) {
            drawable = clearIcon;
        } else {
            drawable = null;
        }
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }

}
