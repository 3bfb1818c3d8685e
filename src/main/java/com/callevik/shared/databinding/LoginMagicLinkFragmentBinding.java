/*
 * Gives typed access to the views of the login_magic_link_fragment layout and inflates that
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the view
 * tree and returns the concrete binding. That binding's constructor fills the final fields below,
 * so each field refers to the same view for the binding's whole lifetime.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;

/**
 * Abstract so that inflateInternal can return whichever concrete subclass is registered for this
 * layout. The fields are one view per id in the layout, and content is the root view.
 */
public abstract class LoginMagicLinkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final CustomTypeFaceButton buttonSendMagicLink;

  @NonNull
  public final CustomTypeFaceTextView changeEmail;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomTypeFaceTextView email;

  @NonNull
  public final CustomTypeFaceTextView magicClickLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout socialEmailAlreadyExists;

  @NonNull
  public final CustomTypeFaceTextView textviewLoginEmailAndPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userEmptyImage;

  @NonNull
  public final LinearLayout userWrapper;

  /**
   * Receives views already found in the inflated tree, in alphabetical field order rather than
   * layout order; _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * subclass watches.
   */
  protected LoginMagicLinkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacer, CustomTypeFaceButton buttonSendMagicLink,
      CustomTypeFaceTextView changeEmail, FrameLayout content, CustomTypeFaceTextView email,
      CustomTypeFaceTextView magicClickLabel, ScrollView scrollView,
      LinearLayout socialEmailAlreadyExists, CustomTypeFaceTextView textviewLoginEmailAndPassword,
      Toolbar toolbar, ImageView userEmptyImage, LinearLayout userWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.buttonSendMagicLink = buttonSendMagicLink;
    this.changeEmail = changeEmail;
    this.content = content;
    this.email = email;
    this.magicClickLabel = magicClickLabel;
    this.scrollView = scrollView;
    this.socialEmailAlreadyExists = socialEmailAlreadyExists;
    this.textviewLoginEmailAndPassword = textviewLoginEmailAndPassword;
    this.toolbar = toolbar;
    this.userEmptyImage = userEmptyImage;
    this.userWrapper = userWrapper;
  }

  @NonNull
  public static LoginMagicLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMagicLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the actual inflation. When attachToRoot is true the new views are added to root;
    // otherwise root, which may be null, only supplies layout parameters.
    return ViewDataBinding.<LoginMagicLinkFragmentBinding>inflateInternal(inflater, R.layout.login_magic_link_fragment, root, attachToRoot, component);
  }
}
