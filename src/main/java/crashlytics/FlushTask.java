/*
 * Queued task whose execute step calls flush on the FlushHandler given at construction.
 */
package crashlytics;

import tasks.QueuedTask;

public final class FlushTask extends QueuedTask {
    public final FlushHandler owner;

    public FlushTask(FlushHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.flush();
    }
}
