/*
 * Declares the typed view references of the onboarding follow-collection screen and the static
 * entry points that inflate its layout into a binding. Subclasses set the final fields once
 * through the protected constructor. Callers use inflate: the three-argument form supplies the
 * default binding component and delegates to the four-argument form, which inflates
 * R.layout.onboarding_follow_collection_fragment and returns the binding typed as this class.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.collection.ui.CollectionCarouselComponent;
import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomCircularView;
import com.callevik.legacy.components.ui.CustomLoadingButton;

public abstract class OnboardingFollowCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonsContainer;

  @NonNull
  public final CollectionCarouselComponent collections;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomCircularView customCircularView;

  @NonNull
  public final CustomLoadingButton finishButton;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Parameters come in alphabetical field order, and a subclass must pass its views in exactly
   * this order; _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected OnboardingFollowCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonsContainer, CollectionCarouselComponent collections,
      CoordinatorLayout coordinatorLayout, CustomCircularView customCircularView,
      CustomLoadingButton finishButton, AppBarHeader header, NestedScrollView nestedScrollView,
      View shadow, StateLayout stateLayout) {
    // The base class keeps the root and binding component; Java requires this call before the
    // fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.collections = collections;
    this.coordinatorLayout = coordinatorLayout;
    this.customCircularView = customCircularView;
    this.finishButton = finishButton;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.shadow = shadow;
    this.stateLayout = stateLayout;
  }

  /**
   * Passes DataBindingUtil's default component; per LayoutInflater rules, attachToRoot true adds
   * the inflated tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static OnboardingFollowCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFollowCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the given layout resource and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<OnboardingFollowCollectionFragmentBinding>inflateInternal(inflater, R.layout.onboarding_follow_collection_fragment, root, attachToRoot, _bindingComponent);
  }
}
