package com.callevik.android.features.aboutthisevent.core.data.datasource.api

/**
 * Retrofit service for this feature; it declares no endpoints yet.
 */
interface AboutThisEventApi {

}
