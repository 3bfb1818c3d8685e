/*
 * Binds a modal layout whose LinearLayout holds three included profile_image_edit_row layouts, and
 * keeps their binding state in step with this parent. The constructor maps the inflated tree into
 * five slots, passes the three row bindings to the superclass and registers them as contained
 * bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own state and then forward to the three rows, so one rebind of the parent also
 * runs the rows' pending work. The layout binds no expressions of its own.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class ImageUploadFragmentBindingImpl extends ImageUploadFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the ModalLayout root, 1 the LinearLayout, and 2 to 4 the included rows.
        // setIncludes records that the view in slot 1 contains three includes placed in slots 2, 3
        // and 4, all inflated from the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"profile_image_edit_row", "profile_image_edit_row", "profile_image_edit_row"},
            new int[] {2, 3, 4},
            new int[] {R.layout.profile_image_edit_row,
                R.layout.profile_image_edit_row,
                R.layout.profile_image_edit_row});
        // Null because every kept view is reached through its slot or an include, not looked up by
        // view ID.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.callevik.legacy.components.ui.ModalLayout modalLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ImageUploadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageUploadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches flags 0 to 2 in the flag mapping below, one flag per
        // included row.
        super(bindingComponent, root, 3
            , (com.callevik.shared.databinding.ProfileImageEditRowBinding) bindings[2]
            , (com.callevik.shared.databinding.ProfileImageEditRowBinding) bindings[3]
            , (com.callevik.shared.databinding.ProfileImageEditRowBinding) bindings[4]
            );
        this.modalLayout = (com.callevik.legacy.components.ui.ModalLayout) bindings[0];
        this.modalLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.uploadEdit);
        setContainedBinding(this.uploadGallery);
        setContainedBinding(this.uploadRemove);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set here. The rows track their own dirtiness and are invalidated
                // separately below.
                mDirtyFlags = 0x8L;
        }
        uploadEdit.invalidateAll();
        uploadGallery.invalidateAll();
        uploadRemove.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even after executeBindings has reset mDirtyFlags to 0, this returns true if any row has
        // been invalidated since then.
        if (uploadEdit.hasPendingBindings()) {
            return true;
        }
        if (uploadGallery.hasPendingBindings()) {
            return true;
        }
        if (uploadRemove.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        uploadEdit.setLifecycleOwner(lifecycleOwner);
        uploadGallery.setLifecycleOwner(lifecycleOwner);
        uploadRemove.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never marks this binding dirty, and the
        // method returns false for every localFieldId.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the rows run. An invalidateAll that
            // arrives while the rows are binding sets a fresh flag and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(uploadEdit);
        executeBindingsOn(uploadGallery);
        executeBindingsOn(uploadRemove);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadEdit
        flag 1 (0x2L): uploadGallery
        flag 2 (0x4L): uploadRemove
        flag 3 (0x8L): null
    flag mapping end*/
}
