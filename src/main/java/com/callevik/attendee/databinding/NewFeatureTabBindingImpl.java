/*
 * Maps the title view of new_feature_tab and keeps a single dirty flag. Unlike single-root
 * bindings, this one is built from an array of root views. mapBindings scans all the roots into a
 * two-slot array: slot 1 is the title and slot 0 is kept as a plain View. After the first
 * executeBindings clears the flag, hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of new_feature_tab: the views with ids, which carry no expressions.
 */
public class NewFeatureTabBindingImpl extends NewFeatureTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  /**
   * Takes several roots rather than one. mapBindings fills two slots across all of them, with the
   * title, found by R.id.title, going to bindings[1].
   */
  public NewFeatureTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private NewFeatureTabBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The superclass records roots[0] as the binding's root, while setRootTag below tags every
    // root in the array with this binding.
    super(bindingComponent, roots[0], 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(roots);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
