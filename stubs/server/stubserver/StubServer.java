// Stand-in for the app's PHP backend, written from the app's callers: the HTTP server on 127.0.0.1.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend at {@code <url>/index.php/app/...}: every answer is the envelope {"code","msg","data"} (code 0 = success,
 * 401 = not logged in). Uploaded files are served at their file_name, e.g. {@code <url>/uploads/x.jpg}.
 */
public class StubServer extends Api {
    static final String PREFIX = "/index.php/app/";

    private HttpServer server;
    private ExecutorService executor;

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the seed data. */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.seed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.routes();
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last made for the phone number, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The token of the account with this phone number, as its login would answer it (made on first use). */
    public synchronized String token(String number) {
        return tokenOf(found(one("users", "number", number), "no account " + number));
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                send(ex, served(path));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Req r = parse(ex);
            String key = path.substring(PREFIX.length()).replaceAll("/+$", "");
            while (!routes.containsKey(key) && key.indexOf('/') > 0 && key.indexOf('/') != key.lastIndexOf('/')) {
                r.rest = key.substring(key.lastIndexOf('/') + 1) + (r.rest.isEmpty() ? "" : "/" + r.rest);
                key = key.substring(0, key.lastIndexOf('/'));
            }
            Handler h = routes.get(key);
            if (h == null) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Object out;
            synchronized (this) {
                r.user = one("users", "token", r.p("token"));
                if (r.user == null && !openRoutes.contains(key)) {
                    send(ex, 200, envelope(401, "请先登录", null));
                    return;
                }
                try {
                    out = h.handle(r);
                } catch (Fail f) {
                    send(ex, 200, envelope(f.code, f.getMessage(), null));
                    return;
                }
            }
            if (out instanceof Raw) send(ex, (Raw) out);
            else send(ex, 200, envelope(0, r.msg, (JsonNode) out));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, envelope(500, "服务器错误", null));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static ObjectNode envelope(int code, String msg, JsonNode data) {
        ObjectNode o = obj("code", code, "msg", msg);
        o.set("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, ObjectNode body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", JSON.writeValueAsBytes(body));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        send(ex, raw.status, raw.type, raw.body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** The query string's params, then the body's (x-www-form-urlencoded or multipart/form-data). */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r);
        return r;
    }

    private static void form(String text, Req r) throws IOException {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            r.params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int head = s.indexOf("\r\n\r\n", pos);
            int next = head < 0 ? -1 : s.indexOf("\r\n" + delim, head + 4);
            if (next < 0) break;
            String headers = s.substring(pos + delim.length(), head);
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (name != null && fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
