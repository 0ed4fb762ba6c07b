package app.ui.home

import android.view.View
import com.renviria.metalscanner.ui.home.HomeActivity

class SubscriptionStateCollector(private val activity: HomeActivity) {
    suspend fun collect() {
        // Stores the current subscription state, then hides the upgrade view for premium users.
        val prefs = activity.premiumPrefs
        // The state is stored before isPremium is read, so the check sees it. Nothing here makes
        // the view visible again.
        prefs.setSubscribed(activity.subscriptionManager.isSubscribed())
        if (activity.premiumPrefs.isPremium()) {
            activity.binding.upgradeView.visibility = View.GONE
        }
    }
}
