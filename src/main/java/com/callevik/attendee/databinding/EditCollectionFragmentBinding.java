/*
 * Keeps the edit_collection_fragment views in two-way sync with a Collection. setCollection
 * registers the collection for change callbacks and marks it dirty; onFieldChange turns its
 * property changes, and those of its image, into bits of mDirtyFlags; executeBindings then pushes
 * only the dirty values into the image view and the two labeled edit texts. Edits in the name and
 * summary fields flow back through the two InverseBindingListeners, which write into whatever
 * collection is current. The text watchers carrying those listeners are attached only on a full
 * invalidation.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.Collection;
import com.callevik.shared.bindingutils.ImageViewBindingAdapter;
import com.callevik.shared.bindingutils.LabeledEditTextBindingAdapter;
import com.callevik.shared.components.LabeledEditText;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.objects.ImageResource;

public class EditCollectionFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    private Collection mCollection;
    /**
     * Bits: 1 image, 2 whole collection, 4 name, 8 summary, 16 full invalidation that also
     * attaches the text watchers. The masks in executeBindings combine these, e.g. 22 is 16|4|2
     * for the name.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LabeledEditText nameEditText;
    /**
     * Copies the name field's text into the current collection; with no collection set the edit is
     * dropped.
     */
    private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String name = LabeledEditTextBindingAdapter.getStringValue(EditCollectionFragmentBinding.this.nameEditText);
            Collection collection = EditCollectionFragmentBinding.this.mCollection;
            boolean collectionJavaLangObjectNull = collection != null;
            if (collectionJavaLangObjectNull) {
                collection.setName(name);
            }
        }
    };
    private final LabeledEditText summaryEditText;
    /**
     * Same flow as nameAttrChanged, for the summary field and setSummary.
     */
    private InverseBindingListener summaryAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String summary = LabeledEditTextBindingAdapter.getStringValue(EditCollectionFragmentBinding.this.summaryEditText);
            Collection collection = EditCollectionFragmentBinding.this.mCollection;
            boolean collectionJavaLangObjectNull = collection != null;
            if (collectionJavaLangObjectNull) {
                collection.setSummary(summary);
            }
        }
    };
    public final StateLayout stateLayout;
    public final Toolbar toolbar;

    static {
        // The image and both edit texts take slots 1 to 3 without entries here, and their tags are
        // cleared in the constructor once mapped.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
    }

    public EditCollectionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed slots: local field 0 for the collection's image and 1 for
        // the collection itself.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText = (LabeledEditText) bindings[2];
        this.nameEditText.setTag(null);
        this.summaryEditText = (LabeledEditText) bindings[3];
        this.summaryEditText.setTag(null);
        this.stateLayout = (StateLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 sets only the full-invalidation bit, and since every mask in executeBindings
            // includes 16, the next pass rebinds all views and attaches the watchers.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 4 is the collection; the same id is passed to notifyPropertyChanged in
            // setCollection.
            case 4:
                setCollection((Collection) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCollection(Collection Collection) {
        // Moves the change listener from the previous collection to this one, so changes on the
        // old object no longer mark this binding dirty.
        updateRegistration(1, Collection);
        this.mCollection = Collection;
        synchronized (this) {
            // Bit 2 is in every value mask (19, 22, 26) but not equal to 16, so the next pass
            // rereads image, name and summary without reattaching watchers.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Collection getCollection() {
        return this.mCollection;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCollectionImage((ImageResource) object, fieldId);
            case 1:
                return onChangeCollection((Collection) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCollectionImage(ImageResource CollectionImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 marks the whole collection dirty; ids 14, 17 and 26 set bits 1, 4 and 8, so only
     * the image, name or summary is rebound respectively.
     */
    private boolean onChangeCollection(Collection Collection, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 14:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 17:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 26:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Snapshots and clears the flags under the lock, then works from the snapshot so changes
     * arriving meanwhile set bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageResource collectionImage = null;
        String collectionSummary = null;
        String collectionName = null;
        Collection collection = this.mCollection;
        // 31 covers all five bits; with none set no getter is called.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0) {
                if (collection != null) {
                    collectionImage = collection.getImage();
                }
                // Re-registers local field 0 on the current image, or on null when there is no
                // collection, so a replaced image is observed instead of the old one.
                updateRegistration(0, collectionImage);
            }
            // With dirtyFlags 8, only this mask matches (8&22 and 8&19 are 0), so just the summary
            // is read and set.
            if ((26 & dirtyFlags) != 0 && collection != null) {
                collectionSummary = collection.getSummary();
            }
            if ((22 & dirtyFlags) != 0 && collection != null) {
                collectionName = collection.getName();
            }
        }
        if ((19 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setEditEventImageResource(this.image, collectionImage);
        }
        if ((22 & dirtyFlags) != 0) {
            LabeledEditTextBindingAdapter.setStringValue(this.nameEditText, collectionName);
        }
        if ((16 & dirtyFlags) != 0) {
            // Attached only on bit 16, which invalidateAll alone sets, so the watchers are
            // installed on each full invalidation rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.nameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.summaryEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.summaryAttrChanged);
        }
        if ((26 & dirtyFlags) != 0) {
            LabeledEditTextBindingAdapter.setStringValue(this.summaryEditText, collectionSummary);
        }
    }

    public static EditCollectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditCollectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EditCollectionFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.edit_collection_fragment, root, attachToRoot, bindingComponent);
    }

    public static EditCollectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditCollectionFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.edit_collection_fragment, null, false), bindingComponent);
    }

    public static EditCollectionFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditCollectionFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal layout/edit_collection_fragment_0; otherwise RuntimeException
        // with the found tag.
        if ("layout/edit_collection_fragment_0".equals(view.getTag())) {
            return new EditCollectionFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
