/*
 * Edits the billing and shipping addresses of the profile held as this fragment's API object,
 * using two address editors and a "use billing for shipping" checkbox. Text edits are written
 * straight into the profile. Country and region taps open picker screens for a result, and
 * onActivityResult merges the chosen code and then refreshes the views. populateFromProfile copies
 * the profile into the editors and decides the checkbox state from address equality. The shipping
 * section is hidden while the box is checked. The back button and toolbar navigation both return
 * the profile through goBackWithResult.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AddressEditView;
import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.Region;
import com.callevik.attendee.database.UserAddress;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.utils.ButterUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.SharedScreen;

import java.util.List;

public class ProfileAddressFragment extends CommonFragment<Profile> {
	private static final String TAG = ProfileAddressFragment.class.getSimpleName();

	@Nullable
	@InjectView( R.id.settings_billing_address )
	AddressEditView mBillingAddress;

	@Nullable
	@InjectView( R.id.settings_shipping_address )
	AddressEditView mShippingAddress;


	@InjectView( R.id.checkbox_use_billing_address_for_shipping )
	CheckBox mCheckBox;

	@Nullable
	@InjectView( R.id.toolbar )
	Toolbar mToolbar;

	/**
	 * Header and shipping editor, shown or hidden as a pair; they are visible only while the
	 * checkbox is unchecked.
	 */
	@InjectViews( {R.id.settings_shipping_address_header, R.id.settings_shipping_address} )
	List<View> mShippingSection;


	@Override
	public View onCreateCommonView( LayoutInflater inflater, @Nullable ViewGroup container ) {
		View view = inflater.inflate( R.layout.profile_address_fragment, container, false );
		// Injection must happen before any field below is used; every listener set up next depends
		// on these bound views.
		ButterKnife.inject( this, view );
		setSupportActionBar( mToolbar, false );
		setActionBarTitle( R.string.settings_addresses_title );
		mToolbar.setNavigationOnClickListener( v -> goBackWithResult( getProfile() ) );

		// The picker gets the current billing country as "current", and its answer comes back
		// through onActivityResult under COUNTRY_BILLING.
		mBillingAddress.setOnCountryTappedListener( () -> new ScreenBuilder( SharedScreen.COUNTRY_PICKER, new Referrer() )
				.putExtra( "current", getProfile().getBillingAddress().getCountry() )
				.openForResult( getContext(), CallevikConstants.RequestCode.COUNTRY_BILLING ) );

		// Sends both the billing country and the current state, so the chosen region arrives under
		// REGION_BILLING.
		mBillingAddress.setOnStateTappedListener( () -> new ScreenBuilder( SharedScreen.REGION_PICKER, new Referrer() )
				.putExtra( "country", getProfile().getBillingAddress().getCountry() )
				.putExtra( "current", getProfile().getBillingAddress().getState() )
				.openForResult( getContext(), CallevikConstants.RequestCode.REGION_BILLING ) );

		// On each edit, rebuilds the billing address from the editor; while the box is checked,
		// shipping is set to the billing address so the two stay equal.
		mBillingAddress.setOnAddressChangedListener( v -> {
			ELog.i( TAG, "change to " + v.getAddress().toString() );
			getProfile().setBillingAddress( UserAddress.fromVenueAddress( mBillingAddress.getAddress() ) );
			if ( mCheckBox.isChecked() ) {
				getProfile().setShippingAddress( getProfile().getBillingAddress() );
			}
		} );

		mShippingAddress.setOnCountryTappedListener( () -> new ScreenBuilder( SharedScreen.COUNTRY_PICKER, new Referrer() )
				.putExtra( "current", getProfile().getShippingAddress().getCountry() )
				.openForResult( getContext(), CallevikConstants.RequestCode.COUNTRY_SHIPPING ) );

		mShippingAddress.setOnStateTappedListener( () -> new ScreenBuilder( SharedScreen.REGION_PICKER, new Referrer() )
				.putExtra( "country", getProfile().getShippingAddress().getCountry() )
				.putExtra( "current", getProfile().getShippingAddress().getState() )
				.openForResult( getContext(), CallevikConstants.RequestCode.REGION_SHIPPING ) );

		mShippingAddress.setOnAddressChangedListener( v -> {
			ELog.i( TAG, "shipping change to " + v.getAddress().toString() );
			getProfile().setShippingAddress( UserAddress.fromVenueAddress( mShippingAddress.getAddress() ) );
		} );


		// With no profile yet, a sync is started, and populateFromProfile below does nothing until
		// a profile exists; onResume calls it again.
		if ( getProfile() == null ) {
			ProfileNetworkTask.syncProfile( getActivity() );
		}
		populateFromProfile();

		return view;
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// Results are merged only when both editors are bound and a profile exists; in any other
		// case they go to the superclass.
		if ( mShippingAddress != null && mBillingAddress != null && getProfile() != null ) {
			switch ( CallevikConstants.RequestCode.fromInt( requestCode ) ) {
				case COUNTRY_BILLING:
					// A cancelled result or missing data leaves the profile unchanged, but the
					// views are still refreshed.
					Country selectedCountry = data == null ? null : data.getParcelableExtra( "common_result" );
					if ( selectedCountry != null && resultCode == Activity.RESULT_OK ) {
						getProfile().getBillingAddress().setCountry( selectedCountry.getCode() );
						if ( mCheckBox.isChecked() ) {
							getProfile().setShippingAddress( getProfile().getBillingAddress() );
						}
					}
					// Refreshing recomputes the checkbox: after a billing change with the box
					// checked, shipping was set to match, so it stays checked.
					populateFromProfile();
					break;
				case REGION_BILLING:
					Region selectedRegion = data == null ? null : data.getParcelableExtra( "common_result" );
					if ( selectedRegion != null && resultCode == Activity.RESULT_OK ) {
						getProfile().getBillingAddress().setState( selectedRegion.getCode() );
						if ( mCheckBox.isChecked() ) {
							getProfile().setShippingAddress( getProfile().getBillingAddress() );
						}
					}
					populateFromProfile();
					break;

				// Shipping picks change only the shipping address and never mirror back into
				// billing.
				case COUNTRY_SHIPPING:
					Country selectedCountry2 = data == null ? null : data.getParcelableExtra( "common_result" );
					if ( selectedCountry2 != null && resultCode == Activity.RESULT_OK ) {
						getProfile().getShippingAddress().setCountry( selectedCountry2.getCode() );
					}
					populateFromProfile();
					break;
				case REGION_SHIPPING:
					Region selectedRegion2 = data == null ? null : data.getParcelableExtra( "common_result" );
					if ( selectedRegion2 != null && resultCode == Activity.RESULT_OK ) {
						getProfile().getShippingAddress().setState( selectedRegion2.getCode() );
					}
					populateFromProfile();
					break;
				default:
					super.onActivityResult( requestCode, resultCode, data );
					break;
			}
		} else {
			super.onActivityResult( requestCode, resultCode, data );
		}
	}

	@Override
	public void onBackPressed() {
		goBackWithResult( getProfile() );
	}

	@Override
	public void onResume() {
		super.onResume();
		populateFromProfile();
	}

	@OnClick( {R.id.use_billing_address_for_shipping, R.id.checkbox_use_billing_address_for_shipping} )
	void toggleShippingAddress( View view ) {
		// A click on the checkbox itself has already toggled it by the time onClick runs, so only
		// a click on the label needs a manual toggle.
		if ( !view.equals( mCheckBox ) ) {
			mCheckBox.toggle();
		}
		// When the box becomes unchecked and the shipping section reappears, the shipping editor
		// starts out filled with the billing editor's current address.
		if ( !mCheckBox.isChecked() && mShippingAddress != null && mBillingAddress != null ) {
			mShippingAddress.setAddress( mBillingAddress.getAddress() );
		}

		if ( mShippingAddress != null ) {
			ViewUtils.animateLayoutChanges( (ViewGroup) mShippingAddress.getParent(), 200 );
			// The VISIBILITY setter gets !isChecked and is applied to both header and editor; for
			// example, unchecking passes true.
			ButterKnife.apply( mShippingSection, ButterUtils.VISIBILITY, !mCheckBox.isChecked() );
		}
	}

	/**
	 * Does nothing until both editors are bound and a profile exists, so it can safely be called
	 * again from onResume and after picker results.
	 */
	private void populateFromProfile() {
		if ( mBillingAddress != null && mShippingAddress != null && getProfile() != null ) {
			UserAddress shippingAddress = getProfile().getShippingAddress();
			UserAddress billingAddress = getProfile().getBillingAddress();

			mBillingAddress.setAddress( UserAddress.toVenueAddress( billingAddress ) );

			mShippingAddress.setAddress( UserAddress.toVenueAddress( shippingAddress ) );

			// The checkbox is checked only when the shipping address is non-null and equal to
			// billing; if both are null, for example, it ends up unchecked and the shipping
			// section shows.
			if ( shippingAddress != null && shippingAddress.equals( getProfile().getBillingAddress() ) ) {
				mCheckBox.setChecked( true );
			} else {
				mCheckBox.setChecked( false );
			}

			ButterKnife.apply( mShippingSection, ButterUtils.VISIBILITY, !mCheckBox.isChecked() );
		}
	}

	@Nullable
	private Profile getProfile() {
		// May return null before the profile has been loaded, which is why populateFromProfile and
		// onActivityResult check it first.
		return getApiObject();
	}
}
