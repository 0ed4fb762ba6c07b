package com.renviria.metalscanner.compass

import android.os.Bundle
import base.BaseActivity
import com.google.android.material.textview.MaterialTextView
import com.renviria.metalscanner.R

/** The measure screen that the compass screen's measure button opens: its title only. */
class CompassSensor : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MaterialTextView(this).apply { setText(R.string.compass_measure) })
    }
}
