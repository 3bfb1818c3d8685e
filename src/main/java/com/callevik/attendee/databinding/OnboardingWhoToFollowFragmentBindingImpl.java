/*
 * Concrete binding for the onboarding who-to-follow layout. The public constructor has mapBindings
 * walk the view tree once and place each view in the slot that sViewsWithIds gives its id. The
 * private constructor then casts those slots into the parent's typed fields. The layout has no
 * variables and nothing observable, so the only real work in executeBindings is to flush pending
 * bindings in whichever header stub has been inflated. mDirtyFlags, guarded by synchronized(this),
 * marks a pending pass. invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OnboardingWhoToFollowFragmentBindingImpl extends OnboardingWhoToFollowFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, 1 to 8. Slot 0 belongs to the root view (customCircularView),
   * which needs no entry here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.default_who_to_follow_header, 2);
    sViewsWithIds.put(R.id.variant_who_to_follow_header, 3);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    sViewsWithIds.put(R.id.state_layout, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
    sViewsWithIds.put(R.id.buttons_container, 7);
    sViewsWithIds.put(R.id.continue_button, 8);
  }

  public OnboardingWhoToFollowFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots cover the root at 0 plus eight ids at 1 to 8. sIncludes is null, so no included
    // binding layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OnboardingWhoToFollowFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 is the local field count: nothing observable is tracked. Slots 2 and 3 hold ViewStubs
    // and are wrapped in new proxies. Every other slot is cast to its view type, so a widget type
    // changed in the layout fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[7]
        , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (com.callevik.legacy.components.ui.CustomCircularView) bindings[0]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[5]
        , (com.callevik.legacy.components.ui.CustomSwipeRefreshLayout) bindings[4]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        );
    // Clears the root's tag once mapBindings has used it to find the root.
    this.customCircularView.setTag(null);
    // Links each stub proxy to this binding, so the binding made when that stub inflates belongs
    // to this one.
    this.defaultWhoToFollowHeader.setContainingBinding(this);
    this.variantWhoToFollowHeader.setContainingBinding(this);
    // Records this binding on the root view so it can be looked up from the root later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the work runs, so a request arriving during this pass marks the
        // binding dirty again instead of being lost.
        mDirtyFlags = 0;
    }
    // Header stubs only have a binding once inflated
    if (defaultWhoToFollowHeader.getBinding() != null) {
        // Runs the header binding's pending work now, so the header is current in the same pass.
        executeBindingsOn(defaultWhoToFollowHeader.getBinding());
    }
    if (variantWhoToFollowHeader.getBinding() != null) {
        executeBindingsOn(variantWhoToFollowHeader.getBinding());
    }
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then lowers it to 0x1. Either
   * value makes hasPendingBindings return true.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
