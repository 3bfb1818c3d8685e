/*
 * Applies the enabled flag to the enabled state of the row's three child views. The constructor
 * maps the inflated tree into an array, clears the views' tags, and marks everything dirty so the
 * first rebind pass applies the flag. executeBindings later takes and clears the dirty bits under
 * the instance lock. When a relevant bit is set, it pushes the flag to the title, comment and
 * radio button, and it treats null as enabled.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextWithCheckboxHolderBindingImpl extends SimpleTextWithCheckboxHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SimpleTextWithCheckboxHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a four-slot array. The casts below read it as root layout at 0, title at
    // 1, comment at 2 and radio button at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SimpleTextWithCheckboxHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        );
    this.comment.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selection.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the all-dirty bit. executeBindings tests it through the 0x3 mask, so the first pass
      // always applies the flag.
      mDirtyFlags = 0x2L;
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
  protected void executeBindings() {
    // Reading and zeroing the flags under the same lock means a change made during this pass sets
    // a new bit for the next pass, and that bit is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = mEnabled;
    boolean enabledJavaLangObjectNull = false;
    boolean enabledJavaLangObjectNullBooleanTrue = false;
    boolean enabledBoolean = false;

    // Either 0x1 or 0x2 selects this path. The 0x4 and 0x8 bits added below only record which side
    // of the null test was taken, and nothing reads them afterward.
    if ((dirtyFlags & 0x3L) != 0) {



        if (enabled == null) {
            // read enabled == null
            enabledJavaLangObjectNull = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (enabledJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read enabled == null ? true : enabled
        enabledJavaLangObjectNullBooleanTrue = ((enabledJavaLangObjectNull) ? (true) : (enabled));
        // Null counts as enabled. Null gives true, Boolean.TRUE gives true and Boolean.FALSE gives
        // false.
        enabledBoolean = enabledJavaLangObjectNullBooleanTrue;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All three views always receive the same value, so a disabled row greys out its text
        // together with its radio button.
        this.comment.setEnabled(enabledBoolean);
        this.selection.setEnabled(enabledBoolean);
        this.title.setEnabled(enabledBoolean);
    }
  }
}
