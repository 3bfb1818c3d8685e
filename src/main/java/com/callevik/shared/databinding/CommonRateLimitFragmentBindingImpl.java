/*
 * Concrete binding for the rate-limit layout. The constructor resolves each view once, hands the
 * typed views to the parent and tags the root so the binding can later be found from it. The
 * layout declares no variables or observed fields. setVariable therefore accepts none,
 * onFieldChange reacts to nothing, and executeBindings only clears the dirty flag. mDirtyFlags is
 * read and written under synchronized(this) and records whether a rebind is pending.
 */
package com.callevik.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

public class CommonRateLimitFragmentBindingImpl extends CommonRateLimitFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 6 slots. For example, R.id.accept_button lands in bindings[5] and becomes
        // acceptButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.rate_limit_email, 2);
        sViewsWithIds.put(R.id.tickets_message_wrapper, 3);
        sViewsWithIds.put(R.id.rate_limit_description, 4);
        sViewsWithIds.put(R.id.accept_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public CommonRateLimitFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonRateLimitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared so that setRootTag can attach
        // this binding to the root.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it marks a pending rebind, and requestRebind
                // schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings has run at least once after the last
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate. Clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
