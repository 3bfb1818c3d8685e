/*
 * Binds the small article row, which declares no bindable values. The constructor maps the root
 * LinearLayout and five id-tagged children into slots and passes the children to the superclass
 * fields in its parameter order. It then marks the binding dirty, and the rebind that follows runs
 * executeBindings, which only clears the flag. hasPendingBindings therefore reports true only
 * between invalidateAll and that pass.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SmallArticleRowBindingImpl extends SmallArticleRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, and the five ids take slots 1 to 5 in the order listed here.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.article_by_line, 4);
        sViewsWithIds.put(R.id.save_button, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SmallArticleRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids, one more than the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmallArticleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters: article_by_line is slot 4 but
        // comes first, then image (1), save_button (5), title (2) and type (3). Changing a slot
        // number above means changing its index here as well.
        super(bindingComponent, root, 0
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
