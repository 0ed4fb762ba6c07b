/*
 * Holds rollout assignments capped at maxEntries, 128 with the no-argument constructor. Reads
 * return an unmodifiable copy, so a later replacement never alters a list a caller already holds.
 */
package crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {

    public final ArrayList assignments;
    public int maxEntries;

    public RolloutAssignments() {
        assignments = new ArrayList();
        maxEntries = 128;
    }

    public RolloutAssignments(ArrayList assignments) {
        this.assignments = assignments;
    }

    public synchronized List getAssignments() {
        return Collections.unmodifiableList(new ArrayList(assignments));
    }

    public boolean hasRoom() {
        return this.assignments.size() < this.maxEntries;
    }

    /**
     * Clears first, so the new list fully replaces the old one.
     */
    public synchronized boolean replaceAssignments(List list) {
        assignments.clear();
        if (list.size() > maxEntries) {
            Log.w("FirebaseCrashlytics",
                    "Ignored " + 0 + " entries when adding rollout assignments. Maximum allowable: " + maxEntries
                    , null);
            // Keeps only the leading entries; for example 130 entries with a cap of 128 keep
            // indices 0 to 127.
            list = list.subList(0, maxEntries);
        }
        return assignments.addAll(list);
    }
}
