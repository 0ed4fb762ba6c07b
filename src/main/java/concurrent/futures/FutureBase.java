/*
 * A pending future has a null value. A result, NULL for a null result, a Failure or a Cancellation
 * marks it done. get pushes a Waiter onto waiters and parks until complete takes that stack,
 * leaving Waiter.SENTINEL, and unparks each thread. addListener pushes onto listeners until
 * complete takes them, leaving Listener.TOMBSTONE, and runs them in the order added.
 */
package concurrent.futures;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once by set, setException or cancel. Waiting threads park on a stack of
 * waiters; listeners run when the value is set. Fields change only through ATOMIC_HELPER.
 */
public abstract class FutureBase {
    /**
     * When this system property is true, cancel stores a CancellationException as the cause;
     * otherwise the cause is null.
     */
    public static final boolean debug = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final com.google.firebase.b_2 ATOMIC_HELPER;
    /**
     * Marks a null result, since a null value means pending.
     */
    private static final Object NULL = new Object();

    static {
        com.google.firebase.b_2 helper;
        // newUpdater throws when a named field is missing, not volatile or of another type, so
        // these names must match the fields. Any Throwable falls back to SynchronizedAtomicHelper.
        try {
            helper = new UnsafeAtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Listener.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value"));
        } catch (Throwable t) {
            helper = new SynchronizedAtomicHelper();
        }
        ATOMIC_HELPER = helper;
    }

    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;

    public final boolean isDone() {
        return value != null;
    }

    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    public final Object get() throws InterruptedException {
        // A negative timeout waits without limit, so the TimeoutException catch is never reached.
        try {
            return get(-1, TimeUnit.NANOSECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    /** A negative timeout waits without limit. */
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        if (Thread.interrupted()) throw new InterruptedException();
        Object v = value;
        if (v == null) {
            // For get(5, MILLISECONDS) the deadline is now plus 5,000,000 ns; a negative timeout
            // leaves it 0 and unread.
            long deadline = timeout < 0 ? 0 : System.nanoTime() + unit.toNanos(timeout);
            Waiter node = new Waiter();
            Waiter head = waiters;
            // Once the head is SENTINEL, complete has already stored value, so the node is not
            // pushed and the wait loop ends at once.
            while (head != Waiter.SENTINEL) {
                ATOMIC_HELPER.x(node, head);
                if (ATOMIC_HELPER.d(this, head, node)) break;
                head = waiters;
            }
            // value is rechecked after each wake, since park may return without an unpark.
            while ((v = value) == null) {
                if (timeout < 0) {
                    LockSupport.park(this);
                } else {
                    long left = deadline - System.nanoTime();
                    if (left <= 0) {
                        // Clearing thread makes complete skip this node instead of unparking a
                        // thread that has left.
                        node.thread = null;
                        throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                    }
                    LockSupport.parkNanos(this, left);
                }
                if (Thread.interrupted()) {
                    node.thread = null;
                    throw new InterruptedException();
                }
            }
        }
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            // sneakyThrow throws the checked ExecutionException although get does not declare it.
            FutureBase.<RuntimeException>sneakyThrow(new ExecutionException(((Failure) v).cause));
        }
        return v == NULL ? null : v;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void addListener(Runnable runnable, Executor executor) {
        Listener old = listeners;
        // After complete the stack is TOMBSTONE, so a late runnable runs at once. The same happens
        // when complete finishes during the push loop.
        if (old != Listener.TOMBSTONE) {
            Listener added = new Listener(runnable, executor);
            do {
                added.next = old;
                if (ATOMIC_HELPER.b(this, old, added)) return;
                old = listeners;
            } while (old != Listener.TOMBSTONE);
        }
        execute(runnable, executor);
    }

    public boolean set(Object v) {
        // set(null) stores NULL, so the future still reads as done.
        return complete(v == null ? NULL : v);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is only recorded in the Cancellation; no thread is interrupted.
        return complete(new Cancellation(mayInterruptIfRunning,
                debug ? new CancellationException("Future.cancel() was called.") : null));
    }

    private boolean complete(Object v) {
        if (!ATOMIC_HELPER.c(this, null, v)) return false;
        Waiter head;
        // The loop retries with a fresh head, so a waiter pushed meanwhile is woken too.
        do {
            head = waiters;
        } while (!ATOMIC_HELPER.d(this, head, Waiter.SENTINEL));
        for (Waiter w = head; w != null; w = w.next) {
            Thread t = w.thread;
            if (t != null) {
                w.thread = null;
                LockSupport.unpark(t);
            }
        }
        Listener stack;
        do {
            stack = listeners;
        } while (!ATOMIC_HELPER.b(this, stack, Listener.TOMBSTONE));
        // Reversing the newest-first stack runs listeners in the order added: A, B, C are stacked
        // as C, B, A and run as A, B, C.
        Listener reversed = null;
        while (stack != null) {
            Listener next = stack.next;
            stack.next = reversed;
            reversed = stack;
            stack = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            execute(reversed.task, reversed.executor);
        }
        return true;
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            Log.e("FutureBase", "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        Object v = value;
        // A NULL result prints as null; pendingToString adds detail only to the pending state.
        String state = v == null ? "PENDING, info=[" + pendingToString() + "]"
                : v instanceof Cancellation ? "CANCELLED"
                : v instanceof Failure ? "FAILURE, cause=[" + ((Failure) v).cause + "]"
                : "SUCCESS, result=[" + (v == NULL ? null : v) + "]";
        return super.toString() + "[status=" + state + "]";
    }
}
