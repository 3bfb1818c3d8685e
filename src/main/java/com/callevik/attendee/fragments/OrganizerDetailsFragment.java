/*
 * Shows an organizer's profile with a collapsing toolbar, a description link, a contact button, a
 * share menu item and a two-tab pager of upcoming and past events. The organizer ID is the
 * fragment's object ID, and onCreate refuses to start without one. When no organizer object is
 * present on resume, FetchOrganizerTask loads it off the main thread, then stores it and binds it
 * to the layout. Tab titles show event counts set through setPastEvents and setFutureEvents; until
 * a count arrives it stays -1 and the title shows an ellipsis instead of a number.
 */
package com.callevik.attendee.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.OrganizerDetailsFragmentBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.DestinationOrganizer;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.attendee.utilities.ShareUtils;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class OrganizerDetailsFragment extends CommonDataBindingFragment<OrganizerDetailsFragmentBinding, DestinationOrganizer> {
    public static final String STATE_EVENT = "event";
    /**
     * -1 means the count is not known yet; getPageTitle checks for a negative value to show the
     * loading ellipsis.
     */
    int mPastEvents = -1;
    int mFutureEvents = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws an AssertionError rather than showing a screen whose fetch and child lists would
        // have no ID to use.
        if (TextUtils.isEmpty(getOrganizerId())) {
            throw new AssertionError("Can't start without organizer ID");
        }
    }

    @NonNull
    @Override
    protected OrganizerDetailsFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        OrganizerDetailsFragmentBinding binding = OrganizerDetailsFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbarLayout,
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
                    }
                });

        // Toolbar title reveal listener
        binding.appBarLayout.addOnOffsetChangedListener(new ViewUtils.AppBarTitleRevealListener(binding.toolbar));

        binding.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER, Analytics.GAAction.LEARN_MORE,
                        getEvent());
                // Only the ID is passed; the description screen fetches the organizer's profile.
                ScreenBuilder.build(OrganizerDescriptionFragment.class)
                        .setObjectId(getOrganizerId())
                        .open(getActivity());
            }
        });

        binding.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the organizer object currently held, plus the event from this fragment's
                // arguments under the same STATE_EVENT key.
                ScreenBuilder.build(ContactOrganizerFragment.class)
                        .setObject(getApiObject())
                        .setGaCategory(Analytics.GACategory.ORGANIZER)
                        .putExtra(STATE_EVENT, getEvent())
                        .open(getActivity());
            }
        });

        binding.pagerTabStrip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Log GA events when switching tabs
                switch (tab.getPosition()) {
                    case 0:
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER,
                                Analytics.GAAction.VIEW_ORG_UPCOMING_EVENTS);
                        break;
                    case 1:
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER,
                                Analytics.GAAction.VIEW_ORG_PAST_EVENTS);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Always exactly two pages, matching the two tabs.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // The boolean is the only thing that differs between the two pages: false on the
                // upcoming page, true on the past page.
                return position == 0 ?
                        OrganizerEventsListFragment.createInstance(getOrganizerId(), false) :
                        OrganizerEventsListFragment.createInstance(getOrganizerId(), true);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                int textRes;
                int number;
                if (position == 0) {
                    textRes = R.string.upcoming_events_by_organizer_tab_name;
                    number = mFutureEvents;
                } else {
                    textRes = R.string.past_events_by_organizer_tab_name;
                    number = mPastEvents;
                }

                String title;

                // The title is two lines, count then label; with a count of 1234 in an English
                // locale the first line reads "1,234", and while loading it is a single ellipsis
                // character.
                if (number < 0) {
                    // Still loading -- show ellipsis
                    title = String.format("\u2026\n%s", getString(textRes));
                } else {
                    String formattedNumber = NumberFormat.getNumberInstance(Locale.getDefault()).format(number);
                    title = String.format("%s\n%s", formattedNumber, getString(textRes));
                }
                return title;
            }
        });
        // Passing true for autoRefresh makes the tabs rebuild their titles whenever the adapter
        // reports a data change, which the two count setters rely on.
        binding.pagerTabStrip.setupWithViewPager(binding.viewpager, true);

        return binding;
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAScreen("OrgProfile");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getApiObject() == null) {
            // The fetch starts on every resume while no organizer object is held, and only then.
            new FetchOrganizerTask(this, getOrganizerId()).start();
        }

        // Binds right away when the organizer is already held; otherwise this is a no-op and the
        // task binds it when it finishes.
        loadProfileUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.organizer_detail_menu, menu);

        // With no organizer yet, the share item is removed because the share intent is built from
        // the organizer object.
        if (getApiObject() == null) {
            menu.clear();
        } else {
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rv;
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_item_share_organizer:
                Intent shareIntent = ShareUtils.getShareOrganizerIntent(getActivity(), getApiObject(),
                        R.string.organizer_detail_sharing_subject_line, R.string.organizer_detail_sharing_body);
                // Wraps the share intent in a chooser so the user picks the target app each time.
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_with_friends)));
                rv = true;
                break;
            default:
                rv = super.onOptionsItemSelected(item);
                break;
        }

        return rv;
    }

    String getOrganizerId() {
        return getApiObjectId();
    }

    @Nullable
    public DestinationEvent getEvent() {
        // Returns the event passed under STATE_EVENT, or null when none was supplied.
        return getArguments().getParcelable(STATE_EVENT);
    }

    void loadProfileUI() {
        // Both checks are needed because the fetch may finish before the view exists, and resume
        // may run before any organizer is loaded.
        if (getApiObject() != null && mBinding != null) {
            setActionBarTitle(getApiObject().getName());
            mBinding.setOrganizer(getApiObject());
        }
    }

    public void setPastEvents(int pastEvents) {
        mPastEvents = pastEvents;
        // Notifying the adapter triggers the tab refresh enabled in createBinding, so the new
        // count appears in the title.
        mBinding.viewpager.getAdapter().notifyDataSetChanged();
    }

    public void setFutureEvents(int futureEvents) {
        mFutureEvents = futureEvents;
        mBinding.viewpager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Static so it holds no implicit reference to the fragment; the fragment is handed to ApiTask
     * and given back to the main-thread callbacks.
     */
    private static class FetchOrganizerTask extends ApiTask<OrganizerDetailsFragment, DestinationOrganizer> {
        String mOrganizerId;

        public FetchOrganizerTask(@NonNull OrganizerDetailsFragment organizerDetailsFragment, String organizerId) {
            super(organizerDetailsFragment);
            mOrganizerId = organizerId;
        }

        @Override
        protected DestinationOrganizer onBackgroundThread() throws ConnectionException {
            // Runs off the main thread and looks the organizer up by the ID captured when the task
            // was built.
            return AttendeeComponent.getComponent().destinationApi().getOrganizerByCallevikId(mOrganizerId);
        }

        @Override
        protected void onMainThread(@NonNull OrganizerDetailsFragment organizerDetailsFragment, DestinationOrganizer organizer) {
            // The organizer is stored before loadProfileUI so that method's null check passes and
            // the title and binding are filled in.
            organizerDetailsFragment.setApiObject(organizer);
            organizerDetailsFragment.loadProfileUI();
        }

        @Override
        protected void onMainThreadError(@NonNull OrganizerDetailsFragment fragment, @NonNull ConnectionException e) {
        }
    }
}
