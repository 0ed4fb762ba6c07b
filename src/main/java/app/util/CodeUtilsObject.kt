package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** The lifecycle helpers that observers call as CodeUtils.x. */
object CodeUtils {
    fun requireOwner(owner: LifecycleOwner) = app.util.requireOwner(owner)
}

/** The recycler view's state as its own error messages show it. */
internal fun RecyclerView.exceptionLabel(): String = " " + toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context
