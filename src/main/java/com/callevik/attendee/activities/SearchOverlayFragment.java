/*
 * Overlays a search screen whose state is a single SearchParameters filter held as the fragment's
 * API object. The query field, the location field and the adapter callbacks write into that
 * filter. setSearchText then pushes it back into both fields, the icon and the suggestion list.
 * submitQuery saves the keyword and location and then either opens an event screen or hands the
 * filter back to the previous screen. Two static helpers let other screens show a tappable search
 * field, or a search view in the action bar, and the tappable field opens this overlay for a
 * result.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SearchAutocompleteAdapter;
import com.callevik.attendee.components.CustomTypeFaceEditText;
import com.callevik.attendee.components.LocationServiceAvailabilityNotifier;
import com.callevik.attendee.components.SearchEditText;
import com.callevik.attendee.database.CustomLocationDao;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.SearchKeywordDao;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ResUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.utilities.ELog;

import java.util.Collections;

/**
 * This fragment overlays the main landing page with options to select what kind of search is wanted.
 * The default list of options is filled in by a {@link SearchAutocompleteAdapter}.
 */
public class SearchOverlayFragment extends CommonFragment<SearchParameters> implements SearchAutocompleteAdapter.Listener {

    public static final transient String TAG = SearchOverlayFragment.class.getName();

    /** argument key telling whether the overlay was opened without an existing filter */
    public static final String BUNDLE_FROM_LANDING = "fromLanding";

    @Nullable
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @Nullable
    @InjectView(R.id.edittext_location_search)
    CustomTypeFaceEditText mLocationEditText;

    @Nullable
    @InjectView(R.id.locationnotifier_location_notifier)
    LocationServiceAvailabilityNotifier mNoLocationView;

    @Nullable
    @InjectView(R.id.recyclerview)
    RecyclerView mSearchSuggestions;

    @Nullable
    @InjectView(R.id.edittext_search)
    SearchEditText mSearchEditText;

    /**
     * Set only while setSearchText writes the location field, so the field's TextWatcher ignores
     * that write instead of copying the text back into the filter and calling setSearchText again.
     */
    boolean mRecursing;

    /**
     * Read from the arguments. When true, picking a category or suggestion submits at once; when
     * false, it only refocuses the query field. When true, onResume also leaves the keyboard
     * alone.
     */
    boolean mFromLanding;

    /**
     * Created in onCreate, before any view exists; the adapter calls back into onLocation,
     * onCategory and onSearch.
     */
    @NonNull SearchAutocompleteAdapter mAdapter;


