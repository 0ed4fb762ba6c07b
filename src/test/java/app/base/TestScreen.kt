package app.base

import android.os.Bundle
import com.renviria.metalscanner.R

/** A bare screen on the base screen, for the base screen's tests: it counts its back presses. */
class TestScreen : BaseActivity() {
    var backPresses = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_MetalScanner)
        super.onCreate(savedInstanceState)
    }

    override fun handleBack() {
        backPresses++
    }
}
