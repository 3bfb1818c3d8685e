package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsNetworkDatasource
import com.callevik.android.features.userinterests.data.repository.TagRepositoryImpl
import com.callevik.android.features.userinterests.domain.repository.TagRepository

class TagRepositoryModule {
    /**
     * The tag repository depends on the network datasource alone, with no local cache.
     */
    fun provideTagRepository(tagsNetworkDatasource: TagsNetworkDatasource): TagRepository = TagRepositoryImpl(tagsNetworkDatasource)
}
