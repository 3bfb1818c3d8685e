/*
 * Connects a DiscoveryEventCard to the views inside its inflated layout and later disconnects
 * them. The constructor finds each view by id, checks its type, and stores it in the card's
 * matching field. Friend pictures and hashtag slots are gathered into arrays in a fixed order.
 * unbind sets every one of those fields to null and may be called only once, after which the card
 * no longer holds references to its views.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.TintedImageView;

public class DiscoveryEventCard_ViewBinding<T extends DiscoveryEventCard> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or the view is
   * not the requested class, so a layout change that drops or retypes a view fails when the card
   * is built rather than later.
   */
  @UiThread
  public DiscoveryEventCard_ViewBinding(T target, View source) {
    this.target = target;

    target.mEventImageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'mEventImageView'", ImageView.class);
    target.mEventCardPressable = Utils.findRequiredView(source, R.id.event_card, "field 'mEventCardPressable'");
    target.mEventAddressTextView = Utils.findRequiredViewAsType(source, R.id.event_address, "field 'mEventAddressTextView'", TextView.class);
    target.mEventNameTextView = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventNameTextView'", TextView.class);
    target.mFriendsAttendingTextView = Utils.findRequiredViewAsType(source, R.id.facebook_friends_count, "field 'mFriendsAttendingTextView'", TextView.class);
    target.mFriendGradient = Utils.findRequiredView(source, R.id.friends_gradient, "field 'mFriendGradient'");
    target.mFacebookBar = Utils.findRequiredView(source, R.id.friends_component, "field 'mFacebookBar'");
    target.mBookmarkButton = Utils.findRequiredViewAsType(source, R.id.bookmark_button, "field 'mBookmarkButton'", TintedImageView.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShareButton'", TintedImageView.class);
    target.mEventDateTextView = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mEventDateTextView'", CustomTypeFaceTextView.class);
    target.mFreeTag = Utils.findRequiredViewAsType(source, R.id.event_free_tag, "field 'mFreeTag'", TextView.class);
    target.mImageSeparator = Utils.findRequiredView(source, R.id.event_card_image_separator, "field 'mImageSeparator'");
    // Array order follows the id order given here, and the card's code relies on it: index 0 of
    // mHashtags is the category slot and index 1 the format slot.
    target.mFbFriendImageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.facebook_friend_1, "field 'mFbFriendImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.facebook_friend_2, "field 'mFbFriendImageViews'", ImageView.class));
    target.mHashtags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.hashtag1, "field 'mHashtags'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.hashtag2, "field 'mHashtags'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.hashtag3, "field 'mHashtags'", TextView.class));
  }

  /**
   * Subclasses that override this must call it, or the fields listed here stay set.
   */
  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind. The second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEventImageView = null;
    target.mEventCardPressable = null;
    target.mEventAddressTextView = null;
    target.mEventNameTextView = null;
    target.mFriendsAttendingTextView = null;
    target.mFriendGradient = null;
    target.mFacebookBar = null;
    target.mBookmarkButton = null;
    target.mShareButton = null;
    target.mEventDateTextView = null;
    target.mFreeTag = null;
    target.mImageSeparator = null;
    target.mFbFriendImageViews = null;
    target.mHashtags = null;

    // Clearing target makes any later unbind call hit the check above.
    this.target = null;
  }
}
