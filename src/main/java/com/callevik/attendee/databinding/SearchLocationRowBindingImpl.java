/*
 * Binds the location row by placing its root LinearLayout in slot 0 and three id-marked views in
 * slots 1–3. The three views are handed to the parent's fields. No variables exist, so bind passes
 * only clear the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchLocationRowBindingImpl extends SearchLocationRowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers decide the constructor's indexes: title_view is 1, subtitle_view is 2 and
    // imageSelected is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.subtitle_view, 2);
    sViewsWithIds.put(R.id.imageSelected, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public SearchLocationRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are needed: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchLocationRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects the image, then the subtitle, then the title, so the slots are read in
    // reverse order: 3, 2, 1.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1]
        );
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which does nothing beyond clearing the flag.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view properties are written; clearing the flag only makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
