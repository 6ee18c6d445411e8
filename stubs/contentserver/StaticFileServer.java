// Stand-in for the content host, which can't be had here: serves a folder of static files over HTTP on this machine.
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** GET /a/b.json answers the file root/a/b.json, or 404 when there is none. */
public final class StaticFileServer {
    private final HttpServer server;

    public StaticFileServer(File root, int port) throws IOException {
        File base = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            String type = file.getName().endsWith(".json") ? "application/json" : "image/png";
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL the app's base_url setting should hold. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves stubs/content (or the folder given) on port 8765 (or the port given) until stopped. */
    public static void main(String[] args) throws IOException {
        StaticFileServer fileServer = new StaticFileServer(new File(args.length > 0 ? args[0] : "stubs/content"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Serving on " + fileServer.baseUrl());
    }
}
