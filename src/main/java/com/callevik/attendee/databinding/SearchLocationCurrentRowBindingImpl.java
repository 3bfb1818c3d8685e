/*
 * Binds the current-location row: it keeps the root LinearLayout and its single text view. On a
 * full invalidation it puts a blue-tinted start drawable on that text view. The constructor calls
 * invalidateAll, which is the only source of bind work because the binding has no variables or
 * observable fields. executeBindings copies and clears the dirty flag under the lock, then applies
 * the drawable when bit 0x1 was set.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.callevik.attendee.R;
import com.callevik.attendee.bindings.TextViewBindingAdapter;

public class SearchLocationCurrentRowBindingImpl extends SearchLocationCurrentRowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null because there are no included layouts and no id lookups. The two views are
    // found by their binding tags and placed in slots 0 and 1.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public SearchLocationCurrentRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are needed: the root in slot 0 and the text view in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchLocationCurrentRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The binding tags on both views are cleared once they have been found, so they are not looked
    // up again.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and requests a rebind, so the drawable is applied the next time pending
    // bindings run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts at all ones before this first call. From then on, 0x1 is the only bit
        // ever set.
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
    // Any id is reported as set, but nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flag is copied and zeroed under the lock. An invalidateAll that arrives after this
      // point sets a fresh flag and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Static drawable and tint, applied only after a full invalidation
    if ((dirtyFlags & 0x1L) != 0) {
      // For example, invalidateAll sets 0x1, so the check passes. The icon and ui_blue are then
      // read from resources, and the color is wrapped in a ColorStateList for the tint.
      TextViewBindingAdapter.setTintedDrawableStart(this.mboundView1, getDrawableFromResource(mboundView1, R.drawable.ic_my_location_system), Converters.convertColorToColorStateList(getColorFromResource(mboundView1, R.color.ui_blue)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
