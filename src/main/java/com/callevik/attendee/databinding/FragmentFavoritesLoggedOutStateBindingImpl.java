/*
 * Fills the abstract binding for the logged-out favorites layout by locating its views and
 * tracking pending binding work with a dirty flag. The public constructor calls mapBindings, which
 * fills a five-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 4 come from the ids
 * in sViewsWithIds. The private constructor then passes those views up, marks the binding dirty
 * and requests a rebind. The layout declares no variables or observed fields, so executeBindings
 * only clears the flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class FragmentFavoritesLoggedOutStateBindingImpl extends FragmentFavoritesLoggedOutStateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; these numbers must match the indices the
   * private constructor casts.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.explore_events, 3);
    sViewsWithIds.put(R.id.button_login, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentFavoritesLoggedOutStateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are the root at index 0 plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFavoritesLoggedOutStateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (com.callevik.components.ui.CustomTypeFaceButton) bindings[4]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses; it means a full rebind is needed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind has been requested but has not yet run; the read happens
        // under the same lock as the writes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change can never require a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

}
