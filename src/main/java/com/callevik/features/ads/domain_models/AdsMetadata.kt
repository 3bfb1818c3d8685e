package com.callevik.features.ads.domain_models

/** The ad an event was shown for: ad, placement and campaign, and its index in the results. */
data class AdsMetadata(
    val adId: String,
    val placementId: String,
    val campaignId: String,
    val indexInResults: Int,
)
