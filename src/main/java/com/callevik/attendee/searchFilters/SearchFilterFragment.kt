/*
 * Runs the modal search-filter screen, where each row either opens a sub-picker for a result or
 * toggles a value in place, and the apply button returns the edited SearchParameters.
 * originalParameters holds the baseline and searchParameters the working copy. Every change
 * replaces the working copy, updates the filtersChanged set and calls render. Picker results
 * arrive in onCommonResultSuccess, which routes them by RequestCode to the matching update method
 * and then makes the result the new baseline. renderApplyFilterButton labels the button with the
 * size of filtersChanged and enables it only once hasInteracted is set.
 */
package com.callevik.attendee.searchFilters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.callevik.attendee.R
import com.callevik.attendee.common.fragments.BottomDrawerCallToActionFragment
import com.callevik.attendee.common.fragments.BottomDrawerCallToActionViewModel
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.databinding.SearchFilterFragmentBinding
import com.callevik.attendee.location.InnerLocationPickerFragment
import com.callevik.attendee.models.getLocationString
import com.callevik.attendee.search.SimpleSearchResultsFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.models.search.Price
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.Sort
import com.callevik.models.search.Special
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.heapanalytics.android.internal.HeapInternal

private const val ORIGINAL_PARAMETERS = "originalParams"

@ModalFragment
class SearchFilterFragment : CommonFragment<SearchFilterFragmentBinding>() {

