/*
 * Concrete binding for the detail layout. A static table assigns thirteen view ids to slots 1–13,
 * mapBindings fills a fourteen-slot array from the inflated tree, and the private constructor
 * casts those slots into the parent's fields while keeping slot 0, the root ConstraintLayout, in a
 * private field. No variables or observed fields are bound, so invalidation, pending checks and
 * execution only manage one dirty bit; when this layout is included, the enclosing binding makes
 * those calls.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class CollectionEventsDetailBindingImpl extends CollectionEventsDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_image_container, 1);
    sViewsWithIds.put(R.id.background_image, 2);
    sViewsWithIds.put(R.id.image_wrapper, 3);
    sViewsWithIds.put(R.id.collection_image, 4);
    sViewsWithIds.put(R.id.artist_attribution_wrapper, 5);
    sViewsWithIds.put(R.id.artist_attribution, 6);
    sViewsWithIds.put(R.id.collection_name, 7);
    sViewsWithIds.put(R.id.creator_image_card, 8);
    sViewsWithIds.put(R.id.creator_image, 9);
    sViewsWithIds.put(R.id.creator_name, 10);
    sViewsWithIds.put(R.id.upcoming_events_qty, 11);
    sViewsWithIds.put(R.id.collection_summary, 12);
    sViewsWithIds.put(R.id.collection_summary_expand, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CollectionEventsDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots hold the root plus the thirteen id-mapped views; the count must exceed the largest
    // slot index in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CollectionEventsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping example: artist_attribution was put at slot 6, so bindings[6] becomes
    // artistAttribution, the first view argument.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[2]
        , (PercentFrameLayout) bindings[1]
        , (ImageView) bindings[4]
        , (CustomTypeFaceTextView) bindings[7]
        , (CustomTypeFaceTextView) bindings[12]
        , (CustomTypeFaceTextView) bindings[13]
        , (ImageView) bindings[9]
        , (CardView) bindings[8]
        , (CustomTypeFaceTextView) bindings[10]
        , (LinearLayout) bindings[3]
        , (CustomTypeFaceTextView) bindings[11]
        );
    // The root is kept here because the parent class has no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset to zero so hasPendingBindings returns false after a bind pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
