/*
 * Supplies a shared ISO date-time formatter, a timestamp string formatted with it, and a
 * CategoryLocalDatasource built from the Room DAO and the IoDispatcher-qualified dispatcher.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.userinterests.data.datasource.db.CategoryDao
import com.callevik.android.features.userinterests.data.datasource.db.CategoryLocalDatasource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class CategoryLocalDatasourceModule {
    @Provides
    @Named("iso_date_time_formatter")
    fun provideIsoDateTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * The string is formatted from LocalDateTime.now() when this provider runs, so it carries no
     * zone or offset. Because the provider is unscoped, Dagger calls it again for each injection
     * point rather than reusing one value.
     */
    @Provides
    @Named("current_date_time")
    fun provideCurrentDateTime(@Named("iso_date_time_formatter") dateTimeFormatter: DateTimeFormatter): String = dateTimeFormatter.format(LocalDateTime.now())

    @Provides
    fun provideCategoryLocalDatasource(
        categoryDao: CategoryDao,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ) = CategoryLocalDatasource(
        categoryDao,
        coroutineDispatcher,
    )
}
