/*
 * Serves the category list with its subcategories, read from local storage or, when the stored
 * copy is missing or stale, from two network calls whose results are converted to storage records
 * and saved. Both paths give a flow with one result holding a pair of category and subcategory
 * lists. That flow is combined with the saved-tags flow and turned into domain categories, where a
 * subcategory is marked selected when its id is among the saved tag ids. Staleness is judged
 * against the fixed currentDateTime string, which is also written as the new refresh time.
 */
package com.callevik.android.features.userinterests.data.repository

import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryNetworkDatasource
import com.callevik.android.features.userinterests.data.datasource.db.CategoryLocalDatasource
import com.callevik.android.features.userinterests.data.datasource.dto.api.category.CategoryDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.category.SubcategoryDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryRefreshDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto
import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.repository.CategoryRepository
import com.callevik.android.features.userinterests.domain.repository.TagRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.map2
import com.callevik.android.language.core.right
import com.callevik.android.language.core.errors.NetworkFailure
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * currentDateTime is parsed with dateTimeFormatter on each staleness check and is also stored as
 * the refresh stamp, so it must fit the same format as the stored lastRefreshTime; it stays fixed
 * for the life of the instance.
 */
class CategoryRepositoryImpl constructor(
    private val categoryNetworkDatasource: CategoryNetworkDatasource,
    private val categoryLocalDatasource: CategoryLocalDatasource,
    private val tagRepository: TagRepository,
    private val currentDateTime: String,
    private val dateTimeFormatter: DateTimeFormatter,
) : CategoryRepository {

    /**
     * A getter, so each access builds a new cold flow, and the network call runs only when that
     * flow is collected, once per collection.
     */
    private val categoryDtosFlow: Flow<Either<NetworkFailure, List<CategoryDto>>>
        get() = flow {
            emit(categoryNetworkDatasource.getCategories())
        }

    private val subcategoryDtosFlow: Flow<Either<NetworkFailure, List<SubcategoryDto>>>
        get() = flow {
            emit(categoryNetworkDatasource.getSubcategories())
        }

    override suspend fun getCategoriesWithSubcategories(
        includeTags: Boolean,
    ): Flow<Either<Failure, List<Category>>> {

        // Local lists are read once here; in the refresh branch they serve only the staleness
        // check, and the returned flow carries the network data instead.
        val categoriesDB = categoryLocalDatasource.getCategories()
        val subcategoriesDB = categoryLocalDatasource.getSubcategories()

        val responsesFlow =
            if (shouldRefreshCache(categoriesDB, subcategoriesDB)) {
                retrieveCategoriesAndSubcategoriesFromApi()
                    .convertToDBDtos()
                    .cacheResponses()
            } else {
                getCategoriesWithSubcategoriesFlow(categoriesDB, subcategoriesDB)
            }

        return responsesFlow
            .mergeCategoriesWithTags(includeTags)
            .convertToDomain()
    }

    // Refresh when the cache is empty, was never refreshed, or was refreshed more than two weeks ago.
    private suspend fun shouldRefreshCache(
        categoriesDB: List<CategoryDBDto>,
        subcategoriesDB: List<SubcategoryDBDto>
    ): Boolean {

        // isOlderThanTwoWeeks is true when the last refresh is at or after the moment two weeks
        // before currentDateTime, and a missing record gives false. Example: a refresh 10 days
        // back keeps the cache, while one 15 days back forces a refresh. LocalDateTime.parse
        // throws if either string does not fit the formatter.
        val lastRefresh = categoryLocalDatasource.getCategoryRefresh()
        val isOlderThanTwoWeeks = lastRefresh?.let {
            val lastRefreshDate = LocalDateTime.parse(lastRefresh.lastRefreshTime, dateTimeFormatter)
            val twoWeeksAgo = LocalDateTime.parse(currentDateTime, dateTimeFormatter).minusWeeks(2)
            twoWeeksAgo <= lastRefreshDate
        } ?: false


        return !(categoriesDB.isNotEmpty() &&
            subcategoriesDB.isNotEmpty() &&
            isOlderThanTwoWeeks)
    }

    /**
     * Converts both lists inside a successful result to storage records, so the network path has
     * the same type as the cached path.
     */
    private fun Flow<Either<NetworkFailure, Pair<List<CategoryDto>, List<SubcategoryDto>>>>.convertToDBDtos(): Flow<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>> {
        return this.map {
            it.map { (categories, subcategories) ->
                categories.map { category -> category.toDBDto() } to subcategories.map { subcategory -> subcategory.toDBDto() }
            }
        }
    }

    private fun getCategoriesWithSubcategoriesFlow(
        categoriesDB: List<CategoryDBDto>,
        subcategoriesDB: List<SubcategoryDBDto>
    ): Flow<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>> = flow {
        // Wraps the cached lists as a single successful emission, giving the cache branch the same
        // flow type as the network branch.
        emit((categoriesDB to subcategoriesDB).right())
    }

    /**
     * combine emits only after both flows have emitted; each emits once, so one value results,
     * with map2 joining the two results into one pair result.
     */
    private fun retrieveCategoriesAndSubcategoriesFromApi() =
        categoryDtosFlow.combine(subcategoryDtosFlow) { categoriesResult, subcategoriesResult ->
            categoriesResult.map2(subcategoriesResult) { categories, subcategories ->
                categories to subcategories
            }
        }

    /**
     * A network failure becomes a RetrievalFailure carrying its message, and a success is
     * rewrapped only to widen its failure type to Failure, so that map2 can join it with the tag
     * result.
     */
    private fun Flow<Pair<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>, Either<Failure, List<Tag>>>>.convertToDomain(): Flow<Either<Failure, List<Category>>> =
        map { (categoriesAndSubcategories, tags) ->
            val categoriesMapped = when (categoriesAndSubcategories) {
                is Either.Left -> Either.Left(
                    Failure.RetrievalFailure(
                        categoriesAndSubcategories.value.message
                    )
                )

                is Either.Right -> Either.Right(
                    categoriesAndSubcategories.value
                )
            }

            // Saved tags are reduced to a set of ids for the isSelected check run on each
            // subcategory.
            categoriesMapped.map2(tags) {
                    (categories, subcategories),
                    savedTagsForUser,
                ->

                convertToDomain(categories, subcategories, savedTagsForUser.map { it.id }.toSet())
            }
        }

    /**
     * Side effect only: each emission passes through unchanged, and the lists are stored from
     * inside the result's map lambda, which takes the pair of lists.
     */
    private fun Flow<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>>.cacheResponses(): Flow<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>> =
        this.onEach { categoriesAndSubCategoriesResponse ->
            categoriesAndSubCategoriesResponse.map { (categories, subcategories) ->
                categoryLocalDatasource.storeCategoriesAndSubcategories(
                    categories,
                    subcategories,
                )
                // The refresh stamp is written after the lists, so a later shouldRefreshCache sees
                // a new stamp only once the store call has returned.
                categoryLocalDatasource.storeCategoryRefresh(CategoryRefreshDBDto(lastRefreshTime = currentDateTime))
            }
        }

    private suspend fun Flow<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>>.mergeCategoriesWithTags(
        includeTags: Boolean
    ): Flow<Pair<Either<NetworkFailure, Pair<List<CategoryDBDto>, List<SubcategoryDBDto>>>, Either<Failure, List<Tag>>>> {
        // getSavedTags is awaited before combining. Its flow is collected even when includeTags is
        // false, so output appears only after it emits and repeats on each later tag emission.
        val tags = tagRepository.getSavedTags()
        return this.combine(tags) { categories, tags ->
            if (includeTags) categories to tags
            else categories to emptyList<Tag>().right()
        }
    }

    internal fun convertToDomain(
        categories: List<CategoryDBDto>,
        subcategories: List<SubcategoryDBDto>,
        tagIds: Set<String>
    ): List<Category> {
        // Subcategories are grouped by parent id. A category with no matching group yields null
        // and is dropped, and subcategories whose parent is absent are ignored. Example:
        // categories A and B with subcategories only under A give just A.
        val subcatsGroupedByParentCatId = subcategories.groupBy { it.parentCategoryId }
        return categories.mapNotNull { categoryDto ->
            subcatsGroupedByParentCatId[categoryDto.callevikID]?.map {
                it.toDomain(
                    isSelected = { tagId -> tagIds.contains(tagId) }
                )
            }?.let {
                categoryDto.toDomain(it)
            }
        }
    }
}
