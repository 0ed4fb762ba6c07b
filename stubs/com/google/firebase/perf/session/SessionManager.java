// Stand-in for Firebase Performance: its session manager, one shared instance.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {}

    public static SessionManager getInstance() {
        return instance;
    }
}
