// TEMPORARY placeholder (not a stand-in): lets the ad files that name SplashActivity compile while
// src/main/java/com/renviria/metalscanner/ui/splash/SplashActivity.kt is still on excluded.sources.
// Delete this file in the commit that takes SplashActivity.kt off that list.
package com.renviria.metalscanner.ui.splash

open class SplashActivity : android.app.Activity()
