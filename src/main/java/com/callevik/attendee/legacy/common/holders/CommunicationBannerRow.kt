/*
 * Row model for a communication banner: optional text plus an optional click action, shown through
 * CommunicationBannerHolder.newInstance. The secondary constructor builds it from a
 * FeedInfoBanner. A banner without a url gets no click action. Otherwise a click first logs an
 * analytics event, then opens the url in an in-app web view, a Chrome custom tab or the deep-link
 * resolver.
 */
package com.callevik.attendee.legacy.common.holders

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.GAAction
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.isHttpUrl
import com.callevik.legacy.models.destination.FeedInfoBanner
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class CommunicationBannerRow(
  val text: String?,
  val onClick: (() -> Unit)? = null,
) : BaseRow(
  CommunicationBannerHolder.newInstance,
) {
  constructor(
    infoBanner: FeedInfoBanner,
    category: GACategory,
    context: Context,
  ) : this(
    text = infoBanner.text,
    onClick = infoBanner.url?.let {
      {
        // The banner's action string is mapped with GAAction.from. A missing string, or a null
        // result from that mapping, falls back to TAP_REMOTE_INFOBANNER.
        val gaAction = infoBanner.gaAction
          ?.let(GAAction::from)
          ?: GAAction.TAP_REMOTE_INFOBANNER
        Analytics.logGAEvent(context, category, gaAction, infoBanner.gaLabel)
        // The web-view check must come first because both http branches match any http url. Urls
        // that are not http are treated as app deep links.
        when {
          it.isHttpUrl() && infoBanner.openInWebview -> {
            // When the banner has no title, the web view uses the details string resource.
            WebViewFragment.screenBuilder(
              infoBanner.webviewTitle ?: context.getString(R.string.details),
              it,
              true,
              category,
            ).openAsMainView(context)
          }

          it.isHttpUrl() -> {
            openUrlInChromeCustomTab(context, it, false)
          }

          else -> try {
            // Deep-link failures are caught and logged, so a bad link in a banner does not crash
            // the click handler.
            openCallevikDeeplink(context, it)
          } catch (t: Throwable) {
            ELog.e("Cant open url : $it", t)
          }
        }
      }
    },
  )
}
