/*
 * Defines a shared native affiliate code constant for event listing.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

val affiliateCodeEventListing = AffiliateCode.Native("ebeseaeventlisting")
