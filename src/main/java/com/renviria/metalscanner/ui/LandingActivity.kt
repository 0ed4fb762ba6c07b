/*
 * Shows a single-column menu of six tools for the tool family chosen on the home screen, and opens
 * the chosen tool after an interstitial ad. onCreate reads the family name and type from the home
 * bundle, uses the type to choose the header image, and passes it on to the next screen together
 * with the list position. Every navigation, whether from the list, the banner or the badge, goes
 * through openNextScreen, which starts the activity from the ad manager's completion callback. The
 * list order must match NEXT_SCREENS, because the clicked position is used as an index into that
 * array.
 */
package com.renviria.metalscanner.ui

import adapter.GenericListAdapter
import analytics.AnalyticsLogger
import app.ui.AdManager
import app.databinding.ListBinding
import model.MenuItem
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import coil.load
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.meterView.MeterViewActivity
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity
import com.renviria.metalscanner.ui.telvaRio.TelvaRioActivity

class LandingActivity : BaseActivity() {
    private lateinit var mGenericListAdapter: GenericListAdapter
    /**
     * The values 0, 1 and 2 choose the header image and are passed on as IsType, which the
     * calibration screen reads as gold, metal and emf.
     */
    private var type = DEFAULT_TYPE
    private var hasAccelerometer = false
    /**
     * Used as the prefix of every analytics event this screen logs and as the label for its ads.
     */
    private var appName = ""
    private val binding: ListBinding by lazy {
        ListBinding.inflate(layoutInflater)
    }

    override fun handleBackPress() {
        AnalyticsLogger.logEvent("${appName}_Back_btn_click")
        finish()
    }

    /**
     * Both branches make the same call, so the next screen opens from the ad manager's callback
     * whether or not an interstitial is loaded. A null class makes the callback do nothing, and a
     * null bundle is sent as the extra unchanged.
     */
    private fun openNextScreen(bundle: Bundle?, nextScreen: Class<*>?) {
        if (adManager().interstitialAd != null) {
            adManager().showInterstitialAd(
                    activity(),
                    AdManager.interstitialEnabled,
                    {
                        nextScreen?.let {
                            startActivity(Intent(activity(), it).putExtra("fromLandingScreen", bundle))
                        }
                    },
                    AdManager.interstitialAdId,
                    appName
            )
        } else {
            adManager().showInterstitialAd(
                    activity(),
                    AdManager.interstitialEnabled,
                    {
                        nextScreen?.let {
                            startActivity(Intent(activity(), it).putExtra("fromLandingScreen", bundle))
                        }
                    },
                    AdManager.interstitialAdId,
                    appName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            setContentView(root)
            hasAccelerometer =
                activity().packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)

            intent?.extras?.getBundle("fromHomeScreen")?.let {
                // If ToolBarAppName is missing, the template produces the text null, which then
                // prefixes the event names.
                appName = "${it.getString("ToolBarAppName")}"
                AnalyticsLogger.logEvent("${appName}_Launch")
                type = it.getInt("IsType")
            }

            icon.setOnClickListener {
                handleBackPress()
            }

            banner.setOnClickListener {
                // The banner and the badge send no bundle, so those screens receive a null
                // fromLandingScreen extra.
                openNextScreen(null, MagnetometerActivity::class.java)
            }

            // Any type other than 0, 1 or 2 passes resource id 0 to the loader.
            thumbnail.load(
                when (type) {
                    0 -> {
                        R.drawable.ic_magnetometer_icon
                    }

                    1 -> {
                        R.drawable.ic_metalradarr_icon
                    }

                    2 -> {
                        R.drawable.ic_pocket_emf_radar_large
                    }

                    else -> {
                        0
                    }
                }
            )

            badge.setOnClickListener {
                openNextScreen(null, CompassActivity::class.java)
            }

            label.text = appName

            // Positions 4 (gmc) and 5 (calibration) both open CalibrationActivity, which tells
            // them apart by isTypePosition and titles position 4 gmc. No IsTypeFrom is sent, so
            // that screen reads 0 and logs its Magntc events.
            mGenericListAdapter = GenericListAdapter { position ->
                openNextScreen(
                    Bundle().apply {
                        putInt("isTypePosition", position)
                        putInt("IsType", type)
                    }, NEXT_SCREENS[position]
                )
            }
            showBanner(AdManager.bannerMainEnabled, container, true, getString(R.string.banner_main), false, appName)
            list.apply {
                setHasFixedSize(true)
                // A span count of 1 lays the grid out as a single column.
                layoutManager = GridLayoutManager(activity(), 1)
                adapter = mGenericListAdapter
            }
            val context = activity()
            // The order of these entries must match NEXT_SCREENS: detector, scanner, magnetic
            // field, emf, gmc and calibration map to positions 0 to 5.
            mGenericListAdapter.submitList(
                ArrayList<MenuItem>().apply {
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_detector,
                            title = context.getString(R.string.detector),
                            iconId = R.drawable.ic_detector_arrow,
                            description = context.getString(R.string.detector_desc),
                        )
                    )
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_scanner,
                            title = context.getString(R.string.scanner),
                            iconId = R.drawable.ic_scanner_arrow,
                            description = context.getString(R.string.scanner_desc),
                        )
                    )
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_magnetic_field,
                            title = context.getString(R.string.magnetic_field),
                            iconId = R.drawable.ic_magnetic_field_arrow,
                            description = context.getString(R.string.magnetic_field_desc),
                        )
                    )
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_emf,
                            title = context.getString(R.string.emf),
                            iconId = R.drawable.ic_emf_arrow,
                            description = context.getString(R.string.tool_desc),
                        )
                    )
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_gmc,
                            title = context.getString(R.string.gmc),
                            iconId = R.drawable.ic_gmc_arrow,
                            description = context.getString(R.string.tool_desc),
                        )
                    )
                    add(
                        MenuItem(
                            drawable = R.drawable.ic_calibration,
                            title = context.getString(R.string.calibration),
                            iconId = R.drawable.ic_calibration_arrow,
                            description = context.getString(R.string.tool_desc),
                        )
                    )
                }
            )
        }
    }

    private companion object {
        const val DEFAULT_TYPE = 0
        // The screens the list entries name, by position; gmc (4) and calibration (5) open CalibrationActivity.
        val NEXT_SCREENS = arrayOf(MetalDetectorActivity::class.java, SensorViewActivity::class.java,
            MeterViewActivity::class.java, TelvaRioActivity::class.java, CalibrationActivity::class.java, CalibrationActivity::class.java)
    }
}
