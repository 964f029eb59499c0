// Stand-in for the ad-settings server (ApiHolder's base URL): it serves the JSON list in a file
// at BG_HocTiengThai.php, on a free loopback port. baseUrl() is what api.base.url is set to.
package adsettings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdSettingsServer {

    private final HttpServer server;

    public AdSettingsServer(Path listFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/BG_HocTiengThai.php", exchange -> {
            byte[] body = Files.readAllBytes(listFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
