package com.callevik.android.features.location.data.di

import com.callevik.android.features.location.data.datasource.api.SaveLocationApi

import retrofit2.Retrofit

class SaveLocationApiModule {
    /**
     * Retrofit builds the implementation from the interface's annotations.
     */
    fun provideSaveLocationApi(retrofit: Retrofit): SaveLocationApi =
        retrofit.create(SaveLocationApi::class.java)
}
