package com.callevik.attendee.legacy.analytics

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

/**
 * Affiliate code of a native link opened from outside the app (a push notification).
 */
val affiliateCodeNotification: AffiliateCode = AffiliateCode.Native(name = "ebeseanotification")

/**
 * Affiliate code of a native link opened from the app's own notification center.
 */
val affiliateCodeNotificationCenter: AffiliateCode = AffiliateCode.Native(name = "ebeseanotificationcenter")
