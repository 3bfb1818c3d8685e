/*
 * Builds a SmallCommunicationBannerRow with only onClick set. A tap localizes the article URL,
 * logs a READ_COVID_INFO analytics event, logs the URL, and then opens it in a WebViewFragment
 * titled from a string resource.
 */
@file:JvmName("SmallCommunicationBannerHolderKt")

package com.callevik.attendee.common.holders

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.feed.utilities.ArticleURL
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.toLocalizedUrl

fun covidBanner(
    context: Context,
    category: GACategory,
    articleURL: ArticleURL
): SmallCommunicationBannerRow {
    return SmallCommunicationBannerRow(
        onClick = {
            val url = articleURL.url.toLocalizedUrl()
            Analytics.logGAEvent(context, category, GAAction.READ_COVID_INFO, null, null)
            ELog.i("Article url $url")
            WebViewFragment.screenBuilder(
                title = context.getString(R.string.webview_titile_covid),
                url = url,
                protectedUrl = true,
                analyticsCategory = category
            ).open(context)
        }
    )
}
