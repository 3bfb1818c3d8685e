/*
 * A stand-in for the app's server, for local runs and tests (not part of the app).
 * StubTls: the stand-in's self-signed certificate (made once with the JDK's keytool, then reused), the trust
 * store the app's JVM takes as -Djavax.net.ssl.trustStore, and the hosts file it takes as -Djdk.net.hosts.file.
 * Files live in ${callevik.stub.tlsDir:-target/stub-tls}/{host}/.
 */
package com.callevik.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class StubTls {
    static final String PASSWORD = "changeit";
    static final String ALIAS = "callevik-stub";

    private StubTls() {
    }

    static Path dir(String host) {
        return Paths.get(System.getProperty("callevik.stub.tlsDir", "target/stub-tls")).toAbsolutePath().normalize()
                .resolve(host);
    }

    static Path keyStore(String host) {
        return dir(host).resolve("server.p12");
    }

    static Path certificate(String host) {
        return dir(host).resolve("server.crt");
    }

    static Path trustStore(String host) {
        return dir(host).resolve("truststore.p12");
    }

    static Path hostsFile(String host) {
        return dir(host).resolve("hosts");
    }

    /** The names the certificate covers and the hosts file maps: API, BFF, web site, Branch's server, and localhost. */
    static List<String> names(String host) {
        List<String> names = new ArrayList<>(List.of("www." + host + "api.com", host + ".com", "www." + host + ".com"));
        names.addAll(BranchApi.HOSTS);
        names.add("localhost");
        return names;
    }

    /** Makes the certificate, trust store and hosts file for the host, or reuses them if they are current. */
    static void ensure(String host) {
        Path dir = dir(host);
        try {
            Files.createDirectories(dir);
            try (FileChannel channel = FileChannel.open(dir.resolve(".lock"), StandardOpenOption.CREATE,
                    StandardOpenOption.WRITE); FileLock ignored = channel.lock()) {
                String sans = String.join(",", names(host));
                Path marker = dir.resolve("names.txt");
                boolean current = Files.exists(keyStore(host)) && Files.exists(trustStore(host))
                        && Files.exists(hostsFile(host)) && Files.exists(marker)
                        && Files.readString(marker).trim().equals(sans) && stillValid(host);
                if (!current) {
                    generate(host, sans);
                    Files.writeString(marker, sans + "\n");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot prepare the stand-in's TLS files in " + dir, e);
        }
    }

    private static boolean stillValid(String host) {
        try (InputStream in = Files.newInputStream(certificate(host))) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            cert.checkValidity(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void generate(String host, String sans) throws IOException {
        Files.deleteIfExists(keyStore(host));
        Files.deleteIfExists(certificate(host));
        Files.deleteIfExists(trustStore(host));
        StringBuilder san = new StringBuilder("SAN=");
        for (String name : names(host)) {
            san.append("dns:").append(name).append(',');
        }
        san.append("ip:127.0.0.1");
        keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "825",
                "-dname", "CN=www." + host + "api.com, OU=Stand-in server for local runs, O=Callevik app",
                "-ext", san.toString(), "-ext", "EKU=serverAuth",
                "-keystore", keyStore(host).toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", ALIAS, "-keystore", keyStore(host).toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-file", certificate(host).toString());
        writeTrustStore(host);
        writeHostsFile(host, "127.0.0.1");
        StubServer.log("made a self-signed certificate for " + sans + " in " + dir(host));
    }

    /** Writes the hosts file that maps the app's host names for {host} to the address the server listens on. */
    static void writeHostsFile(String host, String address) throws IOException {
        Files.writeString(hostsFile(host), "# Stand-in server for the Callevik app (stubs/server): the app's host names"
                + " for {host}=" + host + ", on this machine.\n"
                + address + " " + String.join(" ", names(host)) + "\n", StandardCharsets.UTF_8);
    }

    /** The JDK's own CA certificates plus the stand-in's, so the JVM that takes it still trusts public hosts. */
    private static void writeTrustStore(String host) throws IOException {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
            if (Files.exists(cacerts)) {
                try {
                    KeyStore jdk = KeyStore.getInstance(cacerts.toFile(), PASSWORD.toCharArray());
                    for (String alias : Collections.list(jdk.aliases())) {
                        if (jdk.isCertificateEntry(alias)) {
                            trust.setCertificateEntry(alias, jdk.getCertificate(alias));
                        }
                    }
                } catch (Exception e) {
                    StubServer.log("could not copy the JDK's CA certificates (" + e + "); the trust store holds only"
                            + " the stand-in's");
                }
            }
            Certificate own;
            try (InputStream in = Files.newInputStream(certificate(host))) {
                own = CertificateFactory.getInstance("X.509").generateCertificate(in);
            }
            trust.setCertificateEntry(ALIAS, own);
            try (OutputStream out = Files.newOutputStream(trustStore(host))) {
                trust.store(out, PASSWORD.toCharArray());
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot write the trust store", e);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        Collections.addAll(command, args);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("keytool " + args[0] + " failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running keytool", e);
        }
    }

    static SSLContext sslContext(String host) {
        ensure(host);
        try (InputStream in = Files.newInputStream(keyStore(host))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the stand-in's key store " + keyStore(host), e);
        }
    }
}
