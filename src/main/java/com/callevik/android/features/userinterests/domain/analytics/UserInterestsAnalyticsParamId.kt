/*
 * Parameter ids attached to interest and interest-category change events to carry the selected
 * item's name.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.analytics.ParamId

object UserInterestsAnalyticsParamId {

    val interest = ParamId("interest")
    val interestCategory = ParamId("interestCategory")
}
