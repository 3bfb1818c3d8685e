/*
 * Concrete binding for login_magic_link_fragment. Its public constructor scans an inflated view
 * tree once, matching view ids against sViewsWithIds to fill a 12-slot array, and then hands those
 * slots to the parent's fields. The layout has no variables or observed fields, so mDirtyFlags is
 * the only state. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

public class LoginMagicLinkFragmentBindingImpl extends LoginMagicLinkFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 11 ids fill
   * slots 1 to 11 and the array needs 12 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.user_wrapper, 3);
    sViewsWithIds.put(R.id.user_empty_image, 4);
    sViewsWithIds.put(R.id.email, 5);
    sViewsWithIds.put(R.id.change_email, 6);
    sViewsWithIds.put(R.id.social_email_already_exists, 7);
    sViewsWithIds.put(R.id.magic_click_label, 8);
    sViewsWithIds.put(R.id.bottom_spacer, 9);
    sViewsWithIds.put(R.id.button_send_magic_link, 10);
    sViewsWithIds.put(R.id.textview_login_email_and_password, 11);
  }

  public LoginMagicLinkFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns the views indexed by slot; for example,
    // R.id.bottom_spacer lands in bindings[9].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginMagicLinkFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot numbers above: bindings[9] becomes bottomSpacer and
    // bindings[0], the root, becomes content. Changing one side without the other causes a
    // ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[10]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Clears the tag that marked the root for mapBindings. setRootTag then tags root with this
    // binding so the binding can later be looked up from the view.
    this.content.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a rebind is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough, because there are no variables whose changes need tracking
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, because the layout has no binding expressions to apply to any view.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the local field count passed to the parent is 0, so no observable
    // field can report a change.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
