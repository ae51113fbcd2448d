// Replacement server for the outside servers the app reaches, which can't be had here: the six TMDB
// calls, computed at each request from stubs/data/tmdb.json, and the remote config document and the
// IPTV playlist, served from stubs/data. It runs in-process on a free loopback port.
package com.garrilix.movies.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Pattern VIDEOS = Pattern.compile("/3/movie/(\\d+)/videos");

    private final Path data;
    private final HttpServer server;
    private final List<JsonObject> movies = new ArrayList<>();
    private final List<JsonObject> shows = new ArrayList<>();
    private volatile String config;

    private StubServer(Path data) throws IOException {
        this.data = data;
        JsonObject tmdb = JsonParser.parseString(Files.readString(data.resolve("tmdb.json"))).getAsJsonObject();
        tmdb.getAsJsonArray("movies").forEach(m -> movies.add(m.getAsJsonObject()));
        tmdb.getAsJsonArray("tv").forEach(s -> shows.add(s.getAsJsonObject()));
        config = Files.readString(data.resolve("config.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the data files in the folder that system property stubs.dir names (stubs/data). */
    public static StubServer start() throws IOException {
        return new StubServer(Path.of(System.getProperty("stubs.dir", "stubs/data")));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String tmdbUrl() {
        return baseUrl() + "3/";
    }

    public String configUrl() {
        return baseUrl() + "config.json";
    }

    public String playlistUrl() {
        return baseUrl() + "playlist.m3u";
    }

    /** Serves this config document from now on instead of stubs/data/config.json. */
    public void setConfig(String json) {
        config = json;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The api_key parameter is never checked, so any key or none is answered; TMDB rejects
     * requests without a valid key.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher videos = VIDEOS.matcher(path);
        String body;
        switch (path) {
            case "/3/trending/movie/week":
                body = page(movies, m -> true, "popularity");
                break;
            case "/3/movie/top_rated":
                body = page(movies, m -> true, "vote_average");
                break;
            case "/3/tv/popular":
                body = page(shows, s -> true, "popularity");
                break;
            case "/3/discover/movie": {
                // Only one genre number is read, and a missing with_genres becomes 0, which
                // matches no movie. TMDB also accepts comma- or pipe-separated lists, and without
                // a genre filter it lists movies of any genre.
                int genre = Integer.parseInt(query.getOrDefault("with_genres", "0"));
                body = page(movies, m -> hasGenre(m, genre), "popularity");
                break;
            }
            case "/3/search/movie": {
                String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                body = page(movies, m -> m.get("title").getAsString().toLowerCase(Locale.ROOT).contains(words), "popularity");
                break;
            }
            case "/config.json":
                body = config;
                break;
            case "/playlist.m3u":
                body = Files.readString(data.resolve("playlist.m3u")).replace("{server}/", baseUrl());
                break;
            default:
                body = videos.matches() ? videos(Integer.parseInt(videos.group(1))) : null;
        }
        byte[] bytes = (body != null ? body : "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".m3u") ? "audio/x-mpegurl" : "application/json");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean hasGenre(JsonObject movie, int genre) {
        for (JsonElement id : movie.getAsJsonArray("genre_ids")) {
            if (id.getAsInt() == genre) return true;
        }
        return false;
    }

    /** A TMDB result page: the matching entries, highest value of sortKey first, without their videos. */
    private static String page(List<JsonObject> entries, Predicate<JsonObject> filter, String sortKey) {
        JsonArray results = new JsonArray();
        entries.stream()
                .filter(filter)
                .sorted(Comparator.comparingDouble((JsonObject e) -> e.get(sortKey).getAsDouble()).reversed())
                .forEach(e -> {
                    JsonObject copy = e.deepCopy();
                    copy.remove("videos");
                    results.add(copy);
                });
        JsonObject page = new JsonObject();
        // Every answer is a single page with total_pages 1, whatever the count, whereas TMDB
        // splits results twenty to a page.
        page.addProperty("page", 1);
        page.add("results", results);
        page.addProperty("total_pages", 1);
        page.addProperty("total_results", results.size());
        return page.toString();
    }

    private String videos(int id) {
        for (JsonObject movie : movies) {
            if (movie.get("id").getAsInt() == id) {
                JsonObject response = new JsonObject();
                response.addProperty("id", id);
                response.add("results", movie.has("videos") ? movie.get("videos") : new JsonArray());
                return response.toString();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
