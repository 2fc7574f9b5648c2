// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library, not served), with the short name a(...) the code calls for updateForRecyclerView: a text view that shows its text cut to a few lines and opens or closes on a tap.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private static final int SHRINK_LINES = 3;

    private int state = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(state == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK);
            }
        });
        setState(STATE_SHRINK);
    }

    public void a(CharSequence text, int futureTextViewWidth, int expandState) {
        setText(text);
        setState(expandState);
    }

    public int getExpandState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_EXPAND) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(SHRINK_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
