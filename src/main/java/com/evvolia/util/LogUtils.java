/*
 * Static logging helpers that take a tag and a message; both method bodies are empty, so calls
 * produce no output.
 */
package com.evvolia.util;

public class LogUtils {
    private static boolean DEBUG;
    private static String TAG_PREFIX = "SmartJunctionBox:";
    private static String logPath = "";

    public static void logDebug(String tag, String logMsg) {
    }

    public static void logError(String tag, String logMsg) {
    }
}
