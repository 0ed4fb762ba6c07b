/*
 * Fetches the loaded WebView package by reflection on the framework's WebViewFactory class.
 */
package webviewsupport;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/** Reads the WebView package that the framework loaded. */
public final class WebViewSupport {
    public static int initFlag;

    public static PackageInfo loadPackageInfo() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The method is static, so it is invoked on null; a missing class or method throws.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
