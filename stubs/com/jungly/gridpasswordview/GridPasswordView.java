// Stand-in for GridPasswordView (com.jungly.gridpasswordview, not served): a row of cells that takes digits from the keyboard, shows a dot per digit, and reports each change and a full grid.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }

    private final StringBuilder password = new StringBuilder();
    private final TextView[] cells;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = 6;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Reads a plain attribute named passwordLength, while the library's own length
                // attribute is gpvPasswordLength, so a layout that sets only that one keeps six
                // cells here.
                if ("passwordLength".equals(attrs.getAttributeName(i))) {
                    try {
                        length = Integer.parseInt(attrs.getAttributeValue(i));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        cells = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            cells[i] = cell;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(GridPasswordView.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return password.toString();
    }

    public void setPassword(String text) {
        password.setLength(0);
        for (int i = 0; text != null && i < text.length(); i++) {
            append(text.charAt(i));
        }
        changed();
    }

    public void clearPassword() {
        password.setLength(0);
        changed();
    }

    private boolean append(char c) {
        // Only digits are taken, while the library's grid can also take letters when its password
        // type is set to a text type.
        if (c < '0' || c > '9' || password.length() >= cells.length) {
            return false;
        }
        password.append(c);
        return true;
    }

    private void changed() {
        for (int i = 0; i < cells.length; i++) {
            // Filled cells always show a dot, while the library can also show the characters
            // through its password-visibility toggle.
            cells[i].setText(i < password.length() ? "\u25CF" : "");
        }
        if (listener != null) {
            String psw = password.toString();
            listener.onChanged(psw);
            if (psw.length() == cells.length) {
                listener.onMaxLength(psw);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
                changed();
            }
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (append((char) ('0' + keyCode - KeyEvent.KEYCODE_0))) {
                changed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }
}
