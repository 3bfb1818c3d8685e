/*
 * Builds the checkbox-style binding from an array of root views rather than a single root, mapping
 * them into seven slots. The first root becomes the binding root. Slots 1 to 4, which are absent
 * from the ID map, hold the checkbox, switch, radio and reveal views, and slots 5 and 6 hold the
 * title and text found by ID. The constructor clears marker tags, tags the roots and requests the
 * first rebind; after that, mDirtyFlags is set by invalidateAll and cleared by executeBindings.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class CustomTypefaceCheckboxBindingImpl extends CustomTypefaceCheckboxBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only title and text are located by ID, and they take slots 5 and 6, after the tagged
        // views in slots 0 to 4.
        sparseIntArray.put(R.id.title, 5);
        sViewsWithIds.put(R.id.text, 6);
    }

    public CustomTypefaceCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array; the seven slots cover the LinearLayout, four
        // tagged controls and two ID-mapped text views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private CustomTypefaceCheckboxBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: the switch comes from slot 2 but is
        // the fourth argument, and the texts cross over, with text taken from slot 6 and title
        // from slot 5.
        super(bindingComponent, roots[0], 0, (AppCompatCheckBox) bindings[1], (AppCompatRadioButton) bindings[3], (ImageView) bindings[4], (SwitchCompat) bindings[2], (CustomTypeFaceTextView) bindings[6], (CustomTypeFaceTextView) bindings[5]);
        this.mDirtyFlags = -1;
        // The four controls were found by marker tags, which are cleared once mapped; title and
        // text were found by ID and are not touched.
        this.checkbox.setTag(null);
        this.customRadio.setTag(null);
        this.customReveal.setTag(null);
        this.customSwitch.setTag(null);
        // Slot 0 is the container LinearLayout; it is kept private rather than exposed by the
        // parent.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Passes the whole roots array, so the binding is recorded on the roots rather than only
        // on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing just resets the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
