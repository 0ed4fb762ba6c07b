package webview.compat;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/** What the installed WebView offers to the support library. */
public interface WebViewProviderFactory {
    String[] getWebViewFeatures();

    StaticsBoundaryInterface getStatics();
}
