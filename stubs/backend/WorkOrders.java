/*
 * Part of the backend stand-in (see BackendServer and Part): work orders, construction, check sheets and reservations.
 * An order's detail lists only its own lines; the sale examine keeps its state, time (审核时间) and picking person on
 * the order; the goods to pick are the order's own goods lines, each with what is picked of it so far, which picking
 * (领料, the sale examine) adds to and handing back (退料) takes from, and those to hand back are what is picked of the
 * lines named; a dispatch puts its workers on each line, and the quality check (质检) its check, the finished order
 * being 已质检 once all its lines passed; settling sets what the order has received; the coupons offered at settling are
 * the shop's own, those the order's customer holds and has not used at a settling, and those given at settling (赠送) are its customer's; construction
 * moves the projects from station to station (the order's state following them) and lists and counts them by station,
 * and a project's station is the one it stands at; check
 * sheets and reservations start waiting, a check sheet whose work is confirmed is finished, and each tab lists and counts
 * only those in its state; a check sheet's details list each section checked and count its sections by state; 一键
 * sets its sections not checked good; a car's legacy problems repaired at another shop leave its legacy list; an order
 * code written off (核销) is used, by its workers, the account and now, and lists as a write-off record, no longer found; a
 * reservation's projects are the lines of the order it opens, and the order saved marks it arrived; a customer's
 * unsettled sheets of a type are its orders of that type not settled; an order's car (carInfo) is the car it names, which
 * 完善信息 completes; a sheet's construction info lists each section saved, as last saved; a voided quotation's answer
 * holds no document; urgent goods (急件) sell at the price and in the unit sent; a print counts on the document printed;
 * the pick list (领料) lists the repair orders by the pick state their goods lines make.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class WorkOrders extends Part {

    /** Construction moves: the path and the station (itemStation) the projects it names go to; "pass|fail" for a check. */
    private static final String[][] STATIONS = {
            {"workOrderMarketing/dispatch", "2"},
            {"workOrderMarketing/workshopStartWorkApp", "3"},
            {"workOrderMarketing/workshopContinueWorkApp", "3"},
            {"workOrderMarketing/reWorkApp", "3"},
            {"workOrderMarketing/pauseConstruction", "4"},
            {"workOrderMarketing/completeItem", "5"},
            {"workOrderMarketing/workshopStartCheckApp", "6"},
            {"workOrderMarketing/pauseCheck", "7"},
            {"workOrderMarketing/doCheck", "9|8"}};
    /** The counts of the construction tabs, by station 1 to 8. */
    private static final String[] STATION_COUNTS = {"unDispatch", "waitwork", "working", "pauseWork", "finished", "checking", "pauseCheck", "checkUnQualified"};

    /** The state the check sheet list asks for, taken out of the request (see before). */
    private String checkTab = "";
    /** What the sale examine names besides the order it acts on (the picking person), put on the order after the action. */
    private final JsonObject named = new JsonObject();

    WorkOrders(BackendServer server) {
        super(server);
    }

    @Override
    void before(String path, JsonObject params) {
        if (path.equals("checkOrderManager/listCheckSheetPage")) {
            // the tab's state picks the rows, not one sheet of that state as a whole document
            checkTab = BackendServer.str(params, "sheetState");
            params.remove("sheetState");
        }
        // the coupons offered for an order are those its customer holds
        BackendServer.Rec order = server.find(BackendServer.str(params, "id"));
        if (path.equals("workOrderMarketing/queryCouponCustomerDetailList") && order != null) {
            params.remove("id");
            params.addProperty("customerID", BackendServer.str(order.data, "customerID"));
        }
        // 完善信息 completes the car the order names (carID), not the order
        if (path.equals("workOrderMarketing/updateCarInfo") && server.find(BackendServer.str(params, "carID")) != null) params.add("id", params.remove("carID"));
        // a print (打印) counts on the document printed (bizId)
        BackendServer.Rec printed = path.equals("workOrderMarketing/updatePrintTimes") ? server.find(BackendServer.str(params, "bizId")) : null;
        if (printed != null) {
            printed.data.addProperty("printTimes", plain(num(printed.data, "printTimes").add(BigDecimal.ONE)));
            params.remove("type");
            params.add("id", params.remove("bizId"));
        }
        // the pick list (领料) lists the repair orders by their pick state, which their goods lines make (see pickState)
        if (path.equals("workOrderMarketing/queryBillSheetForPick")) {
            for (BackendServer.Rec r : server.kept()) if (r.kind.equals(new HashSet<>(Arrays.asList("maintenance", "order")))) r.data.addProperty("state", pickState(r.data));
        }
        if (!path.equals("workOrderMarketing/saleOrderCheck")) return;
        picked(params.get("pickList"), "id", "pickqty", 1);
        // the examine's time is the order's 审核时间
        if (params.has("time")) params.add("inventoryTime", params.remove("time"));
        // the goods picked (pickList) are no field of the order, and the picking person is not acted on
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(params.entrySet())) {
            boolean person = e.getValue().isJsonPrimitive() && !e.getKey().equals("bizID") && server.find(e.getValue().getAsString()) != null;
            if (person) named.add(e.getKey(), e.getValue());
            if (person || !e.getValue().isJsonPrimitive()) params.remove(e.getKey());
        }
    }

    @Override
    void after(String path, JsonObject params, List<JsonObject> written) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (written != null && path.equals("workOrderMarketing/saleOrderCheck")) {
            for (JsonObject order : written) for (Map.Entry<String, JsonElement> e : named.entrySet()) order.add(e.getKey(), e.getValue());
            named.entrySet().clear();
        }
        // what a settled order has received is what it was paid; a settlement undone has received nothing
        BackendServer.Rec settled = server.find(BackendServer.str(params, params.has("sheetID") ? "sheetID" : "id"));
        if (settled != null && (last.equals("chckOut") || last.equals("checkOutRevoke"))) {
            settled.data.addProperty("recvedMoney", last.equals("chckOut") ? BackendServer.str(settled.data, "receiptsMoney") : "0");
        }
        // the customer's coupons used at settling are offered no more
        List<String> coupons = last.equals("chckOut") ? Arrays.asList(BackendServer.str(params, "couponCustomerDetailID").split(",")) : new ArrayList<>();
        server.kept().removeIf(r -> "queryCouponCustomerDetailList".equals(r.seededFor) && coupons.contains(r.id()));
        // the coupons given at settling (赠送) are the order's customer's, offered at its next settling
        BackendServer.Rec sold = path.equals("workOrderMarketing/sendCoupon") ? server.find(BackendServer.str(params, "sheetID")) : null;
        for (String id : sold == null ? new String[0] : BackendServer.str(params, "ids").split(",")) {
            BackendServer.Rec coupon = server.find(id.trim());
            if (coupon == null) continue;
            JsonObject held = coupon.data.deepCopy();
            held.remove("id");
            held.addProperty("customerID", BackendServer.str(sold.data, "customerID"));
            server.seed("workOrderMarketing/queryCouponCustomerDetailList", held);
        }
        // each line written off (核销) is used: by its workers, the account, now; a used code is a record of the app's
        JsonElement used = path.equals("marketingSheet/isOrNoQrCodeListMarketing") ? params.get("detailList") : null;
        for (JsonElement x : used != null && used.isJsonArray() ? used.getAsJsonArray() : new JsonArray()) {
            BackendServer.Rec line = x.isJsonObject() ? server.find(BackendServer.str(x.getAsJsonObject(), "ID")) : null;
            if (line == null) continue;
            for (String k : new String[]{"WorkerName", "WorkerIDs"}) line.data.addProperty(k, BackendServer.str(x.getAsJsonObject(), k));
            line.data.addProperty("QrCodeCheckPerson", server.account());
            line.data.addProperty("Dissipate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
            line.seededFor = null;
            server.changed(line.data);
        }
        // the legacy problems of the car repaired at another shop (他店维修) leave its legacy list
        if (path.equals("checkCarApi/shopRepairIt")) {
            List<String> repaired = Arrays.asList(BackendServer.str(params, "sectionID").split(","));
            server.kept().removeIf(r -> r.kind.contains("legacy") && BackendServer.str(r.data, "carID").equals(BackendServer.str(params, "carID"))
                    && repaired.contains(BackendServer.str(r.data, "sectionID")));
        }
        // 一键: the sheet's sections not checked yet are good
        BackendServer.Rec all = path.equals("checkCarApi/batchSetGood") ? server.find(BackendServer.str(params, "sheetID")) : null;
        JsonElement categories = all == null ? null : all.data.get("sheetCategoryList");
        for (JsonElement category : categories != null && categories.isJsonArray() ? categories.getAsJsonArray() : new JsonArray()) {
            JsonElement sections = category.isJsonObject() ? category.getAsJsonObject().get("sheetSectionList") : null;
            for (JsonElement s : sections != null && sections.isJsonArray() ? sections.getAsJsonArray() : new JsonArray()) {
                if (BackendServer.str(s.getAsJsonObject(), "valueType").isEmpty() && !hasCheck(all.id(), BackendServer.str(s.getAsJsonObject(), "id"))) s.getAsJsonObject().addProperty("valueType", "1");
            }
        }
        if (all != null) server.changed(all.data);
        // a new check sheet or reservation waits (to be checked, to be confirmed)
        if (written != null && (path.equals("checkCarApi/saveSheet") || path.equals("marketingOrderSheet/addMarketingOrderSheet"))) {
            for (JsonObject sheet : written) if (BackendServer.get(sheet, "sheetState") == null) sheet.addProperty("sheetState", "0");
        }
        // a section's check is kept as a section of its sheet, not as a sheet of its own
        if (written != null && path.equals("checkCarApi/saveSheetSectionCheckInfo")) {
            for (JsonObject section : written) {
                BackendServer.Rec r = server.find(BackendServer.str(section, "id"));
                if (r != null) r.kind.remove("sheet");
            }
        }
        // a check sheet whose work is confirmed (开工单) is finished (已完工)
        BackendServer.Rec sheet = path.equals("checkCarApi/confirmWorking") ? server.find(BackendServer.str(params, "sheetId")) : null;
        if (sheet != null) {
            sheet.data.addProperty("sheetState", "2");
            server.changed(sheet.data);
        }
        // a repair order opened from a reservation (开单) marks the reservation arrived (已到店)
        BackendServer.Rec booked = written != null && path.equals("workOrderMarketing/addMaintenanceOrder") ? server.find(BackendServer.str(params, "orderSheetID")) : null;
        if (booked != null && booked.module.equals("marketingOrderSheet")) {
            booked.data.addProperty("sheetState", "2");
            server.changed(booked.data);
        }
        for (String[] move : STATIONS) if (move[0].equals(path)) move(params, move[1]);
        if (path.equals("workOrderMarketing/pickGoods")) picked(params.get("pickList"), "id", "pickqty", 1);
        // goods handed back (退料) lower what is picked of their lines
        if (path.equals("workOrderMarketing/repairPickingReturnDo")) picked(params.get("returnList"), "BillPartDetailID", "returnQty", -1);
        // a dispatch names each line's workers (施工人), whom the order's details read as its "workName"
        if (path.equals("workOrderMarketing/dispatchedWorker")) {
            for (JsonObject line : onLines(params.get("BillWorker"), "billDetailID", "workerID", "workerName")) line.add("workName", line.get("workerName"));
        }
        if (path.equals("workOrderMarketing/qualityTestBatch")) inspected(onLines(params.get("data"), "ID", "isCheck", "checkPerson", "checkPersonID", "checkTime", "checkComment"));
    }

    /** What is picked now of each line (named by its id) adds to what was picked of it (sign -1: what is handed back). */
    private void picked(JsonElement list, String id, String qty, int sign) {
        for (JsonElement p : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject line = p.isJsonObject() ? server.lineOf(BackendServer.str(p.getAsJsonObject(), id)) : null;
            if (line == null) continue;
            line.addProperty("pickingQty", plain(num(line, "pickingQty").add(num(p.getAsJsonObject(), qty).multiply(BigDecimal.valueOf(sign)))));
            server.changed(line);
        }
    }

    /** An order's pick state: 无材料 ("1") without goods lines, 未领料 ("2") while none is picked, 已领料 ("4") once all are, else 部分领料 ("3"). */
    private static String pickState(JsonObject order) {
        JsonElement kept = BackendServer.get(order, "BillPartDetail");
        JsonArray lines = kept != null && kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray();
        boolean any = false, all = true;
        for (JsonElement x : lines) {
            BigDecimal picked = num(x.getAsJsonObject(), "pickingQty");
            any |= picked.signum() > 0;
            all &= picked.compareTo(num(x.getAsJsonObject(), "saleQty")) >= 0;
        }
        return lines.size() == 0 ? "1" : !any ? "2" : all ? "4" : "3";
    }

    /** Whether a check of the sheet's section is kept (see checked). */
    private boolean hasCheck(String sheet, String section) {
        for (BackendServer.Rec r : server.kept()) if (BackendServer.str(r.data, "sheetID").equals(sheet) && BackendServer.str(r.data, "sectionID").equals(section)) return true;
        return false;
    }

    /** Puts the fields of each entry sent onto the line it names (by the id key); returns those lines. */
    private List<JsonObject> onLines(JsonElement list, String id, String... fields) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement p : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject line = p.isJsonObject() ? server.lineOf(BackendServer.str(p.getAsJsonObject(), id)) : null;
            if (line == null) continue;
            for (String f : fields) if (p.getAsJsonObject().has(f)) line.add(f, p.getAsJsonObject().get(f));
            lines.add(line);
            server.changed(line);
        }
        return lines;
    }

    /** The finished order of the lines checked is 已质检 ("3") once all the lines of their list passed (isCheck "true"), else 已完工 ("2"). */
    private void inspected(List<JsonObject> lines) {
        JsonObject order = lines.isEmpty() ? null : holder(lines.get(0));
        if (order == null || !BackendServer.str(order, "sheetState").matches("[23]")) return;
        boolean passed = true;
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!e.getValue().isJsonArray() || !e.getValue().getAsJsonArray().contains(lines.get(0))) continue;
            for (JsonElement p : e.getValue().getAsJsonArray()) passed &= BackendServer.str(p.getAsJsonObject(), "isCheck").equals("true");
        }
        order.addProperty("sheetState", passed ? "3" : "2");
        server.changed(order);
    }

    /** Moves the projects the request names (by "id", or the "items" sent) to the station, at the station picked. */
    private void move(JsonObject params, String station) {
        List<String> ids = new ArrayList<>(Arrays.asList(BackendServer.str(params, "id").split(",")));
        JsonElement items = params.get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement i : items.getAsJsonArray()) if (i.isJsonObject()) ids.add(BackendServer.str(i.getAsJsonObject(), "id"));
        }
        String[] to = station.split("\\|");
        String at = BackendServer.str(params, "stationID");
        BackendServer.Rec place = at.isEmpty() ? null : server.find(at);
        for (String id : ids) {
            JsonObject project = id.trim().isEmpty() ? null : server.lineOf(id.trim());
            if (project == null) continue;
            // a check passed ("1") is done, one not passed goes back to be worked again
            project.addProperty("itemStation", to.length > 1 && !BackendServer.str(params, "isCheck").equals("1") ? to[1] : to[0]);
            if (to.length > 1) {
                for (String k : new String[]{"isCheck", "checkPerson", "checkPersonID", "checkTime", "checkComment"}) if (params.has(k)) project.add(k, params.get(k));
            }
            JsonObject order = holder(project);
            if (order != null) follow(order, project);
            if (place != null) {
                for (JsonObject o : order == null ? new JsonObject[]{project} : new JsonObject[]{project, order}) {
                    o.addProperty("workshopStationID", at);
                    o.addProperty("workshopStationName", BackendServer.str(place.data, "name"));
                    o.addProperty("workshopStationCode", BackendServer.str(place.data, "code"));
                }
            }
            server.changed(project);
        }
    }

    /**
     * The order's state as its projects (the list holding the project) make it, once one is started: 施工中 ("1"), 已完工
     * ("2") when all are finished (a check failed is to be worked again), 已质检 ("3") when all passed their check.
     */
    private static void follow(JsonObject order, JsonObject project) {
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!e.getValue().isJsonArray() || !e.getValue().getAsJsonArray().contains(project)) continue;
            int least = 9;
            boolean started = false;
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                int station = num(p.getAsJsonObject(), "itemStation").intValue();
                started |= station >= 3;
                least = Math.min(least, station == 8 ? 3 : station);
            }
            if (started) order.addProperty("sheetState", least >= 9 ? "3" : least >= 5 ? "2" : "1");
        }
    }

    /** The kept record holding the line; null if none. */
    private JsonObject holder(JsonObject line) {
        for (BackendServer.Rec r : server.kept()) {
            for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
                if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) if (x == line) return r.data;
            }
        }
        return null;
    }

    @Override
    JsonElement answer(String path, JsonObject params, JsonElement data) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.matches("workOrderMarketing/query(GoodsListForAppPick|BillSheetDetailForPick|GoodsListByDetailIDForAppPick)")) return toPick(last, params, data);
        if (path.equals("workOrderMarketing/queryGoodsListByDetailIDForAppReturn")) return toReturn(params, data);
        // a quotation voided (作废) is kept; the answer holds no document
        if (path.equals("workOrderMarketing/delOfferSheet")) return JsonNull.INSTANCE;
        if (data == null) return data;
        if (path.startsWith("workOrderMarketing/") && data.isJsonObject() && !params.has("page")) ownLinesOnly(params, data.getAsJsonObject());
        if (path.equals("workOrderMarketing/maintenanceOrderDetailMarketing") && data.isJsonObject()) ofCar(params, data.getAsJsonObject());
        if (path.equals("checkCarApi/queryWorkingList") && data.isJsonArray()) return worked(BackendServer.str(params, "sheetID"), data.getAsJsonArray());
        if (path.equals("workOrderMarketing/addFastPurchase") && data.isJsonObject()) {
            // urgent goods (急件) sell at the price and in the unit sent
            data.getAsJsonObject().addProperty(keyOf(data.getAsJsonObject(), "UnitPrice"), BackendServer.str(params, "salePrice"));
            data.getAsJsonObject().addProperty(keyOf(data.getAsJsonObject(), "Unit"), BackendServer.str(params, "goodsUtil"));
        }
        if (path.matches("workOrderMarketing/queryCoupon(ListForGive|CustomerDetailList)") && data.isJsonArray()) {
            // the coupons to give, and those a customer holds, are the shop's own (kept for the list), none made up of the order
            JsonArray shops = new JsonArray();
            for (JsonElement c : data.getAsJsonArray()) {
                BackendServer.Rec r = c.isJsonObject() ? server.find(BackendServer.str(c.getAsJsonObject(), "id")) : null;
                if (r != null && last.equals(r.seededFor)) shops.add(c);
            }
            return shops;
        }
        if (path.matches("marketingSheet/(querySheetDetailByCodeMarketing|listSheetDetailMarketingPage)")) {
            // a code is found until it is used (核销); the write-off records list the used ones, not the codes looked up
            JsonElement listed = data.isJsonArray() ? data : BackendServer.get(data.getAsJsonObject(), "Items");
            JsonArray rows = new JsonArray();
            for (JsonElement row : listed != null && listed.isJsonArray() ? listed.getAsJsonArray() : new JsonArray()) {
                BackendServer.Rec r = server.find(BackendServer.str(row.getAsJsonObject(), "ID"));
                if (r == null || "querySheetDetailByCodeMarketing".equals(r.seededFor) == last.startsWith("query")) rows.add(row);
            }
            if (data.isJsonArray()) return rows;
            data.getAsJsonObject().add(keyOf(data.getAsJsonObject(), "Items"), rows);
            data.getAsJsonObject().addProperty(keyOf(data.getAsJsonObject(), "TotalSize"), String.valueOf(rows.size()));
        }
        if (path.equals("workOrderMarketing/listBIllWorkNewPage") && data.isJsonObject()) return byStation(params, data.getAsJsonObject());
        if (path.equals("marketingOrderSheet/listMarketingOrderSheetPage") && data.isJsonObject()) return reservations(params, data.getAsJsonObject());
        if (path.equals("checkOrderManager/listCheckSheetPage") && data.isJsonObject()) inState(data.getAsJsonObject(), checkTab);
        if (path.equals("checkOrderManager/checkSheetDetails") && data.isJsonObject()) checked(BackendServer.str(params, "id"), data.getAsJsonObject());
        if (path.equals("workOrderMarketing/queryBillItemStationInfo") && data.isJsonObject()) station(params, data.getAsJsonObject());
        if (path.equals("marketingOrderSheet/queryMarketingOrderSheetItems")) return orderLines(BackendServer.str(params, "orderSheetID"));
        if (path.equals("workOrderMarketing/queryUnCheckOutBillSheet")) return unsettled(params);
        return data;
    }

    /** An order's car (carInfo) is the car the order names (carID): that car's fields, none of the order's. */
    private void ofCar(JsonObject params, JsonObject doc) {
        BackendServer.Rec order = server.find(BackendServer.str(params, "id"));
        BackendServer.Rec car = order == null ? null : server.find(BackendServer.str(order.data, "carID"));
        JsonElement info = doc.get("carInfo");
        if (car == null || info == null || !info.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : info.getAsJsonObject().entrySet()) {
            JsonElement v = BackendServer.get(car.data, e.getKey());
            if (v != null && v.isJsonPrimitive()) e.setValue(v);
            else if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) e.setValue(new JsonPrimitive(""));
        }
        info.getAsJsonObject().addProperty(keyOf(info.getAsJsonObject(), "id"), car.id());
    }

    /** A sheet's construction info (施工信息): the rows kept for the list, and each section its saves sent, as last saved, under the section's id. */
    private JsonArray worked(String sheet, JsonArray data) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement row : data) {
            BackendServer.Rec r = server.find(BackendServer.str(row.getAsJsonObject(), "id"));
            if (r != null && "queryWorkingList".equals(r.seededFor)) rows.put(r.id(), row.getAsJsonObject());
        }
        for (BackendServer.Rec r : server.kept()) {
            JsonElement sent = r.data.get("sectionList");
            if (!BackendServer.str(r.data, "sheetID").equals(sheet) || sent == null || !sent.isJsonArray()) continue;
            for (JsonElement x : sent.getAsJsonArray()) {
                JsonObject row = x.getAsJsonObject().deepCopy();
                row.addProperty("id", BackendServer.str(row, "sectionID"));
                rows.put(BackendServer.str(row, "sectionID"), row);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.values()) out.add(row);
        return out;
    }

    /**
     * The customer's orders of the sheet type asked for (1 repair, 2 sale, 3 wash) not settled, newest first, each with its
     * type.
     */
    private JsonArray unsettled(JsonObject params) {
        JsonArray rows = new JsonArray();
        String type = BackendServer.str(params, "sheetType"), customer = BackendServer.str(params, "customerID");
        Set<String> kind = new HashSet<>(Arrays.asList(type.equals("1") ? "maintenance" : type.equals("2") ? "sale" : type.equals("3") ? "wash" : "", "order"));
        List<BackendServer.Rec> orders = new ArrayList<>();
        for (BackendServer.Rec r : server.kept()) {
            if (r.kind.equals(kind) && !customer.isEmpty() && BackendServer.str(r.data, "customerID").equals(customer) && !BackendServer.str(r.data, "payState").equals("2")) orders.add(r);
        }
        orders.sort((a, b) -> Long.compare(b.seq, a.seq));
        for (BackendServer.Rec r : orders) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.data.entrySet()) if (e.getValue().isJsonPrimitive()) row.add(e.getKey(), e.getValue());
            row.addProperty("sheetType", type);
            rows.add(row);
        }
        return rows;
    }

    /** The station the projects named stand at (the first of them standing at one), as the construction moves keep it. */
    private void station(JsonObject params, JsonObject answer) {
        for (String id : BackendServer.str(params, "id").split(",")) {
            JsonObject project = id.trim().isEmpty() ? null : server.lineOf(id.trim());
            if (project == null || BackendServer.str(project, "workshopStationID").isEmpty()) continue;
            for (String k : new String[]{"ID", "Name", "Code"}) answer.addProperty("WorkshopStation" + k, BackendServer.str(project, "workshopStation" + k));
            return;
        }
    }

    /** A reservation's projects as the lines of the order it opens: each project by its name, at its price for one hour, no discount. */
    private JsonArray orderLines(String reservation) {
        JsonArray lines = new JsonArray();
        BackendServer.Rec sheet = server.find(reservation);
        for (Map.Entry<String, JsonElement> e : sheet == null ? new JsonObject().entrySet() : sheet.data.entrySet()) {
            for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject p = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
                if (BackendServer.str(p, "itemId").isEmpty()) continue;
                JsonObject line = new JsonObject();
                line.addProperty("id", BackendServer.str(p, "itemId"));
                line.addProperty("itemCode", BackendServer.str(p, "ItemCode"));
                line.addProperty("itemName", BackendServer.str(p, "ItemName"));
                line.addProperty("name", BackendServer.str(p, "ItemName"));
                line.addProperty("unitPrice", plain(num(p, "Price")));
                line.addProperty("workHours", "1");
                line.addProperty("discountPrice", "0");
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * A check sheet's details: besides those the server keeps, each section checked, by its last check (its state, the
     * worst of the values found for a list of items; what was found, its remarks and photos), and the counts of the
     * sections by state, those of the sheet not checked as 未检测.
     */
    private void checked(String id, JsonObject doc) {
        BackendServer.Rec sheet = server.find(id);
        if (sheet == null) return;
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (BackendServer.Rec r : server.kept()) {
            if (BackendServer.str(r.data, "sheetID").equals(id) && !BackendServer.str(r.data, "sectionID").isEmpty()) last.put(BackendServer.str(r.data, "sectionID"), r.data);
        }
        JsonArray details = doc.get("details") != null && doc.get("details").isJsonArray() ? doc.getAsJsonArray("details") : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement d : details) {
            JsonElement list = d.getAsJsonObject().get("sectionList");
            if (list != null && list.isJsonArray()) for (JsonElement x : list.getAsJsonArray()) rows.add(x.getAsJsonObject());
            else if (d.getAsJsonObject().get("sheetSection") instanceof JsonObject) rows.add(d.getAsJsonObject().getAsJsonObject("sheetSection"));
        }
        Set<String> listed = new HashSet<>();
        for (JsonObject r : rows) listed.add(BackendServer.str(r, "id"));
        for (Map.Entry<String, JsonObject> c : last.entrySet()) {
            if (listed.contains(c.getKey())) continue;
            JsonObject check = c.getValue(), section = Pages.within(sheet.data, c.getKey());
            JsonObject row = section == null ? new JsonObject() : section.deepCopy();
            String type = BackendServer.str(row, "sectionType").isEmpty() ? BackendServer.str(check, "sectionType") : BackendServer.str(row, "sectionType");
            String state = BackendServer.str(check, "valueType");
            JsonArray found = new JsonArray();
            JsonElement items = check.get("itemList");
            for (JsonElement i : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                JsonObject value = Pages.within(sheet.data, BackendServer.str(i.getAsJsonObject(), "checkedValueID"));
                value = value == null ? new JsonObject() : value.deepCopy();
                value.addProperty("isSelect", true);
                if (BackendServer.str(value, "valueType").compareTo(state) > 0) state = BackendServer.str(value, "valueType");
                JsonObject item = new JsonObject();
                item.addProperty("itemName", BackendServer.str(i.getAsJsonObject(), "itemName"));
                item.add("sectionItemValueList", new JsonArray());
                item.getAsJsonArray("sectionItemValueList").add(value);
                found.add(item);
            }
            for (String light : BackendServer.str(check, "checkedWarnItemIds").split(",")) {
                JsonObject l = Pages.within(sheet.data, light);
                if (l == null) continue;
                l = l.deepCopy();
                l.addProperty("valueType", state);
                found.add(l);
            }
            row.addProperty("id", c.getKey());
            row.addProperty("sectionType", type);
            row.addProperty("valueType", state);
            row.addProperty("comment", BackendServer.str(check, "comment"));
            row.addProperty("photoPath", BackendServer.str(check, "photoPathList"));
            row.addProperty("sectionIconJson", BackendServer.str(check, "sectionIconJson"));
            row.add("sectionItemList", found);
            JsonObject detail = new JsonObject();
            detail.addProperty("SectionType", type);
            if (type.equals("0")) {
                detail.add("sectionList", new JsonArray());
                detail.getAsJsonArray("sectionList").add(row);
            } else {
                detail.add("sheetSection", row);
            }
            details.add(detail);
            rows.add(row);
        }
        doc.add("details", details);
        int[] counts = new int[4];
        for (JsonObject r : rows) if (BackendServer.str(r, "valueType").matches("[123]")) counts[Integer.parseInt(BackendServer.str(r, "valueType"))]++;
        JsonElement categories = sheet.data.get("sheetCategoryList");
        for (JsonElement category : categories != null && categories.isJsonArray() ? categories.getAsJsonArray() : new JsonArray()) {
            JsonElement sections = category.isJsonObject() ? category.getAsJsonObject().get("sheetSectionList") : null;
            for (JsonElement s : sections != null && sections.isJsonArray() ? sections.getAsJsonArray() : new JsonArray()) {
                if (!last.containsKey(BackendServer.str(s.getAsJsonObject(), "id"))) counts[0]++;
            }
        }
        JsonObject numbers = new JsonObject();
        for (int i = 0; i < 4; i++) numbers.addProperty(i == 0 ? "noValue" : "value" + i, String.valueOf(counts[i]));
        doc.add("numInfo", numbers);
    }

    /** A document's lists hold its lines, never the document itself (an order without goods lists no goods). */
    private void ownLinesOnly(JsonObject params, JsonObject doc) {
        Set<String> self = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive() && server.find(e.getValue().getAsString()) != null) self.add(e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : doc.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            JsonArray own = new JsonArray();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (!x.isJsonObject() || !self.contains(BackendServer.str(x.getAsJsonObject(), "id"))) own.add(x);
            }
            e.setValue(own);
        }
    }

    /**
     * An order's goods lines to pick, made from the lines the order keeps (BillPartDetail): each with what it sells, what
     * is picked of it so far, the rest to pick now, and its goods' stock, warehouse and location. The lists by the order
     * (sheetID) or by the lines (ids) hold those with something left to pick; the picking detail (id) holds all of them.
     * An order keeping no goods lines is answered with the rows kept for the list.
     */
    private JsonElement toPick(String last, JsonObject params, JsonElement data) {
        boolean detail = last.startsWith("queryBillSheet"), byLines = last.contains("ByDetailID");
        List<JsonObject> lines = new ArrayList<>();
        BackendServer.Rec order = server.find(BackendServer.str(params, detail ? "id" : "sheetID"));
        JsonElement kept = order == null ? null : BackendServer.get(order.data, "BillPartDetail");
        for (JsonElement x : kept != null && kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray()) lines.add(x.getAsJsonObject());
        for (String id : byLines ? BackendServer.str(params, "ids").split(",") : new String[0]) {
            if (server.lineOf(id.trim()) != null) lines.add(server.lineOf(id.trim()));
        }
        if (lines.isEmpty() && kept == null) return data;
        JsonArray rows = new JsonArray();
        String[][] names = {{"id", "ID"}, {"goodsID"}, {"goodsCode", "GoodsCode"}, {"goodsName", "GoodsName"}, {"brand", "brandName", "BrandName"},
                {"spec", "Spec"}, {"factoryCode", "FactoryCode"}, {"unit"}, {"cardDetailID"}};
        for (JsonObject line : lines) {
            BigDecimal sold = num(line, "saleQty"), picked = num(line, "pickingQty"), rest = sold.subtract(picked);
            if (rest.signum() <= 0 && !detail) continue;
            JsonObject row = new JsonObject();
            for (String[] n : names) for (String name : n) row.addProperty(name, BackendServer.str(line, n[0]));
            row.addProperty("SortID", num(line, "sortID"));
            // the picking detail reads what a line sells as its "WorkHours"; picking by lines offers the rest as "saleQty" (未领)
            row.addProperty("WorkHours", plain(sold));
            row.addProperty("PickingQty", plain(picked));
            row.addProperty("pickingQty", plain(picked));
            row.addProperty("saleQty", plain(byLines ? rest : sold));
            row.addProperty("pickqty", plain(rest));
            BackendServer.Rec goods = server.find(BackendServer.str(line, "goodsID"));
            JsonObject g = goods == null ? new JsonObject() : goods.data;
            row.addProperty("qty", plain(num(g, "qty")));
            JsonObject at = new JsonObject();
            for (String[] n : new String[][]{{"storageID", "storageId"}, {"storageName"}, {"locationID", "locationId"}, {"location"}}) {
                for (String name : n) at.addProperty(name, BackendServer.str(g, n[0]));
            }
            for (String k : new String[]{"storageID", "storageName"}) row.add(k, at.get(k));
            JsonArray locations = new JsonArray();
            if (!BackendServer.str(g, "storageID").isEmpty()) locations.add(at);
            row.add("goodsLocations", locations);
            rows.add(row);
        }
        if (!detail) return rows;
        JsonObject doc = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        doc.add("listPart", rows);
        return doc;
    }

    /**
     * The goods picked of the lines named (ids) to hand back (退料): each line's goods with what is picked of it, all of
     * it offered. Lines none of which is picked are answered with the rows kept for the list.
     */
    private JsonElement toReturn(JsonObject params, JsonElement data) {
        JsonArray rows = new JsonArray();
        String[][] names = {{"GoodsID", "goodsID"}, {"GoodsCode", "goodsCode"}, {"GoodsName", "goodsName"}, {"brandName", "brand"}, {"spec", "spec"},
                {"factoryCode", "factoryCode"}, {"unit", "unit"}};
        for (String id : BackendServer.str(params, "ids").split(",")) {
            JsonObject line = server.lineOf(id.trim());
            if (line == null || num(line, "pickingQty").signum() <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("BillPartDetailID", id.trim());
            for (String[] n : names) row.addProperty(n[0], BackendServer.str(line, n[1]));
            row.addProperty("qty", plain(num(line, "pickingQty")));
            row.addProperty("returnQty", plain(num(line, "pickingQty")));
            rows.add(row);
        }
        return rows.size() == 0 ? data : rows;
    }

    /** The construction list: the tab's projects (station "99" all) of each order, and the count of every station. */
    private JsonElement byStation(JsonObject params, JsonObject page) {
        String tab = BackendServer.str(params, "itemStation");
        int[] counts = new int[STATION_COUNTS.length + 2];
        int items = 0;
        JsonArray rows = new JsonArray();
        JsonElement listed = BackendServer.get(page, "Items");
        for (JsonElement row : listed != null && listed.isJsonArray() ? listed.getAsJsonArray() : new JsonArray()) {
            JsonObject order = row.getAsJsonObject();
            String text = BackendServer.str(order, "items");
            JsonArray shown = new JsonArray();
            for (JsonElement p : text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray()) {
                String station = BackendServer.str(p.getAsJsonObject(), "itemStation");
                if (station.matches("[1-9]")) counts[Integer.parseInt(station)]++;
                items++;
                if (tab.equals("99") || tab.isEmpty() || tab.equals(station)) shown.add(p);
            }
            if (shown.size() == 0 && !tab.equals("99") && !tab.isEmpty()) continue;
            order.addProperty("items", shown.toString());
            rows.add(order);
        }
        page.add(listed == null ? "Items" : keyOf(page, "Items"), rows);
        page.addProperty(keyOf(page, "TotalSize"), String.valueOf(rows.size()));
        JsonObject additional = page.has("additional") && page.get("additional").isJsonObject() ? page.getAsJsonObject("additional") : new JsonObject();
        JsonObject total = new JsonObject();
        for (int i = 0; i < STATION_COUNTS.length; i++) total.addProperty(STATION_COUNTS[i], String.valueOf(counts[i + 1]));
        total.addProperty("total", String.valueOf(items));
        additional.add("totalCont", total);
        additional.addProperty("carCount", String.valueOf(listed == null ? 0 : listed.getAsJsonArray().size()));
        additional.addProperty("itemCount", String.valueOf(items));
        page.add("additional", additional);
        return page;
    }

    /** The list page with the rows of the state only (all when none is asked for). */
    private static void inState(JsonObject page, String state) {
        JsonElement listed = BackendServer.get(page, "Items");
        if (state.isEmpty() || listed == null || !listed.isJsonArray()) return;
        JsonArray rows = new JsonArray();
        for (JsonElement row : listed.getAsJsonArray()) if (BackendServer.str(row.getAsJsonObject(), "SheetState").equals(state)) rows.add(row);
        page.add(keyOf(page, "Items"), rows);
        page.addProperty(keyOf(page, "TotalSize"), String.valueOf(rows.size()));
    }

    /** The reservation list: the tab's reservations only, each with its projects, and the counts of reservations alone. */
    private JsonElement reservations(JsonObject params, JsonObject page) {
        String tab = BackendServer.str(params, "sheetState");
        JsonElement listed = BackendServer.get(page, "Items");
        if (listed != null && listed.isJsonArray()) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : listed.getAsJsonArray()) {
                JsonObject r = row.getAsJsonObject();
                if (!tab.isEmpty() && !BackendServer.str(r, "SheetState").equals(tab)) continue;
                BackendServer.Rec kept = server.find(BackendServer.str(r, "ID"));
                if (kept != null && BackendServer.str(r, "OrderItem").isEmpty()) r.addProperty(keyOf(r, "OrderItem"), projects(kept.data));
                rows.add(r);
            }
            page.add(keyOf(page, "Items"), rows);
        }
        // (the projects a reservation picks from are kept as the server's data, not as reservations)
        int zero = 0, one = 0;
        for (BackendServer.Rec r : server.kept()) {
            boolean reservation = r.module.equals("marketingOrderSheet") && r.kind.equals(new HashSet<>(Arrays.asList("order", "sheet")))
                    && (r.seededFor == null || r.seededFor.equals("listMarketingOrderSheetPage"));
            String state = BackendServer.str(r.data, "sheetState");
            if (reservation && (state.isEmpty() || state.equals("0"))) zero++;
            if (reservation && state.equals("1")) one++;
        }
        JsonObject additional = page.has("additional") && page.get("additional").isJsonObject() ? page.getAsJsonObject("additional") : new JsonObject();
        additional.addProperty("zero", String.valueOf(zero));
        additional.addProperty("one", String.valueOf(one));
        page.add("additional", additional);
        return page;
    }

    /** The names of a reservation's projects, joined. */
    private static String projects(JsonObject reservation) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : reservation.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                String name = x.isJsonObject() ? BackendServer.str(x.getAsJsonObject(), "itemName") : "";
                if (!name.isEmpty()) names.add(name);
            }
        }
        return String.join(",", names);
    }

    /** The object's own spelling of the key (ignoring case), or the key. */
    private static String keyOf(JsonObject o, String key) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) return k;
        return key;
    }
}
