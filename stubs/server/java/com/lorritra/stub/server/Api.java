/*
 * Stands in for the app's backend (its HTTP side): the /winApi endpoints of MainApiService that the
 * app calls and the update service (/apk/UpdateService.ashx and the APK it points at). Test-side code.
 * Transport-independent: it works on any HttpServer (plain or HTTPS) it is registered on.
 */
package com.lorritra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Api implements HttpHandler {

    private static final String WIN_API = "/winApi/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String TOKEN_ERROR = "{\"code\":401,\"success\":false,\"message\":\"token失效，请重新登录\"}";
    /** The update package served for download (not an installable APK). */
    private static final byte[] APK = apkBytes();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(WIN_API)) {
                winApi(ex, path.substring(WIN_API.length() - 1));
            } else if (path.equals("/apk/UpdateService.ashx")) {
                // Fields from a form body (a POST) or the query.
                Map<String, String> q = parse(new String(readBody(ex), StandardCharsets.UTF_8));
                q.putAll(query(ex));
                String base = (ex instanceof HttpsExchange ? "https://" : "http://") + host(ex);
                send(ex, 200, "text/plain; charset=UTF-8", StubServer.state()
                        .checkVersion(q.get("action"), q.get("appName"), q.get("appVer"), base)
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apk/") && path.endsWith(".apk") && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
            } else {
                sendJson(ex, 404, State.Result.fail(404, "not found: " + path));
            }
        } finally {
            ex.close();
        }
    }

    /** path: the part after /winApi, e.g. /channel/billDownLoad. */
    private void winApi(HttpExchange ex, String path) throws IOException {
        State s = StubServer.state();
        String method = ex.getRequestMethod();
        byte[] body = readBody(ex);
        Map<String, String> q = query(ex);

        if (path.equals("/factory/auth") && method.equals("POST")) {
            Map<String, String> form = parse(new String(body, StandardCharsets.UTF_8));
            sendJson(ex, 200, s.auth(form.get("username"), form.get("password")));
            return;
        }
        State.User u = s.userOfToken(ex.getRequestHeaders().getFirst("token"));
        if (u == null) {
            send(ex, 401, "application/json; charset=UTF-8", TOKEN_ERROR.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String route = method + " " + path;
        State.Result r;
        if (route.equals("GET /init")) {
            r = s.init(u);
        } else if (route.equals("PUT /init/update")) {
            JsonElement e = json(body);
            r = s.initUpdate(u, e != null && e.isJsonObject() ? e.getAsJsonObject() : null);
        } else if (route.equals("PUT /mine/privacy")) {
            r = s.privacy(u, q.get("accept"));
        } else if (route.equals("GET /init/noHandleBillNumber")) {
            r = s.noHandleBillNumber(u);
        } else if (route.equals("POST /channel/billDownLoad")) {
            r = s.bills(u, false, q.get("isConfirm"), q.get("billCode"), q.get("inOrOut"), q.get("billCodeLike"),
                    num(q.get("page")), num(q.get("limit")));
        } else if (route.equals("POST /channel/inventory/check/billDownLoad")) {
            r = s.bills(u, true, q.get("isConfirm"), q.get("billCode"), null, q.get("billCodeLike"),
                    num(q.get("page")), num(q.get("limit")));
        } else if (route.equals("POST /channel/validataBarCode")) {
            r = s.validateForBill(u, q.get("billId"), q.get("barcode"), false);
        } else if (route.equals("POST /channel/inventory/check/validateBarCode")) {
            r = s.validateForBill(u, q.get("billId"), q.get("barcode"), true);
        } else if (route.equals("POST /channel/validataNoBillBarCode")) {
            r = s.validateNoBill(q.get("fromWarehouseId"), q.get("billType"), q.get("barcode"), q.get("uploadMarkNo"));
        } else if (route.equals("POST /channel/takeTicketconfirm")) {
            r = s.upload(u, false, q.get("billId"), q.get("billType"), q.get("pdaRemarkType"), q.get("remarkMessage"),
                    filePart(ex, body));
        } else if (route.equals("POST /channel/inventory/check/confirm")) {
            r = s.upload(u, true, q.get("billId"), null, q.get("pdaRemarkType"), q.get("remarkMessage"),
                    filePart(ex, body));
        } else if (route.equals("POST /channel/warehouseDownLoad")) {
            r = s.warehouses(u, q.get("type"), q.get("warehouseType"));
        } else if (route.equals("POST /channel/upload/list")) {
            r = s.uploadList(u, q.get("billCodeLike"), num(q.get("page")), num(q.get("limit")));
        } else if (route.equals("POST /channel/upload/listDetail")) {
            r = s.uploadDetail(u, q.get("id"));
        } else if (route.equals("POST /channel/downloadDict")) {
            r = s.dict(q.get("dictType"));
        } else if (route.equals("POST /channel/delivery/product")) {
            r = s.deliveryProducts(u, q.get("type"), q.get("keyword"), num(q.get("page")), num(q.get("limit")));
        } else if (route.equals("POST /channel/shop/list")) {
            r = s.shops(q.get("city"), num(q.get("page")), num(q.get("limit")));
        } else {
            sendJson(ex, 404, State.Result.fail(404, "not found: " + route));
            return;
        }
        sendJson(ex, 200, r);
    }

    // ---- request parsing ----

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    /** key=value&... (URL-encoded, UTF-8); a later key wins. */
    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement json(byte[] body) {
        try {
            return body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text (UTF-8) of the multipart/form-data part named "file", or null. */
    private static String filePart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so indexes map back to the bytes
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int headStart = pos + delimiter.length();
            if (all.startsWith("--", headStart)) break;            // closing delimiter
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delimiter, headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) break;
            String headers = all.substring(headStart, headEnd);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"file\".*")) {
                return new String(body, headEnd + 4, next - headEnd - 4, StandardCharsets.UTF_8);
            }
            pos = next + 2;
        }
        return null;
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "localhost:" + ex.getLocalAddress().getPort();
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- replies ----

    /** {"code","success","message"[, "count"][, "data"]} */
    private static void sendJson(HttpExchange ex, int status, State.Result r) throws IOException {
        Map<String, Object> m = State.map("code", r.code, "success", r.code == State.OK, "message", r.message);
        if (r.count != null) m.put("count", r.count);
        if (r.data != null) m.put("data", r.data);
        send(ex, status, "application/json; charset=UTF-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] apkBytes() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (i * 31 + 7);
        }
        return b;
    }
}
