/*
 * Builds a small banner row that has no text of its own. A click logs a READ_COVID_INFO analytics
 * event under the given category. It then opens the article in a WebView screen with the localized
 * URL and the covid title, and sharing is disabled.
 */
@file:JvmName("SmallCommunicationBannerHolderKt")

package com.callevik.attendee.legacy.common.holders

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.feed.utilities.ArticleURL
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.toLocalizedUrl

/**
 * Because text stays null, the holder keeps whatever text the banner layout already shows.
 */
fun covidBanner(
    context: Context,
    category: AnalyticsCategory,
    articleURL: ArticleURL,
) = SmallCommunicationBannerRow(
    onClick = {
        val url = articleURL.url.toLocalizedUrl()
        Analytics.logAnalyticsEvent(
            context,
            category,
            AnalyticsAction.READ_COVID_INFO,
            null,
            null
        )
        ELog.i("Article url $url")
        WebViewFragment.screenBuilder(
            title = context.getString(R.string.webview_titile_covid),
            url = url,
            showShare = false,
            category = category
        ).open(
            context = context,
        )

    }
)
