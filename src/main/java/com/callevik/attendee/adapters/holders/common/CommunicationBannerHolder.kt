/*
 * Binds a CommunicationBannerRow to a banner card. Clicking the card logs an analytics event and
 * opens the row's article in a WebViewFragment. The article address is built once per bind from
 * the row's ArticleURL template. Its two placeholders are filled with the default locale's
 * top-level domain and language, and the click listener captures that finished string.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.CommunicationBannerRowBinding
import com.callevik.common.logs.ELog
import com.callevik.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics

/**
 * Holder for a Communication Banner, clicking on the cell opens a web view
 *
 */
class CommunicationBannerHolder(val binding: CommunicationBannerRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) = with(binding) {
        val row = baseRow as CommunicationBannerRow

        // String.format fills placeholders in order, so the domain argument must stay ahead of the
        // language to match the templates' two %s slots.
        val articleUrl = String.format(
            row.url.url,
            LocalizedHostProvider.getDefaultLocaleTLD(),
            LocalizedHostProvider.getDefaultLocaleLanguage()
        )

        message.text = context.getString(R.string.covid_message)
        learnMore.text = context.getString(R.string.learn_more)
        cardBanner.setOnClickListener { view ->
            // Record Analytic Action of Webpage Request
            Analytics.logGAEvent(view.context, row.category, Analytics.GAAction.READ_COVID_INFO)
            ELog.i("Article url $articleUrl")
            val title: String = context.getString(R.string.webview_titile_covid)
            // Make Our WebView
            WebViewFragment.screenBuilder(title, articleUrl, true, row.category)
                .open(context)
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                CommunicationBannerHolder(
                    CommunicationBannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
    }
}
