/*
 * Adds the default locale's grouping separators to an integer string, so "1234567" becomes
 * "1,234,567" in English, and returns input that is not an int unchanged.
 */
package com.sytelor.app.soorin.utils;

public class NumberFormatter {

    public static String formatNumber(String value){
        String formatted = value;
        try{
            Integer num = Integer.parseInt(value);
            formatted = String.format("%,d", num);
        }
        catch(Exception e){}
        return formatted;
    }
}
