package com.caltelio.repository;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours the search words in a search result text.
 */
public class TextHighLight {

    private static final int HIGHLIGHT = Color.parseColor("#3598FA");

    /**
     * The text with every occurrence of each keyword (ignoring case) in the highlight colour.
     * A null text gives "".
     */
    public static SpannableString matcherSearchContent(String text, String[] keywords) {
        String content = text == null ? "" : text;
        SpannableString span = new SpannableString(content);
        if (keywords == null) {
            return span;
        }
        String lower = content.toLowerCase(Locale.getDefault());
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase(Locale.getDefault());
            int start = lower.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lower.indexOf(key, start + key.length());
            }
        }
        return span;
    }
}
