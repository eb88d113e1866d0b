// Stand-in for NoHttp (not served by any registry here): one HTTP request with its parameters,
// headers and TLS settings. GET sends the parameters in the query, POST as a urlencoded form, or as
// multipart/form-data when a file list was added. Cookies come from and go back to the shared
// CookieManager.
package com.yanzhenjie.nohttp.rest;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final boolean image;
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    /**
     * @param image true: the body is decoded as a Bitmap; false: it is read as text.
     */
    public Request(String url, RequestMethod method, boolean image) {
        this.url = url;
        this.method = method;
        this.image = image;
    }

    public Request<T> add(String key, String value) {
        keys.add(key);
        values.add(value == null ? "" : value);
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, String.valueOf(value));
    }

    public Request<T> add(String key, long value) {
        return add(key, String.valueOf(value));
    }

    public Request<T> add(String key, boolean value) {
        return add(key, String.valueOf(value));
    }

    public Request<T> add(String key, List<Binary> binaries) {
        keys.add(key);
        values.add(binaries == null ? new ArrayList<Binary>() : binaries);
        return this;
    }

    public Request<T> addHeader(String key, String value) {
        headers.add(new String[]{key, value});
        return this;
    }

    public Request<T> setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public Request<T> setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    boolean isCanceled() {
        return canceled;
    }

    /**
     * Runs the request on the calling thread.
     */
    @SuppressWarnings("unchecked")
    Response<T> execute(CookieManager cookieManager) {
        if (canceled) {
            return new Response<>(null, false);
        }
        try {
            boolean multipart = false;
            for (Object v : values) {
                if (v instanceof List && !((List<?>) v).isEmpty()) {
                    multipart = true;
                }
            }
            String target = url;
            if (method == RequestMethod.GET && !keys.isEmpty()) {
                target += (url.contains("?") ? "&" : "?") + formBody();
            }
            URI uri = new URI(target);
            HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
            connection = c;
            if (c instanceof HttpsURLConnection) {
                if (sslSocketFactory != null) {
                    ((HttpsURLConnection) c).setSSLSocketFactory(sslSocketFactory);
                }
                if (hostnameVerifier != null) {
                    ((HttpsURLConnection) c).setHostnameVerifier(hostnameVerifier);
                }
            }
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestMethod(method.name());
            String userCookie = null;
            for (String[] h : headers) {
                if ("Cookie".equalsIgnoreCase(h[0])) {
                    userCookie = h[1];
                } else {
                    c.addRequestProperty(h[0], h[1]);
                }
            }
            List<String> stored = cookieManager.get(uri, new HashMap<String, List<String>>()).get("Cookie");
            StringBuilder cookie = new StringBuilder();
            if (stored != null) {
                for (String s : stored) {
                    cookie.append(cookie.length() > 0 ? "; " : "").append(s);
                }
            }
            if (userCookie != null) {
                cookie.append(cookie.length() > 0 ? "; " : "").append(userCookie);
            }
            if (cookie.length() > 0) {
                c.setRequestProperty("Cookie", cookie.toString());
            }
            if (method == RequestMethod.POST) {
                c.setDoOutput(true);
                if (multipart) {
                    String boundary = "----NoHttpBoundary" + System.nanoTime();
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = c.getOutputStream()) {
                        writeMultipart(out, boundary);
                    }
                } else {
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(formBody().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int code = c.getResponseCode();
            cookieManager.put(uri, c.getHeaderFields());
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            c.disconnect();
            // An image body is decoded at full size in this stub, whereas NoHttp's image request
            // can also scale the bitmap down to a maximum width and height.
            if (image) {
                Object bitmap = code < 400 && body.length > 0 ? BitmapFactory.decodeByteArray(body, 0, body.length) : null;
                return new Response<>((T) bitmap, bitmap != null);
            }
            return new Response<>((T) new String(body, charset(c.getContentType())), code < 400);
        } catch (Exception e) {
            Log.w("NoHttp", method + " " + url + " failed", e);
            return new Response<>(null, false);
        } finally {
            connection = null;
        }
    }

    private String formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) instanceof List) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(keys.get(i), "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) values.get(i), "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(OutputStream out, String boundary) throws IOException {
        for (int i = 0; i < keys.size(); i++) {
            Object v = values.get(i);
            if (v instanceof List) {
                for (Object o : (List<?>) v) {
                    Binary binary = (Binary) o;
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keys.get(i)
                            + "\"; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: "
                            + binary.getMimeType() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    binary.writeTo(out);
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keys.get(i)
                        + "\"\r\n\r\n" + v + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static java.nio.charset.Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        return java.nio.charset.Charset.forName(part.substring(8).replace("\"", ""));
                    } catch (Exception ignored) {
                        // unknown charset: fall back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
