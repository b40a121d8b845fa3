package com.sytelor.app.soorin.utils;

/**
 * Turns typed number text into plain ASCII digits: Persian and Arabic-Indic digits become 0-9,
 * and grouping separators and spaces are dropped, e.g. "۱۲,۳۴۵" becomes "12345".
 */
public class InputNormalizer {

    /**
     * Input must not be null.
     */
    public static String normalize(String input) {
        StringBuilder digits = new StringBuilder();
        for (char c : input.toCharArray()) {
            // The offset from each zero digit gives the ASCII digit: U+06F3 or U+0663 becomes '3'.
            if (c >= '\u06F0' && c <= '\u06F9') {
                digits.append((char) ('0' + (c - '\u06F0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                digits.append((char) ('0' + (c - '\u0660')));
            } else if (c != ',' && c != '\u066C' && c != '\u060C' && !Character.isWhitespace(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
