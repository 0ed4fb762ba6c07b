package concurrent.futures;

import java.util.concurrent.Executor;

/** One node of a future's listener stack; TOMBSTONE marks a stack that has run. */
public final class Listener {
    public static final Listener TOMBSTONE = new Listener(null, null);
    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
