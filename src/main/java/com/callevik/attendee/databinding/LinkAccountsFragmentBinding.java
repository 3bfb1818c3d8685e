/*
 * Declares typed fields for the link accounts screen: app bar and toolbar, an InfoBanner for
 * unlink errors, the user's image, name and email views with a StateSelector and empty image, two
 * LinkAccountRowComponent rows, and a StateLayout. LinkAccountsFragmentBindingImpl extends this
 * class and fills the fields from a view array. The inflate methods resolve the
 * link_accounts_fragment layout through ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.InfoBanner;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.linkAccounts.ui.LinkAccountRowComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only exposes views; LinkAccountsFragmentBindingImpl reports that the layout declares no
 * variables.
 */
public abstract class LinkAccountsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinkAccountRowComponent linkAccountFacebook;

  @NonNull
  public final LinkAccountRowComponent linkGoogleAccount;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InfoBanner unlinkErrorMessage;

  @NonNull
  public final CustomTypeFaceTextView userEmail;

  @NonNull
  public final ImageView userEmptyImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final StateSelector userImageState;

  @NonNull
  public final CustomTypeFaceTextView userName;

  /**
   * Parameters are sorted by field name, not by layout order, so LinkAccountsFragmentBindingImpl
   * maps each slot to its position; for example, slot 8 (user_email) goes to userEmail. Several
   * parameters share a type, so a misplaced argument would still compile.
   */
  protected LinkAccountsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      LinkAccountRowComponent linkAccountFacebook, LinkAccountRowComponent linkGoogleAccount,
      StateLayout stateLayout, Toolbar toolbar, InfoBanner unlinkErrorMessage,
      CustomTypeFaceTextView userEmail, ImageView userEmptyImage, ImageView userImage,
      StateSelector userImageState, CustomTypeFaceTextView userName) {
    // LinkAccountsFragmentBindingImpl passes 0 here because the screen observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.linkAccountFacebook = linkAccountFacebook;
    this.linkGoogleAccount = linkGoogleAccount;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.unlinkErrorMessage = unlinkErrorMessage;
    this.userEmail = userEmail;
    this.userEmptyImage = userEmptyImage;
    this.userImage = userImage;
    this.userImageState = userImageState;
    this.userName = userName;
  }

  @NonNull
  public static LinkAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers pass only inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static LinkAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The screen joins root only when attachToRoot is true.
    return ViewDataBinding.<LinkAccountsFragmentBinding>inflateInternal(inflater, R.layout.link_accounts_fragment, root, attachToRoot, component);
  }
}
