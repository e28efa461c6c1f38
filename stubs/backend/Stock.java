/*
 * Part of the backend stand-in (see BackendServer and Part): the stock, purchase and mall warehouse moves. A goods'
 * stock is one figure, kept as "qty" (what the goods add sends as its start stock) and answered under the other names
 * its readers use ("inventory" on the details, "totalQty" in the pickers); stocking a purchase in raises it, a
 * purchase return going out and goods picked for an order (领料, the sale examine) lower it, goods handed back (退料)
 * raise it, and an audited stock take sets it to what was counted; its sale price is answered as its pickers read it
 * ("UnitPrice", "SalePrice1"). Sheets get
 * the amounts summed from their lines (a purchase's lines keep their price and count as the return chooser reads them,
 * which lists the purchases, each line naming its purchase and itself, with what the returns naming it took back; the
 * purchase list lists no purchase returns either; a settle receives what it pays and takes it and its discount off what
 * is left to pay, the sheet settled once nothing is left, else settling, and its prepaid deductions off the prepayments'
 * balances). The mall's smart warehouse keeps its own stock (its "intell-stock"
 * records, by part): a sales order going out lowers it, a purchase or a sales return coming in raises it, a stock count
 * sets it, a new place (货位) moves its stock row and its order lines there; its purchase return list lists purchase returns only. A mall order's warehouse goods are its warehouse order (its
 * "intel_id"), a sales order that its view, the sales orders' list and details and the waiting counts count and list
 * from them; goods ordered leave the mall cart.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import static backend.BackendServer.str;

class Stock extends Part {

    /** Kept records a read lists otherwise than by their kind, until its answer: those left out, by their places, and those listed by their own kinds. */
    private final TreeMap<Integer, BackendServer.Rec> aside = new TreeMap<>();
    private final Map<BackendServer.Rec, Set<String>> kinds = new HashMap<>();

    Stock(BackendServer server) {
        super(server);
    }

    @Override
    void before(String path, JsonObject params) {
        switch (path) {
            case "purchaseMarketing/addPurchaseMarketing": {
                // a line's unit price is the price typed on it; the sheet's total is the lines' sum, all of it unpaid
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject line : lines(params, "purchaseDetail")) {
                    if (!str(line, "costPriceX").isEmpty()) line.addProperty("costPrice", str(line, "costPriceX"));
                    // (the return chooser reads the line's price and count as "purchasePrice" and "purchaseQty")
                    line.addProperty("purchasePrice", str(line, "costPrice"));
                    line.addProperty("purchaseQty", str(line, "count"));
                    total = total.add(num(line, "costPrice").multiply(num(line, "count")));
                }
                BackendServer.Rec kept = server.find(str(params, "id"));
                JsonObject was = kept == null ? new JsonObject() : kept.data;
                params.addProperty("amountMoney", money(total));
                params.addProperty("remainderMoney", money(total.subtract(num(was, "recvedMoney")).subtract(num(was, "discountMoney"))));
                break;
            }
            case "purchaseMarketing/checkoutMarketing": {
                // a settle pays the sheet: what it pays (pay lines, prepaid deductions, the amount on account) is received,
                // and with the discount leaves the rest to pay; the sheet is settled (2) when nothing is left, else settling (1)
                BackendServer.Rec sheet = server.find(str(params, "id"));
                if (sheet == null) break;
                BigDecimal paid = num(params, "stayInMoney");
                for (JsonObject line : lines(params, "payTypeList")) paid = paid.add(num(line, "payMoney"));
                for (JsonObject line : lines(params, "supplierPayList")) {
                    paid = paid.add(num(line, "money"));
                    // a prepaid deduction comes off the balance of the prepayment it names
                    BackendServer.Rec prepaid = server.find(str(line, "id"));
                    if (prepaid != null) prepaid.data.addProperty("money", money(num(prepaid.data, "money").subtract(num(line, "money"))));
                }
                BigDecimal left = num(sheet.data, "remainderMoney").subtract(paid).subtract(num(params, "discountMoney"));
                params.addProperty("recvedMoney", money(num(sheet.data, "recvedMoney").add(paid)));
                params.addProperty("remainderMoney", money(left));
                params.addProperty("checkoutState", left.signum() > 0 ? "1" : "2");
                params.addProperty("checkoutTime", str(params, "payTime"));
                break;
            }
            case "purchaseMarketing/addOrEditPurchaseReturnMarketing": {
                // a return's amount and the amount left on account are the sum of its lines
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject line : lines(params, "purchaseDetail")) {
                    total = total.add(str(line, "originalPrice").isEmpty() ? num(line, "costPriceX").multiply(num(line, "count")) : num(line, "originalPrice"));
                }
                params.addProperty("amountMoney", money(total));
                params.addProperty("stayInMoney", money(total));
                break;
            }
            case "purchaseMarketing/listPurchaseForPurchaseReturnPage":
                returned();
                // fall through: the return chooser lists purchases too
            case "purchaseMarketing/listPurchaseMaretingPage":
                // these list purchases: the purchase returns, whose kind holds the same words, stand aside
                aside(Stock::purchaseReturn);
                break;
            case "intell/app-store/pur-return-list":
                // lists the warehouse's purchase returns: the other records (sales returns, orders of the state asked for) stand aside
                aside(r -> !orderOf(r, "pur"));
                break;
            case "intell/app-store/sales-list":
                // a mall order's warehouse goods are listed as the warehouse's sales orders
                for (BackendServer.Rec r : server.kept()) {
                    if (!orderOf(r, "sale") || r.kind.contains("sale")) continue;
                    kinds.put(r, new HashSet<>(r.kind));
                    r.kind.clear();
                    r.kind.add("sale");
                }
                break;
            case "purchaseMarketing/purchasePicking":
                pickPurchase(params);
                break;
            case "purchaseMarketing/purchaseReturnInventory": {
                // the returned goods leave the stock once, when the return goes out
                BackendServer.Rec sheet = server.find(str(params, "id"));
                if (sheet == null || str(sheet.data, "inventoryState").equals("1")) break;
                for (JsonObject line : lines(sheet.data, "purchaseDetail")) move(goodsOf(line), num(line, "count").negate());
                break;
            }
            case "workOrderMarketing/pickGoods":
            case "workOrderMarketing/saleOrderCheck":
                // the goods picked for the order go out of stock
                for (JsonObject pick : lines(params, "pickList")) move(goodsOf(pick), num(pick, "pickqty").negate());
                break;
            case "workOrderMarketing/repairPickingReturnDo":
                // the goods handed back (退料) come back into stock
                for (JsonObject back : lines(params, "returnList")) move(goodsOf(back), num(back, "returnQty"));
                break;
            case "stockTakeControllerMarketing/saveStockTakeSheetDetail":
                stockTake(params);
                break;
            case "stockTakeControllerMarketing/examineStockTakeSheetDetail": {
                // the audit sets each goods' stock to what was counted, and keeps who audited and when
                BackendServer.Rec sheet = server.find(str(params, "id"));
                if (sheet == null || str(sheet.data, "inventoryState").equals("1")) break;
                for (JsonObject line : lines(sheet.data, "detailList")) {
                    BackendServer.Rec goods = goodsOf(line);
                    if (goods != null) move(goods, num(line, "count").subtract(num(goods.data, "qty")));
                }
                sheet.data.addProperty("auditName", server.account());
                sheet.data.addProperty("auditTime", now());
                break;
            }
            case "intell/app-store/add-count":
                count(params);
                break;
            case "intell/app-store/outbound":
                warehouse(params, "1", "sales_count", -1);
                break;
            case "intell/app-store/return-warehousing":
                warehouse(params, "1", "return_count", 1);
                break;
            case "intell/app-store/warehousing":
                warehouse(params, "3", "buy_count", 1);
                break;
            case "intell/app-store/mod-location":
                relocate(params);
                break;
            case "intell/app-store/sales-add":
                editOrder(params);
                break;
            case "intell/app-store/sales-return-order":
                salesReturn(params);
                break;
            case "shoppingCart/delCartGoods":
                uncart(params);
                break;
            default:
        }
    }

    @Override
    void after(String path, JsonObject params, List<JsonObject> written) {
        if (written == null) return;
        // a sales return made is what the return list lists
        if (path.equals("intell/app-store/sales-return-order")) {
            for (JsonObject w : written) {
                BackendServer.Rec ret = server.find(str(w, "id"));
                if (ret != null) ret.kind.retainAll(BackendServer.tokens("return-list"));
            }
        }
        // goods added with a start stock hold it, and their sale price, under each of its names
        if (!path.equals("goodsMarketing/addLocalGoods")) return;
        for (JsonObject w : written) {
            if (w.has("salePrice")) for (String name : new String[]{"UnitPrice", "SalePrice1"}) w.add(name, w.get("salePrice"));
            move(server.find(str(w, "id")), BigDecimal.ZERO);
        }
    }

    @Override
    JsonElement answer(String path, JsonObject params, JsonElement data) {
        for (Map.Entry<Integer, BackendServer.Rec> e : aside.entrySet()) server.kept().add(e.getKey(), e.getValue());
        aside.clear();
        for (Map.Entry<BackendServer.Rec, Set<String>> e : kinds.entrySet()) {
            e.getKey().kind.clear();
            e.getKey().kind.addAll(e.getValue());
        }
        kinds.clear();
        switch (path) {
            case "purchaseMarketing/queryPurchaseDetailForPick": {
                // the sheet's lines still to stock in: ordered, stocked in so far, and the rest proposed
                BackendServer.Rec sheet = server.find(str(params, "sheetID"));
                if (sheet == null || !sheet.data.has("purchaseDetail")) return data;
                JsonArray out = new JsonArray();
                for (JsonObject line : lines(sheet.data, "purchaseDetail")) {
                    BigDecimal rest = num(line, "count").subtract(num(line, "pickingQty"));
                    if (rest.signum() <= 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(line, "id"));
                    String[][] names = {{"GoodsName", "goodsName"}, {"GoodsCode", "goodsCode"}, {"Brand", "brandName"}, {"Spec", "spec"},
                            {"FactoryCode", "factoryCode"}, {"Unit", "unit"}};
                    for (String[] n : names) o.addProperty(n[0], str(line, n[1]));
                    o.addProperty("PurchaseQty", plain(num(line, "count")));
                    o.addProperty("PickingQty", plain(num(line, "pickingQty")));
                    o.addProperty("pickQty", plain(rest));
                    out.add(o);
                }
                return out;
            }
            case "workOrderMarketing/getBatchPrice":
                return batchPrice(params, data);
            case "intell/app-store/split-order":
                return split(data);
            case "intell/app-store/submit":
                // the order is the warehouse's order where the warehouse's part has lines, the mall's where the mall's has ("0": none)
                if (!data.isJsonObject()) return data;
                if (!lines(params, "intellPartsList").isEmpty()) data.getAsJsonObject().add("intel_id", data.getAsJsonObject().get("sales_id"));
                if (lines(params, "shopPartsList").isEmpty()) data.getAsJsonObject().addProperty("sales_id", "0");
                return data;
            case "intell/app-store/order-view":
                // (the order view lists them as "partslist")
                if (data.isJsonObject() && warehouseOrder(data.getAsJsonObject(), server.find(str(params, "id")))) data.getAsJsonObject().add("partslist", data.getAsJsonObject().remove("detail"));
                return data;
            case "intell/app-store/sales-view":
                if (data.isJsonObject()) warehouseOrder(data.getAsJsonObject(), server.find(str(params, "id")));
                return data;
            case "intell/app-store/sales-list":
                for (JsonObject row : data.isJsonObject() ? lines(data.getAsJsonObject(), "list") : new java.util.ArrayList<JsonObject>()) warehouseOrder(row, server.find(str(row, "id")));
                return data;
            case "mOrderApi/orderSum": {
                // the smart warehouse's orders waiting: sales to go out, sales returns and purchases to come in, purchase returns to go out
                if (!data.isJsonObject()) return data;
                String[][] waits = {{"intell_sales", "sale", "1"}, {"intell_sales_return", "return", "1"}, {"intell_purchase", "purchase", "3"},
                        {"intell_purchase_return", "pur", "2"}};
                for (String[] w : waits) {
                    int n = 0;
                    for (BackendServer.Rec r : server.kept()) if (orderOf(r, w[1]) && str(r.data, "status").equals(w[2])) n++;
                    JsonObject count = new JsonObject();
                    count.addProperty("num", String.valueOf(n));
                    count.addProperty("status", w[2]);
                    data.getAsJsonObject().add(w[0], count);
                }
                return data;
            }
            default:
                return data;
        }
    }

    // ---- purchases and stock takes ----

    /** Stocks in the picked quantities of a purchase sheet's lines; the sheet is wholly (1) or partly (2) in. */
    private void pickPurchase(JsonObject params) {
        BackendServer.Rec sheet = server.find(str(params, "sheetID"));
        if (sheet == null) return;
        List<JsonObject> lines = lines(sheet.data, "purchaseDetail");
        for (JsonObject pick : lines(params, "pickList")) {
            BigDecimal q = num(pick, "pickQty");
            for (JsonObject line : lines) {
                if (!str(line, "id").equals(str(pick, "id")) || q.signum() <= 0) continue;
                line.addProperty("pickingQty", plain(num(line, "pickingQty").add(q)));
                move(goodsOf(line), q);
                break;
            }
        }
        boolean all = true;
        for (JsonObject line : lines) all &= num(line, "pickingQty").compareTo(num(line, "count")) >= 0;
        sheet.data.addProperty("inventoryState", all ? "1" : "2");
        sheet.data.addProperty("inventoryTime", now());
        sheet.data.addProperty("inventoryPerson", server.account());
        server.changed(sheet.data);
    }

    /** Leaves the kept records out of the read until its answer. */
    private void aside(Predicate<BackendServer.Rec> out) {
        List<BackendServer.Rec> kept = server.kept();
        for (int i = kept.size() - 1; i >= 0; i--) if (out.test(kept.get(i))) aside.put(i, kept.remove(i));
    }

    private static boolean purchaseReturn(BackendServer.Rec r) {
        return r.module.equals("purchaseMarketing") && r.kind.contains("return");
    }

    /** Each purchase line names its purchase and itself as the return chooser reads them, with what the returns naming it took. */
    private void returned() {
        for (BackendServer.Rec sheet : server.kept()) {
            if (!sheet.module.equals("purchaseMarketing") || purchaseReturn(sheet)) continue;
            for (JsonObject line : lines(sheet.data, "purchaseDetail")) {
                BigDecimal back = BigDecimal.ZERO;
                for (BackendServer.Rec r : server.kept()) {
                    if (!purchaseReturn(r)) continue;
                    for (JsonObject l : lines(r.data, "purchaseDetail")) {
                        if (str(l, "purchaseID").equals(sheet.id()) && str(l, "purchaseDetailID").equals(str(line, "id"))) back = back.add(num(l, "count"));
                    }
                }
                line.addProperty("purchaseIDX", sheet.id());
                line.addProperty("purchaseDetailID", str(line, "id"));
                line.addProperty("returnQty", plain(back));
            }
        }
    }

    /** A stock take's gains and losses, each line's counted quantity against its book quantity at its cost price. */
    private void stockTake(JsonObject params) {
        // an edit names its sheet as "sheetID"
        if (str(params, "id").isEmpty() && server.find(str(params, "sheetID")) != null) params.addProperty("id", str(params, "sheetID"));
        BigDecimal profitQty = BigDecimal.ZERO, shortQty = BigDecimal.ZERO, profit = BigDecimal.ZERO, loss = BigDecimal.ZERO;
        for (JsonObject line : lines(params, "detailList")) {
            BigDecimal diff = num(line, "count").subtract(num(line, "Qty"));
            BigDecimal money = diff.abs().multiply(num(line, "CostPrice"));
            if (diff.signum() > 0) {
                profitQty = profitQty.add(diff);
                profit = profit.add(money);
            } else {
                shortQty = shortQty.subtract(diff);
                loss = loss.add(money);
            }
        }
        params.addProperty("profitQty", plain(profitQty));
        params.addProperty("shortQty", plain(shortQty));
        params.addProperty("profitMoney", money(profit));
        params.addProperty("shortMoney", money(loss));
    }

    /** The batch cost of each goods asked for (its cost price) and what its loss is worth. */
    private JsonElement batchPrice(JsonObject params, JsonElement data) {
        JsonArray asked = new JsonArray();
        for (JsonObject l : lines(params, "loseList")) {
            BackendServer.Rec goods = server.find(str(l, "goodsId"));
            if (goods == null || !goods.kind.contains("good")) return data;
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", str(l, "goodsId"));
            o.addProperty("lossQty", str(l, "lossQty"));
            o.addProperty("batchCostPrice", plain(num(goods.data, "costPrice")));
            o.addProperty("lossPrice", money(num(l, "lossQty").abs().multiply(num(goods.data, "costPrice"))));
            asked.add(o);
        }
        if (asked.size() == 0) return data;
        JsonObject out = new JsonObject();
        out.add("lossGoodsList", asked);
        out.add("profitGoodsList", asked.deepCopy());
        return out;
    }

    /** The local goods a line names (by its goods id, else its own id); null if none. */
    private BackendServer.Rec goodsOf(JsonObject line) {
        for (String key : new String[]{"goodsID", "goodsId", "id"}) {
            BackendServer.Rec r = server.find(str(line, key));
            if (r != null && r.kind.contains("good")) return r;
        }
        return null;
    }

    /** Moves the goods' stock by the quantity; its stock is then answered under every name its readers use. */
    private void move(BackendServer.Rec goods, BigDecimal by) {
        if (goods == null) return;
        String qty = plain(num(goods.data, "qty").add(by));
        for (String name : new String[]{"qty", "inventory", "totalQty"}) goods.data.addProperty(name, qty);
        server.changed(goods.data);
    }

    // ---- the mall's smart warehouse ----

    /** Whether the record is a smart warehouse order of the kind: "sale", "return" (a sales return), "purchase", "pur" (a purchase return). */
    private static boolean orderOf(BackendServer.Rec r, String kind) {
        if (!r.module.equals("intell")) return false;
        boolean ret = r.kind.contains("return");
        switch (kind) {
            case "sale":
                // (a mall order's warehouse goods are a sales order of the warehouse)
                return (r.kind.contains("sale") || !warehouseGoods(r).isEmpty()) && !ret;
            case "return":
                return ret && !r.kind.contains("pur");
            case "purchase":
                return r.kind.contains("purchase") && !ret;
            default:
                return ret && r.kind.contains("pur");
        }
    }

    /** The warehouse's stock record of the part; with make set, a new one (from the line) when the warehouse holds none. */
    private JsonObject stockOf(JsonObject line, boolean make) {
        String part = str(line, "parts_id");
        if (part.isEmpty()) return null;
        for (BackendServer.Rec r : server.kept()) {
            if (r.module.equals("intell") && r.kind.contains("stock") && str(r.data, "parts_id").equals(part)) return r.data;
        }
        if (!make) return null;
        JsonObject fields = new JsonObject();
        fields.addProperty("parts_id", part);
        String[][] names = {{"name_cn", "parts_name"}, {"brand_name", "parts_brand_name"}, {"code", "parts_code"},
                {"factory_code", "parts_factory_code"}, {"partition", "partition"}, {"location", "location"}};
        for (String[] n : names) fields.addProperty(n[0], str(line, n[1]));
        fields.addProperty("count", "0");
        return server.keep("intell", "intell-stock", fields);
    }

    /** A part's new place (货位): its stock row's partition and location, and the part's order lines the place as the screens show it. */
    private void relocate(JsonObject params) {
        JsonObject stock = stockOf(params, false);
        if (stock != null) for (String n : new String[]{"partition", "location"}) stock.addProperty(n, str(params, n));
        for (BackendServer.Rec r : server.kept()) {
            if (!r.module.equals("intell")) continue;
            for (JsonObject line : lines(r.data, "detail")) {
                if (str(line, "parts_id").equals(str(params, "parts_id"))) line.addProperty("location", str(params, "partition") + "-" + str(params, "location"));
            }
        }
    }

    /** An order waiting in the state goes through the warehouse: done (its next state), its lines' counts moved by sign. */
    private void warehouse(JsonObject params, String waiting, String counted, int sign) {
        BackendServer.Rec order = server.find(str(params, "id"));
        if (order == null || !str(order.data, "status").equals(waiting)) return;
        JsonObject goods = new JsonObject();
        for (JsonObject line : lines(warehouseOrder(goods, order) ? goods : order.data, "detail")) {
            JsonObject stock = stockOf(line, sign > 0);
            if (stock == null) continue;
            stock.addProperty("count", plain(num(stock, "count").add(num(line, counted).multiply(BigDecimal.valueOf(sign)))));
            server.changed(stock);
        }
        order.data.addProperty("status", String.valueOf(Integer.parseInt(waiting) + 1));
        order.data.addProperty("statusTxt", "已完成");
        // goods going out are a stock-out record, goods coming in (purchases, returns) a check-in record
        String record = sign < 0 ? "stock" : "check";
        order.data.addProperty(record + "_time", now());
        String by = str(params, "dms_user_name").isEmpty() ? str(params, "warehouser_name") : str(params, "dms_user_name");
        order.data.addProperty(record + "_name", by.isEmpty() ? server.account() : by);
        server.changed(order.data);
    }

    /** An order's lines split: those the smart warehouse holds enough of go out from it ("intell"), the rest from the mall ("shop"). */
    private JsonElement split(JsonElement data) {
        if (!data.isJsonObject()) return data;
        JsonArray intell = new JsonArray(), shop = new JsonArray();
        for (String list : new String[]{"intell", "shop"}) {
            for (JsonObject line : lines(data.getAsJsonObject(), list)) {
                JsonObject stock = stockOf(line, false);
                boolean held = stock != null && num(stock, "count").compareTo(num(line, "count")) >= 0;
                // (the warehouse's part is named as its stock names it)
                String[][] names = {{"nameCn", "name_cn"}, {"brand_name", "brand_name"}, {"code", "code"}, {"factory_code", "factory_code"}};
                for (String[] n : names) if (held && str(line, n[0]).isEmpty()) line.addProperty(n[0], str(stock, n[1]));
                (held ? intell : shop).add(line);
            }
        }
        data.getAsJsonObject().add("intell", intell);
        data.getAsJsonObject().add("shop", shop);
        return data;
    }

    /** A stock count: each part's counted quantity against the warehouse's, which then holds the count. */
    private void count(JsonObject params) {
        int profit = 0, loss = 0;
        for (JsonObject line : lines(params, "partsList")) {
            JsonObject stock = stockOf(line, false);
            BigDecimal had = stock == null ? BigDecimal.ZERO : num(stock, "count"), counted = num(line, "count");
            if (stock != null) {
                String[] names = {"name_cn", "brand_name", "code", "factory_code"};
                for (String n : names) line.addProperty(n, str(stock, n));
                stock.addProperty("count", plain(counted));
                server.changed(stock);
            }
            line.addProperty("stock_quantity", plain(had));
            line.addProperty("check_quantity", plain(counted));
            line.addProperty("profit_loss_quantity", plain(counted.subtract(had)));
            if (counted.compareTo(had) > 0) profit++;
            if (counted.compareTo(had) < 0) loss++;
        }
        params.addProperty("profit_count", profit);
        params.addProperty("loss_count", loss);
    }

    /** An order's edit: its lines take the counts (and prices) sent; lines left out are gone; its totals follow. */
    private void editOrder(JsonObject params) {
        BackendServer.Rec order = server.find(str(params, "id"));
        if (order == null || !order.data.has("detail")) return;
        JsonArray kept = new JsonArray();
        for (JsonObject sent : lines(params, "intellPartsList")) {
            for (JsonObject line : lines(order.data, "detail")) {
                if (!str(line, "parts_id").equals(str(sent, "parts_id")) || str(line, "parts_id").isEmpty()) continue;
                for (String n : new String[]{"sales_count", "final_count", "count"}) line.addProperty(n, str(sent, "count"));
                if (!str(sent, "price").isEmpty()) line.addProperty("sales_price", str(sent, "price"));
                kept.add(line);
            }
        }
        order.data.add("detail", kept);
        totals(order.data, "sales_count");
    }

    /**
     * A sales return: made from the sales order's lines (names, prices; a mall order's are its warehouse goods) that the lines
     * sent name, with the counts sent, waiting to come in; or an edit of one.
     */
    private void salesReturn(JsonObject params) {
        BackendServer.Rec was = server.find(str(params, "id"));
        if (was != null) {
            for (JsonObject sent : lines(params, "intellPartsList")) {
                for (JsonObject line : lines(was.data, "detail")) {
                    if (str(line, "sales_order_parts_id").equals(str(sent, "sales_order_parts_id"))) line.addProperty("return_count", str(sent, "return_count"));
                }
            }
            totals(was.data, "return_count");
            return;
        }
        BackendServer.Rec sales = server.find(str(params, "sales_id"));
        if (sales == null) return;
        JsonObject ret = new JsonObject(), view = new JsonObject();
        JsonArray detail = new JsonArray();
        // (a mall order's lines are its warehouse goods)
        List<JsonObject> had = lines(warehouseOrder(view, sales) ? view : sales.data, "detail");
        for (JsonObject sent : lines(params, "intellPartsList")) {
            for (JsonObject line : had) {
                if (!str(line, "id").equals(str(sent, "sales_order_parts_id"))) continue;
                JsonObject l = line.deepCopy();
                l.remove("id");
                l.addProperty("sales_order_parts_id", str(line, "id"));
                l.addProperty("return_count", str(sent, "return_count"));
                detail.add(l);
                server.lineOf(str(line, "id")).addProperty("return_count", plain(num(line, "return_count").add(num(sent, "return_count"))));
            }
        }
        ret.add("detail", detail);
        totals(ret, "return_count");
        ret.addProperty("buy_name", str(sales.data, "buy_name"));
        ret.addProperty("sales_sn", str(sales.data, "order_sn"));
        ret.addProperty("status", "1");
        ret.addProperty("statusTxt", "待入库");
        for (String k : ret.keySet()) params.add(k, ret.get(k));
        server.changed(sales.data);
    }

    /** The lines a mall order's submit sent for the smart warehouse; none for any other record. */
    private static List<JsonObject> warehouseGoods(BackendServer.Rec r) {
        return r != null && r.kind.contains("mall") ? lines(r.data, "intellPartsList") : new java.util.ArrayList<JsonObject>();
    }

    /**
     * A mall order's warehouse goods as its warehouse order reads them: its lines (the lines sent, by their ids: the warehouse's
     * parts, named as its stock names them, with the counts and prices sent and what was returned), kinds, count and amount;
     * false where the order has none.
     */
    private boolean warehouseOrder(JsonObject view, BackendServer.Rec order) {
        if (warehouseGoods(order).isEmpty()) return false;
        JsonArray detail = new JsonArray();
        for (JsonObject sent : warehouseGoods(order)) {
            JsonObject stock = stockOf(sent, false), line = new JsonObject();
            String[][] names = {{"parts_name", "name_cn"}, {"brand_name", "brand_name"}, {"parts_brand_name", "brand_name"}, {"parts_code", "code"},
                    {"parts_factory_code", "factory_code"}, {"parts_unit_name", "unit_name"}, {"location", "location"}};
            for (String[] n : names) line.addProperty(n[0], stock == null ? "" : str(stock, n[1]));
            // (the place of a stock kept in a partition reads "partition-location", as the screens set it on a line)
            if (stock != null && !str(stock, "partition").isEmpty()) line.addProperty("location", str(stock, "partition") + "-" + str(stock, "location"));
            for (String n : new String[]{"id", "parts_id"}) line.addProperty(n, str(sent, n));
            for (String n : new String[]{"sales_count", "final_count"}) line.addProperty(n, plain(num(sent, "count")));
            line.addProperty("return_count", plain(num(sent, "return_count")));
            line.addProperty("sales_price", money(num(sent, "price")));
            detail.add(line);
        }
        view.add("detail", detail);
        totals(view, "sales_count");
        return true;
    }

    /** Goods ordered leave the cart: the part's cart rows are lowered by the count ordered, and gone at none. */
    private void uncart(JsonObject params) {
        for (JsonObject sent : lines(params, "goodsList")) {
            BigDecimal rest = num(sent, "qty");
            for (BackendServer.Rec row : new java.util.ArrayList<>(server.kept())) {
                if (!row.module.equals("shoppingCart") || !row.kind.contains("cart") || !str(row.data, "goodsID").equals(str(sent, "parts_id")) || rest.signum() <= 0) continue;
                BigDecimal left = num(row.data, "qty").subtract(rest);
                rest = rest.subtract(num(row.data, "qty"));
                row.data.addProperty("qty", plain(left));
                server.changed(row.data);
                if (left.signum() <= 0) server.kept().remove(row);
            }
        }
    }

    /** An order's kinds, count and amount from its lines' counts. */
    private static void totals(JsonObject order, String counted) {
        BigDecimal count = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        List<JsonObject> lines = lines(order, "detail");
        for (JsonObject line : lines) {
            count = count.add(num(line, counted));
            amount = amount.add(num(line, counted).multiply(num(line, "sales_price")));
        }
        order.addProperty("kind", String.valueOf(lines.size()));
        order.addProperty("buy_count", plain(count));
        order.addProperty("total_amount", money(amount));
    }

    // ---- small helpers ----

    /** The objects of the record's (or request's) list of that name. */
    private static List<JsonObject> lines(JsonObject o, String key) {
        List<JsonObject> out = new java.util.ArrayList<>();
        JsonElement list = o.get(key);
        if (list != null && list.isJsonArray()) for (JsonElement x : list.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
