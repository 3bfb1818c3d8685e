/*
 * Connects the fragment's fields and its bottom-bar click handler to the views of an inflated
 * layout, on top of the bindings of the common purchase fragment. unbind clears them again.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class PurchaseQuestionsFragment_ViewBinding<T extends PurchaseQuestionsFragment>
    extends CommonPurchaseFragment_ViewBinding<T>
{
    private View buttonBottomBarView;

    @UiThread
    public PurchaseQuestionsFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // A required view missing from the layout makes the lookup throw, naming the field in the
        // message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'mErrorTextView'", TextView.class);
        target.mLoadingOverlay = Utils.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
        View view;
        view = Utils.findRequiredView(source, R.id.button_bottom_bar, "method 'nextButtonOnClick'");
        buttonBottomBarView = view;
        // The debouncing listener drops rapid repeat taps, so one press reaches nextButtonOnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextButtonOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Setting the fields to null is what the null checks in the fragment's banner and layout
        // callbacks guard against.
        super.unbind();

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mErrorTextView = null;
        target.mLoadingOverlay = null;
        // Removing the click listener stops taps from reaching a fragment that is no longer bound.
        buttonBottomBarView.setOnClickListener(null);
        buttonBottomBarView = null;
    }
}
