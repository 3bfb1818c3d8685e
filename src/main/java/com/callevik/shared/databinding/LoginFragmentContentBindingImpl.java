/*
 * Binds the login_fragment_content layout, which has no includes and no variables. mapBindings
 * fills a seventeen-slot array: slot 0 is the root LinearLayout, and slots 1 to 16 are the views
 * whose ids the static block lists. The private constructor hands those slots to the parent's
 * fields, then marks the binding dirty. There are no expressions, so executeBindings only clears
 * mDirtyFlags; the flag lets a containing binding such as LoginFragmentBindingImpl see pending
 * work through hasPendingBindings.
 */
package com.callevik.shared.databinding;

import android.view.View;

import com.callevik.shared.R$id;

public class LoginFragmentContentBindingImpl extends LoginFragmentContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot that the constructor must read back. For example,
        // button_continue is stored at 10 and read as bindings[10] for buttonContinue.
        sViewsWithIds.put(R$id.login_header_text, 1);
        sViewsWithIds.put(R$id.login_header_subtitle, 2);
        sViewsWithIds.put(R$id.social_email_already_exists, 3);
        sViewsWithIds.put(R$id.edittext_verify_email, 4);
        sViewsWithIds.put(R$id.edittext_confirm_email, 5);
        sViewsWithIds.put(R$id.edittext_first_name, 6);
        sViewsWithIds.put(R$id.edittext_last_name, 7);
        sViewsWithIds.put(R$id.edittext_password, 8);
        sViewsWithIds.put(R$id.textview_show_hide_password, 9);
        sViewsWithIds.put(R$id.button_continue, 10);
        sViewsWithIds.put(R$id.progress_spinner, 11);
        sViewsWithIds.put(R$id.facebook_login_group, 12);
        sViewsWithIds.put(R$id.facebook_login, 13);
        sViewsWithIds.put(R$id.terms_of_service, 14);
        sViewsWithIds.put(R$id.textview_forgot_password, 15);
        sViewsWithIds.put(R$id.skip, 16);
    }
    private final android.widget.LinearLayout mboundView0;

    public LoginFragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the largest slot, 16, which the skip view uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginFragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing. Arguments follow the parent's
        // alphabetical parameter order, so the slots jump: 10, 5, 6, 7, 8, 4, and so on.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[10]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[5]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[6]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[7]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[8]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            , (com.callevik.legacy.components.ui.LoadingView) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[14]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[15]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            );
        // Slot 0 has no id entry and holds the root, kept here as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind, which will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's single pending flag. LoginFragmentBindingImpl's
                // invalidateAll also reaches here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags are the only source of pending work, since there is no child binding
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at start, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
