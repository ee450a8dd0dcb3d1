/*
 * Stand-in for the game's backend, used by the tests and the run: a small HTTP server on
 * 127.0.0.1 (a free port) that answers the app's API paths from an in-memory StubState.
 * This file holds the plumbing: the route table (method + path pattern -> handler) and the
 * request helpers. The routes themselves are in Endpoints.
 */
package org.dorvarel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final StubState state;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(StubState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        Endpoints.register(this, state);
    }

    /** Binds 127.0.0.1 on a free port, seeds a fresh state and starts serving. Sets nothing global. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer(StubState.load());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public StubState state() {
        return state;
    }

    /**
     * Adds a route. The pattern is a path without the leading slash; "{name}" segments capture.
     * Of the routes that match a request, the one with the fewest captures answers.
     */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object out = dispatch(ex);
            if (out instanceof Raw) {
                body = ((Raw) out).bytes;
                type = ((Raw) out).type;
            } else if (out instanceof byte[]) {
                body = (byte[]) out;
                type = "image/png";
            } else {
                body = (out instanceof JsonElement ? out.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body != null ? e.body.toString().getBytes(StandardCharsets.UTF_8) : error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(status, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String[] path = split(ex.getRequestURI().getPath());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route route : routes) {
            Map<String, String> params = route.match(ex.getRequestMethod(), path);
            // Where a literal segment and a placeholder both match, the literal wins.
            if (params != null && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) return best.handler.handle(new Req(ex, bestParams, body, raw, state));
        throw new HttpError(404, "no route for " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
    }

    /** An error's body: its message, and its status in the "meta" block as the app's replies carry it. */
    private static byte[] error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        JsonObject meta = new JsonObject();
        meta.addProperty("code", status);
        o.add("meta", meta);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    interface Handler {
        Object handle(Req req);
    }

    /** A reply that is not JSON: its content type and bytes (a page, an uploaded photo). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by handlers to answer with an HTTP error status. */
    static final class HttpError extends RuntimeException {
        final int status;
        /** The JSON to answer with instead of the plain error object (e.g. a rejected accept's error codes). */
        final JsonElement body;

        HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, JsonElement body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }

        Map<String, String> match(String requestMethod, String[] path) {
            if (!method.equalsIgnoreCase(requestMethod) || pattern.length != path.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String seg = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), seg);
                else if (!pattern[i].equals(seg)) return null;
            }
            return params;
        }
    }

    /** One request: path parameters, query (and form) parameters, headers, body, the caller. */
    static final class Req {
        private final HttpExchange ex;
        private final Map<String, String> path;
        private final Map<String, String> query;
        private final String body;
        private final byte[] raw;
        private final StubState state;

        Req(HttpExchange ex, Map<String, String> path, String body, byte[] raw, StubState state) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            this.raw = raw;
            this.state = state;
            query = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) query.putAll(parseForm(body));
        }

        String path(String name) {
            return path.get(name);
        }

        int pathInt(String name) {
            return toInt(path.get(name), name);
        }

        String query(String name) {
            return query.get(name);
        }

        /** Every value of a query parameter sent more than once (Retrofit's array @Query). */
        java.util.List<String> queryAll(String name) {
            java.util.List<String> out = new java.util.ArrayList<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
                    out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return out;
        }

        int queryInt(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : toInt(v, name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new HttpError(400, "bad JSON body");
            }
        }

        /** The body as it came, for binary uploads (multipart). */
        byte[] raw() {
            return raw;
        }

        /** The user whose token came in the "Auth" header; 401 when the token is unknown. */
        JsonObject user() {
            JsonObject user = state.userByToken(header("Auth"));
            if (user == null) throw new HttpError(401, "unknown token");
            return user;
        }

        private static int toInt(String v, String name) {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException | NullPointerException e) {
                throw new HttpError(400, "bad number for " + name);
            }
        }
    }
}
