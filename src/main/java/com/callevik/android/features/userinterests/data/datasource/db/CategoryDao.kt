/*
 * Declares the Room queries behind the user-interests store. Categories and subcategories are
 * written together and read back by locale string. A separate category_refresh row is stored and
 * looked up per locale.
 */
package com.callevik.android.features.userinterests.data.datasource.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryRefreshDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto

@Dao
interface CategoryDao {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing. Re-storing
     * the same data updates rows in place, and both lists go in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoriesAndSubcategories(
        categories: List<CategoryDBDto>,
        subcategories: List<SubcategoryDBDto>,
    )

    @Query("SELECT * FROM category WHERE locale = :locale")
    fun getCategories(locale: String): List<CategoryDBDto>

    @Query("SELECT * FROM subcategory WHERE locale = :locale")
    fun getSubcategories(locale: String): List<SubcategoryDBDto>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryRefresh(categoryRefresh: CategoryRefreshDBDto)

    /**
     * Returns null when no refresh row exists for the given locale.
     */
    @Query("SELECT * FROM category_refresh WHERE locale = :locale")
    fun getCategoryRefresh(locale: String): CategoryRefreshDBDto?
}
