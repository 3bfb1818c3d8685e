/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * Http: the request and response types the stand-in's handlers use, and a small path router.
 */
package com.callevik.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {
    }

    static final class Req {
        final String method;
        /** The path as sent, e.g. /v3/users/me/. */
        final String path;
        final Map<String, List<String>> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final String body;
        /** Path parameters of the matched route, in order. */
        List<String> params = List.of();
        /** The signed-in user (from the Authorization header, or the web session cookie), or null. */
        StubData.User user;
        /** True when the request carried a stand-in session token that is not (or no longer) valid. */
        boolean staleToken;

        Req(String method, String path, String rawQuery, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            headers.forEach((k, v) -> this.headers.put(k.toLowerCase(), v));
            this.body = body == null ? "" : body;
        }

        static Req from(HttpExchange ex) throws IOException {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath() == null ? "/"
                    : URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8),
                    ex.getRequestURI().getRawQuery(), headers, body);
        }

        String param(int i) {
            return params.get(i);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qAll(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) {
                    if (!part.isBlank()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        JsonObject json() {
            try {
                return J.parseObject(body);
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            parseQuery(body).forEach((k, v) -> out.put(k, v.isEmpty() ? "" : v.get(0)));
            return out;
        }

        String cookie(String name) {
            String all = header("cookie");
            if (all == null) {
                return null;
            }
            for (String part : all.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
            return null;
        }

        static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
            return out;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, JsonElement body) {
            return new Res(status, "application/json; charset=utf-8",
                    J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(JsonElement body) {
            return json(200, body);
        }

        /** An empty JSON object: what the stand-in answers where the app reads no body (Unit). */
        static Res empty() {
            return json(200, new JsonObject());
        }

        /** The error shape both of the app's error readers take: {status_code, error, error_description}. */
        static Res error(int status, String error, String description) {
            return json(status, J.obj("status_code", status, "error", error, "error_description", description));
        }

        /** An argument error, read by the legacy BaseCall into ArgumentsException (field to code). */
        static Res argumentError(String field, String code, String description) {
            return json(400, J.obj("status_code", 400, "error", "ARGUMENTS_ERROR", "error_description", description,
                    "error_detail", J.obj("ARGUMENTS_ERROR", J.obj(field, List.of(code)))));
        }

        static Res html(int status, String html) {
            return new Res(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Res redirect(String location) {
            Res r = new Res(303, "text/plain; charset=utf-8", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Handler {
        Res handle(Req req);
    }

    /** Routes by method and path pattern; "{x}" is one path segment, and a trailing "/" is optional. */
    static final class Router {
        private record Route(String method, Pattern pattern, Handler handler) {
        }

        private final List<Route> routes = new ArrayList<>();
        private final List<String> listing = new ArrayList<>();

        Router on(String method, String path, Handler handler) {
            return add(method, path, handler, path.endsWith("/"));
        }

        /** As on(), but the trailing slash must be as written (users/me/orders and users/me/orders/ differ). */
        Router exact(String method, String path, Handler handler) {
            return add(method, path, handler, false);
        }

        private Router add(String method, String path, Handler handler, boolean optionalSlash) {
            String body = optionalSlash ? path.substring(0, path.length() - 1) : path;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{[^/}]+}").matcher(body);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(body.substring(last, m.start()))).append("([^/]+)");
                last = m.end();
            }
            regex.append(Pattern.quote(body.substring(last)));
            if (optionalSlash) {
                regex.append("/?");
            }
            routes.add(new Route(method, Pattern.compile(regex.toString()), handler));
            listing.add(method + " " + path);
            return this;
        }

        /** The matching handler (with path params set on the request), or null. */
        Handler match(Req req, String path) {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(req.method) && m.matches()) {
                    List<String> params = new ArrayList<>();
                    for (int i = 1; i <= m.groupCount(); i++) {
                        params.add(m.group(i));
                    }
                    req.params = params;
                    return r.handler;
                }
            }
            return null;
        }

        boolean pathExists(String path) {
            return routes.stream().anyMatch(r -> r.pattern.matcher(path).matches());
        }

        List<String> listing() {
            return listing;
        }
    }
}
