/*
 * Reports whether WebView multi-process mode is on, after the parent minimum-SDK check and an
 * enabled check for "MULTI_PROCESS". It then needs REQUIRED_FEATURE and asks the provider
 * factory's statics for the current setting.
 */
package webview.compat;

import app.ui.AdManager;

public final class MultiProcessFeature extends MinSdkFeature {

    public MultiProcessFeature(String webkitFeature, String supportLibFeature, int minSdkVersion) {
        super(webkitFeature, supportLibFeature, minSdkVersion);
    }

    @Override
    public final boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView()) {
            return false;
        }

        if (!AdManager.isFeatureEnabled("MULTI_PROCESS")) {
            return false;
        }

        if (!FeatureSupport.REQUIRED_FEATURE.isSupportedByWebView()) {
            // Here an unsupported prerequisite throws instead of returning false, unlike the two
            // earlier checks.
            throw FeatureSupport.unsupportedOperation();
        }

        return WebViewProviderLoader.FACTORY.getStatics().isMultiProcessEnabled();
    }
}
