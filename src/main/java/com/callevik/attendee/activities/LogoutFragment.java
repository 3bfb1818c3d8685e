/*
 * Shows a logging-out loading state and, about half a second after each resume, runs the logout
 * through ActivityUtils.doLogout.
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.components.StateLayout;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.ngapi.R;

public class LogoutFragment extends CommonFragment {
    public static final transient String TAG = LogoutFragment.class.getSimpleName();

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.stateful_recyclerview_fragment, container, false);

        setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);

        StateLayout stateLayout = (StateLayout) view.findViewById(R.id.state_layout);
        // The first argument of 0 is passed as is next to the logging-out message.
        stateLayout.showLoadingState(0, R.string.logging_out);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //delay a little bit before logging out
        if (getView() != null) {
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.doLogout(getContext());
                }
            }, 500);
        }
    }
}
