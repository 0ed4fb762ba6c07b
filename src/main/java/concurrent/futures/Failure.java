/*
 * Holds the Throwable a future failed with; the constructor throws NullPointerException at once
 * when cause is null.
 */
package concurrent.futures;

import errors.FailureException;

public final class Failure {
    public final Throwable cause;

    static {
        new Failure(new FailureException("Failure occurred while trying to finish a future.", 1));
    }

    public Failure(Throwable cause) {
        // Null check.
        cause.getClass();
        this.cause = cause;
    }
}
