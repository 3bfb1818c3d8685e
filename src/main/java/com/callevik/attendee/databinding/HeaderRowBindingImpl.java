/*
 * Concrete binding for header_row. It locates its child views, partly through an id-to-slot table,
 * and keeps the root LinearLayout privately. The one thing it binds is an end drawable on past.
 * invalidateAll marks bit 0x1, which the constructor and any later caller can do. requestRebind
 * then leads to executeBindings, which copies and clears the flags under the lock and applies the
 * drawable when that bit was set.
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
import com.callevik.attendee.bindings.TextViewBindingAdapter;
import com.callevik.components.ui.CustomTypeFaceTextView;

public class HeaderRowBindingImpl extends HeaderRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists title, subtitle and inner for slots 2, 3 and 4. past has no entry here, so mapBindings
   * places it in slot 1 by its tag instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.inner, 4);
  }

  /**
   * All bits set before the constructor runs, so the binding is pending from the start.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root from slot 0. It is held here because the parent exposes only the inner views.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public HeaderRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, past at 1, and the three ids from sViewsWithIds at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HeaderRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (CustomTypeFaceTextView) bindings[1]
        , (CustomTypeFaceTextView) bindings[3]
        , (CustomTypeFaceTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // past was found by its tag, so that tag is cleared once mapping is done.
    this.past.setTag(null);
    setRootTag(root);
    // Sets bit 0x1, which guarantees that the first rebind pass applies the drawable to past.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. Any invalidation therefore reapplies the drawable on the next
        // pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero until executeBindings takes a snapshot and resets the flags.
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
  protected void executeBindings() {
    // Reads the flags into a local copy under the lock, then clears them, and does the view work
    // outside the lock. An invalidation that arrives during the work is kept for the next pass
    // rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x1, so the drawable is set. A second pass with no
    // invalidation sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
        // Loads ic_chevron_right_chunky_24dp using past's context and passes it to
        // TextViewBindingAdapter.setTintedDrawableEnd for past.
        TextViewBindingAdapter.setTintedDrawableEnd(this.past, getDrawableFromResource(this.past, R.drawable.ic_chevron_right_chunky_24dp));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so field changes never schedule a rebind.
    return false;
  }

}
