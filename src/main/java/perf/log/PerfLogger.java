/*
 * Forwards log messages to the Android log under one fixed tag, but only while the enabled flag is
 * set. getInstance lazily creates a single shared logger with double-checked locking on a volatile
 * field. The constructor in turn fetches or creates one shared LogDelegate under a lock on the
 * delegate class. The format variants build the text with String.format only inside the enabled
 * check, so formatting costs nothing while logging is off.
 */
package perf.log;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    public static volatile PerfLogger instance;
    public final LogDelegate delegate;

    /**
     * Defaults to false, so every logging method does nothing until a caller sets it to true.
     */
    public boolean enabled = false;

    public PerfLogger() {
        LogDelegate logDelegate;
        // Locking on the delegate class means two loggers constructed at the same moment end up
        // sharing one delegate instead of each creating its own.
        synchronized (LogDelegate.class) {
            if (LogDelegate.instance == null) {
                LogDelegate.instance = new LogDelegate();
            }
            logDelegate = LogDelegate.instance;
        }
        this.delegate = logDelegate;
    }

    public static PerfLogger getInstance() {
        // The unlocked check skips synchronization once the logger exists. The second check inside
        // the lock stops a thread that waited on the lock from building a second logger. Because
        // the field is volatile, other threads see the fully constructed object.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (this.enabled) {
            this.delegate.getClass();
            Log.d("FirebasePerformance", str);
        }
    }

    public final void debugFormat(String str, Object... objArr) {
        if (this.enabled) {
            // Locale.ENGLISH keeps the output the same on every device, so "%.2f" with 1.5 gives
            // "1.50" rather than "1,50". A format that does not match its arguments throws from
            // String.format, but only while logging is enabled.
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.d("FirebasePerformance", format);
        }
    }

    public final void errorFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.e("FirebasePerformance", format);
        }
    }

    public final void infoFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.i("FirebasePerformance", format);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            this.delegate.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warnFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.w("FirebasePerformance", format);
        }
    }
}
