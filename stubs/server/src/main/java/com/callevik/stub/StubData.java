/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * StubData: the stand-in's in-memory state (one instance per server) and the small data set it starts with.
 * All times are relative to the day the server starts, so the upcoming events stay upcoming.
 */
package com.callevik.stub;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds every record the server works with in insertion-ordered maps and lists keyed by id, and
 * fills them once from fixed data through seed(), which the constructor calls. Seeded events start
 * a set number of days after the UTC date of construction, in their venue city's zone (UTC when
 * there is no venue). Counts such as followers, saves, prices and sold tickets are worked out from
 * current state on each call. newId and order draw from one shared counter that starts at 100, so
 * generated ids keep growing across all record types.
 */
final class StubData {

    static final class City {
        String placeId, name, region, country, countryCode, timezone;
        double lat, lng;
    }

    static final class Category {
        String id, name, shortName;
    }

    static final class Subcategory {
        String id, name, parentId;
    }

    static final class Format {
        String id, name, shortName;
    }

    static final class Organizer {
        String id, name, summary, website, twitter, facebook, imageId;
        int baseFollowers;
        boolean verified;
        Instant since;
    }

    static final class Venue {
        String id, name, address1, postalCode, placeId;
        double lat, lng;
    }

    static final class TicketClass {
        String id, name, description;
        int priceCents, capacity, sold;
        boolean earlyBird;
    }

    static final class Artist {
        String id, name, role, tagline, bio, imageId;
    }

    static final class AgendaSlot {
        String title, description, start, end, host;
    }

    static final class Event {
        String id, name, summary, descriptionHtml, organizerId, venueId, placeId, currency, language;
        String categoryId, subcategoryId, formatId, ageRestriction, refundPolicy, imageId;
        int refundDays;
        List<String> organizerTags = new ArrayList<>();
        LocalDateTime start, end;
        ZoneId zone;
        boolean online, listed = true;
        Instant created;
        final List<TicketClass> tickets = new ArrayList<>();
        final List<String[]> faqs = new ArrayList<>();
        final List<Artist> artists = new ArrayList<>();
        final List<AgendaSlot> agenda = new ArrayList<>();

        ZonedDateTime startZoned() {
            return start.atZone(zone);
        }

        ZonedDateTime endZoned() {
            return end.atZone(zone);
        }

        boolean isFree() {
            return tickets.stream().allMatch(t -> t.priceCents == 0);
        }

        int minPrice() {
            return tickets.stream().mapToInt(t -> t.priceCents).min().orElse(0);
        }

        int maxPrice() {
            return tickets.stream().mapToInt(t -> t.priceCents).max().orElse(0);
        }

        int capacity() {
            return tickets.stream().mapToInt(t -> t.capacity).sum();
        }

        int sold() {
            return tickets.stream().mapToInt(t -> t.sold).sum();
        }

        boolean soldOut() {
            return sold() >= capacity();
        }

        TicketClass ticket(String ticketClassId) {
            return tickets.stream().filter(t -> t.id.equals(ticketClassId)).findFirst().orElse(null);
        }

        List<String> tags() {
            List<String> tags = new ArrayList<>();
            tags.add("CallevikCategory/" + categoryId);
            if (subcategoryId != null) {
                tags.add("CallevikSubCategory/" + subcategoryId);
            }
            tags.add("CallevikFormat/" + formatId);
            organizerTags.forEach(t -> tags.add("OrganizerTag/" + t));
            return tags;
        }
    }

    static final class Notification {
        String id, title, body, url, channelId, status;
        LocalDateTime created;
    }

    /** Creator credit: a balance the user may spend with one organizer until it expires. */
    static final class Credit {
        String vaultId, organizerId, currency;
        int valueCents;
        LocalDateTime expires;
    }

    static final class User {
        String id, firstName, lastName, email, password, imageId;
        Instant created;
        boolean closed;
        final Set<String> savedEvents = new LinkedHashSet<>();
        final Set<String> dislikedEvents = new LinkedHashSet<>();
        final Set<String> followedOrganizers = new LinkedHashSet<>();
        final Set<String> followedCollections = new LinkedHashSet<>();
        /** Users this user follows (accepted), and users whose follow request to this user waits. */
        final Set<String> followedUsers = new LinkedHashSet<>();
        final Set<String> followRequestsFrom = new LinkedHashSet<>();
        final Set<String> savedTags = new LinkedHashSet<>();
        final Set<String> places = new LinkedHashSet<>();
        final Map<String, Boolean> pushPreferences = new LinkedHashMap<>();
        final List<Notification> notifications = new ArrayList<>();
        final List<Credit> credits = new ArrayList<>();
        final List<Map<String, Object>> pushDevices = new ArrayList<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Attendee {
        String id, ticketClassId, ticketClassName, barcode, barcodeStatus = "unused";
        boolean checkedIn, cancelled, refunded;
        int priceCents;
    }

