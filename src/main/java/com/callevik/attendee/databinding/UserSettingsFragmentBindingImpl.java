/*
 * Concrete binding for the user settings screen: the public constructor runs mapBindings once over
 * the inflated tree, putting the root in slot 0 and each id in sViewsWithIds in its numbered slot,
 * and the private constructor casts the slots to typed views for the parent. The layout binds
 * nothing, so mDirtyFlags is the only state: invalidateAll marks it and requests a rebind,
 * hasPendingBindings reports it, executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class UserSettingsFragmentBindingImpl extends UserSettingsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order the views appear in the layout, from toolbar at 1 to version_text
        // at 15 (settings_social, added later, at 16), and the constructor indexes by these numbers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.account_title, 4);
        sViewsWithIds.put(R.id.account_group, 5);
        sViewsWithIds.put(R.id.settings_push, 6);
        sViewsWithIds.put(R.id.about, 7);
        sViewsWithIds.put(R.id.settings_rate, 8);
        sViewsWithIds.put(R.id.settings_feedback, 9);
        sViewsWithIds.put(R.id.settings_legal, 10);
        sViewsWithIds.put(R.id.settings_help, 11);
        sViewsWithIds.put(R.id.settings_acknowledgements, 12);
        sViewsWithIds.put(R.id.profile_header, 13);
        sViewsWithIds.put(R.id.settings_email, 14);
        sViewsWithIds.put(R.id.version_text, 15);
        sViewsWithIds.put(R.id.settings_social, 16);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UserSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameters, e.g. about is slot 7 and
        // settingsSocial slot 16; a wrong index would cast a view to the wrong type or bind the
        // wrong button.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[12]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[14]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[10]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root LinearLayout, kept only here since the parent has no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so its first executeBindings call clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; since the field starts at -1 the binding reads as
                // pending even before this.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as not accepted, whereas LocationPickerSearchHeaderBindingImpl
        // returns true.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
