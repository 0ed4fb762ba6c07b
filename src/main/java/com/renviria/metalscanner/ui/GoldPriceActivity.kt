package com.renviria.metalscanner.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.GoldPriceBinding
import base.BaseActivity

/**
 * The web page screen that Settings' privacy row opens: loads the Url_Link extra in its WebView,
 * with the loading bar shown until the page has finished; the toolbar's arrow goes back.
 */
class GoldPriceActivity : BaseActivity() {

    private val binding by lazy { GoldPriceBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.toolbar.setNavigationOnClickListener { handleBackPressed() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = View.GONE
            }
        }
        intent.getStringExtra("Url_Link")?.let { binding.webView.loadUrl(it) }
    }
}
