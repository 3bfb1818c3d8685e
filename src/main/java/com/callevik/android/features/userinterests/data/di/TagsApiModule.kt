package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsApi
import retrofit2.Retrofit

class TagsApiModule {

    /**
     * The Retrofit instance supplies the base URL and converters for TagsApi.
     */
    fun provideTagsApi(retrofit: Retrofit): TagsApi = retrofit.create(
        TagsApi::class.java,
    )
}
