package com.callevik.android.features.aboutthisevent.core.data.datasource.datasources

/**
 * Source of event-about data, kept separate from the repository.
 */
interface AboutThisEventDataSource {

}
