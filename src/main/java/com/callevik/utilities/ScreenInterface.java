/*
 * Describes a screen by URL, the Fragment class to show, and whether it is a full screen or an
 * overlay.
 */
package com.callevik.utilities;

import android.support.v4.app.Fragment;

import java.io.Serializable;

public interface ScreenInterface extends Serializable {

	enum ScreenType {SCREEN, OVERLAY}

	String getUrl();

	Class<? extends Fragment> getFragmentClass();

	ScreenType getScreenType();
}
