/*
 * A modal screen that edits a working copy of the search parameters across several filters and
 * returns it when Apply is tapped. Location, date, currency, language and mood each open a picker
 * for a result. Those results arrive in onCommonResultSuccess, which stores them, updates
 * filtersChanged and re-renders. The sort, free-price and followed-organizers controls edit
 * searchParameters directly and then call their own update method and render. originalParameters
 * comes in as the screen argument and seeds searchParameters. The size of the filtersChanged set
 * is shown on the Apply button, and render copies every field of searchParameters into the views
 * after each change.
 */
package com.callevik.attendee.legacy.searchFilters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterFragmentBinding
import com.callevik.attendee.legacy.common.fragments.BottomDrawerCallToActionFragment
import com.callevik.attendee.legacy.common.fragments.BottomDrawerCallToActionViewModel
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment
import com.callevik.attendee.legacy.models.getLocationString
import com.callevik.attendee.legacy.search.SimpleSearchResultsFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.search.Price
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.Sort
import com.callevik.legacy.models.search.Special
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import java.util.HashSet

private const val ORIGINAL_PARAMETERS = "originalParams"

@ModalFragment
class SearchFilterFragment : CommonFragment<SearchFilterFragmentBinding>() {
    /**
     * The working copy; it stays null until createBinding runs with originalParameters present.
     * The click handlers dereference it with !!, relying on that order.
     */
    var searchParameters: SearchParameters? = null

    /**
     * Gates the Apply button; it is set by picker results and by the sort, price and special
     * update methods.
     */
    @InstanceState
    var hasInteracted: Boolean = false
    private val filtersChanged: MutableSet<Filter> = HashSet()

    // Keeps the edited parameters when the binding is recreated after the location picker
    private var openLocationPicker = false

    @InstanceState("originalParams")
    var originalParameters: SearchParameters? = null

