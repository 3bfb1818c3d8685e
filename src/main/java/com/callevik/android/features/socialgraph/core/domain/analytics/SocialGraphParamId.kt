/*
 * Parameter id under which trackConnectableUserLoaded records the user's connection option.
 */
package com.callevik.android.features.socialgraph.core.domain.analytics

import com.callevik.android.analytics.analytics.ParamId

internal object SocialGraphParamId {
    val ConnectionOption: ParamId = ParamId(name = "connectionOption")
}
