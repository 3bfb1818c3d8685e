/*
 * Gives typed access to the eleven id-bearing views of the creator credits fragment layout, such
 * as the header, the swipe-refresh container, the recycler view and the empty-credit state views.
 * A subclass resolves the views once and passes them to the protected constructor, which stores
 * them in final fields. Callers can then reach each view without lookups. The inflate overloads
 * create the hierarchy through ViewDataBinding.inflateInternal and return it typed as this class.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CreditsCreatorCreditsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout creditsWrapper;

  @NonNull
  public final LinearLayout emptyCreditState;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final ImageView imageWrapperCircle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomTypeFaceTextView stateLayoutSubtitle;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View topSpacer;

  /**
   * Parameters come in alphabetical order by field name, not in layout order. Subclasses must pass
   * views in exactly this order, since several parameters share a type and a swap would still
   * compile.
   */
  protected CreditsCreatorCreditsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpacer, CoordinatorLayout coordinatorLayout,
      LinearLayout creditsWrapper, LinearLayout emptyCreditState, AppBarHeader header,
      ImageView imageWrapperCircle, RecyclerView recyclerview, StateLayout stateLayout,
      CustomTypeFaceTextView stateLayoutSubtitle, CustomSwipeRefreshLayout swipeRefreshLayout,
      View topSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.coordinatorLayout = coordinatorLayout;
    this.creditsWrapper = creditsWrapper;
    this.emptyCreditState = emptyCreditState;
    this.header = header;
    this.imageWrapperCircle = imageWrapperCircle;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.stateLayoutSubtitle = stateLayoutSubtitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSpacer = topSpacer;
  }

  @NonNull
  public static CreditsCreatorCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With a null root the view comes back unattached,
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditsCreatorCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to resolve to a subclass of this binding; otherwise it throws
    // ClassCastException.
    return (CreditsCreatorCreditsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credits_creator_credits_fragment, root, attachToRoot, component);
  }
}
