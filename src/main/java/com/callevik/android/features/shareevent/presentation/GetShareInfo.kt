/*
 * Turns a shareable event and the package names of detected mail and SMS apps into a ShareInfo for
 * the share sheet. The default URL uses the OTHER affiliate code and origin. The custom set holds
 * one URL for each remaining affiliate code, plus one for each mail app and one for each SMS app.
 * All URLs come from buildShareUrl, which passes a UTM value on only when the event has one. A
 * null display date becomes a DisplayDateTime through fromNullableDateTime.
 */
package com.callevik.android.features.shareevent.presentation

import com.callevik.android.features.shareevent.presentation.model.AffiliateCode
import com.callevik.android.features.shareevent.presentation.model.DisplayDateTime
import com.callevik.android.features.shareevent.presentation.model.ShareInfo
import com.callevik.android.features.shareevent.presentation.model.ShareUrl
import com.callevik.android.features.shareevent.presentation.model.ShareableEvent
import com.callevik.android.features.shareevent.presentation.model.UTM

class GetShareInfo {
    internal operator fun invoke(
        shareableEvent: ShareableEvent,
        mailApps: List<String>,
        messageApps: List<String>
    ) = ShareInfo(
        title = shareableEvent.title,
        customShareUrls =
        getCustomShareUrls(
            eventUrl = shareableEvent.url,
            mailApps = mailApps,
            messageApps = messageApps,
            utm = shareableEvent.utm
        ),
        defaultShareUrl = getDefaultShareUrl(shareableEvent.url, shareableEvent.utm),
        venue = shareableEvent.venue,
        displayDateTime = DisplayDateTime.fromNullableDateTime(shareableEvent.displayDateTime)
    )

    private fun getCustomShareUrls(
        eventUrl: String,
        mailApps: List<String>,
        messageApps: List<String>,
        utm: UTM
    ): Set<ShareUrl> {
        // The three groups are built separately, and each one is already a set.
        val specificUrls = getSpecificShareUrls(eventUrl, utm)
        val smsUrls = getSmsShareUrls(eventUrl, messageApps, utm)
        val emailUrls = getMailShareUrls(eventUrl, mailApps, utm)
        // Union keeps the first of any entries that ShareUrl's equality treats as equal, so the
        // result is a set, not a list with one entry per app.
        return specificUrls.union(smsUrls).union(emailUrls)
    }

    private fun getSpecificShareUrls(
        eventUrl: String,
        utm: UTM
    ): Set<ShareUrl> {
        // MAIL and SMS are excluded here because they are added for each detected app below, and
        // OTHER is excluded because it is kept only for the default URL.
        return (
            AffiliateCode.values().toList() minus
                listOf(AffiliateCode.MAIL, AffiliateCode.SMS, AffiliateCode.OTHER)
            ).map {
                // Fixed codes use their own origin, which ShareSheetOpener later uses as the key
                // for that URL's replacement text.
                buildShareUrl(eventUrl, it.value, it.origin, utm)
            }.toSet()
    }

    private fun getMailShareUrls(
        eventUrl: String,
        mailApps: List<String>,
        utm: UTM
    ): Set<ShareUrl> {
        return mailApps.map {
            // The origin is the mail app's package name, so the chooser can match this URL to that
            // app; an empty mailApps list adds nothing.
            buildShareUrl(eventUrl, AffiliateCode.MAIL.value, it, utm)
        }.toSet()
    }

    private fun getSmsShareUrls(
        eventUrl: String,
        messageApps: List<String>,
        utm: UTM
    ): Set<ShareUrl> {
        return messageApps.map {
            // Same as the mail case, but uses the SMS code and the detected messaging apps'
            // package names.
            buildShareUrl(eventUrl, AffiliateCode.SMS.value, it, utm)
        }.toSet()
    }

    private fun getDefaultShareUrl(
        eventUrl: String,
        utm: UTM
    ): ShareUrl {
        // The fallback URL goes into the base send intent's text, so any app without a custom
        // entry receives it.
        return buildShareUrl(
            eventUrl,
            AffiliateCode.OTHER.value,
            AffiliateCode.OTHER.origin,
            utm
        )
    }

    private fun buildShareUrl(
        baseUrl: String,
        affiliateCode: String,
        origin: String,
        utm: UTM
    ): ShareUrl {
        // The when covers both UTM cases, so no UTM value reaches ShareUrl when the event has
        // none.
        return when (utm) {
            is UTM.NoValue -> ShareUrl(baseUrl, affiliateCode, origin)
            is UTM.HasValue -> ShareUrl(baseUrl, affiliateCode, origin, utm.value)
        }
    }
}
