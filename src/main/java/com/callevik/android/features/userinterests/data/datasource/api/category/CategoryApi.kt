/*
 * Declares the Retrofit endpoints that fetch categories and subcategories one page at a time. Each
 * call sends a locale tag and an optional continuation token that names the next page.
 */
package com.callevik.android.features.userinterests.data.datasource.api.category

import com.callevik.android.features.userinterests.data.datasource.dto.api.category.CategoriesDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.category.SubcategoriesDto
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryApi {
    @GET("categories/")
    suspend fun categories(
        @Query("locale") locale: String = Locale.getDefault().toLanguageTag(),
        @Query("continuation") continuation: String? = null
    ): CategoriesDto

    /**
     * Unlike categories, this request also sends a page size, which defaults to 250 items per
     * page.
     */
    @GET("subcategories/")
    suspend fun subcategories(
        @Query("locale") locale: String = Locale.getDefault().toLanguageTag(),
        @Query("page_size") pageSize: Int = 250,
        @Query("continuation") continuation: String? = null
    ): SubcategoriesDto
}
