// Stand-in for the Pexels API server (api.pexels.com/v1): search, popular and curated photos, their images, and the download URL lookup.
package stubs.pexels;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A small Pexels API on 127.0.0.1 over the catalog in /pexels/catalog.json. The JSON endpoints
 * need the Authorization header to equal the key given to the constructor; images and the lookup
 * are open, as the app fetches them without the key.
 */
public class PexelsServer {

    /** Image sizes of a photo's "src", each with its width in pixels. */
    private static final String[] SIZES = {"original", "large2x", "large", "medium", "small", "portrait", "landscape", "tiny"};
    /**
     * Unlike Pexels, whose sizes are scaled from the real photo, each size here has a fixed small
     * width, and its height follows the photo's aspect ratio.
     */
    private static final int[] SIZE_WIDTHS = {200, 160, 120, 80, 40, 40, 60, 20};

    private final String apiKey;
    private final int port;
    private final List<CatalogPhoto> catalog;
    private HttpServer server;

    public PexelsServer(String apiKey) {
        this(apiKey, 0);
    }

    public PexelsServer(String apiKey, int port) {
        this.apiKey = apiKey;
        this.port = port;
        try (InputStreamReader reader = new InputStreamReader(
                PexelsServer.class.getResourceAsStream("/pexels/catalog.json"), StandardCharsets.UTF_8)) {
            catalog = Arrays.asList(new Gson().fromJson(reader, CatalogPhoto[].class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The API's base URL, ending in "/", for the app's "pexels_base_url" setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring("/v1/".length()).split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.length == 3 && path[0].equals("images")) {
                CatalogPhoto photo = find(path[1]);
                int size = Arrays.asList(SIZES).indexOf(path[2].replace(".png", ""));
                if (photo == null || size < 0) {
                    sendError(exchange, 404, "Not found");
                } else {
                    send(exchange, 200, "image/png", image(photo, SIZE_WIDTHS[size]));
                }
            } else if (path.length == 2 && path[0].equals("lookup")) {
                CatalogPhoto photo = find(path[1]);
                if (photo == null) {
                    sendError(exchange, 404, "Not found");
                } else {
                    JsonObject json = new JsonObject();
                    json.addProperty("url", imageUrl(photo, "original"));
                    sendJson(exchange, 200, json);
                }
            } else if (!apiKey.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                sendError(exchange, 401, "Unauthorized");
            } else if (path.length == 1 && path[0].equals("search")) {
                String words = query.getOrDefault("query", "");
                List<CatalogPhoto> found = new ArrayList<>();
                for (CatalogPhoto photo : catalog) {
                    if (photo.matches(words)) found.add(photo);
                }
                sendJson(exchange, 200, page(found, "search", query));
            } else if (path.length == 1 && path[0].equals("popular")) {
                List<CatalogPhoto> popular = new ArrayList<>(catalog);
                popular.sort(Comparator.comparingInt((CatalogPhoto photo) -> photo.likes).reversed());
                sendJson(exchange, 200, page(popular, "popular", query));
            } else if (path.length == 1 && path[0].equals("curated")) {
                sendJson(exchange, 200, page(catalog, "curated", query));
            } else {
                sendError(exchange, 404, "Not found");
            }
        } finally {
            exchange.close();
        }
    }

    /** One page of photos in the API's shape; next_page is left out on the last page. */
    private JsonObject page(List<CatalogPhoto> photos, String endpoint, Map<String, String> query) {
        int page = Math.max(1, intParam(query, "page", 1));
        int perPage = Math.min(80, Math.max(1, intParam(query, "per_page", 15)));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(photos.size(), page * perPage); i++) {
            items.add(toJson(photos.get(i)));
        }
        JsonObject json = new JsonObject();
        json.addProperty("page", page);
        json.addProperty("per_page", perPage);
        json.add("photos", items);
        json.addProperty("total_results", photos.size());
        if (page * perPage < photos.size()) {
            String next = getBaseUrl() + endpoint + "?page=" + (page + 1) + "&per_page=" + perPage;
            if (query.containsKey("query")) {
                next += "&query=" + URLEncoder.encode(query.get("query"), StandardCharsets.UTF_8);
            }
            json.addProperty("next_page", next);
        }
        return json;
    }

    /**
     * Unlike the API's photo object, fields such as photographer_url, photographer_id and liked
     * are left out here.
     */
    private JsonObject toJson(CatalogPhoto photo) {
        JsonObject json = new JsonObject();
        json.addProperty("id", photo.id);
        json.addProperty("width", photo.width);
        json.addProperty("height", photo.height);
        json.addProperty("url", "https://www.pexels.com/photo/" + photo.id + "/");
        json.addProperty("photographer", photo.photographer);
        json.addProperty("avg_color", photo.avg_color);
        JsonObject src = new JsonObject();
        for (String size : SIZES) {
            src.addProperty(size, imageUrl(photo, size));
        }
        json.add("src", src);
        json.addProperty("alt", photo.alt);
        return json;
    }

    private String imageUrl(CatalogPhoto photo, String size) {
        return getBaseUrl() + "images/" + photo.id + "/" + size + ".png";
    }

    /** A PNG of the photo's average colour in its aspect ratio, made for each request. */
    private static byte[] image(CatalogPhoto photo, int width) throws IOException {
        // Unlike Pexels, which serves the real photograph, every size here is only a flat fill of
        // avg_color.
        int height = Math.max(1, width * photo.height / photo.width);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(photo.avg_color));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private CatalogPhoto find(String id) {
        for (CatalogPhoto photo : catalog) {
            if (String.valueOf(photo.id).equals(id)) return photo;
        }
        return null;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        sendJson(exchange, status, json);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the given port (args: port, API key) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        PexelsServer server = new PexelsServer(args.length > 1 ? args[1] : "", Integer.parseInt(args[0]));
        server.start();
        System.out.println(server.getBaseUrl());
    }

    /** A photo of the catalog file. */
    private static class CatalogPhoto {
        long id;
        int width;
        int height;
        String photographer;
        String alt;
        String avg_color;
        int likes;

        /** True when each word of the query is one of the photo's words (alt text and photographer). */
        boolean matches(String query) {
            List<String> words = Arrays.asList((alt + " " + photographer).toLowerCase(Locale.ROOT).split("\\W+"));
            for (String word : query.toLowerCase(Locale.ROOT).split("\\W+")) {
                if (!word.isEmpty() && !words.contains(word)) return false;
            }
            return true;
        }
    }
}
