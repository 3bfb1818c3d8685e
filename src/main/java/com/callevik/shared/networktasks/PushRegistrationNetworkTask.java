package com.callevik.shared.networktasks;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;
import com.callevik.shared.utilities.RefreshUtils;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * When this runs, it tells the server about your current push token.
 */
public class PushRegistrationNetworkTask extends CallevikNetworkTask {
    String mToken;

    /**
     * If the push token needs refreshing (or the update is forced), send the current
     * token to the server on a worker thread.
     *
     * @param context the context to use
     * @param force send the token even if no refresh is due
     */
    public static void updatePushToken(Context context, boolean force) {
        // Without force, nothing is sent until the PUSH_TOKEN timeout has expired.
        if (!force && !RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.PUSH_TOKEN)) {
            return;
        }

        String token = FirebaseInstanceId.getInstance().getToken();
        // With a null or empty token no task is queued and the refresh is not marked, so the next
        // call tries again.
        if (!TextUtils.isEmpty(token)) {
            new PushRegistrationNetworkTask(context.getApplicationContext(), token).enqueue();
        }
    }

    public PushRegistrationNetworkTask(Context context, String token) {
        super(context);
        mToken = token;
    }

    @Override
    public void runInBackground() {
        try {
            CallevikComponent.getComponent().getSystemApi().registerPushToken(mToken);
        } catch (ConnectionException e) {
            ELog.w("error pushing token", e);
        }
        // The refresh is marked even after a ConnectionException, so a failed send is not retried
        // until the timeout expires or force is passed.
        RefreshUtils.markRefreshCompleted(getContext(), RefreshUtils.Timeout.PUSH_TOKEN);
    }
}
