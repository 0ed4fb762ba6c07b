package webview.compat;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/** The factory used when the WebView has no support-library glue: it offers no features. */
public final class MissingProviderFactory implements WebViewProviderFactory {
    @Override
    public String[] getWebViewFeatures() {
        return new String[0];
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw FeatureSupport.unsupportedOperation();
    }
}
