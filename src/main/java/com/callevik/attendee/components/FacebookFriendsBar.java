/*
 * Shows a row of friends' avatars and a line naming who is going, or a prompt to connect to
 * Facebook when the user is not logged in. The constructor inflates the layout, binds the views
 * and calls showFriends with null, so the bar starts either empty or in its connect state. Each
 * later call rebuilds the avatar row.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.utilities.ButterUtils;
import com.callevik.shared.utilities.ELog;

import java.util.List;

public class FacebookFriendsBar extends FrameLayout {

  @BindView(R.id.layout_facebook_friends_bar_friend_images) LinearLayout mFriendImages;
  @BindView(R.id.textview_facebook_friends_bar_names) TextView mNames;

  @BindViews ({R.id.layout_facebook_friends_bar_facepile, R.id.textview_facebook_friends_bar_connect}) List <View> mConnectViews;
  @BindViews (R.id.layout_facebook_friends_bar_friend_list) List <View> mConnectedViews;

  public FacebookFriendsBar(
      final Context context,
      final AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.search_event_detail_facebook_friends_bar, this);
    ButterKnife.bind(this);

    showFriends(null);
  }

  public void showFriends(List<Friend> friends) {

    // In the layout editor the bar always shows the connect state, because the login check is
    // skipped there.
    final boolean connected = !this.isInEditMode() && FacebookUtils.isLoggedInToFacebook();
    if(connected) {
      ButterKnife.apply(this.mConnectViews, ButterUtils.VISIBILITY, false);
      ButterKnife.apply(this.mConnectedViews, ButterUtils.VISIBILITY, true);

      // Clearing first keeps repeated calls from stacking avatars.
      mFriendImages.removeAllViews();
      if (friends == null) {
        this.mNames.setText("");
      } else if (friends.isEmpty()) {
        // An empty list still gets one avatar, built from a null id, next to the zero-case text; a
        // null list shows no avatar and no text.
        addImageView(null);
        this.mNames.setText(R.string.facebook_connect_see_whos_going_zero_case);
      } else {
        for (final Friend friend : friends) {
          addImageView(friend.getId());
        }

        if (friends.size() == 1) {
          ELog.i("one friend");
          String friendMessage = getContext().getString(R.string.store_front_event_card_one_is_going, friends.get(0).getFirstName());
          this.mNames.setText(friendMessage);
        } else if (friends.size() == 2) {
          ELog.i("two friends");
          String friendMessage = getContext().getString(R.string.store_front_event_card_two_are_going, friends.get(0).getFirstName(), friends.get(1).getFirstName());
          this.mNames.setText(friendMessage);
        } else {
          // With three or more friends every avatar is shown but the names line is left blank;
          // five friends give five images and empty text.
          ELog.i(friends.size() + " friends");
          this.mNames.setText("");
        }
      }
    } else {
      ButterKnife.apply(this.mConnectViews, ButterUtils.VISIBILITY, true);
      ButterKnife.apply(this.mConnectedViews, ButterUtils.VISIBILITY, false);
    }
  }

  private void addImageView(final String userId) {
    final ImageView view = new ImageView(getContext());
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);

    final String url = FacebookUtils.buildFacebookIdAvatarUrl(userId);
    if (!TextUtils.isEmpty(url)) {
      // RGB_565 uses two bytes per pixel instead of four; the empty photo shows until the download
      // finishes.
      ImageUtils.getPicassoInstance(getContext())
              .load(url)
              .config(Bitmap.Config.RGB_565)
              .placeholder(R.drawable.empty_photo)
              .into(view);
    } else {
      view.setImageResource(R.drawable.empty_photo);
    }

    // Every avatar gets the same square size in pixels, taken from the facepile dimension.
    final int size = getContext().getResources().getDimensionPixelSize(R.dimen.facepile_image_size);
    mFriendImages.addView(view, new LinearLayout.LayoutParams(size, size));
  }
}
