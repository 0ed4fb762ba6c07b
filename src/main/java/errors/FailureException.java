package errors;

/** A future's failure that no thrown exception caused; kind tells where it was made. */
public final class FailureException extends Throwable {
    public final int kind;

    public FailureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
