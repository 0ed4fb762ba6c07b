package com.renviria.metalscanner.compass

import android.os.Bundle
import base.BaseActivity
import com.google.android.material.textview.MaterialTextView
import com.renviria.metalscanner.R

/** The compass settings screen that the compass screen's setting buttons open: its title only. */
class SettingActivityCompass : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MaterialTextView(this).apply { setText(R.string.compass_settings) })
    }
}
