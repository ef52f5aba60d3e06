// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: core, routing, request parsing.
package com.mivovo.mitra.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One small HTTP server that answers every path the app calls, from the data in stubs/seed.json,
 * held in memory while it runs. API under /Webservices/, payslips under /webservices/paySlipDownload,
 * appointment letters under /Pdf/OnboardAppointmentLetter/, files under /files/.
 */
public final class Backend {

    /** One API endpoint: computes the reply from the request and the data. */
    interface Endpoint {
        Reply handle(Req r) throws Exception;
    }

    /** A parsed request: query and body fields (form or multipart) and uploaded files. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> fields = new HashMap<>();
        final List<Part> files = new ArrayList<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The field's value, trimmed, or "" when absent. */
        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        Part file(String name) {
            for (Part p : files) if (p.name.equals(name)) return p;
            return null;
        }
    }

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** What goes back: a status, a content type, a body, extra headers; chunked = no Content-Length. */
    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        boolean chunked;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static final long OTP_VALIDITY_MS = 5 * 60 * 1000L;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Endpoint> api = new HashMap<>();
    /** Files uploaded while running, by their path under /files/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** OTPs by purpose key: {otp, expiry millis}. */
    final Map<String, String[]> otps = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final JsonObject db;
    final File filesDir;
    final Docs docs;

    private HttpServer server;
    private ExecutorService pool;
    private volatile String lastSms = "";
    private volatile String lastOtp = "";

    private Backend(File seed) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        new Account(this);
        new Feed(this);
        new Chats(this);
        docs = new Docs(this);
        new Requests(this);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), with the seed data loaded afresh. */
    public static Backend start(int port) throws IOException {
        String prop = System.getProperty("mitra.seed");
        File seed = new File(prop != null && !prop.isEmpty() ? prop : "stubs/seed.json");
        Backend b = new Backend(seed);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "mitra-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::exchange);
        b.server.start();
        System.out.println("[mitra-backend] listening on " + b.url() + " (seed " + seed.getPath() + ")");
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** "http://127.0.0.1:PORT/Webservices/", the app's RetrofitClient base URL. */
    public String baseUrl() {
        return url() + "Webservices/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The text of the last SMS or mail the server "sent" (each is also printed to stdout). */
    public String lastSms() {
        return lastSms;
    }

    /** The OTP in the last SMS or mail sent. */
    public String lastOtp() {
        return lastOtp;
    }

    /** The live data (the seed as changed by the requests so far), for tests that set up a case. */
    public JsonObject data() {
        return db;
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[mitra-backend] API base " + b.baseUrl() + " ; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) {
        try {
            Reply rep;
            try {
                Req r = parse(ex);
                synchronized (this) {
                    rep = route(r);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rep = json(500, m("code", 0, "message", "Server error: " + e));
            }
            ex.getResponseHeaders().set("Content-Type", rep.type);
            for (Map.Entry<String, String> h : rep.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            if (rep.chunked) {
                ex.sendResponseHeaders(rep.status, 0);
            } else {
                ex.sendResponseHeaders(rep.status, rep.body.length == 0 ? -1 : rep.body.length);
            }
            try (OutputStream os = ex.getResponseBody()) {
                os.write(rep.body);
            }
        } catch (IOException e) {
            System.out.println("[mitra-backend] reply failed: " + e);
        } finally {
            ex.close();
        }
    }

    private Reply route(Req r) throws Exception {
        String path = r.path;
        String low = path.toLowerCase(Locale.ROOT);
        if (low.startsWith("/webservices/")) {
            Endpoint e = api.get(path.substring("/webservices/".length()));
            if (e != null) {
                System.out.println("[mitra-backend] " + r.method + " " + path);
                return e.handle(r);
            }
        } else if (path.startsWith("/Pdf/OnboardAppointmentLetter/")) {
            return docs.appointmentLetter(path.substring("/Pdf/OnboardAppointmentLetter/".length()));
        } else if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        return json(404, m("code", 0, "message", "Not found: " + path));
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return r;
        String lowType = type.toLowerCase(Locale.ROOT);
        if (lowType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (lowType.startsWith("multipart/")) {
            String boundary = param(type, "boundary");
            if (boundary != null) parseMultipart(body, boundary, r);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or name of a Content-Disposition. */
    private static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v.replace("%22", "\"");
            }
        }
        return null;
    }

    /** Multipart body as Retrofit/OkHttp write it: parts between "--boundary" lines, headers, blank line, data. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            String disposition = null, contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim();
                if (hn.equalsIgnoreCase("Content-Disposition")) disposition = line.substring(colon + 1);
                else if (hn.equalsIgnoreCase("Content-Type")) contentType = line.substring(colon + 1).trim();
            }
            if (disposition != null) {
                String name = param(disposition, "name");
                String filename = param(disposition, "filename");
                if (name != null) {
                    if (filename != null) r.files.add(new Part(name, filename, contentType, data));
                    else r.fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** GET /files/<path>: an upload kept in memory, else a placeholder file under stubs/files/. */
    private Reply file(String rel) throws IOException {
        byte[] data = uploads.get(rel);
        if (data == null) {
            File f = new File(filesDir, rel);
            if (!rel.contains("..") && f.isFile()) data = Files.readAllBytes(f.toPath());
        }
        if (data == null) return json(404, m("code", 0, "message", "File not found: " + rel));
        Reply rep = new Reply();
        rep.type = contentType(rel);
        rep.body = data;
        return rep;
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".doc")) return "application/msword";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- replies

    /** {code:1, message, data} */
    Reply ok(String message, Object data) {
        Map<String, Object> env = m("code", 1, "message", message);
        if (data != null) env.put("data", data);
        return json(200, env);
    }

    /** {code, message} with a code other than 1. */
    Reply fail(int code, String message) {
        return json(200, m("code", code, "message", message));
    }

    Reply json(int status, Object body) {
        Reply rep = new Reply();
        rep.status = status;
        rep.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return rep;
    }

    /** An ordered map from alternating keys and values. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---------------------------------------------------------------- data helpers

    /** A string field of a stored object, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number stored or sent as text, 0 when it is not one. */
    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A stored collection (created empty when the seed has none). */
    JsonArray coll(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : coll(name)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonObject o : all(collection)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** The next numeric id of a collection: one more than the highest stored. */
    String nextId(String collection, String key) {
        long max = 0;
        for (JsonObject o : all(collection)) max = Math.max(max, num(s(o, key)));
        return String.valueOf(max + 1);
    }

    JsonObject emp(String id) {
        return find("employees", "id", id);
    }

    JsonObject empByCode(String code) {
        return find("employees", "emp_code", code);
    }

    static String fullName(JsonObject e) {
        if (e == null) return "";
        String n = s(e, "emp_first_name");
        if (!s(e, "emp_middle_name").isEmpty()) n += " " + s(e, "emp_middle_name");
        return (n + " " + s(e, "emp_last_name")).trim();
    }

    /** URL of a file path as stored ("photos/user.png" -> http://127.0.0.1:PORT/files/photos/user.png). */
    String fileUrl(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return url() + "files/" + rel;
    }

    /** Keeps an uploaded file in memory under folder/, returning its path under /files/. */
    String keep(String folder, Part p) {
        String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String rel = folder + "/" + System.currentTimeMillis() + "_" + uploads.size() + "_" + name;
        uploads.put(rel, p.data);
        return rel;
    }

    static String now() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    static Date parseServer(String s) {
        try {
            return new SimpleDateFormat(DATE, Locale.US).parse(s);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** A date as the app sends it ("dd MMM yyyy", some with a trailing space) in the server's format. */
    static String toServerDate(String in) {
        String t = in == null ? "" : in.trim();
        for (String f : new String[]{DATE, "dd MMM yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd MMMM yyyy"}) {
            SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
            p.setLenient(false);
            try {
                return new SimpleDateFormat(DATE, Locale.US).format(p.parse(t));
            } catch (ParseException ignored) {
            }
        }
        return t;
    }

    // ---------------------------------------------------------------- OTPs, SMS and mail

    /** Makes an OTP of the given digits for a purpose, valid 5 minutes, replacing any earlier one. */
    String makeOtp(String key, int digits) {
        int bound = (int) Math.pow(10, digits);
        String otp = String.format("%0" + digits + "d", random.nextInt(bound));
        otps.put(key, new String[]{otp, String.valueOf(System.currentTimeMillis() + OTP_VALIDITY_MS)});
        return otp;
    }

    /** Whether otp is the live OTP of that purpose; a right one is used up. */
    boolean checkOtp(String key, String otp) {
        String[] v = otps.get(key);
        if (v == null || !v[0].equals(otp) || Long.parseLong(v[1]) < System.currentTimeMillis()) return false;
        otps.remove(key);
        return true;
    }

    /** "Sends" an SMS or a mail: prints it and keeps it for lastSms()/lastOtp(). */
    void send(String channel, String to, String text, String otp) {
        lastSms = text;
        lastOtp = otp;
        System.out.println("[mitra-backend] " + channel + " to " + to + (channel.equals("SMS") ? " from CLBEHR" : "") + ": " + text);
    }
}
