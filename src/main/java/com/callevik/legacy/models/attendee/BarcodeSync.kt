package com.callevik.legacy.models.attendee

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.HasExpansions

/**
 * No equals is declared here, so two instances compare by identity.
 */
class BarcodeSync: HasExpansions, ApiObject {
    // The barcode sync state has no id or expansions of its own.
    override val publicObjectId: String? get() = null

    override fun checkProperlyExpanded(inList: Boolean) {}
}
