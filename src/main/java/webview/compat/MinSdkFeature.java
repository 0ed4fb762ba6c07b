/*
 * Makes a WebView feature count as supported on devices at or above minSdkVersion; below that
 * level, isSupported falls back to the WebView's feature list.
 */
package webview.compat;

import android.os.Build;

/** A feature the framework supports from minSdkVersion on. */
public class MinSdkFeature extends FrameworkFeature {
    public final int minSdkVersion;

    public MinSdkFeature(String webkitFeature, String supportLibFeature, int minSdkVersion) {
        super(webkitFeature, supportLibFeature);
        this.minSdkVersion = minSdkVersion;
    }

    @Override
    public boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= minSdkVersion;
    }
}
