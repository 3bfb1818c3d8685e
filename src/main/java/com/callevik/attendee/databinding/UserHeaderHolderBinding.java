/*
 * Holds typed, non-null references to the views of the user_header_holder layout, so callers reach
 * them as fields instead of through findViewById. The abstract class only stores what its
 * constructor receives, and UserHeaderHolderBindingImpl finds the views and passes them in. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.user_header_holder, which
 * inflates the layout and returns the binding for its root. Every field is final, so the
 * references stay fixed once the binding is built.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.user.ui.InterestingNumber;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final ImageView editPencilIcon;

  @NonNull
  public final InterestingNumber followingNumber;

  @NonNull
  public final LinearLayout interestingNumbersWrapper;

  @NonNull
  public final InterestingNumber likesNumber;

  @NonNull
  public final View likesSeparator;

  /**
   * Wraps a ViewStub, not a finished view: the icon layout exists only after the stub is inflated,
   * so check isInflated() or getBinding() before touching its contents.
   */
  @NonNull
  public final ViewStubProxy notificationIconStub;

  @NonNull
  public final InterestingNumber ticketsNumber;

  @NonNull
  public final View ticketsNumberSeparator;

  @NonNull
  public final ImageView userBackgroundImage;

  @NonNull
  public final LinearLayout userDataWrapper;

  @NonNull
  public final CustomTypeFaceTextView userEmail;

  @NonNull
  public final ImageView userEmptyImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final StateSelector userImageState;

  /**
   * Hosts Compose content inside this view hierarchy and shows nothing until content is set on it.
   */
  @NonNull
  public final ComposeView userInterestsComposeContainer;

  @NonNull
  public final CustomTypeFaceTextView userName;

  @NonNull
  public final LinearLayout userNameWrapper;

  @NonNull
  public final LinearLayout userProfileWrapper;

  @NonNull
  public final FrameLayout userWrapper;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The Impl passes 0 for
   * _localFieldCount because it declares no variables to observe.
   */
  protected UserHeaderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentFrameLayout backgroundImageContainer, ImageView editPencilIcon,
      InterestingNumber followingNumber, LinearLayout interestingNumbersWrapper,
      InterestingNumber likesNumber, View likesSeparator, ViewStubProxy notificationIconStub,
      InterestingNumber ticketsNumber, View ticketsNumberSeparator, ImageView userBackgroundImage,
      LinearLayout userDataWrapper, CustomTypeFaceTextView userEmail, ImageView userEmptyImage,
      ImageView userImage, StateSelector userImageState, ComposeView userInterestsComposeContainer,
      CustomTypeFaceTextView userName, LinearLayout userNameWrapper,
      LinearLayout userProfileWrapper, FrameLayout userWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageContainer = backgroundImageContainer;
    this.editPencilIcon = editPencilIcon;
    this.followingNumber = followingNumber;
    this.interestingNumbersWrapper = interestingNumbersWrapper;
    this.likesNumber = likesNumber;
    this.likesSeparator = likesSeparator;
    this.notificationIconStub = notificationIconStub;
    this.ticketsNumber = ticketsNumber;
    this.ticketsNumberSeparator = ticketsNumberSeparator;
    this.userBackgroundImage = userBackgroundImage;
    this.userDataWrapper = userDataWrapper;
    this.userEmail = userEmail;
    this.userEmptyImage = userEmptyImage;
    this.userImage = userImage;
    this.userImageState = userImageState;
    this.userInterestsComposeContainer = userInterestsComposeContainer;
    this.userName = userName;
    this.userNameWrapper = userNameWrapper;
    this.userProfileWrapper = userProfileWrapper;
    this.userWrapper = userWrapper;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app has set one.
   * Pass attachToRoot true only when root should become the parent right away.
   */
  @NonNull
  public static UserHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that need an explicit component. Root supplies layout parameters even when it
   * is not attached, and the returned binding is tied to the new root view.
   */
  @NonNull
  @Deprecated
  public static UserHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHeaderHolderBinding>inflateInternal(inflater, R.layout.user_header_holder, root, attachToRoot, component);
  }
}
