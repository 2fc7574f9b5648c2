package com.braredex.flight.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

/**
 * Clickable parts of a text.
 */
public final class LinkUtils {

    private LinkUtils() {
    }

    /**
     * A clickable span drawn in the link colour without underline; the tap highlight is cleared.
     */
    public abstract static class HighlightClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor comes from the TextView's link text colour.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Puts span over the first occurrence of part in text; nothing happens when part is missing.
     */
    public static void linkSpan(Spannable text, String part, ClickableSpan span) {
        if (text == null || part == null || part.isEmpty()) {
            return;
        }
        // Only the first occurrence gets the span, and the match is case-sensitive.
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Lets taps on the text view's clickable spans reach them.
     */
    public static void enableLinkClicks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tap from painting a background behind the span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
