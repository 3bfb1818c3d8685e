/*
 * Lists the friends attached to the current event, each row showing a name and an avatar loaded by
 * URL. onCreateCommonView sets the toolbar and title and logs an analytics event. It then gives
 * the event's friend list, or an empty list when the event or its friends are missing, to
 * FriendListAdapter. The adapter reuses row views and fills each one as getView is called.
 */
package com.callevik.attendee.fragments;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.utilities.Analytics;

import java.util.ArrayList;
import java.util.List;

public class FacebookFriendListFragment extends CommonEventFragment {

    /**
     * The list is built once from the event present when the view is created, so later server
     * updates do not change it.
     */
    @Override
    public void eventDetailsUpdatedFromServer () {

    }

    @Override
    public void eventDetailsFailedFromServer ( final @NonNull ResultStatus resultStatus, final @NonNull EventFetchingNetworkTask.EventFailureState eventFailureState ) {

    }

    @Override
    public View onCreateCommonView ( final LayoutInflater inflater, final @Nullable ViewGroup container ) {
        View view = inflater.inflate ( R.layout.friend_list_activity, container, false );
        setSupportActionBar ( ( Toolbar ) view.findViewById ( R.id.toolbar ), false );
        setActionBarTitle ( R.string.facebook_friends_going_activity_title );
        // A null event or null friend list becomes an empty list, so the adapter's size and get
        // calls never run on null.
        List<Friend> friends = getEvent () != null ? getEvent ().getFriends () : null;

        if ( friends == null ) {
            friends = new ArrayList<>();
        }

        // Logged each time the view is created, including on re-creation.
        Analytics.logGAEvent ( getActivity (), Analytics.GACategory.LISTING, Analytics.GAAction.SEE_WHOS_GOING, null, getEventId () );

        FriendListAdapter friendListAdapter = new FriendListAdapter ( getActivity (), friends );
        ListView friendsListView = ( ListView ) view.findViewById ( R.id.listview_friend_list_activity );
        friendsListView.setAdapter ( friendListAdapter );
        return view;
    }

    /**
     * Holds the caller's list as given; the row position serves as both the item index and the
     * item id.
     */
    public static class FriendListAdapter extends BaseAdapter {
        List<Friend>    mFriends;
        LayoutInflater  mInflater;

        public FriendListAdapter ( final Context context, final List<Friend> friendArray ) {
            super ();
            mFriends = friendArray;
            mInflater = LayoutInflater.from ( context );
        }

        @Override
        public int getCount () {
            return mFriends.size ();
        }

        @Override
        public Object getItem ( int position ) {
            return mFriends.get ( position );
        }

        @Override
        public long getItemId ( int position ) {
            return position;
        }

        @Override
        public View getView ( final int position, View convertView, final ViewGroup parent ) {
            // A recycled row is reused as is; only a fresh row is inflated, and every field is
            // rewritten below either way.
            if ( convertView == null ) {
                convertView = mInflater.inflate ( R.layout.friend_list_item, parent, false );
            }

            Friend currentFriend = ( Friend ) getItem ( position );

            ImageView mImageView = ( ImageView ) convertView.findViewById ( R.id.facebook_avatar_imageview );
            TextView mTextView = ( TextView ) convertView.findViewById ( R.id.facebook_name_textview );
            mTextView.setText ( currentFriend.getFullName () );

            // Picasso loads the avatar asynchronously and replaces any earlier request aimed at
            // the same recycled ImageView. The placeholder shows until the image arrives, and
            // RGB_565 stores two bytes per pixel, half of ARGB_8888.
            ImageUtils.getPicassoInstance ( parent.getContext () )
                      .load ( FacebookUtils.buildFacebookIdAvatarUrl ( currentFriend.getId () ) )
                      .config ( Bitmap.Config.RGB_565 )
                      .placeholder ( R.drawable.empty_photo )
                      .into ( mImageView );

            return convertView;
        }
    }
}
