package concurrent.futures;

public final class Waiter {
    /**
     * SENTINEL is built without a thread and never touches ATOMIC_HELPER.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    /**
     * Records the calling thread, so a waiter must be created on the thread that will wait.
     */
    public Waiter() {
        FutureBase.ATOMIC_HELPER.y(this, Thread.currentThread());
    }

    // Creates a waiter without registering the current thread.
    public Waiter(int marker) {
    }
}
