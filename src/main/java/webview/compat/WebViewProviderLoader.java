/*
 * Builds the shared WebView provider factory once, when the class is first initialised. A
 * ClassNotFoundException while getting the invocation handler selects MissingProviderFactory. Any
 * other reflective failure becomes a RuntimeException, which surfaces from static initialisation
 * as an ExceptionInInitializerError.
 */
package webview.compat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import adapters.BoundaryAdapter;

import helpers.BundleBuilder;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory FACTORY;

    static {
        WebViewProviderFactory factory;
        // The labelled block lets the fallback branch skip the proxy construction and still reach
        // the single assignment to FACTORY.
        load: {
            InvocationHandler handler;
            try {
                handler = android.support.v4.media.session.f_2.m();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException e) {
                // A missing glue class selects the fallback factory.
                factory = new MissingProviderFactory();
                break load;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            // A dynamic proxy exposes the handler through the boundary interface, and the adapter
            // wraps that proxy as the factory.
            factory = new BoundaryAdapter(11, (WebViewProviderFactoryBoundaryInterface) BundleBuilder.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        FACTORY = factory;
    }
}
