/*
 * Binds the credits organization card layout's views into
 * CreditsCreatorCreditsOrganizationHolderBinding, with no data variables. mapBindings fills five
 * slots, with slot 0 being the root. Unlike the fragment binding, the root is itself a public
 * field, userCreditCard, so no private root reference is kept. mDirtyFlags tracks pending work:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CreditsCreatorCreditsOrganizationHolderBindingImpl extends CreditsCreatorCreditsOrganizationHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These take slots 1 to 4 in the order listed. With the root in slot 0, this makes the 5 slots
    // requested below.
    sViewsWithIds.put(R.id.credit_values, 1);
    sViewsWithIds.put(R.id.browse_events, 2);
    sViewsWithIds.put(R.id.image_card_view, 3);
    sViewsWithIds.put(R.id.image, 4);
  }

  private long mDirtyFlags = -1L;

  public CreditsCreatorCreditsOrganizationHolderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CreditsCreatorCreditsOrganizationHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the superclass parameters: browseEvents from slot 2, creditValues from 1,
    // image from 4, imageCardView from 3, and the root CardView from slot 0 as userCreditCard.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.attendee.legacy.credits.components.CreditsInternalRecyclerViewCardView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    // The root's tag is cleared through its public field before setRootTag records this binding on
    // it.
    this.userCreditCard.setTag(null);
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
}
