// Stand-in for AutoLinkTextView (com.github.armcha:AutoLinkTextView, not served), in the package the code uses: marks the text that matches each added mode as a coloured link and reports a tapped link with its mode.
package autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {

    private final List<AutoLinkMode> modes = new ArrayList<>();
    private final Map<AutoLinkMode, Integer> colors = new EnumMap<>(AutoLinkMode.class);
    private String customRegex;
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        this.modes.clear();
        this.modes.addAll(Arrays.asList(modes));
    }

    public void setCustomRegex(String regex) {
        customRegex = regex;
    }

    public void setUrlModeColor(int color) {
        colors.put(AutoLinkMode.MODE_URL, color);
    }

    public void setCustomModeColor(int color) {
        colors.put(AutoLinkMode.MODE_CUSTOM, color);
    }

    public void setPhoneModeColor(int color) {
        colors.put(AutoLinkMode.MODE_PHONE, color);
    }

    public void setEmailModeColor(int color) {
        colors.put(AutoLinkMode.MODE_EMAIL, color);
    }

    public void setMentionModeColor(int color) {
        colors.put(AutoLinkMode.MODE_MENTION, color);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        boolean[] taken = new boolean[spannable.length()];
        for (final AutoLinkMode mode : modes) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) {
                continue;
            }
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (end == start || overlaps(taken, start, end)) {
                    continue;
                }
                Arrays.fill(taken, start, end, true);
                final String matched = matcher.group();
                final Integer color = colors.get(mode);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onAutoLinkTextClick(mode, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color == null ? Color.BLUE : color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }

    private static boolean overlaps(boolean[] taken, int start, int end) {
        for (int i = start; i < end; i++) {
            if (taken[i]) {
                return true;
            }
        }
        return false;
    }

    private Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_CUSTOM:
                return customRegex == null || customRegex.isEmpty() ? null : Pattern.compile(customRegex);
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            case MODE_MENTION:
                return Pattern.compile("@\\w+");
            default:
                return null;
        }
    }
}
