/*
 * Starts and stops an ImageView's drawable, when it is Animatable, in step with a lifecycle:
 * onStart sets isAnimating and onStop clears it, and updateAnimationState applies that flag to
 * whatever drawable the view holds at that moment. replaceDrawable stops the outgoing drawable
 * before the swap and then applies the flag to the new one. Equality and hash use only imageView,
 * so two observers for the same view compare equal.
 */
package app.image.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.util.CodeUtils

internal class AnimatableDrawableObserver(
    private val imageView: ImageView,
) : DefaultLifecycleObserver {

    /**
     * Kept between callbacks, so a drawable swapped in between onStart and onStop starts running
     * at once.
     */
    private var isAnimating = false

    override fun onCreate(owner: LifecycleOwner) = CodeUtils.requireOwner(owner)

    fun updateAnimationState() {
        // A null or non-Animatable drawable leaves nothing to start or stop.
        val drawable = imageView.drawable as? Animatable ?: return
        if (isAnimating) drawable.start() else drawable.stop()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AnimatableDrawableObserver && imageView == other.imageView
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    fun replaceDrawable(result: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(result)
        updateAnimationState()
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        isAnimating = true
        updateAnimationState()
    }

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) {
        isAnimating = false
        updateAnimationState()
    }

    override fun onPause(owner: LifecycleOwner) = Unit
}
