/*
 * Provides typed access to the five views of the destination_card_friends layout: three friend
 * image views, a text view and a no-friends image. It also offers factories to inflate the layout
 * or bind an existing view. Overloads that omit the component fill in DataBindingUtil's default
 * one and delegate to the deprecated variants, which give the layout id to ViewDataBinding. It
 * declares no bindable variables, so callers fill these views through the fields.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class DestinationCardFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView friend1;

  @NonNull
  public final ImageView friend2;

  @NonNull
  public final ImageView friend3;

  /**
   * Declared as TextView, so text is set through the field directly.
   */
  @NonNull
  public final TextView friendText;

  @NonNull
  public final ImageView noFriends;

  /**
   * The subclass must pass the five views in this parameter order, since they are matched by
   * position.
   */
  protected DestinationCardFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView friend1, ImageView friend2, ImageView friend3,
      TextView friendText, ImageView noFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friend1 = friend1;
    this.friend2 = friend2;
    this.friend3 = friend3;
    this.friendText = friendText;
    this.noFriends = noFriends;
  }

  @NonNull
  public static DestinationCardFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.destination_card_friends, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DestinationCardFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view; the inflated root is reached through getRoot.
    return ViewDataBinding.<DestinationCardFriendsBinding>inflateInternal(inflater, R.layout.destination_card_friends, root, attachToRoot, component);
  }

  @NonNull
  public static DestinationCardFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.destination_card_friends, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DestinationCardFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent, so the card is returned detached for the caller to add wherever
    // it is shown.
    return ViewDataBinding.<DestinationCardFriendsBinding>inflateInternal(inflater, R.layout.destination_card_friends, null, false, component);
  }

  public static DestinationCardFriendsBinding bind(@NonNull View view) {
    // Same default-component pattern as inflate, for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DestinationCardFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, assuming the view came from destination_card_friends.
    return (DestinationCardFriendsBinding)bind(component, view, R.layout.destination_card_friends);
  }
}
