/*
 * Lifecycle observer that resumes a waiting continuation with UnitObject when the owner reaches
 * the started state; onCreate only passes the owner to CodeUtils.requireOwner, and the remaining
 * callbacks are no-ops.
 */
package app.image.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.util.CodeUtils
import task.Resumable
import values.UnitObject

internal class ResumeOnStartObserver(
    private val continuation: Resumable<UnitObject>,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = CodeUtils.requireOwner(owner)

    /**
     * Only onStart resumes continuation; every other callback does nothing.
     */
    override fun onStart(owner: LifecycleOwner) {
        continuation.resume(UnitObject)
    }

    override fun onResume(owner: LifecycleOwner)  = Unit


    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit
}
