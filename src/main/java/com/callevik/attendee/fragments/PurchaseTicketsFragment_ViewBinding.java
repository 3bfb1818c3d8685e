/*
 * Binds the ticket purchase fragment's list, empty view, toolbar, loading overlay and bottom-bar
 * button onto the fragment, after the superclass binding has run with the same target and source.
 * Item clicks on the list go to listViewOnItemClick, and debounced clicks on the bottom bar go to
 * continueButtonOnClick. The two views that get listeners are kept in fields so that unbind can
 * detach exactly those listeners. unbind also clears the fragment's view fields.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class PurchaseTicketsFragment_ViewBinding<T extends PurchaseTicketsFragment>
        extends CommonPurchaseFragment_ViewBinding<T> {
    private View view16908298;
    private View view2131821158;

    @UiThread
    public PurchaseTicketsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The description names both the field and the handler, so a layout without this id fails
        // here with a message covering both. findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'listViewOnItemClick'");
        target.mListView = Utils.castView(view, android.R.id.list, "field 'mListView'", ListView.class);
        view16908298 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.listViewOnItemClick(p0, p1, p2, p3);
            }
        });
        target.mEmptyView = Utils.findRequiredView(source, R.id.moflo_list_empty, "field 'mEmptyView'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLoadingOverlay = Utils.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
        // The bottom-bar button is looked up only to attach the listener. No fragment field
        // receives it, so view2131821158 is the only reference to it.
        view = Utils.findRequiredView(source, R.id.button_bottom_bar, "method 'continueButtonOnClick'");
        view2131821158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueButtonOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the field clearing below still
        // reaches this fragment whatever the superclass does with its own reference.
        T target = this.target;
        super.unbind();

        target.mListView = null;
        target.mEmptyView = null;
        target.mToolbar = null;
        target.mLoadingOverlay = null;

        ((AdapterView<?>) view16908298).setOnItemClickListener(null);
        view16908298 = null;
        view2131821158.setOnClickListener(null);
        view2131821158 = null;
    }
}
