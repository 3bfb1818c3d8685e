/*
 * Declares a suspending use case that accepts one search keyword string and returns nothing.
 */
package com.callevik.android.features.search.domain.usecase

interface StoreSearchKeyword {
    suspend operator fun invoke(searchKeyword: String)
}
