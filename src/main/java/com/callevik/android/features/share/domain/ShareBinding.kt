/*
 * Shares a `Shareable` when an implementation is called like a function.
 */
package com.callevik.android.features.share.domain

import com.callevik.android.features.share.domain.model.Shareable

interface ShareBinding {
    operator fun invoke(shareable: Shareable)
}
