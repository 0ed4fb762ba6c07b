// Stand-in for Firebase's shortened helper class b_2: the futures' atomic-helper base, URL parsing and the Java class of a class reference.
package com.google.firebase;

import concurrent.futures.FutureBase;
import concurrent.futures.Listener;
import concurrent.futures.Waiter;
import http.UrlSpec;

public abstract class b_2 {
    /** Compare-and-set of the future's listeners. */
    public abstract boolean b(FutureBase future, Listener expect, Listener update);

    /** Compare-and-set of the future's value. */
    public abstract boolean c(FutureBase future, Object expect, Object update);

    /** Compare-and-set of the future's waiters. */
    public abstract boolean d(FutureBase future, Waiter expect, Waiter update);

    /** Sets the waiter's next node. */
    public abstract void x(Waiter waiter, Waiter next);

    /** Sets the waiter's thread. */
    public abstract void y(Waiter waiter, Thread thread);

    /** Parses an http or https URL; throws IllegalArgumentException when it is not one. */
    public static UrlSpec m(String url) {
        return new UrlSpec(okhttp3.HttpUrl.get(url));
    }

    /** The Java class behind a class reference. */
    public static Class<?> o(kotlin.jvm.internal.ClassReference reference) {
        return reference.getJClass();
    }
}
