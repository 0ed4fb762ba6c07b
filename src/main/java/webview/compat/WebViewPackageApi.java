package webview.compat;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

/** The WebView package in use, from API 26. */
public final class WebViewPackageApi {
    public static PackageInfo currentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
