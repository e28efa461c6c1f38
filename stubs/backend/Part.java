/*
 * Part of the backend stand-in (see BackendServer): one part of the work a shop's server does on
 * its records, kept in a file of its own. BackendServer hands every request to each part: page()
 * may serve a path itself, before() sees the request's fields before they are kept or acted on
 * (and may change them), after() sees the records the request wrote or acted on (null for a
 * read), and answer() may change the answer's data before it is sent.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

abstract class Part {

    final BackendServer server;

    Part(BackendServer server) {
        this.server = server;
    }

    MockResponse page(String path, JsonObject params) {
        return null;
    }

    void before(String path, JsonObject params) {
    }

    void after(String path, JsonObject params, List<JsonObject> written) {
    }

    JsonElement answer(String path, JsonObject params, JsonElement data) {
        return data;
    }

    /** The number the field holds, 0 where it holds none. */
    static BigDecimal num(JsonObject o, String key) {
        String s = BackendServer.str(o, key);
        return s.matches("-?[0-9]+(\\.[0-9]+)?") ? new BigDecimal(s) : BigDecimal.ZERO;
    }

    /** The number as the app reads a count: no trailing zeros. */
    static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }
}