    static final class Order {
        String id, userId, eventId, firstName, lastName, email, status = "placed";
        Instant created, changed;
        final List<Attendee> attendees = new ArrayList<>();

        int baseCents() {
            return attendees.stream().mapToInt(a -> a.priceCents).sum();
        }

        /** The service fee the stand-in charges: 3.7% plus 1.79 per paid ticket. */
        int feeCents() {
            return attendees.stream().filter(a -> a.priceCents > 0)
                    .mapToInt(a -> Math.round(a.priceCents * 0.037f) + 179).sum();
        }
    }

    static final class RefundItem {
        String id, orderId, eventId, itemType;
        int quantity, amountCents;
        String currency;
    }

    static final class RefundRequest {
        String id, userId, fromName, fromEmail, message, reason, refundMethod, status = "pending";
        Instant created;
        final List<RefundItem> items = new ArrayList<>();
    }

    static final class Review {
        String id, userId, orderId, eventId, organizerId, option, description;
        int value;
        final List<String> tags = new ArrayList<>();
    }

    static final class Collection {
        String id, name, summary, placeId, organizerId, imageId, creatorName;
        boolean online;
        int baseFollowers;
        final List<String> eventIds = new ArrayList<>();
    }

    static final class Banner {
        String placeId, title, subtitle, buttonText, url, imageId;
    }

    /** A stored report, contact message or feedback, as the app sent it. */
    static final class Message {
        String kind, targetId, userId, text;
        Instant created;
    }

    static final class ReviewTag {
        String id, text;
        boolean positive;
    }

    final String host;
    /** The port the server listens on; URLs in answers carry it unless it is 443. */
    final int port;
    final LocalDate today;
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Subcategory> subcategories = new LinkedHashMap<>();
    final Map<String, Format> formats = new LinkedHashMap<>();
    final Map<String, Organizer> organizers = new LinkedHashMap<>();
    final Map<String, Venue> venues = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, RefundRequest> refundRequests = new LinkedHashMap<>();
    final Map<String, Collection> collections = new LinkedHashMap<>();
    final Map<String, Banner> banners = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<ReviewTag> reviewTags = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** image id to its colour, for the generated images the web site serves. */
    final Map<String, String> imageColors = new LinkedHashMap<>();
    /** oauth token to user id. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** one-time tokens (passwordless e-mail, password reset) to user id. */
    final Map<String, String> emailTokens = new LinkedHashMap<>();
    /** user id to the link of the last e-mail sent to them (password reset, passwordless sign-in). */
    final Map<String, String> emailLinks = new LinkedHashMap<>();
    /** Media upload tokens (media/upload/): false until the web host's /media-upload/ has taken the file. */
    final Map<String, Boolean> uploads = new LinkedHashMap<>();

    private final AtomicLong nextId = new AtomicLong(100);
    private final SecureRandom random = new SecureRandom();

    StubData(String host, int port) {
        this.host = host;
        this.port = port;
        this.today = LocalDate.now(ZoneId.of("UTC"));
        seed();
    }

    String apiBase() {
        return "https://www." + host + "api.com" + (port == 443 ? "" : ":" + port) + "/v3/";
    }

    String webBase() {
        return "https://www." + host + ".com" + (port == 443 ? "" : ":" + port);
    }

    String imageUrl(String imageId) {
        return webBase() + "/images/" + imageId + ".png";
    }

