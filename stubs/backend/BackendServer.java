// A small stand-in for the app's backend, run on this machine (it is not part of the app). It serves
// the remote config, the newest version record and the update files over HTTP, using only the JDK.
//
// Standalone:  java stubs/backend/BackendServer.java PORT DATA_DIR
//   DATA_DIR/config.json   body of GET /config   (default {"code":200,"data":{"status":1,"ad_mode":0}})
//   DATA_DIR/version.json  body of GET /version  (default, or when it holds just null: {"code":200,"data":null})
//   DATA_DIR/files/        served as GET /files/<name>
// In tests:    new BackendServer(0).start(); getPort(); setConfig/setVersion/setFilesDir; stop().
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP server on 127.0.0.1 with three GET routes: /config, /version and /files/&lt;name&gt;
 * (404 when missing; a "Range: bytes=a-[b]" gets 206). The JSON bodies are
 * served as given. The headers of the last request are kept for getLastHeader.
 */
public final class BackendServer {

    public static final String DEFAULT_CONFIG = "{\"code\":200,\"data\":{\"status\":1,\"ad_mode\":0}}";
    public static final String DEFAULT_VERSION = "{\"code\":200,\"data\":null}";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private volatile String config = DEFAULT_CONFIG;
    private volatile String version = DEFAULT_VERSION;
    private volatile File filesDir;
    private volatile Map<String, String> lastHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * @param port 0 picks a free port (see getPort after start)
     */
    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/backend/BackendServer.java PORT DATA_DIR");
            System.exit(2);
        }
        File dataDir = new File(args[1]);
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]));
        File configFile = new File(dataDir, "config.json");
        if (configFile.isFile()) {
            backend.setConfig(readText(configFile));
        }
        File versionFile = new File(dataDir, "version.json");
        if (versionFile.isFile()) {
            backend.setVersion(readText(versionFile));
        }
        backend.setFilesDir(new File(dataDir, "files"));
        backend.start();
        System.out.println("Backend on http://127.0.0.1:" + backend.getPort() + "/ serving "
                + dataDir.getAbsolutePath());
    }

    private static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer created = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        created.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-server");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.start();
        server = created;
    }

    /** The bound port; only valid after start. */
    public synchronized int getPort() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The body of GET /config; null restores the default. */
    public void setConfig(String json) {
        config = json == null ? DEFAULT_CONFIG : json;
    }

    /** The body of GET /version; null or the text "null" means no version (the default). */
    public void setVersion(String json) {
        version = json == null || json.trim().equals("null") ? DEFAULT_VERSION : json;
    }

    /** The directory behind /files/; null serves nothing. */
    public void setFilesDir(File dir) {
        filesDir = dir;
    }

    /** A header of the last request (name in any case), or null. */
    public String getLastHeader(String name) {
        return lastHeaders.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            lastHeaders = headers;

            String path = exchange.getRequestURI().getPath();
            if (path.equals("/config")) {
                sendJson(exchange, config);
            } else if (path.equals("/version")) {
                sendJson(exchange, version);
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
            } else {
                sendBytes(exchange, 404, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Serves a file of the files directory, or the part that a "Range: bytes=a-[b]" asks for (the
     * downloader's way of asking).
     */
    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File dir = filesDir;
        // One plain file name: nothing outside the directory.
        File file = dir == null || name.contains("/") || name.contains("..") ? null : new File(dir, name);
        if (file == null || !file.isFile()) {
            sendBytes(exchange, 404, new byte[0]);
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher matcher = RANGE.matcher(range.trim());
            if (matcher.matches()) {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + start + "-" + end + "/" + length);
            }
        }
        long count = end - start + 1;
        Headers responseHeaders = exchange.getResponseHeaders();
        responseHeaders.set("Content-Type", "application/vnd.android.package-archive");
        responseHeaders.set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[64 * 1024];
            long left = count;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }
}