    /**
     * Requires arguments to be set, because getArguments() is dereferenced directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFromLanding = getArguments().getBoolean(BUNDLE_FROM_LANDING, false);
        mAdapter = new SearchAutocompleteAdapter(getActivity(), this);

        // With no filter supplied, one is built from the discovery location and stored through
        // setSearchFilter. setSearchFilter calls setSearchText, which returns early here because
        // the views are not injected yet.
        if(getApiObject() == null) {
            SearchParameters searchFilter = new SearchParameters();
            searchFilter.updateFromDiscoveryLocation();

            setSearchFilter(searchFilter);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.search_overlay_fragment, container, false);
        // Must run before any field below is used; every later step in this method dereferences
        // the injected views.
        ButterKnife.inject(this, view);

        // setup search UI
        Drawable navigationIcon = DrawableCompat.wrap(getDrawable(R.drawable.ic_arrow_back_nav_24dp));
        // The tint colour is resolved from the theme attribute colorControlNormal using the
        // toolbar's context, so it follows the toolbar's theme.
        DrawableCompat.setTint(navigationIcon,
                ResUtils.getColor(mToolbar.getContext(), R.attr.colorControlNormal));
        mToolbar.setNavigationIcon(navigationIcon);
        mToolbar.setNavigationOnClickListener(v -> goUp());

        mSearchSuggestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchSuggestions.setItemAnimator(new DefaultItemAnimator());
        mSearchSuggestions.setAdapter(mAdapter);
        mSearchSuggestions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a user drag hides the keyboard; flings settling or programmatic smooth
                // scrolls from setSearchText do not.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // hide keyboard on scroll
                    KeyboardUtils.hideKeyboard(getActivity(), recyclerView.getWindowToken());
                }
            }
        });

        mSearchEditText.setListener(new SearchEditText.SearchEditTextListener() {
            @Override
            public void onSearchTextFilterChanged(SearchParameters filter) {
                // Every filter change from the query field goes through setSearchFilter, which
                // stores it and resyncs all views.
                setSearchFilter(filter);
            }

            @Override
            public void onSearchTextFocussed() {

            }

            @Override
            public void onSearchTextEditorAction() {
                submitQuery();
            }

        });

        // setup location search field
        mLocationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its id, submits, and returning true consumes the
                // event.
                submitQuery();
                return true;
            }
        });
        mLocationEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus decides which suggestion list setSearchText shows, so gaining or losing
                // focus swaps location suggestions for search suggestions.
                setSearchText();
            }
        });
        mLocationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only user edits reach the filter; writes made by setSearchText are skipped
                // through mRecursing.
                if(!mRecursing) {
                    // Only leading whitespace is stripped, so "  Paris " is stored as "Paris ".
                    // submitQuery trims the rest before saving.
                    getSearchFilter().setLocationAddress(
                            mLocationEditText.getText().toString().replaceAll("^\\s+", ""));

                    setSearchText();
                }
            }
        });

        // First sync of the views with the filter, because the setSearchText call made during
        // onCreate found no views.
        setSearchText();

        // put keyboard for search query as an initial
        showKeyboardForView(mSearchEditText);

        // set up color state list for the drawables
        setUpDrawablesTintColor();

        return view;
    }

    /**
     * Sets up the {@link ColorStateList} for the drawables
     */
    private void setUpDrawablesTintColor() {
        // The same selector is applied to both fields' drawables. Each field is null-checked,
        // because this also runs from setSearchText after new drawables are set.
        ColorStateList tintColorStateList = getResources().getColorStateList(R.color.search_overlay_field_drawable_tint_selector);
        if(mSearchEditText != null) {
            mSearchEditText.setDrawablesFilter(tintColorStateList);
        }
        if(mLocationEditText != null) {
            mLocationEditText.setDrawablesFilter(tintColorStateList);
        }
    }

