package com.callevik.attendee.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.MofloFragmentBinding;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikDialogBuilder;
import com.callevik.shared.utilities.HttpClientFactory;
import com.callevik.shared.utilities.PhoneInfo;
import com.callevik.shared.utilities.ScreenBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A {@link MofloFragment} hosts the mobile web checkout flow for an event in a WebView.
 * <p/>
 * The following logic is applied to each link the WebView is about to load:
 * <ul>
 * <li>If the link is under mailto, open the default email client.</li>
 * <li>If the link is under the starting host and contains "/orderconfirmation/" in the path,
 * refresh user ticket list and go to the {@link OrderConfirmationFragment}.</li>
 * <li>Other links under the starting host and PayPal links are loaded in the WebView.</li>
 * <li>Any other http or https link is viewed in an external app.</li>
 * </ul>
 */
public class MofloFragment extends CommonDataBindingFragment<MofloFragmentBinding, DestinationEvent> {
    private static final String PAYPAL_DELAY_YES = "paypal_delay=yes";
    MofloLinksHelper mMofloLinksHelper;
    boolean mIsOrderStarted;
    String mMofloUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step builds URLs from the event, so a missing one fails right away at
        // creation.
        if (getApiObject() == null) {
            throw new AssertionError("no event provided");
        }

