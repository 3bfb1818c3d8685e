package com.callevik.android.integrations.braze.featureflag

/** Calculates whether Braze SDK should be used. **/
class IsBrazeVendorEnabled {
    /**
     * Always returns true, so every caller takes the Braze path.
     */
    suspend operator fun invoke() = true
}
