package app.di;

import javax.inject.Provider;

/** A provider wrapper that caches the first instance returned by its delegate. */
public final class ScopedProvider implements Provider<Object> {
  public static final Object UNINITIALIZED = new Object();

  public static Provider<Object> of(ScopedProviderSource delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    // UNINITIALIZED, not null, marks an empty cache. A delegate that returns null therefore has
    // that null cached and is called only once.
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  // The delegate is cleared once the instance has been created
  public volatile ScopedProviderSource delegate;
  public volatile Object instance;

  @Override
  public Object get() {
    // One volatile read. Once the instance is set, later calls return without taking the lock.
    Object result = instance;

    // A DCL is sufficient because instance is a volatile
    if (result == UNINITIALIZED) {
      // The lock is reentrant, so a delegate that calls get recursively re-enters here instead of
      // deadlocking.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          Object currentInstance = instance;

          // If currentInstance is no longer UNINITIALIZED, the delegate invoked this provider
          // recursively. That is only accepted when both calls produced the same instance.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely "
                    + "due to a circular dependency.");
          }
          instance = result;
          delegate = null;
        }
      }
    }

    return result;
  }
}
