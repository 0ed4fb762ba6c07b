package app.image.request

import androidx.lifecycle.F_2
import androidx.lifecycle.j_2
import app.util2.CodeUtils
import task.Resumable
import values.UnitObject

internal class ResumeOnStartObserver(
    private val continuation: Resumable<UnitObject>,
) : j_2 {

    override fun c(owner: F_2) = CodeUtils.requireOwner(owner)

    /**
     * Only k resumes continuation; every other callback does nothing.
     */
    override fun k(owner: F_2) {
        continuation.resume(UnitObject)
    }

    override fun a(owner: F_2)  = Unit


    override fun b(owner: F_2) = Unit

    override fun l(owner: F_2) = Unit

    override fun i(owner: F_2) = Unit
}
