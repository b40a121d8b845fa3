/*
 * Checks that after the test application has started, Typeface.SERIF is backed by the asset font
 * fonts/ir_yekan.ttf.
 */
package com.sytelor.app.soorin.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontsOverrideTest {

    @Test
    public void applicationStartMakesSerifTheAssetFont() {
        assertEquals("fonts/ir_yekan.ttf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());
    }
}
