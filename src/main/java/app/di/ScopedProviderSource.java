package app.di;

/**
 * Delegate type accepted by ScopedProvider.of, which caches the delegate's first result.
 */
public interface ScopedProviderSource extends d5.a_2 {}
