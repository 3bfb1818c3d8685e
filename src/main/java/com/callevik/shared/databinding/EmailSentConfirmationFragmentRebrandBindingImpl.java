/*
 * Concrete binding for the email-sent confirmation layout. Its constructor maps the view tree into
 * eight slots, the root at 0 and the seven views with ids at 1 to 7 as sViewsWithIds assigns them.
 * It casts each to its field type for the parent and then marks itself dirty. The layout has no
 * variables or expressions, so executeBindings only clears the dirty flag and setVariable returns
 * true for any id.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

/**
 * email_sent_confirmation_fragment_rebrand: no variables or expressions, only the views with ids (slot 0 is the root).
 */
public class EmailSentConfirmationFragmentRebrandBindingImpl extends EmailSentConfirmationFragmentRebrandBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.change_email, 5);
    sViewsWithIds.put(R.id.open_email_button, 6);
    sViewsWithIds.put(R.id.resend_email_verification, 7);
  }

  public EmailSentConfirmationFragmentRebrandBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots are the root plus the seven entries of sViewsWithIds, and the count must grow
    // with each added id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EmailSentConfirmationFragmentRebrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll sets the dirty flag and requests a rebind, so the first pass runs
    // executeBindings and hasPendingBindings then turns false.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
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

  /**
   * Starts with all bits set, but the initializer runs before invalidateAll in the constructor, so
   * 1 is the value after construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
