/*
 * Exposes the views of the `common_rate_limit_fragment` layout as non-null final fields: an accept
 * button, an image, description and email text views, and a wrapper layout. Static inflate methods
 * build the binding from that layout. The three-argument inflate forwards to the four-argument one
 * with the default binding component. That overload inflates R.layout.common_rate_limit_fragment
 * and returns the typed binding.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;

public abstract class CommonRateLimitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton acceptButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTypeFaceTextView rateLimitDescription;

  @NonNull
  public final CustomTypeFaceTextView rateLimitEmail;

  @NonNull
  public final LinearLayout ticketsMessageWrapper;

  protected CommonRateLimitFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton acceptButton, ImageView image,
      CustomTypeFaceTextView rateLimitDescription, CustomTypeFaceTextView rateLimitEmail,
      LinearLayout ticketsMessageWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.image = image;
    this.rateLimitDescription = rateLimitDescription;
    this.rateLimitEmail = rateLimitEmail;
    this.ticketsMessageWrapper = ticketsMessageWrapper;
  }

  /**
   * root may be null. When attachToRoot is true, the inflated view is added to root. Otherwise
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static CommonRateLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static CommonRateLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRateLimitFragmentBinding>inflateInternal(inflater, R.layout.common_rate_limit_fragment, root, attachToRoot, component);
  }
}
