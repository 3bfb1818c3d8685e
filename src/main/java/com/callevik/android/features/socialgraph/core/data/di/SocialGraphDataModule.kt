/*
 * Wires the social graph data layer by building the network data source from the API and the
 * HasContacts dependency. The same object is then exposed as the SocialGraphRepository.
 */
package com.callevik.android.features.socialgraph.core.data.di

import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi
import com.callevik.android.features.socialgraph.core.data.api.datasource.SocialGraphNetworkDataSource
import com.callevik.android.features.socialgraph.core.data.repository.HasContacts
import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SocialGraphDataModule {
    @Provides
    fun providesSocialGraphDataSource(
        api: SocialGraphApi,
        hasContacts: HasContacts
    ): SocialGraphNetworkDataSource {
        return SocialGraphNetworkDataSource(
            api = api,
            hasContacts = hasContacts,
        )
    }

    @Provides
    fun provideSocialGraphRepository(
        dataSource: SocialGraphNetworkDataSource
    ): SocialGraphRepository {
        // The data source is returned directly as the repository. Because neither method is
        // scoped, each injection can produce a new data source.
        return dataSource
    }
}
