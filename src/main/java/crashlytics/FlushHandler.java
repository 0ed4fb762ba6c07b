package crashlytics;

/** What a FlushTask flushes. */
public interface FlushHandler {
    void flush();
}
