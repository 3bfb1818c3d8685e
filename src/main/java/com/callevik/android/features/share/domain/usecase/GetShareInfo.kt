/*
 * Turns one shareable event into the ShareInfo used for sharing: its title, venue, display time
 * and a set of tracked links. Every link is made by buildShareUrl from the same event URL, UTM,
 * share source and optional sharing user id, so links differ only in affiliate code and origin.
 * invoke collects one link per affiliate code other than MAIL, SMS and OTHER, plus one link per
 * messaging app and one per mail app, into the custom set. It builds a separate default link under
 * OTHER. The class holds no state, so calls are independent.
 */
package com.callevik.android.features.share.domain.usecase

import com.callevik.android.features.share.domain.model.AffiliateCode
import com.callevik.android.features.share.domain.model.DisplayDateTime
import com.callevik.android.features.share.domain.model.ShareInfo
import com.callevik.android.features.share.domain.model.ShareUrl
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import javax.inject.Inject

class GetShareInfo @Inject constructor() {

    /**
     * Both app lists are plain origin strings, and an empty list adds no links of that kind. A
     * null sharingUserId is passed unchanged to every link, the default one included.
     */
    internal operator fun invoke(
        shareableEvent: Shareable.Event,
        sharingUserId: String?,
        mailApps: List<String>,
        messageApps: List<String>,
    ): ShareInfo {
        return ShareInfo(
            title = shareableEvent.title,
            customShareUrls = getCustomShareUrls(
                eventUrl = shareableEvent.url,
                mailApps = mailApps,
                messageApps = messageApps,
                utm = shareableEvent.utm,
                shareSource = shareableEvent.shareSource,
                sharingUserId = sharingUserId,
            ),
            defaultShareUrl = getDefaultShareUrl(
                eventUrl = shareableEvent.url,
                utm = shareableEvent.utm,
                shareSource = shareableEvent.shareSource,
                sharingUserId = sharingUserId,
            ),
            venue = shareableEvent.venue,
            displayDateTime = DisplayDateTime.fromNullableDateTime(
                nullableDateTime = shareableEvent.displayDateTime,
            ),
        )
    }

    /**
     * Merges three sets with union, so the result keeps one copy of any links that ShareUrl treats
     * as equal. For example, three per-code links, two message app names and no mail apps give up
     * to five links.
     */
    private fun getCustomShareUrls(
        eventUrl: String,
        mailApps: List<String>,
        messageApps: List<String>,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): Set<ShareUrl> {
        return getSpecificShareUrls(
            eventUrl = eventUrl,
            utm = utm,
            shareSource = shareSource,
            sharingUserId = sharingUserId,
        ).union(
            getSmsShareUrls(
                eventUrl = eventUrl,
                messageApps = messageApps,
                utm = utm,
                shareSource = shareSource,
                sharingUserId = sharingUserId,
            ),
        ).union(
            getMailShareUrls(
                eventUrl = eventUrl,
                mailApps = mailApps,
                utm = utm,
                shareSource = shareSource,
                sharingUserId = sharingUserId,
            ),
        )
    }

    private fun getSpecificShareUrls(
        eventUrl: String,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): Set<ShareUrl> {
        // These three codes get their links elsewhere: MAIL and SMS once per app name passed in,
        // and OTHER as the default link.
        val excludedCodes = listOf(AffiliateCode.MAIL, AffiliateCode.SMS, AffiliateCode.OTHER)
        // Follows the enum's declaration order. Any new AffiliateCode value gets a link here
        // automatically, with its own origin, unless it is added to excludedCodes.
        return AffiliateCode.values().toList().minus(excludedCodes).map { affiliateCode ->
            buildShareUrl(
                baseUrl = eventUrl,
                affiliateCode = affiliateCode.value,
                origin = affiliateCode.origin,
                utm = utm,
                shareSource = shareSource,
                sharingUserId = sharingUserId,
            )
        }.toSet()
    }

    /**
     * Every mail link shares the MAIL code and takes the app string as its origin, so two equal
     * app strings produce equal arguments.
     */
    private fun getMailShareUrls(
        eventUrl: String,
        mailApps: List<String>,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): Set<ShareUrl> = mailApps.map { app ->
        buildShareUrl(
            baseUrl = eventUrl,
            affiliateCode = AffiliateCode.MAIL.value,
            origin = app,
            utm = utm,
            shareSource = shareSource,
            sharingUserId = sharingUserId,
        )
    }.toSet()

    /**
     * Works like the mail builder but uses the SMS code, giving one link per message app string.
     */
    private fun getSmsShareUrls(
        eventUrl: String,
        messageApps: List<String>,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): Set<ShareUrl> = messageApps.map { app ->
        buildShareUrl(
            baseUrl = eventUrl,
            affiliateCode = AffiliateCode.SMS.value,
            origin = app,
            utm = utm,
            shareSource = shareSource,
            sharingUserId = sharingUserId,
        )
    }.toSet()

    /**
     * Built outside the custom set and always under OTHER with that code's own origin, so it
     * exists even when both app lists are empty.
     */
    private fun getDefaultShareUrl(
        eventUrl: String,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): ShareUrl {
        return buildShareUrl(
            baseUrl = eventUrl,
            affiliateCode = AffiliateCode.OTHER.value,
            origin = AffiliateCode.OTHER.origin,
            utm = utm,
            shareSource = shareSource,
            sharingUserId = sharingUserId,
        )
    }

    private fun buildShareUrl(
        baseUrl: String,
        affiliateCode: String,
        origin: String,
        utm: UTM,
        shareSource: String,
        sharingUserId: String?,
    ): ShareUrl {
        // UTM is matched without an else, so a new UTM subtype will not compile until it gets a
        // branch here. HasValue passes its value as the experiment and NoValue leaves it null;
        // every other field is the same in both branches.
        return when (utm) {
            is UTM.HasValue -> {
                return ShareUrl(
                    baseUrl = baseUrl,
                    affiliateCode = affiliateCode,
                    origin = origin,
                    utmExperiment = utm.value,
                    shareSource = shareSource,
                    sharingUserId = sharingUserId,
                )
            }
            is UTM.NoValue -> ShareUrl(
                baseUrl = baseUrl,
                affiliateCode = affiliateCode,
                origin = origin,
                utmExperiment = null,
                shareSource = shareSource,
                sharingUserId = sharingUserId,
            )
        }
    }
}
