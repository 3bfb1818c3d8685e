/*
 * Binds the single text view of user_logout_button_holder, under a FrameLayout root, to
 * UserLogoutButtonHolderBinding. mapBindings puts the root in slot 0 and the text view in slot 1
 * of a two-slot array. The rebind requested at construction only clears the dirty flag, since
 * there are no variables or observed fields.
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
 * Binding of user_logout_button_holder: the views with ids, which carry no expressions.
 */
public class UserLogoutButtonHolderBindingImpl extends UserLogoutButtonHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The one id takes slot 1, so the array size passed to mapBindings is 2.
    sViewsWithIds.put(R.id.text, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The value is all ones until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public UserLogoutButtonHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UserLogoutButtonHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast requires the view with this id to be a CustomTypeFaceTextView, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        );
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
    // Every variable id is rejected with false, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass has nothing to set on the views and only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
