// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// One request to it: method, host, path, parameters (query, form and multipart), uploaded files,
// the session found by its cookie, and the reply shapes the app's beans parse.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Call {

    /** The cookie that carries the session; the app also sends it by hand under this name. */
    public static final String SESSION_COOKIE = "ASP.NET_SessionId";

    /** An uploaded multipart file. */
    public static class Upload {
        public String field;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    public final String method;
    /** Host name without port, lower case. */
    public final String host;
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<Upload> uploads = new ArrayList<>();
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public final HttpExchange exchange;

    /** Reply status code and content type (null: chosen by the body's kind). */
    public int code = 200;
    public String contentType;
    final List<String> setCookies = new ArrayList<>();
    private Session session;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String h = exchange.getRequestHeaders().getFirst("Host");
        if (h == null) {
            h = exchange.getLocalAddress().getHostString();
        }
        int colon = h.lastIndexOf(':');
        host = (colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
        path = exchange.getRequestURI().getRawPath() == null ? "/" : decode(exchange.getRequestURI().getRawPath());
        parseForm(exchange.getRequestURI().getRawQuery());
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, type);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so parts can be cut as text and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            } else {
                Upload upload = new Upload();
                upload.field = name;
                upload.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                upload.bytes = bytes;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        upload.contentType = line.substring(13).trim();
                    }
                }
                uploads.add(upload);
            }
        }
    }

    private static String attribute(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(name + "=")) {
                    return item.substring(name.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The session of the cookie the request carries. Without a cookie a new session is made and
     * its cookie set on the reply; a cookie the state does not know (after a reset) gets a new,
     * empty session under the same id.
     */
    public Session session() {
        if (session == null) {
            String id = cookies.get(SESSION_COOKIE);
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                setCookies.add(SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
            }
            session = Backend.store.sessions.computeIfAbsent(id, Session::new);
        }
        return session;
    }

    /** The logged-in account of this request's session, or null. */
    public Account user() {
        return session().user;
    }

    /** {"Status":status,"DataStatus":dataStatus,"ErrMsg":errMsg,"Datas":datas,"HuaSessionId":..}. */
    public JSONObject reply(String status, int dataStatus, String errMsg, Object datas) {
        JSONObject o = new JSONObject(true);
        o.put("Status", status);
        o.put("DataStatus", dataStatus);
        o.put("ErrMsg", errMsg == null ? "" : errMsg);
        if (datas != null) {
            o.put("Datas", datas);
        }
        o.put("HuaSessionId", session().id);
        return o;
    }

    /** Success: Status "0", DataStatus 0. */
    public JSONObject ok(Object datas) {
        return reply("0", 0, "", datas);
    }

    /** A failure the caller toasts: Status "1" and the message in ErrMsg. */
    public JSONObject error(int dataStatus, String errMsg) {
        return reply("1", dataStatus, errMsg, null);
    }
}
