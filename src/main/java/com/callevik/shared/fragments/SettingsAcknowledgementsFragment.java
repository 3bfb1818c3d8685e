/*
 * Shows the acknowledgements text, read from a raw resource as HTML, in a WebView under the
 * fragment's toolbar, and logs an analytics screen view each time the fragment starts.
 */
package com.callevik.shared.fragments;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.callevik.shared.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A CommonFragment that simply shows a list of the Acknowledgements
 */
public class SettingsAcknowledgementsFragment extends CommonFragment {

  @Override
  public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {

    View view = inflater.inflate(R.layout.settings_acknowledgements, container, false);
    setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);
    setActionBarTitle(R.string.settings_acknowledgements_title);

    StringBuilder inputStringBuilder = new StringBuilder();
    try {
      // Read line by line, each line followed by '\n', so the text always ends with a newline.
      InputStream inputStream = getActivity().getResources().openRawResource(R.raw.acknowledgements);
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      String line = bufferedReader.readLine();
      while (line != null) {
        inputStringBuilder.append(line);
        inputStringBuilder.append('\n');
        line = bufferedReader.readLine();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    WebView acknowledgementsWebView = (WebView) view.findViewById(R.id.webview_settings_acknowledgements);
    // Loaded as UTF-8 HTML with a null base URL and an empty history URL.
    acknowledgementsWebView.loadDataWithBaseURL(null, inputStringBuilder.toString(), "text/html", "utf-8", "");
    acknowledgementsWebView.setVisibility(View.VISIBLE);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs each time the fragment becomes visible, so each return logs another screen
    // view.
    logGAScreen("Acknowledgements");
  }
}
