package tasks;

/** Work queued on an executor; run() does execute(). */
public abstract class QueuedTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
