/*
 * Room database holding the category, subcategory and category_refresh tables at schema version 2,
 * all reached through one CategoryDao.
 */
package com.callevik.android.features.userinterests.data.datasource.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryRefreshDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto

@Database(
    entities = [
        CategoryDBDto::class,
        SubcategoryDBDto::class,
        CategoryRefreshDBDto::class,
    ],
    version = 2,
)
abstract class UserInterestsDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
}
