// Stand-in for the app's backend: the web pages (webapp/ service) of the server stand-in, served from files under stubs/server/webapp.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A page is the file at the same path under the directory named by the system property
 * "server.webapp", else stubs/server/webapp under the working directory, else server/webapp on
 * the class path; a directory serves its index.html. A missing page answers 404.
 */
final class WebPages {
    static final String ROOT_PROPERTY = "server.webapp";
    static final String ROOT_PATH = "stubs/server/webapp";

    private WebPages() {
    }

    static void serve(HttpExchange exchange, String path) throws IOException {
        byte[] page = path.contains("..") ? null : read(path.isEmpty() ? "index.html" : path);
        if (page == null) {
            byte[] body = ("<html><body><h1>404</h1><p>" + escape(path) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(404, body.length);
            write(exchange, body);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(path));
        exchange.sendResponseHeaders(200, page.length);
        write(exchange, page);
    }

    private static byte[] read(String path) throws IOException {
        File root = new File(System.getProperty(ROOT_PROPERTY, ROOT_PATH));
        File file = new File(root, path);
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        if (file.isFile()) {
            return Files.readAllBytes(file.toPath());
        }
        InputStream in = WebPages.class.getResourceAsStream("/server/webapp/" + path);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void write(HttpExchange exchange, byte[] body) throws IOException {
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".css")) {
            return "text/css; charset=utf-8";
        }
        if (lower.endsWith(".js")) {
            return "application/javascript; charset=utf-8";
        }
        if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "text/html; charset=utf-8";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
