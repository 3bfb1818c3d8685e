/*
 * A stand-in for Branch's server (https://api2.branch.io/, the Branch SDK's deep-link sessions), for local runs and
 * tests (not part of the app). Written from what the SDK sends and reads, not from Branch's code.
 * BranchApi: answers the SDK's session requests, POST v1/install and v1/open, as Branch answers an open that came
 * from no Branch link: a new session id, the install's and the device's tokens, and session data saying that no
 * Branch link was clicked (with the URI that opened the app, when the SDK sends one, as +non_branch_link).
 */
package com.callevik.stub;

import com.callevik.stub.Http.Req;
import com.callevik.stub.Http.Res;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class BranchApi {
    /** The host the SDK calls (PrefHelper's API base URL on Android 5 and later). */
    static final List<String> HOSTS = List.of("api2.branch.io");

    private final StubData d;
    /** The randomized_bundle_token of each install this server registered. */
    private final Set<String> installs = new HashSet<>();
    final Http.Router router = new Http.Router();

    BranchApi(StubData data) {
        this.d = data;
        router.on("POST", "/v1/install", req -> session(req, true))
                .on("POST", "/v1/open", req -> session(req, false));
    }

    private Res session(Req req, boolean install) {
        JsonObject body = req.json();
        if (J.str(body, "branch_key") == null) {
            return Res.json(400, J.obj("error", J.obj("code", 400, "message", "Invalid or missing Branch key")));
        }
        // an open of an install this server does not know starts a new one, as an install does
        String bundle = install ? null : J.str(body, "randomized_bundle_token");
        boolean first = bundle == null || !installs.contains(bundle);
        if (first) {
            bundle = d.randomToken(12);
            installs.add(bundle);
        }
        String device = J.str(body, "randomized_device_token");
        JsonObject data = J.obj("+clicked_branch_link", false, "+is_first_session", first);
        String uri = J.str(body, "external_intent_uri");
        if (uri != null) {
            data.addProperty("+non_branch_link", uri);
        }
        return Res.ok(J.obj("session_id", d.randomToken(12), "randomized_bundle_token", bundle,
                "randomized_device_token", device != null ? device : d.randomToken(12),
                "link", "https://callevik.app.link?%24randomized_bundle_token=" + bundle,
                "data", J.GSON.toJson(data)));
    }
}
