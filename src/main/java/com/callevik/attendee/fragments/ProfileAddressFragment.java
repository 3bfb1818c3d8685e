/*
 * Lets the user edit a profile's billing and shipping addresses, with a checkbox that makes
 * shipping follow billing. onCreateCommonView binds the views and wires their listeners. Address
 * edits write straight into the held Profile. Country and region taps open picker screens, and
 * their results come back through onActivityResult, keyed by request code. Each of these paths
 * ends in populateFromProfile, which pushes the Profile into both editors and works out the
 * checkbox state from whether the two addresses are equal. The Profile comes from getApiObject and
 * may be null; in that case a sync is started and the view-filling steps return early.
 */
package com.callevik.attendee.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.shared.components.AddressEditView;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.objects.Region;
import com.callevik.shared.objects.UserAddress;
import com.callevik.shared.utilities.ButterUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;

import java.util.List;

public class ProfileAddressFragment extends CommonFragment<Profile> {

    @BindView(R.id.checkbox_use_billing_address_for_shipping)
    CheckBox mCheckBox;

    @Nullable @BindView(R.id.settings_billing_address)
    AddressEditView mBillingAddress;

    @Nullable @BindView(R.id.settings_shipping_address)
    AddressEditView mShippingAddress;

    @Nullable @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The shipping header and the shipping editor are shown or hidden together through this list,
     * hidden exactly while the checkbox is checked.
     */
    @BindViews({R.id.settings_shipping_address_header, R.id.settings_shipping_address})
    List<View> mShippingSection;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Views are bound right after inflation because every listener set below dereferences the
        // bound fields.
        View fragmentView = inflater.inflate(R.layout.profile_address_fragment, container, false);
        bindViews(fragmentView);
        setSupportActionBar(mToolbar, false);
        setActionBarTitle(R.string.settings_addresses_title);

        // Toolbar navigation returns the profile, edits included, as this screen's result, the
        // same as onBackPressed.
        mToolbar.setNavigationOnClickListener(v -> {
            goBackWithResult(getProfile());
        });

        // The country picker gets the current billing country under "current"; its choice comes
        // back in onActivityResult as COUNTRY_BILLING.
        mBillingAddress.setOnCountryTappedListener(() -> {
            ScreenBuilder.untyped(CountryFragment.class, new Referrer())
                    .putExtra("current", getProfile().getBillingAddress().getCountry())
                    .openForResult(getContext(), CallevikConstants.RequestCode.COUNTRY_BILLING);
        });

        // The region picker gets the billing country under "country" as well as the current state
        // under "current".
        mBillingAddress.setOnStateTappedListener(() -> {
            ScreenBuilder.untyped(RegionFragment.class, new Referrer())
                    .putExtra("country", getProfile().getBillingAddress().getCountry())
                    .putExtra("current", getProfile().getBillingAddress().getState())
                    .openForResult(getContext(), CallevikConstants.RequestCode.REGION_BILLING);
        });

        // Each edit replaces the billing address with a new object built from the editor. While
        // the box is checked, shipping is pointed at that same object, so the two stay equal.
        mBillingAddress.setOnAddressChangedListener(v -> {
            ELog.i("change to " + v.getAddress().toString());
            getProfile().setBillingAddress(UserAddress.fromVenueAddress(mBillingAddress.getAddress()));
            if (mCheckBox.isChecked()) {
                getProfile().setShippingAddress(getProfile().getBillingAddress());
            }
        });

        mShippingAddress.setOnCountryTappedListener(() -> {
            ScreenBuilder.untyped(CountryFragment.class, new Referrer())
                    .putExtra("current", getProfile().getShippingAddress().getCountry())
                    .openForResult(getContext(), CallevikConstants.RequestCode.COUNTRY_SHIPPING);
        });

        mShippingAddress.setOnStateTappedListener(() -> {
            ScreenBuilder.untyped(RegionFragment.class, new Referrer())
                    .putExtra("country", getProfile().getShippingAddress().getCountry())
                    .putExtra("current", getProfile().getShippingAddress().getState())
                    .openForResult(getContext(), CallevikConstants.RequestCode.REGION_SHIPPING);
        });

        // Shipping edits only replace the shipping address; billing is never updated from this
        // listener.
        mShippingAddress.setOnAddressChangedListener(v -> {
            ELog.i("shipping change to " + v.getAddress().toString());
            getProfile().setShippingAddress(UserAddress.fromVenueAddress(mShippingAddress.getAddress()));
        });

