/*
 * Concrete binding for the tickets header row. It maps five views and binds one value: an end
 * drawable on the past text view. The static id table and a tag on past let mapBindings fill the
 * slots. The constructor then clears the tags it read, registers the binding on the root and calls
 * invalidateAll. Because no variables or observed fields exist, bit 0 set by invalidateAll is the
 * only thing that triggers work in executeBindings. That work fetches the chevron drawable and
 * hands it to a TextViewBindingAdapter method.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public class TicketsHeaderRowBindingImpl extends TicketsHeaderRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots for views that carry no binding tag: title 2, subtitle 3, inner
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.inner, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TicketsHeaderRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout and 1 is past, both found by tag, and 2 to 4 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketsHeaderRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor's inner, past, subtitle, title
        // order: 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (CustomTypeFaceTextView) bindings[1]
            , (CustomTypeFaceTextView) bindings[3]
            , (CustomTypeFaceTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // past carried a binding tag for mapping, and clearing it leaves the view's tag unused.
        this.past.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is what makes the next executeBindings apply the drawable.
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
            // The flags are copied and zeroed under the lock, so an invalidation during the pass
            // sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0, so the drawable is reapplied on the first pass and after
        // each full invalidation. Passes with no flag set skip it.
        if ((dirtyFlags & 0x1L) != 0) {

            // The drawable resource is resolved through past itself before being passed to
            // setTintedDrawableEnd.
            com.callevik.attendee.bindings.TextViewBindingAdapter.setTintedDrawableEnd(this.past, getDrawableFromResource(this.past, R.drawable.ic_chevron_right_chunky_24dp));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
