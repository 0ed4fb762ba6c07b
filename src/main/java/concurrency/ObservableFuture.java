package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it is done. */
public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
