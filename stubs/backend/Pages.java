/*
 * Part of the backend stand-in (see BackendServer and Part): the outside pages that the app opens
 * in a web view, plain stand-ins served at the stand-in's own 127.0.0.1 address.
 * - The e-sign service: "allinpay/sign" answers the address of the shop's signing page, which says
 *   whether the shop has signed and links back (the app asks the sign status on any navigation).
 *   The shop is signed when the system property backend.signed is "true" (read at each status
 *   query) or when what the server kept says so; unsigned is the default.
 * - The report server: "businessStatement/queryFineReport" answers the address of the report of the
 *   type asked, a plain page that names the report and the shop's account.
 * - The share site (its address is the host's setting of the app's share URL: the stand-in's "share/"):
 *   a check sheet's report "carOwner/Report/<id>" is a plain page of the kept sheet, its plate and
 *   owner, and each section checked (by its last check) with what its items were found to be and its state.
 * - The check sheet's icons ("static/img/svg/<name>.svg") are plain one-colour SVG placeholders kept
 *   in files/svg, drawn in the colour that the app swaps for the state's colour; a name not kept is
 *   answered with the placeholder of its kind (the kept name but for its number, else a section's).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

class Pages extends Part {

    /** The report types the app's report entries ask for, named as those entries name them. */
    private static final String[][] REPORTS = {{"1", "营业报表"}, {"2", "收款报表"}, {"3", "库存报表"}, {"4", "采购报表"},
            {"13", "销售&利润分析（按月份）"}, {"14", "销售&利润分析（按产品）"}, {"15", "销售&利润分析（按占比）"}, {"16", "客户报表"}};
    /** The check sheet's icons kept: a section's (jc_icon_4_def, grey) and a warning light's (light_icon_1, dark). */
    private static final String ICONS = "stubs/backend/files/svg";
    /** A checked section's states (valueType 1, 2, 3), named as the check sheet's detail screen names them. */
    private static final String[] STATES = {"状况良好", "密切关注", "急需处理"};

    Pages(BackendServer server) {
        super(server);
    }

    private static boolean signedBySetting() {
        return Boolean.parseBoolean(System.getProperty("backend.signed", "false"));
    }

    private static String reportName(String type) {
        for (String[] r : REPORTS) if (r[0].equals(type)) return r[1];
        return null;
    }

    /** The object of that id anywhere within the element; null if none. */
    static JsonObject within(JsonElement e, String id) {
        if (id.isEmpty()) return null;
        if (e.isJsonObject() && BackendServer.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        JsonArray inner = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) inner.add(f.getValue());
        for (JsonElement x : inner) {
            JsonObject found = within(x, id);
            if (found != null) return found;
        }
        return null;
    }

    /** The named field of the sheet's part (section, value, warning light) of that id; empty if the sheet has none. */
    private static String nameIn(JsonObject sheet, String id, String key) {
        JsonObject part = within(sheet, id);
        return part == null ? "" : BackendServer.str(part, key);
    }

    /** The sheet's checked sections, each by its last check: its name, what its items were found to be, its state. */
    private String checked(JsonObject sheet) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (BackendServer.Rec r : server.kept()) {
            String section = BackendServer.str(r.data, "sectionID");
            if (section.isEmpty() || !BackendServer.str(r.data, "sheetID").equals(BackendServer.str(sheet, "id"))) continue;
            List<String> found = new ArrayList<>();
            JsonElement items = r.data.get("itemList");
            for (JsonElement i : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                found.add(BackendServer.str(i.getAsJsonObject(), "itemName") + " " + nameIn(sheet, BackendServer.str(i.getAsJsonObject(), "checkedValueID"), "value"));
            }
            for (String light : BackendServer.str(r.data, "checkedWarnItemIds").split(",")) if (!light.isEmpty()) found.add(nameIn(sheet, light, "itemName"));
            String state = BackendServer.str(r.data, "valueType");
            if (state.matches("[123]")) found.add(STATES[Integer.parseInt(state) - 1]);
            rows.put(section, "<li>" + nameIn(sheet, section, "sectionName") + "：" + String.join(" ", found).trim() + "</li>");
        }
        return String.join("", rows.values());
    }

    @Override
    MockResponse page(String path, JsonObject params) {
        if (path.startsWith("static/img/svg/")) {
            // an icon not kept is the placeholder of its kind, named like it but for its number; any other kind is a section's
            String name = path.substring(path.lastIndexOf('/') + 1);
            File icon = new File(ICONS, "jc_icon_4_def.svg");
            for (File kept : new File(ICONS).listFiles()) if (kept.getName().replaceAll("\\d+", "").equals(name.replaceAll("\\d+", ""))) icon = kept;
            if (new File(ICONS, name).isFile()) icon = new File(ICONS, name);
            try {
                return new MockResponse().setHeader("Content-Type", "image/svg+xml").setBody(new Buffer().write(Files.readAllBytes(icon.toPath())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String body;
        if (path.equals("pages/sign")) {
            boolean signed = signedBySetting() || server.kept().stream().anyMatch(r -> r.module.equals("allinpay")
                    && BackendServer.str(r.data, "isSign").equals("true"));
            body = "<h1>电子签约</h1><p>账号 " + server.account() + (signed ? " 已签约" : " 未签约") + "</p><a href=\"sign?back\">返回</a>";
        } else if (path.equals("pages/report")) {
            String name = reportName(BackendServer.str(params, "type"));
            if (name == null) return new MockResponse().setResponseCode(404).setBody("no such report");
            body = "<h1>" + name + "</h1><p>账号 " + server.account() + " 的" + name + "</p>";
        } else if (path.startsWith("share/carOwner/Report/")) {
            BackendServer.Rec sheet = server.find(path.substring(path.lastIndexOf('/') + 1));
            if (sheet == null) return new MockResponse().setResponseCode(404).setBody("no such sheet");
            body = "<h1>检测报告</h1><p>车牌号 " + BackendServer.str(sheet.data, "plateNumber") + "</p><p>车主 "
                    + BackendServer.str(sheet.data, "customerName") + "</p><ul>" + checked(sheet.data) + "</ul>";
        } else {
            return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + body.replaceAll("^<h1>|</h1>.*", "")
                + "</title></head><body>" + body + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    @Override
    JsonElement answer(String path, JsonObject params, JsonElement data) {
        switch (path) {
            case "allinpay/sign":
                // the signing page is the stand-in's own, unless the server keeps another address
                if (data != null && data.isJsonObject() && BackendServer.str(data.getAsJsonObject(), "path").isEmpty()) {
                    data.getAsJsonObject().addProperty("path", server.getBaseUrl() + "pages/sign");
                }
                return data;
            case "allinpay/querySignStatus":
                return signedBySetting() ? new JsonPrimitive(true) : data;
            case "businessStatement/queryFineReport": {
                String type = BackendServer.str(params, "type");
                return reportName(type) == null ? data : new JsonPrimitive(server.getBaseUrl() + "pages/report?type=" + type);
            }
            default:
                return data;
        }
    }
}
