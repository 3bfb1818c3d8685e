/*
 * Backs SettingsLinkHolderBinding by finding its views and keeping one dirty flag. The public
 * constructor runs mapBindings over the inflated tree, and the private one casts the array slots
 * into the superclass fields. It then records the binding on the root and calls invalidateAll to
 * queue a rebind. The layout has no variables or observed fields, so executeBindings only clears
 * the flag. hasPendingBindings reports true from construction until that pass runs.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class SettingsLinkHolderBindingImpl extends SettingsLinkHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // view, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.settings_row_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SettingsLinkHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array: the root plus three mapped views, which matches the highest slot,
        // 3, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsLinkHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3
        // (settings_row_image) becomes settingsRowImage, and slots 1 and 2 become text1 and text2.
        // The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then records this binding on the root
        // so that DataBindingUtil.getBinding(root) can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the queued rebind never sees a partly built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. Bit 0x1 is the only bit this class
                // sets, so replacing the -1 start value with 1 still reads as dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass, which ends in executeBindings below. It is called
        // after the synchronized block has been left.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same monitor that invalidateAll and executeBindings use to
        // write it, so a check from another thread sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only resets the flag to 0. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * With a local field count of 0, no observable is ever registered, so this always returns
     * false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
