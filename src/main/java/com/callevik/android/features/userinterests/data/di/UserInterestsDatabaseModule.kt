package com.callevik.android.features.userinterests.data.di

import android.content.Context
import androidx.room.Room
import com.callevik.android.features.userinterests.data.datasource.db.CategoryDao
import com.callevik.android.features.userinterests.data.datasource.db.UserInterestsDatabase

class UserInterestsDatabaseModule {
    /**
     * fallbackToDestructiveMigration wipes and recreates the "user_interests" database when a
     * schema version has no migration, so cached data is lost rather than the app crashing.
     */
    fun provideUserInterestsDatabase(context: Context): UserInterestsDatabase = Room.databaseBuilder(
        context,
        UserInterestsDatabase::class.java,
        "user_interests",
    ).fallbackToDestructiveMigration()
        .build()

    fun provideCategoryDao(db: UserInterestsDatabase): CategoryDao = db.categoryDao()
}
