/*
 * Decides whether algorithmic WebView darkening is available. The framework path needs API 33. The
 * WebView path requires the parent check and, below API 29, also needs the installed WebView
 * package's major version to be at least 105.
 */
package webview.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webviewsupport.WebViewSupport;

public final class AlgorithmicDarkeningFeature extends FrameworkFeature {
    public final Pattern VERSION_PATTERN = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView()) {
            return false;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 on, passing the parent check is enough.
        if (sdkInt < Build.VERSION_CODES.Q) {
            PackageInfo packageInfo;


            // API 26 and above read the package directly; older releases fall back to a reflective
            // load that can fail.
            if (sdkInt >= Build.VERSION_CODES.O) {
                packageInfo = WebViewPackageApi.currentWebViewPackage();
            } else {
                try {
                    packageInfo = WebViewSupport.loadPackageInfo();
                } catch (ClassNotFoundException |
                         IllegalAccessException |
                         InvocationTargetException |
                         NoSuchMethodException ignored) {
                    // Any reflective failure counts as no package, which leads to false below.
                    packageInfo = null;
                }
            }


            // Without package info the version can't be checked, so the feature is treated as
            // unsupported.
            if (packageInfo == null) {
                return false;
            }

            // The leading number of the version name is the major version.
            Matcher matcher = VERSION_PATTERN.matcher(packageInfo.versionName);

            // \A anchors the digits to the start; for example a versionName starting "105." yields
            // 105 and passes, "99." fails, and one starting with a letter finds nothing and
            // returns false.
            return matcher.find()
                    && Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105;
        }

        return true;
    }
}
