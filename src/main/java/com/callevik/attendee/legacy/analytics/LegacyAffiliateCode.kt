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
