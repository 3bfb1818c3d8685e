/*
 * Concrete binding for the link accounts screen: a static table assigns each view id a slot,
 * mapBindings fills a 12-slot array from the view tree, and the constructor casts each slot into
 * the base class field. The root NestedScrollView is kept in a private field because the base
 * declares none for it. With no variables or observed fields, rebinding only clears mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.InfoBanner;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.linkAccounts.ui.LinkAccountRowComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public class LinkAccountsFragmentBindingImpl extends LinkAccountsFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 11 follow the order of the puts below; slot 0 is the root, which is why 12 is
		// passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar_layout, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.unlink_error_message, 3);
		sViewsWithIds.put(R.id.user_image_state, 4);
		sViewsWithIds.put(R.id.user_empty_image, 5);
		sViewsWithIds.put(R.id.user_image, 6);
		sViewsWithIds.put(R.id.user_name, 7);
		sViewsWithIds.put(R.id.user_email, 8);
		sViewsWithIds.put(R.id.link_account_facebook, 9);
		sViewsWithIds.put(R.id.link_google_account, 10);
		sViewsWithIds.put(R.id.state_layout, 11);
	}
	// views
	@NonNull
	private final NestedScrollView mboundView0;

	public LinkAccountsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the tree once and places each view found in the table into its
		// numbered slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private LinkAccountsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered to match the base constructor's alphabetical order; for example,
		// link_account_facebook is slot 9 but is the second view argument.
		super(bindingComponent, root, 0
			, (AppBarLayout) bindings[1]
			, (LinkAccountRowComponent) bindings[9]
			, (LinkAccountRowComponent) bindings[10]
			, (StateLayout) bindings[11]
			, (Toolbar) bindings[2]
			, (InfoBanner) bindings[3]
			, (CustomTypeFaceTextView) bindings[8]
			, (ImageView) bindings[5]
			, (ImageView) bindings[6]
			, (StateSelector) bindings[4]
			, (CustomTypeFaceTextView) bindings[7]
			);
		// Slot 0 is the root, and the base class declares no field for it.
		this.mboundView0 = (NestedScrollView) bindings[0];
		// Clears the root's inflation tag; setRootTag then stores this binding on the root so it
		// can be found from that view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks everything dirty and schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings rather than running it now.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction until executeBindings clears the flag.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A false result tells the caller that the variable id was not handled.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// This layout declares no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are observed, so a field change never asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so a rebind only resets the flag.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
