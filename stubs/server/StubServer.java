// Stand-in for the app's own backend (flight, api, account, backup, webapp, house, jp, djq services), which can't be had: a small HTTP server on this machine doing the real work on its own store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welrofen.network.ApiEndpoints;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server stand-in. It listens on 127.0.0.1 at the port of the "server.url" setting (the one
 * ApiEndpoints reads) and answers every service under that address: {@code <server>/<service>/<path>},
 * with an optional "live/" before the service. API paths answer in the app's envelope
 * {"code":200,"message":"...","data":...} (code 0 on the older services); a refused call answers a non-200 code with the
 * server's message. Paths under "webapp/" are pages served from {@link WebPages}.
 *
 * The app's HTTP client leaves "{" and "}" of a query unescaped (TransportSelectPlaceActivity sends
 * a chosen place as JSON in one), and the JDK's HTTP server answers such a request line 400 before
 * any handler runs. So the port is a plain socket: it percent-encodes those characters in the
 * request line and passes the connection on to the HTTP server, on a port of its own; every answer
 * closes its connection, so a connection carries one request line.
 */
public final class StubServer {

    private static final String INSTANCE_KEY = "server.stub.instance";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();

    private static HttpServer httpServer;
    private static Closeable instance;
    private static ExecutorService executor;
    private static Store store;
    private static String basePath = "/";

    static {
        UserRoutes.register();
        MessageRoutes.register();
        FlightRoutes.register();
        OrderRoutes.register();
        TransferRoutes.register();
        HouseRoutes.register();
        PromotionRoutes.register();
        AccountRoutes.register();
    }

    private StubServer() {
    }

    /**
     * Starts the server once; later calls while it runs do nothing. A copy that another sandbox's
     * start has closed is started again.
     */
    public static synchronized void start() {
        if (httpServer != null) {
            if (System.getProperties().get(INSTANCE_KEY) == instance) {
                return;
            }
            stop();
        }
        URI uri = URI.create(ApiEndpoints.serverUrl());
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (store == null) {
            store = Store.load();
        }
        stopForeignInstance();
        ServerSocket accepting;
        try {
            accepting = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (BindException e) {
            throw new IllegalStateException("Port " + port + " is taken; set -D" + ApiEndpoints.SERVER_URL_PROPERTY + " to a free one", e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.createContext("/", StubServer::handle);
        httpServer.start();
        HttpServer server = httpServer;
        Thread acceptor = new Thread(() -> accept(accepting, server.getAddress()), "stub-server");
        acceptor.setDaemon(true);
        acceptor.start();
        instance = () -> {
            accepting.close();
            // The port is free only once the thread blocked in accept has left it; another
            // sandbox's start binds it right after this.
            try {
                acceptor.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server.stop(0);
        };
        System.getProperties().put(INSTANCE_KEY, instance);
    }

    private static void accept(ServerSocket accepting, InetSocketAddress inner) {
        try {
            while (true) {
                Socket client = accepting.accept();
                executor.execute(() -> pass(client, inner));
            }
        } catch (IOException | RuntimeException e) {
            // closed by stop(), or the executor shut down
        }
    }

    /** Passes one connection to the HTTP server, its request line made acceptable to it. */
    private static void pass(Socket client, InetSocketAddress inner) {
        try (Socket from = client; Socket to = new Socket(inner.getAddress(), inner.getPort())) {
            InputStream in = new BufferedInputStream(from.getInputStream());
            OutputStream out = to.getOutputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1 && b != '\n') {
                if ("{}|\\^`".indexOf(b) >= 0) {
                    line.write(String.format("%%%02X", b).getBytes(StandardCharsets.US_ASCII));
                } else {
                    line.write(b);
                }
            }
            if (b == '\n') {
                line.write(b);
            }
            out.write(line.toByteArray());
            out.flush();
            executor.execute(() -> {
                try {
                    in.transferTo(out);
                    to.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            to.getInputStream().transferTo(from.getOutputStream());
        } catch (IOException | RuntimeException ignored) {
        }
    }

    public static synchronized void stop() {
        if (httpServer == null) {
            return;
        }
        close(instance);
        executor.shutdownNow();
        if (System.getProperties().get(INSTANCE_KEY) == instance) {
            System.getProperties().remove(INSTANCE_KEY);
        }
        httpServer = null;
        instance = null;
        executor = null;
    }

    public static synchronized boolean isRunning() {
        return httpServer != null;
    }

    /** Drops everything the server has stored and reads the seed file again. */
    public static synchronized void reset() {
        store = Store.load();
    }

    public static synchronized Store store() {
        if (store == null) {
            store = Store.load();
        }
        return store;
    }

    /**
     * The last verification code issued to this phone number (any purpose), or null. There is no
     * SMS here, so tests and the start runner read the code from this.
     */
    public static String lastCode(String phone) {
        return store().lastCode(phone);
    }

    static void route(String service, String path, Route route) {
        ROUTES.put(key(service, path), route);
    }

    private static String key(String service, String path) {
        return (service + "/" + path).toLowerCase(Locale.ROOT);
    }

    /**
     * Another class loader (another Robolectric sandbox) may have started its own copy on the same
     * port; only one server can listen, so the newest start wins.
     */
    private static void stopForeignInstance() {
        Object other = System.getProperties().get(INSTANCE_KEY);
        if (other instanceof Closeable && other != instance) {
            close((Closeable) other);
            System.getProperties().remove(INSTANCE_KEY);
        }
    }

    private static void close(Closeable server) {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Connection", "close");
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(basePath)) {
                path = path.substring(basePath.length());
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("live/")) {
                path = path.substring("live/".length());
            }
            int slash = path.indexOf('/');
            String service = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            while (rest.endsWith("/")) {
                rest = rest.substring(0, rest.length() - 1);
            }
            if ("webapp".equals(service)) {
                WebPages.serve(exchange, rest);
                return;
            }
            Route route = ROUTES.get(key(service, rest));
            if (route == null) {
                send(exchange, 404, envelope(404, "接口不存在: " + path, null));
                return;
            }
            Request request = Request.read(exchange);
            Store current = store();
            JsonObject body;
            try {
                Reply reply;
                synchronized (current) {
                    reply = route.handle(request, current);
                }
                if (reply.bytes != null) {
                    exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                    exchange.sendResponseHeaders(200, reply.bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(reply.bytes);
                    }
                    return;
                }
                body = envelope(reply.code != null ? reply.code : successCode(service), reply.message, reply.data);
            } catch (ApiError e) {
                body = envelope(e.code, e.getMessage(), null);
            }
            send(exchange, 200, body);
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, "服务器内部错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    /**
     * The older services (house, jp, djq: the Volley screens' model.BaseData) count 0 as success;
     * the newer ones (flight, api, account, backup: the Retrofit envelope) count 200.
     */
    static int successCode(String service) {
        String name = service.toLowerCase(Locale.ROOT);
        return name.equals("house") || name.equals("jp") || name.equals("djq") ? 0 : 200;
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", GSON.toJsonTree(data));
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server on its own until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Server stand-in listening at " + ApiEndpoints.serverUrl());
        Thread.currentThread().join();
    }
}