    /**
     * Syncs the location field, the search field and the suggestion list with the current search filter
     */
    private void setSearchText() {

        // Bails out when any view is missing, for example when called from onCreate or a callback
        // after the views are reset; the filter is left untouched.
        if(mLocationEditText == null || mSearchEditText == null || mLocationEditText.getText()== null
                || mSearchEditText.getText() == null || mSearchSuggestions == null
                || mNoLocationView == null) {
            ELog.d(TAG, "view is null, bypassing setSearchText");
            return;
        }

        mRecursing = true;
        String location = TextUtils.isEmpty(getSearchFilter().getLocationAddress()) ? "" : getSearchFilter().getLocationAddress();
        // Replacing only when the text differs avoids rewriting the field, and moving the cursor,
        // on every sync of identical text.
        if(!TextUtils.equals(location, mLocationEditText.getText().toString())) {
            mLocationEditText.getText().replace(0, mLocationEditText.getText().length(), location);
        }
        mRecursing = false;

        mSearchEditText.setSearchFilter(getSearchFilter());

        // With focus in the location field, location suggestions are shown; otherwise search
        // suggestions built from the filter are shown. Either way the list scrolls to the top.
        if(mLocationEditText.hasFocus()) {
            mAdapter.showLocationSuggestions(getSearchFilter(), false, true);
            mSearchSuggestions.smoothScrollToPosition(0);
        } else {
            mAdapter.showSearchSuggestions(getSearchFilter());
            mSearchSuggestions.smoothScrollToPosition(0);
        }

        // if we dont have a location string, show the current location icon
        if(TextUtils.isEmpty(mLocationEditText.getText().toString())) {
            mLocationEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_location_system, 0, 0, 0);
        } else {
            mLocationEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place_system, 0, 0, 0);
        }
        // Newly set drawables carry no tint, so the colour state list is applied again after each
        // swap.
        setUpDrawablesTintColor();

        mNoLocationView.checkLocationService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null notifier stands in for "the view exists"; before that, nothing here runs.
        if(mNoLocationView != null) {
            mNoLocationView.checkLocationService();
            getActivity().supportInvalidateOptionsMenu();
            setSearchText();
            if (!mFromLanding) {
                KeyboardUtils.showKeyboard(getActivity(), mSearchEditText);
            }
        }
    }

    /**
     * Saves the query and location, then opens the event directly or returns the filter to the previous screen.
     */
    private void submitQuery() {
        // Query falls back to "" and location to null when empty, so the later checks only need to
        // test one form of each.
        KeyboardUtils.hideKeyboard(getActivity());

        boolean locationServiceAvailable = FusedLocationProvider.isLocationServiceAvailable();
        String query = TextUtils.isEmpty(getSearchFilter().getQuery()) ? "" : getSearchFilter().getQuery();
        String location = TextUtils.isEmpty(getSearchFilter().getLocationAddress()) ? null : getSearchFilter().getLocationAddress();

        // save recently used
        SearchKeywordDao.getDao(getActivity()).saveKeywordToDb(query);
        // An empty location clears the default location filter; otherwise the trimmed text is
        // saved and becomes the default.
        if(TextUtils.isEmpty(location)) {
            ActivityUtils.setDefaultLocationFilter(getActivity(), null);
        } else {
            CustomLocationDao.getDao(getActivity()).saveLocationToDb(location.trim());
            ActivityUtils.setDefaultLocationFilter(getActivity(), location.trim());
        }

        // perform an instant landing page if a legit event ID
        if(query.matches("^\\d+$")) {
            try {
                long n = Long.valueOf(query);
                if((n % 1003L) == 0 && n > 100000) {
                    new ScreenBuilder(Screen.EVENT, new Referrer())
                            .setObjectId(query)
                            .putExtra("discount", (String)null)
                            .replace(getActivity());

                    return; // don't send back to previous screen
                }
            } catch (NumberFormatException e) {
                ELog.w(TAG, "can't parse " + query, e);
            }
        }

        // Without location service and without a typed location, a warning dialog is shown and the
        // overlay stays open; otherwise the filter is returned to the caller.
        if(!locationServiceAvailable && location == null) {
            ActivityUtils.makeSimpleDialog(getActivity(), 0 , R.string.event_search_no_location_service_warning).show();
        } else {
            goBackWithResult((Parcelable) getSearchFilter());
        }
    }

    /**
     * Sets the API wrapper object
     */
    void setSearchFilter(@NonNull SearchParameters searchFilter) {
        // The filter is stored first, then the options menu is refreshed, then the views are
        // synced, so setSearchText reads the new filter.
        setApiObject((SearchParameters) ActivityUtils.parcelClone(searchFilter));
        // refresh the options menu
        getActivity().supportInvalidateOptionsMenu();
        // sets search view value
        setSearchText();
    }

    // puts a fake search in the supplied action bar with tap to open the search overlay
    public static void putFakeSearchInActionBar(final Activity activity, ViewGroup fakeSearchContainer,
                                                final SearchParameters filter, final Referrer referrer) {
        // A null container makes this a no-op.
        if(fakeSearchContainer != null) {
            SearchEditText searchEditText = new SearchEditText(fakeSearchContainer.getContext(), null, 0);
            // Strips the field's compound drawables so the placeholder shows only text.
            searchEditText.setCompoundDrawables(null, null, null, null);
            searchEditText.setSearchFilter(filter);
            // A tap opens the overlay for a result under SEARCH_TEXT. It marks the overlay as
            // opened from the landing page exactly when no filter was passed in.
            searchEditText.setOnClickListener(v -> {
                        ELog.i(TAG, "opening search overlay");
                        new ScreenBuilder(Screen.SEARCH_OVERLAY, referrer)
                                .setObject(filter)
                                .putExtra(SearchOverlayFragment.BUNDLE_FROM_LANDING, filter == null)
                                .setTransitions(R.anim.nothing, R.anim.nothing)
                                .openForResult(activity, CallevikConstants.RequestCode.SEARCH_TEXT);
                    }
            );

            // Clearing the container first means repeated calls replace the field rather than
            // stacking copies.
            fakeSearchContainer.removeAllViews();
            fakeSearchContainer.addView(searchEditText, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Sets up the action bar to contain the search view, rendered vertically centered in the action bar.
     * @param activity activity to draw search bar in
     */
    public static void setActionBarView(Activity activity, @NonNull SearchEditText view) {
        // A null activity or a missing support action bar returns quietly, and the cast requires
        // an AppCompatActivity.
        if(activity == null) {
            return;
        }

        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if(actionBar == null) {
            return;
        }

        Object tag = actionBar.getCustomView() == null ? null : actionBar.getCustomView().getTag();
        // The container is tagged with the same string below, so a second call with the custom
        // view already in place does nothing.
        if(tag != null && tag.equals("search overlay")) {
            // we have already set this, bypass this function
            return;
        }

        FrameLayout searchParent = new FrameLayout(activity);
        // A view can have only one parent, so it is detached before being added to the new
        // container.
        if(view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A zero-sized EditText is added ahead of the search view and never takes any visible
        // space.
        View sink = new EditText(activity);
        searchParent.addView(sink, new FrameLayout.LayoutParams(0, 0));
        FrameLayout.LayoutParams searchLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.search_edit_text_height));
        // The search view spans the full width at a fixed height from resources and is centred
        // vertically in a container that fills the action bar.
        searchLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        searchParent.addView(view, searchLayoutParams);
        searchParent.setTag("search overlay");

        actionBar.setCustomView(searchParent,
                new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Re-checks location service availability each time a Location is delivered, but only while
     * the view exists.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Location location) {
        if(mNoLocationView != null) {
            mNoLocationView.checkLocationService();
        }
    }

    /**
     * Helper function that will always return a nonnull SearchParameters
     * @return the stored search parameters. Cannot be null.
     */
    @NonNull
    private SearchParameters getSearchFilter() {
        // Lazily creates an empty filter, so callers never see null even if none was ever set.
        if(getApiObject() == null) {
            setApiObject(new SearchParameters());
        }

        return getApiObject();
    }

    @Override
    public void onLocation(@Nullable String location) {
        // Does nothing unless both fields exist. A null location clears the address, the bounds
        // and the field text. Otherwise the address is set, the bounds are cleared and the cursor
        // moves to the end. The setText call also fires the location TextWatcher, which writes the
        // field text back into the filter and resyncs the views.
        if(mSearchEditText == null | mLocationEditText == null) {
            return;
        }

        if(location == null) {
            getSearchFilter().setLocationAddress(null);
            getSearchFilter().setBounds(null);
            mLocationEditText.setText("");
        } else {
            getSearchFilter().setLocationAddress(location);
            getSearchFilter().setBounds(null);
            mLocationEditText.setText(location);
            mLocationEditText.setSelection(location.length());
        }

        KeyboardUtils.showKeyboard(getActivity(), mLocationEditText);
    }

    /**
     * implementation of {@link com.callevik.attendee.adapters.SearchAutocompleteAdapter.Listener}
     * to handle the return of the search category item
     */
    @Override
    public void onCategory(@NonNull EventCategory category) {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SEARCH,
                Analytics.GAAction.SEARCH_CATEGORY, category.getShortName(), null);
        // Picking a category replaces every selected category with this single id and clears the
        // typed query.
        getSearchFilter().setCategories(Collections.singletonList(category.getCategoryId()));
        getSearchFilter().setQuery("");
        setSearchText();

        if (mFromLanding) {
            submitQuery();
        } else {
            KeyboardUtils.showKeyboard(getActivity(), mSearchEditText);
        }
    }

    @Override
    public void onSearch(@NonNull String search) {
        // Ignored when the query field is absent. Otherwise the suggestion becomes the query, and
        // the cursor is placed after its last character when the overlay stays open.
        if(mSearchEditText != null) {
            getSearchFilter().setQuery(search);
            setSearchText();

            if (mFromLanding) {
                submitQuery();
            } else {
                mSearchEditText.setSelection(search.length());
                KeyboardUtils.showKeyboard(getActivity(), mSearchEditText);
            }
        }
    }
}
