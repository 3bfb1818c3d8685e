/*
 * Sets up a shared layout for list fragments: a vertical list, swipe-to-refresh and a state
 * layout. It sets no adapter. Subclasses must implement onRefresh, which the swipe layout calls
 * when the user pulls to refresh.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ViewUtils;

/**
 * A baseclass for fragments which show a list and need a swipe-to-refresh + states functionality.
 */
public abstract class StatefulSublistFragment
        extends CommonDataBindingFragment<StatefulSublistFragmentBinding, GsonParcelable>
        implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    @NonNull
    protected StatefulSublistFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        StatefulSublistFragmentBinding binding = StatefulSublistFragmentBinding.inflate(inflater, container, false);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets the list skip measuring itself again when items change, which holds only
        // if item changes never alter the list's own dimensions.
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.addOnScrollListener(ViewUtils.pauseImagesOnScrollListener());

        // The swipe layout is pointed at the list, and this fragment receives its refresh
        // callback.
        binding.swipeRefreshLayout.setTarget(binding.recyclerview);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The fragment starts in the content state, so the list stays visible until a subclass
        // switches the state.
        binding.stateLayout.showContentState();
        return binding;
    }

}
