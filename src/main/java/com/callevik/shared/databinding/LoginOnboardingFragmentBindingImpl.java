/*
 * Builds the onboarding login binding by resolving fourteen views and handing them to the abstract
 * base. A static table gives thirteen view IDs their slots, 1 to 13. mapBindings fills a
 * fourteen-slot array in which slot 0 is the CustomCircularView root. The constructor casts each
 * slot to the matching field type. With no expressions or variables, rebinding only sets and
 * clears one dirty flag.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R$id;

public class LoginOnboardingFragmentBindingImpl extends LoginOnboardingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to bindings slots 1 to 13. Slot 0 holds the root, so mapBindings is asked
        // for fourteen slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.header, 2);
        sViewsWithIds.put(R$id.login_header_text, 3);
        sViewsWithIds.put(R$id.login_header_subtitle, 4);
        sViewsWithIds.put(R$id.buttons_container, 5);
        sViewsWithIds.put(R$id.button_continue_with_email, 6);
        sViewsWithIds.put(R$id.facebook_login_group, 7);
        sViewsWithIds.put(R$id.facebook_login, 8);
        sViewsWithIds.put(R$id.google_login, 9);
        sViewsWithIds.put(R$id.terms_of_service, 10);
        sViewsWithIds.put(R$id.passwordless_button, 11);
        sViewsWithIds.put(R$id.footer, 12);
        sViewsWithIds.put(R$id.skip, 13);
    }

    public LoginOnboardingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginOnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. For example,
        // bindings[6] comes first because R$id.button_continue_with_email was put at slot 6, and
        // the root at bindings[0] goes to customCircularView.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.callevik.legacy.components.ui.CustomCircularView) bindings[0]
            , (com.callevik.shared.ui.SocialLoginButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.callevik.shared.ui.SocialLoginButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root was found through its binding tag. Clearing the tag once the root is stored
        // leaves it null.
        this.customCircularView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, which the flag mapping ties to no variable, and schedules a rebind.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
