// Stand-in for the app's PHP backend, written from the app's callers: the in-memory tables and their helpers.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/** Tables of ObjectNode rows, each with an auto key_id, seeded from seed.json. */
abstract class Store {
    static final int PER_PAGE = 10;
    static final ObjectMapper JSON = new ObjectMapper();

    final Map<String, ArrayNode> tables = new LinkedHashMap<>();
    /** SMS codes by phone number (they cannot be sent, so they are kept and logged). */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by the path they are served at. */
    final Map<String, byte[]> files = new HashMap<>();
    int serial;

    abstract String url();

    /** An error answer: the envelope's code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** Loads seed.json from the class path (the build copies it there); "{host}" becomes url(). */
    void seed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        String text = new String(read(in), StandardCharsets.UTF_8).replace("{host}", url());
        in.close();
        JsonNode root = JSON.readTree(text);
        Iterator<Map.Entry<String, JsonNode>> it = root.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            tables.put(e.getKey(), (ArrayNode) e.getValue());
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An uploaded file by its path, or null; seed pictures (/uploads/seed/...) are drawn on first use, one colour per name. */
    synchronized byte[] file(String path) throws IOException {
        if (!files.containsKey(path) && path.startsWith("/uploads/seed/")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            files.put(path, out.toByteArray());
        }
        return files.get(path);
    }

    static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    public synchronized ArrayNode table(String name) {
        ArrayNode t = tables.get(name);
        if (t == null) tables.put(name, t = JSON.createArrayNode());
        return t;
    }

    /** Adds a row with the next key_id and the add time. */
    ObjectNode insert(String name, ObjectNode row) {
        int max = 0;
        for (JsonNode r : table(name)) max = Math.max(max, r.path("key_id").asInt());
        row.put("key_id", max + 1);
        if (!row.has("add_time_format")) row.put("add_time_format", now());
        table(name).add(row);
        return row;
    }

    List<ObjectNode> rows(String name, Predicate<ObjectNode> keep) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode r : table(name)) if (keep.test((ObjectNode) r)) list.add((ObjectNode) r);
        return list;
    }

    /** The rows, each shaped by out. */
    static List<ObjectNode> map(List<ObjectNode> rows, Function<ObjectNode, ObjectNode> out) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode r : rows) list.add(out.apply(r));
        return list;
    }

    /** Rows whose fields equal the given values, as pairs field, value; a null value filters nothing. */
    List<ObjectNode> where(String name, String... kv) {
        return rows(name, r -> {
            for (int i = 0; i < kv.length; i += 2)
                if (kv[i + 1] != null && !r.path(kv[i]).asText().equals(kv[i + 1])) return false;
            return true;
        });
    }

    /** The first row whose fields equal the given values, as pairs field, value; a null value matches no row. */
    ObjectNode one(String name, String... kv) {
        for (int i = 1; i < kv.length; i += 2) if (kv[i] == null) return null;
        List<ObjectNode> list = where(name, kv);
        return list.isEmpty() ? null : list.get(0);
    }

    ObjectNode byId(String name, String id) {
        return one(name, "key_id", id);
    }

    static <T> T found(T row, String msg) {
        if (row == null) throw fail(msg);
        return row;
    }

    void remove(String name, JsonNode row) {
        Iterator<JsonNode> it = table(name).iterator();
        while (it.hasNext()) if (it.next() == row) it.remove();
    }

    /** The XPage of the list for the request's page (1-based). */
    static ObjectNode page(Req r, List<? extends JsonNode> list) {
        int page = Math.max(1, r.p("page") == null ? 1 : Integer.parseInt(r.p("page")));
        int last = Math.max(1, (list.size() + PER_PAGE - 1) / PER_PAGE);
        ArrayNode data = JSON.createArrayNode();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(list.size(), page * PER_PAGE); i++) data.add(list.get(i));
        return obj("total", list.size(), "per_page", PER_PAGE, "current_page", page, "last_page", last).set("data", data);
    }

    static ArrayNode arr(List<? extends JsonNode> list) {
        return JSON.createArrayNode().addAll(list);
    }

    /** An object from pairs key, value (String, Integer or JsonNode). */
    static ObjectNode obj(Object... kv) {
        ObjectNode o = JSON.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(ObjectNode o, String k, Object v) {
        if (v instanceof Integer) o.put(k, (Integer) v);
        else if (v instanceof JsonNode) o.set(k, (JsonNode) v);
        else o.put(k, v == null ? "" : v.toString());
    }

    /** Copies the given params into the row, skipping absent ones. */
    static void copy(Req r, ObjectNode row, String... names) {
        for (String n : names) if (r.params.containsKey(n)) row.put(n, r.params.get(n));
    }

    static String s(JsonNode row, String field) {
        return row == null ? "" : row.path(field).asText();
    }

    static String id(JsonNode row) {
        return s(row, "key_id");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A new order number. */
    String sn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            throw fail("请输入正确的金额");
        }
    }
}
