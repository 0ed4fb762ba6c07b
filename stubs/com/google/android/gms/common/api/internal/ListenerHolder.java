// Stand-in for Play services base (common.api, not served here): holds a listener for a registration.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder<L> {
    private final L listener;

    public ListenerHolder(L listener) { this.listener = listener; }
}
