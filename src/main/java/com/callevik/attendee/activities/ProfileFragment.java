/*
 * Shows the signed-in user's profile: a header with picture, name and location above a three-tab
 * pager. onCreateCommonView binds the views and installs a HeaderManager as both the pager adapter
 * and the tab strip's page listener. Tapping the picture opens the image upload screen. updateUser
 * runs on resume and on each Profile event; it redraws the header from
 * ProfileNetworkTask.currentProfile and rebuilds the menu. Menu items depend on whether a profile
 * exists and whether it is an organizer or subuser. Bus events about categories, saved events and
 * tickets refresh the tab titles, which include counts. List scrolls reach HeaderManager, which
 * fades the header views as the header moves.
 */
package com.callevik.attendee.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.BuildConfig;
import com.callevik.attendee.R;
import com.callevik.attendee.components.PagerSlidingTabStrip;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DebouncedClickListener;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.LoginProtected;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.ViewPagerHeaderManager;
import com.callevik.utilities.SharedScreen;

import java.text.NumberFormat;
import java.util.Locale;

@LoginProtected(imageResId = R.drawable.ic_login_ticket,
                messageResId = R.string.please_sign_up_or_log_in_to_callevik_to_see_profile, source = "Profile")
public class ProfileFragment extends CommonFragment implements ViewPagerListFragment.ViewPagerListFragmentListener {
    private static final transient String TAG = ProfileFragment.class.getSimpleName();

    /**
     * View injection fills these fields and reset clears them. onCreateCommonView uses them
     * directly after injection, while later callbacks check for null.
     */
    @Nullable @InjectView(R.id.toolbar) Toolbar mToolbar;
    @Nullable @InjectView(R.id.header) ViewGroup mHeader;
    @Nullable @InjectView(R.id.profile_image) ImageView mProfileImage;
    @Nullable @InjectView(R.id.viewpager) ViewPager mViewPager;
    @Nullable @InjectView(R.id.pager_tab_strip) PagerSlidingTabStrip mTabStrip;
    @Nullable @InjectView(R.id.profile_name) TextView mProfileName;
    @Nullable @InjectView(R.id.profile_location) TextView mProfileLocation;

