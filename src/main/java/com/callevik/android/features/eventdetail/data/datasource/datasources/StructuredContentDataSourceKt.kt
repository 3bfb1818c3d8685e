/*
 * Lets the data layer call `StructuredContentRepository` `StructuredContentDataSource`; both names
 * denote one type.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources

import com.callevik.android.features.eventdetail.data.repository.StructuredContentRepository

typealias StructuredContentDataSource = StructuredContentRepository
