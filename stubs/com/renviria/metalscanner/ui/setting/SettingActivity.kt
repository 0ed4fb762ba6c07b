// TEMPORARY placeholder (not a stand-in): lets HomeClickListener and LandingActivity, which start this screen,
// compile while src/main/java/com/renviria/metalscanner/ui/setting/SettingActivity.kt is still on excluded.sources.
// Delete this file in the commit that takes SettingActivity.kt off that list.
package com.renviria.metalscanner.ui.setting

open class SettingActivity : android.app.Activity()
