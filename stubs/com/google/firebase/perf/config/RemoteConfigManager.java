// Stand-in for Firebase Performance's RemoteConfigManager: one manager for the process; no remote values, so perf keeps its defaults.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
