/*
 * Binds the section header row by keeping one bit per bindable value in mDirtyFlags, plus one bit
 * for a full refresh, and rewriting only the views whose inputs changed. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, then applies the divider's visibility, the header text and the text color as their
 * bits demand. setVariable routes the numeric ids used by the layout to the same setters, and the
 * constructor starts with every view marked dirty.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SectionHeaderRowBindingImpl extends SectionHeaderRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view in this layout has an id, so the three bound views are found by their binding tags
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.callevik.components.ui.CustomTypeFaceTextView mboundView2;

    public SectionHeaderRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root, the divider view and the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit, and every mask in executeBindings includes it, so after
                // this call all three views are rewritten even if no setter ran.
                mDirtyFlags = 0x8L;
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
        // The ids 11, 19 and 5 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        if (11 == variableId) {
            setHeader((String) variable);
        }
        else if (19 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else if (5 == variableId) {
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // The bit is OR-ed in under the lock, so a set that races with executeBindings is not
            // wiped and only leads to another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // This schedules a rebind rather than binding at once, so several setters called in a row
        // are applied by one pass.
        super.requestRebind();
    }
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together, so bits set after this point lead to another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs in between sets its
        // bit again, and its value is bound on the next pass.
        java.lang.String header = mHeader;
        boolean showDivider = mShowDivider;
        int color = mColor;

        // 0xa is showDivider (0x2) plus refresh (0x8). For example, after only setColor the flags
        // are 0x4, so this test and the text test both fail and only the color branch runs.
        if ((dirtyFlags & 0xaL) != 0) {

            com.callevik.components.bindings.Visibility.setVisible(this.mboundView1, showDivider);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, header);
        }
        // 0xc is color (0x4) plus refresh (0x8). The int is applied straight to the text view
        // without an adapter, so the default 0 is applied too after invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setTextColor(color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): showDivider
        flag 2 (0x4L): color
        flag 3 (0x8L): null
    flag mapping end*/
}
