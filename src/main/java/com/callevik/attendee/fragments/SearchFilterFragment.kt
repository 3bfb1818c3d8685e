/*
 * Shows a modal screen where the user edits search filters and then returns the edited
 * SearchParameters to the screen that opened it. Location, date, currency, language and mood each
 * open a picker screen for a result; each result replaces the parameters and marks that filter as
 * changed. The sort and free-price toggles are edited in place and compared against
 * originalParameters. filtersChanged sets the count on the apply button and hasInteracted enables
 * it, and render copies the working parameters into savedParameters each time it draws.
 */
package com.callevik.attendee.fragments

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterFragmentBinding
import com.callevik.attendee.models.copyPrice
import com.callevik.attendee.models.copySort
import com.callevik.attendee.models.getLocationString
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.models.network.GsonParcelable
import com.callevik.models.search.Price
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.Sort
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_CURRENCY
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_DATE
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_LANGUAGE
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_LOCATION
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_MOOD
import com.callevik.shared.utilities.RequestCode.SEARCH_FILTER_PRICE
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

@ModalFragment
class SearchFilterFragment : CommonFragment<SearchFilterFragmentBinding>() {
    /**
     * Enables the apply button. Any picker result sets it true, even if the value is unchanged.
     * The sort and price toggles recompute it as "filtersChanged is non-empty".
     */
    @InstanceState var hasInteracted: Boolean = false

    /**
     * Baseline for the sort and price comparisons. It is dereferenced with !!, so it must be
     * non-null before either toggle is clicked.
     */
    @InstanceState(ORIGINAL_PARAMETERS)
    var originalParameters: SearchParameters? = null

