package com.sytelor.app.soorin.utils;

import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Justifies text by cutting it into lines that fit the view and padding the gaps between words.
 */
public class TextWrapper {
    /**
     * Not used by the methods here.
     */
    static final Paint measurePaint = new Paint();

    // Justifies the text by padding the gaps between words with extra spaces.
    public static void wrapText(TextView textView) {
        Paint textPaint = new Paint();
        textPaint.setColor(textView.getCurrentTextColor());
        textPaint.setTypeface(textView.getTypeface());
        textPaint.setTextSize(textView.getTextSize());
        float width = textView.getWidth();
        float spaceWidth = textPaint.measureText(" ");
        // The lookarounds split before and after each newline and keep it, e.g. "a\nb" becomes
        // "a", "\n", "b".
        String str[] = textView.getText().toString().split("((?<=\n)|(?=\n))");
        // Below 20 px the view is probably not laid out yet, so the text is left as it is.
        if (width < 20) {
            return;
        }


        String wrapedText = "";
        for (int i=0; i < str.length; i++) {
            String s = str[i];
            if (s.length() == 0)
                continue;
            if (s.equals("\n")) {
                wrapedText += s;
                continue;
            }
            s = s.trim();
            if (s.length() == 0)
                continue;
            Object text[] = splitToFit(s, textPaint, spaceWidth, width);
            String line = (String) text[0];
            float remainingWidth = (float) text[1];
            String words[] = line.split(" ");
            // Spare width is turned into extra spaces, e.g. 30 px left at 10 px per space gives 3;
            // the marker from splitToFit means the whole piece fits, so no padding is added.
            int spaces = (int) (remainingWidth != Float.MIN_VALUE ? remainingWidth / spaceWidth : 0);
            for (String word : words) {
                wrapedText += word + " ";
                if (--spaces > 0)
                    wrapedText += " ";
            }
            wrapedText = wrapedText.trim();

            if (str[i].length() > 0) {
                // The fitted line is removed from the trimmed piece and i-- handles the rest of
                // the same piece again, until nothing is left.
                str[i] = s.substring(line.trim().length());
                if (str[i].length() > 0)
                    wrapedText += "\n";
                i--;
            }
        }
        textView.setGravity(Gravity.LEFT);

        textView.setText(wrapedText);

    }

    /**
     * Returns the words that fit, at least the first, and the spare width, or the whole string
     * with Float.MIN_VALUE when it fits in full.
     */
    public static Object[] splitToFit(String s, Paint textPaint, float spaceWidth, float maxWidth) {
        String words[] = s.split("\\s");

        String outputText = "";

        float remainingWidth = maxWidth;

        for (String word : words) {
            float wordWidth = textPaint.measureText(word);
            remainingWidth -= wordWidth;

            // A word that does not fit ends the line, unless it is the first, which takes the line
            // alone; the space width is added back because no space follows the last word.
            if (remainingWidth <= 0 && outputText.length() > 0)
                return new Object[]{outputText, remainingWidth + wordWidth + spaceWidth};
            outputText += word + " ";
            remainingWidth -= spaceWidth;
        }
        if (textPaint.measureText(s) <= maxWidth) {
            return new Object[]{s, Float.MIN_VALUE};
        }
        return new Object[]{outputText, remainingWidth};
    }

}
