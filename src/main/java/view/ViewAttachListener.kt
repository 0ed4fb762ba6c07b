package view

import android.view.View
import android.widget.ImageView

/** Kept on an image view as its tag; hears when the view is attached to or detached from a window. */
class ViewAttachListener(val view: ImageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) = Unit
}
