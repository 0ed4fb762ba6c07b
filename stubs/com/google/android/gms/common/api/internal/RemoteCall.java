// Stand-in for Play services base (common.api, not served here): a call made on an API's client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, R> {
    void accept(A client, TaskCompletionSource<R> source);
}
