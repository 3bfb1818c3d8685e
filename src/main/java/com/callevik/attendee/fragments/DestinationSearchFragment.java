/*
 * Search screen for events that keeps a SearchParameters object as its API object and drives
 * results, filter tags and keyword suggestions from it. A search starts in newSearch, which bumps
 * a generation counter and launches a SearchEventsTask; the task captures that counter and hands
 * its result to searchComplete only if no newer search has started since. searchComplete stores
 * the list, and render turns it into the results feed, redraws the applied and suggested filter
 * tags, and refreshes the suggestion rows drawn from saved keyword history. The current results
 * survive recreation through the saved-state bundle, and filter changes come back from the filter
 * screen as a result.
 */
package com.callevik.attendee.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.CommonAdapter;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.database.SearchKeywordDao;
import com.callevik.attendee.databinding.DestinationSearchFragmentBinding;
import com.callevik.attendee.databinding.DestinationSearchTagBinding;
import com.callevik.attendee.databinding.SearchSuggestionRowBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchKeyword;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.CustomTypefaceSpan;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SimpleTextWatcher;
import com.callevik.shared.utilities.TypeFaceFactory;
import com.callevik.shared.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen that lets the user search for events.
 */
public class DestinationSearchFragment extends CommonDataBindingFragment<DestinationSearchFragmentBinding, SearchParameters> {

    /**
     * Bundle key used both to read the initial results from the fragment arguments and to save and
     * restore them across recreation.
     */
    public static final String EVENTS_LIST_BUNDLE_NAME = "events_list";

    /**
     * Null until a result arrives, and reset to null when a full-screen search begins; render does
     * nothing while it is null.
     */
    @Nullable
    DestinationApi.DestinationEventsList mEventsList;

    /**
     * Feeds the results list; mAutocompleteAdapter feeds the suggestion list built from keyword
     * history.
     */
    DestinationAdapter mAdapter;
    DestinationAdapter mAutocompleteAdapter;

    // Incremented on every new search so results from earlier searches can be discarded.
    int mSearchGeneration;

    /**
     * Creates the parameters lazily from the stored discovery location on first access, so callers
     * always get a non-null object.
     */
    @NonNull private SearchParameters getSearchParameters() {
        if (getApiObject() == null) {
            setApiObject(new SearchParameters(DiscoveryLocation.fromSharedPreferences(getContext())));
        }
        return getApiObject();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGACategory(Analytics.GACategory.SEARCH);
        mAdapter = new DestinationAdapter(getGACategory());
        mAutocompleteAdapter = new DestinationAdapter(getGACategory());

        // Saved state takes priority over arguments; when there is no saved state, getArguments()
        // is dereferenced directly, so the fragment needs arguments to be created.
        if (savedInstanceState != null) {
            mEventsList = savedInstanceState.getParcelable(EVENTS_LIST_BUNDLE_NAME);
        } else {
            mEventsList = getArguments().getParcelable(EVENTS_LIST_BUNDLE_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EVENTS_LIST_BUNDLE_NAME, mEventsList);
    }

    @Override
    @NonNull
    protected DestinationSearchFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final DestinationSearchFragmentBinding binding = DestinationSearchFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);

        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.autocomplete.setAdapter(mAutocompleteAdapter);

