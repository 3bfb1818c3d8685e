/*
 * Shows one organizer's profile as a header holding the organizer view and toolbar. Outside
 * organizer mode it adds a two-tab pager listing the organizer's upcoming and past events. The
 * organizer id and the mode come from the fragment arguments. The profile arrives through
 * onEventMainThread bus callbacks after onResume starts a network fetch. As the child lists
 * scroll, the header manager moves the header, and this fragment fades the action bar background
 * and title to match. A loaded profile also starts an app indexing view that onStop ends, and
 * updates from the child lists refresh the tab titles.
 */
package com.callevik.attendee.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DescriptionView;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.attendee.components.PagerSlidingTabStrip;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.attendee.networktasks.OrganizerProfileNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.attendee.utils.ViewPagerHeaderManager;
import com.callevik.utilities.ELog;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.NumberFormat;
import java.util.Locale;

public class OrganizerDetailsFragment extends CommonFragment<OrganizerProfile> implements ViewPagerListFragment.ViewPagerListFragmentListener, EventOrganizerView.EventOrganizerViewListener, DescriptionView.DescriptionViewListener {
    private static final String TAG = OrganizerDetailsFragment.class.getSimpleName();
    /**
     * Argument key. When true, the pager and tab strip are hidden, and neither a header manager
     * nor a profile fetch is set up.
     */
    public static final String STATE_IS_ORGANIZER = "organizer_mode";
    /**
     * Argument key for an event id, which this fragment passes on to the contact screen.
     */
    public static final String STATE_EVENT_ID = "event_id";
    @Nullable
    @InjectView(R.id.event_organizer) EventOrganizerView mOrganizerView;
    @Nullable
    @InjectView(R.id.pager_tab_strip) PagerSlidingTabStrip mTabStrip;
    @Nullable
    @InjectView(R.id.viewpager) ViewPager mViewPager;
    @Nullable
    @InjectView(R.id.loading_overlay) View mLoadingOverlay;
    @Nullable
    @InjectView(R.id.headerwrapper) ViewGroup mHeaderWrapper;
    @Nullable
    @InjectView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Drives the pager pages and the header's translation. It stays null in organizer mode.
     */
    private ViewPagerHeaderManager mHeaderManager;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an organizer id the fragment leaves through goBack, though the rest of onCreate
        // still runs.
        if (TextUtils.isEmpty(getOrganizerId())) {
            ELog.w(TAG, "Can't start without organizer ID");
            goBack();
        }
    }

    @Override public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        final View fragmentView = inflater.inflate(R.layout.organizer_details_fragment, container, false);
        ButterKnife.inject(this, fragmentView);

        setSupportActionBar(mToolbar, true);
        // In organizer mode only the header and toolbar remain visible.
        if (isOrganizerMode()) {
            /*
             * hide the tab strip & viewpager in organizer mode
             */
            mViewPager.setVisibility(View.GONE);
            mTabStrip.setVisibility(View.GONE);
        } else {
            mTabStrip.setShouldExpand(true);
            mOrganizerView.setListener(this);

            // The header height passed in is in pixels: the tab strip height plus the default
            // action bar height plus the display density rounded up. With a density of 1.5 the
            // last term is 2, so a 48px strip and a 56px bar give 106.
            mHeaderManager = new ViewPagerHeaderManager(getChildFragmentManager(), mHeaderWrapper,
                    getResources().getDimensionPixelSize(R.dimen.profile_tabstrip_height) +
                            getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material) +
                            (int) Math.ceil(getResources().getDisplayMetrics().density)) {
                @Override public int getCount() {
                    return 2;
                }

                // Position 0 is the upcoming list (past=false) and position 1 the past list, both
                // for the same organizer id.
                @Override public ViewPagerListFragment makeFragment(int position, int header) {
                    return position == 0 ?
                            OrganizerEventsListFragment.createInstance(header, getOrganizerId(), false) :
                            OrganizerEventsListFragment.createInstance(header, getOrganizerId(), true);
                }

                @Override public void headerTranslatedTo(float translate) {
                    if (getActivity() != null && mOrganizerView != null) {
                        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                        if (actionBar != null) {
                            // The background alpha is 255 times one minus the tracked value. A
                            // value of 0 gives opaque white, 0.5 gives 127 after the int cast, and
                            // 1 gives a transparent bar.
                            final float backgroundOpacity = trackImageOnScreen(translate,
                                    mOrganizerView.findViewById(R.id.name), 1.5f);
                            Drawable background = new ColorDrawable(Color.argb((int) (255 * (1.0f - backgroundOpacity)), 255, 255, 255));
                            actionBar.setBackgroundDrawable(background);

                            // The title is tracked against the same name view but with a factor of
                            // 0.5 instead of 1.5, and its black text alpha is computed the same
                            // way.
                            final float titleOpacity = trackImageOnScreen(translate,
                                    mOrganizerView.findViewById(R.id.name), 0.5f);
                            mToolbar.setTitleTextColor(Color.argb((int) (255 * (1.0f - titleOpacity)), 0, 0, 0));
                        }
                    }
                }


                @Override public CharSequence getPageTitle(int position) {
                    OrganizerEventsListFragment listFragment = (OrganizerEventsListFragment) getFragment(position);
                    // A missing fragment and a negative count both become -1. A negative count is
                    // the -1 a list holds before its first successful load.
                    final int count = listFragment == null || listFragment.getCount() < 0 ? -1 : listFragment.getCount();
                    int title = position == 0 ? R.string.upcoming_events_by_organizer_tab_name : R.string.past_events_by_organizer_tab_name;
                    // Titles have two lines, the count above the label. The count uses the default
                    // locale's grouping, so 1234 reads as 1,234 in an English locale. An unknown
                    // count shows an ellipsis instead.
                    return count < 0 ? "\u2026\n" + getString(title) : NumberFormat.getNumberInstance(Locale.getDefault()).format(count) + "\n" + getString(title);
                }

                @Override public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Logs which tab was viewed. Positions other than the two tabs are ignored.
                    switch (position) {
                        case 0:
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER, Analytics.GAAction.VIEW_ORG_UPCOMING_EVENTS, null, null);
                            break;
                        case 1:
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER, Analytics.GAAction.VIEW_ORG_PAST_EVENTS, null, null);
                            break;
                        default:
                            break;
                    }
                }
            };

            // Page changes reported by the tab strip go to the header manager, which calls
            // onPageSelected above.
            mTabStrip.setOnPageChangeListener(mHeaderManager);

            mViewPager.setAdapter(null);
            mViewPager.setAdapter(mHeaderManager);

            // The strip is bound after the adapter is set, so it attaches to a pager that already
            // has both pages.
            mTabStrip.setViewPager(mViewPager);
        }
        return fragmentView;
    }

    @Override public void onResume() {
        super.onResume();
        // The overlay covers the screen until a profile is stored. A profile already held is shown
        // right away by loadProfileUI.
        if (getProfile() == null) {
            mLoadingOverlay.setVisibility(View.VISIBLE);
        }
        loadProfileUI();

        // Outside organizer mode the profile is fetched again on every resume, and the result
        // arrives in onEventMainThread.
        if (!isOrganizerMode()) {
            OrganizerProfileNetworkTask.fetchProfile(getActivity(), getOrganizerId());
        }

        // the header manager only exists outside organizer mode
        if (mHeaderManager != null) {
            // Replays the current header offset so the action bar colors match it after resuming.
            mHeaderManager.headerTranslatedTo(mHeaderWrapper.getTranslationY());
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.organizer_detail_menu, menu);

        // With no profile loaded the menu is emptied, so sharing is not offered before there is an
        // object to share.
        if (getApiObject() == null) {
            menu.clear();
        } else {
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share_organizer:
                // Builds a share intent for the loaded organizer, then opens it through a chooser
                // titled with the share string.
                Intent organizerShareIntent = ShareUtils.getShareOrganizerIntent(
                        getActivity(), getApiObject(), R.string.organizer_detail_sharing_subject_line,
                        R.string.organizer_detail_sharing_body,
                        new Referrer("prex", "shre")
                );
                startActivity(Intent.createChooser(organizerShareIntent, getResources().getString(R.string.share_with_friends)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Ends the app indexing view that loadProfileUI started, using the same indexing URI built
        // from the profile. It is skipped when no profile is held.
        if (getProfile() != null) {
            final Uri organizerAppIndexingUri = Uri.parse(ActivityUtils.getAppIndexingUrl(getActivity(), getProfile()));
            makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                @Override public void run(GoogleApiClient client) {
                    AppIndex.AppIndexApi.viewEnd(client, getActivity(), organizerAppIndexingUri);
                }
            }, null);
        }
    }

    @Nullable
    private OrganizerProfile getProfile() {
        return getApiObject();
    }

    private String getOrganizerId() {
        return getApiObjectId();
    }

    public String getEventId() {
        return getArguments().getString(STATE_EVENT_ID);
    }

    /**
     * Defaults to false when the argument is absent.
     */
    public boolean isOrganizerMode() {
        return getArguments().getBoolean(STATE_IS_ORGANIZER, false);
    }

    private void loadProfileUI() {
        // Does nothing until both the profile and the organizer view exist, so onResume can call
        // it before either is ready.
        if (getProfile() != null && mOrganizerView != null) {
            setActionBarTitle(getProfile().getName());
            mOrganizerView.setOrganizer(getProfile());

            final String eventTitle = getProfile().getName();

            // Registers the indexing URI and the web URI, which carries the current referrer, with
            // the organizer name as the title.
            final Uri organizerAppIndexingUri = Uri.parse(ActivityUtils.getAppIndexingUrl(getActivity(), getProfile()));
            final Uri organizerWebUri = Uri.parse(ActivityUtils.getOrganizerUrl(getActivity(), getProfile(), getReferrer()));
            makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                @Override public void run(GoogleApiClient client) {
                    AppIndex.AppIndexApi.view(client, getActivity(), organizerAppIndexingUri, eventTitle, organizerWebUri, null);
                }
            }, null);
        }
    }

    public void onEventMainThread(OrganizerProfile event) {
        ELog.i(TAG, "organizer profile seen");
        // Profiles for other organizers are ignored. A matching one is stored as the API object
        // before loadProfileUI reads it back through getProfile.
        if (event.getOrganizerId().equals(getOrganizerId())) {
            setApiObject(event);
            // The overlay field is nullable, hence the check before hiding it.
            if (mLoadingOverlay != null) {
                mLoadingOverlay.setVisibility(View.GONE);
            }
            loadProfileUI();
        }
    }

    /**
     * Any fetch failure shows a toast and hides the overlay. The status is not matched against
     * this organizer.
     */
    public void onEventMainThread(OrganizerProfileNetworkTask.OrganizerProfileFetchFailedStatus status) {
        Toast.makeText(getActivity(), R.string.organizer_failure_to_load_profile, Toast.LENGTH_LONG).show();
        if (mLoadingOverlay != null) {
            mLoadingOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * A child list got results or an error. Redrawing the strip lets getPageTitle pick up the new
     * count.
     */
    public void onEventMainThread(OrganizerEventsListFragment.Updated ucse) {
        if (mTabStrip != null) {
            mTabStrip.notifyDataSetChanged();
        }
    }

    @Override public void onViewPagerListScrolled(ViewPagerListFragment sender, int dy) {
        // Scrolls from either child list move the shared header through the header manager.
        mHeaderManager.onViewPagerListScrolled(sender, dy);
    }

    @Override public void onOrganizerClicked() {
    }

    @Override public void onLearnMoreClicked() {
        if (getProfile() != null) {
            // The analytics label joins name and id, for example "Name - 123".
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORGANIZER, Analytics.GAAction.LEARN_MORE, getProfile().getName() + " - " + getProfile().getOrganizerId(), null);
            new ScreenBuilder(Screen.ORGANIZER_DESCRIPTION, getReferrer()).setObject(getProfile()).open(getActivity());
        }
    }

    @Override public void onContactOrganizerClicked() {
        // Opens the contact screen with the current profile, the event id from the arguments, and
        // the analytics category under GA_CATEGORY_KEY.
        new ScreenBuilder(Screen.ORGANIZER_CONTACT, getReferrer())
                .setObject(getApiObject())
                .putExtra(STATE_EVENT_ID, getEventId())
                .putExtra("GA_CATEGORY_KEY", Analytics.GACategory.ORGANIZER)
                .open(getActivity());
    }

    @Override public void onOrganizerShowMoreRelatedEventsClicked() {
    }

    @Override public void onOrganizerRelatedEventClicked(NewEventDetails event) {
    }
}
