/*
 * Builds the legal settings screen with three plain rows (privacy policy, terms of service and
 * cookie policy) in a shared settings layout. Each row has no switch. Tapping a row gets a
 * localized URL from LocalizedHostProvider, opens it with an ACTION_VIEW intent so the system
 * picks an app to handle it, and then logs an analytics screen view and event. The terms row logs
 * a different action depending on whether the organizer app is running.
 */
package com.callevik.attendee.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.LocalizedHostProvider;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.ngapi.R;

public class SettingsLegalFragment extends CommonFragment {
    public final static transient String TAG = SettingsLegalFragment.class.getName();
    /**
     * References to the added rows, kept as fields.
     */
    SettingsUtils.SettingsRow mPrivacy;
    SettingsUtils.SettingsRow mTerms;
    SettingsUtils.SettingsRow mCookie;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.settings_empty_fragment, container, false);
        setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.settings_legal_category_name);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.settings_list);

        mPrivacy = SettingsUtils.addSettingsRow(list, 0, R.string.settings_privacy_title,
                0, SettingsUtils.SwitchType.NONE, false, new SettingsUtils.SettingsClickListener() {
                    @Override
                    public void onClick(SettingsUtils.SettingsRow v, boolean value) {
                        String url = LocalizedHostProvider.getPrivacyPolicyUrl();
                        // ACTION_VIEW with a parsed http URL lets the system choose the app that
                        // displays the page, so the document opens outside this app.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        // Analytics are logged only after startActivity returns, so the screen
                        // name and tap event follow the launch.
                        Analytics.logGAScreen(getActivity(), "Privacy Terms", null);
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.PRIVACY, "Tap", null);
                    }
                });
        mTerms = SettingsUtils.addSettingsRow(list, 0, R.string.settings_tos_title,
                0, SettingsUtils.SwitchType.NONE, false, new SettingsUtils.SettingsClickListener() {
                    @Override
                    public void onClick(SettingsUtils.SettingsRow v, boolean value) {
                        String url = LocalizedHostProvider.getTosUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        Analytics.logGAScreen(getActivity(), "Terms of Service", null);
                        // In the organizer app the terms tap logs VIEW_TOS with no label.
                        // Otherwise it logs TERMS with the "Tap" label, like the other two rows.
                        if(isOrganizerApp()) {
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.VIEW_TOS);
                        }else{
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.TERMS, "Tap", null);
                        }

                    }
                });
        mCookie = SettingsUtils.addSettingsRow(list, 0, R.string.settings_cookie_policy_title,
                0, SettingsUtils.SwitchType.NONE, false, new SettingsUtils.SettingsClickListener() {
                    @Override
                    public void onClick(SettingsUtils.SettingsRow v, boolean value) {
                        String url = LocalizedHostProvider.getCookieUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        Analytics.logGAScreen(getActivity(), "Cookie Policy", null);
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.COOKIE_POLICY, "Tap", null);
                    }
                });
        return view;
    }
}