        // With no profile yet, a sync is started. populateFromProfile below then returns early,
        // and it runs again on every onResume.
        if (getProfile() == null) {
            ProfileNetworkTask.syncProfile(getActivity());
        }

        populateFromProfile();

        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If either editor is unbound or no profile is held, the result is passed to the base
        // class untouched.
        if (mShippingAddress == null || mBillingAddress == null || getProfile() == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The raw request code is mapped to the enum; codes other than the four picker codes go to
        // the base class.
        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case COUNTRY_BILLING: {
                // The picker returns its choice under "common_result". A cancelled or null result
                // leaves the profile unchanged, but the views are still refreshed below.
                Country selectedCountry = data.getParcelableExtra("common_result");
                if (selectedCountry != null && resultCode == Activity.RESULT_OK) {
                    // Only the country's code is stored. When the box is checked, shipping is then
                    // reassigned to the billing object, so it carries the new country too.
                    getProfile().getBillingAddress().setCountry(selectedCountry.getCode());
                    if (mCheckBox.isChecked()) {
                        getProfile().setShippingAddress(getProfile().getBillingAddress());
                    }
                }
                populateFromProfile();
                break;
            }

            case REGION_BILLING: {
                Region selectedRegion = data.getParcelableExtra("common_result");
                if (selectedRegion != null && resultCode == Activity.RESULT_OK) {
                    getProfile().getBillingAddress().setState(selectedRegion.getCode());
                    if (mCheckBox.isChecked()) {
                        getProfile().setShippingAddress(getProfile().getBillingAddress());
                    }
                }
                populateFromProfile();
                break;
            }

            case COUNTRY_SHIPPING: {
                Country selectedCountry = data.getParcelableExtra("common_result");
                if (selectedCountry != null && resultCode == Activity.RESULT_OK) {
                    // Shipping picks only change the shipping address object and leave the
                    // checkbox state to populateFromProfile.
                    getProfile().getShippingAddress().setCountry(selectedCountry.getCode());
                }
                populateFromProfile();
                break;
            }

            case REGION_SHIPPING: {
                Region selectedRegion = data.getParcelableExtra("common_result");
                if (selectedRegion != null && resultCode == Activity.RESULT_OK) {
                    getProfile().getShippingAddress().setState(selectedRegion.getCode());
                }
                populateFromProfile();
                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackWithResult(getProfile());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are refilled each time the fragment comes back to the foreground, so profile
        // changes made while it was away show up.
        populateFromProfile();
    }

    /**
     * Bound to both the checkbox and its text label, so a tap on either one lands here.
     */
    @OnClick({ R.id.use_billing_address_for_shipping, R.id.checkbox_use_billing_address_for_shipping } )
    void toggleShippingAddress(View v) {
        // A tap on the checkbox itself has already flipped its state before this listener runs.
        if (!v.equals(mCheckBox)) {
            // Only toggle the checkbox if the user tapped on the Use billing address text
            mCheckBox.toggle();
        }

        // When sharing is switched off, the newly shown shipping editor is filled with the billing
        // address instead of its old contents.
        if (!mCheckBox.isChecked() && mShippingAddress != null && mBillingAddress != null) {
            mShippingAddress.setAddress(mBillingAddress.getAddress());
        }

        if (mShippingAddress != null) {
            // Layout-change animation is set up on the editor's parent before the visibility flip,
            // so the show and hide are animated.
            ViewUtils.animateLayoutChanges((ViewGroup) mShippingAddress.getParent(), 200);
            ButterKnife.apply(mShippingSection, ButterUtils.VISIBILITY, !mCheckBox.isChecked());
        }
    }

    private void populateFromProfile() {
        if (mBillingAddress == null || mShippingAddress == null || getProfile() == null) {
            return;
        }

        UserAddress shippingAddress = getProfile().getShippingAddress();
        UserAddress billingAddress = getProfile().getBillingAddress();

        // toVenueAddress turns the profile's address type into the editor's type; fromVenueAddress
        // in the change listeners converts it back.
        mBillingAddress.setAddress(UserAddress.toVenueAddress(billingAddress));
        mShippingAddress.setAddress(UserAddress.toVenueAddress(shippingAddress));

        // The checkbox is derived from the data, not remembered. It is checked only when a
        // shipping address exists and equals billing, so a null shipping address leaves it
        // unchecked with the shipping section visible.
        if (shippingAddress != null && shippingAddress.equals(getProfile().getBillingAddress())) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }

        ButterKnife.apply(mShippingSection, ButterUtils.VISIBILITY, !mCheckBox.isChecked());
    }

    @Nullable
    private Profile getProfile() {
        return getApiObject();
    }
}
