/*
 * Confirms that an email was sent, with the text chosen by the TYPE argument. The values reset and
 * activate, matched case-insensitively, swap in their own message and hide the note; any other
 * value keeps the layout's text. The Done menu item and a signed-in profile both leave the screen
 * through goBack.
 */
package com.callevik.attendee.fragments;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.utilities.ActivityUtils;

public class EmailSentConfirmationFragment extends CommonFragment {
	/**
	 * Read from the arguments in onCreateCommonView, which runs before onStart and onResume read
	 * it.
	 */
	@Nullable
	private String mType;
	@Nullable
	private String mAuthRequestSource;

	public static final String TYPE = "type";

	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View theView = inflater.inflate(R.layout.email_sent_confirmation_fragment, container, false);
		Toolbar toolbar = (Toolbar) theView.findViewById(R.id.toolbar);
		TextView contentText = (TextView) theView.findViewById(R.id.textview_email_sent_confirmation_text);
		View noteText = theView.findViewById(R.id.textview_email_sent_confirmation_note);
		setSupportActionBar(toolbar, true);
		// Clears the navigation icon so the toolbar has no back arrow; the Done item is the way
		// out.
		toolbar.setNavigationIcon(null);
		mType = getArguments().getString(TYPE);

		if(mType != null && mType.equalsIgnoreCase("reset")) {
			contentText.setText(R.string.email_sent_confirmation_content_reset_password);
			// INVISIBLE rather than GONE, so the note keeps its space and the layout does not
			// shift.
			noteText.setVisibility(View.INVISIBLE);
		} else if(mType != null && mType.equalsIgnoreCase("activate")) {
			contentText.setText(R.string.email_sent_confirmation_content_activate);
			noteText.setVisibility(View.INVISIBLE);
		}

		mAuthRequestSource = getArguments().getString("bundle_source");

		return theView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Only the activate type logs a screen view here.
		if(mType != null && mType.equalsIgnoreCase("activate"))
			this.logGAScreen("VerifySoftAcct");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.done_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);

		// Runs after inflation so the Done icon exists when its opacity is set.
		ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_item_done:
				this.goBack();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// A current profile means the user is signed in, so the screen closes. claim_gift is the
		// exception, and it needs an exact, case-sensitive match.
		if (ProfileNetworkTask.currentProfile(getActivity()) != null) {
			if(!"claim_gift".equals(mType))
				new Handler().post(this::goBack); // leave once resume has finished
		}
	}


}
