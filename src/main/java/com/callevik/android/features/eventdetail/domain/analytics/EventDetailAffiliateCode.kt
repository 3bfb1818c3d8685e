/*
 * Shared native affiliate code constant for the event listing feature.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

internal val affiliateCodeEventListing = AffiliateCode.Native(name = "ebeseaeventlisting")
