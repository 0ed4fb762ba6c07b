package helpers;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class BundleBuilder extends bundles.BundleBuilder {
    /** A proxy of the support library's interface cls that hands each call on to handler. */
    public static <T> T createProxy(Class<T> cls, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(cls, handler);
    }
}
