package com.braredex.flight.util;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.Locale;

/**
 * Initials and ordering of Chinese and Latin text. The initial of a Chinese character comes from
 * its GB2312 code: the common (level 1) characters of GB2312 are sorted by pinyin, so the first
 * code of each initial marks where that initial starts.
 */
public final class PinyinUtils {

    /** First GB2312 area/position code (area * 100 + position) of each initial, then the end. */
    private static final int[] INITIAL_STARTS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    /**
     * There is no I, U or V, since no pinyin syllable starts with them, so there is one entry
     * fewer than INITIAL_STARTS. INITIALS[i] covers codes from INITIAL_STARTS[i] up to, but not
     * including, INITIAL_STARTS[i + 1].
     */
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };
    private static final String OTHER = "#";

    private PinyinUtils() {
    }

    /**
     * The upper-case initial of the first character: a Latin letter itself, a digit itself, the
     * pinyin initial of a common Chinese character, "#" for anything else or empty text.
     */
    public static String getInitial(String text) {
        if (text == null || text.isEmpty()) {
            return OTHER;
        }
        char c = text.charAt(0);
        // Only ASCII letters are caught here; full-width or accented letters go through the GB2312
        // lookup.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (c >= '0' && c <= '9') {
            return String.valueOf(c);
        }
        int code = gb2312Code(c);
        // Codes outside the level-1 range give "#", including -1 from gb2312Code and level-2
        // characters.
        if (code < INITIAL_STARTS[0] || code >= INITIAL_STARTS[INITIAL_STARTS.length - 1]) {
            return OTHER;
        }
        // The range check above guarantees a match before i + 1 runs past the end.
        for (int i = 0; i < INITIALS.length; i++) {
            if (code < INITIAL_STARTS[i + 1]) {
                return String.valueOf(INITIALS[i]);
            }
        }
        return OTHER;
    }

    /**
     * Orders two texts, nulls first: texts without Chinese characters by their characters, others
     * by the Chinese collation (pinyin order).
     */
    public static int compareStrings(String first, String second) {
        if (first == null || second == null) {
            // Nulls sort first, and two nulls are equal.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        if (!hasChinese(first) && !hasChinese(second)) {
            // compareTo orders by UTF-16 value, so "B" sorts before "a".
            return first.compareTo(second);
        }
        // One Chinese character on either side is enough to switch both texts to the collator.
        return Collator.getInstance(Locale.CHINESE).compare(first, second);
    }

    private static boolean hasChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            // Only the basic CJK block counts; characters from the extension blocks do not.
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }

    private static int gb2312Code(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            // A character GB2312 cannot encode becomes a one-byte "?", and ASCII is one byte too,
            // so both give -1.
            if (bytes.length < 2) {
                return -1;
            }
            // Each byte minus 160 gives the area and position: bytes 0xB0 0xA1 give 16 * 100 + 1 =
            // 1601.
            return ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
