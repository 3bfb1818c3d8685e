/*
 * Says whether an event carries a UTM value. `HasValue` starts with `value` null.
 */
package com.callevik.android.features.share.domain.model

sealed class UTM {
    class HasValue protected constructor() : UTM() {
        var value: String? = null
            private set
    }

    object NoValue : UTM()
}
