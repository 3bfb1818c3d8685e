package com.callevik.legacy.models.attendee

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.HasExpansions

/**
 * No equals is declared here, so two instances compare by identity.
 */
class BarcodeSync: HasExpansions, ApiObject