    /**
     * Created in onCreateCommonView; onViewPagerListScrolled uses it without a check, so it relies
     * on the view having been built.
     */
    private ViewPagerHeaderManager mHeaderManager;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateCommonView(LayoutInflater inflater, @Nullable final ViewGroup container) {
        final View view = inflater.inflate(R.layout.profile_fragment, container, false);
        ButterKnife.inject(this, view);

        setToolbar(mToolbar, false);

        // The HeaderManager constructor reads mHeader, so it must be created after injection has
        // bound the views.
        mHeaderManager = new HeaderManager();
        mViewPager.setAdapter(mHeaderManager);
        mTabStrip.setShouldExpand(true);
        // The strip, not the pager, receives the page listener, so tab changes reach
        // HeaderManager.onPageSelected through the strip. setViewPager comes after the adapter is
        // set so the strip can read the titles.
        mTabStrip.setOnPageChangeListener(mHeaderManager);
        mTabStrip.setViewPager(mViewPager);
        styleTabStrip(mTabStrip);
        // Selecting the initial page fires no page-change callback, so the first tab's handler is
        // called here by hand.
        mHeaderManager.onPageSelected(mViewPager.getCurrentItem());

        mProfileImage.setOnClickListener(new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) {
                // Unlike the edit screen, this passes no show_remove extra and clears the object
                // id. It requests a 1:1 aspect ratio.
                new ScreenBuilder(SharedScreen.IMAGE_UPLOAD, getReferrer())
                        .setObjectId(null)
                        .putExtra("aspect_ratio", 1.f)
                        .open(getActivity());
            }
        });

        return view;
    }

    /**
     * Empty, so the tabs keep the strip's default styling.
     */
    private void styleTabStrip(PagerSlidingTabStrip tabStrip) {
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A null profile means nobody is signed in, and the logged-out menu resource is used.
        final Profile currentProfile = ProfileNetworkTask.currentProfile(getActivity());
        if (null == currentProfile) {
            inflater.inflate(R.menu.profile_fragment_logged_out_menu, menu);
        } else {
            inflater.inflate(R.menu.profile_fragment_menu, menu);
        }
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);

        // we don't display that we're an organizer/subuser unless we're actually an
        // organizer/subuser
        final MenuItem myEvents = menu.findItem(R.id.menu_item_my_events);
        // The null checks let either menu resource leave out this item or logout.
        if (myEvents != null) {
            myEvents.setVisible(currentProfile != null && (currentProfile.isOrganizer() || currentProfile.isSubuser()));
        }

        // the debug screen is hidden in app store builds
        menu.findItem(R.id.menu_item_debug).setVisible(!BuildConfig.APP_STORE);

        final MenuItem logout = menu.findItem(R.id.menu_item_logout);
        if (logout != null) {
            logout.setVisible(currentProfile != null);
        }
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_debug:
                new ScreenBuilder(Screen.DEBUG, getReferrer()).open(getActivity());
                return true;
            case R.id.menu_item_settings:
                new ScreenBuilder(Screen.ATTENDEE_SETTINGS, getReferrer()).open(getActivity());
                return true;
            case R.id.menu_item_my_events:
                // When the organizer app cannot be launched, this falls back to opening that
                // package's store page.
                if (!CallevikApplication.launchOrganizerApp(getActivity())) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.callevik.organizer")));
                }
                return true;
            case R.id.menu_item_edit_profile:
                new ScreenBuilder(Screen.PROFILE_EDIT, getReferrer()).open(getActivity());
                return true;
            case R.id.menu_item_logout:
                ActivityUtils.promptForLogout(getActivity(), Analytics.GACategory.PROFILE);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Fired when the profile changes; the header and menu are redrawn from the current profile.
     */
    @Override public void onEventMainThread(Profile profile) {
        updateUser();
    }

    /**
     * Tab titles carry counts, so each of these events asks the strip to re-read getPageTitle.
     */
    public void onEventMainThread(DiscoveryPersonalizeListFragment.CategoriesUpdated status) {
        if (null != mTabStrip) {
            mTabStrip.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(@NonNull final SavedEventsSyncNetworkTask.SavedEventsSyncStatus status) {
        if (null != mTabStrip) {
            mTabStrip.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus status) {
        if (null != mTabStrip) {
            mTabStrip.notifyDataSetChanged();
        }
    }

    @Override public void onViewPagerListScrolled(ViewPagerListFragment fragment, int deltaY) {
        // Passes list scroll deltas to the header manager, which moves the header and fades its
        // views.
        mHeaderManager.onViewPagerListScrolled(fragment, deltaY);
    }

    @Override public void onResume() {
        super.onResume();

        // Redrawing on resume picks up profile changes made on other screens, such as a save in
        // the edit screen.
        updateUser();
    }

    private void updateUser() {
        // Skipped unless all six views are bound, which is the case before injection and after
        // reset.
        if (null != mProfileImage && null != mViewPager && null != mTabStrip && null != mProfileName && null != mProfileLocation && null != mHeader) {
            // This runs before the null check below, so the picture is also set when there is no
            // current profile.
            ImageUtils.setProfileImage(mProfileImage, ProfileNetworkTask.currentProfile(getActivity()), R.color.identity_light_orange);
            final Profile profile = ProfileNetworkTask.currentProfile(getActivity());
            if (null != profile) {
                setActionBarTitle(profile.getDisplayName());
                mProfileName.setText(profile.getDisplayName());
                mProfileLocation.setText(profile.getDisplayLocation());
                ((HeaderManager)mViewPager.getAdapter()).headerTranslatedTo(mHeader.getTranslationY());
            }
            // Rebuilds the options menu, so the signed-in state and organizer items stay current.
            invalidateOptionsMenu();
        }
    }

    class HeaderManager extends ViewPagerHeaderManager {
        /**
         * Passes the child fragment manager, the header view, and the tab-strip height plus the
         * default action bar height.
         */
        public HeaderManager() {
            super(getChildFragmentManager(), mHeader, getResources().getDimensionPixelSize(R.dimen.profile_tabstrip_height)
                                                      + getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material));
        }

        @Override public int getCount() {
            // Three tabs, matching positions 0 to 2 in makeFragment, getPageTitle and
            // onPageSelected.
            return 3;
        }

        @Nullable @Override public ViewPagerListFragment makeFragment(
                final int position, final int scrollingHeaderHeight) {
            switch (position) {
                case 0:
                    return ViewPagerListFragment.createInstance(ProfileOrdersFragment.class,
                            scrollingHeaderHeight, new Referrer("post", "shre"));
                case 1:
                    return ViewPagerListFragment.createInstance(ProfileSavedEventsListFragment.class,
                            scrollingHeaderHeight, new Referrer("disc", "save"));
                case 2:
                    return ViewPagerListFragment.createInstance(DiscoveryPersonalizeListFragment.class,
                            scrollingHeaderHeight, new Referrer("disc", "save"));
            }
            return null;
        }

        @Nullable @Override public CharSequence getPageTitle(final int position) {
            String noun = "";
            // A negative count shows an ellipsis instead of a number. For example, a count of 1
            // picks the singular noun, while 1234 picks the plural and is formatted in the default
            // locale (1,234 in English), with the number and noun on separate lines.
            long count = 0;
            switch (position) {
                case 0:
                    count = ActivityUtils.ticketCount(getActivity());
                    noun = (count == 1) ?
                            getString(R.string.profile_tab_tickets_singular) :
                            getString(R.string.profile_tab_tickets_plural);
                    break;
                case 1:
                    count = SavedEventDao.getDao(getActivity()).count();
                    noun = (count == 1) ?
                            getString(R.string.profile_tab_saved_singular) :
                            getString(R.string.profile_tab_saved_plural);
                    break;
                case 2:
                    count = ActivityUtils.discoveryCategories(getContext()).size();
                    noun = (count == 1) ?
                            getString(R.string.profile_tag_personalize_singular) :
                            getString(R.string.profile_tag_personalize_plural);
                    break;
                default:
                    return null;
            }
            if (count < 0) {
                return "\u2026\n" + noun;
            } else {
                return String.format("%s\n%s", NumberFormat.getNumberInstance(Locale.getDefault()).format(count), noun);
            }
        }

        @Override public void onPageSelected(final int position) {
            // Each of the three tabs logs one analytics event and one screen name; any other
            // position logs nothing.
            super.onPageSelected(position);
            switch (position) {
                case 0:
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.MY_TICKETS, null, null);
                    logGAScreen("ProfileTickets");
                    break;
                case 1:
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.SAVED_EVENTS, null, null);
                    logGAScreen("ProfileSaved");
                    break;
                case 2:
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.INTERESTS, null, null);
                    logGAScreen("ProfileInterests");
                    break;
            }
        }

        @Override public void headerTranslatedTo(final float translate) {
            // All four views must be bound. The location's fade is computed from mProfileName's
            // position, the same as the name's.
            if (null != mProfileName && null != mProfileImage && null != mProfileLocation && null != mToolbar) {
                mProfileImage.setAlpha(trackImageOnScreen(translate, mProfileImage, 0.F));
                mProfileName.setAlpha(trackImageOnScreen(translate, mProfileName, 2.5F));
                mProfileLocation.setAlpha(trackImageOnScreen(translate, mProfileName, 2.5F));
                // The toolbar title's alpha is the inverse of the name's track value, so the title
                // appears as the name fades. A value of 1 gives alpha 0 (hidden), and a value of 0
                // gives 255 (opaque white).
                mToolbar.setTitleTextColor(Color.argb((int)(255 * (1.F - trackImageOnScreen(translate, mProfileName, 1.5F))), 255, 255, 255));
            }
        }
    }
}
