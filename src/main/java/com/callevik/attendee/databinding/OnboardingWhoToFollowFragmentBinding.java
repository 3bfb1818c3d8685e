/*
 * Keeps typed references to the views of the onboarding who-to-follow screen and provides factory
 * methods that inflate R.layout.onboarding_who_to_follow_fragment into a binding. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which returns the binding built for that
 * layout. A concrete subclass fills the final view fields once, through the protected constructor.
 * The two header areas are held as ViewStubProxy objects rather than as views. Their contents
 * exist only after a caller inflates the stub.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomCircularView;
import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

public abstract class OnboardingWhoToFollowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonsContainer;

  @NonNull
  public final CustomLoadingButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomCircularView customCircularView;

  /**
   * Wraps a ViewStub. The header's views do not exist yet, and getBinding() on this proxy returns
   * null until the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy defaultWhoToFollowHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * A second header stub, held the same way as defaultWhoToFollowHeader. Nothing here chooses
   * which of the two gets inflated.
   */
  @NonNull
  public final ViewStubProxy variantWhoToFollowHeader;

  /**
   * _localFieldCount, the number of observable fields the subclass tracks, goes straight to the
   * ViewDataBinding constructor. Each view argument is stored as given in the final field of the
   * same name.
   */
  protected OnboardingWhoToFollowFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonsContainer, CustomLoadingButton continueButton,
      CoordinatorLayout coordinatorLayout, CustomCircularView customCircularView,
      ViewStubProxy defaultWhoToFollowHeader, RecyclerView recyclerview, StateLayout stateLayout,
      CustomSwipeRefreshLayout swipeRefreshLayout, ViewStubProxy variantWhoToFollowHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.customCircularView = customCircularView;
    this.defaultWhoToFollowHeader = defaultWhoToFollowHeader;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.variantWhoToFollowHeader = variantWhoToFollowHeader;
  }

  @NonNull
  public static OnboardingWhoToFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingWhoToFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root, as with
    // LayoutInflater.inflate. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<OnboardingWhoToFollowFragmentBinding>inflateInternal(inflater, R.layout.onboarding_who_to_follow_fragment, root, attachToRoot, component);
  }
}