    companion object {
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters): ScreenBuilder =
            ScreenBuilder(SearchFilterFragment::class.java).setGaCategory(category).putExtra("originalParams", searchParameters)
    }

    /**
     * Baseline that the update methods compare against; each picker result replaces it in
     * updateFiltersChanged.
     */
    @InstanceState("originalParams") var originalParameters: SearchParameters? = null
    /**
     * Set by any picker result or toggle; it gates the apply button.
     */
    @InstanceState var hasInteracted = false
    /**
     * Working copy that this screen edits and returns on apply; it stays null until createBinding
     * copies originalParameters into it.
     */
    var searchParameters: SearchParameters? = null
    // set once the location picker was opened, so the picked parameters are not reset when the view is re-created
    private var openLocationPicker = false

    /**
     * Categories counted on the apply button; adding a category that is already present changes
     * nothing.
     */
    private val filtersChanged : MutableSet<Filter> = HashSet()

    /**
     * Returns the bare binding, with no listeners, when there is no context or no
     * originalParameters. Otherwise the working copy is reset to the baseline unless the location
     * picker has been opened.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterFragmentBinding {
        val binding = SearchFilterFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        setActionBarTitle(R.string.search_filters)
        val context = context ?: return binding
        val params = originalParameters ?: return binding
        if (!openLocationPicker) {
            searchParameters = params
        }

        val locationString = params.getLocationString(context)
        // Logs with a stack trace but still assigns the value, so the screen keeps working.
        if (locationString == null) {
            ELog.e("Search Filter, createBinding: SearchParameter is null - $params", Exception())
        }
        binding.locationPicker.text = locationString

        binding.locationPicker.setOnClickListener {
            openLocationPicker = true
            // Each picker gets the current working copy and its own RequestCode, which
            // updateFiltersChanged uses to choose the matching update method.
            InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(gaCategory, searchParameters!!)
                    .setTransitions(R.anim.fade_in, R.anim.fade_out)
                    .openForResult(activity, RequestCode.SEARCH_FILTER_LOCATION)
        }

        binding.date.setOnClickListener {
            logGAEvent(GAAction.CHANGE_DATE)
            SearchDateFragment.screenBuilder(gaCategory, searchParameters!!)
                    .setTransitions(R.anim.fade_in, R.anim.fade_out)
                    .openForResult(activity, RequestCode.SEARCH_FILTER_DATE)
        }

        binding.currency.setOnClickListener {
            logGAEvent(GAAction.CHANGE_CURRENCY)
            SearchCurrencyFragment.screenBuilder(gaCategory, searchParameters!!)
                    .setTransitions(R.anim.fade_in, R.anim.fade_out)
                    .openForResult(activity, RequestCode.SEARCH_FILTER_CURRENCY)
        }

        binding.language.setOnClickListener {
            logGAEvent(GAAction.CHANGE_LANGUAGE)
            SearchLanguageFragment.screenBuilder(gaCategory, searchParameters!!)
                    .setTransitions(R.anim.fade_in, R.anim.fade_out)
                    .openForResult(activity, RequestCode.SEARCH_FILTER_LANGUAGE)
        }

        binding.mood.setOnClickListener {
            logGAEvent(GAAction.CHANGE_TAG)
            SearchTagsFragment.screenBuilder(gaCategory, searchParameters!!)
                    .setTransitions(R.anim.fade_in, R.anim.fade_out)
                    .openForResult(activity, RequestCode.SEARCH_FILTER_MOOD)
        }

        // Sort and price are applied in place, with no picker round trip.
        binding.sortDate.setOnClickListener {
            logGAEvent(GAAction.CHANGE_SORTING, "date")
            searchParameters = searchParameters!!.copy(sort = Sort.DATE)
            updateSort()
            render()
        }

        binding.sortRelevance.setOnClickListener {
            logGAEvent(GAAction.CHANGE_SORTING, "relevance")
            searchParameters = searchParameters!!.copy(sort = Sort.RELEVANCE)
            updateSort()
            render()
        }

        binding.priceFree.setOnClickListener {
            logGAEvent(GAAction.CHANGE_PRICE)
            // The checkbox is read after the click, so checked selects FREE and unchecked clears
            // the price.
            val price = if (binding.priceFree.isChecked) Price.FREE else null
            searchParameters = searchParameters!!.copy(price = price)
            updatePrice()
            render()
        }

        binding.organizersIFollow.setOnClickListener {
            // special is written before the login check, so a logged-out user keeps it until
            // onLoginDismissed clears it; the set and the screen are updated only when no login is
            // needed.
            val special = if (binding.organizersIFollow.isChecked) Special.ORGANIZERS_I_FOLLOW else null
            searchParameters = searchParameters?.copy(special = special)
            if (!AuthUtils.isLoggedIn(context) && binding.organizersIFollow.isChecked) {
                showLoginBottomDrawer()
            } else {
                updateSpecial()
                render()
            }
        }

        binding.applyButton.setOnClickListener {
            logGAEvent(GAAction.FILTERS_APPLY)
            // Returns the working copy as it stands, which may be null.
            goBackWithResult(searchParameters)
        }
        return binding
    }

    /**
     * The drawer's dismiss and button callbacks are onLoginDismissed and onLogin.
     */
    private fun showLoginBottomDrawer() {
        val copy = getString(R.string.sign_in_to_see_followed_organizers)
        val buttonText = getString(R.string.get_started)
        val viewModel =
                BottomDrawerCallToActionViewModel(R.drawable.ic_calendar_chunky_48dp, copy, buttonText, this::onLoginDismissed, this::onLogin)
        BottomDrawerCallToActionFragment(viewModel).show(simpleWrapperActivity.supportFragmentManager, "LOGINBOTTOMDRAWER")
    }

    /**
     * Undoes the organizers-I-follow choice when the login drawer is closed without logging in.
     */
    @VisibleForTesting
    internal fun onLoginDismissed() {
        searchParameters = searchParameters?.copy(special = null)
        updateSpecial()
        render()
    }

    /**
     * Opens the split login as the main view with two tabs, the simple search results and this
     * filter screen, both built from the current working copy. Nothing happens when there is no
     * working copy.
     */
    @VisibleForTesting
    internal fun onLogin() {
        val params = searchParameters ?: return
        val tabs = listOf(SimpleSearchResultsFragment.screenBuilder(params, null, false),
                SearchFilterFragment.screenBuilder(GACategory.SEARCH_FILTER, params))
        InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(false, tabs, GACategory.SEARCH_FILTER).openAsMainView(context)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs every control with the working copy each time the screen comes back.
        render()
    }


    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        // Results of any other type are ignored.
        if (result is SearchParameters) {
            searchParameters = result
            hasInteracted = true
            updateFiltersChanged(requestCode)
            render()
        }
    }

    private fun updateFiltersChanged(code: RequestCode) {
        val params = searchParameters ?: return
        when (code) {
            RequestCode.SEARCH_FILTER_DATE -> updateDate(params)
            RequestCode.SEARCH_FILTER_LOCATION -> updateLocation(params)
            RequestCode.SEARCH_FILTER_MOOD -> updateCategory(params)
            RequestCode.SEARCH_FILTER_CURRENCY -> updateCurrency(params)
            RequestCode.SEARCH_FILTER_LANGUAGE -> updateLanguage(params)
            else -> {
            }//no-op
        }
        // Runs after the comparison, so later changes are measured against this result rather than
        // the parameters the screen opened with.
        originalParameters = params
    }

    /**
     * Needs a context, a binding and a working copy. It writes every control from the parameters
     * and ends by refreshing the apply button.
     */
    private fun render() {
        val context = context ?: return
        val binding = mBinding ?: return
        val params = searchParameters ?: return

        binding.date.text = DestinationFormatUtils.searchDate(context, params)
        val locationString = params.getLocationString(context)
        if (locationString == null) {
            ELog.e("Search Filter, render: SearchParameter is null - $params", Exception())
        }
        binding.locationPicker.text = locationString
        // Falls back to the "anything" text when there is no tag or its display name is empty.
        binding.mood.text = params.tag?.takeIf { !TextUtils.isEmpty(it.displayName) }?.displayName
                ?: getString(R.string.destination_search_mood_anything)
        binding.currency.text = getText(params.currency?.titleRes ?: R.string.currency_picker_any)
        binding.language.text = getText(params.language?.titleRes ?: R.string.language_picker_any)
        binding.priceFree.isChecked = params.price == Price.FREE
        binding.organizersIFollow.isChecked = params.special == Special.ORGANIZERS_I_FOLLOW
        binding.priceFree.setText(Price.FREE.titleRes)
        binding.sortRelevance.isChecked = params.sort == Sort.RELEVANCE
        binding.sortDate.isChecked = params.sort == Sort.DATE

        renderApplyFilterButton()
    }

    /**
     * Only ever adds to the set, for each field that holds a value, so a category removed by an
     * update method comes back here while its field is still set. Sort counts only as DATE, price
     * only as FREE and special only as ORGANIZERS_I_FOLLOW. Example: a date range plus Sort.DATE
     * gives a count of 2.
     */
    private fun renderApplyFilterButton() {
        val binding = binding ?: return
        val params = searchParameters ?: return
        if (params.startDate != null || params.endDate != null || params.date != null) {
            filtersChanged.add(Filter.DATE)
        }

        if (params.location != null || params.externalLocation != null) {
            filtersChanged.add(Filter.LOCATION)
        }

        if (params.tag != null) {
            filtersChanged.add(Filter.MOOD)
        }

        if (params.currency != null) {
            filtersChanged.add(Filter.CURRENCY)
        }

        if (params.language != null) {
            filtersChanged.add(Filter.LANGUAGE)
        }

        if (params.price != null && params.price == Price.FREE) {
            filtersChanged.add(Filter.PRICE)
        }
        if (params.special != null && params.special == Special.ORGANIZERS_I_FOLLOW) {
            filtersChanged.add(Filter.SPECIAL)
        }

        if (params.sort == Sort.DATE) {
            filtersChanged.add(Filter.SORT)
        }

        binding.applyButton.text = getString(R.string.search_apply_filters, filtersChanged.size)
        binding.applyButton.isEnabled = hasInteracted
    }

    /**
     * Adds DATE when any of the three date fields is set and differs from the baseline. With all
     * three null it removes DATE even if the baseline had a date. Example: a baseline with no
     * dates and a new startDate adds DATE at the second check.
     */
    private fun updateDate (searchParameters: SearchParameters?) {
        if (searchParameters?.date != null || searchParameters?.startDate != null || searchParameters?.endDate != null) {
            if (searchParameters?.date != originalParameters?.date) {
                filtersChanged.add(Filter.DATE)
                return
            }

            if (searchParameters?.startDate != originalParameters?.startDate) {
                filtersChanged.add(Filter.DATE)
                return
            }

            if (searchParameters?.endDate != originalParameters?.endDate) {
                filtersChanged.add(Filter.DATE)
                return
            }
        }
        filtersChanged.remove(Filter.DATE)
    }

    /**
     * Adds LOCATION on any difference in either location field, including clearing it.
     */
    private fun updateLocation(searchParameters: SearchParameters?) {
        if (searchParameters?.location != originalParameters?.location || searchParameters?.externalLocation != originalParameters?.externalLocation) {
            filtersChanged.add(Filter.LOCATION)
        } else {
            filtersChanged.remove(Filter.LOCATION)
        }
    }

    /**
     * Counts only a new non-null tag; clearing the tag removes MOOD.
     */
    private fun updateCategory(searchParameters: SearchParameters?) {
        if (searchParameters?.tag != originalParameters?.tag && searchParameters?.tag != null) {
            filtersChanged.add(Filter.MOOD)
        } else {
            filtersChanged.remove(Filter.MOOD)
        }
    }

    /**
     * Counts only a new non-null currency; clearing it removes CURRENCY.
     */
    private fun updateCurrency(searchParameters: SearchParameters?) {
        if (searchParameters?.currency != originalParameters?.currency && searchParameters?.currency != null) {
            filtersChanged.add(Filter.CURRENCY)
        } else {
            filtersChanged.remove(Filter.CURRENCY)
        }
    }

    /**
     * Counts only a new non-null language; clearing it removes LANGUAGE.
     */
    private fun updateLanguage(searchParameters: SearchParameters?) {
        if (searchParameters?.language != originalParameters?.language && searchParameters?.language != null) {
            filtersChanged.add(Filter.LANGUAGE)
        } else {
            filtersChanged.remove(Filter.LANGUAGE)
        }
    }

    /**
     * Adds SORT only for a change to Sort.DATE from a different baseline sort, and removes it
     * otherwise. It returns early, leaving hasInteracted unchanged, when either parameter set is
     * null.
     */
    private fun updateSort() {
        val params = searchParameters ?: return
        val originalParams = originalParameters ?: return
        if (!compareSort(params.sort, originalParams.sort) && params.sort == Sort.DATE) {
            filtersChanged.add(Filter.SORT)
        } else {
            filtersChanged.remove(Filter.SORT)
        }
        hasInteracted = true
    }

    /**
     * Same rule as updateSort, applied to Price.FREE.
     */
    private fun updatePrice() {
        val params = searchParameters ?: return
        val originalParams = originalParameters ?: return
        if (!comparePrices(params.price, originalParams.price) && params.price == Price.FREE) {
            filtersChanged.add(Filter.PRICE)
        } else {
            filtersChanged.remove(Filter.PRICE)
        }
        hasInteracted = true
    }

    /**
     * Same rule as updateSort, applied to Special.ORGANIZERS_I_FOLLOW.
     */
    private fun updateSpecial() {
        val params = searchParameters ?: return
        val originalParams = originalParameters ?: return
        if (!compareSpecial(params.special, originalParams.special) && params.special == Special.ORGANIZERS_I_FOLLOW) {
            filtersChanged.add(Filter.SPECIAL)
        } else {
            filtersChanged.remove(Filter.SPECIAL)
        }
        hasInteracted = true
    }

    /**
     * True when both are null or both hold the same value, which gives the same answer as p1 ==
     * p2.
     */
    private fun comparePrices(p1: Price?, p2: Price?): Boolean = (p1 == null && p2 == null) || (p1 != null && p1 == p2)

    private fun compareSort(p1: Sort?, p2: Sort?): Boolean = (p1 == null && p2 == null) || (p1 != null && p1 == p2)

    private fun compareSpecial(p1: Special?, p2: Special?): Boolean = (p1 == null && p2 == null) || (p1 != null && p1 == p2)

    /**
     * One entry per counted category, so the apply-button count is at most eight.
     */
    private enum class Filter {
        LOCATION, DATE, MOOD, PRICE, SPECIAL, CURRENCY, LANGUAGE, SORT
    }
}
