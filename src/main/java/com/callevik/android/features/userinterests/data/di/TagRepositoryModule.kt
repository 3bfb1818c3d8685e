/*
 * Binds the domain TagRepository to TagRepositoryImpl, which reaches tags only through the network
 * datasource. CategoryRepositoryModule injects this binding into the category repository.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsNetworkDatasource
import com.callevik.android.features.userinterests.data.repository.TagRepositoryImpl
import com.callevik.android.features.userinterests.domain.repository.TagRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TagRepositoryModule {
    @Provides
    fun provideTagRepository(tagsNetworkDatasource: TagsNetworkDatasource): TagRepository = TagRepositoryImpl(tagsNetworkDatasource)
}
