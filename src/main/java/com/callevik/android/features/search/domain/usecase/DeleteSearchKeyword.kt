/*
 * Contract for removing one given search keyword, called as a suspending function.
 */
package com.callevik.android.features.search.domain.usecase

interface DeleteSearchKeyword {
    suspend operator fun invoke(searchKeyword: String)
}
