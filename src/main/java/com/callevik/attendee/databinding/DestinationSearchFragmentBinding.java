/*
 * Binds one boolean, expanded, to the visibility of four views in the destination_search_fragment
 * layout. setExpanded stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, works out each view's visibility and
 * applies it through Visibility.setVisible. The constructor maps the inflated view tree into the
 * view fields and calls invalidateAll so the first pass applies the current value. The static
 * inflate and bind helpers are the ways to obtain an instance.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingUtil;

import com.callevik.attendee.R;
import com.callevik.shared.bindingutils.Visibility;

public class DestinationSearchFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slots 5 to 13 are views
     * that are only looked up by id. Slots 0 to 4 are the views the constructor clears tags on,
     * and those are the ones executeBindings drives.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.applied_tags, 8);
        sViewsWithIds.put(R.id.possible_tags, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.state_layout, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.fab, 13);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout appliedTags;
    public final android.support.v7.widget.RecyclerView autocomplete;
    public final android.widget.FrameLayout content;
    public final android.support.design.widget.FloatingActionButton fab;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.HorizontalScrollView mboundView2;
    private final android.widget.HorizontalScrollView mboundView3;
    public final android.widget.LinearLayout possibleTags;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final com.callevik.shared.components.CustomTypeFaceEditText search;
    public final android.widget.TextView searchOverlay;
    public final com.callevik.shared.components.StateLayout stateLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private boolean mExpanded;
    // runtime
    private long mDirtyFlags = -1L;

    public DestinationSearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills 14 slots from the tree under root. Each cast below depends on its index agreeing
        // with sViewsWithIds and the layout; a mismatch shows up as a ClassCastException at
        // construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[5];
        this.appliedTags = (android.widget.LinearLayout) bindings[8];
        this.autocomplete = (android.support.v7.widget.RecyclerView) bindings[4];
        this.autocomplete.setTag(null);
        this.content = (android.widget.FrameLayout) bindings[10];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.HorizontalScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.HorizontalScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.possibleTags = (android.widget.LinearLayout) bindings[9];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[12];
        this.search = (com.callevik.shared.components.CustomTypeFaceEditText) bindings[7];
        this.searchOverlay = (android.widget.TextView) bindings[1];
        this.searchOverlay.setTag(null);
        this.stateLayout = (com.callevik.shared.components.StateLayout) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the views get the current value of mExpanded before any setter
        // has been called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the full-refresh bit. executeBindings tests the mask 0x5, which is
                // this bit plus the expanded bit 0x1, so this bit alone reruns every visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 10 is accepted, and it is routed to setExpanded. Any other id returns false without
     * changing anything. A null for id 10 fails on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 10 :
                    setExpanded((boolean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * The field changes at once, but the views only change on the next executeBindings.
     * notifyPropertyChanged tells observers of id 10 as well.
     */
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public boolean getExpanded() {
        return mExpanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass, and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expandedBoolean0 = false;
        boolean expandedBoolean1 = false;
        boolean expandedBoolean2 = false;
        int searchOverLayTextIntRemoveNull0 = 0;

        expandedBoolean0 = mExpanded;
        if ((dirtyFlags & 0x5L) != 0) {

                // expandedBoolean1 is the collapsed state. It drives both the second scroll view
                // and the overlay.
                expandedBoolean1 = !expandedBoolean0;


            if ((dirtyFlags & 0x5L) != 0) {

                    if(expandedBoolean1) {
                            // These bits exist only in the local copy. 0x10 marks the collapsed
                            // branch, which is the only case where the overlay's text length is
                            // needed. 0x8 marks the expanded branch and skips that read.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // A null text counts as length 0. The length is read from the view itself, so
                // editing the overlay text alone does not rerun this. It is only checked again
                // when expanded changes or after invalidateAll.
                if (searchOverlay.getText() == null) {
                    searchOverLayTextIntRemoveNull0 = 0;

                } else {
                    searchOverLayTextIntRemoveNull0 = searchOverlay.getText().length();

                }

        }
        // Example: collapsed with overlay text "Paris" gives length 5, so the overlay is shown.
        // Collapsed with empty text hides it. Expanded hides it whatever the text.
        if ((dirtyFlags & 0x5L) != 0) {

                // overlay shows only when collapsed and holding text
                expandedBoolean2 = expandedBoolean1 ? (searchOverLayTextIntRemoveNull0 > 0) : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example with expanded true: autocomplete and the first scroll view are shown, and
            // the second scroll view and the overlay are hidden. Exactly one of the two scroll
            // views is visible at any time.
            Visibility.setVisible(this.autocomplete, expandedBoolean0);
            Visibility.setVisible(this.mboundView2, expandedBoolean0);
            Visibility.setVisible(this.mboundView3, expandedBoolean1);
            Visibility.setVisible(this.searchOverlay, expandedBoolean2);
        }
    }
    public static DestinationSearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DestinationSearchFragmentBinding>inflate(inflater, R.layout.destination_search_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
     * check applies here too.
     */
    public static DestinationSearchFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.destination_search_fragment, null, false), bindingComponent);
    }
    public static DestinationSearchFragmentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationSearchFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that identifies this layout; any other view, or a
        // missing tag, throws.
        if (!"layout/destination_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationSearchFragmentBinding(bindingComponent, view);
    }
}
