/*
 * When garbage collected, fails a still-pending completer future with a FailureException carrying
 * the tag, so its waiters are not left blocked. Then, unless finished is set, it completes the
 * separate FutureSetter with null.
 */
package concurrent.futures;

import errors.FailureException;

public final class CompleterFinalizer {
    public Object tag;
    public CompleterFutureHandle completer;
    public FutureSetter future;
    public boolean finished;

    @Override
    public final void finalize() {
        CompleterFutureHandle completerFutureHandle = this.completer;
        if (completerFutureHandle != null) {
            FutureBase futureBase = completerFutureHandle.completerFuture;
            if (!futureBase.isDone()) {
                futureBase.setException(new FailureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
            }
        }
        // Both steps run independently; a null completer skips only the first.
        if (!this.finished) {
            FutureSetter futureSetter = this.future;
            if (futureSetter != null) {
                futureSetter.set(null);
            }
        }
    }
}
