/*
 * Concrete binding for login_onboarding_fragment_rebrand. Its public constructor walks the
 * inflated tree once, putting each view whose id appears in sViewsWithIds into a 12-slot array,
 * and then passes the slots to the parent's typed fields. The layout declares no variables, so the
 * only state is mDirtyFlags. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, always under the instance lock.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

public class LoginOnboardingFragmentRebrandBindingImpl extends LoginOnboardingFragmentRebrandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table. Slot 0 is reserved for the root, so these 11 ids take slots 1 to 11, giving
   * 12 slots in total.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.custom_circular_view, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.header_compose, 4);
    sViewsWithIds.put(R.id.buttons_container, 5);
    sViewsWithIds.put(R.id.button_continue_with_email, 6);
    sViewsWithIds.put(R.id.facebook_login_group, 7);
    sViewsWithIds.put(R.id.facebook_login, 8);
    sViewsWithIds.put(R.id.google_login, 9);
    sViewsWithIds.put(R.id.terms_of_service, 10);
    sViewsWithIds.put(R.id.passwordless_button, 11);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public LoginOnboardingFragmentRebrandBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the slots by id; for example, R.id.google_login ends up at bindings[9].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginOnboardingFragmentRebrandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must agree with the table above: bindings[6] is the continue-with-email button and
    // bindings[2] the toolbar. A mismatch fails with a ClassCastException or wires up the wrong
    // view.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomLoadingButtonRebrand) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (com.callevik.legacy.components.ui.CustomCircularView) bindings[1]
        , (com.callevik.shared.ui.SocialLoginButtonRebrand) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (com.callevik.shared.ui.SocialLoginButtonRebrand) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // The root ScrollView at slot 0 has no id or public field, so it is kept in this private field
    // instead.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Drops the tag that mapBindings used to recognise the root, and setRootTag then tags root
    // with this binding so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the whole binding dirty, because no variables exist to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, because no observable fields are registered (the local field count
    // is 0).
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to any view; the rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
