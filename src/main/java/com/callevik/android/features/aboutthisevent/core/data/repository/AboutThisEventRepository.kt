package com.callevik.android.features.aboutthisevent.core.data.repository

/**
 * Repository contract for event-about data; it declares no members yet.
 */
interface AboutThisEventRepository {

}
