package owners

import android.view.View

/** A listener kept on a view as a tag. */
fun interface ViewListener {
    fun onView(view: View)
}
