/*
 * Tests four text helpers on plain views. HtmlImageGetter supplies a placeholder drawable for an
 * HTML image. TextWrapper.wrapText breaks and justifies a TextView's text to the view's laid-out
 * width, and splitToFit yields its first piece. NumberFormatWatcher regroups the digits typed into
 * an EditText. NumberFormatter.formatNumber groups digits by thousands. The wrapping tests measure
 * the result with a Paint set to the view's text size, and then compare it with the original after
 * collapsing whitespace.
 */
package com.sytelor.app.soorin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ir.hadana.sr.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextFormattingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void htmlImageShowsThePlaceholderUntilLoaded() {
        TextView textView = new TextView(context);
        Spanned html = Html.fromHtml("before <img src=\"http://127.0.0.1:1/missing.png\"> after",
                Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(textView, context), null);
        ImageSpan[] images = html.getSpans(0, html.length(), ImageSpan.class);
        assertEquals(1, images.length);
        LevelListDrawable drawable = (LevelListDrawable) images[0].getDrawable();
        // Right after parsing, the image span holds a LevelListDrawable whose current layer is
        // ic_empty.
        assertEquals(R.drawable.ic_empty, shadowOf(drawable.getCurrent()).getCreatedFromResId());
    }

    @Test
    public void wrapTextJustifiesLinesToTheViewWidth() {
        TextView textView = new TextView(context);
        String text = "one two three four five six seven eight nine ten eleven twelve";
        textView.setText(text);
        // A 30-pixel width forces the twelve words onto several lines.
        textView.layout(0, 0, 30, 400);

        TextWrapper.wrapText(textView);

        String[] lines = textView.getText().toString().split("\n");
        assertTrue(lines.length > 1);
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        for (String line : lines) {
            // Every line produced fits within the 30-pixel width when measured at the view's text
            // size.
            assertTrue(line, paint.measureText(line) <= 30);
        }
        // Justification pads lines with extra spaces, which shows as a double space in the first
        // line.
        assertTrue(lines[0].contains("  "));
        // Collapsing whitespace gives back the original text, so wrapText added only spaces and
        // breaks and lost no words.
        assertEquals(text, textView.getText().toString().replaceAll("\\s+", " "));
    }

    @Test
    public void wrapTextKeepsIndentedLinesAndWordsWiderThanTheView() {
        TextView textView = new TextView(context);
        String longWord = "http://127.0.0.1:8765/a/very/long/link/that/never/fits";
        textView.setText("   one two\n" + longWord + " three");
        textView.layout(0, 0, 30, 400);
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        // An empty first line would make wrapText loop on the same piece for ever.
        assertEquals(longWord + " ", TextWrapper.splitToFit(longWord + " three", paint, paint.measureText(" "), 30)[0]);

        TextWrapper.wrapText(textView);

        // The link wider than the view is kept whole, and the words keep their order.
        assertEquals("one two " + longWord + " three", textView.getText().toString().replaceAll("\\s+", " "));
    }

    @Test
    public void narrowViewLeavesTextAsItIs() {
        // This view is never laid out, so its width is 0, and wrapText returns without changing
        // the text.
        TextView textView = new TextView(context);
        textView.setText("one two three");
        TextWrapper.wrapText(textView);
        assertEquals("one two three", textView.getText().toString());
    }

    @Test
    public void priceFieldFormatsPersianDigits() {
        EditText editText = new EditText(context);
        editText.addTextChangedListener(new NumberFormatWatcher(editText));
        editText.setText("۱۲۳۴۵۶");
        assertEquals("123,456", editText.getText().toString());
        // The Persian digits become 123,456 with the cursor at the end, position 7, the length of
        // the formatted text.
        assertEquals(7, editText.getSelectionStart());

        editText.setText("١٢٣٤,٥");
        // The comma typed among the Arabic-Indic digits is dropped, and the five digits 12345 are
        // grouped again as 12,345.
        assertEquals("12,345", editText.getText().toString());

        editText.setText("");
        assertEquals("", editText.getText().toString());
    }

    @Test
    public void formatNumberLeavesTextItCannotParse() {
        // 1234567 is grouped as 1,234,567.
        assertEquals("1,234,567", NumberFormatter.formatNumber("1234567"));
        // An 11-digit value, larger than Integer.MAX_VALUE, comes back ungrouped, as does "12a",
        // which holds a letter.
        assertEquals("99999999999", NumberFormatter.formatNumber("99999999999"));
        assertEquals("12a", NumberFormatter.formatNumber("12a"));
    }
}
