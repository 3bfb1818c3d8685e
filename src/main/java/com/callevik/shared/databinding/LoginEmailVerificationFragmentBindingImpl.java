/*
 * Builds the email verification binding by locating its views in the inflated tree and handing
 * them to the abstract base. A static table maps eight view IDs to slots 1 to 8. mapBindings fills
 * a nine-slot array from that table, with slot 0 holding the FrameLayout root, and the constructor
 * passes each slot to the matching base field. The layout has no expressions, so invalidation only
 * sets and clears a single dirty flag.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R$id;

public class LoginEmailVerificationFragmentBindingImpl extends LoginEmailVerificationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.scroll_view, 2);
        sViewsWithIds.put(R$id.edittext_verify_email, 3);
        sViewsWithIds.put(R$id.bottom_spacer, 4);
        sViewsWithIds.put(R$id.tickets_message_wrapper, 5);
        sViewsWithIds.put(R$id.tickets_image, 6);
        sViewsWithIds.put(R$id.tickets_message, 7);
        sViewsWithIds.put(R$id.continue_button, 8);
    }

    public LoginEmailVerificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginEmailVerificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. For example, R$id.toolbar is
        // put at slot 1, and bindings[1] is passed last, into the toolbar field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[8]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Only the root needed a binding tag. Clearing it once the root is captured leaves the
        // view's tag null.
        this.content.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only marks them
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
