/*
 * Shows a feedback form in a WebView with a loading bar and enables JavaScript. It also exposes a
 * native bridge so the page can leave for the feed. The form URL comes from the "organizerId"
 * instance-state key, which is the same key the nested FeedbackFragment's screenBuilder puts the
 * URL under. The abstract outer class holds the logic, and the Hilt-generated nested subclass is
 * the screen that gets opened.
 */
package com.callevik.attendee.legacy.feedback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.databinding.FragmentFeedbackBinding
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
abstract class InnerFeedbackFragment : CommonFragment<FragmentFeedbackBinding>() {

    /**
     * This field must be filled before createBinding runs, because loadUrl reads it there.
     */
    @InstanceState(required = true, value = "organizerId")
    private lateinit var formURL: String

    @Inject lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject lateinit var openFeed: OpenFeed

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackBinding {
        val binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        binding.feedbackWebview.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // At 100 the bar is hidden but keeps its layout space. Nothing in this code shows
                // it again for this binding.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }
        }

        val webSettings = binding.feedbackWebview.settings
        webSettings.javaScriptEnabled = true
        binding.feedbackWebview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // The page reaches the bridge through the JavaScript name "android", for example
        // android.exitButtonClick().
        binding.feedbackWebview.addJavascriptInterface(FeedbackWebViewInterface(openFeed, requireContext()), "android")
        binding.feedbackWebview.loadUrl(formURL)
        return binding
    }

    /**
     * screenBuilder targets this concrete subclass, so callers never instantiate the abstract
     * parent directly.
     */
    @AndroidEntryPoint(InnerFeedbackFragment::class)
    class FeedbackFragment : Hilt_InnerFeedbackFragment_FeedbackFragment() {
        companion object {
            fun screenBuilder(url: String): ScreenBuilder {
                return ScreenBuilder(FeedbackFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.FEEDBACK_SERVICE)
                    .putExtra("organizerId", url)
            }
        }
    }
}
