package concurrent.futures;

/** A future its owner completes directly with set. */
public final class FutureSetter extends FutureBase {
}
