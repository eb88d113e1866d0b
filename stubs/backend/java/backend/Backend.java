// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// It serves the app's URLs (the hosts are mapped to this machine by the JVM's hosts file) from
// in-memory state seeded from stubs/backend/seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server: starts HTTPS on addr:443 and HTTP on addr:80, routes each request by path (and host
 * where two hosts share a path) to the handler an area class registered, and holds the state.
 * An address no handler takes gets the state's web page or uploaded picture there, else (on an
 * image host, or a picture's path) a placeholder picture.
 * Every handler runs while holding {@link #LOCK}; tests that read {@link #store} from another
 * thread may hold it too.
 */
public class Backend {

    /** A route's work: reads the call and returns the body (JSON object, String or byte[]). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public static final Object LOCK = new Object();

    /** The state; replaced by {@link #reset()}. */
    public static volatile Store store;

    private static Backend instance;
    private static HttpsServer httpsServer;
    private static HttpServer httpServer;
    private static ExecutorService executor;

    /** Lower-case path (no trailing slash) to its routes; a route with a host wins over one without. */
    private final Map<String, List<Object[]>> routes = new LinkedHashMap<>();

    private Backend() {
        StartApi.register(this);
        AccountApi.register(this);
        BrowseApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
    }

    /** Starts both servers once; later calls do nothing. Loads the seed when no state is held. */
    public static synchronized void start() {
        if (instance != null) {
            return;
        }
        try {
            if (store == null) {
                reset();
            }
            Backend backend = new Backend();
            String addr = System.getProperty("backend.addr", "127.0.0.1");
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            String keyStorePath = System.getProperty("javax.net.ssl.trustStore");
            if (keyStorePath != null) {
                httpsServer = HttpsServer.create(new InetSocketAddress(addr, 443), 50);
                httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStorePath)));
                httpsServer.createContext("/", backend::serve);
                httpsServer.setExecutor(executor);
                httpsServer.start();
            } else {
                System.err.println("backend: javax.net.ssl.trustStore is not set, HTTPS not started");
            }
            httpServer = HttpServer.create(new InetSocketAddress(addr, 80), 50);
            httpServer.createContext("/", backend::serve);
            httpServer.setExecutor(executor);
            httpServer.start();
            instance = backend;
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public static synchronized void stop() {
        if (httpsServer != null) {
            httpsServer.stop(0);
        }
        if (httpServer != null) {
            httpServer.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        httpsServer = null;
        httpServer = null;
        executor = null;
        instance = null;
    }

    /** Drops all state (sessions included) and loads the seed again. */
    public static void reset() {
        synchronized (LOCK) {
            store = Store.load();
        }
    }

    private static SSLContext sslContext(String keyStorePath) throws Exception {
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password.toCharArray());
        SSLContext context = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Registers a handler for a path on every host, any method. Paths match without case. */
    public void route(String path, Handler handler) {
        route(null, path, handler);
    }

    /** Registers a handler for a path on one host (for paths that two hosts share). */
    public void route(String host, String path, Handler handler) {
        routes.computeIfAbsent(key(path), k -> new ArrayList<>()).add(new Object[]{host, handler});
    }

    static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private Handler find(String host, String path) {
        List<Object[]> list = routes.get(key(path));
        if (list == null) {
            return null;
        }
        Handler any = null;
        for (Object[] r : list) {
            if (r[0] == null) {
                any = (Handler) r[1];
            } else if (((String) r[0]).equalsIgnoreCase(host)) {
                return (Handler) r[1];
            }
        }
        return any;
    }

    /** What an address no handler takes gets: a web page, an uploaded picture, a placeholder picture or 404. */
    private static Object unrouted(Call call) {
        Store.Page page = store.page(call.host, call.path);
        if (page != null) {
            call.contentType = "text/html; charset=utf-8";
            return "<html><head><meta charset=\"utf-8\"><title>" + page.title + "</title></head><body><h3>"
                    + page.title + "</h3><p>" + page.text + "</p></body></html>";
        }
        Call.Upload upload = store.pictures.get((call.host + call.path).toLowerCase(Locale.ROOT));
        if (upload != null) {
            call.contentType = upload.contentType;
            return upload.bytes;
        }
        if ("GET".equals(call.method) && (call.host.startsWith("img") || isImagePath(call.path))) {
            return png(call.path);
        }
        call.code = 404;
        JSONObject notFound = new JSONObject(true);
        notFound.put("Status", "1");
        notFound.put("DataStatus", 404);
        notFound.put("ErrMsg", "not found: " + call.path);
        return notFound;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Handler handler = find(call.host, call.path);
            Object body;
            if (handler != null) {
                synchronized (LOCK) {
                    body = handler.handle(call);
                }
            } else {
                body = unrouted(call);
            }
            send(exchange, call, body);
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] bytes = ("{\"Status\":\"1\",\"DataStatus\":500,\"ErrMsg\":" + JSON.toJSONString(String.valueOf(t))
                    + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Call call, Object body) throws IOException {
        byte[] bytes;
        String type;
        if (body instanceof byte[]) {
            bytes = (byte[]) body;
            type = call.contentType != null ? call.contentType : "image/png";
        } else if (body instanceof String) {
            bytes = ((String) body).getBytes(StandardCharsets.UTF_8);
            type = call.contentType != null ? call.contentType : "text/plain; charset=utf-8";
        } else {
            bytes = (body == null ? "" : JSON.toJSONString(body)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        for (String cookie : call.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        boolean head = "HEAD".equals(call.method);
        exchange.sendResponseHeaders(call.code, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static boolean isImagePath(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")
                || p.endsWith(".webp");
    }

    /**
     * A 64x64 PNG of one solid colour, the colour taken from the path, so that pictures of
     * different things tell apart.
     */
    public static byte[] png(String path) {
        int size = 64;
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, (path.hashCode() & 0x7f7f7f) + 0x404040);
        return png(size, size, pixels);
    }

    /** Digits 0-9 as 3x5 pixel glyphs, 3 bits a row, top row first (no font needed). */
    private static final int[] DIGITS = {0b111_101_101_101_111, 0b010_110_010_010_111, 0b111_001_111_100_111,
            0b111_001_111_001_111, 0b101_101_111_001_001, 0b111_100_111_001_111, 0b111_100_111_101_111,
            0b111_001_001_001_001, 0b111_101_111_101_111, 0b111_101_111_001_111};

    /** A picture of a code of digits: dark glyphs on a light ground, each glyph pixel a 6x6 block. */
    public static byte[] codePng(String code) {
        int scale = 6, margin = 12;
        int width = margin * 2 + code.length() * 4 * scale - scale, height = margin * 2 + 5 * scale;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xeeeeee);
        for (int i = 0; i < code.length(); i++) {
            int glyph = DIGITS[code.charAt(i) - '0'];
            for (int y = 0; y < 5 * scale; y++) {
                for (int x = 0; x < 3 * scale; x++) {
                    if ((glyph >> (14 - (y / scale) * 3 - x / scale) & 1) != 0) {
                        pixels[(margin + y) * width + margin + i * 4 * scale + x] = 0x333333;
                    }
                }
            }
        }
        return png(width, height, pixels);
    }

    /** A PNG (8-bit RGB) of the pixels given as 0xRRGGBB, row by row. */
    static byte[] png(int width, int height, int[] pixels) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                int rgb = pixels[y * width + x];
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.writeBytes(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
