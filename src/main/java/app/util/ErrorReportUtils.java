package app.util;

import android.util.Log;

/**
 * Builds the error text the screens log, "<file> Line:-<line> Error:- <message>", from the top
 * stack frame of a caught exception.
 */
public class ErrorReportUtils {

    /** Appends the frame's file name and the separator, e.g. "A023_MyVideos.java Line:-". */
    public static void appendLocation(StackTraceElement frame, StringBuilder builder, String separator) {
        // A frame without a file name appends "null", as StringBuilder does for a null String.
        builder.append(frame.getFileName()).append(separator);
    }

    /** Finishes what appendLocation began with the line, the separator and the message. */
    public static String buildErrorMessage(StackTraceElement frame, StringBuilder builder, String separator, Throwable error) {
        return builder.append(frame.getLineNumber()).append(separator).append(error.getMessage()).toString();
    }

    /** Logs the finished message followed by the place it was reported from. */
    public static void reportError(StackTraceElement frame, StringBuilder builder, String separator, Throwable error, String place) {
        // place is both the log tag and the suffix. The builder must already hold appendLocation's
        // text, and each call appends to it again.
        Log.d(place, buildErrorMessage(frame, builder, separator, error) + place);
    }
}
