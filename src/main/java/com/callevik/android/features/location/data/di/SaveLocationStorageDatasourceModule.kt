package com.callevik.android.features.location.data.di

import android.content.SharedPreferences

import com.callevik.android.features.location.data.datasource.storage.SaveLocationStorageDatasource

class SaveLocationStorageDatasourceModule {
    /**
     * Whichever SharedPreferences is passed determines where the saved location id lives.
     */
    fun provideSaveLocationStorageDatasource(sharedPreferences: SharedPreferences) =
        SaveLocationStorageDatasource(sharedPreferences)
}
