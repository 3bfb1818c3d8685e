package com.callevik.attendee.legacy.analytics

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

/**
 * Fixed affiliate code attached when sharing from an organization profile.
 */
val affiliateCodeOrganizationProfile: AffiliateCode = AffiliateCode.Native(name = "ebeseaorganizationprofile")

/**
 * Fixed affiliate code attached when sharing a collection.
 */
val affiliateCodeCollection: AffiliateCode = AffiliateCode.Native(name = "ebeseacollection")

/**
 * Fixed affiliate code attached when an event is opened from the liked events.
 */
val affiliateCodeLiked: AffiliateCode = AffiliateCode.Native(name = "ebesealiked")
