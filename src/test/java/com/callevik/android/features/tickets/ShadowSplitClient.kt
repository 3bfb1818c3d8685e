package com.callevik.android.features.tickets

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Split's service can't be reached here, so its client never gets ready and every flag keeps its
 * default. This stands for a ready client whose service turns the post-order form on (the native
 * orders list and its detail) and leaves the other flags to their defaults.
 */
@Implements(className = "io.split.android.client.SplitClientImpl")
class ShadowSplitClient {
    @Implementation
    fun isReady(): Boolean = true

    @Implementation
    fun getTreatment(split: String, attributes: Map<String, Any>?): String = if (split == POST_ORDER_FORM) "on" else "control"

    @Implementation
    fun getTreatments(splits: List<String>, attributes: Map<String, Any>?): Map<String, String> =
        splits.filter { it == POST_ORDER_FORM }.associateWith { "on" }

    private companion object {
        const val POST_ORDER_FORM = "enable_post_order_form"
    }
}
