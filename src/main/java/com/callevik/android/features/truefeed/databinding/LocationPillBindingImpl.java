/*
 * Builds a LocationPillBinding from an inflated location_pill tree. mapBindings fills a five-slot
 * array: the root goes to slot 0, and the icon, name, find label and chevron go to slots 1 to 4 as
 * sViewsWithIds assigns them. The private constructor then casts those slots and passes them up.
 * mDirtyFlags, read and written under the instance lock, only marks whether a rebind is pending,
 * since executeBindings clears it and sets no view.
 */
package com.callevik.android.features.truefeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.android.features.truefeed.R;

/**
 * Binds location_pill: its views are found by id; it declares no variables and observes no fields.
 */
public class LocationPillBindingImpl extends LocationPillBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_icon, 1);
    sViewsWithIds.put(R.id.location_text, 2);
    sViewsWithIds.put(R.id.find_text, 3);
    sViewsWithIds.put(R.id.chevron_icon, 4);
  }

  private long mDirtyFlags = -1L;

  public LocationPillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, the root plus the four ids mapped above; it must grow if another id is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LocationPillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind asks ViewDataBinding to schedule a pending binding pass, which here only
    // clears the flag.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field change, because no observable fields are registered and the
    // local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