    @InstanceState(PARAMETERS)
    var savedParameters: SearchParameters? = null
    /* Keeps Track of what filters the user changed so that we can create the button text */
    private val filtersChanged = HashSet<Filter>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterFragmentBinding {
        val binding = SearchFilterFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        setActionBarTitle(R.string.search_filters)
        // The working parameters live in a companion field shared by all instances, so a saved
        // copy takes priority over whatever screenBuilder last stored there.
        savedParameters?.let { searchParameters = it }

        binding.location.text = searchParameters.getLocationString(context!!)
        binding.location.setOnClickListener {
            SearchLocationFragment.screenBuilder(gaCategory, searchParameters).openForResult(activity,
                SEARCH_FILTER_LOCATION)
        }
        binding.date.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_DATE)
            SearchHomeDateFragment.screenBuilder(gaCategory, searchParameters).openForResult(activity, SEARCH_FILTER_DATE)
        }
        binding.currency.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_CURRENCY)
            SearchHomeCurrencyFragment
                    .screenBuilder(gaCategory, searchParameters)
                    .openForResult(activity, SEARCH_FILTER_CURRENCY)
        }
        binding.language.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_LANGUAGE)
            SearchHomeLanguageFragment.screenBuilder(gaCategory, searchParameters).openForResult(activity,
                SEARCH_FILTER_LANGUAGE)
        }
        binding.mood.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_TAG)
            SearchHomeTagsFragment.screenBuilder(gaCategory, searchParameters).openForResult(activity,
                SEARCH_FILTER_MOOD)
        }
        binding.sortDate.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_SORTING, "date")
            searchParameters = searchParameters.copySort(Sort.DATE)
            updateSort()
            render()
        }
        binding.sortRelevance.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_SORTING, "relevance")
            searchParameters = searchParameters.copySort(Sort.RELEVANCE)
            updateSort()
            render()
        }
        binding.priceFree.setOnClickListener {
            logGAEvent(Analytics.GAAction.CHANGE_PRICE)
            // The checkbox has already flipped when the listener runs: checked sets Price.FREE,
            // and unchecked sets null, which clears the price filter.
            if (mBinding != null) {
                searchParameters = searchParameters.copyPrice(if (mBinding!!.priceFree.isChecked) Price.FREE else null)
            }

            val price = searchParameters.price
            // Example: if the original price is null and the user checks Free, FREE differs from
            // null and PRICE is added. If the user unchecks it again, null matches null and PRICE
            // is removed.
            if (!comparePrices(price, originalParameters!!.price)) {
                filtersChanged.add(Filter.PRICE)
            } else {
                filtersChanged.remove(Filter.PRICE)
            }
            // If the change just reverted the only changed filter, the set is empty and the apply
            // button is disabled again.
            hasInteracted = filtersChanged.size > 0
            render()
        }
        binding.applyButton.setOnClickListener {
            logGAEvent(Analytics.GAAction.FILTERS_APPLY)
            // Hands the current working parameters back to the opener as this screen's result.
            goBackWithResult(searchParameters)
        }
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Redraws on return from a picker, since onCommonResultSuccess may have replaced the
        // parameters while this screen was in the background.
        render()
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        // Results that are not SearchParameters are ignored, and nothing is marked changed.
        if (result is SearchParameters) {
            searchParameters = result
            hasInteracted = true
            // Picker filters are only ever added here and never removed, even if the user picks
            // the original value again.
            updateFiltersChanged(requestCode)
            render()
        }
    }

    // Called when we come back from a picker, based on filter the user interacted with update the set of
    // updated filters.
    private fun updateFiltersChanged(code: RequestCode) {
        when (code) {
            SEARCH_FILTER_DATE -> { filtersChanged.add(Filter.DATE) }
            SEARCH_FILTER_LOCATION -> { filtersChanged.add(Filter.LOCATION) }
            SEARCH_FILTER_MOOD -> { filtersChanged.add(Filter.MOOD) }
            SEARCH_FILTER_PRICE -> { filtersChanged.add(Filter.PRICE) }
            SEARCH_FILTER_CURRENCY -> { filtersChanged.add(Filter.CURRENCY) }
            SEARCH_FILTER_LANGUAGE -> { filtersChanged.add(Filter.LANGUAGE) }
            else -> {}
        }
    }

    private fun renderButton() {
        // If binding doesn't exist, no point in trying to render anything.
        val binding = mBinding ?: return
        // The format argument is the number of distinct changed filters. For example, a new date
        // plus a new sort gives 2.
        binding.applyButton.text = getString(R.string.search_apply_filters, filtersChanged.size)
        binding.applyButton.isEnabled = hasInteracted
    }

    private fun render() {
        // Saved before the binding check, so the working state is kept even when no view exists.
        savedParameters = searchParameters
        val binding = mBinding ?: return
        binding.priceFree.isChecked = searchParameters.price == Price.FREE
        binding.priceFree.setText(Price.FREE.titleRes)
        binding.sortRelevance.isChecked = searchParameters.sort == Sort.RELEVANCE
        binding.location.text = searchParameters.getLocationString(context!!)
        binding.currency.text = getText(searchParameters.currency?.titleRes ?: R.string.currency_picker_any)
        binding.language.text = getText(searchParameters.language?.titleRes ?: R.string.language_picker_any)

        val tag = searchParameters.tag
        // Falls back to the "anything" text when there is no tag or its display name is empty.
        val tagName: Any =
            if (tag != null && !TextUtils.isEmpty(tag.displayName)) tag.displayName
            else getString(R.string.destination_search_mood_anything)

        binding.mood.text = tagName.toString()
        binding.date.text = DestinationFormatUtils.searchDate(context!!, searchParameters)
        binding.sortDate.isChecked = searchParameters.sort == Sort.DATE
        renderButton()
    }

    private fun updateSort() {
        val sort = searchParameters.sort
        // Works the same way as the price check: SORT is added when the sort differs from the
        // baseline and removed when it matches again.
        if (!compareSort(sort, originalParameters!!.sort)) {
            filtersChanged.add(Filter.SORT)
        } else {
            filtersChanged.remove(Filter.SORT)
        }
        hasInteracted = filtersChanged.size > 0
    }
    /**
     * True when both are null, or when both are the same or equal values.
     */
    private fun comparePrices(p1: Price?, p2: Price?) =
        p1 === p2 || p1 != null && p1 == p2
    private fun compareSort(p1: Sort?, p2: Sort?) =
        p1 === p2 || p1 != null && p1 == p2

    companion object {
        /**
         * These keys are shared by the InstanceState fields and the extras put by screenBuilder.
         */
        private const val PARAMETERS = "mSearchParameters"
        private const val ORIGINAL_PARAMETERS = "mOriginalParams"

        /**
         * Shared by every instance of this fragment; set by screenBuilder and restored from
         * the PARAMETERS state when the view is created.
         */
        lateinit var searchParameters: SearchParameters

        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            // Overwrites the shared companion field, so opening another instance replaces the
            // parameters seen by every instance.
            this.searchParameters = searchParameters
            return ScreenBuilder(SearchFilterFragment::class.java)
                .setGaCategory(category)
                .putExtra(PARAMETERS, GsonParcelable.cloneWithGson(searchParameters))
                // Store an unmodified version
                .putExtra(ORIGINAL_PARAMETERS, GsonParcelable.cloneWithGson(searchParameters))
        }
    }

    /**
     * For tracking what filter users interacted with to update the button text.
     */
    private enum class Filter {
        /**
         * Only SORT and PRICE can be removed from filtersChanged. The picker filters stay once
         * they have been added.
         */
        LOCATION, DATE, MOOD, PRICE, CURRENCY, LANGUAGE, SORT
    }
}
