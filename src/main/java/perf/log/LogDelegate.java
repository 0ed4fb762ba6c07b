package perf.log;

/** The one object PerfLogger instances share for writing to logcat. */
public final class LogDelegate {
    public static LogDelegate instance;
}
