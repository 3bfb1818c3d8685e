/*
 * Supplies TagsApi to the singleton component by having the injected Retrofit instance create an
 * implementation of the interface.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class TagsApiModule {

    @Provides
    fun provideTagsApi(retrofit: Retrofit): TagsApi = retrofit.create(
        TagsApi::class.java,
    )
}
