/*
 * Holds typed references to the icon, name text and container of an onboarding follow-suggestion
 * header, and inflates R.layout.onboarding_follow_suggestion_header into such a binding through
 * either inflate overload.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OnboardingFollowSuggestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final CustomTypeFaceTextView categoryName;

  @NonNull
  public final LinearLayout header;

  /**
   * Fields are set only here; subclasses pass the icon, the name view and the header container in
   * that order.
   */
  protected OnboardingFollowSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryIcon, CustomTypeFaceTextView categoryName,
      LinearLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.header = header;
  }

  @NonNull
  public static OnboardingFollowSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFollowSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the header layout and returns its binding typed as this class; the component may be
    // null.
    return ViewDataBinding.<OnboardingFollowSuggestionHeaderBinding>inflateInternal(inflater, R.layout.onboarding_follow_suggestion_header, root, attachToRoot, _bindingComponent);
  }
}
