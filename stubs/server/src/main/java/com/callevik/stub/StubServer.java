/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 *
 * StubServer: one HTTPS server (JDK com.sun.net.httpserver) that answers for the app's three hosts, told apart
 * by the Host header:
 *   API       https://www.{host}api.com/v3/   (Retrofit services; Api)
 *   BFF       https://{host}.com/             (event listing, lineup, social graph; Api)
 *   web site  https://www.{host}.com          (checkout and other web-view pages, images; Web)
 * and for Branch's server (https://api2.branch.io/: the Branch SDK's sessions; BranchApi).
 * {host} is the app's SharedPreferences "server_override" (default here "callevikstub"). The app's JVM reaches it
 * with -Djdk.net.hosts.file=hostsFilePath(host) and -Djavax.net.ssl.trustStore=trustStorePath(host)
 * (-Djavax.net.ssl.trustStorePassword=changeit); see configureJvm() and README.md.
 *
 * In-process use (tests): StubServer s = StubServer.start("callevikstub", 443); ... s.stop();
 * As a process: java -jar stubs/server/target/server-stub-1.0-SNAPSHOT.jar [--host H] [--port P] [--bind ADDR]
 * (--files: only makes the certificate, trust store and hosts file, as the build does before the tests' JVM starts)
 */
package com.callevik.stub;

import com.callevik.stub.Http.Req;
import com.callevik.stub.Http.Res;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class StubServer {
    public static final String DEFAULT_HOST = "callevikstub";
    public static final int DEFAULT_PORT = 443;
    public static final String TRUST_STORE_PASSWORD = StubTls.PASSWORD;
    private static final int THREADS = 4;

    private final String host;
    private final StubData data;
    private final Api api;
    private final Web web;
    private final BranchApi branch;
    private final HttpsServer server;
    private final ExecutorService executor;

    private StubServer(String host, String bindAddress, int port) throws IOException {
        this.host = host;
        SSLContext ssl = StubTls.sslContext(host);
        this.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(bindAddress), port), 64);
        this.data = new StubData(host, server.getAddress().getPort());
        Render render = new Render(data);
        this.api = new Api(data, render);
        this.web = new Web(data, render);
        this.branch = new BranchApi(data);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                p.setProtocols(new String[] {"TLSv1.3", "TLSv1.2"});
                p.setNeedClientAuth(false);
                params.setSSLParameters(p);
            }
        });
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(THREADS, r -> {
            Thread t = new Thread(r, "callevik-stub-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The loopback address the last start() without -Dcallevik.stub.bind listened on; later starts try it first. */
    private static volatile int loopback = 1;

    /**
     * Starts a stand-in for {host} on the port (0: any free port) of -Dcallevik.stub.bind, or else of the first
     * loopback address from 127.0.0.1 on whose port is free (another run may hold 127.0.0.1:443), and points the
     * hosts file at it.
     */
    public static StubServer start(String host, int port) {
        String bind = System.getProperty("callevik.stub.bind");
        if (bind != null) {
            return start(host, bind, port);
        }
        for (int i = loopback; ; i++) {
            try {
                StubServer s = new StubServer(host, "127.0.0." + i, port);
                loopback = i;
                StubTls.ensure(host);
                StubTls.writeHostsFile(host, "127.0.0." + i);
                return s;
            } catch (java.net.BindException e) {
                if (i >= 50) {
                    throw new IllegalStateException("Cannot start the stand-in server: port " + port
                            + " is taken on 127.0.0.1 to 127.0.0.50 (ports below 1024 need root)", e);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the stand-in server on port " + port, e);
            }
        }
    }

    private static StubServer start(String host, String bind, int port) {
        try {
            return new StubServer(host, bind, port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server on " + bind + ":" + port
                    + " (ports below 1024 need root)", e);
        }
    }

    /** Stops the server and its threads; the state is dropped. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String host() {
        return host;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiBaseUrl() {
        return "https://www." + host + "api.com" + portSuffix() + "/v3/";
    }

    public String bffBaseUrl() {
        return "https://" + host + ".com" + portSuffix() + "/";
    }

    public String webBaseUrl() {
        return "https://www." + host + ".com" + portSuffix();
    }

    private String portSuffix() {
        return port() == 443 ? "" : ":" + port();
    }

    /** Signs a user of the stand-in's data in (as auth/login/ does) and returns an oauth token, or null. */
    public String login(String email, String password) {
        synchronized (data) {
            StubData.User u = data.userByEmail(email);
            return u == null || u.closed || !password.equals(u.password) ? null : data.issueToken(u);
        }
    }

    // ---------------------------------------------------------------- JVM settings for the app

    /** The link of the last e-mail sent to this address (password reset, passwordless sign-in), or null. */
    public String lastEmailedLink(String email) {
        synchronized (data) {
            StubData.User u = data.userByEmail(email);
            return u == null ? null : data.emailLinks.get(u.id);
        }
    }

    /** Whether the user gets pushes of this channel, as the app last set it (push_preference/). */
    public boolean pushPreference(String email, String channel) {
        synchronized (data) {
            return data.userByEmail(email).pushPreferences.getOrDefault(channel, true);
        }
    }

    /** The PKCS12 trust store (JDK CAs plus the stand-in's certificate) for -Djavax.net.ssl.trustStore. */
    public static Path trustStorePath(String host) {
        StubTls.ensure(host);
        return StubTls.trustStore(host);
    }

    /** The hosts file mapping www.{host}api.com, {host}.com, www.{host}.com to the server's loopback address, for -Djdk.net.hosts.file. */
    public static Path hostsFilePath(String host) {
        StubTls.ensure(host);
        return StubTls.hostsFile(host);
    }

    /** The system properties the app's JVM needs to reach the stand-in for {host}. */
    public static Map<String, String> jvmProperties(String host) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("javax.net.ssl.trustStore", trustStorePath(host).toString());
        p.put("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        p.put("jdk.net.hosts.file", hostsFilePath(host).toString());
        return p;
    }

    /** The same, as command-line flags (-Dname=value) for a JVM that runs the app, e.g. surefire's argLine. */
    public static List<String> jvmArguments(String host) {
        return jvmProperties(host).entrySet().stream().map(e -> "-D" + e.getKey() + "=" + e.getValue()).toList();
    }

    /** configureJvm(host) with -Dcallevik.stub.host, $CALLEVIK_STUB_HOST or "callevikstub". */
    public static void configureJvm() {
        configureJvm(defaultHost());
    }

    /**
     * Sets the trust store and hosts-file properties in this JVM. Both are read once: javax.net.ssl.trustStore
     * when the default SSLContext/TrustManagerFactory is first made, and jdk.net.hosts.file when InetAddress
     * initializes (at the first name lookup). Call this before either happens, or give the properties on the
     * command line (jvmArguments) instead.
     */
    public static void configureJvm(String host) {
        jvmProperties(host).forEach(System::setProperty);
    }

    static String defaultHost() {
        String h = System.getProperty("callevik.stub.host");
        if (h == null || h.isBlank()) {
            h = System.getenv("CALLEVIK_STUB_HOST");
        }
        return h == null || h.isBlank() ? DEFAULT_HOST : h.trim();
    }

    // ---------------------------------------------------------------- request handling

    private enum Site { API, BFF, WEB, BRANCH }

    private Site site(String hostHeader, String path) {
        String h = hostHeader == null ? "" : hostHeader.toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
        if (h.equals("www." + host + "api.com")) {
            return Site.API;
        } else if (h.equals(host + ".com")) {
            return Site.BFF;
        } else if (h.equals("www." + host + ".com")) {
            return Site.WEB;
        } else if (BranchApi.HOSTS.contains(h)) {
            return Site.BRANCH;
        }
        // localhost, 127.0.0.1 or anything else: by path
        if (path.startsWith("/v3/")) {
            return Site.API;
        }
        return path.startsWith("/attendee/") || path.startsWith("/socialgraph/") ? Site.BFF : Site.WEB;
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        String line = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        try {
            Req req = Req.from(ex);
            synchronized (data) {
                res = dispatch(req, site(req.header("host"), req.path));
            }
        } catch (Api.Fail f) {
            res = f.res;
        } catch (RuntimeException e) {
            log("error in " + line + ": " + e);
            res = Res.error(500, "INTERNAL_ERROR", "The stand-in server failed: " + e);
        }
        log(line + " -> " + res.status);
        try (OutputStream out = ex.getResponseBody()) {
            res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            ex.getResponseHeaders().set("X-Stand-In", "callevik-stub");
            boolean noBody = ex.getRequestMethod().equals("HEAD") || res.body.length == 0;
            ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
            if (!noBody) {
                out.write(res.body);
            }
        } finally {
            ex.close();
        }
    }

    private Res dispatch(Req req, Site site) {
        authenticate(req, site != Site.API);
        try {
            switch (site) {
                case API -> {
                    if (!req.path.startsWith("/v3/")) {
                        return notFound(req);
                    }
                    String path = req.path.substring(4);
                    Http.Handler h = api.api.match(req, path);
                    return h != null ? h.handle(req) : api.api.pathExists(path) ? notAllowed(req) : notFound(req);
                }
                case BRANCH -> {
                    Http.Handler h = branch.router.match(req, req.path);
                    return h != null ? h.handle(req) : branch.router.pathExists(req.path) ? notAllowed(req) : notFound(req);
                }
                case BFF -> {
                    Http.Handler h = api.bff.match(req, req.path);
                    Res res = h != null ? h.handle(req) : api.bff.pathExists(req.path) ? notAllowed(req) : notFound(req);
                    return withSessionCookie(req, res);
                }
                default -> {
                    Http.Handler h = web.router.match(req, req.path);
                    if (h == null) {
                        return Res.html(404, "<!DOCTYPE html><html><body><h1>Not found</h1><p>The stand-in server has no page "
                                + Web.esc(req.path) + ".</p><p><a href=\"/\">Home</a></p></body></html>");
                    }
                    return withSessionCookie(req, h.handle(req));
                }
            }
        } catch (Api.Fail f) {
            return f.res;
        }
    }

    /** The user of the Authorization bearer token, or (web and BFF) of the stub_session cookie. */
    private void authenticate(Req req, boolean cookieToo) {
        String token = null;
        String auth = req.header("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = auth.substring(7).trim();
        }
        if (token == null && cookieToo) {
            token = req.cookie("stub_session");
        }
        if (token == null) {
            return;
        }
        String userId = data.tokens.get(token);
        StubData.User u = userId == null ? null : data.users.get(userId);
        if (u != null && !u.closed) {
            req.user = u;
        } else if (token.startsWith("stub.")) {
            req.staleToken = true;
        }
    }

    /**
     * When a request is signed in with a bearer token, the BFF and web answers set a session cookie for {host}.com
     * and its subdomains: the app's cookie jar passes it to the web view, so checkout knows the user.
     */
    private Res withSessionCookie(Req req, Res res) {
        String auth = req.header("authorization");
        if (req.user != null && auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            res.header("Set-Cookie", "stub_session=" + auth.substring(7).trim() + "; Domain=" + host
                    + ".com; Path=/; Secure; HttpOnly; SameSite=None");
        }
        return res;
    }

    private static Res notFound(Req req) {
        return Res.error(404, "NOT_FOUND", "The stand-in server does not serve " + req.method + " " + req.path);
    }

    private static Res notAllowed(Req req) {
        return Res.error(405, "METHOD_NOT_ALLOWED", "The stand-in server does not serve " + req.method + " " + req.path);
    }

    static void log(String message) {
        if (!Boolean.getBoolean("callevik.stub.quiet")) {
            System.out.println("[callevik-stub] " + message);
        }
    }

    /** The endpoints served, one "METHOD path" a line (printed by main). */
    public List<String> endpoints() {
        List<String> out = new java.util.ArrayList<>();
        api.api.listing().forEach(e -> out.add("API " + e.replaceFirst(" ", " /v3/")));
        api.bff.listing().forEach(e -> out.add("BFF " + e));
        web.router.listing().forEach(e -> out.add("WEB " + e));
        return out;
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) throws InterruptedException {
        String host = defaultHost();
        String env = System.getenv("CALLEVIK_STUB_PORT");
        int port = env == null || env.isBlank() ? DEFAULT_PORT : Integer.parseInt(env.trim());
        boolean filesOnly = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--host" -> host = args[++i];
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--bind" -> System.setProperty("callevik.stub.bind", args[++i]);
                case "--list" -> System.setProperty("callevik.stub.list", "true");
                case "--files" -> filesOnly = true;
                default -> {
                    System.err.println("usage: StubServer [--host NAME] [--port N] [--bind ADDRESS] [--list] [--files]");
                    return;
                }
            }
        }
        if (filesOnly) {
            StubTls.ensure(host);
            return;
        }
        StubServer s = start(host, port);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            stopped.countDown();
        }, "callevik-stub-shutdown"));
        System.out.println("Callevik stand-in server (stubs/server), in-memory data, listening on https://"
                + s.server.getAddress().getAddress().getHostAddress() + ":" + s.port());
        System.out.println("  API  " + s.apiBaseUrl());
        System.out.println("  BFF  " + s.bffBaseUrl());
        System.out.println("  web  " + s.webBaseUrl());
        System.out.println("  app setting: SharedPreferences server_override = " + host);
        System.out.println("  app JVM flags: " + String.join(" ", jvmArguments(host)));
        System.out.println("  users: ada@example.com / password123, grace@example.com / hopper1906");
        if (Boolean.getBoolean("callevik.stub.list")) {
            s.endpoints().forEach(e -> System.out.println("  " + e));
        }
        stopped.await();
    }
}
