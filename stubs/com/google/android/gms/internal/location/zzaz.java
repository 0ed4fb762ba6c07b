// Stand-in for Play services location internals: the location client; H registers a request's listener.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.ArrayList;
import java.util.List;

public final class zzaz implements Api.AnyClient {
    public final Registrations H = new Registrations();

    public static final class Registrations {
        public final List<Object[]> requests = new ArrayList<>();

        public void a(zzba request, ListenerHolder<?> listener, Object callback) {
            requests.add(new Object[] {request, listener, callback});
        }
    }
}
