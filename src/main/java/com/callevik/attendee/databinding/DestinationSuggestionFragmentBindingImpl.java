/*
 * Concrete binding for the destination suggestion fragment that finds its views by id and runs an
 * empty rebinding cycle. The public constructor has mapBindings walk the root once and fill a slot
 * array, and the private constructor casts those slots into the parent's view fields. A single
 * dirty-flag word, read and written inside synchronized blocks, records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view, since this class holds no variables or bound expressions.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class DestinationSuggestionFragmentBindingImpl extends DestinationSuggestionFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.fragment_content, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DestinationSuggestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one root slot plus the four ids registered above, so a fifth id would need
        // a larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DestinationSuggestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: fragmentContent comes
        // from slot 3 and header from slot 2. A local field count of 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.callevik.attendee.components.AppBarHeader) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // No variables are stored, so the id and value are ignored and true comes back for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flag, leaving hasPendingBindings false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
