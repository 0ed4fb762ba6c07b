// Stand-in for Firebase Performance: the remote-config part of its configuration, one shared instance.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
