/*
 * Binds the organizer about layout to typed view references and tracks whether a rebind is
 * pending. The static id table tells mapBindings which array slot each view fills, and the private
 * constructor casts those slots into the parent's fields. invalidateAll sets the dirty flag and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports it. No variables or
 * observed fields are bound, so a pass changes nothing on screen.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class OrganizerAboutFragmentBindingImpl extends OrganizerAboutFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 holds the root view, so the id-mapped views start at 1; the count of 6 given to
        // mapBindings covers slots 0 through 5.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.webview_description, 2);
        sViewsWithIds.put(R.id.profile_social_heading, 3);
        sViewsWithIds.put(R.id.profile_links, 4);
        sViewsWithIds.put(R.id.report_profile_link, 5);
    }

    public OrganizerAboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrganizerAboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        // The root in slot 0 becomes stateLayout; its mapping tag is cleared, then setRootTag
        // attaches this binding to the root view.
        this.stateLayout.setTag(null);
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
        // Every variable id is accepted and nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
