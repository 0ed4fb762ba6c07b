package webview.compat;

import java.util.Arrays;

/**
 * A WebView feature, supported either by the framework or by the installed WebView, which lists
 * supportLibFeature among its features. This base is never supported by the framework.
 */
public class FrameworkFeature {
    public final String webkitFeature;
    public final String supportLibFeature;

    public FrameworkFeature(String webkitFeature, String supportLibFeature) {
        this.webkitFeature = webkitFeature;
        this.supportLibFeature = supportLibFeature;
    }

    public boolean isSupportedByFramework() {
        return false;
    }

    public boolean isSupportedByWebView() {
        return Arrays.asList(WebViewProviderLoader.FACTORY.getWebViewFeatures()).contains(supportLibFeature);
    }

    /** The check a screen asks before using the feature. */
    public final boolean isSupported() {
        return isSupportedByFramework() || isSupportedByWebView();
    }
}
