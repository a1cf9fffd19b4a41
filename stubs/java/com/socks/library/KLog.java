// Stand-in for KLog (com.socks.library), a logging library that no registry serves:
// the calls the app makes, written to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, join(msg));
    }

    /**
     * Writes the parts as they are, without the caller's file and line that KLog adds to its
     * output.
     */
    private static String join(Object... msg) {
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            if (text.length() > 0) text.append(' ');
            text.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
        }
        return text.toString();
    }
}
