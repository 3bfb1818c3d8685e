/*
 * Placeholder whose content is a bare empty View built from the container's context, so container
 * must be non-null.
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyFragment extends CommonFragment {

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return new View(container.getContext());
    }
}
