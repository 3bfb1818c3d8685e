package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryApi
import retrofit2.Retrofit

class CategoryApiModule {

    /**
     * Retrofit builds the implementation from the interface's annotations, so the base URL and
     * converters come from the Retrofit instance passed in.
     */
    fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(
        CategoryApi::class.java,
    )
}
