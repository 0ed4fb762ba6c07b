/*
 * Caller-facing handle that forwards listeners, waits, completion checks and toString to its own
 * CompleterFuture. It holds the CompleterFinalizer only weakly, so the handle never keeps it
 * alive; collecting it is what fails an unfinished future.
 */
package concurrent.futures;

import concurrency.ObservableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFutureHandle implements ObservableFuture {
    public final CompleterFuture completerFuture = new CompleterFuture(this);
    public final WeakReference completerRef;

    public CompleterFutureHandle(CompleterFinalizer completerFinalizer) {
        this.completerRef = new WeakReference(completerFinalizer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.completerFuture.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // A strong local reference taken first keeps the finalizer reachable for the rest of this
        // call.
        CompleterFinalizer completerFinalizer = (CompleterFinalizer) this.completerRef.get();
        boolean cancelled = this.completerFuture.cancel(mayInterruptIfRunning);
        // After a successful cancel, the finalizer's tag and completer are cleared and its future
        // set to null; a failed cancel changes nothing.
        if (cancelled && completerFinalizer != null) {
            completerFinalizer.tag = null;
            completerFinalizer.completer = null;
            completerFinalizer.future.set(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.completerFuture.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled exactly when the stored value is a Cancellation.
        return this.completerFuture.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.completerFuture.isDone();
    }

    @Override
    public final String toString() {
        return this.completerFuture.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.completerFuture.get(timeout, timeUnit);
    }
}
