/*
 * TextView whose XML attributes can name a font asset, which is loaded and applied when the view
 * is inflated. The one-argument constructor skips this step.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewPlus extends AppCompatTextView {

	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCustomFont(context, attrs);
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyCustomFont(context, attrs);
	}

	private void applyCustomFont(Context context, AttributeSet attrs) {
		TypedArray attributeArray = context.obtainStyledAttributes(
				attrs,
				ir.hadana.sr.android.R.styleable.TextViewPlus);
		// Index 0 is the first attribute of the TextViewPlus styleable, and getString returns null
		// when the attribute is not set.
		String fontName = attributeArray.getString(0);
		setCustomFont(context, fontName);
		attributeArray.recycle();
	}

	public boolean setCustomFont(Context ctx, String asset) {
		Typeface typeface = null;
		try {
			// Any failure to load the asset is logged and leaves the current typeface, and the
			// result tells whether the font was set.
			typeface = Typeface.createFromAsset(ctx.getAssets(), asset );
		} catch (Exception e) {
			Log.e("TextView", "Could not get typeface: " + e.getMessage());
			return false;
		}

		setTypeface(typeface);
		return true;
	}
}
