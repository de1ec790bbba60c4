// Stand-in for the Google Drive v3 server, which cannot be had here: a small local HTTP server
// that keeps files in a folder and answers the Drive v3 calls the backup code makes through the
// real Drive client: files.list with spaces and q (name contains / name = / 'x' in parents, joined
// by and) and orderBy createdTime [desc] (oldest first without it), files.create with a resumable media upload, files.get with alt=media (Range answered),
// and files.delete. start() binds a free local port and sets the "drive.root.url" system property,
// which the app reads as the Drive client's root URL.
package localdrive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer {
    public static final String ROOT_URL_PROPERTY = "drive.root.url";
    private static final Pattern CLAUSE = Pattern.compile(
            "\\s*(?:name\\s+(contains|=)\\s+'((?:[^'\\\\]|\\\\.)*)'|'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents)\\s*");

    private final HttpServer server;
    private final File folder;
    private final Gson gson = new Gson();
    /** Upload sessions: session id to the file's metadata and the bytes received so far. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> received = new HashMap<>();

    private LocalDriveServer(File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(ROOT_URL_PROPERTY, rootUrl());
    }

    /** Serves the files kept in folder on a free local port. */
    public static LocalDriveServer start(File folder) throws IOException {
        return new LocalDriveServer(folder);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(ROOT_URL_PROPERTY);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any bearer token is accepted unchecked, whereas Drive validates the token and
            // answers 401 for a bad one; here only a missing or non-Bearer header gets a 401.
            if (auth == null || !auth.startsWith("Bearer ")) {
                error(exchange, 401, "Login Required");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id")) {
                uploadChunk(exchange, query.get("upload_id"));
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                startUpload(exchange, query);
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, query);
            } else if (path.startsWith("/download/drive/v3/files/") && method.equals("GET")) {
                download(exchange, path.substring("/download/drive/v3/files/".length()));
            } else if (path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                if (method.equals("DELETE")) {
                    delete(exchange, id);
                } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                    download(exchange, id);
                } else if (method.equals("GET")) {
                    JsonObject meta = metadata(id);
                    if (meta == null) {
                        error(exchange, 404, "File not found: " + id);
                    } else {
                        // The fields parameter is ignored, so the whole stored metadata comes
                        // back, where Drive returns only its default fields unless fields asks for
                        // more.
                        json(exchange, 200, meta);
                    }
                } else {
                    error(exchange, 405, "Method not allowed");
                }
            } else {
                error(exchange, 404, "Not found: " + path);
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void startUpload(HttpExchange exchange, Map<String, String> query) throws IOException {
        // Drive also takes simple media and multipart uploads; here any uploadType other than
        // resumable gets a 400.
        if (!"resumable".equals(query.get("uploadType"))) {
            throw new IllegalArgumentException("Only resumable uploads are served");
        }
        byte[] body = body(exchange);
        JsonObject meta = body.length == 0 ? new JsonObject()
                : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        String id = UUID.randomUUID().toString().replace("-", "");
        meta.addProperty("kind", "drive#file");
        meta.addProperty("id", id);
        String type = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        if (!meta.has("mimeType") && type != null) {
            meta.addProperty("mimeType", type);
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, meta);
        received.put(session, new ByteArrayOutputStream());
        exchange.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + session);
        exchange.sendResponseHeaders(200, -1);
    }

    /** One PUT of a resumable upload; Content-Range says where the bytes go and whether they end it. */
    private void uploadChunk(HttpExchange exchange, String session) throws IOException {
        JsonObject meta = sessions.get(session);
        if (meta == null) {
            error(exchange, 404, "No upload session " + session);
            return;
        }
        ByteArrayOutputStream bytes = received.get(session);
        byte[] chunk = body(exchange);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        if (range != null) {
            Matcher m = Pattern.compile("bytes (?:(\\d+)-\\d+|\\*)/(\\d+|\\*)").matcher(range);
            if (!m.matches()) {
                throw new IllegalArgumentException("Bad Content-Range: " + range);
            }
            if (m.group(1) != null && Long.parseLong(m.group(1)) != bytes.size()) {
                throw new IllegalArgumentException("Chunk does not start at byte " + bytes.size());
            }
            total = m.group(2).equals("*") ? -1 : Long.parseLong(m.group(2));
        } else {
            total = chunk.length;
        }
        bytes.write(chunk);
        if (total < 0 || bytes.size() < total) {
            if (bytes.size() > 0) {
                exchange.getResponseHeaders().add("Range", "bytes=0-" + (bytes.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
            return;
        }
        sessions.remove(session);
        received.remove(session);
        String id = meta.get("id").getAsString();
        meta.addProperty("size", String.valueOf(bytes.size()));
        meta.addProperty("createdTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.now()));
        Files.write(new File(folder, id).toPath(), bytes.toByteArray());
        Files.write(new File(folder, id + ".json").toPath(), gson.toJson(meta).getBytes(StandardCharsets.UTF_8));
        json(exchange, 200, meta);
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        boolean appData = query.getOrDefault("spaces", "drive").contains("appDataFolder");
        List<String[]> clauses = new ArrayList<>();
        String q = query.get("q");
        if (q != null && !q.trim().isEmpty()) {
            // Only and-joined name and parents clauses are understood; or, not, mimeType, trashed
            // and Drive's other query terms turn the whole list call into a 400 here.
            for (String clause : q.split("\\band\\b(?=(?:[^']*'[^']*')*[^']*$)")) {
                Matcher m = CLAUSE.matcher(clause);
                if (!m.matches()) {
                    throw new IllegalArgumentException("Invalid Value: q " + clause.trim());
                }
                clauses.add(m.group(3) != null
                        ? new String[]{"in", unquote(m.group(3))}
                        : new String[]{m.group(1), unquote(m.group(2))});
            }
        }
        List<JsonObject> files = new ArrayList<>();
        File[] stored = folder.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : stored == null ? new File[0] : stored) {
            JsonObject meta = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            List<String> parents = new ArrayList<>();
            if (meta.has("parents")) {
                meta.getAsJsonArray("parents").forEach(p -> parents.add(p.getAsString()));
            }
            if (parents.contains("appDataFolder") != appData) {
                continue;
            }
            String name = meta.has("name") ? meta.get("name").getAsString() : "";
            boolean match = true;
            for (String[] c : clauses) {
                // Here name contains is a plain substring test, whereas Drive only does prefix
                // matching on names, so a query for World finds HelloWorld here but not on Drive.
                match &= c[0].equals("in") ? parents.contains(c[1])
                        : c[0].equals("=") ? name.equals(c[1]) : name.contains(c[1]);
            }
            if (match) {
                files.add(meta);
            }
        }
        String orderBy = query.getOrDefault("orderBy", "createdTime").trim();
        // Drive accepts many sort keys, such as name or modifiedTime; any orderBy other than
        // createdTime or createdTime desc is a 400 here.
        if (!orderBy.matches("createdTime( desc)?")) {
            throw new IllegalArgumentException("Invalid Value: orderBy " + orderBy);
        }
        files.sort(Comparator.comparing((JsonObject f) -> f.has("createdTime") ? f.get("createdTime").getAsString() : ""));
        if (orderBy.endsWith(" desc")) {
            Collections.reverse(files);
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", gson.toJsonTree(files));
        // Every match is sent in one page with no nextPageToken, since pageSize, pageToken and
        // fields are ignored; each file also carries all its stored metadata rather than Drive's
        // default few fields.
        json(exchange, 200, result);
    }

    private void download(HttpExchange exchange, String id) throws IOException {
        File file = new File(folder, id);
        if (metadata(id) == null || !file.isFile()) {
            error(exchange, 404, "File not found: " + id);
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        int from = 0;
        int to = data.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m != null && m.matches() && data.length > 0) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = (int) Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        int length = to - from + 1;
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(m != null && m.matches() && data.length > 0 ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, from, length);
        }
    }

    private void delete(HttpExchange exchange, String id) throws IOException {
        if (metadata(id) == null) {
            error(exchange, 404, "File not found: " + id);
            return;
        }
        new File(folder, id).delete();
        new File(folder, id + ".json").delete();
        exchange.sendResponseHeaders(204, -1);
    }

    private JsonObject metadata(String id) throws IOException {
        File file = new File(folder, id + ".json");
        if (id.contains("/") || !file.isFile()) {
            return null;
        }
        return gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String unquote(String s) {
        return s.replaceAll("\\\\(.)", "$1");
    }

    private void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Drive's error body also carries an errors array with reason and domain; here only code and
     * message are sent, so a caller that reads the reason finds none.
     */
    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        json(exchange, status, wrapper);
    }
}
