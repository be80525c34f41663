// Stand-in for the shop's backend: a small HTTP server on loopback that answers only the endpoints the app's
// jobs call, with the {code, message, data} envelope, computing from its data file (stubs/server/shop.json)
// and from what it is sent. Start it with: mvn -q test-compile exec:java (see README); tests call startOnce().
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    public static final String TOKEN_INVALID = "990406";
    private static ShopServer running;

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    /** The data file, loaded once; handlers read and change it under the server's lock. */
    public final JsonObject data;
    private HttpServer server;

    /** What a handler is given. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        /** The {name} parts of the route's pattern. */
        public Map<String, String> params = new LinkedHashMap<>();
    }

    /** A handler answers the envelope's data, or a RawFile, or throws ApiError for a non-zero code. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A plain file answered without the envelope. */
    public static class RawFile {
        final byte[] bytes;
        final String contentType;

        public RawFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        boolean needToken;
        Handler handler;
    }

    public ShopServer(JsonObject data) {
        this.data = data;
        route("GET", "api/users/app/login/check", false, request -> data.get("customer"));
        CheckoutRoutes.register(this);
        PayRoutes.register(this);
        UpdateRoutes.register(this);
    }

    /**
     * Adds an endpoint. A path part in braces ({orderNo}) matches any one part; a route that needs the
     * token answers 990406 to a request without the customer's token.
     */
    public void route(String method, String pattern, boolean needToken, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.parts = pattern.split("/");
        route.needToken = needToken;
        route.handler = handler;
        routes.add(route);
    }

    public static JsonObject loadData() throws IOException {
        String file = System.getProperty("shop.data", "stubs/server/shop.json");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Starts one server for this JVM and points the app at it (system properties shop.url and
     * shop.update.url). The port is shop.port (the build reserves a free one and sets shop.url to it before
     * any test runs), or else any free port, which must then come before the app's Constants are read.
     */
    public static synchronized ShopServer startOnce() {
        if (running == null) {
            try {
                ShopServer shopServer = new ShopServer(loadData());
                String url = shopServer.start(Integer.getInteger("shop.port", 0));
                System.setProperty("shop.url", url);
                System.setProperty("shop.update.url", url);
                running = shopServer;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = new ShopServer(loadData()).start(port);
        System.out.println("shop server on " + url);
    }

    public JsonObject customer() {
        return data.getAsJsonObject("customer");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                request.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (!body.trim().isEmpty()) {
            request.body = JsonParser.parseString(body);
        }
        JsonObject envelope = new JsonObject();
        try {
            Route route = find(request);
            if (route == null) {
                throw new ApiError("404", "没有这个接口: " + request.method + " " + request.path);
            }
            String token = customer().get("token").getAsString();
            if (route.needToken && !token.equals(request.headers.get("x-qqw-token"))) {
                throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            Object result;
            synchronized (this) {
                result = route.handler.handle(request);
            }
            if (result instanceof RawFile) {
                RawFile file = (RawFile) result;
                exchange.getResponseHeaders().set("Content-Type", file.contentType);
                send(exchange, file.bytes);
                return;
            }
            envelope.addProperty("code", "0");
            envelope.addProperty("message", "success");
            envelope.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        } catch (Exception e) {
            envelope.addProperty("code", "500");
            envelope.addProperty("message", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Route find(Request request) {
        String[] parts = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.parts.length != parts.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String part = route.parts[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    params.put(part.substring(1, part.length() - 1), decode(parts[i]));
                } else {
                    match = part.equals(parts[i]);
                }
            }
            if (match) {
                request.params = params;
                return route;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
