package webviewsupport;

/** Options for starting WebView tracing. */
public final class TracingOptions {
}
