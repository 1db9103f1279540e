// Stand-in for the ad panel at https://panel.example/base/ (BuildConfig.BASE): an HTTPS server on
// 127.0.0.1:443 serving the data files under www/. "/base/X.php?k=v" is served from www/X_v.json,
// every other "/base/<path>" from www/<path>.
package example.panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PanelServer {
    private static HttpsServer server;
    private static volatile boolean lock;

    public static synchronized void start() {
        if (server != null) return;
        try {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(System.getProperty("panel.keystore", "target/panel.jks"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "panel");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/base/", PanelServer::serve);
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("panel server did not start", e);
        }
    }

    /** Switches universal.php to the variant whose lock_ads entry is enabled. */
    public static void setLockEnabled(boolean enabled) {
        lock = enabled;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/base/".length());
        String query = ex.getRequestURI().getQuery();
        if (name.endsWith(".php") && query != null)
            name = name.substring(0, name.length() - 4) + "_" + query.substring(query.indexOf('=') + 1) + ".json";
        Path file = Path.of(System.getProperty("panel.root", "stubs/example/panel/www"), name);
        if (name.contains("..") || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (lock && name.startsWith("universal"))
            body = new String(body, StandardCharsets.UTF_8)
                    .replace("\"lock_id\":\"1\",\"enabled\":\"false\"", "\"lock_id\":\"1\",\"enabled\":\"true\"")
                    .getBytes(StandardCharsets.UTF_8);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".json") || name.endsWith(".php") ? "application/json; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("panel.example stand-in on https://127.0.0.1:443/base/");
        Thread.currentThread().join();
    }
}
