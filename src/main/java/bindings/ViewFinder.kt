package bindings

import android.view.View
import android.view.ViewGroup

/** View binding's lookup: the first child of root (at any depth) with the id. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
