/*
 * Holds one shared AffiliateCode.Native value for this package.
 */
package com.callevik.android.features.tickets.detail.ui.analytics

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

internal val affiliateCodeEventTicketList: AffiliateCode = AffiliateCode.Native("ebeseaeventticketlist")
