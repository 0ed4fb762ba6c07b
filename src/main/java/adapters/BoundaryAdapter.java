/*
 * Adapts a WebView provider factory boundary object to the WebViewProviderFactory interface,
 * forwarding feature and statics queries to it.
 */
package adapters;

import helpers.BundleBuilder;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import webview.compat.WebViewProviderFactory;

/** Hands the support library's calls on to the WebView's own provider factory. */
public final class BoundaryAdapter implements WebViewProviderFactory {
    public final int kind;
    public final WebViewProviderFactoryBoundaryInterface boundary;

    public BoundaryAdapter(int kind, WebViewProviderFactoryBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public String[] getWebViewFeatures() {
        return boundary.getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The boundary's statics object goes with the StaticsBoundaryInterface class to
        // BundleBuilder.createProxy, and its result is returned as that interface.
        return BundleBuilder.createProxy(StaticsBoundaryInterface.class, boundary.getStatics());
    }
}
