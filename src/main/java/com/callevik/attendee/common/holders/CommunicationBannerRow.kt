package com.callevik.attendee.common.holders

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.isHttpUrl
import com.callevik.models.destination.FeedInfoBanner
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class CommunicationBannerRow
/**
 * Constructs a new [CommunicationBannerRow]
 * @param text the text contained in the banner
 * @param onClick the lambda to be run when the user taps on the banner
 */
    (val text: String?, val onClick: (() -> Unit)? = null) : BaseRow(com.callevik.attendee.common.holders.CommunicationBannerHolder.newInstance) {

    /**
     * Constructs a new [CommunicationBannerRow]
     * @param infoBanner the [FeedInfoBanner] to create the row with
     * @param category the category to be recorded when clicked
     * @param context the [Context] currently in use
     */
    constructor(infoBanner: FeedInfoBanner, category: GACategory, context: Context) :
            this(
                infoBanner.text,
                infoBanner.url?.let {
                    {
                        // An unknown or absent gaAction falls back to TAP_REMOTE_INFOBANNER so a
                        // tap is always recorded.
                        val action = infoBanner.gaAction?.let { GAAction.from(it) }
                            ?: GAAction.TAP_REMOTE_INFOBANNER
                        // The event is logged before navigating, so it is sent even if opening the
                        // URL fails.
                        Analytics.logGAEvent(context, category, action, infoBanner.gaLabel)
                        // HTTP URLs open in the in-app web view only when the banner asks for it;
                        // otherwise they go to a custom tab, and anything non-HTTP is treated as a
                        // deep link.
                        if (it.isHttpUrl() && infoBanner.openInWebview) {
                            WebViewFragment.screenBuilder(
                                infoBanner.webviewTitle
                                    ?: context.getString(R.string.details),
                                url = it,
                                protectedUrl = true,
                                analyticsCategory = category
                            ).openAsMainView(context)
                        } else if (it.isHttpUrl()) {
                            context.openUrlInChromeCustomTab(it, false)
                        } else {
                            // Parsing or routing an unknown scheme can throw, so any failure is
                            // logged rather than crashing the tap.
                            try {
                                openCallevikDeeplink(context, it)
                            } catch (t: Throwable) {
                                ELog.e("Cant open url : $it", t)
                            }
                        }
                    }
                }
            )
}
