// Stand-in for the app's PHP backend, written from the app's callers: one request's params, files and user.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

class Req {
    final Map<String, String> params = new HashMap<>();
    /** Uploaded parts by field name: the bytes, and the file names in fileNames. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    /** The path segments after the endpoint's own path (e.g. the pay sign's type and order number). */
    String rest = "";
    /** The logged-in user (the row of "users" whose token was sent), or null. */
    ObjectNode user;
    /** The envelope's msg on success. */
    String msg = "操作成功";

    /** The param, or null when it is absent or empty. */
    String p(String name) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The param, or an error answer with msg when it is absent or empty. */
    String need(String name, String msg) {
        String v = p(name);
        if (v == null) throw Store.fail(msg);
        return v;
    }

    String uid() {
        return user.path("key_id").asText();
    }
}
