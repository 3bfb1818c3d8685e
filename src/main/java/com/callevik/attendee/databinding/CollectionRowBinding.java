/*
 * Binds one Collection to a row layout. The collection's name and summary fill two text views, and
 * its image goes to an image view through a shared adapter together with the collection's id.
 * Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then refreshes just the views whose
 * masks they hit. Slot 1 watches the collection itself and slot 0 watches its current image
 * object, which is re-registered on each relevant rebind so the listener follows whatever image
 * the collection holds.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.Collection;
import com.callevik.shared.objects.ImageResource;

public class CollectionRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the header's resource id to binding index 4, so mapBindings finds it by id rather than
     * by a binding tag; nothing is bound to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 4);
    }

    // views
    public final com.callevik.shared.components.CustomTypeFaceTextView eventName;
    public final com.callevik.shared.components.CustomTypeFaceTextView header;
    public final android.widget.ImageView image;

    private final android.widget.RelativeLayout rootLayout;

    private final com.callevik.shared.components.CustomTypeFaceTextView summary;

    /**
     * Bits follow the mapping at the end of the class: 0x1 image, 0x2 collection, 0x4 name, 0x8
     * summary, 0x10 everything. It starts with every bit set, but the constructor's invalidateAll
     * overwrites that with 0x10.
     */
    private long mDirtyFlags = -1;

    public void setCollection(Collection collection) {
        // Moves the slot-1 listener off the previous collection and onto this one (none for null)
        // before the field is replaced, so property changes of the new object reach
        // onChangeCollection.
        updateRegistration(1, collection);
        this.mCollection = collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 4 is the same variable id that setVariable dispatches to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Collection getCollection() {
        return mCollection;
    }

    private Collection mCollection;

    public CollectionRowBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observable slots, matching the two indices used with
        // updateRegistration.
        super(bindingComponent, root, 2);
        // Collects five views: tagged views by their tag index and the header by its id; the array
        // positions decide the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.eventName = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[2];
        // Clears the binding tag the layout put on the view, as only mapBindings needs it; header
        // was found by id and is left as it is.
        this.eventName.setTag(null);
        this.header = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[4];
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summary = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[3];
        this.summary.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask in executeBindings, so it alone
                // forces all three views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 4. For id 4 the value must be a Collection or null, or
     * the cast throws.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setCollection((Collection) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot; the boolean result tells the framework whether a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectionImage((ImageResource) object, fieldId);
            case 1 :
                return onChangeCollection((Collection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectionImage(ImageResource CollectionImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCollection(Collection collection, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change and marks the collection bit, which hits every
            // mask; ids 14, 17 and 26 mark only the image, name or summary bit. Example: id 26
            // sets 0x8, and 0x8 & 0x1a is non-zero while 0x8 & 0x13 and 0x8 & 0x16 are zero, so
            // only the summary view is rewritten.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionId = null;
        java.lang.String nameJavaLangString = null;
        java.lang.String summaryJavaLangString = null;
        com.callevik.shared.objects.ImageResource collectionImage = null;
        com.callevik.attendee.objects.Collection collection = mCollection;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 is image, collection or full; id and image are read together because the
                // image adapter takes both.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (collection != null) {
                        // read collection.id
                        collectionId = collection.getId();
                        // read collection.image
                        collectionImage = collection.getImage();
                    }
                    // Points slot 0 at the image just read, dropping the listener from any earlier
                    // image; with no collection this is null and no image is watched.
                    updateRegistration(0, collectionImage);
                }
                // 0x1a is summary, collection or full; 0x16 below is name, collection or full.
                if ((dirtyFlags & 0x1aL) != 0 && collection != null) {
                    // read collection.summary
                    summaryJavaLangString = collection.getSummary();
                }
                if ((dirtyFlags & 0x16L) != 0 && collection != null) {
                    // read collection.name
                    nameJavaLangString = collection.getName();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, nameJavaLangString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageResource(this.image, collectionImage, collectionId);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, summaryJavaLangString);
        }
    }

    public static CollectionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CollectionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CollectionRowBinding)DataBindingUtil.inflate(inflater, R.layout.collection_row, root, attachToRoot, bindingComponent);
    }
    public static CollectionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CollectionRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.collection_row, null, false), bindingComponent);
    }
    public static CollectionRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CollectionRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; a view from any other layout, or with no tag,
        // throws rather than being bound wrongly.
        if (!"layout/collection_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): collection.image
        flag 1 (0x2L): collection
        flag 2 (0x4L): collection.name
        flag 3 (0x8L): collection.summary
        flag 4 (0x10L): null
    flag mapping end*/
}
