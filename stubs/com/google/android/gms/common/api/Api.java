// Stand-in for Play services base (common.api, not served here): an API and its client type.
package com.google.android.gms.common.api;

public final class Api {
    public interface AnyClient {}
}
