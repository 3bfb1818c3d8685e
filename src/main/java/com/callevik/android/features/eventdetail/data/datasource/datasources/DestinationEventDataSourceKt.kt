/*
 * Lets the data layer call `DestinationEventRepository` `DestinationEventDataSource`; both names
 * denote one type.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources

import com.callevik.android.features.eventdetail.data.repository.DestinationEventRepository

typealias DestinationEventDataSource = DestinationEventRepository
