/*
 * Compare-and-set for a FutureBase's listeners, value and waiters fields, done under the future's
 * monitor, plus plain writes of a Waiter's next and thread fields.
 */
package concurrent.futures;

public final class SynchronizedAtomicHelper extends com.google.firebase.b_2 {
    @Override
    public final boolean b(FutureBase futureBase, Listener listener, Listener listener2) {
        // Holding the lock makes check and write one step; false means the field no longer holds
        // the expected object, compared by identity.
        synchronized (futureBase) {
            if (futureBase.listeners != listener) {
                return false;
            }
            futureBase.listeners = listener2;
            return true;
        }
    }

    @Override
    public final boolean c(FutureBase futureBase, Object obj, Object obj2) {
        synchronized (futureBase) {
            if (futureBase.value != obj) {
                return false;
            }
            futureBase.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean d(FutureBase futureBase, Waiter waiter, Waiter waiter2) {
        synchronized (futureBase) {
            if (futureBase.waiters != waiter) {
                return false;
            }
            futureBase.waiters = waiter2;
            return true;
        }
    }

    @Override
    public final void x(Waiter waiter, Waiter waiter2) {
        // Waiter.next is volatile, so this store is visible to other threads.
        waiter.next = waiter2;
    }

    @Override
    public final void y(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
