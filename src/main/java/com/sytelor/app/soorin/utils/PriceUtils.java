package com.sytelor.app.soorin.utils;

/**
 * Price text for the screens: an amount with grouping separators, as NumberFormatter gives it.
 */
public class PriceUtils {

    /**
     * Returns only the number; no currency is added here.
     */
    public static String formatPrice(String amount) {
        return NumberFormatter.formatNumber(amount);
    }
}