        // Starting to drag the results collapses the expanded suggestion area and hides the
        // keyboard, so the list gets the full screen.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.setExpanded(false);
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });

        // Gaining focus expands the suggestion area and fills it straight away, before any text is
        // typed.
        binding.search.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.setExpanded(true);
                updateSuggestions();
            }
        });

        binding.search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSuggestions();
            }
        });

        // Every editor action submits, whatever its actionId, and returning true consumes it.
        binding.search.setOnEditorActionListener((view, actionId, event) -> {
            submitSearch();
            return true;
        });

        binding.fab.setOnClickListener(view -> launchSearchFilterActivity());

        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        render();
        // The flag lives in the arguments, which stay with the fragment, so the keyboard is raised
        // only on the first resume and not on later ones.
        if (mBinding != null && !getArguments().getBoolean("after_first_load", false)) {
            getArguments().putBoolean("after_first_load", true);
            KeyboardUtils.showKeyboard(getActivity(), mBinding.search);
        }
    }

    @Override
    public void onBackPressed() {
        // While suggestions are expanded, back only collapses them; a second back reaches the
        // default handling.
        if (mBinding != null && mBinding.getExpanded()) {
            collapse();
        } else {
            super.onBackPressed();
        }
    }

    private void collapse() {
        mBinding.setExpanded(false);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    protected void onUpPressed() {
        onBackPressed();
    }

    /**
     * Adds a facet picked from the suggested tags and reruns the search with a full-screen loader.
     * A price value of "0" means FREE and any other value means PAID. A date value is uppercased
     * with the US locale to match an enum name, for example "today" becomes TODAY; a value with no
     * matching name makes valueOf throw. An unknown key changes nothing but still starts a search.
     */
    public void applyFacet(String key, DestinationApi.Facet facet) {
        switch (key) {
            case "categories":
                List<String> categories = getSearchParameters().getCategories();
                categories.add(facet.getValue());
                getSearchParameters().setCategories(categories);
                break;
            case "prices":
                getSearchParameters().setPrice(facet.getValue().equals("0") ? SearchParameters.Price.FREE : SearchParameters.Price.PAID);
                break;
            case "dates":
                getSearchParameters().setDateKeyword(SearchParameters.DateKeyword.valueOf(facet.getValue().toUpperCase(Locale.US)));
                break;
        }
        newSearch(true);
    }

    private void launchSearchFilterActivity() {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SEARCH, Analytics.GAAction.SEARCH_FILTER);
        // The filter screen gets the current parameters; its result comes back through
        // onCommonResultSuccess.
        ScreenBuilder.build(SearchFilterFragment.class).setObject(getSearchParameters()).setGaCategory(Analytics.GACategory.SEARCH).openForResult(getActivity(), null);
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        // Only a SearchParameters result replaces the parameters and restarts the search; any
        // other result is ignored.
        if (result instanceof SearchParameters) {
            setApiObject((SearchParameters)result);
            newSearch(true);
        }
    }

    private void submitSearch() {
        if (mBinding != null) {
            String queryString = mBinding.search.getText().toString();
            // The keyword is saved to history before the search, so it appears among suggestions
            // from then on.
            SearchKeywordDao.getDao(getActivity()).saveKeywordToDb(queryString);
            getSearchParameters().setQuery(queryString);
            newSearch(true);
        }
    }

    /**
     * With showFullScreenLoading true, the old list is dropped, the tags are redrawn without
     * suggested facets because the list is now null, and the loader replaces the results. With
     * false, the current results stay visible. Either way the generation is bumped before the task
     * is built, so the task captures the new value and results from tasks still running are
     * discarded. A null pagination asks for the first page.
     */
    void newSearch(boolean showFullScreenLoading) {
        if (mBinding != null) {
            if (showFullScreenLoading) {
                mEventsList = null;
                renderTags();
                collapse();
            }
            if (showFullScreenLoading) {
                mBinding.stateLayout.showLoadingState();
                mAdapter.setFeed(null);
            }

            Analytics.logGAEvent(getActivity(), getGACategory(), Analytics.GAAction.RUN_SEARCH, getSearchParameters().getQuery());

            mSearchGeneration++;
            new SearchEventsTask(this, getSearchParameters(), null).start();
        }
    }

    /**
     * Rebuilds both tag rows and the overlay text from the current parameters and results. Tapping
     * an applied tag clears that filter and calls renderTags again, without calling newSearch.
     */
    void renderTags() {
        if (mBinding != null) {
            // Records which facet keys are already applied so their suggested tags are hidden
            // further down; "categories" is added once per category, which is harmless because
            // only contains is used.
            List<String> currentFacets = new ArrayList<>();

            mBinding.appliedTags.removeAllViews();

            // Overlay text is the query followed by each applied filter name, joined by bullets.
            SpannableStringBuilder tagsSB = new SpannableStringBuilder();

            if (getSearchParameters().getQuery() != null) {
                tagsSB.append(getSearchParameters().getQuery());
            }

            if (getSearchParameters().getDateKeyword() != null) {
                currentFacets.add("dates");
                String dateKeywordName = null;
                // Known keywords map to localized strings, and any other value falls back to the
                // enum's toString.
                switch(getSearchParameters().getDateKeyword()) {
                    case TODAY:
                        dateKeywordName = getString(R.string.search_filter_today);
                        break;
                    case TOMORROW:
                        dateKeywordName = getString(R.string.search_filter_tomorrow);
                        break;
                    case THIS_WEEKEND:
                        dateKeywordName = getString(R.string.search_filter_weekend);
                        break;
                    default:
                        dateKeywordName = getSearchParameters().getDateKeyword().toString();
                }

                if (dateKeywordName != null) {
                    addTag(dateKeywordName, tagColor("dates"), true, mBinding.appliedTags, view -> {
                        getSearchParameters().setDateKeyword(null);
                        renderTags();
                    });
                    addTagToOverlay(tagsSB, dateKeywordName);
                }
            }

            if (getSearchParameters().getPrice() != null) {
                currentFacets.add("prices");
                String priceName = null;
                switch(getSearchParameters().getPrice()) {
                    case FREE:
                        priceName = getString(R.string.search_filter_free);
                        break;
                    case PAID:
                        priceName = getString(R.string.search_filter_paid);
                        break;
                    default:
                        priceName = getSearchParameters().getPrice().toString();
                }

                if (priceName != null) {
                    addTag(priceName, tagColor("prices"), true, mBinding.appliedTags, view -> {
                        getSearchParameters().setPrice(null);
                        renderTags();
                    });
                    addTagToOverlay(tagsSB, priceName);
                }
            }

            for (String categoryId : getSearchParameters().getCategories()) {
                currentFacets.add("categories");
                // A category id missing from the local category table gets no tag, but it still
                // counts as applied in currentFacets.
                final EventCategory category = EventCategoryDao.getDao(getActivity()).categoryWithId(categoryId);
                if (category != null) {
                    addTagToOverlay(tagsSB, category.getShortNameLocalized());
                    addTag(category.getShortNameLocalized(), tagColor("categories"), true, mBinding.appliedTags, view -> {
                        List<String> categories = getSearchParameters().getCategories();
                        categories.remove(category.getCategoryId());
                        getSearchParameters().setCategories(categories);
                        renderTags();
                    });
                }
            }

            mBinding.searchOverlay.setText(tagsSB);
            mBinding.possibleTags.removeAllViews();

            // Suggested facets need results that carry facets, and appear in the fixed order
            // dates, prices, categories, skipping any key already applied.
            if (mEventsList != null && mEventsList.getFacets() != null) {
                final String[] possibleFacets = new String[] { "dates", "prices", "categories" };
                for (final String key : possibleFacets) {
                    List<DestinationApi.Facet> facetValues = mEventsList.getFacets().get(key);
                    if (facetValues != null && !facetValues.isEmpty() && !currentFacets.contains(key)) {
                        ArrayList<DestinationApi.Facet> usableFacetValues = new ArrayList<>();
                        for (DestinationApi.Facet facetValue : facetValues) {
                            // Keeps at most six values with a positive count, in the order
                            // received; for counts [3, 0, 5] only the first and third are kept.
                            if (facetValue.getCount() > 0 && usableFacetValues.size() < 6) {
                                usableFacetValues.add(facetValue);
                            }
                        }
                        for (final DestinationApi.Facet facetValue : usableFacetValues) {
                            addTag(facetValue.getLabel(), tagColor(key), false, mBinding.possibleTags, view -> {
                                applyFacet(key, facetValue);
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each facet key to its tag color; any other key gets black.
     */
    private int tagColor(String key) {
        int ret = Color.BLACK;

        switch(key) {
            case "dates":
                ret = getColor(R.color.deepsea500);
                break;
            case "prices":
                ret = getColor(R.color.sunrise_orange);
                break;
            case "categories":
                ret = getColor(R.color.aloegreen600);
                break;
        }

        return ret;
    }

    /**
     * Adds a separator only when the builder already has text, so "jazz" followed by "Free" gives
     * "jazz • Free". The start index is taken after the separator, so the bold span covers just
     * the tag text.
     */
    private void addTagToOverlay(SpannableStringBuilder sb, String tag) {
        if (sb.length() > 0) {
            sb.append(" " + '\u2022' + " ");
        }
        int i = sb.length();
        sb.append(tag);
        sb.setSpan(new CustomTypefaceSpan("medium", TypeFaceFactory.getTypefaceFromWeight(getContext(), TypeFaceFactory.FontWeight.BOLD)), i, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Called when we finish an ApiCall to search events.
     * @param pagination pagination of the finished request; when set, the results are appended to the current list.
     */
    public void searchComplete(DestinationApi.DestinationEventsList eventsList, Pagination pagination) {
        // A non-null pagination means a load-more page, which is appended; if the list was cleared
        // in the meantime, the page becomes the whole list. The list is kept even when the view is
        // gone, and onResume renders it later.
        if (pagination != null && mEventsList != null) {
            mEventsList.addEvents(eventsList);
        } else {
            mEventsList = eventsList;
        }
        if (mBinding != null) {
            render();
        }
    }

    /**
     * Called by {@link SearchEventsTask} when there's a search error. Displays network error state if
     * the pagination is for the first page of results.
     */
    protected void searchFailed(ConnectionException connectionException, Pagination pagination) {
        // Only a first-page failure shows the error state; a failed load-more page leaves the
        // screen as it is. Retry runs a full new search.
        if (mBinding != null && pagination == null) {
            mBinding.stateLayout.showNetworkError(connectionException, view -> newSearch(true));
        }
    }

    /**
     * Update the list of suggestions based on what's in the EditText box.
     */
    protected void updateSuggestions() {
        // Scans the whole keyword history and keeps each keyword that isSuperStringOf the current
        // text. The section header is added only before the first match, so no match gives an
        // empty feed.
        if (mBinding != null) {
            final String query = mBinding.search.getText().toString();
            ELog.i("Suggesting based on " + query);
            DestinationAdapter.Builder feedBuilder = new DestinationAdapter.Builder();
            List<SearchKeyword> searchKeywords = SearchKeywordDao.getDao(getActivity()).allHistory();
            for (SearchKeyword searchKeyword: searchKeywords) {

                if (searchKeyword.isSuperStringOf(query)) {
                    if (feedBuilder.isEmpty()) {
                        feedBuilder.addSectionHeader("suggestions");
                    }
                    feedBuilder.addRow(new SuggestionRow(searchKeyword.getKeyword(), searchKeyword.getDatabaseId()));
                }
            }
            mAutocompleteAdapter.setFeed(feedBuilder);
        }
    }

    /**
     * Setting the text triggers the text watcher, which refreshes suggestions; the caret is put at
     * the end before the search is submitted.
     */
    protected void tappedSuggestion(String str) {
        if (mBinding != null) {
            mBinding.search.setText(str);
            mBinding.search.setSelection(str.length(), str.length());
            submitSearch();
        }
    }

    /**
     * The keyword is deleted before the suggestions are rebuilt, so the removed row does not come
     * back.
     */
    protected void removeSuggestion(String str) {
        if (mBinding != null) {
            SearchKeywordDao.getDao(getActivity()).removeKeywordFromDb(str);
            ViewUtils.animateLayoutChanges(mBinding.appBarLayout);
            updateSuggestions();
        }
    }

    /**
     * Render the list of search results we've found so far, refresh the tag collection, and refresh the list of suggestions.
     */
    @SuppressWarnings("ConstantConditions")
    protected void render() {
        // Only the first top-match event is used, placed ahead of the regular events. The first
        // item of the combined list is always shown large under the top-match header, even when
        // there is no top match. For example, with no top matches and events [A, B, C], A is
        // large, and B and C are small under the events header.
        if (mBinding != null && mEventsList != null) {
            DestinationAdapter.Builder feedBuilder = new DestinationAdapter.Builder();

            List<DestinationEvent> events = new ArrayList<>();
            if (mEventsList.getTopMatchEvents() != null && mEventsList.getTopMatchEvents().size() > 0) {
                events.add(mEventsList.getTopMatchEvents().get(0));
            }

            events.addAll(mEventsList.getEvents());

            if (!events.isEmpty()) {
                feedBuilder.addSectionHeader(getString(R.string.search_result_list_section_header_top_match));
                feedBuilder.addLargeEvent(events.remove(0), false);
            }

            if (!events.isEmpty()) {
                feedBuilder.addSectionHeader(getString(R.string.search_result_list_section_header_events));
            }

            for (DestinationEvent item : events) {
                feedBuilder.addSmallEvent(item);
            }

            // A load-more row appears while pages remain; for example, page 2 of 5 shows it. A tap
            // starts a task only when no API task is running, so repeated taps cannot fetch the
            // same page twice. The task keeps the current generation, so a newer search still
            // discards it.
            if (mEventsList.getPagination().getPageCount() > mEventsList.getPagination().getPageNumber()) {
                feedBuilder.addLoadMoreRow(view -> {
                    if (getApiTasks().isEmpty() && mEventsList != null) {
                        new SearchEventsTask(this, getSearchParameters(), mEventsList.getPagination()).start();
                    }
                });
            }

            mAdapter.setFeed(feedBuilder);
            // The item count includes headers and the load-more row, so the empty state shows only
            // when the feed has nothing at all.
            if (mAdapter.getItemCount() > 0) {
                mBinding.stateLayout.showContentState();
            } else {
                mBinding.stateLayout.showEmptyState(R.drawable.ic_search_48dp, getString(R.string.search_result_container_no_events_found));
            }

            // Each render also redraws the tags, because facets come from the results, and
            // refreshes the suggestions.
            renderTags();
            updateSuggestions();
        }
    }

    /**
     * Inflates the tag straight into parent, attaching it to parent. The pill background gets a
     * 50dp corner radius and a 4dp vertical inset, both converted to pixels with the screen
     * density. The close icon shows only on removable tags, and a tap anywhere on the tag runs the
     * listener.
     */
    private void addTag(String title, int tagColor, boolean removeable, ViewGroup parent, View.OnClickListener listener) {
        DestinationSearchTagBinding binding = DestinationSearchTagBinding.inflate(LayoutInflater.from(getContext()), parent, true);
        binding.text.setText(title);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(50 * getResources().getDisplayMetrics().density);
        bg.setColor(tagColor);
        int padding = (int)(4 * getResources().getDisplayMetrics().density);
        InsetDrawable id = new InsetDrawable(bg, 0, padding, 0, padding);
        binding.background.setBackground(id);
        if (removeable) {
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(listener);
    }

    /**
     * Inner class rather than static, so its click handlers can call the fragment's
     * removeSuggestion and tappedSuggestion.
     */
    public class SuggestionRow extends CommonAdapter.FeedRow<SearchSuggestionRowBinding> {

        String mSuggestion;
        int mIndex;

        public SuggestionRow(String suggestion, int index) {
            super(false, SearchSuggestionRowBinding.class);
            mSuggestion = suggestion;
            mIndex = index;
        }

        /**
         * Returns the keyword's database id, which the constructor receives as index, so each row
         * keeps a stable id.
         */
        @Override
        public long getItemId(int position) {
            return mIndex;
        }

        @Override
        public void bindHolder(CommonAdapter.FeedViewHolder<SearchSuggestionRowBinding> holder, Analytics.GACategory gaCategory) {
            holder.getBinding().image.setImageResource(R.drawable.ic_clock_24dp);
            holder.getBinding().text.setText(mSuggestion);
            // The remove icon deletes the keyword from history, while tapping the row fills the
            // box and submits it as a search.
            holder.getBinding().remove.setOnClickListener(view -> removeSuggestion(mSuggestion));
            holder.itemView.setOnClickListener(view -> DestinationSearchFragment.this.tappedSuggestion(mSuggestion));
        }
    }

    /**
     * ApiTask that runs a search request.
     */
    static class SearchEventsTask extends ApiTask<DestinationSearchFragment, DestinationApi.DestinationEventsList> {

        /**
         * Each field is captured at construction and read later on other threads, so a running
         * task is not affected by later changes to these fields.
         */
        SearchParameters mSearchParameters;
        Pagination mPagination;
        int mGeneration;

        public SearchEventsTask(@NonNull DestinationSearchFragment fragment, SearchParameters searchParameters, Pagination pagination) {
            super(fragment);
            // Captures the counter at construction, which is why newSearch increments it before
            // creating the task.
            mGeneration = fragment.mSearchGeneration;
            mSearchParameters = searchParameters;
            mPagination = pagination;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {
            // Runs off the main thread; a ConnectionException thrown here is passed to
            // onMainThreadError.
            return AttendeeComponent.getComponent().destinationApi().search(mSearchParameters.toParams(), mPagination);
        }

        @Override
        protected void onMainThread(@NonNull DestinationSearchFragment fragment, DestinationApi.DestinationEventsList result) {
            // Results are dropped when a newer search has started since this task was created.
            if (fragment.mSearchGeneration == mGeneration) {
                fragment.searchComplete(result, mPagination);
            }
        }

        @Override
        protected void onMainThreadError(@NonNull DestinationSearchFragment fragment, @NonNull ConnectionException e) {
            fragment.searchFailed(e, mPagination);
        }
    }

}
