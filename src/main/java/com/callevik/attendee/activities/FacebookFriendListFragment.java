/*
 * Shows the friends attached to the current event as a scrolling list of names and avatars. When
 * the view is built it sets up the toolbar and title, takes the friend list from getEvent(), and
 * uses an empty list if either the event or its friends are null. It then logs an analytics event
 * and hands the list to FriendListAdapter. The adapter inflates or reuses a row per friend and
 * loads the avatar through Picasso. The server-update callbacks are empty, so the list shows the
 * event as it was when the view was created.
 */
package com.callevik.attendee.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.Friend;

import java.util.ArrayList;
import java.util.List;

public class FacebookFriendListFragment extends CommonEventFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty: nothing here refreshes the adapter, so a newer event from the server does not
     * change a list that is already shown.
     */
    @Override public void eventDetailsUpdatedFromServer(){}

    /**
     * Failures are ignored, and the screen keeps whatever it already shows.
     */
    @Override public void eventDetailsFailedFromServer(@NonNull ResultStatus errorResult, @NonNull EventFetchingNetworkTask.EventFailureState state){}

    @Override
    public View onCreateCommonView(final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = inflater.inflate(R.layout.friend_list_activity, container, false);

        setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.facebook_friends_going_activity_title);
        List<Friend> myFriends = (getEvent() != null) ? getEvent().getFriends() : null;
        // A null event or a null friend list both end up as an empty list, so getCount returns 0
        // and the list is blank instead of failing.
        if (myFriends == null) {
            myFriends = new ArrayList<>();
        }
        // Logged each time this view is built, tagged with the event id.
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.SEE_WHOS_GOING, null, getEventId());
        FriendListAdapter adapter = new FriendListAdapter(getActivity(), myFriends);
        ListView friendListView = (ListView) view.findViewById(R.id.listview_friend_list_activity);
        friendListView.setAdapter(adapter);

        return view;
    }

    public static class FriendListAdapter extends BaseAdapter {

        /**
         * The list is kept exactly as passed in, not copied, and must be non-null because getCount
         * calls size() on it.
         */
        List<Friend> mFriends;

        LayoutInflater mInflater;

        public FriendListAdapter(Context context, List<Friend> friendList) {
            mFriends = friendList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mFriends.size();
        }

        @Override
        public Object getItem(int position) {
            return mFriends.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids follow row order, not a particular friend.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as it is. Otherwise a new row is inflated with attachToRoot
            // false, because the ListView attaches rows itself.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.friend_list_item, parent, false);
            }

            Friend currentFriend = (Friend) getItem(position);

            ImageView mImageView;
            TextView mTextView;

            mImageView = (ImageView) convertView.findViewById(R.id.facebook_avatar_imageview);
            mTextView = (TextView) convertView.findViewById(R.id.facebook_name_textview);

            mTextView.setText(currentFriend.getFullName());

            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. The placeholder also
            // covers the picture a recycled row showed for an earlier friend until the new avatar
            // arrives.
            ImageUtils.getPicassoInstance(parent.getContext())
                                .load(FacebookUtils.buildFacebookIdAvatarUrl(currentFriend.getId()))
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.drawable.empty_photo)
                                .into(mImageView);
            return convertView;
        }
    }
}
