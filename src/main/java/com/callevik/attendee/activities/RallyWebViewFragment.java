/*
 * Shows one web page, given by URL in the arguments, inside a WebView with a toolbar, switching
 * between loading, error and content overlays. The view is created with the page loading and the
 * loading overlay shown; the Client then either shows the error overlay or, once the page
 * finishes, takes the page title, hides page parts by script and reveals the content. Links the
 * page navigates to are sent out of the WebView, to the deep-link activity for callevik hosts or
 * to another app. The title survives recreation through the saved instance state.
 */
package com.callevik.attendee.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.Analytics;
import com.callevik.utilities.ELog;

import java.util.List;

public class RallyWebViewFragment extends CommonFragment {

    public static final String TITLE_BUNDLE_KEY = "title";
    public static final String URL_BUNDLE_KEY = "url";
    private static final String TAG = RallyWebViewFragment.class.getSimpleName();
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.loading_overlay)
    View mLoadingOverlay;
    @InjectView(R.id.error_overlay)
    View mErrorOverlay;
    String mUrl;
    String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a saved title; on first creation mTitle stays null until
        // onPageFinished sets it.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(TITLE_BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.rally_webview_fragment, container, false);
        ButterKnife.inject(this, view);

        // The URL must be supplied under URL_BUNDLE_KEY; it is kept in mUrl so retryClicked and
        // onStart can reuse it.
        mUrl = getArguments().getString(URL_BUNDLE_KEY);
        setSupportActionBar(mToolbar, false);
        setActionBarTitle(mTitle);
        mWebView.setWebViewClient(new Client());

        // JavaScript must be on for the javascript: URLs that manipulateDom loads to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        // The web view stays hidden behind the loading overlay until the Client reports a finished
        // page or an error.
        state(State.LOADING);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mWebView != null) {
            mWebView.saveState(outState);
        }
        outState.putString(TITLE_BUNDLE_KEY, mTitle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // For a URL ending in "/my-first-post" the screen is logged as "RallyPost-my first post".
        logGAScreen("RallyPost-" + extractTitle(mUrl));
    }

    @OnClick(R.id.overlay_error_button_action)
    public void retryClicked() {
        state(State.LOADING);
        mWebView.loadUrl(mUrl);
    }

    /**
     * Callevik hosts are handed to the deep-link activity, and every other URL is opened with
     * ACTION_VIEW and logged as an external link.
     */
    private void handleUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        if (isCallevikUrl(uri)) {
            AttendeeDeepLinkActivity.openUri(getActivity(), uri);
            return;
        }
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.RALLY, Analytics.GAAction.EXTERNAL_LINK, null, null);
        // Any other URL, including one with no host, is logged without a label and opened by
        // whichever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private boolean isCallevikUrl(Uri uri) {
        // Matches any host containing "callevik" as a substring.
        return uri.getHost() == null ? false : uri.getHost().contains("callevik");
    }

    // hides page chrome (bars, footer, comments) so only the post content is shown
    private void manipulateDom(WebView view) {
        view.loadUrl("javascript:(function() { document.getElementsByClassName('top-bar sticky-panel is_stuck')[0].style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementsByClassName('top-bar spacer')[0].style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementById('footer').style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementsByClassName('load-more my-button')[0].style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementsByClassName('authorinfo-wrap sticky-panel')[0].style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementsByClassName('afterbar')[0].style.display='none'; })()");
        view.loadUrl("javascript:(function() { document.getElementsByClassName('commentwrapper')[0].style.display='none'; })()");
    }

    /**
     * Takes the last path segment and turns hyphens into spaces; any failure, such as a URL with
     * no path segments, is logged and gives null, which onStart concatenates as "null".
     */
    private String extractTitle(String url) {
        String title = null;
        try {
            Uri uri = Uri.parse(url);
            List<String> segments = uri.getPathSegments();
            String slug = segments.get(segments.size() - 1);
            slug = slug.replace('-', ' ');
            title = slug;
        } catch (Exception e) {
            ELog.e(TAG, "failed extracting page title", e);
        }
        return title;
    }

    /**
     * Shows exactly one of the loading overlay, error overlay and web view, and does nothing while
     * any of them is null, which covers the delayed call from onPageFinished arriving after the
     * views are cleared.
     */
    private void state(@NonNull State targetState) {
        // views are not bound (yet or anymore)
        if (mLoadingOverlay == null || mErrorOverlay == null || mWebView == null) {
            return;
        }
        switch (targetState) {
            case LOADING:
                mLoadingOverlay.setVisibility(View.VISIBLE);
                mErrorOverlay.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                break;
            case ERROR:
                mLoadingOverlay.setVisibility(View.GONE);
                mErrorOverlay.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                break;
            case SHOWING_CONTENT:
                mLoadingOverlay.setVisibility(View.GONE);
                mErrorOverlay.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private enum State {
        LOADING, ERROR, SHOWING_CONTENT
    }

    class Client extends WebViewClient {

        /**
         * Set by onReceivedError so the onPageFinished that follows a failed load keeps the error
         * overlay instead of showing content; that finish clears it again.
         */
        boolean errorReceived;

        /**
         * Returning true stops the WebView from loading the navigated URL itself, so only URLs
         * loaded through loadUrl appear in it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            handleUrlLoading(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished: " + url);
            if (errorReceived) {
                errorReceived = false;
            } else {
                // get and setup page title
                mTitle = view.getTitle();
                setActionBarTitle(view.getTitle());
                manipulateDom(view);
                // Showing content waits 150 ms after the DOM scripts are queued, keeping the page
                // hidden while they run.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        state(State.SHOWING_CONTENT);
                    }
                }, 150L);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            state(State.ERROR);
            errorReceived = true;
        }
    }
}
