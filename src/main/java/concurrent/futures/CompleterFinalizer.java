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
                StringBuilder sb = new StringBuilder("The completer object was garbage collected - this future would otherwise never complete. The tag was: ");
                sb.append(this.tag);
                futureBase.setException(new FailureException(sb.toString(), 2));
            }
        }
        if (!this.finished) {
            FutureSetter futureSetter = this.future;
            if (futureSetter != null) {
                futureSetter.set(null);
            }
        }
    }
}
