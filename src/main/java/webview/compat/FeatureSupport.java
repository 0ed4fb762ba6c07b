package webview.compat;

/** The WebView-side feature that the multi-process query needs, and the error when it is absent. */
public final class FeatureSupport {
    public static final FrameworkFeature REQUIRED_FEATURE = new FrameworkFeature("MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
