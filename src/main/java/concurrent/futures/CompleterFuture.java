/*
 * Future owned by a CompleterFutureHandle; while pending, its description shows the completer's
 * tag, read through the handle's weak reference.
 */
package concurrent.futures;

public final class CompleterFuture extends FutureBase {
    public final CompleterFutureHandle owner;

    public CompleterFuture(CompleterFutureHandle completerFutureHandle) {
        this.owner = completerFutureHandle;
    }

    @Override
    public final String pendingToString() {
        CompleterFinalizer completerFinalizer = (CompleterFinalizer) this.owner.completerRef.get();
        // Cleared reference: the finalizer was collected and fails this future.
        if (completerFinalizer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completerFinalizer.tag + "]";
    }
}
