/*
 * Onboarding screen that pages through slides in a ViewPager2 with a dots indicator and a native
 * ad, then records that the tutorial is done and opens the premium screen. The pager starts on its
 * own, moving forward three times. Pages 3 to 5 set the secondary title and description from
 * string arrays. Next, the finish button, a page past 5 and the back action all end in
 * finishTutorial, which stores the flag before leaving.
 */
package com.renviria.metalscanner.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.premium.PremiumActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnBoardingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.SlideItem
import ads.nativead.NativeAdManager
import slides.OnBoardingAdapter
import slides.SlideData
import topics.EmptyTopics

@Keep
@AndroidEntryPoint
class OnBoardingActivity : BaseActivity() {

    /**
     * The binding is inflated on first access through the getter, which happens at setContentView.
     */
    private val bindingHolder: Lazy<OnBoardingBinding> = lazy { OnBoardingBinding.inflate(layoutInflater) }
    private val binding: OnBoardingBinding get() = bindingHolder.value

    /**
     * Back does not leave the flow; it completes the tutorial as if finished.
     */
    override fun handleBack() {
        finishTutorial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        NativeAdManager.loadAd(
            activity,
            getString(R.string.native_onboarding),
            binding.adContainer,
            false,
            myPref,
            adConfig()
        )

        binding.btnNext.setOnClickListener {
            // Below page 5, Next moves one page; on page 5 or later it ends the tutorial.
            if (binding.viewPager.currentItem < 5)
                binding.viewPager.currentItem += 1
            else
                finishTutorial()
        }

        // Starting from page 0, three steps 500 ms apart land on page 3. The coroutine is tied to
        // the activity lifecycle and stops if the activity is destroyed.
        lifecycleScope.launch {
            repeat(3) {
                delay(500)
                binding.viewPager.currentItem += 1
            }
        }

        val adapter = OnBoardingAdapter(SlideData.list)
        binding.btnFinish.setOnClickListener { finishTutorial() }
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.attachTo(binding.viewPager)

        // EmptyTopics.list is copied into a new ArrayList, so adding the three welcome slides
        // leaves the shared list unchanged.
        val slides = ArrayList<SlideItem>(EmptyTopics.list).apply {
            add(SlideItem(R.drawable.layout_welcome_slide1))
            add(SlideItem(R.drawable.layout_welcome_slide2))
            add(SlideItem(R.drawable.layout_welcome_slide3))
        }

        adapter.submitList(slides)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page positions 3, 4 and 5 map to array indices 0, 1 and 2 of both string arrays,
                // so each array needs at least three entries.
                if (position in 3..5) {
                    val titles = resources.getStringArray(R.array.onboarding_titles)
                    val descriptions = resources.getStringArray(R.array.onboarding_desc)

                    when (position) {
                        3 -> {
                            // The safe calls mean nothing happens when the layout in use has no
                            // such views.
                            binding.txtTitle2?.text = titles[0]
                            binding.txtDesc2?.text = descriptions[0]
                        }
                        4 -> {
                            binding.txtTitle2?.text = titles[1]
                            binding.txtDesc2?.text = descriptions[1]
                        }
                        5 -> {
                            binding.txtTitle2?.text = titles[2]
                            binding.txtDesc2?.text = descriptions[2]
                        }
                    }
                } else if (position> 5) {
                    finishTutorial()
                }
            }
        })
    }

    fun finishTutorial() {
        // The flag is written before navigation.
        myPref.getPrefs().edit {
            putBoolean("App_Tutorial", true)
        }
        val premiumIntent = Intent(activity, PremiumActivity::class.java)
        premiumIntent.putExtra("isFromMain", true)
        startActivity(premiumIntent)
        // Finishing removes this screen from the back stack, so back from the premium screen does
        // not return here.
        finish()
    }
}