    String newId(String prefix) {
        return prefix + nextId.incrementAndGet();
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Starts a session for the user and returns its oauth token. */
    String issueToken(User user) {
        String token = "stub." + randomToken(16);
        tokens.put(token, user.id);
        return token;
    }

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    int followers(Organizer o) {
        return o.baseFollowers + (int) users.values().stream().filter(u -> u.followedOrganizers.contains(o.id)).count();
    }

    int saves(Event e) {
        return (int) users.values().stream().filter(u -> u.savedEvents.contains(e.id)).count();
    }

    List<Event> eventsOf(Organizer o) {
        return events.values().stream().filter(e -> e.organizerId.equals(o.id)).toList();
    }

    /** The place id an event belongs to: its venue's city, or none for online events. */
    String placeOf(Event e) {
        Venue v = e.venueId == null ? null : venues.get(e.venueId);
        return v == null ? e.placeId : v.placeId;
    }

    // ---------------------------------------------------------------- the starting data

    private void seed() {
        city("85922583", "San Francisco", "CA", "United States", "US", "America/Los_Angeles", 37.7749, -122.4194);
        city("85977539", "New York", "NY", "United States", "US", "America/New_York", 40.7128, -74.0060);
        city("101750367", "London", "England", "United Kingdom", "GB", "Europe/London", 51.5072, -0.1276);

        category("103", "Music", "Music");
        category("110", "Food & Drink", "Food & Drink");
        category("105", "Performing & Visual Arts", "Arts");
        category("102", "Science & Technology", "Science & Tech");
        category("108", "Sports & Fitness", "Sports & Fitness");
        category("101", "Business & Professional", "Business");
        subcategory("3004", "Jazz", "103");
        subcategory("3008", "Rock", "103");
        subcategory("3013", "Gospel", "103");
        subcategory("10003", "Food Trucks", "110");
        subcategory("10002", "Wine", "110");
        subcategory("5004", "Painting", "105");
        subcategory("5011", "Street Art", "105");
        subcategory("2004", "Startups", "102");
        subcategory("8001", "Running", "108");
        subcategory("1009", "Networking", "101");
        format("6", "Concert or Performance", "Performance");
        format("11", "Festival or Fair", "Festival");
        format("2", "Conference", "Conference");
        format("9", "Class, Training, or Workshop", "Class");
        format("5", "Race or Endurance Event", "Race");
        format("7", "Tour", "Tour");
        format("10", "Party or Social Gathering", "Party");

        Organizer baySound = organizer("18000101", "Bay Sound Collective",
                "Independent promoters of live jazz and roots music around the Bay since 2012.", 1840, true, 2012);
        Organizer streetEats = organizer("18000102", "SF Street Eats",
                "Food truck gatherings, night markets and neighbourhood food festivals.", 5210, true, 2009);
        Organizer founders = organizer("18000103", "Founders Table",
                "Monthly pitch nights and breakfasts for early-stage founders.", 760, false, 2018);
        Organizer kingsCounty = organizer("18000104", "Kings County Live",
                "Brooklyn shows for new bands and the people who love them.", 2310, false, 2015);
        Organizer cellar = organizer("18000105", "Little Cellar Wine School",
                "Small-group tastings of natural and low-intervention wines.", 430, false, 2019);
        Organizer eastLondon = organizer("18000106", "East London Walks",
                "Guided walks through the streets, studios and stories of East London.", 980, true, 2014);
        Organizer paintClub = organizer("18000107", "Open Palette Studio",
                "Live online painting classes for beginners.", 3120, false, 2020);

        Venue blueLantern = venue("41000001", "The Blue Lantern", "1424 Fillmore St", "94115", "85922583", 37.7839, -122.4330);
        Venue parque = venue("41000002", "Parque Niños Unidos", "2301 Folsom St", "94110", "85922583", 37.7597, -122.4146);
        Venue pier27 = venue("41000003", "Pier 27 Hub", "The Embarcadero & Lombard St", "94111", "85922583", 37.8061, -122.4030);
        Venue ferry = venue("41000004", "Ferry Building Plaza", "1 Ferry Building", "94111", "85922583", 37.7955, -122.3937);
        Venue warehouse = venue("41000005", "Warehouse on Kent", "79 Kent Ave", "11249", "85977539", 40.7219, -73.9596);
        Venue cellarNy = venue("41000006", "Little Cellar", "112 Prince St", "10012", "85977539", 40.7253, -73.9987);
        Venue harlemHall = venue("41000007", "Lenox Hall", "288 Lenox Ave", "10027", "85977539", 40.8075, -73.9447);
        Venue shoreditch = venue("41000008", "Shoreditch High Street Station", "Shoreditch High St", "E1 6JJ",
                "101750367", 51.5233, -0.0752);
        Venue oldSt = venue("41000009", "The Foundry Rooms", "86 Old St", "EC1V 9AZ", "101750367", 51.5256, -0.0886);

        Event jazz = event("830000000344", "Golden Gate Jazz Nights", baySound, blueLantern, "USD", "103", "3004", "6",
                5, LocalTime.of(20, 0), LocalTime.of(23, 0),
                "Three sets of live jazz in an intimate Fillmore club, with a late-night jam session.",
                "all_ages", "flexible", 7, "#1F3A5F");
        ticket(jazz, "General Admission", "Standing room and bar seating", 2500, 180, 96, false);
        ticket(jazz, "VIP Table", "Reserved table for two, one drink each", 6000, 20, 11, false);
        jazz.organizerTags.addAll(List.of("live music", "late night"));
        faq(jazz, "Is there a dress code?", "No dress code. Come as you are.");
        faq(jazz, "Can I buy tickets at the door?", "Yes, if the show is not sold out.");
        artist(jazz, "Marisol Vega Quartet", "headliner", "Latin jazz with a West Coast swing",
                "Marisol Vega leads a quartet that mixes bossa, bebop and Bay Area soul.");
        artist(jazz, "Theo Park Trio", "support", "Piano trio standards",
                "Theo Park plays the standards with a light touch and a heavy groove.");

        Event foodTrucks = event("830000001347", "Mission District Food Truck Festival", streetEats, parque, "USD", "110",
                "10003", "11", 9, LocalTime.of(11, 0), LocalTime.of(17, 0),
                "Forty food trucks, live DJs and a kids' corner in the heart of the Mission. Free entry, pay as you eat.",
                "all_ages", "no_refunds", 0, "#E4572E");
        ticket(foodTrucks, "Free RSVP", "Skip the entry line", 0, 2000, 1312, false);
        foodTrucks.organizerTags.add("outdoors");
        faq(foodTrucks, "Are dogs allowed?", "Yes, on a leash.");

        Event pitch = event("830000002350", "Startup Pitch Night: Climate Tech", founders, pier27, "USD", "102", "2004", "2",
                3, LocalTime.of(18, 30), LocalTime.of(21, 0),
                "Eight climate-tech founders pitch to a panel of investors. Networking and snacks afterwards.",
                "18+", "moderate", 30, "#2A9D8F");
        ticket(pitch, "Early Bird", "Available until one week before the event", 1000, 50, 50, true);
        ticket(pitch, "General Admission", null, 1500, 150, 64, false);
        agenda(pitch, "Doors and networking", "Grab a drink and meet the founders.", "18:30", "19:00", null);
        agenda(pitch, "Pitches", "Eight five-minute pitches with Q&A.", "19:00", "20:15", "Dana Okafor");
        agenda(pitch, "Panel verdict", "The investor panel picks a winner.", "20:15", "21:00", "Priya Raman");

        Event run = event("830000003353", "Sunrise 10K along the Embarcadero", founders, ferry, "USD", "108", "8001", "5",
                12, LocalTime.of(7, 0), LocalTime.of(10, 0),
                "A flat, fast 10K along the waterfront at sunrise, with a finisher medal and coffee at the end.",
                "all_ages", "strict", 0, "#F4A261");
        ticket(run, "10K Runner", "Includes bib, timing chip and medal", 3500, 500, 212, false);

        Event rock = event("830000004356", "Brooklyn Indie Rock Showcase", kingsCounty, warehouse, "USD", "103", "3008", "6",
                7, LocalTime.of(19, 30), LocalTime.of(23, 30),
                "Four up-and-coming indie bands on one bill in a Williamsburg warehouse.",
                "21+", "moderate", 7, "#6A4C93");
        ticket(rock, "General Admission", null, 2000, 300, 287, false);
        artist(rock, "The Paper Lanterns", "headliner", "Fuzzy guitars, big choruses", "A four-piece from Bushwick.");

        Event wine = event("830000005359", "Natural Wine Tasting in SoHo", cellar, cellarNy, "USD", "110", "10002", "9",
                4, LocalTime.of(18, 0), LocalTime.of(20, 0),
                "Taste six natural wines from small producers, with cheese pairings and a sommelier.",
                "21+", "flexible", 7, "#9B2226");
        ticket(wine, "Tasting Seat", "Six pours and a cheese board", 4500, 24, 9, false);

        Event gospel = event("830000006362", "Harlem Gospel Brunch", kingsCounty, harlemHall, "USD", "103", "3013", "6",
                10, LocalTime.of(11, 0), LocalTime.of(13, 30),
                "A Sunday-style brunch with a live gospel choir.",
                "all_ages", "moderate", 7, "#B5838D");
        ticket(gospel, "Brunch and Show", null, 4000, 120, 40, false);

        Event streetArt = event("830000007365", "Shoreditch Street Art Walking Tour", eastLondon, shoreditch, "GBP", "105",
                "5011", "7", 6, LocalTime.of(14, 0), LocalTime.of(16, 0),
                "A two-hour walk through Shoreditch's murals, paste-ups and hidden pieces with a local artist.",
                "all_ages", "flexible", 1, "#588157");
        ticket(streetArt, "Adult", null, 1200, 25, 12, false);
        ticket(streetArt, "Student", "Bring a valid student card", 800, 10, 3, false);

        Event breakfast = event("830000008368", "London Tech Breakfast", founders, oldSt, "GBP", "101", "1009", "10",
                2, LocalTime.of(8, 0), LocalTime.of(9, 30),
                "Coffee, pastries and quick intros for founders, engineers and investors.",
                "all_ages", "no_refunds", 0, "#3D405B");
        ticket(breakfast, "Free Ticket", null, 0, 80, 35, false);

        Event watercolor = event("830000009371", "Intro to Watercolor (Online Workshop)", paintClub, null, "USD", "105",
                "5004", "9", 8, LocalTime.of(17, 0), LocalTime.of(18, 30),
                "Learn washes, layering and simple landscapes in a live online class. Materials list sent after booking.",
                "all_ages", "flexible", 1, "#48CAE4");
        watercolor.zone = ZoneId.of("America/New_York");
        watercolor.online = true;
        ticket(watercolor, "Live Class", null, 1000, 200, 58, false);

        Event picnic = event("830000010374", "Spring Jazz Picnic", baySound, parque, "USD", "103", "3004", "6",
                -20, LocalTime.of(12, 0), LocalTime.of(16, 0),
                "An afternoon of acoustic jazz on the grass. Bring a blanket.",
                "all_ages", "flexible", 7, "#90BE6D");
        ticket(picnic, "Picnic Pass", null, 1500, 400, 388, false);

        User ada = user("1000000001", "Ada", "Lovelace", "ada@example.com", "password123");
        User grace = user("1000000002", "Grace", "Hopper", "grace@example.com", "hopper1906");
        ada.savedEvents.addAll(List.of(foodTrucks.id, rock.id));
        ada.followedOrganizers.add(baySound.id);
        ada.savedTags.addAll(List.of("CallevikCategory/103", "CallevikSubCategory/3004"));
        ada.places.add("85922583");
        grace.followedOrganizers.add(founders.id);
        grace.savedTags.add("CallevikCategory/102");
        grace.places.add("85977539");

        order(ada, jazz, Instant.now().minusSeconds(3 * 86400), jazz.tickets.get(0), jazz.tickets.get(0));
        Order past = order(ada, picnic, Instant.now().minusSeconds(30 * 86400), picnic.tickets.get(0));
        past.attendees.get(0).checkedIn = true;
        past.attendees.get(0).barcodeStatus = "used";
        notification(ada, "Your tickets are ready", "Golden Gate Jazz Nights is in " + 5 + " days. Your tickets are in the app.",
                webBase() + "/e/golden-gate-jazz-nights-tickets-" + jazz.id, "reminders", "unviewed", 1);
        notification(ada, "How was Spring Jazz Picnic?", "Tell Bay Sound Collective how it went.",
                webBase() + "/e/spring-jazz-picnic-tickets-" + picnic.id, "reviews", "viewed", 18);
        credit(ada, baySound, "USD", 1500, 90);
        credit(ada, streetEats, "USD", 500, 30);

        Collection summer = collection("summer-nights-sf", "Summer Nights in San Francisco",
                "Jazz clubs, food festivals and sunrise runs picked by our editors.", "85922583", null, false, 640,
                "Callevik Editors", "#FFB703", jazz, foodTrucks, run);
        Collection learn = collection("learn-online", "Learn Something New Online",
                "Live classes you can join from anywhere.", null, null, true, 220, "Callevik Editors", "#8ECAE6", watercolor);
        collection("bay-sound-season", "Bay Sound Season", "Every Bay Sound Collective show this year.", "85922583",
                baySound.id, false, 150, baySound.name, "#023047", jazz, picnic);
        ada.followedCollections.add(summer.id);
        grace.followedCollections.add(learn.id);

        Banner banner = new Banner();
        banner.placeId = "85922583";
        banner.title = "Summer in the city";
        banner.subtitle = "Open-air shows, night markets and more this season";
        banner.buttonText = "Explore";
        banner.url = webBase() + "/collections/" + summer.id;
        banner.imageId = image("banner-sf", "#FB8500");
        banners.put(banner.placeId, banner);

        for (int value : new int[] {5, 5, 4, 5, 4, 3, 5, 4}) {
            Review r = new Review();
            r.id = newId("rv");
            r.eventId = picnic.id;
            r.organizerId = baySound.id;
            r.option = "REVIEWED";
            r.value = value;
            reviews.add(r);
        }
        reviewTag("t1", "Great performers", true);
        reviewTag("t2", "Well organised", true);
        reviewTag("t3", "Good venue", true);
        reviewTag("t4", "Friendly staff", true);
        reviewTag("t5", "Poor sound", false);
        reviewTag("t6", "Long queues", false);
        reviewTag("t7", "Started late", false);
        reviewTag("t8", "Not as described", false);
    }

    private void city(String id, String name, String region, String country, String code, String tz, double lat, double lng) {
        City c = new City();
        c.placeId = id;
        c.name = name;
        c.region = region;
        c.country = country;
        c.countryCode = code;
        c.timezone = tz;
        c.lat = lat;
        c.lng = lng;
        cities.put(id, c);
    }

    private void category(String id, String name, String shortName) {
        Category c = new Category();
        c.id = id;
        c.name = name;
        c.shortName = shortName;
        categories.put(id, c);
    }

    private void subcategory(String id, String name, String parent) {
        Subcategory s = new Subcategory();
        s.id = id;
        s.name = name;
        s.parentId = parent;
        subcategories.put(id, s);
    }

    private void format(String id, String name, String shortName) {
        Format f = new Format();
        f.id = id;
        f.name = name;
        f.shortName = shortName;
        formats.put(id, f);
    }

    private String image(String id, String color) {
        imageColors.put(id, color);
        return id;
    }

    private Organizer organizer(String id, String name, String summary, int followers, boolean verified, int sinceYear) {
        Organizer o = new Organizer();
        o.id = id;
        o.name = name;
        o.summary = summary;
        o.baseFollowers = followers;
        o.verified = verified;
        o.since = LocalDate.of(sinceYear, 3, 1).atStartOfDay(ZoneId.of("UTC")).toInstant();
        String slug = Render.slug(name);
        o.website = webBase() + "/o/" + slug + "-" + id;
        o.twitter = slug.replace("-", "");
        o.facebook = slug.replace("-", "");
        o.imageId = image("org-" + id, "#264653");
        organizers.put(id, o);
        return o;
    }

    private Venue venue(String id, String name, String address1, String postal, String placeId, double lat, double lng) {
        Venue v = new Venue();
        v.id = id;
        v.name = name;
        v.address1 = address1;
        v.postalCode = postal;
        v.placeId = placeId;
        v.lat = lat;
        v.lng = lng;
        venues.put(id, v);
        return v;
    }

    private Event event(String id, String name, Organizer org, Venue venue, String currency, String category, String sub,
            String format, int inDays, LocalTime start, LocalTime end, String summary, String age, String refundPolicy,
            int refundDays, String color) {
        Event e = new Event();
        e.id = id;
        e.name = name;
        e.organizerId = org.id;
        e.venueId = venue == null ? null : venue.id;
        e.zone = ZoneId.of(venue == null ? "UTC" : cities.get(venue.placeId).timezone);
        e.currency = currency;
        e.language = "en";
        e.categoryId = category;
        e.subcategoryId = sub;
        e.formatId = format;
        e.summary = summary;
        e.descriptionHtml = "<p>" + summary + "</p><p>Presented by " + org.name + ".</p>";
        e.ageRestriction = age;
        e.refundPolicy = refundPolicy;
        e.refundDays = refundDays;
        LocalDate day = today.plusDays(inDays);
        e.start = day.atTime(start);
        e.end = end.isAfter(start) ? day.atTime(end) : day.plusDays(1).atTime(end);
        e.created = Instant.now().minusSeconds((inDays < 0 ? 90L : 11L + events.size()) * 86400L);
        e.imageId = image("ev-" + id, color);
        events.put(id, e);
        return e;
    }

    private void ticket(Event e, String name, String description, int priceCents, int capacity, int sold, boolean earlyBird) {
        TicketClass t = new TicketClass();
        t.id = String.valueOf(3000000 + Long.parseLong(e.id.substring(e.id.length() - 3)) * 10 + e.tickets.size() + 1);
        t.name = name;
        t.description = description;
        t.priceCents = priceCents;
        t.capacity = capacity;
        t.sold = sold;
        t.earlyBird = earlyBird;
        e.tickets.add(t);
    }

    private void faq(Event e, String question, String answer) {
        e.faqs.add(new String[] {question, answer});
    }

    private void artist(Event e, String name, String role, String tagline, String bio) {
        Artist a = new Artist();
        a.id = "art" + (e.artists.size() + 1) + e.id.substring(e.id.length() - 3);
        a.name = name;
        a.role = role;
        a.tagline = tagline;
        a.bio = bio;
        a.imageId = image("artist-" + a.id, "#8D99AE");
        e.artists.add(a);
    }

    private void agenda(Event e, String title, String description, String start, String end, String host) {
        AgendaSlot s = new AgendaSlot();
        s.title = title;
        s.description = description;
        s.start = start;
        s.end = end;
        s.host = host;
        e.agenda.add(s);
    }

    private User user(String id, String first, String last, String email, String password) {
        User u = new User();
        u.id = id;
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.password = password;
        u.created = Instant.now().minusSeconds(400L * 86400);
        u.imageId = image("user-" + id, "#E9C46A");
        u.pushPreferences.put("reminders", true);
        u.pushPreferences.put("recommendations", true);
        u.pushPreferences.put("organizer_updates", false);
        users.put(id, u);
        return u;
    }

    /** Creates a placed order with one attendee per ticket class given (a class may repeat). */
    Order order(User user, Event event, Instant created, TicketClass... tickets) {
        Order o = new Order();
        o.id = String.valueOf(9100000000L + nextId.incrementAndGet());
        o.userId = user == null ? null : user.id;
        o.eventId = event.id;
        o.firstName = user == null ? "" : user.firstName;
        o.lastName = user == null ? "" : user.lastName;
        o.email = user == null ? "" : user.email;
        o.created = created;
        o.changed = created;
        for (TicketClass t : tickets) {
            Attendee a = new Attendee();
            a.id = String.valueOf(12000000000L + nextId.incrementAndGet());
            a.ticketClassId = t.id;
            a.ticketClassName = t.name;
            a.priceCents = t.priceCents;
            a.barcode = o.id + a.id.substring(a.id.length() - 4) + "001";
            o.attendees.add(a);
        }
        orders.put(o.id, o);
        return o;
    }

    private void credit(User u, Organizer organizer, String currency, int valueCents, int daysLeft) {
        Credit c = new Credit();
        c.vaultId = newId("vault");
        c.organizerId = organizer.id;
        c.currency = currency;
        c.valueCents = valueCents;
        c.expires = LocalDateTime.now(ZoneId.of("UTC")).plusDays(daysLeft).withNano(0);
        u.credits.add(c);
    }

    private void notification(User u, String title, String body, String url, String channel, String status, int daysAgo) {
        Notification n = new Notification();
        n.id = newId("msg");
        n.title = title;
        n.body = body;
        n.url = url;
        n.channelId = channel;
        n.status = status;
        n.created = LocalDateTime.now(ZoneId.of("UTC")).minusDays(daysAgo).withNano(0);
        u.notifications.add(n);
    }

    private Collection collection(String id, String name, String summary, String placeId, String organizerId, boolean online,
            int followers, String creator, String color, Event... items) {
        Collection c = new Collection();
        c.id = id;
        c.name = name;
        c.summary = summary;
        c.placeId = placeId;
        c.organizerId = organizerId;
        c.online = online;
        c.baseFollowers = followers;
        c.creatorName = creator;
        c.imageId = image("col-" + id, color);
        for (Event e : items) {
            c.eventIds.add(e.id);
        }
        collections.put(id, c);
        return c;
    }

    private void reviewTag(String id, String text, boolean positive) {
        ReviewTag t = new ReviewTag();
        t.id = id;
        t.text = text;
        t.positive = positive;
        reviewTags.add(t);
    }
}
