/*
 * Resolves the suggestion screen's views and keeps rebind state for a layout that declares no
 * variables. mapBindings fills five slots, with the root in slot 0 and four id-tagged views after
 * it. The private constructor passes slots 1 to 4 to the base class and keeps the root FrameLayout
 * itself. It then tags the root and schedules a first rebind, which only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchFilterSuggestionFragmentBindingImpl extends SearchFilterSuggestionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids use slots 1 to 4 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.fragment_content, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout. The base class exposes no field for it, so this class holds its own
     * reference.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SearchFilterSuggestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchFilterSuggestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to base parameters by position. For example, fragment_content is
        // slot 3 but is passed second, ahead of header in slot 2.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.callevik.attendee.legacy.common.components.AppBarHeader) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried for slot mapping, because its binding has already been
        // resolved.
        this.mboundView0.setTag(null);
        // set root and rebind values
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, so the flag is overwritten rather than
                // OR-ed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  { return true; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind consists only of clearing the flag
            // under the lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
