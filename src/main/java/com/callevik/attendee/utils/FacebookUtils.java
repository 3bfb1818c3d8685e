/*
 * Connects the app to Facebook: start sets up the SDK, the login callback manager and two
 * trackers, so that a token change refetches the profile and a profile change asks the Graph API
 * for the email, then stores id, name and email in the "credentials" preferences and broadcasts a
 * user-state change. connectToFacebook starts a login whose result must come back through
 * onActivityResult, which only works after start has created the callback manager. accessToken is
 * the login check used throughout, and a token set through setMockedFacebookToken replaces the SDK
 * token from then on. The other helpers fill a friend-avatar bar and show a login prompt dialog
 * that logs analytics events.
 */
package com.callevik.attendee.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.ngapi.objects.Friend;
import com.callevik.utilities.AuthUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Helper for Facebook API
 */
public class FacebookUtils {
    public static final transient String TAG = FacebookUtils.class.getName();

    public static void start(final Context applicationContext) {
        FacebookSdk.sdkInitialize(applicationContext);

        // Created only here; onActivityResult dereferences it, so start must run before any login
        // result is delivered.
        sFacebookCallbackManager = CallbackManager.Factory.create();

        // Each token change asks the SDK to refetch the profile, which in turn fires the profile
        // tracker below.
        sFacebookAccessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                Profile.fetchProfileForCurrentAccessToken();
            }
        };

        sFacebookProfileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(
                    Profile oldProfile,
                    final Profile newProfile) {
                // A null profile clears the stored Facebook id, name and email.
                if (newProfile == null) {
                    saveFacebookInfo(applicationContext, null, null);
                } else {
                    // The profile has no email, so a me request for just the email field is sent,
                    // and the profile and email are saved together when it completes. The email is
                    // null when no JSON object comes back; optString gives an empty string when
                    // the field is absent, and saveFacebookInfo skips an empty email.
                    GraphRequest request = GraphRequest.newMeRequest(
                            AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response) {

                                    saveFacebookInfo(applicationContext, newProfile, object == null ? null : object.optString("email"));
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }
        };

        // Fetches once at startup so the preferences match a token already cached from an earlier
        // session.
        Profile.fetchProfileForCurrentAccessToken();
    }

    /**
     * The hosting activity must forward its result here so the SDK receives the outcome of the
     * login started by connectToFacebook.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        sFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null or empty list hides the bar and the optional gradient. Otherwise each image slot
     * shows the friend at the same index as a circular avatar, and slots past the end of the list
     * are hidden. With 2 friends and 3 slots, slots 0 and 1 load avatars and slot 2 is GONE.
     */
    public static void showFacebookFriends(
            final Context context,
            final List<Friend> friends,
            final View facebookBar,
            final View gradient,
            final ImageView[] fbFriendImageViews,
            TextView friendsAttendingTextView) {

        if (friends == null || friends.size() == 0) {
            facebookBar.setVisibility(View.GONE);

            if (gradient != null) {
                gradient.setVisibility(View.GONE);
            }
        } else {
            facebookBar.setVisibility(View.VISIBLE);

            if (gradient != null) {
                gradient.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < fbFriendImageViews.length; i++) {
                if (i >= friends.size()) {
                    fbFriendImageViews[i].setVisibility(View.GONE);
                } else {
                    fbFriendImageViews[i].setVisibility(View.VISIBLE);

                    // RGB_565 uses 2 bytes per pixel instead of 4, which is enough because the
                    // circle transform discards the corners. The URL includes the current access
                    // token when there is one.
                    ImageUtils.getPicassoInstance(context)
                            .load(FacebookUtils.buildFacebookIdAvatarUrl(friends.get(i).getId()))
                            .config(Bitmap.Config.RGB_565)
                            .fit()
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(fbFriendImageViews[i]);
                }
            }

            // The count is taken against the slot count. With 5 friends and 3 slots the label
            // reads "+2", but with 3 friends and 4 slots it is hidden.
            if (friends.size() > fbFriendImageViews.length) {
                String extra = "+" + String.valueOf(friends.size() - fbFriendImageViews.length);
                friendsAttendingTextView.setText(extra);
                friendsAttendingTextView.setVisibility(View.VISIBLE);
            } else {
                friendsAttendingTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the connect dialog and sets its title and description from the reason. Only
     * SEE_WHOS_GOING gets an analytics category, so the other reasons log nothing on connect,
     * dismiss or cancel. The dialog is already showing when it is returned.
     */
    public static Dialog showFacebookLoginPrompt(final Activity activity, FacebookConnectReason connectReason, String source, final @Nullable String eventId) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.connect_to_fb_dialog, null);

        TextView title = (TextView) dialogView.findViewById(R.id.textview_connect_to_fb_dialog_title);
        TextView desc = (TextView) dialogView.findViewById(R.id.textview_connect_to_fb_dialog_desc);

        final Analytics.GACategory gaCategory;
        switch (connectReason) {
            case SEE_WHOS_GOING:
                title.setText(R.string.event_detail_who_is_going_fb_login_title);
                desc.setText(R.string.event_detail_who_is_going_fb_login_description);
                gaCategory = Analytics.GACategory.LISTING;
                break;

            case INVITE_FRIENDS:
                title.setText(R.string.event_detail_invite_friends_fb_login_title);
                desc.setText(R.string.event_detail_invite_friends_fb_login_description);
                gaCategory = null;
                break;

            // Only keeps gaCategory definitely assigned, and the layout's own text stays.
            default:
                gaCategory = null;
                break;
        }

        Button loginButton = (Button) dialogView.findViewById(R.id.button_searched_event_detail_fb_login_dialog);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gaCategory != null) {
                    Analytics.logGAEvent(activity, gaCategory, Analytics.GAAction.FB_CONNECT, "connect", eventId);
                }

                // Starts the login but leaves the dialog open.
                connectToFacebook(activity);
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(dialogView);

        // Built before the dismiss listener is attached, because that listener closes over this
        // dialog.
        final Dialog dialog = builder.create();

        View dismissText = dialogView.findViewById(R.id.textview_searched_event_detail_fb_login_dialog_dismiss);
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (gaCategory != null) {
                    Analytics.logGAEvent(activity, gaCategory, Analytics.GAAction.FB_CONNECT, "maybe later", eventId);
                }
            }
        });

        // Tapping outside cancels the dialog, which logs the same "maybe later" label. The dismiss
        // text calls dismiss(), which does not fire the cancel listener, so that path logs only
        // once.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (gaCategory != null) {
                    Analytics.logGAEvent(activity, gaCategory, Analytics.GAAction.FB_CONNECT, "maybe later", eventId);
                }
            }
        });
        dialog.show();

        return dialog;
    }

    @Nullable
    public static String buildFacebookIdAvatarUrl(@NonNull String facebookId) {
        AccessToken token = AccessToken.getCurrentAccessToken();

        StringBuilder sb = new StringBuilder();
        sb.append("https://graph.facebook.com/").append(facebookId).append("/picture?type=normal");
        if (token != null) {
            sb.append("&access_token=").append(token.getToken());
        }
        return sb.toString();
    }

    /**
     * Asks for public_profile and email. The result comes back through onActivityResult, and the
     * trackers from start then save the new profile.
     */
    public static void connectToFacebook(Activity activity) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.logInWithReadPermissions(activity, Arrays.asList(
                "public_profile", "email"));
    }

    /**
     * Logs out of the SDK and clears the stored fields at once, without waiting for the trackers.
     */
    public static void disconnectFromFacebook(Context context) {
        LoginManager.getInstance().logOut();
        saveFacebookInfo(context, null, null);
        AuthUtils.broadcastUserStateChange(context, ProfileNetworkTask.currentProfile(context));
    }

    /**
     * With a profile, only non-empty id, name and email are written, so an empty value leaves the
     * previously stored one in place. A null profile removes all three keys. apply writes
     * asynchronously, and listeners are then told the user state changed. A null context only logs
     * an error.
     */
    public static void saveFacebookInfo(Context context, Profile user, String email) {
        if (context == null) {
            Log.e(TAG, "context is null, can't save facebook info");
            return;
        }

        SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if (user != null) {
            if (!TextUtils.isEmpty(user.getId())) {
                editor.putString("facebook_user_id", user.getId());
            }
            if (!TextUtils.isEmpty(user.getName())) {
                editor.putString("facebook_name", user.getName());
            }
            if (email != null && !TextUtils.isEmpty(email)) {
                editor.putString("facebook_email", email);
            }
        } else {
            editor.remove("facebook_user_id");
            editor.remove("facebook_name");
            editor.remove("facebook_email");
        }

        editor.apply();

        AuthUtils.broadcastUserStateChange(context, ProfileNetworkTask.currentProfile(context));
    }

    /**
     * Returns the stored email only while accessToken reports a usable token. It returns null
     * otherwise and for a null context, so an email from an expired session is not returned.
     */
    public static String getSavedFacebookUserEmail(Context context) {
        String savedEmail = null;
        if (context == null) {
            return savedEmail;
        }
        if (isLoggedInToFacebook(context)) {
            SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
            savedEmail = settings.getString("facebook_email", null);
        }
        return savedEmail;
    }

    /** Use isLoggedInToFacebook() instead. */
    @Deprecated
    public static boolean isLoggedInToFacebook(@Nullable Context context) {
        return accessToken() != null;
    }

    public static boolean isLoggedInToFacebook() {
        return accessToken() != null;
    }

    /**
     * Once mocking is on, the mocked value wins, even when it is null. Otherwise this returns the
     * SDK token string, or null when there is no token or it has expired; both
     * isLoggedInToFacebook overloads test this result.
     */
    public static String accessToken() {
        if (sShouldMockToken) {
            return sMockFacebookToken;
        }

        AccessToken facebookToken = AccessToken.getCurrentAccessToken();
        return (facebookToken == null || facebookToken.isExpired()) ? null : facebookToken.getToken();
    }

    /**
     * Turns mocking on for the rest of the process; no method here turns it off.
     */
    public static void setMockedFacebookToken(String token) {
        sMockFacebookToken = token;
        sShouldMockToken = true;
    }

    private static String sMockFacebookToken;
    private static boolean sShouldMockToken;
    /**
     * The trackers are held in static fields for the life of the process, and nothing here stops
     * them.
     */
    private static AccessTokenTracker sFacebookAccessTokenTracker;
    private static ProfileTracker sFacebookProfileTracker;
    private static CallbackManager sFacebookCallbackManager;

    /**
     * Chooses the dialog text and analytics category in showFacebookLoginPrompt.
     */
    public enum FacebookConnectReason {
        SEE_WHOS_GOING,
        INVITE_FRIENDS,
    }
}
