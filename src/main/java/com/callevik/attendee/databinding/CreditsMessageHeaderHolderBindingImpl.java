/*
 * Concrete binding for the credits message header: mapBindings finds the layout's views once, and
 * the constructor casts each array slot into the base class fields. The layout has no variables or
 * observed fields, so a rebind only clears the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

@SuppressWarnings("unchecked")
public class CreditsMessageHeaderHolderBindingImpl extends CreditsMessageHeaderHolderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No included layouts; sViewsWithIds gives R.id.credits_message slot 1, and slot 0 is
		// reserved for the root, which is why mapBindings is asked for 2 slots.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.credits_message, 1);
	}

	public CreditsMessageHeaderHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree under root and returns an array with the root at index 0
		// and the message view at index 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private CreditsMessageHeaderHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A wrong slot index here would fail with a ClassCastException at construction, because
		// slot 0 holds the CardView root and slot 1 the text view.
		super(bindingComponent, root, 0
			, (CustomTypeFaceTextView) bindings[1]
			, (CardView) bindings[0]
			);
		// Clears the tag left on the root during inflation; setRootTag then stores this binding on
		// the root so it can be found again from that view.
		this.creditsMessageContainer.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single bit is enough because there are no variables, only the one "everything"
				// flag.
				mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings rather than running it right away.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending work until executeBindings has cleared the flag.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With zero local fields nothing is observed, so no field change ever requires a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no binding expressions, so clearing the flag is all a rebind does.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
