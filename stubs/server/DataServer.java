// Stand-in for the app's three JSON servers (draw results, forum posts, leak games), which can't
// be had: HTTPS on 127.0.0.1:443, answering a GET with the file <root>/<host name><path>, or 404.
// The host names reach it through the JVM's hosts file (stubs/hosts); its key pair is the
// keystore made at build time, which the JVM also trusts (see pom.xml).
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class DataServer {
    private static HttpsServer server;
    private static volatile Path root;

    /** Serves the files under root; once started, a later call only changes the folder. */
    public static synchronized void serve(Path root) throws Exception {
        DataServer.root = root;
        if (server != null) return;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            Path file = DataServer.root.resolve(exchange.getRequestHeaders().getFirst("Host").split(":")[0]
                    + exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
