// TEMPORARY placeholder (not a stand-in): lets the start-up screens that open HomeActivity compile while
// src/main/java/com/renviria/metalscanner/ui/home/HomeActivity.kt is still on excluded.sources.
// Delete this file in the commit that takes HomeActivity.kt off that list.
package com.renviria.metalscanner.ui.home

open class HomeActivity : android.app.Activity()
