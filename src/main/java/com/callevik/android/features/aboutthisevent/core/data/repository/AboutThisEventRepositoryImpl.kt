package com.callevik.android.features.aboutthisevent.core.data.repository

import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventDataSource

/**
 * Delegates to whichever data source the graph provides.
 */
class AboutThisEventRepositoryImpl(
    private val datasource: AboutThisEventDataSource
) : AboutThisEventRepository
