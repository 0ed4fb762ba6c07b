package com.renviria.metalscanner.ui.feed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FormBinding
import base.BaseActivity
import com.renviria.metalscanner.R

/**
 * The feedback screen that Settings' feedback row opens: the form (picture, message box, send
 * button); send hands the message to an email app.
 */
class FeedBackActivity : BaseActivity() {

    // The views ViewBindingProvider (kind 7) binds from the same layout.
    private val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_feed_back, null, false) as ConstraintLayout
        FormBinding(root, root.findViewById(R.id.iconProfile), root.findViewById(R.id.txtFeedback), root.findViewById(R.id.txtSendFeedback))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.button.setOnClickListener { sendFeedback() }
    }

    private fun sendFeedback() {
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_address)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
            .putExtra(Intent.EXTRA_TEXT, binding.input.text.toString())
        startActivity(Intent.createChooser(email, getString(R.string.feedback_chooser)))
    }
}
