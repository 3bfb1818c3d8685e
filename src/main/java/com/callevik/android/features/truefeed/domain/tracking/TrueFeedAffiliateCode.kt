/*
 * Holds one native affiliate code, visible only inside this module.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

internal val affiliateCodeFeed = AffiliateCode.Native("ebeseafeed")
