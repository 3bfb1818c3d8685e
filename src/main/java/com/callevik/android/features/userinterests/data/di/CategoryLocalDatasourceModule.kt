package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.db.CategoryDao
import com.callevik.android.features.userinterests.data.datasource.db.CategoryLocalDatasource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class CategoryLocalDatasourceModule {
    /**
     * The same formatter is handed to the repository, so stored strings and parsing there stay in
     * one format.
     */
    @Provides
    fun provideIsoDateTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * The timestamp is captured once when this provider runs and formatted as ISO date-time, so
     * the string reflects creation time, not each later use.
     */
    @Provides
    fun provideCurrentDateTime(dateTimeFormatter: DateTimeFormatter): String = dateTimeFormatter.format(LocalDateTime.now())

    @Provides
    fun provideCategoryLocalDatasource(
        categoryDao: CategoryDao,
        coroutineDispatcher: CoroutineDispatcher,
    ) = CategoryLocalDatasource(
        categoryDao,
        coroutineDispatcher,
    )
}
