/*
 * Concrete binding for the fragment layout, which also includes the detail layout as a child
 * binding. The static tables place the include at slot 2, under the collapsing toolbar in slot 1,
 * and nine id-mapped views at slots 3–11. mapBindings fills a twelve-slot array to match, and the
 * constructor casts each slot into the parent's fields. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to collectionDetails, so the nested header binds
 * in step with this binding.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.BlurredToolbar;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.FollowStateButton;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public class CollectionEventsFragmentBindingImpl extends CollectionEventsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 matches the slot array size; setIncludes(1, ...) says the view in slot 1 contains the
    // collection_events_detail include, whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"collection_events_detail"},
        new int[] {2},
        new int[] {R.layout.collection_events_detail});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 3);
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.header_back_arrow, 5);
    sViewsWithIds.put(R.id.header_share_btn, 6);
    sViewsWithIds.put(R.id.event_state_layout, 7);
    sViewsWithIds.put(R.id.recyclerview, 8);
    sViewsWithIds.put(R.id.follow_button_container, 9);
    sViewsWithIds.put(R.id.follow_button_footer, 10);
    sViewsWithIds.put(R.id.collection_toolbar, 11);
  }

  public CollectionEventsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CollectionEventsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, cast to StateLayout for stateLayout; slot 2 holds the included binding
    // object, not a view.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[4]
        , (CustomCollapsingToolbarLayout) bindings[1]
        , (CollectionEventsDetailBinding) bindings[2]
        , (BlurredToolbar) bindings[11]
        , (CoordinatorLayout) bindings[3]
        , (StateLayout) bindings[7]
        , (CardView) bindings[9]
        , (FollowStateButton) bindings[10]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[8]
        , (StateLayout) bindings[0]
        );
    this.collapsingToolbarLayout.setTag(null);
    // Marks this binding as the child's container, so the child's rebind requests are handled
    // through this binding.
    setContainedBinding(this.collectionDetails);
    this.stateLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding's own bit is 0x2, while the child keeps its own flags; invalidating the
        // child as well makes sure both rebind.
        mDirtyFlags = 0x2L;
    }
    collectionDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child counts as pending here, so callers waiting on this binding also wait for the
    // header.
    if (collectionDetails.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the child observes LiveData under the same lifecycle as this binding.
    collectionDetails.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's bindings after clearing this binding's flag, so one executePendingBindings
    // call on this binding also binds the header.
    ViewDataBinding.executeBindingsOn(collectionDetails);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
