package app.image.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.j_2
import app.util2.CodeUtils
import task.Resumable
import values.UnitObject

internal class ResumeOnStartObserver(
    private val continuation: Resumable<UnitObject>,
) : j_2 {

    override fun c(owner: LifecycleOwner) = CodeUtils.requireOwner(owner)

    /**
     * Only k resumes continuation; every other callback does nothing.
     */
    override fun k(owner: LifecycleOwner) {
        continuation.resume(UnitObject)
    }

    override fun a(owner: LifecycleOwner)  = Unit


    override fun b(owner: LifecycleOwner) = Unit

    override fun l(owner: LifecycleOwner) = Unit

    override fun i(owner: LifecycleOwner) = Unit
}