    companion object {
        fun screenBuilder(category: AnalyticsCategory, searchParameters: SearchParameters) =
            ScreenBuilder(SearchFilterFragment::class.java).setAnalyticsCategory(category)
                .putExtra("originalParams", searchParameters)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchFilterFragmentBinding {
        val binding = SearchFilterFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.search_filters)
            // Listeners are attached only when both a context and originalParameters exist;
            // otherwise the views stay without handlers.
            context?.let { context ->
                originalParameters?.let { originalParams ->

                    if (!openLocationPicker) {
                        searchParameters = originalParams
                    }

                    // This initial text comes from originalParams; render replaces it with the
                    // working copy's location on resume.
                    val locationString = originalParams.getLocationString(context)
                    if (locationString == null) {
                        ELog.e("Search Filter, createBinding: SearchParameter is null - $originalParams", Exception())
                    }
                    locationPicker.text = locationString
                    locationPicker.setOnClickListener {
                        // Set before the picker opens, so the recreated binding keeps the current
                        // edits.
                        openLocationPicker = true
                        InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(
                            analyticsCategory,
                            searchParameters!!
                        )
                            .setTransitions(R.anim.fade_in, R.anim.fade_out)
                            .openForResult(activity, RequestCode.SEARCH_FILTER_LOCATION)
                    }

                    date.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_DATE)
                        SearchDateFragment.screenBuilder(analyticsCategory, searchParameters!!)
                            .setTransitions(R.anim.fade_in, R.anim.fade_out)
                            .openForResult(activity, RequestCode.SEARCH_FILTER_DATE)
                    }

                    currency.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_CURRENCY)
                        SearchCurrencyFragment.screenBuilder(analyticsCategory, searchParameters!!)
                            .setTransitions(R.anim.fade_in, R.anim.fade_out)
                            .openForResult(activity, RequestCode.SEARCH_FILTER_CURRENCY)
                    }


                    language.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_LANGUAGE)
                        SearchLanguageFragment.screenBuilder(analyticsCategory, searchParameters!!)
                            .setTransitions(R.anim.fade_in, R.anim.fade_out)
                            .openForResult(activity, RequestCode.SEARCH_FILTER_LANGUAGE)
                    }

                    mood.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_TAG)
                        SearchTagsFragment.screenBuilder(analyticsCategory, searchParameters!!)
                            .setTransitions(R.anim.fade_in, R.anim.fade_out)
                            .openForResult(activity, RequestCode.SEARCH_FILTER_MOOD)
                    }

                    // Sort, price and special handlers run their update method before render, so
                    // the Apply count reflects the new state.
                    sortDate.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_SORTING, "date")

                        searchParameters = searchParameters!!.copy(
                            sort = Sort.DATE
                        )
                        updateSort()
                        render()
                    }

                    sortRelevance.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_SORTING, "relevance")

                        searchParameters = searchParameters!!.copy(
                            sort = Sort.RELEVANCE
                        )
                        updateSort()
                        render()
                    }

                    priceFree.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.CHANGE_PRICE)

                        // isChecked already holds the toggled state here: checked gives FREE, and
                        // unchecked clears the price to null.
                        val price = if (priceFree.isChecked) Price.FREE else null

                        searchParameters = searchParameters!!.copy(
                            price = price
                        )
                        updatePrice()
                        render()
                    }

                    organizersIFollow.setOnClickListener {
                        val special =
                            if (organizersIFollow.isChecked) Special.ORGANIZERS_I_FOLLOW else null

                        // The special value is written before the login check, so while the login
                        // drawer is open the parameters already hold ORGANIZERS_I_FOLLOW;
                        // onLoginDismissed removes it again.
                        searchParameters = searchParameters?.copy(
                            special = special
                        )

                        if (!AuthUtils.isLoggedIn(context) && organizersIFollow.isChecked) {
                            showLoginBottomDrawer()
                        } else {
                            updateSpecial()
                            render()
                        }
                    }

                    applyButton.setOnClickListener {
                        logAnalyticsEvent(AnalyticsAction.FILTERS_APPLY)

                        // Returns the working copy as edited, whether or not filtersChanged is
                        // empty.
                        goBackWithResult(searchParameters)
                    }
                }
            }
        }

        return binding
    }

    private fun showLoginBottomDrawer() {
        val message = getString(R.string.sign_in_to_see_followed_organizers)
        val buttonText = getString(R.string.get_started)
        // Dismissing the drawer calls onLoginDismissed, and its button calls onLogin.
        val callToActionViewModel = BottomDrawerCallToActionViewModel(
            R.drawable.ic_calendar_chunky_48dp,
            message,
            buttonText,
            this::onLoginDismissed,
            this::onLogin
        )
        BottomDrawerCallToActionFragment(callToActionViewModel)
            .show(simpleWrapperActivity.supportFragmentManager, "LOGINBOTTOMDRAWER")
    }

    fun onLoginDismissed() {
        // Undoes the pending followed-organizers choice, then recounts it and re-renders the
        // checkbox as unchecked.
        searchParameters = searchParameters?.copy(special = null)
        updateSpecial()
        render()
    }

    fun onLogin() {
        // Opens the login screen with a stack of two builders: search results for the pending
        // parameters, and a new filter screen seeded with them. This keeps the followed-organizers
        // choice across the login.
        searchParameters?.let { searchParams ->
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                activityScreen = false,
                stack = listOf(
                    SimpleSearchResultsFragment.screenBuilder(
                        searchParameters = searchParams,
                        splitDestinationViewModel = null,
                        animateOnMount = false
                    ),
                    screenBuilder(AnalyticsCategory.SEARCH_FILTER, searchParams)
                ),
                analyticsSource = AnalyticsCategory.SEARCH_FILTER
            )
                .openAsMainView(context)
        }
    }


    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        // Only SearchParameters results are handled; anything else is ignored without changes.
        when (result) {
            is SearchParameters -> {
                searchParameters = result
                hasInteracted = true
                updateFiltersChanged(requestCode)
                render()
            }
        }
    }

    /**
     * Dispatches to the matching update method by request code, and codes not listed leave
     * filtersChanged as it is. Either way, the result then becomes the new baseline in
     * originalParameters.
     */
    private fun updateFiltersChanged(resultCode: RequestCode?) {
        val searchFilterParameters = searchParameters ?: return
        when (resultCode) {
            RequestCode.SEARCH_FILTER_DATE -> updateDate(searchFilterParameters)
            RequestCode.SEARCH_FILTER_LOCATION -> updateLocation(searchFilterParameters)
            RequestCode.SEARCH_FILTER_MOOD -> updateCategory(searchFilterParameters)
            RequestCode.SEARCH_FILTER_CURRENCY -> updateCurrency(searchFilterParameters)
            RequestCode.SEARCH_FILTER_LANGUAGE -> updateLanguage(searchFilterParameters)
        }
        originalParameters = searchFilterParameters
    }

    private fun render() {
        // Each precondition returns silently, so calls made before the view or the arguments exist
        // do nothing.
        val context = context ?: return
        val binding = mBinding ?: return
        val parameters = searchParameters ?: return

        binding.date.text = DestinationFormatUtils.searchDate(context, parameters)
        val locationString = parameters.getLocationString(context)
        if (locationString == null) {
            ELog.e("Search Filter, render: SearchParameter is null - $parameters", Exception())
        }
        binding.locationPicker.text = locationString
        // Falls back to the "anything" text when there is no tag or its display name is null or
        // empty.
        binding.mood.text = if (parameters.tag != null && !parameters.tag?.displayName.isNullOrEmpty()) {
            parameters.tag!!.displayName
        } else {
            getString(R.string.destination_search_mood_anything)
        }

        binding.currency.setText(getText(parameters.currency?.titleRes ?: R.string.currency_picker_any))

        binding.language.setText(getText(parameters.language?.titleRes ?: R.string.language_picker_any))

        // Setting isChecked from code does not fire the OnClickListeners above, so rendering
        // cannot feed back into the handlers.
        binding.priceFree.isChecked = parameters.price == Price.FREE
        binding.organizersIFollow.isChecked = parameters.special == Special.ORGANIZERS_I_FOLLOW
        binding.priceFree.setText(Price.FREE.titleRes)

        binding.sortRelevance.isChecked = parameters.sort == Sort.RELEVANCE
        binding.sortDate.isChecked = parameters.sort == Sort.DATE

        renderApplyFilterButton()
    }

    /**
     * Adds a Filter for every field that holds a non-default value, and never removes any;
     * removals happen only in the update methods. Example: a date preset plus the free price gives
     * a count of 2.
     */
    private fun renderApplyFilterButton() {
        val binding = binding ?: return
        val searchParameters = searchParameters ?: return

        if (searchParameters.startDate != null || searchParameters.endDate != null || searchParameters.date != null) {
            filtersChanged.add(Filter.DATE)
        }

        if (searchParameters.location != null || searchParameters.externalLocation != null) {
            filtersChanged.add(Filter.LOCATION)
        }

        if (searchParameters.tag != null) {
            filtersChanged.add(Filter.MOOD)
        }

        if (searchParameters.currency != null) {
            filtersChanged.add(Filter.CURRENCY)
        }

        if (searchParameters.language != null) {
            filtersChanged.add(Filter.LANGUAGE)
        }

        if (searchParameters.price != null && searchParameters.price == Price.FREE) {
            filtersChanged.add(Filter.PRICE)
        }


        if (searchParameters.special != null && searchParameters.special == Special.ORGANIZERS_I_FOLLOW) {
            filtersChanged.add(Filter.SPECIAL)
        }

        // Only DATE sort counts; RELEVANCE or null does not.
        if (searchParameters.sort == Sort.DATE) {
            filtersChanged.add(Filter.SORT)
        }

        // The string resource receives the number of distinct filters as its format argument.
        binding.applyButton.text =
            getString(R.string.search_apply_filters, filtersChanged.size)
        binding.applyButton.isEnabled = hasInteracted
    }

    private fun updateDate(searchFilterParameters: SearchParameters) {
        // DATE counts only when some date field is set and at least one of the three differs from
        // the baseline. When all three are null, DATE is removed whatever the baseline holds.
        if (searchFilterParameters.date != null ||
            searchFilterParameters.startDate != null ||
            searchFilterParameters.endDate != null
        ) {
            if (searchFilterParameters.date != originalParameters?.date) {
                filtersChanged.add(Filter.DATE)
                return
            } else if (searchFilterParameters.startDate != originalParameters?.startDate) {
                filtersChanged.add(Filter.DATE)
                return
            } else if (searchFilterParameters.endDate != originalParameters?.endDate) {
                filtersChanged.add(Filter.DATE)
                return
            }
        }

        filtersChanged.remove(Filter.DATE)
    }

    private fun updateLocation(searchFilterParameters: SearchParameters) {
        // A difference in either location field counts, including clearing a location the baseline
        // had.
        if (searchFilterParameters.location != originalParameters?.location || searchFilterParameters.externalLocation != originalParameters?.externalLocation) {
            filtersChanged.add(Filter.LOCATION)
        } else {
            filtersChanged.remove(Filter.LOCATION)
        }
    }

    private fun updateCategory(searchFilterParameters: SearchParameters) {
        // MOOD counts only when the tag differs from the baseline and is not null; changing it to
        // null removes MOOD.
        if (searchFilterParameters.tag != originalParameters?.tag) {
            if (searchFilterParameters.tag != null) {
                filtersChanged.add(Filter.MOOD)
            } else {
                filtersChanged.remove(Filter.MOOD)
            }
        } else {
            filtersChanged.remove(Filter.MOOD)
        }
    }

    private fun updateCurrency(searchFilterParameters: SearchParameters) {
        // Counted only when the currency differs by reference from the baseline and is not null;
        // the language check below follows the same pattern.
        if (searchFilterParameters.currency !== originalParameters?.currency) {
            if (searchFilterParameters.currency != null) {
                filtersChanged.add(Filter.CURRENCY)
            } else {
                filtersChanged.remove(Filter.CURRENCY)
            }
        } else {
            filtersChanged.remove(Filter.CURRENCY)
        }
    }

    private fun updateLanguage(searchFilterParameters: SearchParameters) {
        if (searchFilterParameters.language !== originalParameters?.language) {
            if (searchFilterParameters.language != null) {
                filtersChanged.add(Filter.LANGUAGE)
            } else {
                filtersChanged.remove(Filter.LANGUAGE)
            }
        } else {
            filtersChanged.remove(Filter.LANGUAGE)
        }
    }

    private fun updateSort() {
        // Returns without changes, and without setting hasInteracted, when either parameter set is
        // null.
        val newSearchParameters = searchParameters ?: return
        val oldSearchParameters = originalParameters ?: return

        if (!compareSort(newSearchParameters.sort, oldSearchParameters.sort)) {
            // Only a change to DATE counts; switching to RELEVANCE removes SORT.
            if (newSearchParameters.sort == Sort.DATE) {
                filtersChanged.add(Filter.SORT)
            } else {
                filtersChanged.remove(Filter.SORT)
            }

        } else {
            filtersChanged.remove(Filter.SORT)
        }
        // Set even when the sort matches the baseline, so any tap on a sort option enables Apply.
        hasInteracted = true
    }

    private fun updatePrice() {
        val newSearchParameters = searchParameters ?: return
        val oldSearchParameters = originalParameters ?: return

        if (!comparePrices(newSearchParameters.price, oldSearchParameters.price)) {
            // A change to FREE counts; clearing the price removes PRICE.
            if (newSearchParameters.price == Price.FREE) {
                filtersChanged.add(Filter.PRICE)
            } else {
                filtersChanged.remove(Filter.PRICE)
            }
        } else {
            filtersChanged.remove(Filter.PRICE)
        }
        // As with sort, any tap on the free-price control enables Apply.
        hasInteracted = true
    }

    private fun updateSpecial() {
        val newSearchParameters = searchParameters ?: return
        val oldSearchParameters = originalParameters ?: return

        if (!compareSpecial(newSearchParameters.special, oldSearchParameters.special)) {
            // Only a change to ORGANIZERS_I_FOLLOW counts; clearing the special value removes
            // SPECIAL.
            if (newSearchParameters.special == Special.ORGANIZERS_I_FOLLOW) {
                filtersChanged.add(Filter.SPECIAL)
            } else {
                filtersChanged.remove(Filter.SPECIAL)
            }
        } else {
            filtersChanged.remove(Filter.SPECIAL)
        }
        hasInteracted = true
    }

    private fun comparePrices(a: Price?, b: Price?): Boolean {
        // True when both values are null, or when both hold the same non-null value; compareSort
        // and compareSpecial below apply the same rule.
        return (a == null && b == null) || (a != null && a == b)
    }

    private fun compareSort(a: Sort?, b: Sort?): Boolean {
        return (a == null && b == null) || (a != null && a == b)
    }

    private fun compareSpecial(a: Special?, b: Special?): Boolean {
        return (a == null && b == null) || (a != null && a == b)
    }

    /**
     * One entry per filter that can be counted on the Apply button.
     */
    private enum class Filter {
        LOCATION,
        DATE,
        MOOD,
        PRICE,
        SPECIAL,
        CURRENCY,
        LANGUAGE,
        SORT
    }
}
