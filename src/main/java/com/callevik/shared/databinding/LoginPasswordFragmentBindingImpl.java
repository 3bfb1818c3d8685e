/*
 * Builds the password login binding by locating its views and passing them to the abstract base. A
 * static table places thirteen view IDs at slots 1 to 13. mapBindings fills a fourteen-slot array
 * with the FrameLayout root at slot 0, and the constructor hands each cast slot to the matching
 * base field. The layout binds no expressions, so invalidation and execution only set and clear a
 * single dirty flag.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R$id;

public class LoginPasswordFragmentBindingImpl extends LoginPasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View IDs map to slots 1 to 13. Slot 0 is kept for the root, which accounts for the
        // fourteen slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.scroll_view, 2);
        sViewsWithIds.put(R$id.user_wrapper, 3);
        sViewsWithIds.put(R$id.email, 4);
        sViewsWithIds.put(R$id.change_email, 5);
        sViewsWithIds.put(R$id.social_email_already_exists, 6);
        sViewsWithIds.put(R$id.password_wrapper, 7);
        sViewsWithIds.put(R$id.edittext_password, 8);
        sViewsWithIds.put(R$id.textview_show_hide_password, 9);
        sViewsWithIds.put(R$id.bottom_spacer, 10);
        sViewsWithIds.put(R$id.button_continue, 11);
        sViewsWithIds.put(R$id.passwordless_button, 12);
        sViewsWithIds.put(R$id.textview_forgot_password, 13);
    }

    public LoginPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base field order. For example, bindings[10] comes first because
        // R$id.bottom_spacer was put at slot 10, and bindings[0], the root, becomes content.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (com.callevik.legacy.components.ui.HidePasswordButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root's binding tag has served its purpose once the root is stored, so it is set back
        // to null.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks flag 0, which the mapping below ties to no variable, and requests the
                // first rebind.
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
        // Every variable id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the method returns false for every localFieldId.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, execution only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
