/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * Api: the REST endpoints of https://www.{host}api.com/v3/ and of the BFF https://{host}.com/ that the app's
 * Retrofit interfaces call, answered from StubData. Paths are listed in routes() below.
 */
package com.callevik.stub;

import com.callevik.stub.Http.Req;
import com.callevik.stub.Http.Res;
import com.callevik.stub.StubData.City;
import com.callevik.stub.StubData.Collection;
import com.callevik.stub.StubData.Event;
import com.callevik.stub.StubData.Order;
import com.callevik.stub.StubData.Organizer;
import com.callevik.stub.StubData.RefundRequest;
import com.callevik.stub.StubData.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Api {
    /** Thrown by a handler to answer with an error response. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Res res;

        Fail(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    private static final Map<String, String[]> PUSH_CHANNELS = new LinkedHashMap<>();

    static {
        PUSH_CHANNELS.put("reminders", new String[] {"Event reminders", "Before the events you have tickets for"});
        PUSH_CHANNELS.put("recommendations", new String[] {"Recommendations", "Events we think you will like"});
        PUSH_CHANNELS.put("organizer_updates", new String[] {"Organizer updates", "New events from organizers you follow"});
    }

    private final StubData d;
    private final Render r;
    final Http.Router api = new Http.Router();
    final Http.Router bff = new Http.Router();

    Api(StubData data, Render render) {
        this.d = data;
        this.r = render;
        routes();
    }

    private void routes() {
        // profile and sign-in (legacy/network/profile/ProfileApi)
        api.on("GET", "users/{id}/", this::user)
                .on("POST", "users/me/", this::updateUser)
                .on("POST", "users/me/change_password/", this::changePassword)
                .on("POST", "users/", this::signUp)
                .on("POST", "users/lookup/", this::lookup)
                .on("POST", "users/password_reset_email/", this::passwordResetEmail)
                .on("POST", "users/password_reset/", this::passwordReset)
                .on("POST", "users/send_passwordless_login_email/", this::passwordlessEmail)
                .on("POST", "auth/passwordless_login/", this::passwordlessLogin)
                .on("POST", "auth/create_user_password_from_passwordless_token/", this::passwordlessSetPassword)
                .on("POST", "users/send_link_account_email/", req -> Res.empty())
                .on("POST", "auth/login/", this::login)
                .on("POST", "auth/link_account_with_token/", this::linkAccountWithToken)
                .on("POST", "auth/provision_from_token/", req -> Res.argumentError("external_token", "INVALID",
                        "Social sign-in is not available on the stand-in server; use e-mail and password"))
                .on("GET", "users/me/external_identities/", req -> page(req, "external_identities", List.of()))
                .on("POST", "users/me/external_identities/", req -> Res.argumentError("external_token", "INVALID",
                        "Linking social accounts is not available on the stand-in server"))
                .on("DELETE", "external_identities/{id}/", req -> Res.error(404, "NOT_FOUND", "No such identity"));
        // push, integrity (android/pushnotifications PushApi, android/integrity IntegrityApi)
        api.on("POST", "push_device_registration/", this::registerPushDevice)
                .on("GET", "push_preference/", this::pushPreferences)
                .on("POST", "push_preference/", this::setPushPreferences)
                .on("GET", "play_integrity_nonce/", req -> Res.ok(J.obj("nonce",
                        Base64.getUrlEncoder().withoutPadding()
                                .encodeToString(d.randomToken(24).getBytes(StandardCharsets.UTF_8)))));
        // search (android/features/search, legacy/network/attendee/SearchApi, analytics)
        api.on("POST", "destination/search/", this::search)
                .on("GET", "destination/search/autocomplete/", this::autocomplete)
                .on("GET", "destination/search/display-tags/", this::displayTags)
                .on("POST", "destination/search/log_clicks/", req -> Res.empty())
                .on("GET", "formats/", this::formats)
                .on("POST", "log_engagement/", this::logEngagement);
        // feed (android/features/truefeed, seasonalbanner, location)
        api.on("GET", "destination/users/me/recommendations/my_feed_recommendations_all/", this::recommendations)
                .on("POST", "destination/city-browse/", this::cityBrowse)
                .on("POST", "destination/users/me/dislike_events/", this::dislikeEvents)
                .on("GET", "contents/seasonal_banner/", this::seasonalBanner)
                .on("POST", "destination/users/me/places/save/", this::savePlaces);
        // location (legacy/network/geo GeoApi) and organizations (legacy OrganizationApi, creator credits)
        api.on("GET", "geo/hierarchy_from_coordinates/", this::placesAt)
                .on("GET", "geo/place_from_request/", this::placeFromRequest)
                .on("GET", "geo/autocomplete/", this::placesNamed)
                .on("GET", "organizations/{id}/", req -> {
                    Organizer o = organizer(req.param(0));
                    return Res.ok(J.obj("id", o.id, "name", o.name, "image_small", r.image(o.imageId), "vertical", "Creator"));
                });
        // media (legacy/network/image ImageApi): upload token, the file goes to the web host, then complete and crop
        api.on("GET", "media/upload/", req -> {
            String token = d.randomToken(12);
            d.uploads.put(token, false);
            return Res.ok(J.obj("upload_method", "POST", "upload_token", token, "upload_url", d.webBase() + "/media-upload/",
                    "upload_data", J.obj("upload_token", token), "file_parameter_name", "file"));
        })
                .on("POST", "media/upload/", req -> {
                    String token = J.str(req.json(), "upload_token");
                    if (!Boolean.TRUE.equals(d.uploads.remove(token))) {
                        return Res.argumentError("upload_token", "INVALID", "No file was uploaded with this token");
                    }
                    String id = d.newId("img");
                    d.imageColors.put(id, "#5C6BC0");
                    return Res.ok(r.image(id));
                })
                .on("POST", "media/{id}/", req -> Res.ok(r.image(req.param(0))))
                .on("GET", "media/{id}/", req -> Res.ok(r.image(req.param(0))));
        // promoted events (features/ads PromotedApi): search, related events, order confirmation
        api.on("POST", "destination/promoted_events/", this::promotedEvents);
        // interests (android/features/userinterests)
        api.on("GET", "categories/", this::categories)
                .on("GET", "subcategories/", this::subcategories)
                .on("GET", "destination/users/me/tags/", this::savedTags)
                .on("POST", "destination/users/me/tags/save/", req -> saveTags(req, true))
                .on("POST", "destination/users/me/tags/unsave/", req -> saveTags(req, false));
        // events (android/features/eventdetail, legacy DestinationEventService)
        api.on("GET", "destination/events/", this::eventsByIds)
                .on("GET", "destination/events/{id}/", req -> Res.ok(r.event(event(req.param(0)), req.user)))
                .on("GET", "destination/events/{id}/related/", this::relatedEvents)
                .on("POST", "destination/events/{id}/feedback/", req -> store(req, "event_report", event(req.param(0)).id))
                .on("GET", "events/{id}/structured_content/", this::structuredContent)
                .on("GET", "events/{id}/description/", req -> Res.ok(J.obj("description", event(req.param(0)).descriptionHtml)))
                .on("GET", "events/{id}/", req -> Res.ok(r.v3Event(event(req.param(0)), req.user)));
        // saves and follows (android/feature/bookmarks BookmarkApi, legacy OrganizerApi, DestinationService)
        api.on("POST", "destination/save/", req -> save(req, true))
                .on("POST", "destination/unsave/", req -> save(req, false))
                .on("GET", "destination/saved/", this::savedEvents)
                .on("GET", "destination/organizers/{id}/", req -> Res.ok(r.organizer(organizer(req.param(0)), req.user)))
                .on("GET", "destination/organizers/{id}/events/", this::organizerEvents)
                .on("GET", "organizers/{id}/description/", req -> Res.ok(J.obj("html",
                        "<p>" + organizer(req.param(0)).summary + "</p>")))
                .on("POST", "destination/organizers/{id}/feedback/",
                        req -> store(req, "organizer_report", organizer(req.param(0)).id))
                .on("POST", "destination/organizers/{id}/{action}/", this::followOrganizer)
                .on("POST", "organizers/{id}/contact/", req -> store(req, "organizer_contact", organizer(req.param(0)).id))
                .on("GET", "organizers/{id}/collections/", this::organizerCollections)
                .on("GET", "destination/users/{id}/following/collections/", this::followedCollections)
                .on("GET", "destination/users/{id}/following/", this::followedOrganizers);
        // collections (legacy CollectionApi, OrganizerCollectionsAPI)
        api.on("GET", "destination/collections/", this::onlineCollections)
                .on("GET", "destination/collections/{place}/editorial-collections/", this::placeCollections)
                .on("GET", "destination/collections/{id}/editorial-events/", this::collectionEvents)
                .on("POST", "destination/collections/{id}/follow/", req -> followCollection(req, true))
                .on("POST", "destination/collections/{id}/unfollow/", req -> followCollection(req, false))
                .on("GET", "destination/collections/{id}/", req -> Res.ok(r.collection(collection(req.param(0)), req.user)))
                .on("GET", "collections/{id}/events/public/", this::organizerCollectionEvents)
                .on("GET", "collections/{id}/", this::organizerCollection);
        // reviews (android/reviews ReviewApi)
        api.on("GET", "reviews/token/{token}", this::eventToReview)
                .on("GET", "reviews/organizer_rating/{id}/", this::organizerRating)
                .on("GET", "reviews/tags/event/{id}/", this::reviewTags)
                .on("POST", "reviews/user_review/tags", this::reviewEventTags)
                .on("POST", "reviews/user_review", this::review);
        // orders, tickets, refunds (tickets OrdersApi, legacy DestinationService, OrdersApi, RefundsApi)
        api.exact("GET", "users/me/orders", this::ordersV3)
                .on("GET", "users/me/orders/", this::ordersLegacy)
                .on("GET", "users/me/attendees/", this::attendees)
                .on("POST", "refund_requests/", this::requestRefund)
                .on("GET", "refund_requests/", this::refundRequests)
                .on("GET", "refund_requests/{id}/", this::refundRequest)
                .on("GET", "orders/refund_policy/", this::refundPolicies)
                .on("POST", "orders/{id}/cancel/", this::cancelOrder)
                .on("GET", "users/me/notifications/", this::notifications)
                .on("GET", "users/me/instruments/", this::instruments);
        // BFF (eventdetail BffApi, LineupApi; ProfileBFFApi)
        bff.on("GET", "/attendee/event-listing/events/{id}/", req -> Res.ok(r.bffEvent(event(req.param(0)), req.user)))
                .on("GET", "/attendee/event-listing/v1/events/{id}/artists/", req -> Res.ok(r.lineup(event(req.param(0)))))
                .on("GET", "/socialgraph/api/v1/users/{id}", this::socialProfile)
                .on("GET", "/socialgraph/api/v1/events/{id}/friends", this::friendsGoing)
                .on("GET", "/socialgraph/api/v1/users/{id}/relationship", this::relationship)
                .on("POST", "/socialgraph/api/v1/users/{id}/follow-request", this::sendFollowRequest)
                .on("POST", "/socialgraph/api/v1/users/{id}/follow-request/accept", this::acceptFollowRequest)
                .on("GET", "/socialgraph/api/v1/users/{id}/followings/attendance", this::followingsAttendance);
    }

    // ---------------------------------------------------------------- helpers

    private User me(Req req) {
        if (req.user == null) {
            throw new Fail(req.staleToken
                    ? Res.error(401, "INVALID_AUTH", "The access token is not valid (the stand-in server may have restarted)")
                    : Res.error(401, "NOT_AUTHORIZED", "This endpoint needs a signed-in user"));
        }
        return req.user;
    }

    private User userParam(Req req, String id) {
        if ("me".equals(id)) {
            return me(req);
        }
        User u = d.users.get(id);
        if (u == null || u.closed) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No user " + id));
        }
        return u;
    }

    private Event event(String id) {
        Event e = d.events.get(id);
        if (e == null) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No event " + id));
        }
        return e;
    }

    private Organizer organizer(String id) {
        Organizer o = d.organizers.get(id);
        if (o == null) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No organizer " + id));
        }
        return o;
    }

    private Collection collection(String id) {
        Collection c = d.collections.get(id);
        if (c == null) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No collection " + id));
        }
        return c;
    }

    private Order ownOrder(User u, String orderId) {
        Order o = d.orders.get(orderId);
        if (o == null || !u.id.equals(o.userId)) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No order " + orderId + " for this user"));
        }
        return o;
    }

    static JsonObject pagination(int total, int offset, int size) {
        int pageCount = Math.max(1, (total + size - 1) / size);
        boolean more = offset + size < total;
        return J.obj("object_count", total, "page_number", offset / size + 1, "page_size", size,
                "page_count", pageCount, "continuation", more ? String.valueOf(offset + size) : null,
                "has_more_items", more);
    }

    /** A paginated list answer: {key: [...], pagination: {...}}, paged by "page" or "continuation". */
    private Res page(Req req, String key, List<? extends JsonElement> items) {
        int size = parseInt(req.q("page_size"), 50);
        int offset;
        if (req.q("continuation") != null) {
            offset = parseInt(req.q("continuation"), 0);
        } else {
            offset = (parseInt(req.q("page"), 1) - 1) * size;
        }
        offset = Math.max(0, Math.min(offset, items.size()));
        JsonArray slice = new JsonArray();
        items.subList(offset, Math.min(items.size(), offset + size)).forEach(slice::add);
        return Res.ok(J.obj(key, slice, "pagination", pagination(items.size(), offset, size)));
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Res store(Req req, String kind, String targetId) {
        StubData.Message m = new StubData.Message();
        m.kind = kind;
        m.targetId = targetId;
        m.userId = req.user == null ? null : req.user.id;
        m.text = req.body;
        m.created = Instant.now();
        d.messages.add(m);
        return Res.empty();
    }

    private List<JsonElement> events(List<Event> events, User viewer) {
        return new ArrayList<>(events.stream().map(e -> r.event(e, viewer)).toList());
    }

    private boolean upcoming(Event e) {
        return e.listed && !r.ended(e);
    }

    private List<Event> upcomingIn(String placeId, boolean online) {
        return d.events.values().stream().filter(this::upcoming)
                .filter(e -> online ? e.online : placeId == null || placeId.equals(d.placeOf(e)))
                .sorted(Comparator.comparing(e -> e.startZoned().toInstant())).toList();
    }

    // ---------------------------------------------------------------- profile and sign-in

    private Res user(Req req) {
        User u = userParam(req, req.param(0));
        return Res.ok(r.userProfile(u, req.user != null && req.user.id.equals(u.id)));
    }

    /** The signed-in user's names and image (body {"user": {first_name, last_name, image_id}}, fields optional). */
    private Res updateUser(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        if (J.str(user, "first_name") != null) {
            u.firstName = J.str(user, "first_name").trim();
        }
        if (J.str(user, "last_name") != null) {
            u.lastName = J.str(user, "last_name").trim();
        }
        if (J.str(user, "image_id") != null) {
            u.imageId = J.str(user, "image_id");
        }
        return Res.ok(r.userProfile(u, true));
    }

    /** A new password for the signed-in user: the current one must match, the new one differ and have 8 characters. */
    private Res changePassword(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        String current = J.str(body, "current_password");
        String next = J.str(body, "new_password");
        if (u.password == null) {
            return Res.error(400, "NO_PASSWORD_CONFIGURED", "This account has no password yet");
        }
        if (current == null || !current.equals(u.password)) {
            return Res.error(400, "INCORRECT_CURRENT_PASSWORD", "The current password is not correct");
        }
        if (next == null || next.length() < 8) {
            return Res.error(400, "NEW_PASSWORD_TOO_WEAK", "Passwords need at least 8 characters");
        }
        if (next.equals(current)) {
            return Res.error(400, "NEW_PASSWORD_REPEATED", "The new password is the current one");
        }
        u.password = next;
        return Res.ok(r.userProfile(u, true));
    }

    private Res signUp(Req req) {
        JsonObject body = req.json();
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        String email = J.str(user, "email");
        String password = J.str(body, "password");
        if (email == null || !email.contains("@")) {
            return Res.argumentError("email", email == null ? "MISSING" : "INVALID", "A valid e-mail address is required");
        }
        if (d.userByEmail(email) != null) {
            return Res.argumentError("email", "DUPLICATE_EMAIL", "There is already an account for " + email);
        }
        if (password == null || password.length() < 8) {
            return Res.argumentError("password", "INVALID: MINIMUM_LENGTH_8", "Passwords need at least 8 characters");
        }
        User u = new User();
        u.id = String.valueOf(d.users.keySet().stream().mapToLong(Long::parseLong).max().orElse(1000000000L) + 1);
        u.firstName = J.str(user, "first_name") == null ? "" : J.str(user, "first_name");
        u.lastName = J.str(user, "last_name") == null ? "" : J.str(user, "last_name");
        u.email = email.trim();
        u.password = password;
        u.created = Instant.now();
        PUSH_CHANNELS.keySet().forEach(c -> u.pushPreferences.put(c, true));
        d.users.put(u.id, u);
        return Res.ok(J.obj("oauth_token", d.issueToken(u), "id", u.id, "created", true,
                "is_account_linked", false, "is_account_autolinked", false));
    }

    private Res lookup(Req req) {
        User u = d.userByEmail(J.str(req.json(), "email"));
        boolean exists = u != null && !u.closed;
        return Res.ok(J.obj("user_id", exists ? u.id : null, "exists", exists, "is_email_verified", exists,
                "sign_in_methods", exists && u.password != null ? List.of("password") : List.of()));
    }

    private Res login(Req req) {
        JsonObject body = req.json();
        String email = J.str(body, "email_address") != null ? J.str(body, "email_address") : J.str(body, "email");
        String password = J.str(body, "password");
        if (email == null || password == null) {
            return Res.argumentError(email == null ? "email_address" : "password", "MISSING", "E-mail and password are required");
        }
        User u = d.userByEmail(email);
        if (u == null || u.closed || u.password == null || !u.password.equals(password)) {
            return Res.error(403, "ACCESS_DENIED", "The e-mail address or password is not correct");
        }
        return Res.ok(loginBody(u));
    }

    private JsonObject loginBody(User u) {
        return J.obj("oauth_token", d.issueToken(u), "id", u.id, "name", u.name(), "first_name", u.firstName,
                "last_name", u.lastName, "is_public", false);
    }

    private String emailToken(User u) {
        // 32 characters: the app reads a reset link's hash as the token's 32 characters and then the user id
        String token = d.randomToken(16);
        d.emailTokens.put(token, u.id);
        return token;
    }

    /** "Sends" an e-mail with a link in the form the app's manifest and routes open: logs it, keeps it as the user's last. */
    private void emailLink(User u, String purpose, String link) {
        d.emailLinks.put(u.id, link);
        StubServer.log("e-mail to " + u.email + " (" + purpose + "): " + link);
    }

    /** The passwordless pages (InnerSplitLoginFragment) read ACCESS_DENIED as a link that no longer signs in. */
    private User useEmailToken(String token) {
        String userId = token == null ? null : d.emailTokens.remove(token);
        User u = userId == null ? null : d.users.get(userId);
        if (u == null) {
            throw new Fail(Res.error(403, "ACCESS_DENIED", "The link is not valid"));
        }
        return u;
    }

    private Res passwordResetEmail(Req req) {
        User u = d.userByEmail(J.str(req.json(), "email"));
        if (u != null && !u.closed) {
            // AttendeeDeepLinkActivity's /resetpassword: h is the token, then the user id
            emailLink(u, "password reset", d.webBase() + "/resetpassword?h=" + emailToken(u) + u.id);
        }
        return Res.empty();
    }

    /** Refusals as ErrorCode names, which ResetPasswordDeepLinkFragmentRebrand shows each with its message. */
    private Res passwordReset(Req req) {
        JsonObject body = req.json();
        String userId = d.emailTokens.get(J.str(body, "reset_token"));
        if (userId == null) {
            return Res.error(400, "INVALID_HASH", "The link is not valid");
        }
        if (!userId.equals(J.str(body, "user_id"))) {
            return Res.error(400, "INVALID_USER_ID", "The link belongs to another user");
        }
        String password = J.str(body, "password");
        if (password == null || password.length() < 8) {
            return Res.error(400, "PASSWORD_TOO_SHORT", "Passwords need at least 8 characters");
        }
        if (password.equals(d.users.get(userId).password)) {
            return Res.error(400, "PASSWORD_USED", "This is the account's password already");
        }
        User u = useEmailToken(J.str(body, "reset_token"));
        u.password = password;
        return Res.ok(J.obj("id", u.id, "email", u.email, "oauth_token", d.issueToken(u)));
    }

    private Res passwordlessEmail(Req req) {
        User u = d.userByEmail(J.str(req.json(), "email"));
        if (u != null && !u.closed) {
            // SharedDeepLinkActivity.forSignInSection's signin/passwordless: h is the token
            emailLink(u, "passwordless sign-in", d.webBase() + "/signin/passwordless?h=" + emailToken(u));
        }
        return Res.empty();
    }

    private Res passwordlessLogin(Req req) {
        User u = useEmailToken(J.str(req.json(), "internal_token"));
        return Res.ok(J.obj("id", u.id, "name", u.name(), "oauth_token", d.issueToken(u)));
    }

    private Res passwordlessSetPassword(Req req) {
        String password = J.str(req.json(), "password");
        if (password == null || password.length() < 8) {
            return Res.error(400, "PASSWORD_TOO_SHORT", "Passwords need at least 8 characters");
        }
        User u = useEmailToken(J.str(req.json(), "internal_token"));
        u.password = password;
        return Res.ok(J.obj("id", u.id, "name", u.name(), "oauth_token", d.issueToken(u)));
    }

    private Res linkAccountWithToken(Req req) {
        User u = useEmailToken(J.str(req.json(), "internal_token"));
        JsonObject profile = r.userProfile(u, true);
        profile.addProperty("oauth_token", d.issueToken(u));
        return Res.ok(profile);
    }

    // ---------------------------------------------------------------- push and integrity

    private Res registerPushDevice(Req req) {
        JsonObject body = req.json();
        JsonObject registration = body.has("registration") && body.get("registration").isJsonObject()
                ? body.getAsJsonObject("registration") : body;
        if (req.user != null) {
            Map<String, Object> device = new LinkedHashMap<>();
            registration.entrySet().forEach(en -> device.put(en.getKey(), en.getValue()));
            req.user.pushDevices.removeIf(dev -> String.valueOf(dev.get("device_token"))
                    .equals(String.valueOf(device.get("device_token"))));
            req.user.pushDevices.add(device);
        }
        return Res.empty();
    }

    private Res pushPreferences(Req req) {
        User u = me(req);
        List<JsonObject> prefs = new ArrayList<>();
        PUSH_CHANNELS.forEach((id, text) -> prefs.add(J.obj("id", id, "title", text[0], "subtitle", text[1],
                "enabled", u.pushPreferences.getOrDefault(id, true))));
        return Res.ok(J.obj("application", req.q("application"), "preferences", prefs));
    }

    private Res setPushPreferences(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        for (String key : body.keySet()) {
            if (!key.equals("application") && body.get(key).isJsonPrimitive()) {
                u.pushPreferences.put(key, J.bool(body, key, false));
            }
        }
        return Res.empty();
    }

    // ---------------------------------------------------------------- search

    /** Date filters of the search body ("current_future", "today", "this_weekend", ...) as a predicate. */
    private Predicate<Event> dateFilter(String token) {
        return e -> {
            ZoneId zone = e.zone;
            LocalDate today = LocalDate.now(zone);
            LocalDate from;
            LocalDate to;
            switch (token) {
                case "today" -> from = to = today;
                case "tomorrow" -> from = to = today.plusDays(1);
                case "this_week" -> {
                    from = today;
                    to = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                }
                case "this_weekend" -> {
                    to = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                    from = to.minusDays(2).isBefore(today) ? today : to.minusDays(2);
                }
                case "next_week" -> {
                    from = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY));
                    to = from.plusDays(6);
                }
                case "this_month" -> {
                    from = today;
                    to = today.with(TemporalAdjusters.lastDayOfMonth());
                }
                case "next_month" -> {
                    from = today.plusMonths(1).withDayOfMonth(1);
                    to = from.with(TemporalAdjusters.lastDayOfMonth());
                }
                default -> { // current_future and anything unknown
                    return !r.ended(e);
                }
            }
            return !r.ended(e) && overlaps(e, from, to);
        };
    }

    private static boolean overlaps(Event e, LocalDate from, LocalDate to) {
        return !e.start.toLocalDate().isAfter(to) && !e.end.toLocalDate().isBefore(from);
    }

    private static boolean matchesText(Event e, StubData d, String q) {
        Organizer o = d.organizers.get(e.organizerId);
        StubData.Venue v = e.venueId == null ? null : d.venues.get(e.venueId);
        StringBuilder text = new StringBuilder(e.name).append(' ').append(e.summary).append(' ').append(o.name);
        if (v != null) {
            text.append(' ').append(v.name).append(' ').append(d.cities.get(v.placeId).name);
        }
        text.append(' ').append(d.categories.get(e.categoryId).name);
        if (e.subcategoryId != null) {
            text.append(' ').append(d.subcategories.get(e.subcategoryId).name);
        }
        text.append(' ').append(d.formats.get(e.formatId).name).append(' ').append(String.join(" ", e.organizerTags));
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isBlank() && !haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Nearest city within 100 km of a point, or null. */
    private City cityNear(double lat, double lng) {
        City best = null;
        double bestKm = 100;
        for (City c : d.cities.values()) {
            double dLat = Math.toRadians(c.lat - lat);
            double dLng = Math.toRadians(c.lng - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.lat)) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 6371 * 2 * Math.asin(Math.sqrt(a));
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    /** The events a search body selects (android search EventSearch; a few other spellings are accepted too). */
    private List<Event> searchEvents(JsonObject s, User viewer) {
        String q = J.str(s, "q") != null ? J.str(s, "q") : J.str(s, "query");
        List<String> dates = J.strings(s.get("dates"));
        JsonElement range = s.get("date_range");
        List<String> places = J.strings(J.first(s, "places", "location"));
        List<String> tags = J.strings(J.first(s, "tags", "categories"));
        List<String> languages = J.strings(s.get("languages"));
        String price = J.str(s, "price") != null ? J.str(s, "price") : J.str(s, "event_price");
        boolean onlineOnly = J.bool(s, "online_events_only", false) || J.bool(s, "is_online", false);
        JsonElement point = s.get("point");
        // an organization's (organizer's) events: the organization profile's search
        String organization = J.str(s, "organization") != null ? J.str(s, "organization") : J.str(s, "organizer");

        Predicate<Event> keep = e -> e.listed;
        if (organization != null) {
            keep = keep.and(e -> organization.equals(e.organizerId));
        }
        if (q != null && !q.isBlank()) {
            keep = keep.and(e -> matchesText(e, d, q));
        }
        if (range != null && range.isJsonObject()) {
            String fromText = J.str(range.getAsJsonObject(), "from");
            String toText = J.str(range.getAsJsonObject(), "to");
            LocalDate from = fromText == null ? LocalDate.MIN : LocalDate.parse(fromText.substring(0, 10));
            LocalDate to = toText == null ? LocalDate.MAX : LocalDate.parse(toText.substring(0, 10));
            keep = keep.and(e -> overlaps(e, from, to));
        } else {
            Predicate<Event> anyDate = dates.isEmpty() ? dateFilter("current_future") : e -> false;
            for (String token : dates) {
                anyDate = anyDate.or(dateFilter(token));
            }
            keep = keep.and(anyDate);
        }
        if (onlineOnly) {
            keep = keep.and(e -> e.online);
        } else if (!places.isEmpty()) {
            keep = keep.and(e -> places.contains(d.placeOf(e)));
        } else if (point != null && point.isJsonObject()) {
            City near = cityNear(J.num(point.getAsJsonObject(), "latitude", 0), J.num(point.getAsJsonObject(), "longitude", 0));
            keep = keep.and(e -> near != null && near.placeId.equals(d.placeOf(e)));
        }
        Map<String, List<String>> byPrefix = new LinkedHashMap<>();
        for (String tag : tags) {
            byPrefix.computeIfAbsent(tag.contains("/") ? tag.substring(0, tag.indexOf('/')) : "", k -> new ArrayList<>())
                    .add(tag);
        }
        for (List<String> group : byPrefix.values()) {
            keep = keep.and(e -> group.stream().anyMatch(t -> e.tags().contains(t) || e.organizerTags.contains(t)));
        }
        if (!languages.isEmpty()) {
            keep = keep.and(e -> languages.contains(e.language));
        }
        if ("free".equals(price)) {
            keep = keep.and(Event::isFree);
        } else if ("paid".equals(price)) {
            keep = keep.and(e -> !e.isFree());
        }
        List<Event> found = new ArrayList<>(d.events.values().stream().filter(keep).toList());
        Comparator<Event> byDate = Comparator.comparing(e -> e.startZoned().toInstant());
        if ("date".equals(J.str(s, "sort")) || q == null || q.isBlank()) {
            found.sort(byDate);
        } else {
            String lower = q.toLowerCase(Locale.ROOT);
            found.sort(Comparator.<Event>comparingInt(e -> e.name.toLowerCase(Locale.ROOT).contains(lower) ? 0 : 1)
                    .thenComparing(byDate));
        }
        return found;
    }

    private Res search(Req req) {
        JsonObject body = req.json();
        JsonObject s = body.has("event_search") && body.get("event_search").isJsonObject()
                ? body.getAsJsonObject("event_search") : body;
        List<Event> found = searchEvents(s, req.user);
        int size = Math.max(1, (int) J.num(s, "page_size", J.num(s, "max_results", 20)));
        String cont = J.str(s, "continuation") != null ? J.str(s, "continuation") : J.str(s, "cursor");
        int offset = Math.max(0, Math.min(parseInt(cont, 0), found.size()));
        List<Event> pageItems = found.subList(offset, Math.min(found.size(), offset + size));
        return Res.ok(J.obj("search_id", UUID.randomUUID().toString(),
                "events", J.obj("pagination", pagination(found.size(), offset, size),
                        "results", events(pageItems, req.user))));
    }

    private Res autocomplete(Req req) {
        String q = req.q("q") == null ? "" : req.q("q").trim();
        String placeId = req.q("place_id");
        JsonObject s = J.obj("q", q, "dates", List.of("current_future"));
        if (placeId != null) {
            s.add("places", J.el(List.of(placeId)));
        }
        List<Event> events = q.isEmpty() ? List.of() : searchEvents(s, req.user);
        List<String> suggestions = new ArrayList<>();
        String lower = q.toLowerCase(Locale.ROOT);
        for (String candidate : allSuggestionTerms()) {
            if (!lower.isEmpty() && candidate.toLowerCase(Locale.ROOT).startsWith(lower) && !suggestions.contains(candidate)) {
                suggestions.add(candidate);
            }
        }
        return Res.ok(J.obj("query", suggestions.stream().limit(5).toList(),
                "event", events(events.stream().limit(parseInt(req.q("page_size"), 3)).toList(), req.user)));
    }

    private List<String> allSuggestionTerms() {
        List<String> terms = new ArrayList<>();
        d.categories.values().forEach(c -> terms.add(c.name));
        d.subcategories.values().forEach(c -> terms.add(c.name));
        d.formats.values().forEach(f -> terms.add(f.shortName));
        d.events.values().forEach(e -> terms.add(e.name));
        return terms;
    }

    private Res displayTags(Req req) {
        List<JsonObject> tags = d.categories.values().stream().map(c -> J.obj("tag", "CallevikCategory/" + c.id,
                "display_name", c.name, "localized", J.obj("display_name", c.name), "image", null)).toList();
        return page(req, "tags", tags);
    }

    private Res formats(Req req) {
        return Res.ok(J.obj("formats", d.formats.values().stream().map(f -> J.obj("id", f.id, "name", f.name,
                "name_localized", f.name, "short_name", f.shortName, "short_name_localized", f.shortName)).toList()));
    }

    private Res logEngagement(Req req) {
        JsonElement body = J.GSON.fromJson(req.body.isBlank() ? "{}" : req.body, JsonElement.class);
        int count = body != null && body.isJsonArray() ? body.getAsJsonArray().size() : 1;
        return Res.ok(J.obj("Number_of_events_logged", count));
    }

    // ---------------------------------------------------------------- feed

    /** A feed bucket (truefeed BucketDtoAdapter reads type, name, key, key-min, see_more and the list by type). */
    private JsonObject eventBucket(String name, String key, List<Event> events, User viewer, JsonObject seeMore) {
        JsonObject bucket = J.obj("type", "event", "name", name, "key", key, "key-min", key,
                "events", events(events, viewer));
        if (seeMore != null) {
            bucket.add("see_more", seeMore);
        }
        return bucket;
    }

    private static JsonObject seeMore(List<String> dates, String price, List<String> tags) {
        return J.obj("params", J.obj("dates", dates, "price", price, "tags", tags, "special", null));
    }

    private JsonArray feedBuckets(String placeId, boolean online, String placeName, User viewer, boolean personal) {
        List<Event> events = new ArrayList<>(upcomingIn(placeId, online));
        if (viewer != null) {
            events.removeIf(e -> viewer.dislikedEvents.contains(e.id));
        }
        JsonArray buckets = new JsonArray();
        if (personal && viewer != null) {
            List<Event> ranked = new ArrayList<>(events);
            ranked.sort(Comparator.comparingInt((Event e) -> -score(e, viewer)).thenComparing(e -> e.startZoned().toInstant()));
            buckets.add(eventBucket("Picked for you", "recommended", ranked, viewer, null));
        } else {
            List<Event> popular = new ArrayList<>(events);
            popular.sort(Comparator.comparingDouble((Event e) -> -(double) e.sold() / Math.max(1, e.capacity())));
            buckets.add(eventBucket(online ? "Popular online" : "Popular in " + placeName, "popular", popular, viewer,
                    seeMore(List.of("current_future"), null, null)));
        }
        List<Event> weekend = events.stream().filter(dateFilter("this_weekend")).toList();
        if (!weekend.isEmpty()) {
            buckets.add(eventBucket("This weekend", "this_weekend", weekend, viewer,
                    seeMore(List.of("this_weekend"), null, null)));
        }
        List<Event> week = events.stream().filter(dateFilter("this_week")).toList();
        if (!week.isEmpty()) {
            buckets.add(eventBucket("This week", "this_week", week, viewer, seeMore(List.of("this_week"), null, null)));
        }
        List<Event> free = events.stream().filter(Event::isFree).toList();
        if (!free.isEmpty()) {
            buckets.add(eventBucket("Free events", "free", free, viewer, seeMore(List.of("current_future"), "free", null)));
        }
        List<JsonObject> organizers = d.organizers.values().stream()
                .filter(o -> events.stream().anyMatch(e -> e.organizerId.equals(o.id)))
                .filter(o -> viewer == null || !viewer.followedOrganizers.contains(o.id))
                .map(o -> r.organizer(o, viewer)).toList();
        if (!organizers.isEmpty()) {
            buckets.add(J.obj("type", "profile", "name", "Organizers to follow", "key", "organizers", "profiles", organizers));
        }
        List<JsonObject> collections = d.collections.values().stream().filter(c -> c.organizerId == null)
                .filter(c -> online ? c.online : placeId != null && placeId.equals(c.placeId))
                .map(c -> r.collection(c, viewer)).toList();
        if (!collections.isEmpty()) {
            buckets.add(J.obj("type", "collections", "name", "Collections", "key", "collections", "collections", collections));
        }
        List<JsonElement> nonEmpty = new ArrayList<>();
        buckets.forEach(b -> {
            JsonObject o = b.getAsJsonObject();
            String listKey = o.has("events") ? "events" : o.has("profiles") ? "profiles" : "collections";
            if (!o.getAsJsonArray(listKey).isEmpty()) {
                nonEmpty.add(o);
            }
        });
        return J.arr(nonEmpty);
    }

    /** Recommendation score: saved tags, followed organizers, and the user's places. */
    private int score(Event e, User u) {
        int s = 0;
        for (String tag : e.tags()) {
            if (u.savedTags.contains(tag)) {
                s += 2;
            }
        }
        if (u.followedOrganizers.contains(e.organizerId)) {
            s += 3;
        }
        if (u.savedEvents.contains(e.id)) {
            s += 1;
        }
        return s;
    }

    private Res recommendations(Req req) {
        String placeId = req.q("place_id");
        if (placeId == null && req.user != null && !req.user.places.isEmpty()) {
            placeId = req.user.places.iterator().next();
        }
        boolean online = "online_only".equals(req.q("rec_options"));
        City city = placeId == null ? null : d.cities.get(placeId);
        String placeName = online ? "online" : city == null ? "your area" : city.name;
        String who = req.user == null ? "you" : req.user.firstName;
        return Res.ok(J.obj("description", "Events " + (online ? "online" : "in " + placeName) + " picked for " + who,
                "buckets", feedBuckets(city == null ? null : city.placeId, online, placeName, req.user, true)));
    }

    private Res cityBrowse(Req req) {
        JsonObject body = req.json();
        boolean online = J.bool(body, "online_events_only", false);
        City city = null;
        if (J.str(body, "place_id") != null) {
            city = d.cities.get(J.str(body, "place_id"));
        } else if (body.has("location") && body.get("location").isJsonObject()) {
            JsonObject loc = body.getAsJsonObject("location");
            city = cityNear(J.num(loc, "latitude", 0), J.num(loc, "longitude", 0));
        }
        if (!online && city == null) {
            return Res.ok(J.obj("buckets", new JsonArray()));
        }
        return Res.ok(J.obj("buckets", feedBuckets(online ? null : city.placeId, online,
                online ? "online events" : city.name, req.user, false)));
    }

    private Res dislikeEvents(Req req) {
        User u = me(req);
        u.dislikedEvents.addAll(J.strings(req.json().get("event_ids")));
        return Res.empty();
    }

    private Res seasonalBanner(Req req) {
        StubData.Banner b = d.banners.get(req.q("place_id"));
        if (b == null) {
            return Res.error(404, "NOT_FOUND", "No seasonal banner for place " + req.q("place_id"));
        }
        String image = d.imageUrl(b.imageId);
        return Res.ok(J.obj("banner_title", b.title, "banner_subtitle", b.subtitle, "button_text", b.buttonText,
                "call_to_action_url", b.url, "mobile_image_url_light", image, "mobile_image_url_dark", image,
                "background_color_light", "#FFF4E0", "background_color_dark", "#3A2A10",
                "banner_title_color_light", "#1E1E1E", "banner_title_color_dark", "#FFFFFF",
                "banner_subtitle_color_light", "#4A4A4A", "banner_subtitle_color_dark", "#DDDDDD",
                "button_background_color", "#D1410C", "button_text_color", "#FFFFFF"));
    }

    private Res savePlaces(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        List<String> places = J.strings(body.get("places"));
        if (J.bool(body, "override", false)) {
            u.places.clear();
        }
        List<JsonObject> out = new ArrayList<>();
        for (String p : places) {
            boolean added = u.places.add(p);
            out.add(J.obj("action_performed", added, "saved_by_you", true, "place", p));
        }
        return Res.ok(J.obj("places", out));
    }

    /** The places around a point (legacy PlacesFromHierarchy): the nearest city within 100 km, its region, its country. */
    private Res placesAt(Req req) {
        City c = cityNear(parseDouble(req.q("latitude")), parseDouble(req.q("longitude")));
        List<JsonObject> places = c == null ? List.of() : List.of(
                J.obj("id", c.placeId, "name", c.name, "place_type", "locality", "latitude", c.lat, "longitude", c.lng),
                J.obj("id", "region-" + c.placeId, "name", c.region, "place_type", "region", "latitude", c.lat, "longitude", c.lng),
                J.obj("id", "country-" + c.countryCode, "name", c.country, "place_type", "country", "latitude", c.lat,
                        "longitude", c.lng));
        return Res.ok(J.obj("places", places));
    }

    /** The cities whose name starts with q (the location picker's search, legacy GeoApi.autocomplete). */
    private Res placesNamed(Req req) {
        String q = req.q("q") == null ? "" : req.q("q").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> places = d.cities.values().stream().filter(c -> !q.isEmpty() && c.name.toLowerCase(Locale.ROOT).startsWith(q))
                .map(c -> J.obj("id", c.placeId, "name", c.name, "subtitle", c.region, "latitude", c.lat, "longitude", c.lng)).toList();
        return Res.ok(J.el(places));
    }

    /** Where the request comes from (legacy PlaceFromRequest): the signed-in user's first place, else the first city. */
    private Res placeFromRequest(Req req) {
        City c = req.user != null && !req.user.places.isEmpty() ? d.cities.get(req.user.places.iterator().next()) : null;
        if (c == null) {
            c = d.cities.values().iterator().next();
        }
        return Res.ok(J.obj("place", J.obj("id", c.placeId, "name", c.name, "latitude", c.lat, "longitude", c.lng)));
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Promoted events (features/ads PromotedEventsRequestBody): upcoming events of search.place (place_id, or
     * is_online) and search.dates, without search.related_event's own id and those of its category first;
     * num_events a page.
     */
    private Res promotedEvents(Req req) {
        JsonObject body = req.json();
        JsonObject search = body.has("search") && body.get("search").isJsonObject()
                ? body.getAsJsonObject("search") : new JsonObject();
        List<String> dates = J.strings(search.get("dates"));
        JsonObject query = J.obj("dates", dates.isEmpty() ? List.of("current_future") : dates);
        JsonObject place = search.has("place") && search.get("place").isJsonObject() ? search.getAsJsonObject("place") : null;
        if (place != null && J.bool(place, "is_online", false)) {
            query.addProperty("online_events_only", true);
        } else if (place != null && J.str(place, "place_id") != null) {
            query.add("places", J.el(List.of(J.str(place, "place_id"))));
        }
        JsonObject related = search.has("related_event") && search.get("related_event").isJsonObject()
                ? search.getAsJsonObject("related_event") : new JsonObject();
        Event relatedEvent = J.str(related, "id") == null ? null : d.events.get(J.str(related, "id"));
        List<Event> found = new ArrayList<>(searchEvents(query, req.user));
        if (relatedEvent != null) {
            found.remove(relatedEvent);
            found.sort(Comparator.comparingInt(e -> e.categoryId.equals(relatedEvent.categoryId) ? 0 : 1));
        }
        int size = Math.max(1, (int) J.num(body, "num_events", 3));
        int from = Math.min(found.size(), (Math.max(1, (int) J.num(body, "page", 1)) - 1) * size);
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            out.add(r.promotedEvent(found.get(i), req.user, i, J.str(body, "interface")));
        }
        return Res.ok(J.arr(out));
    }

    // ---------------------------------------------------------------- interests

    private Res categories(Req req) {
        List<JsonObject> list = d.categories.values().stream().map(c -> J.obj("id", c.id, "name", c.name,
                "name_localized", c.name, "short_name", c.shortName, "short_name_localized", c.shortName)).toList();
        return Res.ok(J.obj("categories", list, "pagination", pagination(list.size(), 0, Math.max(1, list.size()))));
    }

    private Res subcategories(Req req) {
        List<JsonObject> list = d.subcategories.values().stream().map(s -> {
            StubData.Category c = d.categories.get(s.parentId);
            return J.obj("id", s.id, "name", s.name, "name_localized", s.name, "parent_category", J.obj("id", c.id,
                    "name", c.name, "name_localized", c.name, "short_name", c.shortName, "short_name_localized", c.shortName));
        }).toList();
        return Res.ok(J.obj("subcategories", list, "pagination", pagination(list.size(), 0, Math.max(1, list.size()))));
    }

    private JsonObject tag(String tag) {
        String prefix = tag.contains("/") ? tag.substring(0, tag.indexOf('/')) : "OrganizerTag";
        String id = tag.substring(tag.indexOf('/') + 1);
        String name = switch (prefix) {
            case "CallevikCategory" -> d.categories.containsKey(id) ? d.categories.get(id).name : id;
            case "CallevikSubCategory" -> d.subcategories.containsKey(id) ? d.subcategories.get(id).name : id;
            case "CallevikFormat" -> d.formats.containsKey(id) ? d.formats.get(id).name : id;
            default -> id;
        };
        return J.obj("prefix", prefix, "tag", tag, "display_name", name);
    }

    private Res savedTags(Req req) {
        User u = me(req);
        List<JsonObject> tags = u.savedTags.stream().map(this::tag).toList();
        return Res.ok(J.obj("tags", tags, "pagination", pagination(tags.size(), 0, Math.max(1, tags.size()))));
    }

    private Res saveTags(Req req, boolean save) {
        User u = me(req);
        List<JsonObject> out = new ArrayList<>();
        for (String t : J.strings(req.json().get("tags"))) {
            boolean changed = save ? u.savedTags.add(t) : u.savedTags.remove(t);
            out.add(J.obj("action_performed", changed, "tag", t, "saved_by_you", save));
        }
        return Res.ok(J.obj("tags", out));
    }

    // ---------------------------------------------------------------- events

    private Res eventsByIds(Req req) {
        List<Event> list = req.qAll("event_ids").stream().map(d.events::get).filter(e -> e != null).toList();
        return page(req, "events", events(list, req.user));
    }

    private Res relatedEvents(Req req) {
        Event e = event(req.param(0));
        List<Event> related = d.events.values().stream().filter(o -> !o.id.equals(e.id) && upcoming(o))
                .filter(o -> o.categoryId.equals(e.categoryId) || o.organizerId.equals(e.organizerId)
                        || (d.placeOf(e) != null && d.placeOf(e).equals(d.placeOf(o))))
                .sorted(Comparator.comparingInt((Event o) -> o.categoryId.equals(e.categoryId) ? 0 : 1)
                        .thenComparing(o -> o.startZoned().toInstant()))
                .toList();
        return page(req, "events", events(related, req.user));
    }

    private Res structuredContent(Req req) {
        Event e = event(req.param(0));
        List<JsonObject> widgets = new ArrayList<>();
        if (!e.faqs.isEmpty()) {
            widgets.add(J.obj("type", "faq",
                    "data", J.obj("faqs", e.faqs.stream().map(f -> J.obj("question", f[0], "answer", f[1])).toList()),
                    "resource_url", J.obj("absolute", d.apiBase() + "events/" + e.id + "/structured_content/",
                            "relative", "/v3/events/" + e.id + "/structured_content/")));
        }
        return Res.ok(J.obj("widgets", widgets, "page_version_number", "1"));
    }

    // ---------------------------------------------------------------- saves and follows

    private Res save(Req req, boolean save) {
        User u = me(req);
        JsonObject body = req.json();
        List<String> ids = J.strings(J.first(body, "event_ids", "event_id", "ids"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            event(id);
            if (save) {
                u.savedEvents.add(id);
            } else {
                u.savedEvents.remove(id);
            }
            out.add(J.obj("event_id", id, "saved_by_you", save));
        }
        return Res.ok(J.obj("saves", out));
    }

    private Res savedEvents(Req req) {
        User u = me(req);
        List<Event> saved = u.savedEvents.stream().map(d.events::get).filter(e -> e != null)
                .sorted(Comparator.comparing(e -> e.startZoned().toInstant())).toList();
        return page(req, "events", events(saved, u));
    }

    /** The organizer's events by status ("live": not ended, "completed": ended) and start_date, ordered by order_by. */
    private Res organizerEvents(Req req) {
        Organizer o = organizer(req.param(0));
        String status = req.q("status");
        Instant after = req.q("start_date") == null ? null : Instant.parse(req.q("start_date"));
        Comparator<Event> byStart = Comparator.comparing(e -> e.startZoned().toInstant());
        List<Event> events = d.eventsOf(o).stream()
                .filter(e -> status == null || status.equals("completed") == r.ended(e))
                .filter(e -> after == null || e.startZoned().toInstant().isAfter(after))
                .sorted("start_desc".equals(req.q("order_by")) ? byStart.reversed() : byStart).toList();
        return page(req, "events", events(events, req.user));
    }

    private Res followOrganizer(Req req) {
        Organizer o = organizer(req.param(0));
        String action = req.param(1);
        if (!action.equals("follow") && !action.equals("unfollow")) {
            return Res.error(404, "NOT_FOUND", "Unknown organizer action " + action);
        }
        User u = me(req);
        if (action.equals("follow")) {
            u.followedOrganizers.add(o.id);
        } else {
            u.followedOrganizers.remove(o.id);
        }
        return Res.ok(J.obj("followed_by_you", action.equals("follow"), "num_followers", d.followers(o)));
    }

    private Res followedOrganizers(Req req) {
        User u = userParam(req, req.param(0));
        List<JsonObject> profiles = u.followedOrganizers.stream().map(d.organizers::get).filter(o -> o != null)
                .map(o -> r.organizer(o, req.user)).toList();
        return page(req, "profiles", profiles);
    }

    // ---------------------------------------------------------------- collections

    private Res onlineCollections(Req req) {
        boolean online = !"false".equalsIgnoreCase(req.q("is_online"));
        return page(req, "collections", d.collections.values().stream()
                .filter(c -> c.organizerId == null && c.online == online).map(c -> r.collection(c, req.user)).toList());
    }

    private Res placeCollections(Req req) {
        String place = req.param(0);
        return page(req, "collections", d.collections.values().stream()
                .filter(c -> c.organizerId == null && place.equals(c.placeId)).map(c -> r.collection(c, req.user)).toList());
    }

    /** An editorial collection's events, each as the app's CollectionEditorialEvents: the event and the editors' note. */
    private Res collectionEvents(Req req) {
        Collection c = collection(req.param(0));
        return page(req, "events", c.eventIds.stream().map(d.events::get)
                .map(e -> (JsonElement) J.obj("destination_event", r.event(e, req.user), "custom_description", null)).toList());
    }

    private Res followCollection(Req req, boolean follow) {
        Collection c = collection(req.param(0));
        User u = me(req);
        if (follow) {
            u.followedCollections.add(c.id);
        } else {
            u.followedCollections.remove(c.id);
        }
        return Res.ok(J.obj("followed_by_you", follow));
    }

    private Res followedCollections(Req req) {
        User u = userParam(req, req.param(0));
        return page(req, "collections", u.followedCollections.stream().map(d.collections::get).filter(c -> c != null)
                .map(c -> r.collection(c, req.user)).toList());
    }

    private Res organizerCollection(Req req) {
        return Res.ok(organizerCollectionJson(collection(req.param(0)), req.user));
    }

    /**
     * An organizer-API (v3) collection (the app's OrganizerCollection): the collection with its organizer (and
     * the organizer's image as its logo), its link and the number of its events that have not ended.
     */
    private JsonObject organizerCollectionJson(Collection c, User viewer) {
        JsonObject o = r.collection(c, viewer);
        if (c.organizerId != null) {
            JsonObject organizer = r.organizer(d.organizers.get(c.organizerId), viewer);
            organizer.add("logo", organizer.get("image"));
            o.add("organizer", organizer);
        }
        o.addProperty("status", "live");
        o.addProperty("absolute_url", d.webBase() + "/cc/" + c.id);
        o.addProperty("current_future_published", c.eventIds.stream().map(d.events::get).filter(e -> !r.ended(e)).count());
        return o;
    }

    /** The collections an organizer made, a page at a time. */
    private Res organizerCollections(Req req) {
        Organizer o = organizer(req.param(0));
        return page(req, "collections", d.collections.values().stream().filter(c -> o.id.equals(c.organizerId))
                .map(c -> (JsonElement) organizerCollectionJson(c, req.user)).toList());
    }

    private Res organizerCollectionEvents(Req req) {
        Collection c = collection(req.param(0));
        String timeFilter = req.q("time_filter") == null ? "current_future" : req.q("time_filter");
        List<Event> list = c.eventIds.stream().map(d.events::get)
                .filter(e -> switch (timeFilter) {
                    case "past" -> r.ended(e);
                    case "all" -> true;
                    default -> !r.ended(e);
                })
                .sorted(Comparator.comparing(e -> e.startZoned().toInstant())).toList();
        return page(req, "events", list.stream().map(e -> (JsonElement) r.v3Event(e, req.user)).toList());
    }

    // ---------------------------------------------------------------- reviews

    private Res eventToReview(Req req) {
        String token = req.param(0);
        Order o = token.startsWith("rvt-") ? d.orders.get(token.substring(4)) : null;
        if (o == null) {
            return Res.error(400, "INVALID_TOKEN", "The review link is not valid");
        }
        Event e = d.events.get(o.eventId);
        Organizer org = d.organizers.get(e.organizerId);
        User viewer = req.user;
        return Res.ok(J.obj("id", e.id, "name", e.name, "description", e.summary, "is_online", e.online,
                "start_date", J.obj("timezone", e.zone.getId(), "local", Render.LOCAL.format(e.startZoned())),
                "image", J.obj("id", e.imageId, "url", d.imageUrl(e.imageId)), "order_id", o.id,
                "organizer", J.obj("id", org.id, "name", org.name, "image", J.obj("id", org.imageId,
                        "url", d.imageUrl(org.imageId)), "followed_by_you",
                        viewer != null && viewer.followedOrganizers.contains(org.id), "num_followers", d.followers(org))));
    }

    private Res organizerRating(Req req) {
        Organizer o = organizer(req.param(0));
        List<StubData.Review> rs = d.reviews.stream()
                .filter(rv -> o.id.equals(rv.organizerId) && "REVIEWED".equals(rv.option)).toList();
        double avg = rs.stream().mapToInt(rv -> rv.value).average().orElse(0);
        List<JsonObject> breakdown = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            int s = star;
            long count = rs.stream().filter(rv -> rv.value == s).count();
            breakdown.add(J.obj("rating_star", star, "count", count,
                    "percentage", rs.isEmpty() ? 0 : Math.round(count * 1000.0 / rs.size()) / 10.0));
        }
        return Res.ok(J.obj("rating", Math.round(avg * 10) / 10.0,
                "total_count", J.obj("value", rs.size(), "display", String.valueOf(rs.size())),
                "break_down", breakdown, "organizer", J.obj("name", o.name)));
    }

    private Res reviewTags(Req req) {
        event(req.param(0));
        boolean positive = parseInt(req.q("rating"), 5) >= 4;
        List<JsonObject> tags = d.reviewTags.stream().filter(t -> t.positive == positive)
                .map(t -> J.obj("id", t.id, "display_text", t.text)).toList();
        return Res.ok(J.arr(List.of(J.obj("id", positive ? "liked" : "improve",
                "display_text", positive ? "What did you like?" : "What could have been better?", "tags", tags))));
    }

    private Res review(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        String option = J.str(body, "option");
        Order o = d.orders.get(J.str(body, "order_id"));
        if (o == null || !u.id.equals(o.userId) || !o.eventId.equals(J.str(body, "review_entity_id"))) {
            return Res.error(400, "INVALID_EVENT", "There is no order of yours for this event");
        }
        if (!"REVIEWED".equals(option) && !"DID_NOT_ATTEND".equals(option)) {
            return Res.error(400, "INVALID_OPTION", "option must be REVIEWED or DID_NOT_ATTEND");
        }
        int value = (int) J.num(body, "value", 0);
        if ("REVIEWED".equals(option) && (value < 1 || value > 5)) {
            return Res.error(400, "INVALID_RATING", "value must be 1 to 5");
        }
        String description = J.str(body, "description");
        if (description != null && description.length() > 1000) {
            return Res.error(400, "INVALID_DESCRIPTION", "description is limited to 1000 characters");
        }
        d.reviews.removeIf(rv -> u.id.equals(rv.userId) && o.id.equals(rv.orderId));
        StubData.Review rv = new StubData.Review();
        rv.id = d.newId("rv");
        rv.userId = u.id;
        rv.orderId = o.id;
        rv.eventId = o.eventId;
        rv.organizerId = d.events.get(o.eventId).organizerId;
        rv.option = option;
        rv.value = value;
        rv.description = description;
        rv.tags.addAll(J.strings(body.get("tags")));
        d.reviews.add(rv);
        return Res.ok(body);
    }

    private Res reviewEventTags(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        String eventId = J.str(body, "event_id");
        StubData.Review rv = d.reviews.stream().filter(x -> u.id.equals(x.userId) && x.eventId.equals(eventId))
                .reduce((a, b) -> b).orElse(null);
        if (rv == null) {
            return Res.error(400, "INVALID_EVENT", "Review the event before adding tags");
        }
        rv.tags.clear();
        rv.tags.addAll(J.strings(body.get("tags")));
        return Res.ok(body);
    }

    // ---------------------------------------------------------------- orders and tickets

    private List<Order> ordersOf(User u, String timeFilter) {
        return d.orders.values().stream().filter(o -> u.id.equals(o.userId))
                .filter(o -> {
                    boolean ended = r.ended(d.events.get(o.eventId));
                    return switch (timeFilter == null ? "all" : timeFilter) {
                        case "past" -> ended;
                        case "current_future" -> !ended;
                        default -> true;
                    };
                })
                .sorted(Comparator.comparing((Order o) -> d.events.get(o.eventId).startZoned().toInstant())).toList();
    }

    private Res ordersV3(Req req) {
        User u = me(req);
        return page(req, "orders", ordersOf(u, req.q("time_filter")).stream().map(o -> r.orderV3(o, u)).toList());
    }

    private Res ordersLegacy(Req req) {
        User u = me(req);
        return page(req, "orders", ordersOf(u, req.q("time_filter")).stream().map(o -> r.orderLegacy(o, u)).toList());
    }

    private Res attendees(Req req) {
        User u = me(req);
        List<JsonObject> list = new ArrayList<>();
        for (Order o : ordersOf(u, req.q("time_filter"))) {
            o.attendees.forEach(a -> list.add(r.attendeeLegacy(o, a)));
        }
        return page(req, "attendees", list);
    }

    private Res requestRefund(Req req) {
        User u = me(req);
        JsonObject body = req.json();
        RefundRequest rr = new RefundRequest();
        rr.id = d.newId("");
        rr.userId = u.id;
        rr.fromName = J.str(body, "from_name") == null ? u.name() : J.str(body, "from_name");
        rr.fromEmail = J.str(body, "from_email") == null ? u.email : J.str(body, "from_email");
        rr.message = J.str(body, "message");
        rr.reason = J.str(body, "reason");
        rr.refundMethod = J.str(body, "refund_method");
        rr.created = Instant.now();
        List<JsonObject> items = new ArrayList<>();
        if (body.has("items") && body.get("items").isJsonArray()) {
            body.getAsJsonArray("items").forEach(i -> {
                if (i.isJsonObject()) {
                    items.add(i.getAsJsonObject());
                }
            });
        } else if (J.str(body, "order_id") != null) {
            items.add(J.obj("order_id", J.str(body, "order_id")));
        }
        if (items.isEmpty()) {
            return Res.argumentError("items", "MISSING", "Name the order to refund");
        }
        for (JsonObject item : items) {
            Order o = ownOrder(u, J.str(item, "order_id"));
            Event e = d.events.get(o.eventId);
            StubData.RefundItem ri = new StubData.RefundItem();
            ri.id = d.newId("");
            ri.orderId = o.id;
            ri.eventId = o.eventId;
            ri.itemType = J.str(item, "item_type") == null ? "order" : J.str(item, "item_type");
            ri.quantity = (int) J.num(item, "quantity_requested", o.attendees.size());
            ri.amountCents = o.baseCents() + o.feeCents();
            ri.currency = e.currency;
            rr.items.add(ri);
        }
        d.refundRequests.put(rr.id, rr);
        return Res.ok(r.refundRequest(rr));
    }

    private Res refundRequests(Req req) {
        User u = me(req);
        List<String> orderIds = req.qAll("order_ids");
        return page(req, "refund_requests", d.refundRequests.values().stream().filter(rr -> u.id.equals(rr.userId))
                .filter(rr -> orderIds.isEmpty() || rr.items.stream().anyMatch(i -> orderIds.contains(i.orderId)))
                .map(r::refundRequest).toList());
    }

    private Res refundRequest(Req req) {
        User u = me(req);
        RefundRequest rr = d.refundRequests.get(req.param(0));
        if (rr == null || !u.id.equals(rr.userId)) {
            return Res.error(404, "NOT_FOUND", "No refund request " + req.param(0));
        }
        return Res.ok(r.refundRequest(rr));
    }

    private Res refundPolicies(Req req) {
        User u = me(req);
        Map<String, List<Order>> byEvent = new LinkedHashMap<>();
        for (String id : req.qAll("order_ids")) {
            Order o = ownOrder(u, id);
            byEvent.computeIfAbsent(o.eventId, k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> policies = new ArrayList<>();
        byEvent.forEach((eventId, orders) -> {
            Event e = d.events.get(eventId);
            List<String> methods = "no_refunds".equals(e.refundPolicy) ? List.of() : List.of("original_payment");
            policies.add(J.obj("event_id", eventId, "refund_policy", e.refundPolicy,
                    "refund_methods_by_order", orders.stream().map(o -> J.obj("order_id", o.id,
                            "refund_methods", o.baseCents() == 0 ? List.of() : methods)).toList()));
        });
        return page(req, "refund_policies", policies);
    }

    private Res cancelOrder(Req req) {
        User u = me(req);
        Order o = ownOrder(u, req.param(0));
        if (o.baseCents() > 0) {
            return Res.error(400, "ORDER_NOT_FREE", "Only free orders can be cancelled; request a refund instead");
        }
        if (!"placed".equals(o.status)) {
            return Res.error(400, "ORDER_NOT_CANCELLABLE", "The order is " + o.status);
        }
        Event e = d.events.get(o.eventId);
        o.status = "deleted";
        o.changed = Instant.now();
        for (StubData.Attendee a : o.attendees) {
            a.cancelled = true;
            a.barcodeStatus = "refunded";
            StubData.TicketClass t = e.ticket(a.ticketClassId);
            if (t != null && t.sold > 0) {
                t.sold--;
            }
        }
        return Res.empty();
    }

    private Res notifications(Req req) {
        User u = me(req);
        List<JsonObject> list = u.notifications.stream().sorted(Comparator.comparing((StubData.Notification n) -> n.created)
                .reversed()).map(n -> J.obj("message_id", n.id, "notification_id", n.id, "title", n.title, "body", n.body,
                "cta", null, "url", n.url, "created", Render.LOCAL.format(n.created), "channel_id", n.channelId,
                "message_status", n.status)).toList();
        return page(req, "notifications", list);
    }

    /** Creator credits (legacy UserInstrumentsApi): those not expired on the usable_on date-time, if given. */
    private Res instruments(Req req) {
        User u = me(req);
        String usableOn = req.q("usable_on");
        LocalDateTime on = usableOn == null ? null : LocalDateTime.parse(usableOn.length() > 19 ? usableOn.substring(0, 19) : usableOn);
        List<JsonObject> list = u.credits.stream().filter(c -> on == null || c.expires.isAfter(on))
                .map(c -> J.obj("vault_id", c.vaultId, "expires_at", Render.UTC.format(c.expires),
                        "instrument", J.obj("organization_id", c.organizerId,
                                "balance", J.obj("currency", c.currency, "value", c.valueCents)))).toList();
        return page(req, "instruments", list);
    }

    // ---------------------------------------------------------------- BFF social graph

    private Res socialProfile(Req req) {
        User u = userParam(req, req.param(0));
        String shareId = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("callevik-user:" + u.id).getBytes(StandardCharsets.UTF_8));
        long contacts = d.users.values().stream().filter(o -> o != u && !o.closed)
                .filter(o -> o.followedOrganizers.stream().anyMatch(u.followedOrganizers::contains)).count();
        return Res.ok(J.obj("data", J.obj("shareUserId", shareId, "contacts", contacts)));
    }

    /** Events a user goes to: saved ones and ones they hold an order for. */
    private Set<String> attending(User u) {
        Set<String> ids = new LinkedHashSet<>(u.savedEvents);
        d.orders.values().stream().filter(o -> o.userId.equals(u.id)).forEach(o -> ids.add(o.eventId));
        return ids;
    }

    private List<User> followed(User u) {
        return u.followedUsers.stream().map(d.users::get).filter(o -> o != null && !o.closed).toList();
    }

    private Res friendsGoing(Req req) {
        Event e = event(req.param(0));
        List<JsonObject> friends = followed(me(req)).stream().filter(f -> attending(f).contains(e.id))
                .map(f -> J.obj("name", f.name(), "profilePhotoUrl", f.imageId == null ? null : d.imageUrl(f.imageId)))
                .toList();
        return Res.ok(J.obj("friends", friends, "total", friends.size()));
    }

    /** The edge from one user to another: FOLLOW (pending while the request waits) or NONE. */
    private JsonObject edge(User from, User to) {
        if (from.followedUsers.contains(to.id)) {
            return J.obj("type", "FOLLOW", "isPending", false);
        }
        return to.followRequestsFrom.contains(from.id) ? J.obj("type", "FOLLOW", "isPending", true)
                : J.obj("type", "NONE", "isPending", null);
    }

    private Res relationship(Req req) {
        User u = userParam(req, req.param(0));
        String viewerId = req.q("userId");
        User viewer = viewerId == null || viewerId.isEmpty() ? null : d.users.get(viewerId);
        JsonObject user = J.obj("id", u.id, "name", u.name(),
                "profilePictureUrl", u.imageId == null ? null : d.imageUrl(u.imageId));
        JsonObject rel = viewer == null ? null : J.obj("in", edge(u, viewer), "out", edge(viewer, u));
        return Res.ok(J.obj("user", user, "relationship", rel));
    }

    private Res sendFollowRequest(Req req) {
        User me = me(req);
        User to = userParam(req, req.param(0));
        if (!me.followedUsers.contains(to.id)) {
            to.followRequestsFrom.add(me.id);
        }
        return Res.empty();
    }

    private Res acceptFollowRequest(Req req) {
        User me = me(req);
        User from = userParam(req, req.param(0));
        if (!me.followRequestsFrom.remove(from.id)) {
            throw new Fail(Res.error(404, "NOT_FOUND", "No follow request from " + from.id));
        }
        from.followedUsers.add(me.id);
        return Res.empty();
    }

    private Res followingsAttendance(Req req) {
        User u = userParam(req, req.param(0));
        List<String> asked = req.qAll("eventIds");
        List<JsonObject> out = followed(u).stream().map(f -> {
            List<String> going = asked.stream().filter(attending(f)::contains).toList();
            return going.isEmpty() ? null : J.obj("name", f.name(),
                    "pictureUrl", f.imageId == null ? null : d.imageUrl(f.imageId), "attendingEventIds", going);
        }).filter(o -> o != null).toList();
        return Res.ok(J.arr(out));
    }
}
