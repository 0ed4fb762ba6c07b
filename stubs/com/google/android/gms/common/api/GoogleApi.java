// Stand-in for Play services base (common.api, not served here): a client of a Play services API (b = its context attribution tag).
package com.google.android.gms.common.api;

public class GoogleApi<O> {
    public String b;
}
