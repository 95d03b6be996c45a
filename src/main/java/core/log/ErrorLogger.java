package core.log;

import android.util.Log;

/**
 * Logs an exception that the caller has caught and goes on from.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable e) {
        // Logs at error level with the stack trace and does not rethrow.
        Log.e(TAG, "caught", e);
    }
}
