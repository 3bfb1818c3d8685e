/*
 * Binds a LinearLayout root to an ImageView, a custom text view and a StateSelector found by id,
 * filling the three parent fields with no data expressions. The tree walk fills four slots, and
 * the private constructor reorders them into the parent's arguments. It keeps the root privately
 * and schedules a pass that only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class FavoriteProfileHolderBindingImpl extends FavoriteProfileHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // user_image_state takes slot 1, profile_image slot 2 and profile_name slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image_state, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.profile_name, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoriteProfileHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteProfileHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the StateSelector in slot 1 goes last, as
        // userImageState, after profileImage (slot 2) and profileName (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Same as -1L; it is assigned before the constructor body, so invalidateAll's 0x1 is what
     * remains.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
