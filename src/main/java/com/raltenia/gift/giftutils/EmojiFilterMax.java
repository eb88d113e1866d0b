package com.raltenia.gift.giftutils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji from typed or pasted text and keeps the field at most max
 * characters long.
 */
public class EmojiFilterMax implements InputFilter {

    private final int max;

    public EmojiFilterMax(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                changed = true;
            } else {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        int room = max - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (room < kept.length()) {
            // Do not cut a surrogate pair in half.
            if (Character.isHighSurrogate(kept.charAt(room - 1))) {
                room--;
            }
            return kept.subSequence(0, room);
        }
        // null keeps the source as typed (spans included) when nothing was dropped.
        return changed ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF    // emoticons, pictographs, flags
                || codePoint >= 0x2600 && codePoint <= 0x27BF  // misc symbols, dingbats
                || codePoint >= 0x2300 && codePoint <= 0x23FF  // misc technical (watch, hourglass)
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF  // arrows, stars
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F  // variation selectors
                || codePoint == 0x200D                         // zero width joiner
                || codePoint == 0x20E3;                        // keycap
    }
}
