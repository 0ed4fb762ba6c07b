/*
 * Static pass-throughs to platform WebView and TracingController calls, so callers reach them
 * through one class. Each method forwards its arguments and returns the platform result unchanged,
 * except startTracing.
 */
package webview.compat;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import errors.Failures;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import webviewsupport.TracingOptions;

public abstract class WebViewApi {

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    /**
     * The platform requires this call before any WebView is created in the process; calling it
     * later makes the platform throw.
     */
    public static void setDataDirectorySuffix(String suffix) {
        WebView.setDataDirectorySuffix(suffix);
    }

    public static void startTracing(TracingController tracingController, TracingOptions tracingConfig) {
        // Never starts tracing; always ends by throwing.
        Failures.fail();
        throw null;
    }

    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        return tracingController.stop(outputStream, executor);
    }

    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }
}
