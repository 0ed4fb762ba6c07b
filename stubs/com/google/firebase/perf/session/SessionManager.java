// Stand-in for Firebase Performance's SessionManager: one manager for the process, kept locally.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
