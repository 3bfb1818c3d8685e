/*
 * Binds the error state layout: a StateView root with a CardView, an image view, a retry button
 * and a title, found by id when the binding is created. The views reach the superclass in slot
 * order. With no variables or expressions, the binding only keeps a dirty flag between
 * invalidateAll and executeBindings.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateView;

/**
 * Binding of common_state_layout_error: its root StateView (index 0) and the 4 views with ids,
 * which carry no expressions.
 */
public class CommonStateLayoutErrorBindingImpl extends CommonStateLayoutErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Four ids take slots 1 to 4, read by the casts as CardView, ImageView, button and title text;
    // with root slot 0 the array size is 5.
    sViewsWithIds.put(R.id.cta, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.retry_button, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  @NonNull
  private final StateView mboundView0;

  /**
   * All bits are set initially, so hasPendingBindings is true until the first executeBindings
   * stores 0.
   */
  private long mDirtyFlags = -1L;

  public CommonStateLayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CommonStateLayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the views in slot order 1 to 4, so reordering the ids without
    // reordering these casts would break the casts.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageView) bindings[2]
        , (CustomTypeFaceButton) bindings[3]
        , (CustomTypeFaceTextView) bindings[4]
        );
    this.mboundView0 = (StateView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its mapping tag is cleared, so the library can
    // find it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Requests the pass that ends in executeBindings; since nothing is bound, that pass only
    // resets the flag.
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
    // Every variable id is refused, because the layout defines none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, clearing the flag completes the binding.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
