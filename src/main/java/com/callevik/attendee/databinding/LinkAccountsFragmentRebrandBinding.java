/*
 * Exposes the account-linking screen's two link rows, header text, state layout, toolbar and
 * unlink error banner as typed fields. It also inflates R.layout.link_accounts_fragment_rebrand
 * through data binding. The three-argument inflate fills in the default binding component and
 * forwards to the deprecated four-argument form, which calls ViewDataBinding.inflateInternal. The
 * constructor stores each view once in a final field.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.InfoBanner;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.linkAccounts.rebrand.LinkAccountRowComponentRebrand;

public abstract class LinkAccountsFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final LinkAccountRowComponentRebrand linkAccountFacebook;

  @NonNull
  public final LinkAccountRowComponentRebrand linkGoogleAccount;

  @NonNull
  public final TextView loginHeaderText;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InfoBanner unlinkErrorMessage;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. A subclass must pass the six views in this
   * parameter order.
   */
  protected LinkAccountsFragmentRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkAccountRowComponentRebrand linkAccountFacebook,
      LinkAccountRowComponentRebrand linkGoogleAccount, TextView loginHeaderText,
      StateLayout stateLayout, Toolbar toolbar, InfoBanner unlinkErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkAccountFacebook = linkAccountFacebook;
    this.linkGoogleAccount = linkGoogleAccount;
    this.loginHeaderText = loginHeaderText;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.unlinkErrorMessage = unlinkErrorMessage;
  }

  @NonNull
  public static LinkAccountsFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the view to root, and false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkAccountsFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // component reaches inflateInternal unchanged and becomes the binding component of the new
    // instance.
    return ViewDataBinding.<LinkAccountsFragmentRebrandBinding>inflateInternal(inflater, R.layout.link_accounts_fragment_rebrand, root, attachToRoot, component);
  }
}
