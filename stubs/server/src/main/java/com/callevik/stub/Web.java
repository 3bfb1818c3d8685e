/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * Web: the plain pages of https://www.{host}.com that the app opens in its web views: the event page, the
 * checkout (whose buttons call the app's JavaScript interface, see CHECKOUT_SCRIPT), report event, close account,
 * help and legal pages, and generated images for the image URLs in the API answers.
 */
package com.callevik.stub;

import com.callevik.stub.Http.Req;
import com.callevik.stub.Http.Res;
import com.callevik.stub.StubData.Event;
import com.callevik.stub.StubData.Order;
import com.callevik.stub.StubData.TicketClass;
import com.callevik.stub.StubData.User;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Web {
    /**
     * Messages the checkout page posts to the app: the strings InnerEmbeddedCheckoutFragment.paymentResultHandler
     * compares with CheckoutResult's serializedName values.
     */
    static final String MESSAGE_PAGE_LOADED = "page_loaded";
    static final String MESSAGE_PLACED = "placed";
    static final String MESSAGE_CANCELLED = "cancelled";

    /**
     * Calls postMessage on the app's JavaScript interface (attendee/legacy/checkout/WebAppInterface,
     * integrations/checkout/CheckoutIntegration, both PostMessageReceiver). Its name is the one CheckoutWebView
     * gives addJavascriptInterface; the page tries the likely names, then window.postMessage for a plain browser.
     */
    private static final String CHECKOUT_SCRIPT = """
            <script>
            function notifyApp(message) {
              var names = ['Android', 'android', 'CheckoutIntegration', 'AndroidCheckout', 'WebAppInterface'];
              for (var i = 0; i < names.length; i++) {
                var target = window[names[i]];
                if (target && typeof target.postMessage === 'function') { target.postMessage(message); return names[i]; }
              }
              if (window.parent && window.parent !== window) { window.parent.postMessage(message, '*'); }
              return null;
            }
            function googlePaySupported() {
              var target = window.Android || window.android || window.CheckoutIntegration;
              return !!(target && typeof target.isGooglePayIntegrationSupported === 'function'
                && target.isGooglePayIntegrationSupported());
            }
            </script>
            """;

    private final StubData d;
    private final Render r;
    final Http.Router router = new Http.Router();
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    Web(StubData data, Render render) {
        this.d = data;
        this.r = render;
        router.on("GET", "/", this::home)
                .on("GET", "/e/{slug}", this::eventPage)
                .on("GET", "/o/{slug}", this::organizerPage)
                .on("GET", "/collections/{id}", this::collectionPage)
                .on("GET", "/checkout-external", this::checkout)
                .on("POST", "/checkout-external/orders/", this::placeOrder)
                .on("GET", "/checkout-external/orders/{id}/confirmation/", this::confirmation)
                .on("GET", "/orderconfirmation/{id}/", this::confirmation)
                .on("GET", "/rte/submit/report-event/", this::reportForm)
                .on("POST", "/rte/submit/report-event/", this::report)
                .on("GET", "/rte/submit/report-event/success/", req -> info("Thanks for your report",
                        "<p>We will look into it.</p>"))
                .on("GET", "/feedback/{form}/", this::feedbackForm)
                .on("POST", "/feedback/{form}/", this::feedback)
                .on("GET", "/account-settings/close-account/", this::closeAccountForm)
                .on("POST", "/account-settings/close-account/", this::closeAccount)
                .on("GET", "/account-close", req -> info("Account closed",
                        "<p>Your account has been closed. You can close this page.</p>"))
                .on("GET", "/resetpassword", req -> tokenPage(req, "Reset your password"))
                .on("GET", "/signin/passwordless", req -> tokenPage(req, "Sign in to Callevik"))
                .on("GET", "/support", req -> help())
                .on("GET", "/support/articleredirect", req -> help())
                .on("GET", "/help", req -> help())
                .on("GET", "/tos/", req -> info("Terms of service",
                        "<p>This is the stand-in server for local runs of the app; there are no real terms here.</p>"))
                .on("GET", "/privacypolicy/", req -> info("Privacy policy",
                        "<p>The stand-in server keeps everything in memory and forgets it when it stops.</p>"))
                .on("GET", "/cookies/", req -> info("Cookies",
                        "<p>The stand-in sets one cookie, <code>stub_session</code>, so that checkout knows who you are.</p>"))
                .on("GET", "/l/accessibility/", req -> info("Accessibility", "<p>Plain HTML pages, nothing more.</p>"))
                .on("GET", "/images/{name}", this::image)
                .on("GET", "/wallet/google/orders/{order}/tickets/{ticket}/", this::googleWallet)
                .on("POST", "/media-upload/", this::mediaUpload);
    }

    // ---------------------------------------------------------------- page helpers

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<!-- Stand-in server for local runs of the Callevik app: a plain page. -->\n"
                + "<html lang=\"en\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;max-width:640px}"
                + "label{display:block;margin:8px 0}.error{color:#b00020}button{padding:8px 16px;margin:8px 8px 0 0}"
                + "</style>" + CHECKOUT_SCRIPT + "</head><body><h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static Res info(String title, String body) {
        return Res.html(200, page(title, body + "<p><a href=\"/\">Home</a></p>"));
    }

    private Res help() {
        return info("Help centre", "<p>Questions about your tickets? Contact the organizer from the event page,"
                + " or request a refund from your ticket.</p>");
    }

    private Event eventFromSlug(String slug) {
        String id = slug.substring(slug.lastIndexOf('-') + 1);
        return d.events.get(id);
    }

    private String when(Event e) {
        return Render.DATE.format(e.startZoned()) + " " + Render.TIME.format(e.startZoned()) + "–"
                + Render.TIME.format(e.endZoned()) + " (" + e.zone.getId() + ")";
    }

    private String where(Event e) {
        if (e.venueId == null) {
            return "Online";
        }
        StubData.Venue v = d.venues.get(e.venueId);
        return v.name + ", " + v.address1 + ", " + d.cities.get(v.placeId).name;
    }

    // ---------------------------------------------------------------- pages

    private Res home(Req req) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Event e : d.events.values()) {
            if (e.listed && !r.ended(e)) {
                b.append("<li><a href=\"").append(esc(r.eventUrl(e))).append("\">").append(esc(e.name))
                        .append("</a> — ").append(esc(when(e))).append("</li>");
            }
        }
        return info("Callevik (stand-in)", b.append("</ul>").toString());
    }

    private Res eventPage(Req req) {
        Event e = eventFromSlug(req.param(0));
        if (e == null) {
            return Res.html(404, page("Not found", "<p>There is no such event.</p>"));
        }
        StubData.Organizer o = d.organizers.get(e.organizerId);
        StringBuilder b = new StringBuilder();
        b.append("<img src=\"").append(esc(d.imageUrl(e.imageId))).append("\" width=\"100%\" alt=\"\">");
        b.append("<p>").append(esc(when(e))).append("<br>").append(esc(where(e))).append("</p>");
        b.append(e.descriptionHtml);
        b.append("<p>By <a href=\"").append(esc(r.organizerUrl(o))).append("\">").append(esc(o.name)).append("</a></p>");
        b.append("<ul>");
        for (TicketClass t : e.tickets) {
            b.append("<li>").append(esc(t.name)).append(": ")
                    .append(t.priceCents == 0 ? "Free" : esc(Render.display(t.priceCents, e.currency))).append("</li>");
        }
        b.append("</ul><p><a id=\"get-tickets\" href=\"").append(esc(r.ticketsUrl(e))).append("\">Get tickets</a></p>");
        return Res.html(200, page(e.name, b.toString()));
    }

    private Res organizerPage(Req req) {
        String slug = req.param(0);
        StubData.Organizer o = d.organizers.get(slug.substring(slug.lastIndexOf('-') + 1));
        if (o == null) {
            return Res.html(404, page("Not found", "<p>There is no such organizer.</p>"));
        }
        StringBuilder b = new StringBuilder("<p>").append(esc(o.summary)).append("</p><ul>");
        for (Event e : d.eventsOf(o)) {
            b.append("<li><a href=\"").append(esc(r.eventUrl(e))).append("\">").append(esc(e.name)).append("</a></li>");
        }
        return Res.html(200, page(o.name, b.append("</ul>").toString()));
    }

    private Res collectionPage(Req req) {
        StubData.Collection c = d.collections.get(req.param(0));
        if (c == null) {
            return Res.html(404, page("Not found", "<p>There is no such collection.</p>"));
        }
        StringBuilder b = new StringBuilder("<p>").append(esc(c.summary)).append("</p><ul>");
        for (String id : c.eventIds) {
            Event e = d.events.get(id);
            b.append("<li><a href=\"").append(esc(r.eventUrl(e))).append("\">").append(esc(e.name)).append("</a></li>");
        }
        return Res.html(200, page(c.name, b.append("</ul>").toString()));
    }

    private Res tokenPage(Req req, String title) {
        return info(title, "<p>This link carries the hash <code>" + esc(req.q("h")) + "</code>. Open it in the app.</p>");
    }

    // ---------------------------------------------------------------- checkout

    private Res checkout(Req req) {
        Event e = d.events.get(req.q("eid"));
        if (e == null) {
            return Res.html(404, page("Checkout", "<p class=\"error\">There is no event " + esc(req.q("eid")) + ".</p>"));
        }
        return checkoutForm(req, e, null, 200);
    }

    private Res checkoutForm(Req req, Event e, String error, int status) {
        User u = req.user;
        StringBuilder b = new StringBuilder();
        b.append("<p>").append(esc(when(e))).append("<br>").append(esc(where(e))).append("</p>");
        if (error != null) {
            b.append("<p class=\"error\" id=\"error\">").append(esc(error)).append("</p>");
        }
        if (r.ended(e)) {
            b.append("<p class=\"error\">Sales have ended.</p>");
        }
        b.append("<form id=\"checkout\" method=\"post\" action=\"/checkout-external/orders/\">");
        b.append("<input type=\"hidden\" name=\"eid\" value=\"").append(esc(e.id)).append("\">");
        for (TicketClass t : e.tickets) {
            int left = Math.max(0, t.capacity - t.sold);
            b.append("<label>").append(esc(t.name)).append(" — ")
                    .append(t.priceCents == 0 ? "Free" : esc(Render.display(t.priceCents, e.currency)))
                    .append(left == 0 ? " (sold out)" : " (" + left + " left)")
                    .append(" <select name=\"qty_").append(esc(t.id)).append("\">");
            for (int q = 0; q <= Math.min(10, left); q++) {
                b.append("<option>").append(q).append("</option>");
            }
            b.append("</select></label>");
        }
        b.append("<label>First name <input name=\"first_name\" value=\"").append(esc(u == null ? "" : u.firstName))
                .append("\"></label>");
        b.append("<label>Last name <input name=\"last_name\" value=\"").append(esc(u == null ? "" : u.lastName))
                .append("\"></label>");
        b.append("<label>E-mail <input name=\"email\" type=\"email\" required value=\"")
                .append(esc(u == null ? "" : u.email)).append("\"></label>");
        b.append("<button id=\"place-order\" type=\"submit\">Place order</button>");
        b.append("<button id=\"cancel\" type=\"button\" onclick=\"notifyApp('").append(MESSAGE_CANCELLED)
                .append("')\">Cancel</button></form>");
        b.append("<script>window.addEventListener('load', function () { notifyApp('").append(MESSAGE_PAGE_LOADED)
                .append("'); });</script>");
        return Res.html(status, page("Checkout: " + e.name, b.toString()));
    }

    /**
     * Creates the order from the form (or from a JSON body {eid, tickets: {ticket_class_id: quantity}, first_name,
     * last_name, email}). It belongs to the signed-in user (Authorization header or stub_session cookie), else to
     * the user whose e-mail was entered.
     */
    private Res placeOrder(Req req) {
        boolean json = String.valueOf(req.header("content-type")).startsWith("application/json");
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Integer> quantities = new LinkedHashMap<>();
        if (json) {
            JsonObject body = req.json();
            for (String k : List.of("eid", "event_id", "first_name", "last_name", "email")) {
                if (J.str(body, k) != null) {
                    fields.put(k, J.str(body, k));
                }
            }
            if (body.has("tickets") && body.get("tickets").isJsonObject()) {
                body.getAsJsonObject("tickets").entrySet().forEach(en -> quantities.put(en.getKey(), en.getValue().getAsInt()));
            }
        } else {
            fields.putAll(req.form());
            fields.forEach((k, v) -> {
                if (k.startsWith("qty_")) {
                    quantities.put(k.substring(4), Api.parseInt(v, 0));
                }
            });
        }
        Event e = d.events.get(fields.getOrDefault("eid", fields.get("event_id")));
        if (e == null) {
            return json ? Res.error(404, "NOT_FOUND", "No such event") : Res.html(404, page("Checkout", "<p>No such event.</p>"));
        }
        String error = null;
        int total = quantities.values().stream().mapToInt(Integer::intValue).sum();
        String email = fields.getOrDefault("email", "").trim();
        if (r.ended(e)) {
            error = "Sales have ended for this event.";
        } else if (total <= 0) {
            error = "Choose at least one ticket.";
        } else if (req.user == null && !email.contains("@")) {
            error = "Enter your e-mail address.";
        } else {
            for (Map.Entry<String, Integer> q : quantities.entrySet()) {
                TicketClass t = e.ticket(q.getKey());
                if (t == null || q.getValue() < 0 || t.sold + q.getValue() > t.capacity) {
                    error = t == null ? "Unknown ticket type." : "Not enough " + t.name + " tickets left.";
                }
            }
        }
        if (error != null) {
            return json ? Res.error(400, "INVALID_ORDER", error) : checkoutForm(req, e, error, 422);
        }
        User buyer = req.user != null ? req.user : d.userByEmail(email);
        List<TicketClass> items = new java.util.ArrayList<>();
        quantities.forEach((id, q) -> {
            TicketClass t = e.ticket(id);
            for (int i = 0; i < q; i++) {
                items.add(t);
            }
            t.sold += q;
        });
        Order o = d.order(buyer, e, Instant.now(), items.toArray(new TicketClass[0]));
        if (buyer == null) {
            o.email = email;
        }
        if (fields.get("first_name") != null && !fields.get("first_name").isBlank()) {
            o.firstName = fields.get("first_name");
        }
        if (fields.get("last_name") != null && !fields.get("last_name").isBlank()) {
            o.lastName = fields.get("last_name");
        }
        StubServer.log("order " + o.id + " placed for event " + e.id + " by "
                + (buyer == null ? email + " (no account)" : buyer.email));
        String confirmation = d.webBase() + "/checkout-external/orders/" + o.id + "/confirmation/?eid=" + e.id;
        if (json) {
            return Res.json(201, J.obj("order_id", o.id, "event_id", e.id, "status", o.status,
                    "user_id", o.userId, "confirmation_url", confirmation));
        }
        return Res.redirect("/checkout-external/orders/" + o.id + "/confirmation/?eid=" + e.id);
    }

    private Res confirmation(Req req) {
        Order o = d.orders.get(req.param(0));
        if (o == null) {
            return Res.html(404, page("Order", "<p>There is no such order.</p>"));
        }
        Event e = d.events.get(o.eventId);
        StringBuilder b = new StringBuilder();
        b.append("<p id=\"order\" data-order-id=\"").append(esc(o.id)).append("\">Order #").append(esc(o.id))
                .append(" for ").append(esc(e.name)).append(" is ").append(esc(o.status)).append(".</p><ul>");
        for (StubData.Attendee a : o.attendees) {
            b.append("<li>").append(esc(a.ticketClassName)).append(" — barcode ").append(esc(a.barcode)).append("</li>");
        }
        b.append("</ul>");
        b.append(o.userId == null ? "<p>This order is not linked to an account; sign in with "
                + esc(o.email) + " to see it in the app.</p>" : "<p>Your tickets are in the app.</p>");
        b.append("<button id=\"done\" type=\"button\" onclick=\"notifyApp('").append(MESSAGE_PLACED).append("')\">Done</button>");
        b.append("<script>window.addEventListener('load', function () { notifyApp('").append(MESSAGE_PLACED)
                .append("'); });</script>");
        return Res.html(200, page("Thanks for your order!", b.toString()));
    }

    // ---------------------------------------------------------------- media upload

    /**
     * Takes the multipart form of an image upload (ImageUploadGalleryFragment): its upload_token field marks the
     * token of media/upload/ as uploaded. The image itself is not kept; the stand-in shows a generated one.
     */
    private Res mediaUpload(Req req) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                "name=\"upload_token\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]+)")
                .matcher(req.body);
        if (!m.find() || !d.uploads.containsKey(m.group(1).trim())) {
            return Res.error(400, "INVALID_UPLOAD", "The upload carries no valid upload_token");
        }
        d.uploads.put(m.group(1).trim(), true);
        return Res.empty();
    }

    // ---------------------------------------------------------------- wallet

    /**
     * The Google Wallet pass of a ticket (platform/wallet WalletApi, on the web host): {"jwt": ...}, an unsigned
     * JWT naming the order, the ticket and its barcode, for the signed-in owner.
     */
    private Res googleWallet(Req req) {
        Order o = d.orders.get(req.param(0));
        StubData.Attendee a = o == null ? null : o.attendees.stream().filter(x -> x.id.equals(req.param(1))).findFirst()
                .orElse(null);
        if (req.user == null || a == null || !req.user.id.equals(o.userId)) {
            return Res.error(404, "NOT_FOUND", "No ticket " + req.param(1) + " of order " + req.param(0) + " for this user");
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        // The pass JWT is unsigned: its header names alg none and the part after the last dot is
        // empty. Google Wallet accepts save-to-wallet JWTs only when they are signed with the
        // issuer's service-account key, so Google would refuse this one.
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String payload = b64.encodeToString(J.GSON.toJson(J.obj("iss", "callevik-stub", "aud", "google", "typ", "savetowallet",
                "payload", J.obj("order_id", o.id, "ticket_id", a.id, "barcode", a.barcode)))
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Res.ok(J.obj("jwt", header + "." + payload + "."));
    }

    // ---------------------------------------------------------------- report event, close account

    private Res reportForm(Req req) {
        String eventId = req.q("event_id");
        Event e = eventId == null ? null : d.events.get(eventId);
        String name = e != null ? e.name : req.q("event_name");
        String b = "<p>Tell us what is wrong with <b>" + esc(name) + "</b>.</p>"
                + "<form method=\"post\" action=\"/rte/submit/report-event/\">"
                + "<input type=\"hidden\" name=\"event_id\" value=\"" + esc(eventId) + "\">"
                + "<label>Reason <select name=\"reason\"><option>Fraudulent or unauthorized event</option>"
                + "<option>Harmful content</option><option>Spam</option><option>Canceled event</option></select></label>"
                + "<label>Details <textarea name=\"details\"></textarea></label>"
                + "<label>E-mail <input name=\"email\" type=\"email\" value=\"" + esc(req.user == null ? "" : req.user.email)
                + "\"></label><button id=\"submit\" type=\"submit\">Submit report</button></form>";
        return Res.html(200, page("Report this event", b));
    }

    private Res report(Req req) {
        Map<String, String> f = req.form();
        StubData.Message m = new StubData.Message();
        m.kind = "event_report_web";
        m.targetId = f.get("event_id");
        m.userId = req.user == null ? null : req.user.id;
        m.text = f.toString();
        m.created = Instant.now();
        d.messages.add(m);
        // ReportEventWebViewFragment closes itself when a page whose URL holds "report-event/success" has loaded
        return Res.redirect("/rte/submit/report-event/success/?event_id=" + java.net.URLEncoder.encode(
                f.getOrDefault("event_id", ""), java.nio.charset.StandardCharsets.UTF_8));
    }

    // the feedback-service push's form: the app shows it in InnerFeedbackFragment's WebView, whose "android" bridge
    // (FeedbackWebViewInterface.exitButtonClick) takes the person back to the feed
    private static final String FEEDBACK_EXIT =
            "<button id=\"exit\" type=\"button\" onclick=\"window.android.exitButtonClick()\">Back to the app</button>";

    private Res feedbackForm(Req req) {
        String form = req.param(0);
        String b = "<form method=\"post\" action=\"/feedback/" + esc(form) + "/\">"
                + "<label>How was it? <select name=\"rating\"><option>5</option><option>4</option><option>3</option>"
                + "<option>2</option><option>1</option></select></label>"
                + "<label>Tell us more <textarea name=\"comment\"></textarea></label>"
                + "<button id=\"submit\" type=\"submit\">Send feedback</button></form>" + FEEDBACK_EXIT;
        return Res.html(200, page("Your feedback", b));
    }

    private Res feedback(Req req) {
        Map<String, String> f = req.form();
        if (f.getOrDefault("rating", "").isEmpty()) {
            return Res.html(400, page("Your feedback", "<p class=\"error\">Choose a rating.</p>" + FEEDBACK_EXIT));
        }
        StubData.Message m = new StubData.Message();
        m.kind = "feedback";
        m.targetId = req.param(0);
        m.userId = req.user == null ? null : req.user.id;
        m.text = f.toString();
        m.created = Instant.now();
        d.messages.add(m);
        return Res.html(200, page("Thanks for your feedback", "<p>We read every answer.</p>" + FEEDBACK_EXIT));
    }

    private Res closeAccountForm(Req req) {
        if (req.user == null) {
            return Res.html(401, page("Close your account", "<p>Sign in to close your account.</p>"));
        }
        return Res.html(200, page("Close your account", "<p>Closing the account of " + esc(req.user.email)
                + " signs you out everywhere and cannot be undone.</p>"
                + "<form method=\"post\" action=\"/account-settings/close-account/\">"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button id=\"close\" type=\"submit\">Close account</button></form>"));
    }

    private Res closeAccount(Req req) {
        User u = req.user;
        if (u == null) {
            return Res.html(401, page("Close your account", "<p>Sign in to close your account.</p>"));
        }
        if (u.password != null && !u.password.equals(req.form().get("password"))) {
            return Res.html(403, page("Close your account", "<p class=\"error\">The password is not correct.</p>"));
        }
        u.closed = true;
        d.tokens.values().removeIf(u.id::equals);
        return Res.redirect(d.webBase() + "/account-close");
    }

    // ---------------------------------------------------------------- images

    private Res image(Req req) {
        String name = req.param(0).replaceFirst("\\.png$", "");
        byte[] png = images.computeIfAbsent(name, n -> render(d.imageColors.getOrDefault(n, "#808080")));
        return new Res(200, "image/png", png).header("Cache-Control", "max-age=86400");
    }

    private static byte[] render(String hex) {
        Color base = Color.decode(hex);
        BufferedImage img = new BufferedImage(540, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, base, 540, 270, base.brighter()));
        g.fillRect(0, 0, 540, 270);
        g.dispose();
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
