/*
 * Binds the domain CategoryRepository to CategoryRepositoryImpl, combining the network and local
 * category datasources, the tag repository, and the timestamp and formatter named in
 * CategoryLocalDatasourceModule.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryNetworkDatasource
import com.callevik.android.features.userinterests.data.datasource.db.CategoryLocalDatasource
import com.callevik.android.features.userinterests.data.repository.CategoryRepositoryImpl
import com.callevik.android.features.userinterests.domain.repository.CategoryRepository
import com.callevik.android.features.userinterests.domain.repository.TagRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.format.DateTimeFormatter
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class CategoryRepositoryModule {

    /**
     * The timestamp string is handed over once, at construction. Whatever time it encodes is when
     * the current_date_time provider ran, not when any later repository call happens. The
     * formatter passed alongside is the same ISO_DATE_TIME constant that produced that string.
     */
    @Provides
    fun provideCategoryRepository(
        categoryNetworkDatasource: CategoryNetworkDatasource,
        categoryLocalDatasource: CategoryLocalDatasource,
        tagRepository: TagRepository,
        @Named("current_date_time") currentDateTime: String,
        @Named("iso_date_time_formatter") dateTimeFormatter: DateTimeFormatter,
    ): CategoryRepository = CategoryRepositoryImpl(
        categoryNetworkDatasource,
        categoryLocalDatasource,
        tagRepository,
        currentDateTime,
        dateTimeFormatter,
    )
}
