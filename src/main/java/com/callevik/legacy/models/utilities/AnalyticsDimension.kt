package com.callevik.legacy.models.utilities

import com.callevik.android.analytics.analytics.ParamId

/**
 * Defines all data used in defining a custom analytics dimension
 */
interface AnalyticsDimension {

    /**
     * This value is what defines the "slot" for the dimension.
     */
    val analyticsDimensionType : ParamId?

    /**
     * This is the value which will be recorded in the custom dimension.
     */
    val analyticsDimension : String?

}