        // The helper depends on the starting host; it is rebuilt from the saved URL because
        // handlers use it before any reload happens.
        if (savedInstanceState != null) {
            mMofloUrl = savedInstanceState.getString("moflo_url");
            if (mMofloUrl != null) {
                mMofloLinksHelper = new MofloLinksHelper(mMofloUrl);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("moflo_url", mMofloUrl);
        if (mBinding != null) {
            mBinding.webview.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // With saved state the WebView history is restored instead of reloading, which keeps the
        // user's place in checkout.
        if (savedInstanceState != null) {
            if (mBinding != null) {
                mBinding.webview.restoreState(savedInstanceState);
            }
        } else {
            reload();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @NonNull
    protected MofloFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        MofloFragmentBinding b = MofloFragmentBinding.inflate(inflater, container, false);

        setToolbar(b.toolbar);
        setActionBarTitle(R.string.moflo_container_activity_title);
        mIsOrderStarted = false;

        b.webview.getSettings().setJavaScriptEnabled(true);
        // The app name and version are appended to the stock user agent; if the version cannot be
        // read the string ends with the trailing slash.
        String userAgentString = b.webview.getSettings().getUserAgentString() + " Android Callevik/Attendee/";
        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            userAgentString += version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        b.webview.getSettings().setUserAgentString(userAgentString);
        b.webview.setWebViewClient(new AttendeeAppWebViewClient(b));
        b.webview.setWebChromeClient(new AttendeeAppWebChromeClient());
        b.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        return b;
    }

    protected void reload() {
        if (mBinding != null && getApiObject() != null) {
            // The event URL is assumed to parse; a malformed one makes parse return null and fails
            // here.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(getApiObject().getUrl()).newBuilder();
            urlBuilder.setQueryParameter("aff", "eand");

            urlBuilder.setQueryParameter("ga_client_id", PhoneInfo.getPhoneInfo(getActivity()).getDeviceId());

            // Only the URI parameters present in the arguments are copied, overriding any with the
            // same name already in the URL.
            for (String s : EventDetailsFragment.URI_PARAMS) {
                if (getArguments().containsKey(s)) {
                    urlBuilder.setQueryParameter(s, getArguments().getString(s));
                }
            }
            mMofloUrl = urlBuilder.toString();
            // The helper is rebuilt on every reload so host checks follow the URL that was last
            // loaded.
            mMofloLinksHelper = new MofloLinksHelper(mMofloUrl);

            loadUrl(mMofloUrl, AuthUtils.getSavedAuthToken(getActivity()));
        }
    }

    @Override
    public void onBackPressed() {
        onUpPressed();
    }

    @Override
    protected void onUpPressed() {
        if (mBinding != null && mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            goBack();
        }
    }

    /**
     * Loads a URL in this WebView.
     * If the user is logged-in and an authToken is provided, the URL will be set up to be authenticated.
     *
     * @param url       {@link String} to load.
     * @param authToken to include in the url request for authentication
     */
    void loadUrl(String url, String authToken) {
        if (mBinding != null) {
            // History is cleared so back navigation cannot return to pages from an earlier load.
            mBinding.webview.clearHistory();

            ELog.i("loadUrl: " + url);
            // The auth header goes only on this first request; an empty token is treated like no
            // token.
            if (authToken != null && authToken.length() > 0) {
                Map<String, String> extraHeader = new HashMap<>();
                extraHeader.put("X-Eb-Auth-Token", authToken);
                mBinding.webview.loadUrl(url, extraHeader);
            } else {
                mBinding.webview.loadUrl(url);
            }
        }
    }

    /**
     * Handles different events when this WebView starts loading a new URL.
     *
     * @param url {@link String} where WebView is navigating towards.
     */
    void handleOnPageStartedEvent(String url) {
        Uri uri = Uri.parse(url);

        // Only pages on the starting host change the order state; an event page resets it and a
        // register page marks the order as started.
        if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(uri)) {
            if (mMofloLinksHelper.isCallevikEventLink(uri)) {
                mIsOrderStarted = false;
            } else if (mMofloLinksHelper.isCallevikRegisterLink(uri)) {
                mIsOrderStarted = true;
                setActionBarTitle(R.string.moflo_container_activity_title_register);
            }
        }
    }

    /**
     * Handles different links within the WebView of this fragment to do different things:
     * <ul>
     * <li>Launch email intent</li>
     * <li>Launching the native order confirmation</li>
     * <li>Viewing any other link in an external app</li>
     * </ul>
     *
     * @param url to handle.
     */
    void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        if (mMofloLinksHelper.isMailtoScheme(uri)) {
            Intent i = new Intent(Intent.ACTION_SENDTO, uri); // Sends the user to the default email app.
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                ELog.i("No activity to handle url: " + url);
            }
        } else if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(uri) && mMofloLinksHelper.isCallevikOrderConfirmationLink(uri)) {
            orderIsComplete(url);
        } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                ELog.i("No activity to handle url: " + url);
            }
        }
    }

    /**
     * Refresh user ticket list and go to the {@link OrderConfirmationFragment}
     *
     * @param url to handle.
     */
    private void orderIsComplete(String url) {
        TicketsNetworkTask.fetchTickets(getActivity());
        ScreenBuilder.build(OrderConfirmationFragment.class)
                .setObject(getApiObject())
                .putExtra("moflo", true)
                .putExtra("paypal_delay", url.contains(PAYPAL_DELAY_YES))
                .replace(getActivity());
    }

    /**
     * Custom class to provide handy methods for MOFLO links used through out this fragment
     */
    public static class MofloLinksHelper {
        private static final String PATH_SEGMENT_REGISTER = "/register/";
        private static final String PATH_SEGMENT_ORDER_CONFIRMATION = "/orderconfirmation/";
        private static final String PATH_SEGMENT_E = "/e/";
        private static final String PATH_SEGMENT_EVENT = "/event/";
        private static final String HOST_PART_PAYPAL = "paypal.com";
        private static final String SCHEME_MAILTO = "mailto";
        private String mHost;
        private static final String SCHEME_HTTP = "http";
        private static final String SCHEME_HTTPS = "https";

        public MofloLinksHelper(String startUrl) {
            Uri uri = Uri.parse(startUrl);
            mHost = uri.getHost();
        }

        /**
         * This method centralize the logic to know if {@link WebViewClient#shouldOverrideUrlLoading(WebView, String) } should
         * indeed override this URL loading.
         */
        public boolean shouldOverrideUrlLoading(String url) {
            boolean overrideUrlLoading;
            Uri uri = Uri.parse(url);

            // Links with no http, https or mailto scheme are not overridden and go to the base
            // client.
            if (SCHEME_MAILTO.equals(uri.getScheme())) {
                overrideUrlLoading = true;
            } else if (SCHEME_HTTP.equals(uri.getScheme()) || SCHEME_HTTPS.equals(uri.getScheme())) {
                if (isSameCallevikHostAsStartingUrl(uri)) { // Callevik Links
                    // Other URLs from the Callevik domain keep loading in the WebView,
                    // except the URL when the order has been fulfilled, which is handled natively
                    overrideUrlLoading = uri.getPath().contains(PATH_SEGMENT_ORDER_CONFIRMATION);
                } else {

                    // PayPal links keep loading in the WebView, any other host is handled externally
                    overrideUrlLoading = !isPaypalLink(uri);

                }
            } else {
                // Default
                overrideUrlLoading = false;
            }
            return overrideUrlLoading;
        }

        /**
         * Verifies if the URI has the same host as the one loaded at the beginning.
         * This method should be always used to check host equality to avoid false positives from hosts
         * that merely contain or resemble the starting host.
         *
         * @param uri to check for equality.
         * @return True, if uri host is same as the one loaded at the beginning, false otherwise.
         */
        public boolean isSameCallevikHostAsStartingUrl(@NonNull Uri uri) {
            return uri.getHost() == null ? false : uri.getHost().equals(mHost);
        }

        public boolean isCallevikEventLink(Uri uri) {
            // The checks are substring matches, so a path like "/x/e/y" also counts as an event
            // link.
            return isSameCallevikHostAsStartingUrl(uri) && (uri.getPath().contains(PATH_SEGMENT_E) || uri.getPath().contains(PATH_SEGMENT_EVENT));
        }

        public boolean isCallevikRegisterLink(Uri uri) {
            return isSameCallevikHostAsStartingUrl(uri) && uri.getPath().contains(PATH_SEGMENT_REGISTER);
        }

        public boolean isCallevikOrderConfirmationLink(Uri uri) {
            return isSameCallevikHostAsStartingUrl(uri) && uri.getPath().contains(PATH_SEGMENT_ORDER_CONFIRMATION);
        }

        public boolean isPaypalLink(@NonNull Uri uri) {
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            return host.equals(HOST_PART_PAYPAL) || host.endsWith("." + HOST_PART_PAYPAL);
        }

        public boolean isMailtoScheme(Uri uri) {
            return SCHEME_MAILTO.equals(uri.getScheme());
        }

    }

    class AttendeeAppWebViewClient extends HttpClientFactory.CertificateAwareWebViewClient {

        public AttendeeAppWebViewClient(MofloFragmentBinding b) {
            super(b.stateLayout);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            handleOnPageStartedEvent(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ELog.i("shouldOverrideUrlLoading: url: " + url);
            boolean overrideLink = false;

            // Links the helper keeps in the WebView still go through the certificate-aware base
            // handling.
            if (mMofloLinksHelper.shouldOverrideUrlLoading(url)) {
                handleUrl(url);
                overrideLink = true;
            } else {
                overrideLink = super.shouldOverrideUrlLoading(view, url);
            }
            return overrideLink;
        }
    }

    class AttendeeAppWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (getView() != null) {
                new CallevikDialogBuilder(getActivity())
                        .setMessage(message)
                        .setTitle(R.string.whoops)
                        .setPositiveButton(R.string.ok, null)
                        .show();

                // Confirming releases the page's script, which otherwise waits on the alert.
                result.confirm();

                // An alert on a non-event page of the starting host resets the view to the initial page
                Uri uri = Uri.parse(view.getUrl());
                if (mMofloLinksHelper.isSameCallevikHostAsStartingUrl(uri)) {
                    if (!mMofloLinksHelper.isCallevikEventLink(uri)) {
                        loadUrl(mMofloUrl, AuthUtils.getSavedAuthToken(getActivity()));
                    }
                }
            }

            // Returning true tells the WebView that the alert has been handled, so the default
            // dialog never appears.
            return true;
        }
    }
}
