/*
 * Binds the creator credits fragment layout's views into the fields of
 * CreditsCreatorCreditsFragmentBinding, with no data variables. The public constructor has
 * mapBindings fill a 12-slot array keyed by sViewsWithIds. The private constructor then casts each
 * slot to its field type. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CreditsCreatorCreditsFragmentBindingImpl extends CreditsCreatorCreditsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 11 in the order listed. Slot 0 is the root FrameLayout, which gives the
    // 12 slots requested below.
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.credits_wrapper, 3);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    sViewsWithIds.put(R.id.state_layout, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
    sViewsWithIds.put(R.id.empty_credit_state, 7);
    sViewsWithIds.put(R.id.top_spacer, 8);
    sViewsWithIds.put(R.id.image_wrapper_circle, 9);
    sViewsWithIds.put(R.id.state_layout_subtitle, 10);
    sViewsWithIds.put(R.id.bottom_spacer, 11);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CreditsCreatorCreditsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CreditsCreatorCreditsFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, bottomSpacer
    // comes first but reads slot 11, while topSpacer comes last and reads slot 8.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (com.callevik.attendee.legacy.common.components.AppBarHeader) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[5]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
        , (com.callevik.legacy.components.ui.CustomSwipeRefreshLayout) bindings[4]
        , (android.view.View) bindings[8]
        );
    // Slot 0, the root, is held only here; no public field exposes it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as set, even though the layout defines none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No views take data, so the only work is clearing the pending flag.
        mDirtyFlags = 0;
    }
  }
}
