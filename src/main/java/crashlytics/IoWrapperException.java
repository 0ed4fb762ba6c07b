/*
 * Unchecked exception that carries an IOException as its cause, also kept in two public fields.
 */
package crashlytics;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public final IOException original;
    public IOException cause;

    public IoWrapperException(IOException original) {
        super(original);
        this.original = original;
        this.cause = original;
    }
}
