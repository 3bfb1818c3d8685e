/*
 * Binds FacebookFriendsBar's two single views and its two view lists, then clears them on unbind.
 * Each list is built from required lookups, so showFriends can switch the connect views and the
 * connected views as groups.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class FacebookFriendsBar_ViewBinding<T extends FacebookFriendsBar> implements Unbinder {
  protected T target;

  @UiThread
  public FacebookFriendsBar_ViewBinding(T target, View source) {
    this.target = target;

    target.mFriendImages = Utils.findRequiredViewAsType(source, R.id.layout_facebook_friends_bar_friend_images, "field 'mFriendImages'", LinearLayout.class);
    target.mNames = Utils.findRequiredViewAsType(source, R.id.textview_facebook_friends_bar_names, "field 'mNames'", TextView.class);
    // Both ids feed the one list, and a missing view reports the shared field name mConnectViews.
    target.mConnectViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_facebook_friends_bar_facepile, "field 'mConnectViews'"),
        Utils.findRequiredView(source, R.id.textview_facebook_friends_bar_connect, "field 'mConnectViews'"));
    target.mConnectedViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_facebook_friends_bar_friend_list, "field 'mConnectedViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFriendImages = null;
    target.mNames = null;
    target.mConnectViews = null;
    target.mConnectedViews = null;

    this.target = null;
  }
}
