// TEMPORARY placeholder (not a stand-in): lets HomeClickListener and LandingActivity, which start this screen,
// compile while src/main/java/com/renviria/metalscanner/compass/CompassActivity.kt is still on excluded.sources.
// Delete this file in the commit that takes CompassActivity.kt off that list.
package com.renviria.metalscanner.compass

open class CompassActivity : android.app.Activity()
