/*
 * Checks that RolloutAssignments reports room while empty and reports none once assignments holds
 * maxEntries items.
 */
package crashlytics

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RolloutAssignmentsTest {
    @Test
    fun roomLastsUntilTheLimitIsReached() {
        val rollouts = RolloutAssignments()
        assertTrue(rollouts.hasRoom())
        rollouts.assignments.addAll(List(rollouts.maxEntries) { "rollout $it" })
        assertFalse(rollouts.hasRoom())
    }
}
