/*
 * Gates Android log output by a numeric level from the config: error is 1, warn 2, info 3, debug 4
 * and verbose 5. Each is written only when its number does not exceed the configured level. The
 * log-prefixed variants also forward every message to the SDK logger, whatever the level.
 */
package com.instabug.apm;

import android.util.Log;

import com.instabug.library.util.InstabugSDKLogger;

public class ApmLogger {

    private static final String TAG = "Instabug - APM";
    private final ApmConfig config;

    public ApmLogger(ApmConfig config) {
        this.config = config;
    }

    public void debug(String msg) {
        if (isLevelEnabled(4))
            Log.d(TAG, msg);
    }

    /**
     * The exception is reduced to its toString, so no stack trace is written. The error line obeys
     * the level gate, while the SDK copy is always sent.
     */
    public void logException(String message, Throwable e) {
        error(message + ". " + e.toString());
        logToSdk(message + ". " + e.toString());
    }

    // Level 0 disables logging; otherwise levels up to the configured one are logged
    boolean isLevelEnabled(int logLevel) {
        int configLevel = config.getLogLevel();
        // With a config level of 3, error, warn and info print, while debug (4) and verbose (5) do
        // not. A config level of 0 prints nothing.
        return !(configLevel == 0) && logLevel <= configLevel;
    }

    public void error(String msg) {
        if (isLevelEnabled(1))
            Log.e(TAG, msg);
    }

    public void info(String msg) {
        if (isLevelEnabled(3))
            Log.i(TAG, msg);
    }

    public void logDebug(String msg) {
        debug(msg);
        logToSdk(msg);
    }

    public void logError(String msg) {
        error(msg);
        logToSdk(msg);
    }

    public void logInfo(String msg) {
        info(msg);
        logToSdk(msg);
    }

    public void logToSdk(String msg) {
        InstabugSDKLogger.p(TAG, msg);
    }

    public void logVerbose(String msg) {
        verbose(msg);
        logToSdk(msg);
    }

    public void logWarn(String msg) {
        warn(msg);
        logToSdk(msg);
    }

    public void verbose(String msg) {
        if (isLevelEnabled(5))
            Log.v(TAG, msg);
    }

    public void warn(String msg) {
        if (isLevelEnabled(2))
            Log.w(TAG, msg);
    }

}
