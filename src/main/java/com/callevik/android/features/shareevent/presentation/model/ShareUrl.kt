/*
 * Builds a share link by adding the affiliate code, and optionally a UTM experiment, as query
 * parameters.
 */
package com.callevik.android.features.shareevent.presentation.model

data class ShareUrl(
    private val baseUrl: String,
    private val affiliateCode: String,
    val origin: String
) {
    /**
     * Data-class equality ignores this body property, so links that differ only in their
     * experiment count as equal in a Set.
     */
    var value: String = "$baseUrl?aff=$affiliateCode"
        private set

    constructor(baseUrl: String, affiliateCode: String, origin: String, utmExperiment: String) :
            this(baseUrl, affiliateCode, origin) {
        // This overwrites the value set by the primary constructor. For example, base u, code c
        // and experiment b give u?aff=c&utm_experiment=b.
        value = "$baseUrl?aff=$affiliateCode&utm_experiment=$utmExperiment"
    }
}
