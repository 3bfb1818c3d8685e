/*
 * Search overlay that edits a SearchParameters filter, held as this fragment's api object, through
 * a text field, autocomplete suggestions and a location picker. Every change goes through
 * setSearchFilter or mutates getSearchFilter(), and display() then redraws. The screen shows a
 * no-location prompt when neither the filter nor the location service supplies a place, and the
 * suggestions otherwise. submitQuery routes the finished filter. A numeric event-like id opens
 * that event, a filter without a location opens the picker, and otherwise the filter goes to the
 * results screen or, in edit mode, back to the caller. putFakeSearchInActionBar installs a
 * clickable search field in another screen's toolbar that opens this overlay in edit mode for a
 * result.
 */
package com.callevik.attendee.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SearchAutocompleteAdapter;
import com.callevik.attendee.components.SearchEditText;
import com.callevik.attendee.database.SearchKeywordDao;
import com.callevik.attendee.databinding.SearchOverlayFragmentBinding;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SettingsUtils;

import java.util.Collections;

public class SearchOverlayFragment extends CommonDataBindingFragment<SearchOverlayFragmentBinding, SearchParameters>
        implements SearchAutocompleteAdapter.Listener {
    /**
     * Argument key whose true value puts the fragment in edit mode; it is set by the toolbar field
     * from putFakeSearchInActionBar.
     */
    private static final String BUNDLE_FOCUS_SEARCH_FIELD = "focus_search_field";

    /**
     * The adapter calls back into onLocation, onCategory and onSearch when a suggestion is picked.
     */
    SearchAutocompleteAdapter mAdapter;

    /**
     * Real hacky, finds a view in the actionbar with a particular Object as the key. Right now the
     * value of VIEW_TAG doesn't matter, what matters is the instance.
     */
    static final Object VIEW_TAG = new Object();

    //region ------ lifecycle ------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new SearchAutocompleteAdapter(getActivity(), this);

        // A filter passed in as the object is kept, and a new one built from the stored discovery
        // location is used only when none was supplied.
        if (getApiObject() == null) {
            SearchParameters searchFilter = new SearchParameters(DiscoveryLocation.fromSharedPreferences(getActivity()));
            setSearchFilter(searchFilter);
        }
    }

    @Override
    @NonNull
    protected SearchOverlayFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        SearchOverlayFragmentBinding binding = SearchOverlayFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerview.setAdapter(mAdapter);
        // The keyboard is hidden as soon as the user starts dragging the suggestion list.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(getActivity(), recyclerView.getWindowToken());
                }
            }
        });

        // Each text change replaces the stored filter and redraws, and the keyboard's editor
        // action submits the query.
        binding.search.setListener(new SearchEditText.SearchEditTextListener() {
            @Override
            public void onSearchTextFilterChanged(SearchParameters filter) {
                SearchOverlayFragment.this.setSearchFilter(filter);
            }

            @Override
            public void onSearchTextFocused() {
            }

            @Override
            public void onSearchTextEditorAction() {
                SearchOverlayFragment.this.submitQuery();
            }
        });

        binding.location.setOnClickListener(v -> ScreenBuilder.untyped(DiscoveryLocationFragment.class)
                .setGaCategory(getGACategory())
                .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION));

        return binding;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen view is logged only outside edit mode.
        if (!isEditMode()) {
            logGAScreen("Search");
        }
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        switch (requestCode) {
            case DISCOVERY_LOCATION:
                // update discovery location
                DiscoveryLocation location = DiscoveryLocation.fromString((String)result);

                // The picked location is written to settings only when the filter has no location
                // and the location service is unavailable.
                if (!getSearchFilter().hasLocation() && !FusedLocationProvider.isLocationServiceAvailable()) {
                    SettingsUtils.setString(getActivity(), SettingsUtils.StringKey.DISCOVERY_LOCATION, (String) result);
                }

                // If the result string does not parse into a location, the filter is left as it
                // was and nothing is redrawn; in edit mode a valid pick runs the search at once.
                if (location != null) {
                    getSearchFilter().updateFromDiscoveryLocation(location);
                    if (isEditMode()) {
                        // perform the search
                        submitQuery();
                    } else {
                        // skip the search, just refresh the screen
                        display();
                    }
                }
                break;
            default:
                super.onCommonResultSuccess(requestCode, result);
                break;
        }
    }

    //endregion

    //region ------ display ------

    void display() {
        if (mBinding == null) return;

        // With no location from either the filter or the location service, the overlay shows a
        // prompt that opens the same picker instead of showing suggestions.
        if (!getSearchFilter().hasLocation() && !FusedLocationProvider.isLocationServiceAvailable()) {
            mBinding.stateLayout.showEmptyState(R.drawable.ic_pin_48dp,
                    String.format("%s %s", getString(R.string.discovery_no_location_title), getString(R.string.discovery_no_location_subtitle)),
                    getString(R.string.discovery_no_location_action),
                    v -> ScreenBuilder.untyped(DiscoveryLocationFragment.class)
                            .setGaCategory(getGACategory())
                            .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION));
        } else {
            mBinding.stateLayout.showContentState();
            mBinding.search.setSearchFilter(getSearchFilter());
            mBinding.location.setText(getSearchFilter().getLocationAddress());
            mAdapter.showSearchSuggestions(getSearchFilter());
            mBinding.recyclerview.smoothScrollToPosition(0);

            Drawable drawable;
            // An empty location field gets the my-location icon and a filled one gets the place
            // icon, tinted with the overlay's selector.
            if (TextUtils.isEmpty(mBinding.location.getText().toString())) {
                drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_my_location_system);
            } else {
                drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_place_system);
            }

            // The drawable is wrapped so that setTintList can apply on older platform drawables.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(getContext(), R.color.search_overlay_field_drawable_tint_selector));
            mBinding.location.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    //endregion

    //region ------ logic ------

    @Override
    public void onResume() {
        super.onResume();
        display();

        // In edit mode the search field takes the keyboard on every resume.
        if (isEditMode() && mBinding != null) {
            KeyboardUtils.showKeyboard(getActivity(), mBinding.search);
        }
    }

    void submitQuery() {
        // hide keyboard, even if we're just throwing the search string back to parent fragment
        KeyboardUtils.hideKeyboard(getActivity());

        SearchParameters searchFilter = getSearchFilter();
        // A null or empty query becomes "" and is still saved as a keyword.
        String queryString = TextUtils.isEmpty(searchFilter.getQuery()) ? "" : searchFilter.getQuery();

        // Save keyword search to local database
        SearchKeywordDao.getDao(getActivity()).saveKeywordToDb(queryString);

        // a numeric query that looks like an event id opens that event directly
        if (queryString.matches("^\\d+$")) {
            // Only all-digit strings reach this point. For example, "200600" (1003 × 200, above
            // 100000) opens that event with a null discount and replaces this screen, while "1003"
            // fails the size check and falls through. Digit strings too long for a long throw, are
            // logged, and also fall through.
            try {
                long number = Long.valueOf(queryString);
                if (number % 1003 == 0 && number > 100000) {
                    ScreenBuilder.build(EventDetailsFragment.class)
                            .setObjectId(queryString)
                            .putExtra("discount", (String) null)
                            .replace(getActivity());
                    return;
                }
            } catch (NumberFormatException nfe) {
                ELog.w("can't parse " + queryString, nfe);
            }
        }

        // Without a location the picker opens first; its result returns through
        // onCommonResultSuccess, which resubmits in edit mode.
        if (!searchFilter.hasLocation()) {
            // find out where the fuck we are
            ScreenBuilder.untyped(DiscoveryLocationFragment.class)
                    .setGaCategory(getGACategory())
                    .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION);
        } else {
            // this screen hands result upward to parent
            if (isEditMode()) {
                // In edit mode the filter goes back to the opener, which requested it with
                // SEARCH_TEXT via the toolbar field.
                goBackWithResult((Parcelable) searchFilter);
            } else {
                ScreenBuilder.build(DestinationSearchResultsFragment.class)
                        .setGaCategory(getGACategory())
                        .setObject(searchFilter)
                        .open(getActivity());
            }
        }
    }

    void setSearchFilter(@NonNull SearchParameters searchFilter) {
        // The filter is stored as GsonParcelable.parcelClone of the argument, and the options menu
        // is invalidated before the redraw.
        setApiObject(GsonParcelable.parcelClone(searchFilter));
        getActivity().supportInvalidateOptionsMenu();
        display();
    }

    public static void putFakeSearchInActionBar(final Activity activity, @NonNull Toolbar toolbar, final SearchParameters filter, final Analytics.GACategory gaCategory) {
        // The toolbar field only displays the filter; clicking it opens this overlay in edit mode
        // with no transition animation.
        final SearchEditText searchEditText = new SearchEditText(toolbar.getContext(), null, 0);
        searchEditText.setCompoundDrawables(null, null, null, null);
        searchEditText.setSearchFilter(filter);
        searchEditText.setOnClickListener(v -> {
            ELog.i("opening search overlay");
            ScreenBuilder.build(SearchOverlayFragment.class)
                    .setObject(filter)
                    .setGaCategory(gaCategory)
                    .putExtra(BUNDLE_FOCUS_SEARCH_FIELD, true)
                    .setTransitions(0, 0)
                    .openForResult(activity, CallevikConstants.RequestCode.SEARCH_TEXT);
        });
        // Tags are compared by identity (==), so only fields tagged with this exact VIEW_TAG
        // instance match below.
        searchEditText.setTag(VIEW_TAG);

        // Remove duplicate if exists
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i).getTag() == searchEditText.getTag()) {
                toolbar.removeViewAt(i);
                break;
            }
        }
        toolbar.addView(searchEditText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    //endregion

    //region ------ events ------

    public void onEventMainThread(Location location) {
        // A location fix redraws the screen, which can switch it from the no-location prompt to
        // content.
        display();
    }

    //endregion

    //region ------ accessors ------

    @NonNull
    SearchParameters getSearchFilter() {
        // Throws an AssertionError instead of returning null; onCreate normally ensures a filter
        // exists.
        if (getApiObject() == null) throw new AssertionError("no search filter set");
        return getApiObject();
    }

    //endregion

    //region ------ SearchListener ------

    @Override
    public void onLocation(@Nullable String location) {
        // Each listener callback is ignored while there is no binding.
        if (mBinding == null) return;

        // A null suggestion clears the address and bounds; a non-null one sets the address, clears
        // the bounds and puts the cursor at the end. Either way the location field then takes the
        // keyboard.
        if (location == null) {
            getSearchFilter().setLocationAddress(null);
            getSearchFilter().setBounds(null);
            mBinding.location.setText("");
        } else {
            getSearchFilter().setLocationAddress(location);
            getSearchFilter().setBounds(null);
            mBinding.location.setText(location);
            mBinding.location.setSelection(location.length());
        }
        KeyboardUtils.showKeyboard(getActivity(), mBinding.location);
    }

    @Override
    public void onCategory(@NonNull EventCategory category) {
        if (mBinding == null) return;

        // A category pick replaces all categories with this single one and clears the query;
        // outside edit mode it searches immediately.
        Analytics.logGAEvent(getActivity(), getGACategory(), Analytics.GAAction.SEARCH_CATEGORY, category.getShortName());
        getSearchFilter().setCategories(Collections.singletonList(category.getCategoryId()));
        getSearchFilter().setQuery("");
        display();

        if (isEditMode()) {
            KeyboardUtils.showKeyboard(getActivity(), mBinding.search);
        } else {
            submitQuery();
        }
    }

    @Override
    public void onSearch(@NonNull String search) {
        if (mBinding == null) return;

        // The suggestion text replaces the query; outside edit mode it is submitted right away.
        getSearchFilter().setQuery(search);
        display();

        if (isEditMode()) {
            KeyboardUtils.showKeyboard(getActivity(), mBinding.search);
        } else {
            submitQuery();
        }
    }

    //endregion

    protected boolean isEditMode() {
        // Edit mode is off when the argument key is absent.
        return getArguments().getBoolean(BUNDLE_FOCUS_SEARCH_FIELD, false);
    }
}
