/*
 * Shows a premium purchase screen where the user picks one of three plan ids, buys or restores
 * through an activity-scoped BillingViewModel, and leaves once premium status turns true.
 * Dependencies are injected once, when the context becomes available inside super.onCreate, so
 * myPref and internetController are already set when onCreate passes them to the native ad
 * preload. The close button, the premium flow and onAdsReleased all leave through finishOrGoHome,
 * which reopens HomeActivity only when the launching intent carried isFromMain as true. Coroutines
 * in lifecycleScope keep collecting billing and premium flows for as long as the activity lives.
 */
package com.renviria.metalscanner.ui.premium

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ads.nativead.NativeAdManager
import analytics.AnalyticsLogger
import base.BaseActivity
import app.billing.BillingViewModel
import app.premium.PremiumClickListener
import app.premium.collectPremiumFlow
import app.premium.collectPremiumState
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.home.HomeActivity
import app.databinding.PremiumBinding
import di.ActivityComponentImpl
import kotlinx.coroutines.launch

class PremiumActivity : BaseActivity() {
    /**
     * Leaves the screen by the same path as the close button, so the isFromMain routing still
     * applies.
     */
    override fun onAdsReleased() {
        finishOrGoHome()
    }

    private val binding by lazy { PremiumBinding.inflate(layoutInflater) }

    /**
     * Both colors hold -1 until onCreate reads the real resource colors, so the plan click
     * listeners get correct colors only after onCreate has run.
     */
    private var highlightColor: Int = -1
    private var transparentColor: Int = -1
    /**
     * Starts on the lifetime plan and is rewritten by the three plan buttons; it is public and
     * only written in this class.
     */
    var selectedPlan: String = "lifetime_plan"

    /**
     * Lazy delegate from viewModels(); the first .value access creates or reuses the model scoped
     * to this activity, and every later access returns the same one.
     */
    val viewModel: Lazy<BillingViewModel> = viewModels()
    private var fromMain: Boolean =false
    private var isInjected: Boolean = false

    init {
        // Listeners added here fire during super.onCreate, before the rest of onCreate reads
        // myPref and internetController.
        addOnContextAvailableListener { injectDependencies() }
    }

    override fun injectDependencies() {
        // The flag stops a second call from initializing the component again and replacing the
        // injected fields.
        if (!isInjected) {
        isInjected = true
        val activityComponent = generatedComponent() as ActivityComponentImpl
        activityComponent.initialize()

        // Parent app component
        val appComponent = activityComponent.appComponent


        // Inject base activity dependencies directly
        this.myPref = appComponent.myPrefProvider.get()
        this.internetController = appComponent.internetControllerProvider.get()
        appComponent.handlerProvider.get()
        this.nativeAdController = appComponent.nativeAdControllerProvider.get()
        this.interstitialController = appComponent.interstitialControllerProvider.get()

        }
    }
    /**
     * With fromMain true, HomeActivity is started before finishing, so the user does not fall back
     * to an empty task.
     */
    fun finishOrGoHome() {
        if (fromMain) {
            startActivity(Intent(activity, HomeActivity::class.java))
            finish()
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        transparentColor = activity.getColor(android.R.color.transparent)
        highlightColor = activity.getColor(R.color.plan_selected)
        AnalyticsLogger.logEvent("Premium_Launch")
        // With no extras, fromMain stays false and finishOrGoHome only finishes.
        intent?.extras?.let {
            fromMain = it.getBoolean("isFromMain", false)
            if (fromMain) {
                NativeAdManager.preloadAd(
                    activity,
                    getString(R.string.native_premium),
                    myPref,
                    internetController
                )
            }
        }

        // Re-evaluated on every billing state emission, so restore is pressable only while no
        // billing call is loading.
        lifecycleScope.launch {
            viewModel.value.billingState.collect { state ->
                binding.restoreButton.isEnabled = !state.isLoading
            }
        }

        // The vertical gradient runs from the text top to textSize and is clamped beyond it, so
        // the title glyphs are painted in two blended colors instead of one flat color.
        binding.titleText.paint.shader = LinearGradient(
            0f, 0f, 0f, binding.titleText.textSize,
            intArrayOf(Color.parseColor("#FCFB60"), Color.parseColor("#F3C35F")),
            null, Shader.TileMode.CLAMP
        )

        // Set up plan selection
        binding.lifetimeButton.setOnClickListener {
            // Each plan button stores its own id, highlights itself and clears the other two, so
            // exactly one plan appears selected at a time.
            selectedPlan = "lifetime_plan"
            binding.lifetimeButton.setBackgroundColor(highlightColor)
            binding.yearlyButton.setBackgroundColor(transparentColor)
            binding.monthlyButton.setBackgroundColor(transparentColor)
        }

        binding.yearlyButton.setOnClickListener {
            selectedPlan = "yearly_plan"
            binding.lifetimeButton.setBackgroundColor(transparentColor)
            binding.yearlyButton.setBackgroundColor(highlightColor)
            binding.monthlyButton.setBackgroundColor(transparentColor)
        }

        binding.monthlyButton.setOnClickListener {
            selectedPlan = "monthly_plan"
            binding.lifetimeButton.setBackgroundColor(transparentColor)
            binding.yearlyButton.setBackgroundColor(transparentColor)
            binding.monthlyButton.setBackgroundColor(highlightColor)
        }



        // Any true emission, such as one after a purchase or a restore, closes the screen through
        // the usual exit path.
        lifecycleScope.launch {
            viewModel.value.isPremium.collect { premium ->
                if (premium) finishOrGoHome()
            }
        }

        binding.closeButton.setOnClickListener { finishOrGoHome() }
        binding.buyButton.setOnClickListener(PremiumClickListener(this, 1))
        lifecycleScope.launch { collectPremiumState(binding) }
        lifecycleScope.launch { collectPremiumFlow() }

        binding.restoreButton.setOnClickListener { viewModel.value.restoreSubscription() }
    }


}
