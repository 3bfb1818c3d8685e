/*
 * Opens a discovery search narrowed by the screen type it was launched with: free events, one
 * category or one format. onCreate configures a DiscoverySearchChannel's search parameters, a
 * referrer tag and the toolbar title before calling super. Any other screen type throws. The view
 * then hosts a DiscoveryListFragment built from that channel.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.channels.DiscoverySearchChannel;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.EventCategoryDao;
import com.callevik.attendee.database.EventFormat;
import com.callevik.attendee.database.EventFormatDao;
import com.callevik.attendee.utils.SearchParameters;

import java.util.Collections;

/**
 * Presents a filterable list of discoverable events. Initially launched with a particular
 * {@link SearchParameters} preset.
 */
public class DiscoverySearchFragment extends CommonFragment {

    public static final transient String TAG = DiscoverySearchFragment.class.getName();

    /**
     * Created in onCreate and handed to the child list fragment.
     */
    private DiscoverySearchChannel mChannel;
    /**
     * Stays null when the category or format id is not in the local store.
     */
    String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mChannel = new DiscoverySearchChannel();
        
        switch ((Screen)getScreen()) {
            case DISCOVERY_FREE:
                mTitle = getString(R.string.search_filter_free);
                mChannel.setReferrer("free");
                mChannel.getSearchParameters().setPrice(SearchParameters.Price.FREE);
                break;
            case DISCOVERY_CATEGORY:
                // The category id is the fragment's api object id.
                String categoryId = getApiObjectId();
                mChannel.getSearchParameters().setCategories(Collections.singletonList(categoryId));
                EventCategory c = EventCategoryDao.getDao(getActivity()).categoryWithId(categoryId);
                // An unknown id still filters the search but leaves the title and referrer unset.
                if (c != null) {
                    mTitle = c.getShortNameLocalized();
                    // For example a category id of "12" gives the referrer "ctgy12".
                    mChannel.setReferrer("ctgy" + categoryId);
                }
                break;
            case DISCOVERY_FORMAT:
                String formatId = getApiObjectId();
                mChannel.getSearchParameters().setFormats(Collections.singletonList(formatId));
                EventFormat f = EventFormatDao.getDao(getActivity()).formatWithId(formatId);
                if (f != null) {
                    mTitle = f.getShortNameLocalized();
                    // Same pattern as categories with the "frmt" prefix, for example "frmt7".
                    mChannel.setReferrer("frmt" + formatId);
                }
                break;
            default:
                // Thrown before super.onCreate, so no base setup runs for an unsupported screen.
                throw new IllegalArgumentException("Can't open with screen " + getScreen());
        }


        // Called last, so the base setup runs only after the channel and title are in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view =  inflater.inflate(R.layout.discovery_search_fragment, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        setToolbar(toolbar, false);
        setActionBarTitle(mTitle);

        // After a configuration change the child fragment manager restores the existing list, so a
        // second one is added only when none is present.
        if (getChildFragmentManager().findFragmentById(R.id.discovery_search_content) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.discovery_search_content, DiscoveryListFragment.createInstance(mChannel, 0))
                    .commit();
        }


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every start, not only on first creation.
        logGAScreen("CatPage");
    }

}
