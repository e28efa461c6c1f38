/*
 * Part of the backend stand-in (see BackendServer and Part): the outside pages that the app opens
 * in a web view, plain stand-ins served at the stand-in's own 127.0.0.1 address.
 * - The e-sign service: "allinpay/sign" answers the address of the shop's signing page, which says
 *   whether the shop has signed and links back (the app asks the sign status on any navigation).
 *   The shop is signed when the system property backend.signed is "true" (read at each status
 *   query) or when what the server kept says so; unsigned is the default.
 * - The report server: "businessStatement/queryFineReport" answers the address of the report of the
 *   type asked, a plain page that names the report and the shop's account.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

class Pages extends Part {

    /** The report types the app's report entries ask for, named as those entries name them. */
    private static final String[][] REPORTS = {{"1", "营业报表"}, {"2", "收款报表"}, {"3", "库存报表"}, {"4", "采购报表"},
            {"13", "销售&利润分析（按月份）"}, {"14", "销售&利润分析（按产品）"}, {"15", "销售&利润分析（按占比）"}, {"16", "客户报表"}};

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

    @Override
    MockResponse page(String path, JsonObject params) {
        String body;
        if (path.equals("pages/sign")) {
            boolean signed = signedBySetting() || server.kept().stream().anyMatch(r -> r.module.equals("allinpay")
                    && BackendServer.str(r.data, "isSign").equals("true"));
            body = "<h1>电子签约</h1><p>账号 " + server.account() + (signed ? " 已签约" : " 未签约") + "</p><a href=\"sign?back\">返回</a>";
        } else if (path.equals("pages/report")) {
            String name = reportName(BackendServer.str(params, "type"));
            if (name == null) return new MockResponse().setResponseCode(404).setBody("no such report");
            body = "<h1>" + name + "</h1><p>账号 " + server.account() + " 的" + name + "</p>";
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
