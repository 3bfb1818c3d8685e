/*
 * Hosts a web checkout flow inside a WebView and reacts to where it navigates. onCreateCommonView
 * sets up the web view with JavaScript, a user agent carrying the app's version name, and the two
 * clients below, then loads the argument URL with the saved auth token. Just before that first
 * load it creates the links helper, which the clients read on every page event. On each page
 * start, the web view client records the previous URL and updates mIsOrderStarted, which
 * onUpPressed reads to decide whether to ask before leaving. Navigations the helper marks for
 * overriding go to handleUrl, which either opens another app or finishes the order by opening the
 * confirmation screen.
 */
package com.callevik.attendee.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.CallevikDialogBuilder;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;

import java.util.HashMap;
import java.util.Map;

public class MofloFragment extends CommonFragment {
    public static final String TAG = MofloFragment.class.getSimpleName();

    /**
     * Argument key under which the caller passes the starting URL.
     */
    public static final String EVENT_URL_BUNDLE_NAME = "url";
    /**
     * Kept after the first load so the alert handler can reload the flow from the start.
     */
    String mMofloUrl;

    /**
     * Both views are nullable: loadUrl and onPageFinished check them before use.
     */
    @Nullable
    @InjectView(R.id.webview_moflo_container_activity) WebView mWebView;

    @Nullable @InjectView(R.id.loading_overlay) View mLoadingOverlay;
    MofloLinksHelper mMofloLinksHelper;
    /**
     * Set true when a register page starts on the starting host, and false again on an event page
     * there.
     */
    boolean mIsOrderStarted;

    public MofloFragment() {
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.moflo_fragment, container, false);
        // Must run before the null checks below, since it is what fills mWebView and
        // mLoadingOverlay.
        ButterKnife.inject(this, rootView);
        Toolbar toolbar = ((Toolbar) rootView.findViewById(R.id.toolbar));
        this.setToolbar(toolbar, false);
        setActionBarTitle(R.string.moflo_container_activity_title);
        // Reset whenever the view is recreated, so a new view never inherits the leave warning.
        mIsOrderStarted = false;

