/*
 * Holds references to the settings_fragment layout's views: a toolbar, a wrapper, account and
 * profile texts, and a row of settings buttons. It binds no variables, so callers use the public
 * fields directly. The constructor maps fourteen slots into fields and calls invalidateAll.
 * executeBindings only clears the pending flag, which hasPendingBindings reports. Static inflate
 * and bind produce instances and check the root's layout marker tag first.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceButton;
import com.callevik.shared.components.CustomTypeFaceTextView;

public class SettingsFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot index in the mapped array. The constructor's casts rely on
        // these numbers, so changing one means changing the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.account_title, 3);
        sViewsWithIds.put(R.id.account_group, 4);
        sViewsWithIds.put(R.id.settings_social, 5);
        sViewsWithIds.put(R.id.settings_personalize, 6);
        sViewsWithIds.put(R.id.settings_push, 7);
        sViewsWithIds.put(R.id.settings_rate, 8);
        sViewsWithIds.put(R.id.settings_legal, 9);
        sViewsWithIds.put(R.id.settings_help, 10);
        sViewsWithIds.put(R.id.settings_acknowledgements, 11);
        sViewsWithIds.put(R.id.profile_header, 12);
        sViewsWithIds.put(R.id.settings_email, 13);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout accountGroup;

    public final CustomTypeFaceTextView accountTitle;

    private final LinearLayout rootView;

    public final CustomTypeFaceTextView profileHeader;

    public final CustomTypeFaceButton settingsAcknowledgements;

    public final CustomTypeFaceButton settingsEmail;

    public final CustomTypeFaceButton settingsHelp;

    public final CustomTypeFaceButton settingsLegal;

    public final CustomTypeFaceButton settingsPersonalize;

    public final CustomTypeFaceButton settingsPush;

    public final CustomTypeFaceButton settingsRate;

    public final CustomTypeFaceButton settingsSocial;

    public final Toolbar toolbar;

    public final LinearLayout wrapper;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Fourteen slots: slot 0 is the root, and slots 1 to 13 are the ids put into
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountGroup = (LinearLayout) bindings[4];
        this.accountTitle = (CustomTypeFaceTextView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; it held the layout marker string that bind checks.
        this.rootView.setTag(null);
        this.profileHeader = (CustomTypeFaceTextView) bindings[12];
        this.settingsAcknowledgements = (CustomTypeFaceButton) bindings[11];
        // settingsEmail sits in slot 13, the last id put, even though its field is declared among
        // the other buttons.
        this.settingsEmail = (CustomTypeFaceButton) bindings[13];
        this.settingsHelp = (CustomTypeFaceButton) bindings[10];
        this.settingsLegal = (CustomTypeFaceButton) bindings[9];
        this.settingsPersonalize = (CustomTypeFaceButton) bindings[6];
        this.settingsPush = (CustomTypeFaceButton) bindings[7];
        this.settingsRate = (CustomTypeFaceButton) bindings[8];
        this.settingsSocial = (CustomTypeFaceButton) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.wrapper = (LinearLayout) bindings[2];
        setRootTag(root);
        // Leaves flags at 0x1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because a full invalidation is the only tracked state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true only while an invalidation has not yet been consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out to zero under the lock; nothing is applied to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingsFragmentBinding)DataBindingUtil.<SettingsFragmentBinding>inflate(inflater, R.layout.settings_fragment, root, attachToRoot, bindingComponent);
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and passes the view to bind for tag validation and mapping.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.settings_fragment, null, false), bindingComponent);
    }
    public static SettingsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's marker tag is rejected with a RuntimeException.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
