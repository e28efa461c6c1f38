/*
 * Stand-in for the catalogs that the shop's server holds and that no screen of the app writes
 * (the data is in catalog.json next to this file): the application catalog, the fixed lists that
 * forms pick from, the parts mall's own goods, and the car-model catalog with the makers' VIN
 * codes. BackendServer hands each answer to answer(), which adds what the catalog holds for that
 * path (the entries that fit the request's fields) to what the server answered from its own
 * records; a few paths are worked out here: the user's applications, the car-model pickers, the
 * VIN query by maker code, the regions under a region, the reservation days, the cart rows that name the mall's goods, the
 * points goods an exchange asks for (the catalog's beside those the server found), and the names of the goods brands that
 * answers name by id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Catalog {

    private static final String FILE = "stubs/backend/catalog.json";
    private static final List<String> PAGE_KEYS = Arrays.asList("page", "pageindex", "pageno");
    private static final List<String> SEARCH_KEYS = Arrays.asList("kw", "keyword", "keywords", "search", "condition", "query", "content");
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final String baseUrl;
    private final JsonObject data;
    /** The permission ids of the applications the user saved last, in order. */
    private final List<String> picks = new ArrayList<>();

    Catalog(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        File file = new File(FILE);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        data = urls(JsonParser.parseString(text)).getAsJsonObject();
        // a mall part's stock at the shop, "shopQty" to the mall's lists and cart, is "shopQry" to the goods query and details
        for (JsonElement p : data.getAsJsonArray("parts")) p.getAsJsonObject().add("shopQry", p.getAsJsonObject().get("shopQty"));
    }

    /** What the server answers for the path: its answer from kept records, with what the catalog holds added. */
    JsonElement answer(String path, JsonObject params, JsonElement answer) {
        brandNames(answer);
        switch (path) {
            case "application/addMyApplication":
                picks.clear();
                for (String id : str(params, "applications").split(",")) if (!id.trim().isEmpty()) picks.add(id.trim());
                return answer;
            case "application/getMyApplicationList":
                return mine(answer);
            case "application/getMoreApplication":
                return moreApplications(answer);
            case "carInfoMarketing/queryCarModelGroupPackage":
                return carPicker(params, answer);
            case "vin/queryVin":
                return vinModels(params, answer);
            case "carInfoMarketing/queryCarModelGroupByVinAggregation":
                return vinGroups(params);
            case "marketingSheet/getOrderTimes":
            case "marketingOrderSheet/getNewOrderTimes":
                return append(answer, days());
            case "shoppingCart/listCartPage":
                return cart(answer);
            case "app/app-integral/shopping-list":
                return pointsCart(answer);
            case "app/app-integral/shopping-sub":
                return pointsOrder(params, answer);
            case "message/getMessageTypeList":
                return messageTypes(answer);
            case "marketingShopInfo/getRegion":
            case "mUserAddressController/getRegion":
                return regions(params);
            default:
                JsonElement held = data.getAsJsonObject("lists").get(path);
                return held == null || paged(params) ? answer : add(answer, held, params);
        }
    }

    /** The regions under the one asked for (under "0" the provinces). */
    private JsonArray regions(JsonObject params) {
        JsonArray out = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("regions")) if (str(r.getAsJsonObject(), "parentId").equals(str(params, "id"))) out.add(r.deepCopy());
        return out;
    }

    // ---- applications ----

    /** Catalog entries by application id. */
    private Map<String, JsonObject> apps() {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement group : data.getAsJsonArray("applications")) {
            for (JsonElement app : group.getAsJsonObject().getAsJsonArray("appFuncitionList")) {
                out.put(str(app.getAsJsonObject(), "id"), app.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's applications: those the server keeps for the account, then those the user saved. */
    private JsonArray mine(JsonElement kept) {
        Map<String, JsonObject> apps = apps();
        JsonArray out = new JsonArray();
        List<String> have = new ArrayList<>();
        if (kept != null && kept.isJsonArray()) {
            for (JsonElement e : kept.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "appFunctionID");
                if (id.isEmpty() || have.contains(id)) continue;
                JsonObject app = e.getAsJsonObject().deepCopy();
                if (str(app, "permissionId").isEmpty() && apps.containsKey(id)) {
                    app.addProperty("permissionId", str(apps.get(id), "permissionId"));
                }
                have.add(id);
                out.add(app);
            }
        }
        for (String permission : picks) {
            for (JsonObject app : apps.values()) {
                if (!str(app, "permissionId").equals(permission) || have.contains(str(app, "id"))) continue;
                JsonObject mine = app.deepCopy();
                mine.addProperty("appFunctionID", str(app, "id"));
                have.add(str(app, "id"));
                out.add(mine);
            }
        }
        return out;
    }

    /** The catalog's groups; a page the server keeps for the account is answered as kept, the catalog's groups after its own. */
    private JsonElement moreApplications(JsonElement answer) {
        JsonObject out = answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
        JsonArray groups = new JsonArray();
        if (out.has("appFuncitionList")) {
            for (JsonElement g : out.getAsJsonArray("appFuncitionList")) {
                JsonElement apps = g.getAsJsonObject().get("appFuncitionList");
                if (apps != null && apps.isJsonArray() && apps.getAsJsonArray().size() > 0) groups.add(g);
            }
        }
        if (groups.size() == 0) out.add("appUserFunctionList", mine(out.get("appUserFunctionList")));
        for (JsonElement g : data.getAsJsonArray("applications")) groups.add(g.deepCopy());
        out.add("appFuncitionList", groups);
        return out;
    }

    // ---- car models ----

    private List<JsonObject> models(JsonObject params, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("carModels")) {
            boolean fits = true;
            for (String k : keys) fits &= str(e.getAsJsonObject(), k).equals(str(params, k));
            if (fits) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Brand → series (by maker) → displacement → model: each request names the steps taken so far. */
    private JsonElement carPicker(JsonObject params, JsonElement answer) {
        JsonObject out = answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
        for (String list : new String[]{"brands", "carSeriesList", "displacementList", "carGroupList"}) {
            if (!out.has(list) || !out.get(list).isJsonArray()) out.add(list, new JsonArray());
        }
        if (str(params, "brand").isEmpty()) {
            Map<String, JsonArray> byLetter = new LinkedHashMap<>();
            byLetter.put("热门", new JsonArray());
            List<String> seen = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("carModels")) {
                JsonObject m = e.getAsJsonObject();
                if (seen.contains(str(m, "brand"))) continue;
                seen.add(str(m, "brand"));
                JsonObject brand = new JsonObject();
                brand.addProperty("brand", str(m, "brand"));
                brand.addProperty("logo", str(m, "logo"));
                if (!byLetter.containsKey(str(m, "initial"))) byLetter.put(str(m, "initial"), new JsonArray());
                byLetter.get(str(m, "initial")).add(brand);
                if (m.has("hot") && m.get("hot").getAsBoolean()) byLetter.get("热门").add(brand.deepCopy());
            }
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("首字母", e.getKey());
                group.add("品牌列表", e.getValue());
                out.getAsJsonArray("brands").add(group);
            }
        } else if (str(params, "carSeries").isEmpty()) {
            Map<String, JsonArray> byMaker = new LinkedHashMap<>();
            for (JsonObject m : models(params, "brand")) {
                if (!byMaker.containsKey(str(m, "manufactor"))) byMaker.put(str(m, "manufactor"), new JsonArray());
                JsonPrimitive series = new JsonPrimitive(str(m, "carSeries"));
                if (!byMaker.get(str(m, "manufactor")).contains(series)) byMaker.get(str(m, "manufactor")).add(series);
            }
            for (Map.Entry<String, JsonArray> e : byMaker.entrySet()) {
                JsonObject maker = new JsonObject();
                maker.addProperty("manufactor", e.getKey());
                maker.add("carSeries", e.getValue());
                maker.add("carSeriesUse", new JsonArray());
                out.getAsJsonArray("carSeriesList").add(maker);
            }
        } else if (str(params, "displacement").isEmpty()) {
            for (JsonObject m : models(params, "brand", "manufactor", "carSeries")) {
                JsonPrimitive d = new JsonPrimitive(str(m, "displacement"));
                if (!out.getAsJsonArray("displacementList").contains(d)) out.getAsJsonArray("displacementList").add(d);
            }
        } else {
            for (JsonObject m : models(params, "brand", "manufactor", "carSeries", "displacement")) {
                out.getAsJsonArray("carGroupList").add(group(m, "id"));
            }
        }
        return out;
    }

    /** A model as the pickers list it: its title, its full text and its details. */
    private static JsonObject group(JsonObject m, String idName) {
        JsonObject g = new JsonObject();
        g.addProperty(idName, str(m, "id"));
        g.addProperty("title", str(m, "carSeries") + " " + str(m, "modelYear") + "款 " + str(m, "salesName"));
        g.addProperty("value", str(m, "manufactor") + " " + str(m, "carSeries") + " " + str(m, "modelYear") + "款 " + str(m, "salesName"));
        g.add("carModelInfo", info(m));
        return g;
    }

    private static JsonObject info(JsonObject m) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"brand", "manufactor", "carSeries", "carModel", "modelYear", "salesName", "productionYear",
                "discontinuationYear", "displacement", "transmissionType", "engineModel", "cylinderNum", "chassisNum",
                "drivingForm", "guidePrice", "logo"}) {
            info.addProperty(k, str(m, k));
        }
        info.addProperty("nLevelID", str(m, "nLevelID"));
        return info;
    }

    /** The models whose maker the VIN's first three characters (the world manufacturer code) name. */
    private List<JsonObject> byVin(JsonObject params) {
        String vin = str(params, "vin").toUpperCase(Locale.ROOT);
        JsonElement maker = vin.length() == 17 ? data.getAsJsonObject("makers").get(vin.substring(0, 3)) : null;
        List<JsonObject> out = new ArrayList<>();
        if (maker == null) return out;
        for (JsonElement e : data.getAsJsonArray("carModels")) {
            if (str(e.getAsJsonObject(), "manufactor").equals(maker.getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Decoded models kept for this VIN, then those the catalog places by the VIN's maker. */
    private JsonElement vinModels(JsonObject params, JsonElement answer) {
        JsonArray out = new JsonArray();
        if (answer != null && answer.isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray()) if (!str(e.getAsJsonObject(), "carModel").isEmpty()) out.add(e);
        }
        for (JsonObject m : byVin(params)) {
            JsonObject row = info(m);
            row.addProperty("liyangId", str(m, "nLevelID"));
            row.addProperty("groupId", str(m, "id"));
            row.addProperty("carmodelId", str(m, "id"));
            out.add(row);
        }
        return out;
    }

    private JsonElement vinGroups(JsonObject params) {
        JsonArray out = new JsonArray();
        for (JsonObject m : byVin(params)) out.add(group(m, "ids"));
        return out;
    }

    /** Cart rows of the mall's parts carry the part, on sale. */
    private JsonElement cart(JsonElement answer) {
        if (answer == null || !answer.isJsonArray()) return answer;
        for (JsonElement row : answer.getAsJsonArray()) {
            for (JsonElement part : data.getAsJsonArray("parts")) {
                if (!str(part.getAsJsonObject(), "id").equals(str(row.getAsJsonObject(), "GoodsID"))) continue;
                row.getAsJsonObject().add("goodsInfo", part.deepCopy());
                row.getAsJsonObject().addProperty("status", 1);
                if (str(row.getAsJsonObject(), "GoodsImg").isEmpty()) row.getAsJsonObject().add("GoodsImg", part.getAsJsonObject().get("img"));
            }
        }
        return answer;
    }

    /** Rows of the points cart carry the points goods they name. */
    private JsonElement pointsCart(JsonElement answer) {
        JsonElement rows = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().get("list") : null;
        if (rows == null || !rows.isJsonArray()) return answer;
        for (JsonElement row : rows.getAsJsonArray()) {
            for (JsonElement goods : data.getAsJsonObject("lists").getAsJsonArray("app/app-integral/parts-detail")) {
                if (!str(goods.getAsJsonObject(), "parts_id").equals(str(row.getAsJsonObject(), "parts_id"))) continue;
                for (Map.Entry<String, JsonElement> f : goods.getAsJsonObject().entrySet()) {
                    JsonElement mine = row.getAsJsonObject().get(f.getKey());
                    if (mine == null || mine.isJsonNull() || (mine.isJsonPrimitive() && mine.getAsString().matches("0?"))) {
                        row.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                }
            }
        }
        return answer;
    }

    /** The points goods an exchange asks for ("parts[0][id]", "parts[0][count]", or a "parts" list), each with its count. */
    private JsonElement pointsOrder(JsonObject params, JsonElement answer) {
        List<JsonObject> wanted = new ArrayList<>();
        for (int i = 0; params.has("parts[" + i + "][id]"); i++) {
            JsonObject one = new JsonObject();
            one.addProperty("id", str(params, "parts[" + i + "][id]"));
            one.addProperty("count", str(params, "parts[" + i + "][count]"));
            wanted.add(one);
        }
        if (params.has("parts") && params.get("parts").isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray("parts")) if (e.isJsonObject()) wanted.add(e.getAsJsonObject());
        }
        JsonArray asked = new JsonArray();
        JsonElement kept = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().get("parts") : null;
        for (JsonObject want : wanted) {
            int had = asked.size();
            for (JsonElement goods : data.getAsJsonArray("points")) {
                if (!str(goods.getAsJsonObject(), "id").equals(str(want, "id"))) continue;
                JsonObject one = goods.getAsJsonObject().deepCopy();
                one.addProperty("count", str(want, "count"));
                asked.add(one);
            }
            // goods the catalog does not hold are as the server found them
            for (JsonElement one : kept != null && kept.isJsonArray() && asked.size() == had ? kept.getAsJsonArray() : new JsonArray()) {
                if (str(one.getAsJsonObject(), "id").equals(str(want, "id"))) asked.add(one);
            }
        }
        if (asked.size() == 0 || answer == null || !answer.isJsonObject()) return answer;
        answer.getAsJsonObject().add("parts", asked);
        return answer;
    }

    /** The catalog's message types, in order, each as the newest kept message of its type says (its count, its text). */
    private JsonElement messageTypes(JsonElement answer) {
        JsonArray out = new JsonArray();
        for (JsonElement type : data.getAsJsonObject("lists").getAsJsonArray("message/getMessageTypeList")) {
            JsonObject one = type.getAsJsonObject().deepCopy();
            if (answer != null && answer.isJsonArray()) {
                for (JsonElement kept : answer.getAsJsonArray()) {
                    if (!kept.isJsonObject() || !str(kept.getAsJsonObject(), "messageType").equals(str(one, "messageType"))) continue;
                    for (Map.Entry<String, JsonElement> f : kept.getAsJsonObject().entrySet()) if (!str(kept.getAsJsonObject(), f.getKey()).isEmpty()) one.add(f.getKey(), f.getValue());
                    break;
                }
            }
            out.add(one);
        }
        return out;
    }

    /** A goods brand of the catalog named by its id ("BrandID") is answered by its name too ("BrandName"), where none is. */
    private void brandNames(JsonElement e) {
        if (e == null || e.isJsonPrimitive() || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) brandNames(x);
            return;
        }
        JsonObject o = e.getAsJsonObject();
        String id = "", name = null;
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getKey().equalsIgnoreCase("brandId")) id = str(o, f.getKey());
            if (f.getKey().equalsIgnoreCase("brandName")) name = f.getKey();
            brandNames(f.getValue());
        }
        if (name == null || !str(o, name).isEmpty() || id.isEmpty()) return;
        for (JsonElement b : data.getAsJsonObject("lists").getAsJsonArray("goodsMarketing/queryBrandList")) {
            if (str(b.getAsJsonObject(), "id").equals(id)) o.addProperty(name, str(b.getAsJsonObject(), "brandName"));
        }
    }

    // ---- lists ----

    /**
     * Adds the held entries that fit the request to the answer: to a list; to an object, the first that
     * fits fills its empty fields, and a held object's lists are added to the object's lists; an entry the
     * request names by its id takes the place of a kept record that the request does not name.
     */
    private JsonElement add(JsonElement answer, JsonElement held, JsonObject params) {
        if (held.isJsonPrimitive()) return add(answer, data.get(held.getAsString()), params);
        boolean list = answer == null || answer.isJsonNull() || answer.isJsonArray();
        if (held.isJsonArray() && list) return append(filled(answer, held.getAsJsonArray()), matching(held.getAsJsonArray(), params));
        if (held.isJsonArray() && matching(held.getAsJsonArray(), params).size() == 0) return answer;
        // the entry the request names is answered whole: by its id, in place of a record the request does not name (a part the shop keeps)
        if (held.isJsonArray()) {
            JsonElement entry = matching(held.getAsJsonArray(), params).get(0);
            boolean other = entry.isJsonObject() && answer.isJsonObject() && sends(params, str(entry.getAsJsonObject(), "id"))
                    && !sends(params, str(answer.getAsJsonObject(), "id"));
            return add(other ? blank(answer) : answer, entry, new JsonObject());
        }
        JsonObject out = answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : held.getAsJsonObject().entrySet()) {
            JsonElement mine = out.get(e.getKey());
            JsonElement value = e.getValue().isJsonPrimitive() && data.has(e.getValue().getAsString())
                    ? data.get(e.getValue().getAsString()) : e.getValue();
            if (value.isJsonArray() && (mine == null || mine.isJsonNull() || mine.isJsonArray())) {
                JsonArray rows = matching(value.getAsJsonArray(), params);
                out.add(e.getKey(), append(mine, rows));
                for (String total : new String[]{"total", "count"}) bump(out, total, rows.size());
            } else if (mine == null || mine.isJsonNull() || (mine.isJsonPrimitive() && mine.getAsString().matches("0?|false"))) {
                out.add(e.getKey(), value.deepCopy());
            } else if (mine.isJsonObject() && value.isJsonObject()) {
                out.add(e.getKey(), add(mine, value, new JsonObject()));
            }
        }
        return out;
    }

    /** The rows of the answer that fill a field of the list's entries (a record of another kind fills none). */
    private static JsonArray filled(JsonElement answer, JsonArray entries) {
        JsonArray out = new JsonArray();
        if (answer == null || !answer.isJsonArray()) return out;
        for (JsonElement row : answer.getAsJsonArray()) {
            boolean fills = !row.isJsonObject();
            for (JsonElement e : entries) {
                if (!e.isJsonObject() || !row.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonElement v = row.getAsJsonObject().get(f.getKey());
                    fills |= v != null && !v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().matches("0?|false"));
                }
            }
            if (fills) out.add(row);
        }
        return out;
    }

    /** Whether the request sends the value (not empty) in one of its fields. */
    private static boolean sends(JsonObject params, String value) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) if (!value.isEmpty() && p.getValue().isJsonPrimitive() && p.getValue().getAsString().equals(value)) return true;
        return false;
    }

    /** The answer's shape without its values: a number 0, a text empty, a list empty. */
    private static JsonElement blank(JsonElement e) {
        if (e.isJsonArray()) return new JsonArray();
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) out.add(f.getKey(), blank(f.getValue()));
            return out;
        }
        if (!e.isJsonPrimitive()) return e;
        if (e.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(false);
        if (e.getAsJsonPrimitive().isNumber()) return new JsonPrimitive(0);
        return new JsonPrimitive(e.getAsString().matches("-?[0-9.]+") ? "0" : "");
    }

    private static void bump(JsonObject o, String key, int by) {
        JsonElement n = o.get(key);
        if (n == null || !n.isJsonPrimitive() || by == 0) return;
        try {
            o.addProperty(key, String.valueOf(Integer.parseInt(n.getAsString().trim().isEmpty() ? "0" : n.getAsString().trim()) + by));
        } catch (NumberFormatException e) {
            // not a count
        }
    }

    private static JsonArray append(JsonElement answer, JsonArray rows) {
        JsonArray out = answer != null && answer.isJsonArray() ? answer.getAsJsonArray() : new JsonArray();
        for (JsonElement r : rows) out.add(r.deepCopy());
        return out;
    }

    /**
     * The entries that agree with every field the request names and the entry has: equal, or sharing a
     * value where either is a comma list (the models a part fits, the categories asked for); a name
     * agrees when it (or a field ending in it) holds the words asked for, and a search word is looked
     * for in all of its values.
     */
    private static JsonArray matching(JsonArray entries, JsonObject params) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                if (!e.isJsonObject() || !p.getValue().isJsonPrimitive() || p.getValue().getAsString().trim().isEmpty()) continue;
                String key = p.getKey().replace("_", "").toLowerCase(Locale.ROOT);
                String want = p.getValue().getAsString().trim();
                if (SEARCH_KEYS.contains(key)) keep &= e.toString().contains(want);
                boolean named = false;
                String names = "";
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String field = f.getKey().replace("_", "").toLowerCase(Locale.ROOT);
                    if (!f.getValue().isJsonPrimitive()) continue;
                    if (key.endsWith("name") && field.endsWith(key)) names += f.getValue().getAsString() + "\n";
                    if (!field.equals(key)) continue;
                    named = true;
                    keep &= shares(f.getValue().getAsString(), want) || (key.endsWith("name") && f.getValue().getAsString().contains(want));
                }
                // a name asked for that the entry has no field of is looked for in its fields ending in it ("UnitName")
                if (!named && !names.isEmpty()) keep &= names.contains(want);
            }
            if (keep) out.add(e);
        }
        return out;
    }

    private static boolean shares(String have, String want) {
        List<String> mine = Arrays.asList(have.split(","));
        for (String w : want.split(",")) if (mine.contains(w.trim())) return true;
        return false;
    }

    private static boolean paged(JsonObject params) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            boolean first = !p.getValue().isJsonPrimitive() || p.getValue().getAsString().trim().matches("0|1|");
            if (PAGE_KEYS.contains(p.getKey().toLowerCase(Locale.ROOT)) && !first) return true;
        }
        return false;
    }

    /** The reservation days from today on, each with the shop's time slots; today's past slots are over (3), the rest free (1). */
    private JsonArray days() {
        JsonArray out = new JsonArray();
        Calendar day = Calendar.getInstance();
        String now = new SimpleDateFormat("HH:mm", Locale.ROOT).format(day.getTime());
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
            d.addProperty("dateName", i == 0 ? "今天" : i == 1 ? "明天" : i == 2 ? "后天" : WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            JsonArray times = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("timeSlots")) {
                JsonObject slot = new JsonObject();
                slot.addProperty("time", t.getAsString());
                slot.addProperty("type", i == 0 && t.getAsString().compareTo(now) <= 0 ? 3 : 1);
                times.add(slot);
            }
            d.add("timeList", times);
            out.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** Picture addresses in the data name the stand-in's own files/ path. */
    private JsonElement urls(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) return new JsonPrimitive(baseUrl + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(urls(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), urls(x.getValue()));
            return o;
        }
        return e;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
