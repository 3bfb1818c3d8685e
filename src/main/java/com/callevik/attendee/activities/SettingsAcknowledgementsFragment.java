/*
 * Builds an acknowledgements screen by reading the raw acknowledgements resource as UTF-8, line by
 * line, into one string and loading it into a WebView as HTML. Each line gets a trailing newline.
 * If reading fails partway, the text read so far is still shown. A screen view is logged each time
 * the fragment starts.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.callevik.ngapi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SettingsAcknowledgementsFragment extends CommonFragment {

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.settings_acknowledgements, container, false);

        setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.settings_acknowledgements_title);

        StringBuilder inputStringBuilder = new StringBuilder();
        // On an IOException the stack trace is printed and the WebView still loads whatever lines
        // were appended before the failure.
        try {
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

        // A null base URL means relative links in the HTML have no base to resolve against, and
        // the empty string is used as the history URL.
        acknowledgementsWebView.loadDataWithBaseURL(null, inputStringBuilder.toString(), "text/html", "utf-8", "");
        acknowledgementsWebView.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onStart(){
        super.onStart();
        // Logs the screen view in onStart, so it is logged again each time the fragment becomes
        // visible.
        logGAScreen("Acknowledgements");
    }
}
