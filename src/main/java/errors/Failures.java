package errors;

/** Throws for a call this platform cannot serve. */
public final class Failures {
    public static void fail() {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
