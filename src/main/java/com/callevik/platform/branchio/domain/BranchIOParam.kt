/*
 * Analytics event that reports whether a Branch IO link was processed. Its action name is chosen
 * from isProcessed, it carries no label or value, and its only possible parameter is the custom
 * action.
 */
package com.callevik.platform.branchio.domain

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId

/**
 * Shared with BranchLinkOpenedEvent, so both events report under the same category name.
 */
internal val branchIOCategory =
    object : Analytics.Category {
        override val name: String = "BranchIO"
    }

class BranchIOParam(
    val isProcessed: Boolean,
    private val customAction: String?,
) : Event {
    override val label: String? = null
    override val value: Long? = null
    override val category = branchIOCategory

    override val action =
        object : Event.Action {
            override val name: String =
                if (isProcessed) "Branch IO Processed" else "Branch IO Not Processed"
        }

    override fun params(): List<Param> =
        buildList {
            // A null custom action gives an empty list instead of a parameter with no value.
            if (customAction != null) add(Param(ParamId("custom_action"), customAction))
        }
}
