/*
 * Shows events filtered to one category or to one event format, chosen by the CATEGORY boolean
 * argument, with the id taken from the fragment's API object id. onCreate builds a
 * DiscoverySearchChannel with that single filter, a title and a referrer. onCreateCommonView then
 * hands that channel to a DiscoveryListFragment placed in the content container.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.channels.DiscoverySearchChannel;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.database.EventFormatDao;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;

import java.util.Collections;

public class DiscoverySearchFragment extends CommonFragment {
	private DiscoverySearchChannel mChannel;
	String mTitle;

	/**
	 * Argument key: true means the object id is a category id, false means a format id.
	 */
	public static final String CATEGORY = "discovery_category";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Built in onCreate so it is ready when the view creates the list fragment.
		mChannel = new DiscoverySearchChannel();

		if(getArguments().getBoolean(CATEGORY)) {
			String categoryId = getApiObjectId();

			mChannel.getSearchParameters().setCategories(Collections.singletonList(categoryId));
			EventCategory category = EventCategoryDao.getDao(getActivity()).categoryWithId(categoryId);

			// Title and referrer are set only when the category is in the local database.
			// Otherwise mTitle stays null while the search still filters by the id. For example,
			// id 12 gives the referrer ctgy12.
			if(category != null) {
				mTitle = category.getShortNameLocalized();
				mChannel.setReferrer("ctgy" + categoryId);
			}
		} else {
			String formatId = getApiObjectId();

			mChannel.getSearchParameters().setFormats(Collections.singletonList(formatId));
			EventFormat format = EventFormatDao.getDao(getActivity()).formatWithId(formatId);

			// Same as the category case but with the frmt prefix, for example frmt7.
			if(format != null) {
				mTitle = format.getShortNameLocalized();
				mChannel.setReferrer("frmt" + formatId);
			}
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View theView = inflater.inflate(R.layout.discovery_search_fragment, container, false);
		setToolbar((Toolbar)theView.findViewById(R.id.toolbar), false);
		setActionBarTitle(mTitle);

		// Adds the list fragment once, using the channel built in onCreate.
		if(getChildFragmentManager().findFragmentById(R.id.discovery_search_content) == null) {
			// When the fragment is recreated, the child manager already holds the list fragment,
			// so the check keeps a second one from being added.
			getChildFragmentManager()
					.beginTransaction()
					.add(R.id.discovery_search_content, DiscoveryListFragment.createInstance(mChannel)).commit();
		}

		return theView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Logged on every start, including returns to this screen.
		this.logGAScreen("CatPage");
	}
}
