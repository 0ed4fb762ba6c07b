/*
 * Marks Provider<Object> delegates that ScopedProvider.of accepts for caching.
 */
package app.di;

import javax.inject.Provider;

public interface ScopedProviderSource extends Provider<Object> {}
