package com.callevik.android.features.eventdetail.data.api.dto

/** A gallery video of the BFF listing: the same shape as [BFFVideoResponse] (url, thumbnail). */
typealias VideoResponse = BFFVideoResponse
