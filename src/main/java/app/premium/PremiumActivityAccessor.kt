package app.premium

import com.renviria.metalscanner.ui.premium.PremiumActivity

// Supplies one of the activity's values, picked by index
class PremiumActivityAccessor(val activity: PremiumActivity, val index: Int) : () -> Any? {
    /**
     * Index 0 gives j(), 1 gives e(), and any other value falls back to d().
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.j()
        1 -> activity.e()
        else -> activity.d()
    }
}
