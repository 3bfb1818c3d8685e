/*
 * Creates one app-wide Room database stored under the name "user_interests" and exposes its
 * CategoryDao, which the local category datasource provider consumes.
 */
package com.callevik.android.features.userinterests.data.di

import android.content.Context
import androidx.room.Room
import com.callevik.android.features.userinterests.data.datasource.db.CategoryDao
import com.callevik.android.features.userinterests.data.datasource.db.UserInterestsDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UserInterestsDatabaseModule {
    /**
     * Singleton scope makes every DAO come from one database instance.
     * fallbackToDestructiveMigration lets Room drop and recreate the tables when the schema
     * version changes without a matching migration, so stored categories are lost instead of the
     * database failing to open.
     */
    @Provides
    @Singleton
    fun provideUserInterestsDatabase(@ApplicationContext context: Context): UserInterestsDatabase = Room.databaseBuilder(
        context,
        UserInterestsDatabase::class.java,
        "user_interests",
    ).fallbackToDestructiveMigration()
        .build()

    @Provides
    fun provideCategoryDao(db: UserInterestsDatabase): CategoryDao = db.categoryDao()
}
