/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * Render: turns the stand-in's state into the JSON shapes the app's DTOs read (field names from the app's
 * Gson models, Moshi adapters and @Json/@SerializedName annotations). One "destination event" object carries the
 * fields that the legacy DestinationEvent (Gson), the search, feed and event-detail DTOs (Moshi) each require.
 */
package com.callevik.stub;

import com.callevik.stub.StubData.Collection;
import com.callevik.stub.StubData.Event;
import com.callevik.stub.StubData.Order;
import com.callevik.stub.StubData.Organizer;
import com.callevik.stub.StubData.RefundRequest;
import com.callevik.stub.StubData.User;
import com.callevik.stub.StubData.Venue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Render {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    private final StubData d;

    Render(StubData data) {
        this.d = data;
    }

    static String slug(String text) {
        String s = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String utc(Instant instant) {
        return UTC.format(instant);
    }

    static String display(int cents, String currency) {
        String symbol = switch (currency) {
            case "USD" -> "$";
            case "GBP" -> "£";
            case "EUR" -> "€";
            default -> currency + " ";
        };
        return String.format(Locale.US, "%s%d.%02d", symbol, cents / 100, cents % 100);
    }

    /** Amount as the API writes it: minor units in "value" (the app's Price and AmountDto). */
    static JsonObject money(int cents, String currency) {
        return J.obj("currency", currency, "value", cents,
                "major_value", String.format(Locale.US, "%d.%02d", cents / 100, cents % 100),
                "display", display(cents, currency));
    }

    /** A date block: {timezone, local, utc} (tickets DateDto, event-detail DateResponse). */
    static JsonObject dateBlock(ZonedDateTime t) {
        return J.obj("timezone", t.getZone().getId(), "local", LOCAL.format(t), "utc", utc(t.toInstant()));
    }

    // ---------------------------------------------------------------- urls

    String eventUrl(Event e) {
        return d.webBase() + "/e/" + slug(e.name) + "-tickets-" + e.id;
    }

    String ticketsUrl(Event e) {
        return d.webBase() + "/checkout-external?eid=" + e.id;
    }

    String organizerUrl(Organizer o) {
        return d.webBase() + "/o/" + slug(o.name) + "-" + o.id;
    }

    // ---------------------------------------------------------------- building blocks

    /** Image as ImageResource (legacy Gson) and ImageResourceDto (Moshi) read it. */
    JsonObject image(String imageId) {
        if (imageId == null) {
            return null;
        }
        String url = d.imageUrl(imageId);
        return J.obj("id", imageId, "url", url, "edge_color", d.imageColors.getOrDefault(imageId, "#808080"),
                "edge_color_set", true, "aspect_ratio", 2.0,
                "crop_mask", J.obj("top_left", J.obj("x", 0, "y", 0), "bottom_right", J.obj("x", 1080, "y", 540),
                        "width", 1080, "height", 540),
                "original", J.obj("url", url, "width", 1080, "height", 540));
    }

    JsonObject organizer(Organizer o, User viewer) {
        return J.obj("id", o.id, "_type", "destination_profile", "profile_type", "organizer", "name", o.name,
                "summary", o.summary, "url", organizerUrl(o), "image", image(o.imageId), "image_id", o.imageId,
                "twitter", o.twitter, "facebook", o.facebook, "website_url", o.website,
                "num_saves", 0, "num_followers", d.followers(o),
                "num_future_events", d.eventsOf(o).stream().filter(e -> !ended(e)).count(),
                "followed_by_you", viewer != null && viewer.followedOrganizers.contains(o.id),
                "verified", o.verified);
    }

    JsonObject address(Venue v) {
        StubData.City c = d.cities.get(v.placeId);
        List<String> lines = List.of(v.address1, c.name + ", " + c.region + " " + v.postalCode);
        return J.obj("address_1", v.address1, "address_2", null, "city", c.name, "region", c.region,
                "postal_code", v.postalCode, "country", c.countryCode,
                "latitude", String.valueOf(v.lat), "longitude", String.valueOf(v.lng),
                "localized_address_display", String.join(", ", lines),
                "localized_area_display", c.name + ", " + c.region,
                "localized_multi_line_address_display", lines);
    }

    JsonObject venue(Venue v) {
        if (v == null) {
            return null;
        }
        return J.obj("id", v.id, "_type", "destination_venue", "name", v.name, "address", address(v));
    }

    /**
     * A promoted event (features/ads PromotedEventDto): the event with the ads fields, the fuller organizer,
     * venue and ticket availability those DTOs require, and its promoted_listing_metadata.
     */
    JsonObject promotedEvent(Event e, User viewer, int index, String screen) {
        JsonObject o = event(e, viewer);
        Organizer org = d.organizers.get(e.organizerId);
        Venue v = e.venueId == null ? null : d.venues.get(e.venueId);
        o.addProperty("eid", e.id);
        o.addProperty("logo_id", e.imageId);
        o.addProperty("organizer_id", org.id);
        o.addProperty("venue_id", v == null ? null : v.id);
        o.addProperty("published", utc(e.created));
        o.addProperty("privacy_setting", "unlocked");
        JsonObject organizer = organizer(org, viewer);
        organizer.addProperty("disable_marketing_opt_in", false);
        organizer.addProperty("is_saved", false);
        organizer.addProperty("user_id", org.id);
        organizer.addProperty("organization_id", org.id);
        organizer.addProperty("num_past_events", d.eventsOf(org).stream().filter(this::ended).count());
        o.add("primary_organizer", organizer);
        if (v != null) {
            JsonObject venue = venue(v);
            venue.getAsJsonObject("address").addProperty("address_2", "");
            venue.addProperty("user_id", org.id);
            venue.addProperty("organizer_id", org.id);
            venue.addProperty("latitude", String.valueOf(v.lat));
            venue.addProperty("longitude", String.valueOf(v.lng));
            venue.add("google_place_id", null);
            o.add("primary_venue", venue);
        }
        int paid = e.tickets.stream().filter(t -> t.priceCents > 0).mapToInt(t -> t.sold).sum();
        o.add("ticket_availability", J.obj("has_available_tickets", !e.soldOut() && !ended(e),
                "minimum_ticket_price", money(e.minPrice(), e.currency), "maximum_ticket_price", money(e.maxPrice(), e.currency),
                "minimum_ticket_price_rounded", money(e.minPrice(), e.currency),
                "maximum_ticket_price_rounded", money(e.maxPrice(), e.currency),
                "is_free", e.isFree(), "is_sold_out", e.soldOut(), "quantity_sold", e.sold(), "quantity_sold_paid", paid,
                "quantity_sold_free", e.sold() - paid, "quantity_sold_add_on", 0, "remaining_capacity", e.capacity() - e.sold(),
                "num_ticket_classes", e.tickets.size(), "has_available_hidden_tickets", false, "is_hold_unavailable", false,
                "waitlist_available", false, "waitlist_enabled", false, "start_sales_date", null,
                "end_sales_date", dateBlock(e.startZoned()), "common_sale_end_date", null));
        o.add("promoted_listing_metadata", J.obj("ad_id", "ad-" + e.id, "is_promoted_event", true,
                "placement_id", screen == null ? "search" : screen, "campaign_id", "campaign-" + org.id,
                "experiments", List.of(), "index_in_results", index));
        return o;
    }

    boolean ended(Event e) {
        return e.endZoned().toInstant().isBefore(Instant.now());
    }

    String salesStatus(Event e) {
        if (ended(e)) {
            return "sales_ended";
        }
        return e.soldOut() ? "sold_out" : "on_sale";
    }

    JsonObject urgencySignals(Event e) {
        List<String> categories = new ArrayList<>();
        List<String> messages = new ArrayList<>();
        if (!ended(e)) {
            if (e.tickets.stream().anyMatch(t -> t.earlyBird && t.sold < t.capacity)) {
                categories.add("earlyBird");
            }
            if (e.sold() * 2 > e.capacity()) {
                categories.add("popular");
            }
            if (Duration.between(e.created, Instant.now()).toDays() < 14) {
                categories.add("new");
            }
            int left = e.capacity() - e.sold();
            if (left > 0 && left * 10 < e.capacity()) {
                messages.add("fewTickets");
            } else if (e.sold() * 4 > e.capacity() * 3) {
                messages.add("goingFast");
            }
            if (Duration.between(Instant.now(), e.startZoned().toInstant()).toDays() < 2) {
                messages.add("salesEndSoon");
            }
        }
        return J.obj("categories", categories, "messages", messages);
    }

    JsonArray tags(Event e) {
        JsonArray out = new JsonArray();
        for (String tag : e.tags()) {
            String prefix = tag.substring(0, tag.indexOf('/'));
            String id = tag.substring(tag.indexOf('/') + 1);
            String name = switch (prefix) {
                case "CallevikCategory" -> d.categories.get(id).name;
                case "CallevikSubCategory" -> d.subcategories.get(id).name;
                case "CallevikFormat" -> d.formats.get(id).name;
                default -> id;
            };
            out.add(J.obj("tag", tag, "prefix", prefix, "display_name", name, "localized", J.obj("display_name", name)));
        }
        return out;
    }

    /** {rating, total_count{display, value}} from the reviews the stand-in holds for the organizer, or null. */
    JsonObject organizerRating(String organizerId) {
        List<StubData.Review> rs = d.reviews.stream()
                .filter(r -> organizerId.equals(r.organizerId) && "REVIEWED".equals(r.option)).toList();
        if (rs.isEmpty()) {
            return null;
        }
        double avg = rs.stream().mapToInt(r -> r.value).average().orElse(0);
        return J.obj("rating", Math.round(avg * 10) / 10.0, "total_count", J.obj("display", String.valueOf(rs.size()),
                "value", rs.size()));
    }

    JsonObject refundPolicy(Event e) {
        return J.obj("refund_policy", e.refundPolicy, "validity_days", e.refundDays,
                "refund_policy_description", refundText(e));
    }

    static String refundText(Event e) {
        return switch (e.refundPolicy) {
            case "no_refunds" -> "No refunds";
            case "flexible", "moderate", "strict" -> "Refunds up to " + e.refundDays + " days before the event";
            default -> "Contact the organizer to request a refund";
        };
    }

    // ---------------------------------------------------------------- events

    /** The "destination event" shape (destination/*, search, feed, saved, related). */
    JsonObject event(Event e, User viewer) {
        Organizer o = d.organizers.get(e.organizerId);
        Venue v = e.venueId == null ? null : d.venues.get(e.venueId);
        boolean free = e.isFree();
        String status = salesStatus(e);
        ZonedDateTime start = e.startZoned();
        ZonedDateTime end = e.endZoned();
        JsonObject img = image(e.imageId);
        return J.obj(
                "_type", "destination_event",
                "id", e.id,
                "callevik_event_id", e.id,
                "name", e.name,
                "summary", e.summary,
                "url", eventUrl(e),
                "tickets_url", ticketsUrl(e),
                "tickets_by", "Callevik",
                "language", e.language,
                "image", img,
                "image_large", img,
                "image_id", e.imageId,
                "start_date", DATE.format(start),
                "start_time", TIME.format(start),
                "end_date", DATE.format(end),
                "end_time", TIME.format(end),
                "timezone", e.zone.getId(),
                "hide_start_date", false,
                "hide_end_date", false,
                "is_online_event", e.online,
                "is_protected_event", false,
                "is_cancelled", false,
                "primary_organizer_id", o.id,
                "primary_organizer", organizer(o, viewer),
                "primary_venue_id", v == null ? null : v.id,
                "primary_venue", venue(v),
                "ticket_availability", J.obj(
                        "has_available_tickets", !e.soldOut() && !ended(e),
                        "minimum_ticket_price", money(e.minPrice(), e.currency),
                        "maximum_ticket_price", money(e.maxPrice(), e.currency),
                        "is_free", free,
                        "is_sold_out", e.soldOut(),
                        "has_bogo_tickets", false),
                "saves", J.obj("saved_by_you", viewer != null && viewer.savedEvents.contains(e.id),
                        "saved_by_friends", J.obj("count", 0)),
                "series", null,
                "series_id", null,
                "num_children", 0,
                "refund_policy", refundPolicy(e),
                "music_properties", "103".equals(e.categoryId)
                        ? J.obj("presented_by", o.name, "age_restriction", e.ageRestriction) : null,
                "checkout_flow", "widget",
                "status", ended(e) ? "completed" : "live",
                "event_sales_status", J.obj("sales_status", status, "currency", e.currency,
                        "message", null, "message_type", "default", "default_message", null,
                        "message_code", switch (status) {
                            case "sold_out" -> "tickets_sold_out";
                            case "sales_ended" -> "tickets_with_sales_ended";
                            default -> null;
                        }),
                "callevik_event", J.obj("listed", e.listed, "user_id", o.id, "is_free", free),
                "tags", tags(e),
                "organizer_rating", organizerRating(o.id),
                "urgency_signals", urgencySignals(e),
                "open_discount", null,
                "digital_content_url", null);
    }

    /** The BFF event page (eventdetail BffResponse). */
    JsonObject bffEvent(Event e, User viewer) {
        Organizer o = d.organizers.get(e.organizerId);
        Venue v = e.venueId == null ? null : d.venues.get(e.venueId);
        JsonObject refund = J.obj("policyType", e.refundPolicy, "isRefundAllowed", !"no_refunds".equals(e.refundPolicy),
                "validDays", e.refundDays, "refundRequestOrganizer", true);
        JsonObject venue = null;
        if (v != null) {
            StubData.City c = d.cities.get(v.placeId);
            JsonObject a = address(v);
            venue = J.obj("id", v.id, "name", v.name, "address", J.obj("address1", v.address1, "city", c.name,
                    "region", c.region, "postalCode", v.postalCode, "country", c.countryCode,
                    "latitude", String.valueOf(v.lat), "longitude", String.valueOf(v.lng),
                    "localizedAddressDisplay", a.get("localized_address_display"),
                    "localizedMultiLineAddressDisplay", a.get("localized_multi_line_address_display")));
        }
        JsonObject agenda = null;
        if (!e.agenda.isEmpty()) {
            List<JsonObject> slots = new ArrayList<>();
            for (StubData.AgendaSlot s : e.agenda) {
                slots.add(J.obj("title", s.title, "description", s.description, "startTime", s.start, "endTime", s.end,
                        "hosts", s.host == null ? List.of()
                                : List.of(J.obj("name", s.host, "image", d.imageUrl("host-" + slug(s.host))))));
            }
            agenda = J.obj("tabs", List.of(J.obj("title", "Programme", "slots", slots)));
        }
        String url = d.imageUrl(e.imageId);
        return J.obj(
                "basicInfo", J.obj("id", e.id, "name", e.name, "summary", e.summary, "description", e.descriptionHtml,
                        "ticketsBy", "Callevik", "isListed", e.listed, "isOnline", e.online, "isProtectedEvent", false,
                        "isTicketSelectorEnabled", false, "isFree", e.isFree(), "status", ended(e) ? "completed" : "live",
                        "url", eventUrl(e), "ticketsUrl", ticketsUrl(e), "seriesId", null,
                        "ageRestriction", e.ageRestriction, "refundPolicy", refund,
                        "hideStartDate", false, "hideEndDate", false,
                        "startDate", dateBlock(e.startZoned()), "endDate", dateBlock(e.endZoned()),
                        "urgencySignals", urgencySignals(e), "created", utc(e.created), "changed", utc(e.created),
                        "eventSalesStatus", salesStatus(e), "eventSalesStatusMessageCode", null, "vertical", null),
                "discounts", J.obj("hasBogoTickets", false,
                        "hasEarlyBirdTickets", e.tickets.stream().anyMatch(t -> t.earlyBird && t.sold < t.capacity),
                        "openDiscount", null),
                "gallery", J.obj("images", List.of(J.obj("id", e.imageId, "originalUrl", url, "square1080Url", url,
                        "landscape1080Url", url)), "videos", List.of()),
                "goodToKnow", J.obj(
                        "highlights", J.obj("ageRestriction", e.ageRestriction, "parking", null, "doorOpen", null,
                                "locationType", e.online ? "online" : "in_person",
                                "durationInMinutes", Duration.between(e.start, e.end).toMinutes(),
                                "nextAvailableSession", null),
                        "refundPolicy", refund,
                        "faqs", e.faqs.stream().map(f -> J.obj("question", f[0], "answer", f[1])).toList()),
                "agenda", agenda,
                "organizer", J.obj("id", o.id, "image", J.obj("id", o.imageId, "url", d.imageUrl(o.imageId)),
                        "name", o.name, "summary", o.summary, "numFollowers", d.followers(o), "verified", o.verified,
                        "verifiedBadgeType", o.verified ? "verified" : null,
                        "isFollowing", viewer != null && viewer.followedOrganizers.contains(o.id),
                        "numEvents", d.eventsOf(o).size(), "hostingSince", o.since.toEpochMilli()),
                "venue", venue,
                "overview", J.obj("overviewHTML", e.descriptionHtml),
                "checkoutFlow", "widget",
                "ticketAvailability", J.obj("minimumTicketPrice", J.obj("currency", e.currency, "value", e.minPrice()),
                        "maximumTicketPrice", J.obj("currency", e.currency, "value", e.maxPrice()),
                        "hasAvailableTickets", !e.soldOut() && !ended(e), "isSoldOut", e.soldOut(),
                        "useAllInPrice", false, "showWaitList", false),
                "responseAvailability", J.obj("isAvailable", true, "isDegraded", false),
                "lineup", e.artists.isEmpty() ? null : J.obj("artistType", "performer", "artistList",
                        e.artists.stream().map(a -> J.obj("artistId", a.id, "tagline", a.tagline)).toList()));
    }

    /** BFF lineup (eventdetail LineupResponse). */
    JsonObject lineup(Event e) {
        List<JsonObject> artists = new ArrayList<>();
        for (int i = 0; i < e.artists.size(); i++) {
            StubData.Artist a = e.artists.get(i);
            String url = d.imageUrl(a.imageId);
            artists.add(J.obj("artistId", a.id, "name", a.name, "performerRole", a.role, "sortOrder", i,
                    "biography", a.bio, "socialMediaLinks", List.of(),
                    "images", List.of(J.obj("id", a.imageId, "originalUrl", url, "thumbnailUrl", url, "fullSizeUrl", url))));
        }
        return J.obj("artists", artists);
    }

    /** The organizer-API (v3) event shape: tickets EventDto, organizer-collection events. */
    JsonObject v3Event(Event e, User viewer) {
        Organizer o = d.organizers.get(e.organizerId);
        Venue v = e.venueId == null ? null : d.venues.get(e.venueId);
        String url = d.imageUrl(e.imageId);
        return J.obj("id", e.id, "name", J.obj("text", e.name, "html", e.name),
                "description", J.obj("text", e.summary, "html", e.descriptionHtml), "summary", e.summary,
                "url", eventUrl(e), "is_free", e.isFree(), "currency", e.currency, "status", ended(e) ? "completed" : "live",
                "logo_id", e.imageId,
                "logo", J.obj("id", e.imageId, "url", url, "original", J.obj("url", url, "width", 1080, "height", 540)),
                "start", dateBlock(e.startZoned()), "end", dateBlock(e.endZoned()),
                "online_event", e.online, "organizer_id", o.id, "organizer", organizer(o, viewer),
                "venue_id", v == null ? null : v.id, "venue", venue(v),
                "refund_policy", refundPolicy(e), "has_digital_content", J.obj("digital_content_url", null),
                "category_id", e.categoryId, "subcategory_id", e.subcategoryId, "format_id", e.formatId);
    }

    // ---------------------------------------------------------------- people, collections

    JsonObject userProfile(User u, boolean self) {
        JsonObject o = J.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "name", u.name(),
                "image_id", u.imageId, "image", image(u.imageId), "is_public", false);
        if (self) {
            o.add("emails", J.el(List.of(J.obj("email", u.email, "verified", true, "primary", true))));
            o.add("mobile_display", J.obj("ga_partner_id", null, "uses_new_permissions", true));
        }
        return o;
    }

    JsonObject collection(Collection c, User viewer) {
        int followers = c.baseFollowers + (int) d.users.values().stream()
                .filter(u -> u.followedCollections.contains(c.id)).count();
        return J.obj("id", c.id, "name", c.name, "summary", c.summary, "image", image(c.imageId),
                "image_large", image(c.imageId), "can_edit", false, "event_count", c.eventIds.size(),
                "display_creator_name", c.creatorName, "display_creator_description", null,
                "display_creator_image_id", null, "is_public", true, "is_published", true, "is_online", c.online,
                "artist_attribution", null, "organizer_id", c.organizerId,
                "follow_status", J.obj("followed_by_you", viewer != null && viewer.followedCollections.contains(c.id),
                        "num_followers", followers));
    }

    // ---------------------------------------------------------------- orders

    List<RefundRequest> refundsOf(Order o) {
        return d.refundRequests.values().stream()
                .filter(r -> r.items.stream().anyMatch(i -> o.id.equals(i.orderId))).toList();
    }

    JsonObject refundItem(StubData.RefundItem i) {
        return J.obj("id", i.id, "event_id", i.eventId, "order_id", i.orderId, "item_type", i.itemType,
                "details", null, "quantity_requested", i.quantity, "quantity_processed", 0,
                "amount_requested", money(i.amountCents, i.currency), "amount_processed", null);
    }

    /** Refund request in the legacy RefundRequest (Gson) shape. */
    JsonObject refundRequest(RefundRequest r) {
        return J.obj("id", r.id, "from_email", r.fromEmail, "from_name", r.fromName, "message", r.message,
                "reason", r.reason, "last_message", r.message, "last_reason", r.reason, "status", r.status,
                "refund_method_requested", r.refundMethod, "created", utc(r.created),
                "items", r.items.stream().map(this::refundItem).toList());
    }

    JsonObject attendeeLegacy(Order o, StubData.Attendee a) {
        Event e = d.events.get(o.eventId);
        StubData.TicketClass t = e.ticket(a.ticketClassId);
        return J.obj("id", a.id, "event_id", o.eventId, "order_id", o.id, "ticket_class_id", a.ticketClassId,
                "ticket_class_name", a.ticketClassName,
                "ticket_class", J.obj("id", a.ticketClassId, "name", a.ticketClassName, "free", a.priceCents == 0,
                        "description", t == null ? null : t.description),
                "profile", J.obj("first_name", o.firstName, "last_name", o.lastName, "email", o.email,
                        "name", (o.firstName + " " + o.lastName).trim()),
                "barcodes", List.of(J.obj("barcode", a.barcode, "status", a.barcodeStatus, "created", utc(o.created),
                        "changed", utc(o.changed), "is_printed", false)),
                "assigned_unit", null, "refunded", a.refunded, "cancelled", a.cancelled, "checked_in", a.checkedIn,
                "status", a.cancelled ? "Not Attending" : a.checkedIn ? "Checked In" : "Attending",
                "quantity", 1, "costs", J.obj("gross", money(a.priceCents, e.currency)));
    }

    /** Order for users/me/orders/ (legacy DestinationOrder: refund_requests is a list). */
    JsonObject orderLegacy(Order o, User viewer) {
        Event e = d.events.get(o.eventId);
        return J.obj("id", o.id, "event_id", o.eventId, "name", (o.firstName + " " + o.lastName).trim(),
                "first_name", o.firstName, "last_name", o.lastName, "email", o.email, "status", o.status,
                "created", utc(o.created), "changed", utc(o.changed), "costs", costs(o, e),
                "refund_requests", refundsOf(o).stream().map(this::refundRequest).toList(),
                "attendees", o.attendees.stream().map(a -> attendeeLegacy(o, a)).toList(),
                "event", event(e, viewer));
    }

    JsonObject costs(Order o, Event e) {
        int base = o.baseCents();
        int fee = o.feeCents();
        return J.obj("base_price", money(base, e.currency), "callevik_fee", money(fee, e.currency),
                "gross", money(base + fee, e.currency), "payment_fee", money(0, e.currency), "tax", money(0, e.currency));
    }

    /** Order for /v3/users/me/orders (tickets OrderDto: refund_requests is one object, the latest request). */
    JsonObject orderV3(Order o, User viewer) {
        Event e = d.events.get(o.eventId);
        List<RefundRequest> refunds = refundsOf(o);
        RefundRequest last = refunds.isEmpty() ? null : refunds.get(refunds.size() - 1);
        List<JsonObject> attendees = new ArrayList<>();
        for (StubData.Attendee a : o.attendees) {
            attendees.add(J.obj("id", a.id, "quantity", 1, "checked_in", a.checkedIn, "cancelled", a.cancelled,
                    "refunded", a.refunded, "status", a.cancelled ? "Not Attending" : a.checkedIn ? "Checked In" : "Attending",
                    "ticket_class_name", a.ticketClassName, "ticket_class_id", a.ticketClassId,
                    "profile", J.obj("name", (o.firstName + " " + o.lastName).trim(), "email", o.email,
                            "first_name", o.firstName, "last_name", o.lastName),
                    "barcodes", List.of(J.obj("status", a.barcodeStatus, "barcode", a.barcode, "created", utc(o.created),
                            "changed", utc(o.changed), "is_printed", false)),
                    "assigned_unit", null, "event_id", o.eventId, "order_id", o.id));
        }
        return J.obj("id", o.id, "costs", costs(o, e), "name", (o.firstName + " " + o.lastName).trim(),
                "created", utc(o.created), "changed", utc(o.changed), "first_name", o.firstName,
                "last_name", o.lastName, "email", o.email, "status", o.status, "is_pending_order_form", false,
                "event_id", o.eventId, "attendees", attendees, "event", v3Event(e, viewer),
                "refund_requests", last == null ? null : J.obj("id", last.id, "status", last.status,
                        "items", last.items.stream().map(this::refundItem).toList()));
    }
}
