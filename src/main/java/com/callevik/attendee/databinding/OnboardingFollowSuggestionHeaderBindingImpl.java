/*
 * Maps the header row of the onboarding follow suggestions: a category icon, a category name, and
 * the root LinearLayout, which the superclass stores as header. The constructor fills a three-slot
 * array through mapBindings and passes slots 1, 2 and 0 in that order. It then tags the root and
 * calls invalidateAll, so one rebind is pending. That rebind only clears the dirty flag, since no
 * expressions are bound.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class OnboardingFollowSuggestionHeaderBindingImpl extends OnboardingFollowSuggestionHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // category_icon goes to slot 1 and category_name to slot 2. Slot 0 is left for the root,
        // which the constructor passes on as header.
        sViewsWithIds.put(R.id.category_icon, 1);
        sViewsWithIds.put(R.id.category_name, 2);
    }

    public OnboardingFollowSuggestionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingFollowSuggestionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // header is the root taken from slot 0. Its plain tag is cleared before setRootTag marks
        // the root with this binding.
        this.header.setTag(null);
        setRootTag(root);
        // The dirty flag's initializer has already run by now, so this call sets it to 1 and
        // requests the first rebind.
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
    public boolean setVariable(int variableId, Object variable) {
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
