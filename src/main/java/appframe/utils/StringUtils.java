package appframe.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringUtils {

    /**
     * Cuts text to what fits in maxLines lines of maxWidth pixels, measured with the TextView's
     * paint, leaving reserve pixels free at the end of the last line, and ends it with "...".
     * Text that fits is returned whole.
     */
    public static String getShowMoreSubString(TextView tv, String text, float maxWidth, int maxLines, float reserve) {
        Paint paint = tv.getPaint();
        int start = 0;
        for (int line = 1; line <= maxLines && start < text.length(); line++) {
            float width = line == maxLines ? maxWidth - reserve : maxWidth;
            int count = paint.breakText(text, start, text.length(), true, width, null);
            if (line < maxLines && start + count >= text.length()) {
                return text;
            }
            start += count;
        }
        return start >= text.length() ? text : text.substring(0, start) + "...";
    }

    /**
     * The text with its characters [start, end) drawn in color.
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Keeps the first keepHead and last keepTail characters and masks the rest with '*'. A value
     * too short to mask comes back as it is.
     */
    public static String hideMiddleString(String s, int keepHead, int keepTail) {
        if (s == null || s.length() <= keepHead + keepTail) {
            return s;
        }
        StringBuilder masked = new StringBuilder(s.substring(0, keepHead));
        for (int i = keepHead; i < s.length() - keepTail; i++) {
            masked.append('*');
        }
        return masked.append(s.substring(s.length() - keepTail)).toString();
    }
}
