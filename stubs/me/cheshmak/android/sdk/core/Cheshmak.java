// Stand-in for the Cheshmak analytics SDK, which no registry here serves: it keeps the tracker
// key it is given and sends nothing.
package me.cheshmak.android.sdk.core;

import android.content.Context;

public class Cheshmak {
    private static String trackerKey;

    public static void with(Context ctx) {
    }

    public static void initTracker(String key) {
        trackerKey = key;
    }
}
