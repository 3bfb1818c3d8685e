/*
 * Concrete binding for the email-sent confirmation screen. Its static block maps eleven view ids
 * to slots 1 through 11, so mapBindings can find those views by id. Slot 0 is the ConstraintLayout
 * root, kept in mboundView0. The private constructor casts the slots into the superclass fields,
 * clears the root's tag, tags the root with this binding and calls invalidateAll. executeBindings
 * later only resets the dirty flag.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;
import com.callevik.shared.ui.StateLayout;

public class EmailSentConfirmationFragmentBindingImpl extends EmailSentConfirmationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; for example R.id.toolbar goes
    // to slot 1 and R.id.resend_email_verification to slot 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.warning, 2);
    sViewsWithIds.put(R.id.clock, 3);
    sViewsWithIds.put(R.id.link_message, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.change_email, 8);
    sViewsWithIds.put(R.id.open_email_button, 9);
    sViewsWithIds.put(R.id.state_layout, 10);
    sViewsWithIds.put(R.id.resend_email_verification, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public EmailSentConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: index 0 for the root plus the eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EmailSentConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Positional arguments take slots out of numeric order: slot 8 (change_email) comes first, and
    // slot 2 (warning), cast to ConstraintLayout, comes last.
    super(bindingComponent, root, 0
        , (CustomTypeFaceTextView) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (CustomTypeFaceTextView) bindings[4]
        , (CustomTypeFaceButton) bindings[9]
        , (CustomTypeFaceTextView) bindings[11]
        , (StateLayout) bindings[10]
        , (CustomTypeFaceTextView) bindings[7]
        , (CustomTypeFaceTextView) bindings[6]
        , (Toolbar) bindings[1]
        , (ConstraintLayout) bindings[2]
        );
    // Only the root has its tag cleared here; the id-mapped views are left as they are.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 marks the single dirty bit that executeBindings clears; until then hasPendingBindings
      // reports true.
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
