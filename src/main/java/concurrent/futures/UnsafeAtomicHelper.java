/*
 * Lock-free version of the same FutureBase compare-and-set and Waiter writes, using one
 * AtomicReferenceFieldUpdater per field, each supplied by the constructor's caller. Each
 * compare-and-set method returns true once its swap succeeds, and false only after seeing the
 * field hold some other object.
 */
package concurrent.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UnsafeAtomicHelper extends com.google.firebase.b_2 {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public UnsafeAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean b(FutureBase futureBase, Listener listener, Listener listener2) {
        // A failed compareAndSet is retried while the field still holds listener; false is
        // returned only once another object is found there.
        do {
            if (this.listenersUpdater.compareAndSet(futureBase, listener, listener2)) {
                return true;
            }
        } while (this.listenersUpdater.get(futureBase) == listener);
        return false;
    }

    @Override
    public final boolean c(FutureBase futureBase, Object obj, Object obj2) {
        do {
            if (this.valueUpdater.compareAndSet(futureBase, obj, obj2)) {
                return true;
            }
        } while (this.valueUpdater.get(futureBase) == obj);
        return false;
    }

    @Override
    public final boolean d(FutureBase futureBase, Waiter waiter, Waiter waiter2) {
        do {
            if (this.waitersUpdater.compareAndSet(futureBase, waiter, waiter2)) {
                return true;
            }
        } while (this.waitersUpdater.get(futureBase) == waiter);
        return false;
    }

    @Override
    public final void x(Waiter waiter, Waiter waiter2) {
        // lazySet is an ordered store: earlier writes are not reordered after it, but other
        // threads may see it later than a volatile write.
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void y(Waiter waiter, Thread thread) {
        // Same ordered store, recording the thread this waiter belongs to.
        this.threadUpdater.lazySet(waiter, thread);
    }
}
