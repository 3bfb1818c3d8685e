/*
 * Binds the online-events row: after construction its single text view gets a start drawable from
 * ic_video_chunky_24dp tinted ui_blue through TextViewBindingAdapter. One dirty bit drives it.
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings snapshots and clears the bit
 * under the lock before applying the drawable. hasPendingBindings reports whether the bit is still
 * set. When the row is contained in the fragment binding, its rebinds run from the fragment's
 * executeBindings.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.callevik.attendee.R;
import com.callevik.attendee.common.bindings.TextViewBindingAdapter;

public class LocationSearchLocationOnlineEventsHolderBindingImpl extends LocationSearchLocationOnlineEventsHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final AppCompatTextView mboundView1;
    /**
     * Every bit is set at first, so the row counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LocationSearchLocationOnlineEventsHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LocationSearchLocationOnlineEventsHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.onlineLocation.setTag(null);
        setRootTag(root);
        // Marking everything dirty here is what makes the first executeBindings apply the tinted
        // drawable.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so this branch runs once per invalidateAll; the colour resource is
        // turned into a ColorStateList for the tint.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setTintedDrawableStart(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_video_chunky_24dp), Converters.convertColorToColorStateList(getColorFromResource(this.mboundView1, R.color.ui_blue)));
        }
    }
}
