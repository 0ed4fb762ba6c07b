/*
 * Supplies one of three performance-monitoring singletons chosen by kind, or a new DefaultInstance
 * for any other kind. Kinds 0 to 2 fetch the library's getInstance result and fail through
 * NullChecks if it is null.
 */
package app.providers;

import app.viewmodel.DefaultInstance;

import androidx.work.impl.constraints.trackers.h_2;

import checks.NullChecks;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import perf.PerfConfigResolver;

import provider.InstanceProvider;

public final class SingletonProvider implements InstanceProvider {

    public final int kind;

    /**
     * Fixes kind at 3, so get on this instance always builds a new DefaultInstance.
     */
    public SingletonProvider() {
        this.kind = 3;
    }

    public SingletonProvider(h_2 acComponentBuilder, int kind) {
        this.kind = kind;

    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                PerfConfigResolver instance = PerfConfigResolver.getInstance();
                NullChecks.checkNotNull(instance);
                return instance;
            }
            case 1: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                NullChecks.checkNotNull(instance);
                return instance;
            }
            case 2: {
                SessionManager instance = SessionManager.getInstance();
                NullChecks.checkNotNull(instance);
                return instance;
            }
            default: {
                // Unlike the singleton branches, each call here returns a different object.
                return new DefaultInstance();
            }

        }
    }
}
