/*
 * Adapts the injected feature flag to the PostOrderFormStatus interface, so the tickets domain
 * reads the flag through that interface.
 */
package com.callevik.android.shared.bindings.tickets

import com.callevik.features.attendee.tickets.domain.featureflag.IsPostOrderFormEnabled
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import javax.inject.Inject

class PostOrderFormImpl @Inject constructor(private val splitFlag: IsPostOrderFormEnabled) : PostOrderFormStatus {
    override suspend fun enabled(): Boolean = splitFlag()
}
