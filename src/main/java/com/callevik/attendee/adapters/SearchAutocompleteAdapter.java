/*
 * Builds the row list for a search-suggestion dropdown and turns row taps into Listener callbacks.
 * The constructor only loads the keyword, category, stored-location and city sources. The list
 * stays empty until showSearchSuggestions or showLocationSuggestions rebuilds mRows from a
 * SearchParameters filter and calls notifyDataSetChanged. Each Row carries its kind, label and a
 * stable id, and the kind's ordinal doubles as the view type. Clear buttons on removable rows
 * delete the entry through its DAO and then rerun the matching show method with the filter saved
 * in mSearchFilter.
 */
package com.callevik.attendee.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.database.CustomLocationDao;
import com.callevik.attendee.database.SearchKeywordDao;
import com.callevik.attendee.databinding.AutocompleteCurrentLocationRowBinding;
import com.callevik.attendee.databinding.AutocompleteSuggestionHeaderBinding;
import com.callevik.attendee.databinding.AutocompleteSuggestionRowBinding;
import com.callevik.attendee.objects.CustomLocation;
import com.callevik.attendee.objects.SearchKeyword;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.DataBindingViewHolder;
import com.callevik.shared.utilities.GoogleClientHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SearchAutocompleteAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    /**
     * Caps how many matching history rows each show method adds, not counting the header; with 2,
     * the loop breaks after the second match, so a third matching entry is never listed.
     */
    static private transient int MAX_HISTORY_ITEMS = 2;

    /**
     * Receives the user's choice from a tapped row; onLocation gets null from the current-location
     * row and the row's text from any other location row.
     */
    public interface Listener {
        void onSearch(@NonNull String search);
        void onLocation(@Nullable String address);
        void onCategory(EventCategory category);
    }

    /**
     * Application context taken in the constructor, used for DAO lookups and resource reads.
     */
    Context mContext;
    LayoutInflater mInflater;
    @NonNull Listener mListener;
    List<SearchKeyword> mSearchHistory;
    List<CustomLocation> mLocationHistory;
    List<EventCategory> mCategories;
    List<String> mCities;
    /**
     * The filter last passed to a show method, kept so clear buttons can rebuild the same view
     * after a removal.
     */
    SearchParameters mSearchFilter;
    /**
     * Rows in display order; each show method clears and refills it.
     */
    ArrayList<Row> mRows;

    /**
     * Loads the sources but leaves mRows empty, so nothing is shown until a show method runs;
     * stable ids come from each Row's mIdentifier.
     */
    public SearchAutocompleteAdapter(Context context, @NonNull Listener listener) {
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        mListener = listener;

        buildSearchHistory();
        buildLocationHistory();

        mRows = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Reloads both the keyword history and the category list, so removing a keyword also re-reads
     * categories.
     */
    private void buildSearchHistory() {
        mSearchHistory = SearchKeywordDao.getDao(mContext).allHistory();
        mCategories = EventCategoryDao.getDao(mContext).allCategories();
    }

    private void buildLocationHistory() {
        try {
            // If the location query throws, an empty list is used instead, so the later reverse
            // and filter loops never see null.
            mLocationHistory = CustomLocationDao.getDao(mContext).queryForAll();
        } catch ( Exception e) {
            mLocationHistory = new ArrayList<>();
        }
        // Reverses the order returned by the query; since only MAX_HISTORY_ITEMS matches are kept,
        // entries the query returned last are the ones that get shown.
        Collections.reverse(mLocationHistory);
        // Popular cities come from a string-array resource; Arrays.asList gives a fixed-size list
        // that is only read.
        mCities = Arrays.asList(mContext.getResources().getStringArray(R.array.cities_array));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type is the RowType ordinal, turned back into the enum in onCreateViewHolder, so
        // both sides rely on the same RowType order.
        return mRows.get(position).mType.ordinal();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each row's kind-prefixed identifier string, so a row keeps its identity
        // across notifyDataSetChanged.
        return mRows.get(position).mIdentifier;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowType type = RowType.values()[viewType];
        return new DataBindingViewHolder(getViewHolder(parent, type));
    }

    /**
     * LOCATION, AUTOCOMPLETE and CATEGORY share the suggestion row layout; only HEADER and
     * CURRENT_LOCATION inflate their own.
     */
    static ViewDataBinding getViewHolder(@NonNull ViewGroup parent, @NonNull RowType type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        switch ( type ) {
            case HEADER:
                binding = AutocompleteSuggestionHeaderBinding.inflate(inflater, parent, false);
                break;
            case CURRENT_LOCATION:
                binding = AutocompleteCurrentLocationRowBinding.inflate(inflater, parent, false);
                break;
            case LOCATION:
                binding = AutocompleteSuggestionRowBinding.inflate(inflater, parent, false);
                break;
            case AUTOCOMPLETE:
                binding = AutocompleteSuggestionRowBinding.inflate(inflater, parent, false);
                break;
            case CATEGORY:
                binding = AutocompleteSuggestionRowBinding.inflate(inflater, parent, false);
                break;
            default:
                throw new AssertionError("bad row type " + type);
        }
        return binding;
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        Row row = mRows.get(position);
        // A row is last in its group when it ends the list or the next row is a header, and then
        // its border is hidden; for rows HEADER, A, B, HEADER, C, both B and C lose the border.
        boolean isLast = position == mRows.size()-1 || mRows.get(position+1).mType == RowType.HEADER;
        switch ( row.mType ) {
            case HEADER: {
                AutocompleteSuggestionHeaderBinding binding = (AutocompleteSuggestionHeaderBinding) holder.getBinding();
                binding.text.setText(row.mTitle);
                break;
            }
            case CURRENT_LOCATION: {
                AutocompleteCurrentLocationRowBinding binding = (AutocompleteCurrentLocationRowBinding) holder.getBinding();
                // Passes null rather than an address, which is how the listener tells this row
                // apart from a typed or stored location.
                holder.itemView.setOnClickListener(v -> mListener.onLocation(null));
                binding.border.setVisibility(isLast?View.GONE:View.VISIBLE);
                break;
            }
            case LOCATION: {
                AutocompleteSuggestionRowBinding binding = (AutocompleteSuggestionRowBinding) holder.getBinding();
                holder.itemView.setOnClickListener(v -> mListener.onLocation(row.mTitle));
                binding.text.setText(row.mTitle);
                binding.border.setVisibility(isLast ? View.GONE : View.VISIBLE);
                // Only stored-location rows are built removable; popular-city rows and the
                // typed-address row hide the clear button.
                binding.clear.setVisibility(row.mRemovable?View.VISIBLE:View.GONE);
                // Deletes the stored location by its text, then rebuilds with the saved filter and
                // alwaysShowCurrent true, so the current-location row stays on top even when the
                // query is empty.
                binding.clear.setOnClickListener(v -> {
                    // remove item
                    CustomLocationDao.getDao(mContext).removeLocationFromDb(row.mTitle);
                    // refresh list
                    showLocationSuggestions(mSearchFilter, true);
                });
                break;
            }
            case AUTOCOMPLETE: {
                AutocompleteSuggestionRowBinding binding = (AutocompleteSuggestionRowBinding) holder.getBinding();
                holder.itemView.setOnClickListener(v -> mListener.onSearch(row.mTitle));
                binding.text.setText(row.mTitle);
                binding.border.setVisibility(isLast ? View.GONE : View.VISIBLE);
                binding.clear.setVisibility(row.mRemovable?View.VISIBLE:View.GONE);
                // Deletes the keyword by its text, then reloads history and redraws the search
                // suggestions with the saved filter.
                binding.clear.setOnClickListener(v -> {
                    // remove item
                    SearchKeywordDao.getDao(mContext).removeKeywordFromDb(row.mTitle);
                    // refresh list
                    buildSearchHistory();
                    showSearchSuggestions(mSearchFilter);
                });
                break;
            }
            case CATEGORY: {
                AutocompleteSuggestionRowBinding binding = (AutocompleteSuggestionRowBinding) holder.getBinding();
                holder.itemView.setOnClickListener(v -> mListener.onCategory(row.mCategory));
                binding.text.setText(row.mTitle);
                binding.border.setVisibility(isLast ? View.GONE : View.VISIBLE);
                // Category rows are never removable, so the clear button stays hidden and gets no
                // listener.
                binding.clear.setVisibility(row.mRemovable?View.VISIBLE:View.GONE);
                break;
            }
        }
    }

    /**
     * The declaration order sets the ordinals that serve as view types.
     */
    public enum RowType { HEADER, LOCATION, AUTOCOMPLETE, CATEGORY, CURRENT_LOCATION }

    @VisibleForTesting
    public static class Row {
        @NonNull public RowType mType;
        @NonNull public String mTitle;
        public boolean mRemovable;
        @Nullable public EventCategory mCategory;
        /**
         * Built from a kind-prefixed string such as "city_" plus name or "location_keyword_" plus
         * id, so a city and a stored location with the same name still start from different
         * strings.
         */
        long mIdentifier;

        Row(@NonNull RowType type, @NonNull String title, boolean removable, String identifier) {
            mType = type;
            mTitle = title;
            mRemovable = removable;
            mCategory = null;
            mIdentifier = ActivityUtils.convertIdToLong(identifier);
        }

        /**
         * Category rows show the localized short name, are never removable, and take their id from
         * the category id.
         */
        public Row(@NonNull EventCategory eventCategory) {
            mType = RowType.CATEGORY;
            mCategory = eventCategory;
            mIdentifier = ActivityUtils.convertIdToLong("category_"+mCategory.getCategoryId());
            mRemovable = false;
            mTitle = mCategory.getShortNameLocalized();
        }
    }

    /**
     * Categories are added first and the history block is then inserted before them, so history
     * appears above categories.
     */
    public void showSearchSuggestions( @NonNull SearchParameters searchFilter ) {
        // refresh any changes in search history
        buildSearchHistory();

        mSearchFilter = searchFilter;
        mRows.clear();

        String q;
        // A null or empty query becomes the empty string, which every string contains, so all
        // categories match, and all history keywords match except one that is itself empty.
        if ( TextUtils.isEmpty(searchFilter.getQuery())) {
            q = "";
        } else {
            // The query is lower-cased and trimmed, while stored keywords below are only
            // lower-cased.
            q = searchFilter.getQuery().toLowerCase(Locale.getDefault()).trim();
        }

        // filter and present categories
        if ( searchFilter.getCategories().isEmpty() ) {
            for (EventCategory c : mCategories) {
                // Matches by substring against either the localized or the plain short name.
                if (c.getShortNameLocalized().toLowerCase(Locale.getDefault()).contains(q) ||
                        (c.getShortName().toLowerCase(Locale.getDefault()).contains(q))) {
                    mRows.add(new Row(c));
                }
            }
            if ( !mRows.isEmpty() ) {
                mRows.add(0, new Row(RowType.HEADER, mContext.getResources().getString(R.string.search_categories), false, "header_categories"));
            }
        }

        // filter and present history
        ArrayList<Row> hist = new ArrayList<>();
        for( SearchKeyword keyword : mSearchHistory ) {
            final String lowerKeyword = keyword.getKeyword().toLowerCase(Locale.getDefault());
            // A keyword equal to the query is skipped: for query "jaz", the keyword "jazz" is
            // listed but "jaz" is not.
            if (lowerKeyword.contains(q) && !TextUtils.equals(lowerKeyword, q)) {
                hist.add(new Row(RowType.AUTOCOMPLETE, keyword.getKeyword(), true, "search_keyword_" + keyword.id));
                if (hist.size() >= MAX_HISTORY_ITEMS) {
                    break;
                }
            }
        }
        if ( !hist.isEmpty() ) {
            hist.add(0, new Row(RowType.HEADER, mContext.getResources().getString(R.string.search_history), false, "header_recent"));
        }
        // Inserting at index 0 puts the history header and rows ahead of any category rows already
        // in mRows.
        mRows.addAll(0, hist);

        this.notifyDataSetChanged();
    }

    /**
     * Each block is inserted at index 0, so the block added last ends up on top; the final order
     * is current location, typed address, history, then popular cities.
     */
    public void showLocationSuggestions( @NonNull SearchParameters searchFilter, boolean alwaysShowCurrent ) {
        // refresh any changes in location history
        buildLocationHistory();

        boolean exactAlreadyFound = false;

        mSearchFilter = searchFilter;
        mRows.clear();

        String q;
        if ( TextUtils.isEmpty(searchFilter.getLocationAddress())) {
            q = "";
        } else {
            q = searchFilter.getLocationAddress().toLowerCase(Locale.getDefault()).trim();
        }

        // present popular cities list
        ArrayList<Row> cities = new ArrayList<>();
        for(String city : mCities ) {
            final String lowerCity = city.toLowerCase(Locale.getDefault());
            // An exact match, ignoring case, is only recorded here, not listed; it suppresses the
            // typed-address row further down.
            if ( lowerCity.equalsIgnoreCase(q) ) { exactAlreadyFound = true; }
            // Cities match by prefix, not substring: for query "san", "San Diego" matches and
            // "Pasadena" does not.
            if ( lowerCity.startsWith(q) && !TextUtils.equals(lowerCity, q) ) {
                cities.add(new Row(RowType.LOCATION, city, false, "city_" + city));
            }
        }
        if ( !cities.isEmpty() ) {
            cities.add(0, new Row(RowType.HEADER, mContext.getResources().getString(R.string.search_popular_cities), false, "header_cities"));
            mRows.addAll(0, cities);
        }

        // filter and present history
        ArrayList<Row> hist = new ArrayList<>();
        for( CustomLocation keyword : mLocationHistory) {
            final String lowerKeyword = keyword.getName().toLowerCase(Locale.getDefault());
            if ( lowerKeyword.equalsIgnoreCase(q) ) { exactAlreadyFound = true; }
            if ( lowerKeyword.startsWith(q) && !TextUtils.equals(lowerKeyword, q) ) {
                // Stored locations are removable and capped at MAX_HISTORY_ITEMS matches.
                hist.add(new Row(RowType.LOCATION, keyword.getName(), true, "location_keyword_" + keyword.id));
                if (hist.size() >= MAX_HISTORY_ITEMS) {
                    break;
                }
            }
        }
        if ( !hist.isEmpty() ) {
            hist.add( 0, new Row(RowType.HEADER, mContext.getResources().getString(R.string.search_history), false, "header_history") );
            mRows.addAll(0, hist);
        }

        // present filtered location (no geocode/address validation)
        if ( !exactAlreadyFound && !TextUtils.isEmpty(q) ) {
            mRows.add(0, new Row(RowType.LOCATION, searchFilter.getLocationAddress(), false, "exact") );
        }

        // present current location at top of list if available
        if ( GoogleClientHelper.hasGooglePlayServices(mContext) && ( !TextUtils.isEmpty(q) || alwaysShowCurrent )) {
            mRows.add(0, new Row(RowType.CURRENT_LOCATION, null, false, "current_location"));
        }

        this.notifyDataSetChanged();
    }
}
