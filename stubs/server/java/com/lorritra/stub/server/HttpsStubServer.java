/*
 * The stand-in server's handlers over HTTPS on this machine's port 443, for URLs without a port
 * (the update check's host, which the test run's hosts file maps to this machine). Its certificate
 * is made at first start with the running JDK's keytool. Test-side code.
 */
package com.lorritra.stub.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class HttpsStubServer {

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static SSLContext clientContext;

    private HttpsStubServer() {
    }

    /**
     * Starts the server once per JVM (its handlers answer from the current StubServer state) for
     * the given host name; gives a client SSLContext that trusts its certificate only, as a device
     * trusts its server's CA.
     */
    public static synchronized SSLContext start(String host) throws IOException, GeneralSecurityException, InterruptedException {
        if (clientContext != null) {
            return clientContext;
        }
        File dir = Files.createTempDirectory("stub-tls").toFile();
        File store = new File(dir, "server.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host,
                "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).redirectOutput(new File(dir, "keytool.log")).start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed, see " + dir);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("server", keys.getCertificate("server"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-https-server");
            t.setDaemon(true);
            return t;
        }));
        StubServer.register(server);
        server.start();
        clientContext = client;
        return client;
    }
}
