// TEMPORARY placeholder (not a stand-in): lets MyApplication (which names PremiumActivity) compile while
// src/main/java/com/renviria/metalscanner/ui/premium/PremiumActivity.kt is still on excluded.sources.
// Delete this file in the commit that takes PremiumActivity.kt off that list.
package com.renviria.metalscanner.ui.premium

open class PremiumActivity : android.app.Activity()
