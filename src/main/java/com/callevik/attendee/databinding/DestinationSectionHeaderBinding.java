/*
 * Shows one String, header, as the text of the text view in the destination_section_header layout.
 * setHeader stores the value, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and passes the header to TextViewBindingAdapter.setText. The
 * constructor maps the two-view tree and calls invalidateAll so the first pass runs, and the
 * static inflate and bind helpers build instances.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingUtil;

import com.callevik.attendee.R;

public class DestinationSectionHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both views are reached only through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final com.callevik.shared.components.CustomTypeFaceTextView mboundView1;
    // variables
    private String mHeader;
    // runtime
    private long mDirtyFlags = -1L;

    public DestinationSectionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root FrameLayout and slot 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the full-refresh bit. Together with the header bit 0x1 it makes up
                // the mask 0x3 tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is accepted, and it goes to setHeader. Any other id returns false. Passing a
     * non-String for id 12 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 12 :
                    setHeader((String) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Null is accepted and is handed to setText unchanged. Views update only on the next
     * executeBindings.
     */
    public void setHeader(String header) {
        this.mHeader = header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public String getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a setHeader that runs during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;

        // Example: after construction the flags are 0x2, and after setHeader alone they are 0x1.
        // Both intersect 0x3, so the text is set. When the flags are 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, header);
        }
    }
    public static DestinationSectionHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSectionHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DestinationSectionHeaderBinding>inflate(inflater, R.layout.destination_section_header, root, attachToRoot, bindingComponent);
    }
    public static DestinationSectionHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSectionHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.destination_section_header, null, false), bindingComponent);
    }
    public static DestinationSectionHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSectionHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so it cannot bind a tree from
        // another layout.
        if (!"layout/destination_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationSectionHeaderBinding(bindingComponent, view);
    }
}
