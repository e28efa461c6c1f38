/*
 * Part of the backend stand-in (see BackendServer and Part): the codes, names and figures a shop's server fills in.
 * A new sheet gets its number under the field its screens read; answers carry the names of what the kept ids name
 * (staff, the server's fixed lists in catalog.json, regions, shops); and the figures a server derives are worked out
 * from what the app wrote: an insurance line's discount rate, a red packet's total and what is left of it (and whether it
 * has started), an experience card's projects counted and priced, a voucher's
 * and a flash sale's remaining counts, a times card's counts, a stored-value card's validity, a mall order's counts and
 * totals, a points exchange's parts and points, what the invoices invoice of each document to invoice (the invoices
 * themselves are none), what the refunds left of a deposit (and of a customer's deposits; a refund's time and note are not the deposit's). A car whose owner is changed takes
 * the customer picked, the owner it was kept with staying a customer. A customer's stored-value cards and cars (on its details too) are read by the customer, a car added to a customer being no other customer
 * but a car of that customer, in the car lists and the order's car pickers too (where the customer is not listed again without a
 * car, and a search finds a car by its owner's name and phone as well as by its own plate); the shop's settings save to the
 * shop itself; error corrections wait for a reply; the points exchange list and a points good's details have the points
 * the customer can spend, a part deleted from the exchange list leaves it; the parts mall's used credit is what its bills
 * to pay leave owing, and the list of those bills counts and totals them; the payment bills (付款中, 付款单) list the payment
 * tasks of their state, and their header counts and totals them. The mall's daily sign-in is open, its week the one in
 * catalog.json until one is kept, and a sign-in marks today signed in the sign-in week. A promotion order edited or
 * submitted is the one its order_id names; submitted, it is the mall order to pay (a mall order number, its own id), and
 * the buy page of an order holds the goods it picked, its consignee and remark. A new promotion order has a number of its
 * own; its list row and details read the words of its status and of its mall order's, when it was made, its promotion's
 * title and time, and its goods with their kinds and original price. A mall order commented on is done (6).
 * Saving an address as the default clears the mark of the shop's other addresses. A flash sale closed keeps its count;
 * a restart sets it anew, running again with none sold; one whose places are all sold is sold out (已抢光), listed with
 * the closed ones under 已结束; one deleted is gone. A group offer's edit keeps its state;
 * its start (未开始, 进行中, 已失效, 已结束) is worked out from its state and times.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.get;
import static backend.BackendServer.str;

class Figures extends Part {

    /** The path that makes a new sheet, the field its screens read its number from, and the number's letters. */
    private static final String[][] NUMBERS = {
            {"insuranceOrderApi/saveOrder", "sheetCode", "BX"},
            {"storageSheetApi/addSheet", "sheetCode", "JC"},
            {"supplierPayMarketing/checkOutSaveMarketing", "code", "FK"},
            {"purchaseMarketing/addOrEditPurchaseReturnMarketing", "purchaseCode", "CT"},
            {"marketingOrderSheet/addMarketingOrderSheet", "code", "YY"},
            {"intell/app-store/submit", "order_sn", "SO"}, {"app/app-store/promotion-order-add", "promotion_order_sn", "CX"},
            {"cardTimesAndCardMoneyBuy/saveCardPrePaidBuy", "code", "CZ"},
            {"cardTimesAndCardMoneyBuy/saveCardTimesBuy", "code", "JK"},
            {"app/app-integral/apply-order-add", "order_sn", "DH"},
            {"workOrderMarketing/addMaintenanceOrder", "code", "WX"}, {"workOrderMarketing/addWashOrder", "code", "XC"},
            {"workOrderMarketing/addSaleOrder", "code", "XS"}, {"workOrderMarketing/addOfferOrder", "code", "BJ"},
            {"purchaseMarketing/addPurchaseMarketing", "purchaseCode", "CG"},
            {"stockTakeControllerMarketing/saveStockTakeSheetDetail", "code", "PD"}};
    /** A name the answer reads beside the id it names, and the server's fixed list the id is of (none: a kept record). */
    private static final String[][] NAMES = {
            {"carType", "carTypeID", "carInfoMarketing/listCarTypeMarketing"},
            {"categorysName", "categoryID", "itemManage/getItemTypeList"},
            {"bizTag", "bizTagID", "goodsMarketing/queryBizTagList"},
            {"salesPersonName", "salesName", null},
            {"provinceName", "province", "regions"}, {"cityName", "city", "regions"}, {"areaName", "area", "regions"},
            {"BrandName", "brandID", "goodsMarketing/queryBrandList"}, {"storageName", "storageID", "stockTakeSheetApi/storageList"},
            {"levelName", "levelID", "carInfoMarketing/listCustomerLevelsMarketing"}};
    /** The words of a mall order's status (0 to 6), as the mall's order screens show them. */
    private static final String[] MALL_STATES = {"待确认", "待付款", "待发货", "待收货", "已取消", "已完成", "已完成"};
    /** Error corrections by the path that sends them, with the type their lists show. */
    private static final String[][] CORRECTIONS = {
            {"errorCorrection/addVin", "VIN解析纠错"}, {"errorCorrection/addPartsList", "匹配关系纠错"},
            {"errorCorrection/addPartsGoodsName", "商品详情纠错"}};

    private JsonObject catalog;
    /** The last number given under each day's letters (a deleted sheet's number is not given again). */
    private final Map<String, Integer> issued = new HashMap<>();
    /** The word a car picker searches for (taken off its request, which the server answers one at a time). */
    private String searched = "";

    Figures(BackendServer server) {
        super(server);
    }

    @Override
    void before(String path, JsonObject params) {
        if (path.equals("marketingShopInfo/saveMarketingShopInfo") && !params.has("id")) {
            // the shop's settings are the shop's own record, the one its settings screen reads
            BackendServer.Rec shop = shop();
            if (shop != null) params.addProperty("id", shop.id());
        }
        if (path.equals("workOrderMarketing/queryCustomerList") || path.equals("cardTimesAndCardMoneyBuy/queryCustomerList")) {
            // the car pickers' search word is looked for in each car and in its owner (see answer), not in the car's record alone
            JsonElement word = params.remove("name");
            searched = word != null && word.isJsonPrimitive() ? word.getAsString().toLowerCase(Locale.ROOT) : "";
        }
        if (path.equals("carInfoMarketing/listCustomerInfoCardInfoMarketing") && !params.has("id")) {
            // the phone looked up names its customer (the first kept with it), not the newest car kept with that phone
            for (BackendServer.Rec r : server.kept()) {
                if (r.kind.contains("customer") && str(r.data, "mobilePhone").equals(str(params, "name")) && !params.has("id")) {
                    params.addProperty("id", str(r.data, "customerID").isEmpty() ? r.id() : str(r.data, "customerID"));
                }
            }
        }
        if (path.equals("groupItem/updateGroupItemIsClose") && str(params, "state").equals("2")) {
            // an edit of a group (state 2) takes its new times and keeps its state: running (0) or ended (1)
            params.remove("state");
        }
        if (path.equals("snapUpItem/updateSnapUpItemIsClose") && !str(params, "state").equals("3")) {
            // a flash sale's count sent is its new places only on a restart (state 3): closing (1) keeps its count
            params.remove("count");
        }
        if (path.equals("snapUpItem/updateSnapUpItemIsClose") && str(params, "state").equals("3")) {
            // 重新开始活动 (3): the sale runs again (0) with its new places, none of them sold yet
            params.addProperty("state", "0");
            params.addProperty("soldCount", "0");
        }
        if (path.equals("snapUpItem/listSnapUpItemConductPage")) {
            // a running sale whose places are all sold is sold out (2, 已抢光); 已结束 (1) lists the closed and the sold-out ones
            for (BackendServer.Rec r : server.kept()) {
                if (r.module.equals("snapUpItem") && str(r.data, "state").equals("0") && r.data.has("soldCount")
                        && num(r.data, "soldCount").compareTo(num(r.data, "count")) >= 0) r.data.addProperty("state", "2");
            }
            if (str(params, "state").equals("1")) params.addProperty("state", "1,2");
        }
        if (path.equals("depositMarketing/refundDepositMarketing")) {
            // the refund's time and note are the refund's own: the deposit keeps its 收款时间 and 备注
            params.remove("payeeTime");
            params.remove("comment");
        }
        if (path.equals("dms/pay/task-list")) {
            // the payment bills list the tasks of the state asked for, all at once: no one task's document (a task that 付款 made fills its fields)
            params.addProperty("limit", "0");
        }
        if (path.equals("app/app-integral/shopping-save")) {
            // a part already on the exchange list is that row; one added starts at one piece, added again it is one more
            BackendServer.Rec row = null;
            for (BackendServer.Rec r : server.kept()) {
                if (r.kind.contains("shopping") && !str(params, "parts_id").isEmpty() && str(r.data, "parts_id").equals(str(params, "parts_id"))) row = r;
            }
            if (row != null && !params.has("id")) params.addProperty("id", row.id());
            if (!params.has("count")) params.addProperty("count", row == null ? "1" : String.valueOf(num(row.data, "count").intValue() + 1));
        }
        if (path.equals("app/app-integral/shopping-del")) {
            // the part's row goes off the exchange list
            server.kept().removeIf(r -> r.kind.contains("shopping") && !str(params, "parts_id").isEmpty() && str(r.data, "parts_id").equals(str(params, "parts_id")));
        }
        // the shop's sign-in week (catalog.json) until the server keeps one
        if (path.equals("score/app-score/sign-list") && server.kept().stream().noneMatch(r -> r.module.equals("score") && r.kind.contains("sign"))) {
            server.seed(path, catalog().getAsJsonObject("signWeek").deepCopy());
        }
        if ((path.equals("app/app-store/promotion-order-edit") || path.equals("app/app-store/submit")) && params.has("order_id")) {
            // the promotion order edited or submitted is the one order_id names
            params.add("id", params.remove("order_id"));
        }
        if (path.equals("score/app-score/sign-send")) {
            // today is signed: the sign-in week says so, and its day of today is a signed one
            for (BackendServer.Rec r : server.kept()) {
                if (!r.module.equals("score") || !r.kind.contains("sign")) continue;
                r.data.addProperty("is_sign", "1");
                for (JsonObject day : lines(r.data, "info")) if (str(day, "day").equals(str(params, "today_add"))) day.addProperty("sign_status", "1");
            }
        }
    }

    @Override
    void after(String path, JsonObject params, List<JsonObject> written) {
        if (path.equals("customerInfoMarketing/changeCarCustomerID")) changeOwner(params);
        if (path.equals("snapUpItem/updateSnapUpItemIsClose") && str(params, "state").equals("2")) {
            // 删除活动 (2) deletes the sale: it is listed under neither tab (a state 2 kept would read 已抢光)
            server.kept().removeIf(r -> r.module.equals("snapUpItem") && r.id().equals(str(params, "id")));
        }
        if (path.equals("mOrderApi/evaluate") && server.find(str(params, "order_id")) != null) {
            // the mall order commented on is done (已完成, no longer 待评价)
            server.find(str(params, "order_id")).data.addProperty("status", "6");
        }
        if (written == null) return;
        for (JsonObject w : written) {
            for (String[] n : NUMBERS) if (n[0].equals(path) && str(w, n[1]).isEmpty()) w.addProperty(n[1], sheetNumber(n[1], n[2]));
            for (String[] c : CORRECTIONS) {
                if (!c[0].equals(path)) continue;
                // a new correction waits for its reply (type 2; 1 is replied), unread
                w.addProperty("type", "2");
                w.addProperty("errorCorrectionType", c[1]);
                w.addProperty("submitTime", created(w));
                w.addProperty("readingState", "0");
            }
            switch (path) {
                case "insuranceOrderApi/saveOrder":
                case "insuranceOrderApi/editOrder":
                    for (String list : new String[]{"insuranceDataList", "businessDataList"}) {
                        for (JsonObject line : lines(w, list)) {
                            // the discount rate (%) is what is paid of the price: 100 less the discount's share
                            BigDecimal price = num(line, "amountMoney"), off = num(line, "discountPrice");
                            line.addProperty("discountNumber", price.signum() == 0 ? "100" : BigDecimal.valueOf(100)
                                    .subtract(off.multiply(BigDecimal.valueOf(100)).divide(price, 2, RoundingMode.HALF_UP)).toPlainString());
                        }
                    }
                    break;
                case "marketingRedEnvelopes/addMarketingRedEnvelopes":
                    // an even packet (type 1) is its count times the amount of one
                    if (str(w, "totalMoney").isEmpty() && str(w, "redType").equals("1")) {
                        w.addProperty("totalMoney", num(w, "count").multiply(num(w, "oneMoney")).toPlainString());
                    }
                    break;
                case "cardTimesAndCardMoneyBuy/saveCardTimesBuy":
                    for (JsonObject line : lines(w, "cardTimesDetail")) {
                        // each service of the card is sold its count, none used yet, valid as long as its package says (none: for good)
                        if (str(line, "totalQty").isEmpty()) line.add("totalQty", line.get("flowQty"));
                        if (str(line, "amountQty").isEmpty()) line.add("amountQty", line.get("flowQty"));
                        if (!line.has("expireTime")) line.addProperty("expireTime", str(line, "expireDate"));
                    }
                    w.addProperty("saleTime", created(w));
                    // the card is of the shop it applies in (none: the whole chain)
                    w.addProperty("shopName", shopName(str(w, "applyShopID")));
                    break;
                case "cardTimesAndCardMoneyBuy/saveCardPrePaidBuy":
                    // a stored-value card holds what was charged and given, valid until the time sold with it (none: for good)
                    w.addProperty("balance", num(w, "chargeMoney").add(num(w, "giftMoney")).toPlainString());
                    if (!w.has("expireDate")) w.addProperty("expireDate", str(w, "expireTime"));
                    w.addProperty("saleTime", created(w));
                    w.addProperty("applyShopName", shopName(str(w, "applyShopID")));
                    break;
                case "intell/app-store/submit":
                    mallOrder(w);
                    break;
                case "app/app-store/promotion-order-add":
                case "app/app-store/promotion-order-edit":
                case "app/app-store/submit":
                    // a promotion order submitted is the mall order to pay: a mall order number, its id as the answers and details read it
                    if (str(w, "status").equals("1") && str(w, "order_sn").isEmpty()) {
                        w.addProperty("order_sn", sheetNumber("order_sn", "SO"));
                        w.add("sales_order_id", w.get("id"));
                        w.add("order_id", w.get("id"));
                    }
                    break;
                case "mUserAddressController/updateAddress":
                    // one default address: saving one as default clears the mark of the shop's others
                    for (BackendServer.Rec r : server.kept()) {
                        if (str(w, "isDefault").equals("1") && r.module.equals("mUserAddressController") && r.data != w) r.data.addProperty("isDefault", "0");
                    }
                    break;
                case "app/app-integral/apply-order-add":
                    BigDecimal points = BigDecimal.ZERO, count = BigDecimal.ZERO;
                    for (JsonObject line : lines(w, "parts")) {
                        // each part of the exchange under the names the records read, and the points it costs
                        if (str(line, "parts_name").isEmpty()) line.add("parts_name", line.get("name"));
                        if (str(line, "parts_integral").isEmpty()) line.add("parts_integral", line.get("integral"));
                        points = points.add(num(line, "parts_integral").multiply(num(line, "count")));
                        count = count.add(num(line, "count"));
                    }
                    w.addProperty("total_integral", points.toPlainString());
                    w.addProperty("parts_count", count.toPlainString());
                    w.addProperty("created_at", created(w));
                    break;
                case "customerInfoMarketing/addCarMarketing": {
                    // a car added to a customer is a car of that customer, as one added with its owner is (a customer car relation)
                    BackendServer.Rec car = server.find(str(w, "id"));
                    if (car != null) car.kind.addAll(BackendServer.tokens("addCustomerCarRelations"));
                    break;
                }
                case "marketingShopInfo/saveMarketingShopInfo":
                    // the names of the regions picked (the shop keeps those it had when its regions are not on file)
                    for (String region : new String[]{"province", "city", "area"}) {
                        String name = nameOf(str(w, region), "regions");
                        if (!name.isEmpty()) w.addProperty(region + "Name", name);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    JsonElement answer(String path, JsonObject params, JsonElement data) {
        names(data);
        if (data == null) return null;
        if (path.startsWith("marketingRedEnvelopes/list")) for (JsonObject o : objects(data)) packet(o);
        if (path.startsWith("experienceCard/")) cardProjects(data);
        // a shop that has sent no packet, or ended (删除) its last one, has no current one (the screen then offers 发红包)
        if (path.equals("marketingRedEnvelopes/listMarketingRedEnvelopesPage") && data.isJsonObject()
                && (str(data.getAsJsonObject(), "id").isEmpty() || str(data.getAsJsonObject(), "isClosed").equals("true"))) return JsonNull.INSTANCE;
        // a phone that names no customer is no returning customer (新增车辆 asks nothing)
        if (path.equals("carInfoMarketing/listCustomerInfoCardInfoMarketing") && !params.has("id")) return JsonNull.INSTANCE;
        switch (path) {
            case "app/app-store/promotion-add-view": {
                // the buy page of an order: the promotion's groups holding the goods the order picked, and the order's consignee and remark
                BackendServer.Rec order = server.find(str(params, "order_id"));
                if (order == null || !data.isJsonObject()) break;
                for (JsonObject group : lines(data.getAsJsonObject(), "promotion_parts_group")) {
                    for (JsonObject picked : lines(order.data, "promotion_parts_group")) if (str(picked, "id").equals(str(group, "id"))) group.add("selectPartsList", picked.get("selectPartsList"));
                }
                for (String k : new String[]{"consignee_name", "consignee_mobile", "consignee_address", "remark"}) put(data.getAsJsonObject(), k, str(order.data, k));
                break;
            }
            case "app/app-store/promotion-order-list":
                if (data.isJsonObject()) for (JsonObject o : lines(data.getAsJsonObject(), "list")) promotionOrder(o, false);
                break;
            case "app/app-store/promotion-order-view":
                if (data.isJsonObject()) promotionOrder(data.getAsJsonObject(), true);
                break;
            case "score/app-score/sign-status":
                // the shop's daily sign-in is open
                return new JsonPrimitive("1");
            case "insuranceOrderManagerApi/listInsuranceOrderPage":
                // the list shows the salesperson's name where the bill keeps the id
                for (JsonObject o : objects(data)) {
                    String name = nameOf(str(o, "salesName"), null);
                    if (!name.isEmpty()) o.addProperty("salesName", name);
                }
                break;
            case "marketingVoucher/listMarketingVoucherPage":
                for (JsonObject o : objects(data)) {
                    BackendServer.Rec voucher = server.find(str(o, "ID"));
                    if (voucher == null || voucher.seededFor != null) continue;
                    // taken and used as the customers' receipts of it say, the rest of the issue left
                    int taken = 0, used = 0;
                    for (BackendServer.Rec r : server.kept()) {
                        if (r == voucher || !str(r.data, "VoucherID").equals(voucher.id())) continue;
                        taken++;
                        if (str(r.data, "IsUse").equals("true")) used++;
                    }
                    put(o, "alreadyLed", String.valueOf(taken));
                    put(o, "useNumber", String.valueOf(used));
                    put(o, "surplus", String.valueOf(num(voucher.data, "circulation").intValue() - taken));
                }
                break;
            case "snapUpItem/snapUpItemDetail": {
                BackendServer.Rec sale = server.find(str(params, "id"));
                JsonElement item = data.isJsonObject() ? data.getAsJsonObject().get("snapUpItem") : null;
                // the places of a flash sale are its count less those sold
                if (sale != null && item != null && item.isJsonObject() && sale.data.has("count")) {
                    item.getAsJsonObject().addProperty("waitCount", num(sale.data, "count").intValue() - num(item.getAsJsonObject(), "soldCount").intValue());
                }
                break;
            }
            case "depositMarketing/getCustomerBalanceMarketing": {
                // what the refunds left of the deposit asked for, or of all the deposits of the customer asked for
                BackendServer.Rec deposit = server.find(str(params, "id"));
                if (deposit != null && deposit.module.equals("depositMarketing")) return new JsonPrimitive(str(deposit.data, "money"));
                BigDecimal left = BigDecimal.ZERO;
                for (BackendServer.Rec r : server.kept()) {
                    if (r.module.equals("depositMarketing") && str(r.data, "customerID").equals(str(params, "customerId"))) left = left.add(num(r.data, "money"));
                }
                return new JsonPrimitive(left.toPlainString());
            }
            case "customerInfoMarketing/queryCardMoneyDetailMarketing":
                return cards(params, data);
            case "cardTimesAndCardMoneyBuy/queryCustomerCarList":
                return cars(params, data);
            case "customerInfoMarketing/queryCustomerCarRelationsMarketing":
                if (data.isJsonObject()) customerCars(str(params, "id"), get(data.getAsJsonObject(), "map"));
                break;
            case "customerInfoMarketing/listCustomerInfoMarketingPage": {
                // a car added to a kept customer is that customer's, not another customer
                JsonElement items = data.isJsonObject() ? get(data.getAsJsonObject(), "Items") : null;
                if (items == null || !items.isJsonArray()) break;
                for (int i = items.getAsJsonArray().size() - 1; i >= 0; i--) {
                    BackendServer.Rec r = server.find(str(items.getAsJsonArray().get(i).getAsJsonObject(), "id"));
                    if (r == null || !r.kind.contains("car") || server.find(str(r.data, "customerID")) == null) continue;
                    items.getAsJsonArray().remove(i);
                    data.getAsJsonObject().addProperty("TotalSize", num(data.getAsJsonObject(), "TotalSize").intValue() - 1);
                }
                break;
            }
            case "workOrderMarketing/queryCustomerList":
            case "cardTimesAndCardMoneyBuy/queryCustomerList":
                // the cars searched for: those whose record or owner holds the word (a car added on the customer's details
                // holds no owner's name or phone of its own)
                for (Iterator<JsonElement> i = data.isJsonArray() ? data.getAsJsonArray().iterator() : null; i != null && i.hasNext(); ) {
                    if (!found(i.next().getAsJsonObject())) i.remove();
                }
                // a customer listed with its cars is not listed again without a car
                for (Iterator<JsonElement> i = data.isJsonArray() ? data.getAsJsonArray().iterator() : null; i != null && i.hasNext(); ) {
                    JsonObject row = i.next().getAsJsonObject();
                    boolean cars = false;
                    for (JsonObject other : objects(data)) cars |= !str(other, "carID").isEmpty() && str(other, "customerID").equals(str(row, "customerID"));
                    if (cars && str(row, "carID").isEmpty()) i.remove();
                }
                break;
            case "app/app-integral/parts-detail":
            case "app/app-integral/shopping-list": {
                // the points the customer can spend, those of the points home (as the exchange's confirmation has them)
                BackendServer.Rec home = null;
                for (BackendServer.Rec r : server.kept()) if (r.kind.contains("index") && r.data.has("integral") && (home == null || r.seq > home.seq)) home = r;
                if (data.isJsonObject()) put(data.getAsJsonObject(), "customer_integral_balance", home == null ? "0" : str(home.data, "integral"));
                break;
            }
            case "dms/pay/state": {
                // the credit used is what the shop owes on the bills 应付款核销 lists: each bill's amount less what is checked of it
                BigDecimal owed = BigDecimal.ZERO;
                for (JsonObject bill : bills()) owed = owed.add(num(bill, "order_amount")).subtract(num(bill, "check_amount"));
                if (data.isJsonObject()) put(data.getAsJsonObject(), "used_credit_limit", owed.setScale(2, RoundingMode.HALF_UP).toPlainString());
                break;
            }
            case "dms/pay/customer":
                // the shop can pay (应付款核销 shown) when it has bills to pay
                if (data.isJsonObject() && !bills().isEmpty()) put(data.getAsJsonObject(), "pay_acp", "1");
                break;
            case "dms/pay/acp-list": {
                // the list's totals (its header) are of the bills it lists: how many, what they come to and what is checked of them
                JsonElement count = data.isJsonObject() ? get(data.getAsJsonObject(), "count") : null;
                if (count == null || !count.isJsonObject()) break;
                List<JsonObject> bills = bills();
                BigDecimal ordered = BigDecimal.ZERO, checked = BigDecimal.ZERO;
                for (JsonObject bill : bills) {
                    ordered = ordered.add(num(bill, "order_amount"));
                    checked = checked.add(num(bill, "check_amount"));
                }
                put(count.getAsJsonObject(), "total", String.valueOf(bills.size()));
                put(count.getAsJsonObject(), "order_amount", ordered.setScale(2, RoundingMode.HALF_UP).toPlainString());
                put(count.getAsJsonObject(), "check_amount", checked.setScale(2, RoundingMode.HALF_UP).toPlainString());
                break;
            }
            case "dms/pay/task-list": {
                // the header counts the tasks listed and adds up their amounts
                JsonElement count = data.isJsonObject() ? get(data.getAsJsonObject(), "count") : null;
                if (count == null || !count.isJsonObject()) break;
                List<JsonObject> tasks = lines(data.getAsJsonObject(), "list");
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject task : tasks) sum = sum.add(num(task, "total_amount"));
                put(count.getAsJsonObject(), "total", String.valueOf(tasks.size()));
                put(count.getAsJsonObject(), "total_amount", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
                break;
            }
            case "makeInvoce/getDocumentsList":
                documents(data);
                break;
            case "groupItem/listGroupItemPage":
                for (JsonObject group : objects(data)) start(group);
                break;
            case "groupItem/queryGroupItem": {
                JsonElement group = data.isJsonObject() ? get(data.getAsJsonObject(), "groupItem") : null;
                if (group != null && group.isJsonObject()) start(group.getAsJsonObject());
                break;
            }
            default:
                break;
        }
        return data;
    }

    // ---- numbers ----

    /** The next number of the day under the letters: the letters, the date and the sheet's place in that day's sheets of the kind. */
    private String sheetNumber(String field, String letters) {
        String day = letters + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        int n = issued.containsKey(day) ? issued.get(day) : 0;
        for (BackendServer.Rec r : server.kept()) {
            String had = str(r.data, field);
            if (had.matches(day + "\\d{4}")) n = Math.max(n, Integer.parseInt(had.substring(day.length())));
        }
        issued.put(day, ++n);
        return day + String.format(Locale.ROOT, "%04d", n);
    }

    /** The time the kept record was made (now for a line). */
    private String created(JsonObject data) {
        for (BackendServer.Rec r : server.kept()) if (r.data == data) return r.created;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- names ----

    /**
     * Fills, in every object of the answer, the names NAMES reads beside the ids kept (what is empty only), the id read
     * from the object or else from the record it is; a shop named by its id (as the customer forms send it) by its name.
     */
    private void names(JsonElement e) {
        if (e == null) return;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) names(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        BackendServer.Rec own = server.find(str(o, "id"));
        for (String[] n : NAMES) {
            if (get(o, n[0]) == null || !str(o, n[0]).isEmpty()) continue;
            String name = nameOf(!str(o, n[1]).isEmpty() || own == null ? str(o, n[1]) : str(own.data, n[1]), n[2]);
            if (!name.isEmpty()) put(o, n[0], name);
        }
        String shop = shopName(str(o, "shopName"));
        if (!shop.isEmpty()) {
            if (get(o, "shopID") != null && str(o, "shopID").isEmpty()) put(o, "shopID", str(o, "shopName"));
            put(o, "shopName", shop);
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) if (!x.getValue().isJsonPrimitive()) names(x.getValue());
    }

    /**
     * The name of what the id names: an entry of the server's fixed list (its field named or ending in "name"), a kept
     * record (staff), the signed-in account (not of a fixed list).
     */
    private String nameOf(String id, String list) {
        if (id.isEmpty()) return "";
        if (list != null) {
            for (JsonObject entry : objects(catalogList(list))) {
                if (!str(entry, "id").equals(id)) continue;
                for (String k : entry.keySet()) if (k.toLowerCase(Locale.ROOT).endsWith("name")) return str(entry, k);
            }
        }
        BackendServer.Rec r = server.find(id);
        if (r != null) for (String k : new String[]{"name", "userName", "realName"}) if (!str(r.data, k).isEmpty()) return str(r.data, k);
        return list == null && id.equals(server.userId()) ? server.account() : "";
    }

    /** The shop's own record (of its settings), newest first; null before the shop has one. */
    private BackendServer.Rec shop() {
        BackendServer.Rec shop = null;
        for (BackendServer.Rec r : server.kept()) {
            if (r.module.equals("marketingShopInfo") && r.data.has("shopName") && (shop == null || r.seq > shop.seq)) shop = r;
        }
        return shop;
    }

    /** The name of the shop of that id: the signed-in shop's own name, or a kept shop's; "" for none (the whole chain). */
    private String shopName(String id) {
        if (id.isEmpty()) return "";
        if (id.equals(server.shopId())) return shop() != null ? str(shop().data, "shopName") : server.account();
        BackendServer.Rec r = server.find(id);
        return r == null ? "" : str(r.data, "shopName").isEmpty() ? str(r.data, "name") : str(r.data, "shopName");
    }

    // ---- figures ----

    /** A red packet row: how many received it and for how much, and what is left of its count and money. */
    private void packet(JsonObject row) {
        BackendServer.Rec packet = server.find(str(row, "id"));
        if (packet == null || packet.seededFor != null || !packet.data.has("count")) return;
        int got = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (BackendServer.Rec r : server.kept()) {
            if (r == packet || !str(r.data, "redEnvelopeId").equals(packet.id())) continue;
            got++;
            money = money.add(num(r.data, "money"));
        }
        BigDecimal total = num(packet.data, "totalMoney");
        put(row, "totalMoney", total.toPlainString());
        put(row, "receivedCount", String.valueOf(got));
        put(row, "receivedMoney", money.toPlainString());
        put(row, "residualCount", String.valueOf(num(packet.data, "count").intValue() - got));
        put(row, "residualMoney", total.subtract(money).toPlainString());
        // the current packet is 未开始 (end 1) until its start time, then 进行中 (0)
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        if (row.has("end")) row.addProperty("end", str(packet.data, "startTime").compareTo(now) > 0 ? 1 : 0);
    }

    /**
     * Each experience card in the answer whose projects its itemId names: 关联项目 is how many they are, and the
     * original price (where the card was sent none) what they cost together. A card of the new form names its
     * projects in itemList lines instead (each with how many of it the card holds): 关联项目 is how many lines.
     */
    private void cardProjects(JsonElement e) {
        if (e == null) return;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) cardProjects(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        BackendServer.Rec card = server.find(str(o, "id"));
        if (card != null && card.module.equals("experienceCard") && !str(card.data, "itemId").isEmpty()) {
            String[] ids = str(card.data, "itemId").split(",");
            BigDecimal price = BigDecimal.ZERO;
            for (String id : ids) if (server.find(id.trim()) != null) price = price.add(num(server.find(id.trim()).data, "price"));
            if (get(o, "itemCount") != null) put(o, "itemCount", String.valueOf(ids.length));
            if (get(o, "itemPrice") != null && str(card.data, "itemPrice").isEmpty()) put(o, "itemPrice", price.toPlainString());
        } else if (card != null && card.module.equals("experienceCard") && get(card.data, "itemList") != null && get(o, "itemCount") != null) {
            put(o, "itemCount", String.valueOf(lines(card.data, "itemList").size()));
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) if (!x.getValue().isJsonPrimitive()) cardProjects(x.getValue());
    }

    /** A group offer's start (0 未开始, 1 进行中, 2 已失效, 3 已结束): 3 once ended (state 1), else by its start and end times. */
    private void start(JsonObject group) {
        BackendServer.Rec r = server.find(str(group, "id"));
        if (r == null || r.seededFor != null) return;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        put(group, "start", str(r.data, "state").equals("1") ? "3" : now.compareTo(str(r.data, "startTime")) < 0 ? "0"
                : now.compareTo(str(r.data, "endTime")) < 0 ? "1" : "2");
    }

    /** The documents to invoice, without the invoices (which name documents); each has what the invoices naming it invoice added. */
    private void documents(JsonElement page) {
        if (!page.isJsonObject()) return;
        int invoices = 0;
        for (Map.Entry<String, JsonElement> list : page.getAsJsonObject().entrySet()) {
            if (!list.getValue().isJsonArray()) continue;
            for (Iterator<JsonElement> i = list.getValue().getAsJsonArray().iterator(); i.hasNext(); ) {
                JsonObject doc = i.next().getAsJsonObject();
                BackendServer.Rec r = server.find(str(doc, "id"));
                if (r != null && r.data.has("receiptDetail")) {
                    i.remove();
                    invoices++;
                    continue;
                }
                BigDecimal invoiced = num(doc, "sumRMoney");
                for (BackendServer.Rec invoice : server.kept()) {
                    for (JsonObject line : lines(invoice.data, "receiptDetail")) if (str(line, "bizID").equals(str(doc, "id"))) invoiced = invoiced.add(num(line, "AmountMoney"));
                }
                put(doc, "sumRMoney", invoiced.toPlainString());
            }
        }
        put(page.getAsJsonObject(), "TotalSize", String.valueOf(num(page.getAsJsonObject(), "TotalSize").intValue() - invoices));
    }

    /**
     * A promotion order as its list row or details read it (what is empty only): the word of its status (as the details
     * say it) and of the mall order it became, when it was made, its promotion's title and time, and the goods it picked
     * (on the details by group), their kinds and what they come to at the original price.
     */
    private void promotionOrder(JsonObject o, boolean details) {
        BackendServer.Rec order = server.find(str(o, "id"));
        if (order == null) return;
        String status = str(order.data, "status");
        fill(o, "statusTxt", status.equals("0") ? "待提交" : status.equals("1") ? "已提交" : "已取消");
        BackendServer.Rec mall = server.find(str(order.data, "order_id"));
        int state = mall == null ? -1 : num(mall.data, "status").intValue();
        if (state >= 0 && state < MALL_STATES.length) fill(o, "order_statusTxt", MALL_STATES[state]);
        fill(o, details ? "create_time" : "created_at", order.created);
        // its promotion: a kept one, or else the catalog's
        BackendServer.Rec kept = server.find(str(order.data, "parts_promotion_id"));
        JsonObject promotion = kept != null ? kept.data : new JsonObject();
        for (JsonObject p : objects(catalogList("app/app-store/promotion-add-view"))) if (kept == null && str(p, "id").equals(str(order.data, "parts_promotion_id"))) promotion = p;
        for (String k : new String[]{"title", "timeTxt", "distanceTxt"}) fill(o, k, str(promotion, k));
        JsonArray goods = new JsonArray(), groups = new JsonArray();
        BigDecimal original = BigDecimal.ZERO;
        for (JsonObject group : lines(order.data, "promotion_parts_group")) {
            JsonObject picked = new JsonObject();
            picked.add("detail", new JsonArray());
            for (JsonObject line : lines(group, "selectPartsList")) {
                picked.getAsJsonArray("detail").add(line.deepCopy());
                original = original.add(num(line, "sales_price_original").multiply(num(line, "sales_count")));
            }
            goods.addAll(picked.getAsJsonArray("detail"));
            groups.add(picked);
        }
        fill(o, "kind", String.valueOf(goods.size()));
        fill(o, "total_amount_original", original.setScale(2, RoundingMode.HALF_UP).toPlainString());
        String list = details ? "detaillist" : "detail";
        if (lines(o, list).isEmpty()) o.add(list, details ? groups : goods);
    }

    /** Puts the value where the object's field is empty. */
    private static void fill(JsonObject o, String key, String value) {
        if (str(o, key).isEmpty()) put(o, key, value);
    }

    /** A mall order as its screens read it, from the mall goods the submit sent: number and sums, lines, address. */
    private void mallOrder(JsonObject order) {
        JsonArray lines = new JsonArray();
        BigDecimal count = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (JsonObject sent : lines(order, "shopPartsList")) {
            JsonObject part = part(str(sent, "parts_id"));
            JsonObject line = new JsonObject();
            line.addProperty("id", server.newId());
            line.addProperty("parts_id", str(sent, "parts_id"));
            line.addProperty("parts_name", first(part, "parts_name", "name_cn", "nameCn", "name"));
            line.addProperty("parts_code", first(part, "parts_code", "code"));
            line.addProperty("parts_brand_name", first(part, "parts_brand_name", "brand_name"));
            line.addProperty("parts_factory_code", first(part, "parts_factory_code", "factory_code"));
            line.addProperty("parts_unit_name", first(part, "parts_unit_name", "unit_name"));
            line.addProperty("picurl", first(part, "picurl", "img"));
            BigDecimal n = num(sent, "count"), price = str(sent, "price").isEmpty() ? num(part, "price") : num(sent, "price");
            line.addProperty("sales_count", n.toPlainString());
            line.addProperty("sales_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            line.addProperty("sales_price_sum", n.multiply(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
            lines.add(line);
            count = count.add(n);
            total = total.add(n.multiply(price));
        }
        if (lines.size() == 0) return;
        order.add("partslist", lines);
        order.addProperty("count", count.toPlainString());
        order.addProperty("kind", lines.size());
        order.addProperty("total_amount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.add("consignee_name", order.get("address_contacts"));
        order.add("consignee_mobile", order.get("address_mobile"));
        order.add("consignee_address", order.get("address"));
        order.add("shop_user_name", order.get("user_name"));
        order.add("remark", order.get("sales_remark"));
        order.addProperty("created_at", created(order));
    }

    /** The part of that id: one of the mall's (catalog.json), else a kept record of it. */
    private JsonObject part(String id) {
        for (JsonObject p : objects(catalog().get("parts"))) if (str(p, "id").equals(id)) return p;
        BackendServer.Rec r = server.find(id);
        if (r != null) return r.data;
        for (BackendServer.Rec k : server.kept()) if (str(k.data, "parts_id").equals(id)) return k.data;
        return new JsonObject();
    }

    /** The bills to pay that 应付款核销 lists (the server's own, kept for that list). */
    private List<JsonObject> bills() {
        List<JsonObject> out = new ArrayList<>();
        for (BackendServer.Rec r : server.kept()) if ("acp-list".equals(r.seededFor)) out.add(r.data);
        return out;
    }

    // ---- reads by the customer ----

    /** The customer's stored-value cards: besides those the answer holds, the cards sold to the customer. */
    private JsonElement cards(JsonObject params, JsonElement data) {
        if (!data.isJsonArray() || str(params, "id").isEmpty()) return data;
        for (BackendServer.Rec r : server.kept()) {
            if (!r.kind.contains("paid") || !str(r.data, "customerID").equals(str(params, "id")) || listed(data, r.id())) continue;
            JsonObject card = new JsonObject();
            card.addProperty("ID", r.id());
            card.addProperty("CustomerID", str(r.data, "customerID"));
            card.addProperty("PackName", str(r.data, "packName"));
            card.addProperty("CardID", str(r.data, "cardCode"));
            card.addProperty("ChargeMoney", str(r.data, "chargeMoney"));
            card.addProperty("GiftMoney", str(r.data, "giftMoney"));
            card.addProperty("balance", str(r.data, "balance"));
            card.addProperty("ApplyShopID", str(r.data, "applyShopID"));
            card.addProperty("applyShopName", str(r.data, "applyShopName"));
            card.addProperty("PayeeTime", str(r.data, "payeeTime"));
            card.addProperty("CreateTime", r.created);
            data.getAsJsonArray().add(card);
        }
        return data;
    }

    /** The customer's cars: those whose customer is the one asked for (a car kept with its new owner is its own customer). */
    private JsonElement cars(JsonObject params, JsonElement data) {
        String customer = str(params, "customerId");
        if (!data.isJsonArray() || customer.isEmpty()) return data;
        JsonArray mine = new JsonArray();
        for (JsonObject car : objects(data)) {
            BackendServer.Rec r = server.find(str(car, "id"));
            if (r == null || owned(r, customer)) mine.add(car);
        }
        return mine;
    }

    /** The customer's cars on the customer's details: besides those the answer lists, the cars kept with the customer. */
    private void customerCars(String customer, JsonElement map) {
        if (map == null || !map.isJsonArray() || customer.isEmpty()) return;
        for (BackendServer.Rec r : server.kept()) {
            // a car: a record of cars with a plate that names no other car (as its problems and orders do)
            if (!r.kind.contains("car") || str(r.data, "plateNumber").isEmpty() || !str(r.data, "carID").isEmpty()
                    || !owned(r, customer) || listed(map, r.id())) continue;
            JsonObject car = new JsonObject();
            car.addProperty("ID", r.id());
            car.addProperty("PlateNumber", str(r.data, "plateNumber"));
            car.addProperty("carType", nameOf(str(r.data, "carTypeID"), "carInfoMarketing/listCarTypeMarketing"));
            car.addProperty("CarModel", str(r.data, "carModel"));
            car.addProperty("BrandLogo", str(r.data, "brandLogo"));
            map.getAsJsonArray().add(car);
        }
    }

    /** Whether a car picker's row is one searched for: its car or its owner holds the word (a row of neither kept: the row itself). */
    private boolean found(JsonObject row) {
        if (searched.isEmpty()) return true;
        BackendServer.Rec car = server.find(str(row, "carID")), owner = server.find(str(row, "customerID"));
        if (car == null && owner == null) return holds(row, searched);
        return car != null && holds(car.data, searched) || owner != null && holds(owner.data, searched);
    }

    private static boolean holds(JsonObject o, String word) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(word)) return true;
        }
        return false;
    }

    /** The car's new owner is the customer picked, with the customer's name, phone, rank and adviser that its details show. */
    private void changeOwner(JsonObject params) {
        BackendServer.Rec car = server.find(str(params, "carID")), owner = server.find(str(params, "customerID"));
        if (car == null || owner == null) return;
        String[] fields = {"customerName", "mobilePhone", "levelID", "levelName", "managerID", "usersName"};
        // a car kept with its owner (its own customer) leaves that owner a customer
        JsonObject old = new JsonObject();
        for (String k : fields) if (car.data.has(k)) old.add(k, car.data.get(k));
        if (str(car.data, "customerID").isEmpty()) server.seed("customerInfoMarketing/addOrEditCustomerInfoMarketing", old);
        car.data.addProperty("customerID", str(params, "customerID"));
        for (String k : fields) {
            car.data.remove(k);
            if (owner.data.has(k)) car.data.add(k, owner.data.get(k));
        }
    }

    /** Whether the kept car is the customer's (a car kept with its new owner is its own customer). */
    private static boolean owned(BackendServer.Rec car, String customer) {
        String owner = str(car.data, "customerID");
        return owner.equals(customer) || owner.isEmpty() && car.id().equals(customer);
    }

    // ---- helpers ----

    private JsonObject catalog() {
        if (catalog == null) {
            try {
                catalog = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/catalog.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalog;
    }

    /** A fixed list of the server (catalog.json), by the path that reads it. */
    private JsonElement catalogList(String path) {
        JsonElement list = path.equals("regions") ? catalog().get(path) : catalog().getAsJsonObject("lists").get(path);
        return list != null && list.isJsonPrimitive() ? catalog().get(list.getAsString()) : list;
    }

    /** The objects of a list (or the rows of a page: the lists within an object), or the object itself. */
    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        if (e.isJsonObject()) {
            boolean page = false;
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getValue().isJsonArray()) continue;
                page = true;
                out.addAll(objects(x.getValue()));
            }
            if (!page) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The lines of the record's list under that name. */
    private static List<JsonObject> lines(JsonObject record, String list) {
        JsonElement e = get(record, list);
        return e != null && e.isJsonArray() ? objects(e) : new ArrayList<JsonObject>();
    }

    private static boolean listed(JsonElement list, String id) {
        for (JsonObject o : objects(list)) if (str(o, "id").equals(id)) return true;
        return false;
    }

    /** Sets the answer's field under the name it has there (names differ in case from bean to bean). */
    private static void put(JsonObject o, String key, String value) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) key = k;
        o.addProperty(key, value);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }
}