        if (this.mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            // The app's versionName is appended to this suffix below.
            String userAgentString = mWebView.getSettings().getUserAgentString() +
                    " Android Callevik/Attendee/";
            try {
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(
                        getActivity().getPackageName(), 0);
                String versionName = packageInfo.versionName;
                userAgentString = userAgentString + versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            mWebView.getSettings().setUserAgentString(userAgentString);
            mWebView.setWebViewClient(new AttendeeAppWebViewClient());
            mWebView.setWebChromeClient(new AttendeeAppWebChromeClient());
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mMofloUrl = bundle.getString(EVENT_URL_BUNDLE_NAME);
            // With a null or empty URL, no helper is created and nothing is loaded.
            if (mMofloUrl != null && mMofloUrl.length() > 0) {
                mMofloLinksHelper = new MofloLinksHelper(mMofloUrl);
                loadUrl(mMofloUrl, AuthUtils.getSavedAuthToken(getActivity()));
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        onUpPressed();
    }

    @Override
    protected void onUpPressed() {
        // The positive button has no listener, so it only dismisses the dialog and stays on the
        // page. The negative button leaves through goUp.
        if (mIsOrderStarted) {
            new CallevikDialogBuilder(getActivity())
                    .setMessage(R.string.moflo_container_leave_warning)
                    .setPositiveButton(R.string.moflo_container_leave_warning_continue, null)
                    .setNegativeButton(R.string.moflo_container_leave_warning_leave, (dialog, which) -> goUp()).create().show();
        } else {
            goUp();
        }
    }

    void loadUrl(String url, String token) {
        // Nothing is loaded if either injected view is missing.
        if (mLoadingOverlay == null | mWebView == null) {
            return;
        }
        // Shown here and hidden again by the web view client's onPageFinished.
        mLoadingOverlay.setVisibility(View.VISIBLE);
        // Clears the web view's back/forward list from any earlier loads.
        mWebView.clearHistory();

        ELog.i(TAG, "loadUrl: " + url);

        // The token header goes only on this top-level request. A null or empty token loads the
        // URL with no extra header.
        if (token != null && token.length() > 0) {
            Map<String, String> tokenHeader = new HashMap<>();
            tokenHeader.put("X-Eb-Auth-Token", token);
            mWebView.loadUrl(url, tokenHeader);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The event check runs first, so a starting-host path containing both "/e/" and "/register/"
     * clears the flag. Pages on other hosts leave the flag and the title unchanged.
     */
    void handleOnPageStartedEvent(String previousUrl, String url) {
        Uri url1 = Uri.parse(url);
        if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(url1)) {
            if (mMofloLinksHelper.isCallevikEventLink(url1)) {
                mIsOrderStarted = false;
            } else if (mMofloLinksHelper.isCallevikRegisterLink(url1)) {
                mIsOrderStarted = true;
                setActionBarTitle(R.string.moflo_container_activity_title_register);
            }
        } else if (mMofloLinksHelper.isPaypalLink(url1)) {
            if (previousUrl != null) {
                Uri url0 = Uri.parse(previousUrl);
                if (mMofloLinksHelper.isPaypalLink(url0)) {
                }
            }
        }
    }

    /**
     * Receives only URLs that the helper's shouldOverrideUrlLoading accepted. Mailto links go to
     * ACTION_SENDTO, and a confirmation link on the starting host ends the order. Everything else,
     * in practice a non-PayPal http(s) host, goes to ACTION_VIEW. If no app can take the intent,
     * the failure is logged and ignored.
     */
    void handleUrl(String url, String previousUrl) {
        Uri url1 = Uri.parse(url);
        if (mMofloLinksHelper.isMailtoScheme(url1)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, url1);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ELog.i(TAG, "No activity to handle url: " + url);
            }
        } else if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(url1) &&
                mMofloLinksHelper.isCallevikOrderConfirmationLink(url1)) {
            if (previousUrl != null) {
                Uri url0 = Uri.parse(previousUrl);
                if (mMofloLinksHelper.isPaypalLink(url0)) {
                }
            }
            orderIsComplete(url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, url1);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ELog.i(TAG, "No activity to handle url: " + url);
            }
        }
    }

    private void orderIsComplete(String url) {
        // Starts a ticket fetch before navigating away from this screen.
        TicketsNetworkTask.fetchTickets(getActivity(), false);

        // The order id is the third path segment. For example, "/checkout/orderconfirmation/987"
        // gives the segments [checkout, orderconfirmation, 987], so the id is "987".
        String orderID = Uri.parse(url).getPathSegments().get(2);
        //navigate to order confirmation!
        new ScreenBuilder(Screen.ORDER_CONFIRMATION, getReferrer())
                .setObjectId(orderID)
                .putExtra("moflo", true)
                .putExtra("paypal_delay", url.contains(PAYPAL_DELAY_YES))
                .replace(getActivity());
    }

    private static final String PAYPAL_DELAY_YES = "paypal_delay=yes";

    public static class MofloLinksHelper {
        private static final String HOST_PART_PAYPAL = "paypal.com";
        private static final String PATH_SEGMENT_E = "/e/";
        private static final String PATH_SEGMENT_EVENT = "/event/";
        private static final String PATH_SEGMENT_REGISTER = "/register/";
        private static final String PATH_SEGMENT_ORDER_CONFIRMATION = "/orderconfirmation/";
        private static final String SCHEME_HTTP = "http";
        private static final String SCHEME_HTTPS = "https";
        private static final String SCHEME_MAILTO = "mailto";
        private String mHost;

        public MofloLinksHelper(String startingUrl) {
            Uri startingUri = Uri.parse(startingUrl);
            mHost = startingUri.getHost();
        }

        public boolean shouldOverrideUrlLoading(String url) {
            Uri uri = Uri.parse(url);

            if ("mailto".equals(uri.getScheme())) {
                return true;
            }

            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                if (isSameCallevikHostAsStartingUrl(uri)) {
                    String path = uri.getPath();
                    return path.contains(PATH_SEGMENT_ORDER_CONFIRMATION);
                }
                // PayPal pages stay in the web view, other hosts are handed off
                return !isPaypalLink(uri);
            }

            return false;
        }

        public boolean isSameCallevikHostAsStartingUrl(@NonNull Uri url) {
            // URIs without a host, such as mailto links, never match.
            return url.getHost() == null ? false : url.getHost().equals(mHost);
        }

        /**
         * A substring test on the path, so "/e/" or "/event/" anywhere in the path qualifies.
         */
        public boolean isCallevikEventLink(Uri url1) {
            return isSameCallevikHostAsStartingUrl(url1) &&
                    (url1.getPath().contains(PATH_SEGMENT_E) ||
                            url1.getPath().contains(PATH_SEGMENT_EVENT));
        }

        public boolean isCallevikRegisterLink(Uri url1) {
            return !isSameCallevikHostAsStartingUrl(url1) ? false :
                    url1.getPath().contains(PATH_SEGMENT_REGISTER);
        }

        public boolean isCallevikOrderConfirmationLink(Uri url1) {
            return !isSameCallevikHostAsStartingUrl(url1) ? false :
                    url1.getPath().contains(PATH_SEGMENT_ORDER_CONFIRMATION);
        }

        public boolean isPaypalLink(@NonNull Uri url1) {
            return url1.getHost() == null ? false : url1.getHost().contains(HOST_PART_PAYPAL);
        }

        public boolean isMailtoScheme(Uri url1) {
            return SCHEME_MAILTO.equals(url1.getScheme());
        }
    }

    class AttendeeAppWebViewClient extends WebViewClient {
        /**
         * Starts as "" rather than null, so the first page start passes an empty previous URL.
         */
        private String mPreviousUrl = "";

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mLoadingOverlay != null) {
                mLoadingOverlay.setVisibility(View.GONE);
                ELog.i(TAG, "AttendeeAppWebViewClient.onPageFinished: " + url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ELog.i(TAG, "AttendeeAppWebViewClient.handleOnPageStartedEvent: " + url);
            // When the view is gone, the previous URL is not advanced either.
            if (MofloFragment.this.getView() != null) { // fragment view may already be gone
                handleOnPageStartedEvent(mPreviousUrl, url);
                mPreviousUrl = url;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ELog.i(TAG, "AttendeeAppWebViewClient.shouldOverrideUrlLoading: previousUrl: " + mPreviousUrl);
            ELog.i(TAG, "AttendeeAppWebViewClient.shouldOverrideUrlLoading: url: " + url);
            // Returning true keeps the web view from loading the URL itself; handleUrl acts on it
            // instead, given the previous URL.
            if (mMofloLinksHelper.shouldOverrideUrlLoading(url)) {
                handleUrl(url, mPreviousUrl);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    class AttendeeAppWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (MofloFragment.this.getView() != null) { // fragment view may already be gone
                new CallevikDialogBuilder(MofloFragment.this.getActivity())
                        .setMessage(message)
                        .setTitle(R.string.whoops)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                // Confirmed at once, so the page's script continues while the dialog is still
                // showing.
                result.confirm();
                Uri url2 = Uri.parse(view.getUrl());
                // An alert on a starting-host page that is not an event page, such as a register
                // page, restarts the flow from mMofloUrl with the currently saved token.
                if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(url2) &&
                        !mMofloLinksHelper.isCallevikEventLink(url2)) {
                    loadUrl(mMofloUrl, AuthUtils.getSavedAuthToken(getActivity()));
                }
            }
            // True tells the web view the alert is handled, so it shows no dialog of its own.
            return true;
        }
    }
}
