/*
 * Stand-in for the app's backend server, which cannot be had here. It runs in-process on
 * 127.0.0.1 (okhttp's MockWebServer) and answers every path that the app's Retrofit service
 * interfaces declare, in the envelope and data shape each call declares, found by reflection on
 * the interfaces and the bean classes at run time. Calls whose path says they add, save, update
 * and so on keep their request fields as records (an update of the delete flag deletes, a sort saved lists the records it
 * names in its order); list, query and detail calls answer from those
 * records the way the reading bean names them (a list read under another name, a record named by
 * id with its fields, only the records of the kind the path names, another module's where a path names
 * them beside its own module: the goods' suppliers; a read that nothing kept fits takes another module's records by what
 * names them, a plate or an id, not by a state alone, so a flash sale list of a shop without sales is empty). Sign-in accepts only the
 * configured account (system properties backend.account, backend.password until 修改密码 sets another, backend.smsCode;
 * backend.permissions, read at each sign-in, lists the role permission ids the account holds;
 * backend.workshop, read at each sign-in, "true" makes it a workshop account). A shop's id alone
 * signs in to that shop of the account (shop shift); a sign-in answers the account's last 语音播报 setting. Actions on a kept record (finish, settle,
 * audit, confirm, write-off, bind, sign for a mall order, close a payment task, unfreeze a mall order's credit, void a
 * quotation, stage or submit a promotion order...) leave it in the state the app's screens read next (ACTIONS), as do
 * those on an order's line (an appointment made for it, its code written off); a new quotation is not yet an order (未转工单);
 * times of events are empty until they happen (and where no record holds them); a project keeps its first car type's
 * hours and labour price, and each car type's labour price; the owners added with a car are customers too; the shop's
 * basic info is the shop of the last sign-in or shop shift; payments stay unpaid (未支付), a payment task keeping the account paid
 * from, the shop and the user, and when it was made or last changed. The counts that home badges and tabs
 * show are counted from the kept records, and each tab lists what it counts (COUNTS; the experience cards' tabs list the
 * running cards and the ended ones; the goods' stock tabs list by the goods' stock; 历史红包 the ended packets). New records
 * start in the state their lists' tabs filter by (ACTIONS "?" rows). A payment task's bill lines carry each bill's number,
 * what is paid of it, its credit dates as days and when it was made. A points exchange finds the goods
 * it asks for by their parts_id too, as the cart names them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {

    /** Service interfaces looked up when the caller passes none. */
    private static final String[] SERVICES = {
            "com.evsavel.partshelper.httputils.ApiService",
            "com.evsavel.partshelper.httputils_data.ApiService"};
    private static final String LOGIN_ACCOUNT = "sys/loginTmp";
    private static final String LOGIN_PHONE = "sys/phoneLogin";
    private static final Set<String> PAGE_KEYS = set("page", "pageindex", "pageno", "limit", "pagesize", "rows");
    private static final Set<String> SIGN_KEYS = set("appid", "timestamp", "sign", "method");
    private static final Set<String> SEARCH_KEYS = set("kw", "keyword", "keywords", "search", "condition", "query", "paramname");
    private static final Set<String> TOTAL_KEYS = set("totalsize", "total", "totalcount", "count", "totalnum", "totalrecord", "records");
    private static final Set<String> STOP_WORDS = set("add", "save", "insert", "update", "edit", "submit", "create",
            "modify", "delete", "del", "remove", "list", "query", "get", "find", "show", "detail", "info", "page", "by",
            "id", "marketing", "app", "api", "for", "all", "or", "and", "of", "new", "batch", "to", "search", "select",
            "my", "controller", "bean", "object", "base", "observable", "the");
    private static final Pattern NUMERIC_NAME = Pattern.compile(
            ".*(money|price|amount|count|qty|quantity|rate|score|integral|balance|cost|fee|discount|discountnumber|percent|total|sum|stock|num|times)");

    /**
     * Fields the server keeps under the name its readers use, made of what the app writes under other names (a
     * reservation's "startTime" and "times" are its "billDate"; a staff member's "shopIds", "shopIdList" and
     * "nowShopId" are the shops of the user and of the role, and the shop the user signs in to).
     */
    private static final String[][] KEPT_AS = {{"billDate", "startTime", "times"}, {"shopUsers", "shopIds"}, {"roleShops", "shopIdList"},
            {"ShopID", "nowShopId"}};
    /**
     * Figures the server keeps on a record from its first line, under the names its lists read: the field, the list and
     * the line's fields multiplied (a project's hours and what its labour comes to, of its first car type's price).
     */
    private static final String[][] FIRST_LINE = {{"WorkHours", "itemPrices", "workHours"}, {"TotalPrice", "itemPrices", "workHours", "unitPrice"}};
    /** Figures the server keeps on each line of a record, as FIRST_LINE does (a project's labour price per car type). */
    private static final String[][] EACH_LINE = {{"price", "itemPrices", "workHours", "unitPrice"}};
    /**
     * Actions on a kept record and the state each leaves it in, as the screens that show, filter and branch on that
     * state read it (the values come from those screens, not from the path). The record is the one a request value
     * names by id (or holding a line of that id); "@shop" is the shop's own record of the module (of "sys": the account's settings). Besides these
     * fields it keeps what the request sent. "@now" is the time of the event, "@user" the signed-in account,
     * "@paid" the sum of the pay lines sent, "@field" the record's own field (the one sent: the projects named
     * recommended or not); "?" marks a value a new record starts with (a pay sheet's or a deposit's balance is what it paid); "-=" lowers the record's value by the request's (a refund); "^"
     * sets the record holding the lines acted on: the first value when all its lines have their new value, else the
     * second (goods handed back in part).
     */
    private static final String[][] ACTIONS = {
            {"workOrderMarketing/completeWork", "sheetState=2", "finishedTime=@now", "operatorName=@user"},
            {"workOrderMarketing/unCompleteWork", "sheetState=0", "finishedTime="},
            {"workOrderMarketing/chckOut", "payState=2", "lastPayTime=@now", "lastPayeeName=@user", "receiptsMoney=@paid"},
            {"workOrderMarketing/checkOutRevoke", "payState=0", "sheetState=3", "lastPayTime="},
            {"workOrderMarketing/saleOrderCheck", "sheetState=2"},
            {"workOrderMarketing/addOfferOrder", "?sheetState=0"},
            {"workOrderMarketing/delOfferSheet", "sheetState=4"},
            {"checkCarApi/checkFinish", "sheetState=1"},
            {"insuranceOrderApi/saveOrder", "?sheetState=1"},
            {"insuranceOrderApi/auditOrder", "sheetState=2"},
            {"insuranceOrderApi/revokeAuditOrder", "sheetState=1"},
            {"storageSheetApi/auditOrder", "sheetState=1", "auditTime=@now", "auditorName=@user"},
            {"storageSheetApi/undoAudit", "sheetState=0", "auditTime=", "auditorName="},
            {"storageSheetApi/getItem", "getState=1", "^getState=2|1"},
            {"storageSheetApi/addSheet", "?sheetState=0"},
            {"stockTakeControllerMarketing/examineStockTakeSheetDetail", "inventoryState=1"},
            {"stockTakeControllerMarketing/saveStockTakeSheetDetail", "?inventoryState=0"},
            {"purchaseMarketing/purchaseReturnInventory", "inventoryState=1", "inventoryPerson=@user"},
            {"purchaseMarketing/purchaseReturnCheckout", "checkoutState=2", "checkoutTime=@now", "cashier=@user"},
            {"purchaseMarketing/addPurchaseMarketing", "?inventoryState=0", "?checkoutState=0"},
            {"purchaseMarketing/addOrEditPurchaseReturnMarketing", "?inventoryState=0", "?checkoutState=0"},
            {"makeInvoce/addDocuments", "?sheetState=1"},
            {"makeInvoce/audit", "auditTime=@now", "auditorName=@user"},
            {"goodsMarketing/addLocalGoods", "?isEnable=0"},
            {"marketingOrderSheet/confirmMakeAnAppointment", "sheetState=1"},
            {"marketingSheet/updateNoOrders", "state=4"},
            {"marketingRedEnvelopes/updateMarketingRedEnvelopes", "isClosed=true"},
            {"groupItem/addGroupItem", "?state=0"},
            {"snapUpItem/addSnapUpItem", "?state=0"},
            {"marketingVoucher/addMarketingVoucher", "?isDelete=0"},
            {"marketingVoucher/updateMarketingVoucher", "isDelete=1"},
            {"marketingSheet/updateReply", "state=9", "replyTime=@now"},
            {"marketingSheet/addOrder", "state=@state"},
            {"marketingSheet/isOrNoQrCode", "state=7", "dissipate=@now"},
            {"experienceCard/jiKeWriteOff", "signInState=1", "auditState=1", "auditTime=@now", "auditName=@user"},
            {"experienceCard/updateExperienceCardItems", "isDelete=true"},
            {"openH5Indent/updateWriteoffState", "WriteoffState=3"},
            {"intell/app-store/submit", "?status=1", "?order_type=0"},
            {"app/app-store/promotion-order-add", "status=@subMark"},
            {"app/app-store/promotion-order-edit", "status=@subMark"},
            {"app/app-store/submit", "status=1"},
            {"mOrderApi/orderCancel", "status=4"},
            {"app/app-integral/apply-order-add", "?status_txt=审核中"},
            {"app/app-integral/apply-order-canal", "status_txt=已关闭"},
            {"mOrderApi/signIn", "status=5"},
            {"warningApi/maintainTagWarn", "IsWarning=true", "WarningTime=@now", "WarningPerson=@user"},
            {"warningApi/insuranceTagWarn", "IsWarning=true", "WarningTime=@now", "WarningPerson=@user"},
            {"warningApi/annualReviewTagWarn", "IsWarning=true", "WarningTime=@now", "WarningPerson=@user"},
            {"warningApi/customerBirthdayTagWarn", "IsWarning=true", "WarningTime=@now", "WarningPerson=@user"},
            {"supplierPayMarketing/checkOutSaveMarketing", "?money=@totalMoney"},
            {"supplierPayMarketing/checkOutReturnMarketing", "money-=@money"},
            {"depositMarketing/addDepositMarketing", "?money=@totalMoney"},
            {"depositMarketing/refundDepositMarketing", "money-=@money"},
            {"marketingItem/setRecommend", "isRecommend=@isRecommend"},
            {"dms/pay/cancel-task", "is_check=5", "updated_at_txt=@now"},
            {"app/app-order-pay/sales-order-unfreeze", "return_type=0"},
            {"sys/updatePwd", "@shop"},
            {"sys/editUsersAppMsgStat", "@shop"},
            {"allinpay/bindPhone", "@shop", "isBindPhone=true"},
            {"allinpay/unBindPhone", "@shop", "isBindPhone=false", "phone="},
            {"allinpay/bindCard", "@shop", "isBindCard=true", "bindTime=@now", "bindState=已绑定", "accountType=个人", "cardType=借记卡"},
            {"allinpay/unBlank", "@shop", "isBindCard=false", "cardNo=", "bindTime=", "bindState="}};
    /** Writes whose callers read the new record's id under a name of their own (path, then the names). */
    private static final String[][] ID_ANSWERS = {
            {"cardTimesAndCardMoneyBuy/saveCardPrePaidBuy", "sheetID"},
            {"cardTimesAndCardMoneyBuy/saveCardTimesBuy", "sheetID"},
            {"intell/app-store/submit", "sales_id"}};
    /**
     * What the home badges and the tabs count, each with the tab that lists the same records: the kinds of the kept
     * records (any of), the states they hold (a state not kept is 0; "!" not, "|" any of, "@today" of today, "*" held by a
     * line, "date!" a value held, "<" and ">" less and more than ("!>" not more), "@qty" the record's own), then the count path with the
     * answer field ("additional.zero" within the answer, "shop[status=1].num" within its row of that status, none for a bare
     * number; rows of one field add up) and the list path
     * with its tab (a list path alone lists the row's records, besides those kept for it).
     */
    private static final String[][] COUNTS = {
            {"maintenance order", "sheetState=0 payState!2", "showTodayCount:sheetWaitWork", "queryRepairManagerSumApp:waitwork", "listMaintenanceorderMarketingPage?summaryState=0"},
            {"maintenance order", "sheetState=1 payState!2", "showTodayCount:sheetWork", "queryRepairManagerSumApp:working", "listMaintenanceorderMarketingPage?summaryState=1"},
            {"maintenance order", "sheetState=2 payState!2", "showTodayCount:sheetCompleteWork", "queryRepairManagerSumApp:finish", "listMaintenanceorderMarketingPage?summaryState=2"},
            {"maintenance order", "sheetState=3 payState!2", "showTodayCount:sheetCheck", "queryRepairManagerSumApp:checked", "listMaintenanceorderMarketingPage?summaryState=3",
                    "listMaintenanceorderMarketingPage?summaryState=996"},
            {"maintenance order", "*itemStation=8 sheetState!4 payState!2", "queryRepairManagerSumApp:checkFail", "listMaintenanceorderMarketingPage?summaryState=997"},
            {"maintenance order", "sheetState=2|3 payState!2", "showTodayCount:noPaySheetCount", "queryRepairManagerSumApp:unCheckout", "listMaintenanceorderMarketingPage?summaryState=998"},
            {"maintenance order", "payState=2", "listMaintenanceorderMarketingPage?summaryState=999"},
            {"maintenance order", "state!", "queryBillSheetForPick"},
            {"wash order", "sheetState!4 payState!2", "showTodayCount:noPaySheetCount", "queryWashManagerSumApp:unCheckout", "listWashorderMarketingPage?payState=0"},
            {"wash order", "payState=2", "listWashorderMarketingPage?payState=2"},
            {"sale order", "sheetState=0 payState!2", "querySaleManagerSumApp:unFinish", "listSaleorderMarketingPage?payState=0"},
            {"sale order", "sheetState=2 payState!2", "querySaleManagerSumApp:finish", "listSaleorderMarketingPage?payState=2"},
            {"sale order", "sheetState!4 payState!2", "showTodayCount:noPaySheetCount", "querySaleManagerSumApp:unCheckout", "listSaleorderMarketingPage?payState=998"},
            {"sale order", "payState=2", "listSaleorderMarketingPage?payState=999"},
            {"maintenance order|wash order|sale order", "billDate=@today sheetState!4", "showTodayCount:inCount"},
            {"maintenance order|wash order|sale order", "payState=2 lastPayTime=@today", "showTodayCount:outCount"},
            {"order", "state=5", "queryRealMoneyByShopId:subscribe", "getOrderList?state=5"},
            {"order", "sheetTime=@today", "queryRealMoneyByShopId:todaySubscribe"},
            {"score", "state=8", "queryRealMoneyByShopId:reply", "getScoreList?state=8"},
            {"order sheet", "sheetState=0", "listMarketingOrderSheetPage:additional.zero", "listMarketingOrderSheetPage?sheetState=0"},
            {"order sheet", "sheetState=1", "listMarketingOrderSheetPage:additional.one", "listMarketingOrderSheetPage?sheetState=1"},
            {"car|customer car relation", "nextCareDate!", "maintainPageData"},
            {"car|customer car relation", "nextCareDate! IsWarning!true", "warnCount:countNotMaintainWarn", "maintainPageData?isWarning=0"},
            {"car|customer car relation", "insuranceExpireDate!", "insurancePageData"},
            {"car|customer car relation", "insuranceExpireDate! IsWarning!true", "warnCount:countNotInsuranceWarn", "insurancePageData?isWarning=0"},
            {"car|customer car relation", "nextAuditDate!", "annualReviewPageData"},
            {"car|customer car relation", "nextAuditDate! IsWarning!true", "warnCount:countNotAuditWarn", "annualReviewPageData?isWarning=0"},
            {"customer", "birthday!", "customerBirthdayPageData"},
            {"customer", "birthday! IsWarning!true", "warnCount:countNotBirthdayWarn", "customerBirthdayPageData?isWarning=0"},
            {"local good", "inventoryLimit>0 qty<@inventoryLimit", "queryGoodsQtyWarningCount:", "listGoodsQtyPage?isWarning=1"},
            {"local good", "qty!<@inventoryLimit", "listGoodsQtyPage?isWarning=0"},
            {"local good", "qty>0", "listGoodsInfoPage?isExitQty=1"},
            {"local good", "qty!>0", "listGoodsInfoPage?isExitQty=0"},
            {"part mall order", "status=0 order_type!1", "orderSum:shop[status=0].num"},
            {"part mall order", "status=1 order_type!1", "orderSum:shop[status=1].num"},
            {"part mall order", "status=2 order_type!1", "orderSum:shop[status=2].num"},
            {"part mall order", "status=3 order_type!1", "orderSum:shop[status=3].num"},
            {"part mall order", "status=5 order_type!1", "orderSum:shop[status=5].num"},
            {"part mall order", "status=0 order_type=1", "orderSum:busin[status=0].num"},
            {"part mall order", "status=1 order_type=1", "orderSum:busin[status=1].num"},
            {"part mall order", "status=2 order_type=1", "orderSum:busin[status=2].num"},
            {"part mall order", "status=3 order_type=1", "orderSum:busin[status=3].num"},
            {"promotion order", "status=0", "orderSum:proOrder[status=0].num"},
            {"promotion order", "status=1", "orderSum:proOrder[status=1].num"},
            {"promotion order", "status=2", "orderSum:proOrder[status=2].num"},
            {"task", "is_check=0", "state:task_pay_count"},
            {"red envelope", "isClosed=true", "listMarketingRedEnvelopesTruePage"},
            {"experience card item", "isDelete!true", "queryExperienceCardItemsFalse"},
            {"experience card item", "isDelete=true", "listExperienceCardItemsPage"}};
    /** Request fields that name the record acted on, kept on it no further. */
    private static final Set<String> NAMING_KEYS = set("id", "ids", "sheetid", "bizid", "type", "code");
    private static final Pattern OWN_ID = Pattern.compile("([A-Za-z]+?)_?(ID|Id)");
    private static final Pattern REF = Pattern.compile("([A-Za-z]+?)(ID|Id|_id)");

    /** MockWebServer logs every request at INFO. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final Gson gson = new Gson();
    private final List<Class<?>> services = new ArrayList<>();
    private final Map<String, List<Method>> byPath = new LinkedHashMap<>();
    private final List<Method> byUrl = new ArrayList<>();
    private final List<Rec> records = new ArrayList<>();
    /** The shop's own record of a module (its bound phone and card). */
    private final Map<String, Rec> own = new LinkedHashMap<>();
    /** The kept records by their data (what an answer is built from). */
    private final Map<JsonObject, Rec> byData = new java.util.IdentityHashMap<>();
    /** Every request's path and fields, oldest first (actions such as "doCheck" keep no record). */
    private final List<String[]> sent = new ArrayList<>();
    /** Bean types being built a second time inside themselves. */
    private final Set<Class<?>> nested = new HashSet<>();
    private final String account = System.getProperty("backend.account", "13800000000");
    private final String password = System.getProperty("backend.password", "123456");
    private final String smsCode = System.getProperty("backend.smsCode", "123456");
    private final String userId = UUID.randomUUID().toString();
    private final String shopId = UUID.randomUUID().toString();
    private MockWebServer server;
    private String baseUrl;
    private Catalog catalog;
    /** The shop of the account signed in to by the last sign-in or shop shift; null for the account's own. */
    private Rec signedShop;
    /** The parts of the server's work kept in files of their own (see Part), in the order they act. */
    private final List<Part> parts = new ArrayList<>();
    private long seq;
    /** Record ids are numbers, as the app parses some of them (a sale return's id). */
    private long lastId = 100000;

    static class Rec {
        final String module;
        final Set<String> kind;
        final JsonObject data = new JsonObject();
        long seq;
        /** The read path a record of the server's own data was seeded for; null for what the app wrote. */
        String seededFor;
        final String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());

        Rec(String module, Set<String> kind) {
            this.module = module;
            this.kind = kind;
        }

        String id() {
            return data.get("id").getAsString();
        }
    }

    /** Serves the given service interfaces, or the app's ApiService interfaces found by name. */
    public BackendServer(Class<?>... services) {
        this.services.addAll(Arrays.asList(services));
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        if (services.isEmpty()) {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (String name : SERVICES) {
                try {
                    services.add(Class.forName(name, false, loader != null ? loader : BackendServer.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    // that interface is not in this build
                }
            }
        }
        if (services.isEmpty()) throw new IllegalStateException("no service interface found");
        for (Class<?> service : services) {
            for (Method m : service.getMethods()) {
                String path = annotationValue(m, "GET");
                if (path == null) path = annotationValue(m, "POST");
                if (path == null) continue;
                if (path.isEmpty()) {
                    byUrl.add(m);
                } else {
                    String key = path.startsWith("/") ? path.substring(1) : path;
                    if (!byPath.containsKey(key)) byPath.put(key, new ArrayList<Method>());
                    byPath.get(key).add(m);
                }
            }
        }
        QUIET.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return json(500, "{\"code\":\"500\",\"errCode\":\"500\",\"msg\":\"" + e + "\",\"errMsg\":\"" + e + "\"}");
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
        reset();
        return baseUrl;
    }

    /** Forgets what the app wrote and what was seeded, as the server of a new shop starts. */
    public synchronized void reset() throws IOException {
        records.clear();
        own.clear();
        byData.clear();
        sent.clear();
        signedShop = null;
        catalog = new Catalog(baseUrl);
        parts.clear();
        parts.add(new Stock(this));
        parts.add(new WorkOrders(this));
        parts.add(new Figures(this));
        parts.add(new Staff(this));
        parts.add(new Pages(this));
    }

    public synchronized void shutdown() throws IOException {
        if (server != null) server.shutdown();
        server = null;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Copies of the records kept under a module (first path segment), oldest first. */
    public synchronized List<JsonObject> records(String module) {
        List<JsonObject> out = new ArrayList<>();
        for (Rec r : records) if (r.module.equals(module)) out.add(r.data.deepCopy());
        return out;
    }

    /** The fields of the requests sent to the path, oldest first. */
    public synchronized List<JsonObject> sent(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] r : sent) if (r[0].equals(path)) out.add(JsonParser.parseString(r[1]).getAsJsonObject());
        return out;
    }

    /** Keeps the fields as a record of the server's own data (which the app only reads), listed back by reads of path. */
    public synchronized JsonObject seed(String path, JsonObject fields) {
        String module = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String last = path.substring(path.lastIndexOf('/') + 1);
        boolean fresh = byId(str(fields, "id"), records) == null;
        JsonObject kept = write(module, last, fields, Object.class).get(0);
        // (kept through a path the app writes by, it stands for what the app wrote)
        if (fresh && !action(last).equals("write")) byId(kept.get("id").getAsString(), records).seededFor = last;
        return kept.deepCopy();
    }

    private synchronized MockResponse handle(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("files/")) {
            // the catalog's pictures are plain placeholders kept next to this file
            java.io.File picture = new java.io.File("stubs/backend/" + path);
            if (picture.isFile()) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(java.nio.file.Files.readAllBytes(picture.toPath())));
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody("{}");
        }
        JsonObject params = params(request, url);
        for (Part part : parts) {
            MockResponse page = part.page(path, params);
            if (page != null) return page;
        }
        sent.add(new String[]{path, params.toString()});
        List<Method> methods = byPath.get(path);
        if (methods == null) methods = pickUrlMethod(path, request.getMethod());
        if (methods == null) return json(404, "{\"code\":\"404\",\"msg\":\"not found: " + path + "\"}");
        Type returned = ((ParameterizedType) methods.get(0).getGenericReturnType()).getActualTypeArguments()[0];
        if (!(returned instanceof ParameterizedType)) {
            return new MockResponse().setHeader("Content-Type", "text/plain").setBody("{}");
        }
        Class<?> envelope = raw(returned);
        String module = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String last = path.substring(path.lastIndexOf('/') + 1);

        if (path.equals(LOGIN_ACCOUNT) || path.equals(LOGIN_PHONE)) {
            // (the password 修改密码 set is kept on the account's own record of "sys")
            String pwd = own.containsKey("sys") && own.get("sys").data.has("pwd") ? str(own.get("sys").data, "pwd") : password;
            boolean ok = path.equals(LOGIN_ACCOUNT)
                    ? account.equals(str(params, "accountName")) && pwd.equals(str(params, "passwordCipher"))
                    : account.equals(str(params, "phone")) && smsCode.equals(str(params, "code"));
            // a shop's id alone (shop shift) signs in to that shop of the account: its own or one of its shop list
            Rec shop = byId(str(params, "shopId"), records);
            boolean shift = !ok && str(params, "accountName").isEmpty() && (str(params, "shopId").equals(shopId)
                    || shop != null && shop.data.has("shopName"));
            if (!ok && !shift) return json(200, envelope(envelope, false, "账号或密码错误", null).toString());
            signedShop = shift ? shop : null;
            JsonObject signedIn = accountData();
            // the rank new customers start at: the first of the shop's customer ranks
            JsonElement ranks = catalog.answer("carInfoMarketing/listCustomerLevelsMarketing", new JsonObject(), new JsonArray());
            if (ranks.getAsJsonArray().size() > 0) signedIn.add("customerLevels", ranks.getAsJsonArray().get(0));
            if (shift && shop != null) {
                for (String k : new String[]{"shopId", "shopID", "erpId"}) signedIn.add(k, shop.data.get("id"));
                signedIn.add("shopName", shop.data.get("shopName"));
            }
            JsonElement data = build(arg(returned), signedIn, 0, new HashSet<Class<?>>());
            return json(200, envelope(envelope, true, "success", data).toString());
        }
        // the stand-in takes no money: a payment applied for is refused, its status or result is unpaid
        if (last.toLowerCase(Locale.ROOT).matches(".*pay.*(status|result|apply).*")) {
            return json(200, envelope(envelope, false, "未支付", null).toString());
        }

        for (Part part : parts) part.before(path, params);
        List<JsonObject> written = null;
        if (isMultipart(methods.get(0))) {
            written = uploads(request);
        } else if (acts(path) != null) {
            // an action's code is the one sent by text message (a new record's "code" is its number: a stock take's)
            if (params.has("code") && !acts(path)[1].startsWith("?") && !smsCode.equals(str(params, "code"))) return json(200, envelope(envelope, false, "验证码错误", null).toString());
            written = act(module, last, params, acts(path), arg(returned));
        } else {
            String action = action(last);
            // an answer that holds nothing but an id ("return_id") is the id of what the call made
            if (action.equals("read") && request.getMethod().equals("POST") && idOnly(arg(returned))) action = "write";
            if (action.equals("write")) written = write(module, last, params, arg(returned));
            if (action.equals("delete")) delete(module, params);
            if (action.equals("sort")) sort(params);
        }
        for (Part part : parts) part.after(path, params, written);
        JsonElement data = null;
        for (Method m : shaped(methods, params)) {
            Type t = arg(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
            JsonElement figured = written == null ? figured(path, params, t) : null;
            if (figured != null && isBean(raw(t))) figured = build(t, figured, 0, new HashSet<Class<?>>());
            data = merge(data, figured != null ? figured : written != null ? answerWrite(t, written, path) : answerRead(t, module, path, params));
        }
        data = catalog.answer(path, params, data);
        for (Part part : parts) data = part.answer(path, params, data);
        return json(200, envelope(envelope, true, "success", data).toString());
    }

    /** Of the calls declared on one path, those whose answer shape fits: a page object when a page is asked for, else a list. */
    private static List<Method> shaped(List<Method> methods, JsonObject params) {
        List<Method> lists = new ArrayList<>();
        List<Method> others = new ArrayList<>();
        for (Method m : methods) {
            Type t = arg(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
            (isList(t) ? lists : others).add(m);
        }
        if (lists.isEmpty() || others.isEmpty()) return methods;
        boolean paged = false;
        for (String k : params.keySet()) paged |= PAGE_KEYS.contains(k.toLowerCase(Locale.ROOT));
        return paged ? others : lists;
    }

    // ---- requests ----

    private JsonObject params(RecordedRequest request, HttpUrl url) {
        JsonObject p = new JsonObject();
        for (String name : url.queryParameterNames()) put(p, name, url.queryParameter(name));
        String type = String.valueOf(request.getHeader("Content-Type"));
        String body = request.getBody().clone().readUtf8();
        if (type.contains("x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                try {
                    put(p, URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (Exception e) {
                    // leave out a field that does not decode
                }
            }
        } else if (type.contains("json") && !body.trim().isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) p.add(m.getKey(), m.getValue());
            } else {
                p.add("items", e);
            }
        }
        if (p.has("sign")) for (String k : new ArrayList<>(p.keySet())) if (SIGN_KEYS.contains(k.toLowerCase(Locale.ROOT))) p.remove(k);
        return folded(p);
    }

    /** Form arrays sent flattened ("partsList[0][count]") are kept as lists of objects ("partsList": [{"count": ...}]). */
    private static JsonObject folded(JsonObject p) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            Matcher m = Pattern.compile("([^\\[]+)((\\[[^\\]]*\\])+)").matcher(e.getKey());
            if (!m.matches()) {
                out.add(e.getKey(), e.getValue());
                continue;
            }
            JsonElement at = out;
            String key = m.group(1);
            for (String next : m.group(2).substring(1, m.group(2).length() - 1).split("\\]\\[", -1)) {
                boolean index = next.matches("\\d+");
                JsonElement child = at.isJsonObject() ? at.getAsJsonObject().get(key) : slot(at.getAsJsonArray(), Integer.parseInt(key));
                if (child == null || child.isJsonPrimitive()) child = index ? new JsonArray() : new JsonObject();
                put(at, key, child);
                at = child;
                key = next;
            }
            put(at, key, e.getValue());
        }
        return out;
    }

    private static JsonElement slot(JsonArray a, int i) {
        while (a.size() <= i) a.add(new JsonObject());
        return a.get(i);
    }

    private static void put(JsonElement at, String key, JsonElement v) {
        if (at.isJsonObject()) at.getAsJsonObject().add(key, v);
        else {
            slot(at.getAsJsonArray(), Integer.parseInt(key));
            at.getAsJsonArray().set(Integer.parseInt(key), v);
        }
    }

    private static void put(JsonObject p, String name, String value) {
        if (value == null) value = "";
        String v = value.trim();
        if (v.startsWith("[") || v.startsWith("{")) {
            try {
                p.add(name, JsonParser.parseString(v));
                return;
            } catch (Exception e) {
                // not JSON: keep the text
            }
        }
        p.addProperty(name, value);
    }

    private List<JsonObject> uploads(RecordedRequest request) {
        String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        List<JsonObject> files = new ArrayList<>();
        while (m.find()) {
            String name = m.group(1);
            String id = UUID.randomUUID().toString();
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("url", baseUrl + "files/" + id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            f.addProperty("name", name);
            files.add(f);
        }
        return files;
    }

    private static boolean isMultipart(Method m) {
        for (Annotation a : m.getAnnotations()) if (a.annotationType().getSimpleName().equals("Multipart")) return true;
        return false;
    }

    private List<Method> pickUrlMethod(String path, String verb) {
        List<Method> best = null;
        int bestScore = 0;
        String[] segments = path.split("/");
        Set<String> lastTokens = tokens(segments[segments.length - 1]);
        Set<String> otherTokens = tokens(path);
        for (Method m : byUrl) {
            if (annotationValue(m, verb) == null) continue;
            Set<String> own = tokens(m.getName());
            own.addAll(tokens(m.getGenericReturnType().toString().replaceAll("[a-z0-9_]+\\.", " ")));
            int score = 0;
            for (String t : own) score += lastTokens.contains(t) ? 2 : otherTokens.contains(t) ? 1 : 0;
            boolean file = !(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0] instanceof ParameterizedType);
            if (bestScore == 0 && score == 0 && (segments[segments.length - 1].contains(".") ? file : isObjectAnswer(m))) {
                best = new ArrayList<>(Arrays.asList(m));
            }
            if (score > bestScore) {
                bestScore = score;
                best = new ArrayList<>(Arrays.asList(m));
            }
        }
        return best;
    }

    private static boolean isObjectAnswer(Method m) {
        return arg(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]) == Object.class;
    }

    // ---- records ----

    private static String action(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        // an update that sets the delete flag deletes ("updateVipCardIsDelete")
        if (n.endsWith("isdelete")) return "delete";
        // a sort saved names the records in their new order ("updateMarketingItemSort")
        if (n.matches("update.*sort")) return "sort";
        if (n.matches("(add|save|insert|update|edit|submit|create|modify|checkout).*|evaluate|.*-(add|save|update|edit|submit|create)")) return "write";
        // the verb may also close the name ("promotion-order-add", "checkOutSaveMarketing")
        if (n.matches("(?!get|query|list|find|del|remove).*[a-z-](save|add|insert|update|edit|submit|create|modify)(marketing)?")) return "write";
        return n.matches("(del|remove).*|.*(delete|remove)") ? "delete" : "read";
    }

    private List<JsonObject> write(String module, String last, JsonObject params, Type answer) {
        String id = str(params, "id");
        Rec rec = id.isEmpty() ? null : byId(id, records);
        if (rec == null && last.toLowerCase(Locale.ROOT).matches("(update|edit|modify).*")) {
            for (Rec r : records) if (r.module.equals(module) && hasValue(params, r.id())) rec = r;
        }
        JsonObject line = rec == null && !id.isEmpty() && (last.toLowerCase(Locale.ROOT).matches("(update|edit|modify).*")
                || acts(module + "/" + last) != null) ? line(id) : null;
        if (line != null) {
            // an update of an order's line, or an action on it (an appointment made for it), updates that line of the order
            for (Map.Entry<String, JsonElement> e : params.entrySet()) if (!e.getKey().equalsIgnoreCase("id")) line.add(e.getKey(), e.getValue());
            for (Rec r : records) if (holds(r.data, line)) r.seq = ++seq;
            List<JsonObject> out = new ArrayList<>();
            out.add(line);
            return out;
        }
        if (rec == null) {
            // a path of verbs alone ("submit") makes what its answer names ("PartsMallAddOrderBean": an order)
            rec = new Rec(module, tokens(last).isEmpty() ? tokens(raw(answer).getSimpleName()) : tokens(last));
            rec.data.addProperty("id", id.isEmpty() ? String.valueOf(++lastId) : id);
            records.add(rec);
            byData.put(rec.data, rec);
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equalsIgnoreCase("id") && !PAGE_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                rec.data.add(e.getKey(), e.getValue());
            }
        }
        for (String[] kept : KEPT_AS) {
            StringBuilder value = new StringBuilder();
            for (int i = 1; i < kept.length && value != null; i++) {
                JsonElement part = params.get(kept[i]);
                value = part == null || !part.isJsonPrimitive() ? null : value.append(i > 1 ? " " : "").append(part.getAsString());
            }
            // a day and a time of day make the server's date-time, to the second
            if (value != null && value.toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) value.append(":00");
            if (value != null && get(params, kept[0]) == null) rec.data.addProperty(kept[0], value.toString());
        }
        for (String[] f : FIRST_LINE) {
            JsonElement lines = rec.data.get(f[1]);
            JsonElement first = lines != null && lines.isJsonArray() && lines.getAsJsonArray().size() > 0 ? lines.getAsJsonArray().get(0) : null;
            if (first == null || !first.isJsonObject() || get(params, f[0]) != null) continue;
            rec.data.addProperty(f[0], product(first.getAsJsonObject(), f));
        }
        for (String[] f : EACH_LINE) {
            JsonElement lines = rec.data.get(f[1]);
            if (lines == null || !lines.isJsonArray()) continue;
            for (JsonElement x : lines.getAsJsonArray()) if (x.isJsonObject() && get(x.getAsJsonObject(), f[0]) == null) x.getAsJsonObject().addProperty(f[0], product(x.getAsJsonObject(), f));
        }
        // each line of the record is one the server can name (a deposit's goods handed back by line)
        for (Map.Entry<String, JsonElement> e : rec.data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject() && get(x.getAsJsonObject(), "id") == null) x.getAsJsonObject().addProperty("id", String.valueOf(++lastId));
            }
        }
        rec.seq = ++seq;
        List<JsonObject> out = new ArrayList<>();
        out.add(rec.data);
        return out;
    }

    /** The line's fields named from the third on, multiplied (see FIRST_LINE). */
    private static String product(JsonObject line, String[] f) {
        BigDecimal v = BigDecimal.ONE;
        for (int i = 2; i < f.length; i++) {
            String n = str(line, f[i]);
            v = v.multiply(new BigDecimal(n.matches("-?[0-9.]+") ? n : "0"));
        }
        return v.stripTrailingZeros().toPlainString();
    }

    private static String[] acts(String path) {
        for (String[] a : ACTIONS) if (a[0].equals(path)) return a;
        return null;
    }

    /** Applies the action to the records (or lines) the request names, or to the record the write makes; see ACTIONS. */
    private List<JsonObject> act(String module, String last, JsonObject params, String[] sets, Type answer) {
        List<JsonObject> targets = new ArrayList<>();
        if (sets[1].equals("@shop")) {
            if (!own.containsKey(module)) {
                Rec shop = new Rec(module, new HashSet<String>());
                shop.data.addProperty("id", String.valueOf(++lastId));
                records.add(shop);
                byData.put(shop.data, shop);
                own.put(module, shop);
            }
            own.get(module).kind.addAll(tokens(last));
            targets.add(own.get(module).data);
        } else if (action(last).equals("write") && !sets[1].contains("-=")) {
            targets.addAll(write(module, last, params, answer));
        } else {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                for (String id : e.getValue().getAsString().split(",")) {
                    Rec r = id.trim().isEmpty() ? null : byId(id.trim(), records);
                    JsonObject named = r != null ? r.data : line(id.trim());
                    if (named != null && !targets.contains(named)) targets.add(named);
                }
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        for (JsonObject t : targets) {
            if (!sets[1].equals("@shop") && action(last).equals("write")) {
                // (written: the request's fields are kept already)
            } else {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    String k = e.getKey().toLowerCase(Locale.ROOT);
                    boolean lowers = Arrays.asList(sets).contains(e.getKey() + "-=@" + e.getKey());
                    if (!NAMING_KEYS.contains(k) && !PAGE_KEYS.contains(k) && !lowers) t.add(e.getKey(), e.getValue());
                }
            }
            for (String set : sets) {
                int eq = set.indexOf('=');
                if (eq < 0 || set.startsWith("^") || set.startsWith("?") && get(t, set.substring(1, eq)) != null) continue;
                String v = set.substring(eq + 1);
                if (set.charAt(eq - 1) == '-') {
                    String name = set.substring(0, eq - 1), have = str(t, name), by = str(params, v.substring(1));
                    BigDecimal left = new BigDecimal(have.matches("-?[0-9.]+") ? have : "0").subtract(new BigDecimal(by.matches("-?[0-9.]+") ? by : "0"));
                    t.addProperty(name, left.toPlainString());
                    continue;
                }
                v = v.equals("@now") ? now : v.equals("@user") ? account : v.equals("@paid") ? paid(params).toPlainString()
                        : v.startsWith("@") ? str(t, v.substring(1)) : v;
                t.addProperty(set.substring(set.startsWith("?") ? 1 : 0, eq), v);
            }
            for (Rec r : records) if (r.data == t || holds(r.data, t)) r.seq = ++seq;
        }
        for (String set : sets) {
            if (!set.startsWith("^")) continue;
            String name = set.substring(1, set.indexOf('=')), v = set.substring(set.indexOf('=') + 1);
            for (JsonObject t : targets) {
                for (Rec r : records) {
                    if (!holds(r.data, t)) continue;
                    boolean all = true;
                    for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
                        if (!e.getValue().isJsonArray() || !e.getValue().getAsJsonArray().contains(t)) continue;
                        for (JsonElement x : e.getValue().getAsJsonArray()) all &= x.isJsonObject() && str(x.getAsJsonObject(), name).equals(str(t, name));
                    }
                    r.data.addProperty(name, v.split("\\|")[all ? 0 : 1]);
                }
            }
        }
        return targets;
    }

    /** The sum of the pay lines' money the request sends ("payDetailList": [{"payMoney": ...}]). */
    private static BigDecimal paid(JsonObject params) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                String m = x.isJsonObject() ? str(x.getAsJsonObject(), "payMoney") : "";
                if (m.matches("-?[0-9.]+")) sum = sum.add(new BigDecimal(m));
            }
        }
        return sum;
    }

    /** The line (an object in a list of a kept record) of that id; null if none. */
    private JsonObject line(String id) {
        for (Rec r : records) {
            for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject() && str(x.getAsJsonObject(), "id").equals(id)) return x.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean holds(JsonObject data, JsonObject line) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) if (x == line) return true;
        }
        return false;
    }

    private void delete(String module, JsonObject params) {
        Set<String> ids = new HashSet<>();
        for (String key : new String[]{"id", "ids"}) ids.addAll(Arrays.asList(str(params, key).split(",")));
        List<Rec> gone = new ArrayList<>();
        for (Rec r : records) if (ids.contains(r.id())) gone.add(r);
        if (gone.isEmpty()) for (Rec r : records) if (r.module.equals(module) && hasValue(params, r.id())) gone.add(r);
        records.removeAll(gone);
    }

    /** Lists the records named ("ids": "7,3,5") in that order, first first (lists show the newest first); keeps nothing else. */
    private void sort(JsonObject params) {
        String[] ids = str(params, "ids").split(",");
        for (int i = ids.length - 1; i >= 0; i--) {
            Rec r = byId(ids[i].trim(), records);
            if (r != null) r.seq = ++seq;
        }
    }

    /** Records of this module (else of any module) whose kind shares a word with the path's last segment. */
    private List<Rec> candidates(String module, String last) {
        Set<String> want = tokens(last);
        List<Rec> same = new ArrayList<>();
        List<Rec> other = new ArrayList<>();
        List<Rec> own = new ArrayList<>();
        for (Rec r : records) {
            boolean fits = want.isEmpty() || !Collections.disjoint(want, r.kind) || joined(want, r.kind);
            if (r.module.equals(module) && fits) same.add(r);
            // another module's record fits when its kind names every word of the path, or the path every word of its
            // kind and the path's other words name nothing of the path's own module that the record's module is not
            // (projects are no experience card items, suppliers no supplier pay sheets; insurance orders are)
            else if (!want.isEmpty() && fits && (r.kind.containsAll(want) || joined(want, r.kind) || want.containsAll(r.kind)
                    && tokens(r.module).containsAll(both(rest(want, r.kind), tokens(module))))) other.add(r);
            if (r.module.equals(module) && (r.seededFor == null || r.seededFor.equals(last))) own.add(r);
        }
        List<Rec> out = same.isEmpty() ? other : same;
        // a kind that is exactly what the path names fits better than one that only shares a word
        List<Rec> exact = new ArrayList<>();
        for (Rec r : other) if (r.kind.equals(want)) exact.add(r);
        boolean sameExact = false;
        for (Rec r : same) sameExact |= r.kind.equals(want);
        // a path whose words only repeat its module's name ("supplierPayMarketing/listSupplierPayMarketingPage") lists
        // what the module keeps, unless another module keeps exactly what it names ("snapUpItem/listItemPage": items)
        if (tokens(module).containsAll(want) && !own.isEmpty() && (exact.isEmpty() || sameExact)) {
            own = withWritten(own, other, want);
            // a relation kept by another module (a car and its owner) is one of what this module keeps too: the owners added with a car are customers
            for (Rec r : other) if (r.seededFor == null && r.kind.contains("relation") && r.kind.containsAll(want) && !own.contains(r)) own.add(r);
            own.sort((a, b) -> Long.compare(b.seq, a.seq));
            return own;
        }
        if (!same.isEmpty() && !sameExact && !exact.isEmpty()) out = exact;
        // and within the module too: customers are listed without the orders that name them
        List<Rec> sameKind = new ArrayList<>();
        for (Rec r : same) if (r.kind.equals(want)) sameKind.add(r);
        if (!sameKind.isEmpty()) out = sameKind;
        out = withWritten(out, other, want);
        // what the app wrote, or seeded for this very path, before the server's data seeded for another (time slots are no reservations)
        List<Rec> mine = new ArrayList<>();
        for (Rec r : out) if (r.seededFor == null || r.seededFor.equals(last)) mine.add(r);
        if (!mine.isEmpty()) out = mine;
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    /**
     * Where the app wrote nothing listed of what the path names, what it wrote elsewhere of all the path names joins
     * the server's data (a submitted order).
     */
    private static List<Rec> withWritten(List<Rec> listed, List<Rec> other, Set<String> want) {
        for (Rec r : listed) if (r.seededFor == null && !Collections.disjoint(r.kind, want)) return listed;
        List<Rec> out = new ArrayList<>(listed);
        for (Rec r : other) if (r.seededFor == null && r.kind.containsAll(want) && !out.contains(r)) out.add(r);
        return out;
    }

    /**
     * Of the records the app wrote, those of the kinds sharing the most words with the path (stored-value sales
     * without the times-card sales); the server's own data listed stays.
     */
    private static List<Rec> closest(String module, String last, List<Rec> recs) {
        Set<String> want = tokens(last);
        // (a module's own list keeps all it lists)
        if (tokens(module).containsAll(want)) return recs;
        int most = 0;
        for (Rec r : recs) if (r.seededFor == null) most = Math.max(most, overlap(want, r.kind));
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) if (r.seededFor != null || overlap(want, r.kind) == most) out.add(r);
        return out;
    }

    private static Set<String> both(Set<String> a, Set<String> b) {
        Set<String> out = new HashSet<>(a);
        out.retainAll(b);
        return out;
    }

    private static Set<String> rest(Set<String> want, Set<String> kind) {
        Set<String> out = new HashSet<>(want);
        out.removeAll(kind);
        return out;
    }

    private static int overlap(Set<String> want, Set<String> kind) {
        Set<String> both = new HashSet<>(want);
        both.retainAll(kind);
        return joined(want, kind) ? Math.max(2, both.size()) : both.size();
    }

    /** Records, not among the given ones, whose kind holds every word the path's last segment names, newest first. */
    private List<Rec> wider(String last, List<Rec> besides) {
        Set<String> want = tokens(last);
        List<Rec> out = new ArrayList<>();
        for (Rec r : records) if (!want.isEmpty() && r.kind.containsAll(want) && !besides.contains(r)) out.add(r);
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    /**
     * The records of the kind another module is named for ("supplierMarketing": suppliers), where the path names that kind
     * beside its own module's name alone ("goodsMarketing/queryGoodsSupplierList": the goods' suppliers), its module writes
     * no such records itself (mall purchase proposals are no purchases) and the request names no record.
     */
    private List<Rec> theirs(String module, String last, JsonObject params) {
        Set<String> kind = rest(tokens(last), tokens(module));
        List<Rec> out = new ArrayList<>();
        if (kind.isEmpty() || kind.equals(tokens(last))) return out;
        for (String p : byPath.keySet()) if (p.startsWith(module + "/") && action(p.substring(module.length() + 1)).equals("write") && tokens(p).containsAll(kind)) return out;
        for (Rec r : records) if (hasValue(params, r.id())) return out;
        for (Rec r : records) if (r.kind.equals(kind) && tokens(r.module).equals(kind)) out.add(r);
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    /** A word of the path that runs two words of the kind together ("listMaintenanceorder" names "addMaintenanceOrder"). */
    private static boolean joined(Set<String> want, Set<String> kind) {
        for (String w : want) for (String a : kind) for (String b : kind) if (!a.equals(b) && w.equals(a + b)) return true;
        return false;
    }

    private List<Rec> filter(List<Rec> recs, JsonObject params) {
        List<Rec> out = new ArrayList<>();
        String id = str(params, "id");
        boolean byId = !id.isEmpty() && byId(id, recs) != null;
        // an id that names no record (one deleted) matches nothing
        if (!id.isEmpty() && byId(id, records) == null && !hasRef(id)) return out;
        if (!id.isEmpty() && !byId && byId(id, records) != null) {
            // asked by the id of a record of another kind (a customer's orders): those that name it
            List<Rec> refs = new ArrayList<>();
            for (Rec r : recs) if (hasValue(r.data, id)) refs.add(r);
            recs = refs;
        }
        // a tab that filters by the type the rows hold shows only its type ("type=1" replied, "type=2" not)
        Set<String> typed = new HashSet<>();
        for (Rec r : recs) if (r.data.has("type")) typed.add("type");
        for (Rec r : recs) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String key = e.getKey().toLowerCase(Locale.ROOT);
                if (typed.contains(key) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                    JsonElement type = get(r.data, e.getKey());
                    if (type == null || !type.isJsonPrimitive() || !Arrays.asList(e.getValue().getAsString().split(",")).contains(type.getAsString())) keep = false;
                    continue;
                }
                if (PAGE_KEYS.contains(key) || !e.getValue().isJsonPrimitive() || (key.equals("id") && !byId)) continue;
                // next to a page number, "count" is the page size ("page=1&count=10")
                if (key.equals("count") && params.has("page")) continue;
                String want = e.getValue().getAsString().toLowerCase(Locale.ROOT);
                JsonElement have = get(r.data, e.getKey());
                // a search word ("name" of a search box) the record has no field for is looked for in all of its values (a plate too)
                boolean search = SEARCH_KEYS.contains(key) || key.equals("name");
                if (have == null && search && !want.isEmpty() && !anyValueContains(r.data, want)) keep = false;
                if (have == null && key.endsWith("name") && !search) have = endingIn(r.data, key);
                if (want.isEmpty() || have == null || !have.isJsonPrimitive()) continue;
                String value = have.getAsString().toLowerCase(Locale.ROOT);
                // a comma list ("inventoryState=0,1,2") means any of its values
                boolean any = want.contains(",") && !value.contains(",") && Arrays.asList(want.split(",")).contains(value);
                if (!any && !value.contains(want)) keep = false;
            }
            if (keep) out.add(r);
        }
        return out;
    }

    /** Some record holds the value (an id of the server's own that records name, though none is kept under it). */
    private boolean hasRef(String value) {
        for (Rec r : records) if (hasValue(r.data, value)) return true;
        return false;
    }

    private static List<Rec> page(List<Rec> recs, JsonObject params) {
        int page = Math.max(1, num(params, "page", "pageIndex", "pageNo"));
        int size = num(params, "limit", "pageSize", "rows");
        if (size <= 0) return recs;
        // the one record a request names is on whatever page it asks for
        if (recs.size() == 1 && recs.get(0).id().equals(str(params, "id"))) return recs;
        int from = Math.min(recs.size(), (page - 1) * size);
        return recs.subList(from, Math.min(recs.size(), from + size));
    }

    private Rec detail(JsonObject params, List<Rec> cands) {
        Rec r = byId(str(params, "id"), records);
        if (r != null) return r;
        for (Rec c : cands) if (hasValue(params, c.id())) return c;
        // one that holds every value asked for (an order by its customer and voucher) before a record those values name
        for (Rec c : cands) if (holdsAll(c.data, params)) return c;
        for (Rec c : records) if (hasValue(params, c.id())) return c;
        return null;
    }

    private static boolean holdsAll(JsonObject data, JsonObject params) {
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (PAGE_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT)) || !e.getValue().isJsonPrimitive()) continue;
            String want = e.getValue().getAsString();
            if (want.isEmpty()) continue;
            JsonElement have = get(data, e.getKey());
            if (have == null || !have.isJsonPrimitive() || !have.getAsString().equalsIgnoreCase(want)) return false;
            any = true;
        }
        return any;
    }

    static Rec byId(String id, List<Rec> recs) {
        for (Rec r : recs) if (r.id().equals(id)) return r;
        return null;
    }

    private static boolean hasValue(JsonObject params, String value) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(value)) return true;
        }
        return false;
    }

    // ---- for the parts (Part) ----

    /** The kept records themselves, oldest first. */
    List<Rec> kept() {
        return records;
    }

    /** The kept record of that id; null if none. */
    Rec find(String id) {
        return byId(id, records);
    }

    /** The line (an object in a list of a kept record) of that id; null if none. */
    JsonObject lineOf(String id) {
        return line(id);
    }

    /** Keeps the fields as a record of the module, of the kind the name's words say; returns its data. */
    JsonObject keep(String module, String name, JsonObject fields) {
        return write(module, name, fields, Object.class).get(0);
    }

    /** The record (or the one holding that line) has changed: lists and counts see it as the newest. */
    void changed(JsonObject data) {
        for (Rec r : records) if (r.data == data || holds(r.data, data)) r.seq = ++seq;
    }

    /** The signed-in account's name, user id and shop id. */
    String account() {
        return account;
    }

    String userId() {
        return userId;
    }

    String shopId() {
        return shopId;
    }

    /** A new record id (a number, as the app parses some). */
    String newId() {
        return String.valueOf(++lastId);
    }

    // ---- answers ----

    private JsonElement answerWrite(Type t, List<JsonObject> written, String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (isList(t)) {
            JsonArray a = new JsonArray();
            for (JsonObject w : written) a.add(build(elem(t), w, 0, new HashSet<Class<?>>()));
            return a;
        }
        JsonObject first = written.isEmpty() ? new JsonObject() : written.get(0);
        for (String[] a : ID_ANSWERS) {
            if (!a[0].equals(path) || !first.has("id")) continue;
            JsonObject named = new JsonObject();
            for (int i = 1; i < a.length; i++) named.add(a[i], first.get("id"));
            if (raw(t) == Object.class) return named;
            first = first.deepCopy();
            for (int i = 1; i < a.length; i++) first.add(a[i], first.get("id"));
        }
        if (raw(t) == Object.class && path.equals("customerInfoMarketing/addOrEditCustomerInfoMarketing")) {
            // the customer add-or-edit answers with the rows it wrote, each row's key as "ID"
            JsonArray rows = new JsonArray();
            for (JsonObject w : written) {
                JsonObject row = new JsonObject();
                row.add("ID", w.get("id"));
                rows.add(row);
            }
            return rows;
        }
        if (!isBean(raw(t))) return first.has("url") ? first.get("url") : first.has("id") ? first.get("id") : new JsonPrimitive("");
        // the saved thing's id is also answered under its own name ("saveSheet" answers "sheetID")
        JsonObject named = first.deepCopy();
        for (String w : tokens(last)) if (first.has("id") && get(named, w + "id") == null) named.add(w + "ID", first.get("id"));
        return build(t, named, 0, new HashSet<Class<?>>());
    }

    private JsonElement answerRead(Type t, String module, String path, JsonObject params) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        List<Rec> cands = candidates(module, last);
        if (filter(cands, params).isEmpty()) {
            // nothing that fits the path's words matches the request: records whose kind holds all of them fit too
            // (kept "local goods" for a goods list)
            List<Rec> wider = wider(last, cands);
            if (!filter(wider, params).isEmpty()) cands = wider;
        }
        // a tab lists the records its count counts (see COUNTS)
        for (String[] c : COUNTS) {
            for (int i = 2; i < c.length; i++) {
                String[] tab = c[i].split("[?=]");
                if (c[i].equals(last)) {
                    List<Rec> kept = inState(records, c, true);
                    for (Rec r : cands) if (last.equals(r.seededFor)) kept.add(r);
                    kept.sort((a, b) -> Long.compare(b.seq, a.seq));
                    cands = kept;
                }
                if (tab.length < 3 || !tab[0].equals(last) || !str(params, tab[1]).equals(tab[2])) continue;
                cands = inState(cands, c, false);
                params = params.deepCopy();
                params.remove(tab[1]);
                break;
            }
        }
        if (isList(t)) {
            List<Rec> found = children(raw(elem(t)), last, params, rows(raw(elem(t)), closest(module, last, filter(cands, params))));
            // nothing kept of the path's kind: the lines of the record the request names (an order's goods to pick)
            JsonArray lines = found.isEmpty() ? linesOf(params, elem(t)) : null;
            // nor lines: what another module keeps of the kind the path names beside its own (the goods' suppliers)
            if (lines == null && found.isEmpty()) found = rows(raw(elem(t)), filter(theirs(module, last, params), params));
            return lines != null ? lines : array(elem(t), page(found, params));
        }
        Class<?> c = raw(t);
        if (Map.class.isAssignableFrom(c)) return new JsonObject();
        if (c == boolean.class || c == Boolean.class) return new JsonPrimitive(false);
        boolean bare = c == String.class || c.isPrimitive() || Number.class.isAssignableFrom(c);
        JsonElement named = bare ? scalarOf(last, params) : null;
        if (named != null) return named;
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return new JsonPrimitive(0);
        if (c == String.class) {
            // a text answer whose path names an amount ("getCustomerBalance") is a number
            for (String w : tokens(last)) if (NUMERIC_NAME.matcher(w).matches()) return new JsonPrimitive("0");
        }
        if (!isBean(c)) return new JsonPrimitive("");
        List<Field> lists = new ArrayList<>();
        for (Field f : fields(c)) if (isList(f.getGenericType()) && isBean(raw(elem(f.getGenericType())))) lists.add(f);
        if (cands.isEmpty()) {
            // a path whose name fits nothing kept is read by what its parameters name (a plate, a VIN)
            List<Rec> held = holding(module, params, true);
            if (!held.isEmpty()) cands = held;
            // a lookup that finds nothing answers no data, also when no record holds such fields at all (no cars yet)
            else if (lists.isEmpty() && byId(str(params, "id"), records) == null
                    && (!holding(module, params, false).isEmpty() || asksOwnFields(c, params))) return new JsonObject();
        }
        Rec d = detail(params, cands);
        String p = path.toLowerCase(Locale.ROOT);
        boolean paged = false;
        for (String k : params.keySet()) paged |= PAGE_KEYS.contains(k.toLowerCase(Locale.ROOT));
        // ("getMessageDetailList" lists details: it asks for no one record; nor does a paged request of a detail path)
        boolean oneNamed = (p.contains("detail") && !p.matches(".*(list|page)") && !(paged && !lists.isEmpty())) || p.contains("byid");
        boolean asked = d != null && (byId(str(params, "id"), cands) != null || oneNamed);
        // a record named by the request that holds the lists itself is a whole document
        for (Field f : lists) asked |= d != null && get(d.data, jsonName(f)) != null;
        // unpaged, a bean whose own fields (two or more besides id) the newest fitting record fills is that record
        List<Rec> matching = filter(cands, params);
        Rec top = d != null ? d : matching.isEmpty() ? null : matching.get(0);
        // paged, a request naming a record of the list asks for the page holding it (a row refreshed)
        if (paged && !lists.isEmpty() && byId(str(params, "id"), cands) != null) asked = false;
        if (top != null && !paged && !asked) {
            Set<String> filled = new HashSet<>();
            // a record the request names fills the beans nested in the answer too ("data1")
            List<Field> own = fields(c);
            if (d != null) for (Field f : fields(c)) if (isBean(f.getType())) own.addAll(fields(f.getType()));
            for (Field f : own) {
                String n = f.getName().toLowerCase(Locale.ROOT);
                JsonElement v = get(top.data, jsonName(f));
                boolean plain = f.getType() == String.class || f.getType().isPrimitive() || Number.class.isAssignableFrom(f.getType());
                if (plain && !n.equals("id") && !TOTAL_KEYS.contains(n) && v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) filled.add(n);
            }
            if (filled.size() >= 2) {
                asked = true;
                d = top;
            }
            // unpaged, the newest fitting record that holds the lists itself is the whole document
            for (Field f : lists) {
                if (!asked && get(top.data, jsonName(f)) != null && get(top.data, jsonName(f)).isJsonArray()) {
                    asked = true;
                    d = top;
                }
            }
        }
        if (lists.isEmpty() || asked) {
            // nothing kept agrees with what the request names (a plate not on file): an empty answer
            if (d == null && !cands.isEmpty() && matching.isEmpty()) return new JsonObject();
            if (d == null && !matching.isEmpty()) d = matching.get(0);
            return build(t, d == null ? new JsonObject() : d.data, 0, new HashSet<Class<?>>());
        }
        // a request that sends the lines the answer lists (not only ids naming a parent) is answered with them and the
        // records they name (a split order); so is one that nothing kept fits
        List<Rec> found = closest(module, last, filter(cands, params));
        // ids of an order's lines (a construction station query) stand for those lines
        if (found.isEmpty()) params = linesNamed(params);
        boolean sendsLines = false;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) sendsLines |= e.getValue().isJsonArray();
        if ((sendsLines || found.isEmpty()) && !alikeLists(c, params).isEmpty()) return build(t, params, 0, new HashSet<Class<?>>());
        JsonObject out = build(t, new JsonObject(), 0, new HashSet<Class<?>>()).getAsJsonObject();
        for (Field f : lists) {
            Class<?> row = raw(elem(f.getGenericType()));
            List<Rec> mine = new ArrayList<>();
            for (Rec r : children(row, last, params, rows(row, found))) if (listOf(r, lists, f)) mine.add(r);
            out.add(jsonName(f), array(elem(f.getGenericType()), page(mine, params)));
        }
        for (Field f : fields(c)) {
            Class<?> ft = f.getType();
            boolean scalar = ft == String.class || ft.isPrimitive() || Number.class.isAssignableFrom(ft);
            if (scalar && TOTAL_KEYS.contains(f.getName().toLowerCase(Locale.ROOT))) out.addProperty(jsonName(f), found.size());
            // a list of plain values ("displacementList") gathers the found records' values of that name ("displacement")
            if (isList(f.getGenericType()) && raw(elem(f.getGenericType())) == String.class) {
                JsonArray values = new JsonArray();
                for (Rec r : found) {
                    JsonElement v = get(r.data, f.getName().replaceAll("List$", ""));
                    if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !values.contains(v)) values.add(v);
                }
                if (values.size() > 0) out.add(jsonName(f), values);
            }
        }
        return out;
    }

    /**
     * Answers the server works out from the kept records, path by path (what they read comes from their screens): the
     * counts of COUNTS, the cart badge's count, the unread mall messages, the shop's basic info (the 我的 tab), the shop's sign status, a red packet's receipts, the
     * suppliers' prepaid balances, a payment task for the bills ticked (with the account paid from, the shop and the user), a points exchange; null for the other paths.
     */
    private JsonElement figured(String path, JsonObject params, Type t) {
        JsonObject out = new JsonObject();
        String last = path.substring(path.lastIndexOf('/') + 1);
        long seeded = -1, counted = -1;
        for (Rec r : records) if (last.equals(r.seededFor)) seeded = Math.max(seeded, r.seq);
        for (String[] c : COUNTS) {
            for (int i = 2; i < c.length; i++) {
                if (!c[i].startsWith(last + ":")) continue;
                String field = c[i].substring(last.length() + 1);
                List<Rec> in = inState(records, c, true);
                for (Rec r : in) counted = Math.max(counted, r.seq);
                out.addProperty(field, num(out, field) + in.size());
            }
        }
        // (the server's own figures kept for this path answer as kept, until a record they count is written or acted on)
        if (out.size() > 0 && seeded > counted) return null;
        if (out.has("")) return out.get("");
        if (out.size() > 0) {
            // the counts within what the path answers besides (a list's rows)
            JsonElement read = answerRead(t, path.substring(0, path.indexOf('/')), path, params);
            Set<String> listed = new HashSet<>();
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                String[] at = e.getKey().split("\\.");
                JsonObject in = read.getAsJsonObject();
                Matcher row = Pattern.compile("(\\w+)\\[(\\w+)=(\\w+)]").matcher(at[0]);
                if (row.matches()) {
                    // (the rows the server counts stand in for those read besides)
                    if (listed.add(row.group(1))) in.add(row.group(1), new JsonArray());
                    JsonObject one = new JsonObject();
                    one.addProperty(row.group(2), row.group(3));
                    one.add(at[1], e.getValue());
                    in.getAsJsonArray(row.group(1)).add(one);
                    continue;
                }
                if (at.length > 1 && !(in.get(at[0]) instanceof JsonObject)) in.add(at[0], new JsonObject());
                (at.length > 1 ? in.getAsJsonObject(at[0]) : in).add(at[at.length - 1], e.getValue());
            }
            return read;
        }
        switch (path) {
            case "shoppingCart/listCartPageSize": {
                int n = 0;
                for (Rec r : records) if (r.module.equals("shoppingCart") && r.kind.contains("cart")) n++;
                out.addProperty("count", String.valueOf(n));
                return out;
            }
            case "mMessage/msgSum": {
                // the mall messages not read yet, of the day groups kept for the mall message list (one kept answers as kept)
                for (Rec r : records) if ("msgSum".equals(r.seededFor)) return null;
                int n = 0;
                for (Rec r : records) {
                    JsonElement day = r.module.equals("mMessage") ? r.data.get("messageList") : null;
                    if (day == null || !day.isJsonArray()) continue;
                    for (JsonElement m : day.getAsJsonArray()) if (m.isJsonObject() && !str(m.getAsJsonObject(), "HasRead").equals("true")) n++;
                }
                out.addProperty("msgSum", n);
                return out;
            }
            case "workOrderMarketing/whetherCanCheckOut": {
                // an order is settled once it is finished (2) or checked (3), and not settled yet
                Rec order = byId(str(params, "sheetID"), records);
                String state = order == null ? "" : str(order.data, "sheetState");
                boolean can = (state.equals("2") || state.equals("3")) && !str(order.data, "payState").equals("2");
                out.addProperty("canCheckOut", can);
                out.addProperty("msg", can ? "" : order != null && str(order.data, "payState").equals("2") ? "已结算" : "未完工，无法结算");
                return out;
            }
            case "users/myBasicInfo":
                // the shop of the last sign-in or shift as sign-in names it, the account's own with what its settings keep (one kept
                // for this path answers as kept)
                for (Rec r : records) if ("myBasicInfo".equals(r.seededFor)) return null;
                return shopInfo();
            case "allinpay/querySignStatus":
                return new JsonPrimitive(own.containsKey("allinpay") && str(own.get("allinpay").data, "isSign").equals("true"));
            case "marketingRedEnvelopes/queryRedEnvelopesReceive": {
                Rec packet = byId(str(params, "redEnvelopeID"), records);
                if (packet == null) return null;
                JsonObject p = packet.data.deepCopy();
                JsonArray got = new JsonArray();
                BigDecimal money = BigDecimal.ZERO;
                for (Rec r : records) {
                    if (r == packet || !str(r.data, "redEnvelopeId").equals(packet.id())) continue;
                    got.add(r.data);
                    if (str(r.data, "money").matches("-?[0-9.]+")) money = money.add(new BigDecimal(str(r.data, "money")));
                }
                p.addProperty("receivedCount", got.size());
                p.addProperty("receivedMoney", money);
                p.addProperty("residualCount", num(p, "count") - got.size());
                p.addProperty("residualMoney", new BigDecimal(str(p, "totalMoney").isEmpty() ? "0" : str(p, "totalMoney")).subtract(money));
                out.add("marketingRedEnvelopes", p);
                out.add("redEnvelopesReceive", got);
                return out;
            }
            case "supplierPayMarketing/listSupplierPayGroupMarketingPage": {
                // one row per supplier, its balance the sum of what its pay sheets hold (after the rows kept as such)
                Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
                List<Rec> sheets = new ArrayList<>();
                List<Rec> kept = new ArrayList<>();
                for (Rec r : records) if (r.module.equals("supplierPayMarketing") && r.data.has("totalMoney") && r.data.has("supplierName")) sheets.add(r);
                for (Rec r : records) if ("listSupplierPayGroupMarketingPage".equals(r.seededFor)) kept.add(r);
                for (Rec r : filter(kept, params)) bySupplier.put(r.id(), r.data);
                for (Rec r : filter(sheets, params)) {
                    String key = str(r.data, "supplierID").isEmpty() ? str(r.data, "supplierName") : str(r.data, "supplierID");
                    JsonObject row = bySupplier.get(key);
                    if (row == null) {
                        Rec supplier = byId(str(r.data, "supplierID"), records);
                        row = supplier != null ? supplier.data.deepCopy() : new JsonObject();
                        row.add("supplierID", r.data.get("supplierID"));
                        row.add("supplierName", r.data.get("supplierName"));
                        row.addProperty("money", "0");
                        bySupplier.put(key, row);
                    }
                    String m = str(r.data, "money");
                    if (m.matches("-?[0-9.]+")) row.addProperty("money", new BigDecimal(str(row, "money")).add(new BigDecimal(m)).toPlainString());
                }
                JsonArray rows = new JsonArray();
                for (JsonObject row : bySupplier.values()) rows.add(row);
                for (Field f : fields(raw(t))) if (isList(f.getGenericType())) out.add(jsonName(f), rows);
                for (Field f : fields(raw(t))) if (TOTAL_KEYS.contains(f.getName().toLowerCase(Locale.ROOT))) out.addProperty(jsonName(f), rows.size());
                return out;
            }
            case "dms/payment/store-account-head-confirm-order-v2": {
                // a payment task for the ticked bills, each for what is paid of it (the payment itself stays unpaid)
                // (a task the server keeps for this path answers as kept)
                for (Rec r : records) if ("store-account-head-confirm-order-v2".equals(r.seededFor)) return null;
                JsonArray bills = new JsonArray();
                JsonElement details = params.get("details");
                for (String id : str(params, "ids").split(",")) {
                    Rec bill = byId(id.trim(), records);
                    if (bill == null) continue;
                    JsonObject b = bill.data.deepCopy();
                    if (details != null && details.isJsonArray()) {
                        for (JsonElement d : details.getAsJsonArray()) {
                            if (d.isJsonObject() && str(d.getAsJsonObject(), "id").equals(bill.id())) b.add("pay", d.getAsJsonObject().get("value"));
                        }
                    }
                    // (the lines read the bill's number as "account_payment_sn", what is paid of it as "current_amount", when
                    // it was made as "created_time" and its credit dates, kept as stamps that 应付款核销 turns into days, as days)
                    if (bill.data.has("order_sn")) b.add("account_payment_sn", bill.data.get("order_sn"));
                    if (b.has("pay")) b.add("current_amount", b.get("pay"));
                    if (str(b, "created_time").isEmpty()) b.addProperty("created_time", bill.created);
                    for (String k : new String[]{"credit_start_time", "credit_end_time"}) {
                        if (!str(b, k).matches("[0-9]+")) continue;
                        long stamp = Long.parseLong(str(b, k));
                        b.addProperty(k, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(stamp < 100000000000L ? stamp * 1000 : stamp)));
                    }
                    bills.add(b);
                }
                JsonObject task = new JsonObject();
                task.addProperty("actual_total_amount", new BigDecimal(str(params, "bank_amount").matches("-?[0-9.]+") ? str(params, "bank_amount") : "0")
                        .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                // (the bill lists read the task's amount as its total)
                task.add("total_amount", task.get("actual_total_amount"));
                task.addProperty("is_check", "0");
                task.add("order_list", bills);
                // the account paid from (as 收款账户 and 付款账户), the shop (客户名称) and the user (操作人)
                Rec way = byId(str(params, "receivables_way"), records);
                task.addProperty("receivables_way", str(params, "receivables_way"));
                for (String k : new String[]{"receivables_way_name", "bank_receivables_way_name"}) task.addProperty(k, way == null ? "" : str(way.data, "name"));
                task.add("purchase_org_name", shopInfo().get("shopName"));
                task.addProperty("payment_name", account);
                JsonObject kept = write("dms", "task", task, Object.class).get(0);
                kept.addProperty("order_sn", "FK" + kept.get("id").getAsString());
                // (付款中 reads when the task was made or last changed as "updated_at_txt")
                kept.addProperty("updated_at_txt", byData.get(kept).created);
                out.add("task", kept);
                return out;
            }
            case "app/app-integral/shopping-sub": {
                // the customer's points (of the points home), the goods asked for with their counts, the default address
                Rec home = null, address = null;
                for (Rec r : records) {
                    if (r.kind.contains("index") && r.data.has("integral") && (home == null || r.seq > home.seq)) home = r;
                    if (str(r.data, "isDefault").equals("1") && r.data.has("dAddress") && (address == null || r.seq > address.seq)) address = r;
                }
                JsonObject customer = new JsonObject();
                customer.addProperty("integral_balance", home == null ? "0" : str(home.data, "integral"));
                out.add("customer", customer);
                JsonArray parts = new JsonArray();
                JsonElement asked = params.get("parts");
                if (asked != null && asked.isJsonArray()) {
                    for (JsonElement a : asked.getAsJsonArray()) {
                        if (!a.isJsonObject()) continue;
                        Rec goods = byId(str(a.getAsJsonObject(), "id"), records);
                        JsonObject one = goods == null ? null : goods.data.deepCopy();
                        // else the goods of that parts_id (the cart's rows name them so): what the records holding it say of it
                        for (Rec r : goods == null ? records : Collections.<Rec>emptyList()) {
                            if (!str(r.data, "parts_id").equals(str(a.getAsJsonObject(), "id"))) continue;
                            if (one == null) {
                                one = new JsonObject();
                                one.add("id", a.getAsJsonObject().get("id"));
                            }
                            for (Map.Entry<String, JsonElement> f : r.data.entrySet()) {
                                String name = f.getKey().replaceFirst("^parts_", "");
                                if (!one.has(name)) one.add(name, f.getValue());
                            }
                        }
                        if (one == null) continue;
                        one.add("count", a.getAsJsonObject().get("count"));
                        parts.add(one);
                    }
                }
                out.add("parts", parts);
                if (address != null) out.add("address", address.data);
                return out;
            }
            default:
                return null;
        }
    }

    /** Of the records, those holding the row's states (see COUNTS); with kinds set, only those of the row's kinds. */
    private static List<Rec> inState(List<Rec> recs, String[] row, boolean kinds) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) {
            boolean keep = !kinds;
            for (String kind : row[0].split("\\|")) keep |= r.kind.equals(set(kind.split(" ")));
            for (String test : row[1].split(" ")) {
                Matcher m = Pattern.compile("(\\*?)(\\w+)(!?[<>]|[=!])(.*)").matcher(test);
                if (!keep || !m.matches()) break;
                List<JsonObject> holders = new ArrayList<>();
                if (m.group(1).isEmpty()) holders.add(r.data);
                for (Map.Entry<String, JsonElement> e : m.group(1).isEmpty() ? new JsonObject().entrySet() : r.data.entrySet()) {
                    if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) holders.add(x.getAsJsonObject());
                }
                keep = false;
                for (JsonObject h : holders) {
                    String have = str(h, m.group(2));
                    // an order's date is the day it was written unless one was sent
                    if (have.isEmpty()) have = m.group(2).equals("billDate") ? r.created : m.group(4).matches("@today|") ? "" : "0";
                    boolean is = m.group(4).equals("@today") ? have.startsWith(today) : Arrays.asList(m.group(4).split("\\|")).contains(have);
                    if (m.group(3).matches("!?[<>]")) {
                        String than = m.group(4).startsWith("@") ? str(h, m.group(4).substring(1)) : m.group(4);
                        int order = new BigDecimal(have.matches("-?[0-9.]+") ? have : "0").compareTo(new BigDecimal(than.matches("-?[0-9.]+") ? than : "0"));
                        is = order == (m.group(3).endsWith("<") ? -1 : 1);
                    }
                    keep |= is == !m.group(3).startsWith("!");
                }
            }
            if (keep) out.add(r);
        }
        return out;
    }

    /** What a record that the request names holds under a word of the path ("getCustomerBalance" answers its "balance"). */
    private JsonElement scalarOf(String last, JsonObject params) {
        for (Rec r : records) {
            if (!hasValue(params, r.id())) continue;
            for (String w : tokens(last)) {
                JsonElement v = get(r.data, w);
                if (v != null && v.isJsonPrimitive()) return v;
            }
        }
        return null;
    }

    /** The request names values (not ids, nor the account's own) only under fields of the answer itself: a lookup (a plate, a VIN). */
    private boolean asksOwnFields(Class<?> c, JsonObject params) {
        JsonObject own = new JsonObject();
        for (Field f : fields(c)) own.addProperty(jsonName(f), "");
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (PAGE_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT)) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            if (v.isEmpty() || v.equals(shopId) || v.equals(userId) || e.getKey().equalsIgnoreCase("id")) continue;
            if (get(own, e.getKey()) == null) return false;
            any = true;
        }
        return any;
    }

    /**
     * Records of the module (else of any) that hold every field the request names with a value, newest first: with
     * those values when valued is set, with any value when not.
     */
    private List<Rec> holding(String module, JsonObject params, boolean valued) {
        List<Rec> same = new ArrayList<>();
        List<Rec> other = new ArrayList<>();
        boolean named = false;
        for (Rec r : records) {
            boolean all = true;
            // another module's record is read by what names it (a plate), not by a state alone (a sale list's "state=1")
            boolean names = false;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (PAGE_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT)) || !e.getValue().isJsonPrimitive()) continue;
                String want = e.getValue().getAsString().trim();
                // (the account's own shop and user name no record looked up; every record has an id)
                if (want.isEmpty() || want.equals(shopId) || want.equals(userId) || !valued && e.getKey().equalsIgnoreCase("id")) continue;
                named = true;
                JsonElement have = get(r.data, e.getKey());
                boolean held = have != null && have.isJsonPrimitive() && !have.getAsString().isEmpty();
                if (!held || (valued && !have.getAsString().equalsIgnoreCase(want))) all = false;
                names |= !want.matches("-?\\d{1,2}|true|false");
            }
            if (all && (names || !valued || r.module.equals(module))) (r.module.equals(module) ? same : other).add(r);
        }
        List<Rec> out = !named ? new ArrayList<Rec>() : same.isEmpty() ? other : same;
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    /**
     * Rows that name their parent ("VoucherID" of a voucher's receipts, a path naming more than the voucher): asked
     * by the parent's id, the records that name it, not the parent itself.
     */
    private List<Rec> children(Class<?> row, String last, JsonObject params, List<Rec> found) {
        Set<String> want = tokens(last);
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            Rec parent = e.getValue().isJsonPrimitive() ? byId(e.getValue().getAsString(), records) : null;
            if (parent == null || !isBean(row) || !want.containsAll(parent.kind) || want.size() <= parent.kind.size()) continue;
            for (Field f : fields(row)) {
                Matcher m = REF.matcher(jsonName(f));
                Set<String> names = m.matches() ? tokens(m.group(1)) : Collections.<String>emptySet();
                if (names.isEmpty() || !parent.kind.containsAll(names)) continue;
                List<Rec> out = new ArrayList<>();
                for (Rec r : found) if (r != parent && hasValue(r.data, parent.id())) out.add(r);
                return out;
            }
        }
        return found;
    }

    /**
     * Whether the record is a row of the list field: of several lists of one row type (a split order's warehouse
     * and mall goods) a record is a row of the one its kind names, else of the plain "list", else of the last.
     */
    private static boolean listOf(Rec r, List<Field> lists, Field f) {
        Class<?> row = raw(elem(f.getGenericType()));
        Field named = null, plain = null, last = null;
        for (Field g : lists) {
            Class<?> other = raw(elem(g.getGenericType()));
            if (!row.isAssignableFrom(other) && !other.isAssignableFrom(row)) continue;
            if (named == null && !Collections.disjoint(tokens(g.getName()), r.kind)) named = g;
            if (plain == null && tokens(g.getName()).isEmpty()) plain = g;
            last = g;
        }
        return f == (named != null ? named : plain != null ? plain : last);
    }

    /** The records that fill a field of the row's own besides its id (its lines too): a shop's car is no row of car models. */
    private List<Rec> rows(Class<?> row, List<Rec> recs) {
        List<Field> own = new ArrayList<>();
        for (Field f : fields(row)) if (!isBean(f.getType()) && !f.getName().equalsIgnoreCase("id")) own.add(f);
        if (own.isEmpty() || !isBean(row)) return recs;
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) {
            boolean fills = !alikeLists(row, r.data).isEmpty();
            for (Field f : own) fills |= get(r.data, jsonName(f)) != null || get(r.data, f.getName()) != null;
            if (fills) out.add(r);
        }
        return out;
    }

    private JsonArray array(Type elem, List<Rec> recs) {
        JsonArray a = new JsonArray();
        for (Rec r : recs) a.add(build(elem, r.data, 0, new HashSet<Class<?>>()));
        return a;
    }

    /** The shop's basic info: the account's own with what its settings keep, at the shop of the last sign-in or shift. */
    private JsonObject shopInfo() {
        JsonObject out = accountData();
        for (Rec r : records) if (r.module.equals("marketingShopInfo") && signedShop == null) for (Map.Entry<String, JsonElement> e : r.data.entrySet()) out.add(e.getKey(), e.getValue());
        return atShop(out);
    }

    /** The account's data at the shop of the last sign-in or shop shift, as sign-in answers it. */
    private JsonObject atShop(JsonObject account) {
        if (signedShop == null) return account;
        for (String k : new String[]{"shopId", "shopID", "erpId"}) account.add(k, signedShop.data.get("id"));
        account.add("shopName", signedShop.data.get("shopName"));
        return account;
    }

    private JsonObject accountData() {
        String token = UUID.randomUUID().toString();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject a = new JsonObject();
        a.addProperty("id", userId);
        a.addProperty("userId", userId);
        a.addProperty("name", account);
        a.addProperty("accountName", account);
        a.addProperty("phone", account);
        a.addProperty("shopId", shopId);
        a.addProperty("shopID", shopId);
        a.addProperty("erpId", shopId);
        a.addProperty("shopName", account);
        a.addProperty("token", token);
        a.addProperty("baseUrl", baseUrl);
        a.addProperty("isManager", 1);
        a.addProperty("isCreator", true);
        a.addProperty("workshop", Boolean.parseBoolean(System.getProperty("backend.workshop", "false")));
        if (own.containsKey("sys") && own.get("sys").data.has("appMsgStat")) a.add("appMsgStat", own.get("sys").data.get("appMsgStat"));
        for (String kind : new String[]{"accessToken", "refreshToken"}) {
            JsonObject t = new JsonObject();
            t.addProperty(kind, kind.equals("accessToken") ? token : UUID.randomUUID().toString());
            t.addProperty("userId", userId);
            t.addProperty("shopId", shopId);
            t.addProperty("createTime", now);
            t.addProperty("expiredTime", now);
            a.add(kind, t);
        }
        JsonArray prem = new JsonArray();
        JsonArray names = new JsonArray();
        for (String p : System.getProperty("backend.permissions", "").split(",")) {
            if (p.trim().isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", p.trim());
            o.addProperty("Name", p.trim());
            prem.add(o);
            names.add(p.trim());
        }
        a.add("prem", prem);
        a.add("mall", prem);
        a.add("dmsPerm", names);
        return a;
    }

    private static JsonObject envelope(Class<?> envelope, boolean ok, String msg, JsonElement data) {
        String code = "code", message = "msg", payload = "data";
        for (Field f : fields(envelope)) {
            String n = f.getName().toLowerCase(Locale.ROOT);
            if (f.getGenericType() instanceof java.lang.reflect.TypeVariable) payload = jsonName(f);
            else if (n.contains("code")) code = jsonName(f);
            else if (n.contains("msg") || n.contains("message")) message = jsonName(f);
        }
        boolean erp = code.toLowerCase(Locale.ROOT).startsWith("err");
        JsonObject o = new JsonObject();
        o.addProperty(code, ok ? (erp ? "1000" : "0") : (erp ? "1003" : "1"));
        o.addProperty(message, msg);
        o.add(payload, data);
        return o;
    }

    // ---- shaping JSON after the declared types ----

    /** JSON for type t filled from src; null where a scalar has no value (the caller picks a default). */
    private JsonElement build(Type t, JsonElement src, int depth, Set<Class<?>> open) {
        Class<?> c = raw(t);
        if (src != null && src.isJsonNull()) src = null;
        if (c == String.class) {
            if (src == null) return null;
            if (src.isJsonPrimitive()) return new JsonPrimitive(src.getAsString());
            if (src.isJsonObject()) {
                for (String k : new String[]{"url", "name", "id"}) if (src.getAsJsonObject().has(k)) return src.getAsJsonObject().get(k);
            }
            return new JsonPrimitive(src.toString());
        }
        if (c == boolean.class || c == Boolean.class) {
            if (src == null || !src.isJsonPrimitive()) return null;
            String s = src.getAsString();
            return s.equalsIgnoreCase("true") || s.equals("1") ? new JsonPrimitive(true)
                    : s.equalsIgnoreCase("false") || s.equals("0") ? new JsonPrimitive(false) : null;
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            if (src == null || !src.isJsonPrimitive() || c == char.class) return null;
            try {
                BigDecimal n = new BigDecimal(src.getAsString().trim());
                boolean whole = c == int.class || c == Integer.class || c == long.class || c == Long.class
                        || c == short.class || c == Short.class || c == byte.class || c == Byte.class;
                return new JsonPrimitive(whole ? (Number) n.longValue() : n);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (isList(t)) {
            JsonArray a = new JsonArray();
            if (src != null && src.isJsonArray() && depth < 8) {
                for (JsonElement e : src.getAsJsonArray()) {
                    JsonElement v = build(elem(t), e, depth + 1, open);
                    a.add(v != null ? v : isBean(raw(elem(t))) ? new JsonObject() : null);
                }
            }
            // a row of plain texts made from a kept record (a table's line) holds its values, in order
            if (src != null && src.isJsonObject() && raw(elem(t)) == String.class) {
                for (Map.Entry<String, JsonElement> e : src.getAsJsonObject().entrySet()) {
                    if (!e.getKey().equals("id") && e.getValue().isJsonPrimitive()) a.add(e.getValue().getAsString());
                }
            }
            return a;
        }
        if (Map.class.isAssignableFrom(c)) return src != null && src.isJsonObject() ? src : new JsonObject();
        if (!isBean(c)) return src;
        // a bean may hold one more of its own kind (counts inside counts); below that it stays out
        boolean again = open.contains(c);
        if ((again && !nested.add(c)) || depth > 8) return null;
        JsonObject from = src != null && src.isJsonObject() ? src.getAsJsonObject() : new JsonObject();
        Object initial = null;
        try {
            java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            initial = k.newInstance();
        } catch (Throwable e) {
            // no plain constructor: defaults come from the field names alone
        }
        open.add(c);
        JsonObject out = new JsonObject();
        Map<String, JsonElement> alike = alikeLists(c, from);
        JsonObject joined = joins(from);
        for (Field f : fields(c)) {
            Type ft = f.getGenericType();
            JsonElement v = get(from, jsonName(f));
            if (v == null) v = get(from, f.getName());
            if (v == null) v = alike.get(jsonName(f));
            if (v == null && joined != null && !f.getName().equalsIgnoreCase("id")) v = get(joined, jsonName(f));
            if (isBean(raw(ft)) && (v == null || !v.isJsonObject())) v = from;
            JsonElement r = build(ft, v, depth + 1, open);
            if (r == null && v == null && f.getType() == String.class) r = ownId(f.getName(), from);
            if (r == null && v == null) r = counted(f.getName(), from);
            // a row naming a record on file (a cart row's goods) is a valid row: its unset status is 1
            if (r == null && v == null && joined != null && f.getName().equals("status")) r = new JsonPrimitive(1);
            if (r == null) r = fallback(f, initial, from);
            // a day, or a day and time to the minute, kept under a date or time is answered to the second, as the server keeps it
            if (r != null && f.getType() == String.class && f.getName().matches("[A-Za-z]+(Date|Time)") && r.isJsonPrimitive()) {
                String d = r.getAsString();
                if (d.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d)?")) r = new JsonPrimitive(d + (d.length() == 10 ? " 00:00:00" : ":00"));
            }
            if (r != null) out.add(jsonName(f), r);
        }
        if (again) nested.remove(c);
        else open.remove(c);
        return out;
    }

    /**
     * The record's lists that the bean's list fields read under other names ("BillItemDetail" as
     * "billItemDetailList", "detailList" as "transferDetail"): each list goes to the field whose name shares
     * the most words with it, then whose element shares the most fields with its elements.
     */
    private Map<String, JsonElement> alikeLists(Class<?> c, JsonObject from) {
        Set<String> taken = new HashSet<>();
        List<Field> open = new ArrayList<>();
        for (Field f : fields(c)) {
            JsonElement v = get(from, jsonName(f));
            if (v == null) v = get(from, f.getName());
            if (v != null) taken.add(keyOf(from, v));
            else if (isList(f.getGenericType()) && isBean(raw(elem(f.getGenericType())))) open.add(f);
        }
        List<Object[]> pairs = new ArrayList<>();
        for (Field f : open) {
            Set<String> own = new HashSet<>();
            for (Field e : fields(raw(elem(f.getGenericType())))) own.add(jsonName(e).replace("_", "").toLowerCase(Locale.ROOT));
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                JsonArray list = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : null;
                // ids of other records ("itemId": "3,7", "shopIds": [...]) stand for those records (its own id for none)
                JsonArray named = e.getKey().equalsIgnoreCase("id") ? null : namedBy(e.getValue());
                if (named != null) list = named;
                if (taken.contains(e.getKey()) || list == null) continue;
                int keys = shared(list, raw(elem(f.getGenericType())));
                Set<String> words = tokens(e.getKey());
                words.retainAll(tokens(f.getName()));
                // a list of plain values, or one that shares too little, is not what the field reads
                if (keys < 0 || (words.isEmpty() ? keys < 2 : list.size() > 0 && keys == 0)) continue;
                pairs.add(new Object[]{jsonName(f), e.getKey(), words.size(), keys, list, open.indexOf(f)});
            }
        }
        // among equal fits the last list takes it, as records are dealt out (see listOf)
        pairs.sort((a, b) -> (int) a[2] != (int) b[2] ? (int) b[2] - (int) a[2] : (int) a[3] != (int) b[3] ? (int) b[3] - (int) a[3] : (int) b[5] - (int) a[5]);
        Map<String, JsonElement> out = new LinkedHashMap<>();
        for (Object[] p : pairs) {
            if (out.containsKey((String) p[0]) || taken.contains((String) p[1])) continue;
            out.put((String) p[0], (JsonArray) p[4]);
            taken.add((String) p[1]);
        }
        return out;
    }

    /** The records a value names by their ids ("3,7" or ["3", "7"]), when it names nothing else; null if not. */
    private JsonArray namedBy(JsonElement value) {
        List<String> ids = new ArrayList<>();
        if (value.isJsonPrimitive()) ids.addAll(Arrays.asList(value.getAsString().split(",")));
        else if (value.isJsonArray()) for (JsonElement x : value.getAsJsonArray()) if (x.isJsonPrimitive()) ids.add(x.getAsString());
        JsonArray out = new JsonArray();
        for (String id : ids) {
            Rec r = byId(id.trim(), records);
            if (r == null) return null;
            out.add(r.data);
        }
        return out.size() == 0 ? null : out;
    }

    /** The request with an id value that names lines of kept records ("7,9"), not records, replaced by those lines. */
    private JsonObject linesNamed(JsonObject params) {
        JsonObject out = params.deepCopy();
        for (String key : new String[]{"id", "ids"}) {
            JsonArray lines = str(params, key).isEmpty() ? null : new JsonArray();
            for (String id : str(params, key).split(",")) {
                JsonObject l = lines == null || byId(id.trim(), records) != null ? null : line(id.trim());
                if (l == null) lines = null;
                else lines.add(l);
            }
            if (lines != null) out.add(key, lines);
        }
        return out;
    }

    /** How many of the bean's field names the list's elements hold (or the records they name); -1 when they are not all objects. */
    private int shared(JsonArray list, Class<?> bean) {
        Set<String> keys = new HashSet<>();
        for (JsonElement x : list) {
            if (!x.isJsonObject()) return -1;
            JsonObject joined = joins(x.getAsJsonObject());
            for (JsonObject o : new JsonObject[]{x.getAsJsonObject(), joined}) {
                if (o != null) for (String k : o.keySet()) keys.add(k.replace("_", "").toLowerCase(Locale.ROOT));
            }
        }
        Set<String> own = new HashSet<>();
        for (Field e : fields(bean)) own.add(jsonName(e).replace("_", "").toLowerCase(Locale.ROOT));
        keys.retainAll(own);
        return keys.size();
    }

    /** The lines (elements of its best-fitting list, two fields or more in common) of the record the request names by id. */
    private JsonArray linesOf(JsonObject params, Type elem) {
        JsonArray best = null;
        int most = 1;
        for (Rec r : records) {
            if (!hasValue(params, r.id()) || !isBean(raw(elem))) continue;
            for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
                int n = e.getValue().isJsonArray() ? shared(e.getValue().getAsJsonArray(), raw(elem)) : -1;
                if (n > most) {
                    most = n;
                    best = e.getValue().getAsJsonArray();
                }
            }
        }
        if (best == null) return null;
        JsonArray a = new JsonArray();
        for (JsonElement e : best) a.add(build(elem, e, 0, new HashSet<Class<?>>()));
        return a;
    }

    /**
     * The fields of the records that o names by id ("goodsID", "parts_id": a record of that id, else one holding
     * that value under the same key), under their own names and after the naming key's word ("storageName" for
     * the named storage's "name"); null when o names none.
     */
    private JsonObject joins(JsonObject o) {
        JsonObject out = null;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            Matcher m = REF.matcher(e.getKey());
            if (!m.matches() || !e.getValue().isJsonPrimitive()) continue;
            String value = e.getValue().getAsString();
            Rec named = byId(value, records);
            if (named == null && value.length() > 3 && !value.equals(shopId) && !value.equals(userId)) {
                // else the one record that holds the value under that key, of another kind than o's own record
                Rec self = null;
                for (Rec r : records) if (r.data == o) self = r;
                List<Rec> holding = new ArrayList<>();
                for (Rec r : records) {
                    JsonElement same = r.data.get(e.getKey());
                    if (r != self && same != null && same.isJsonPrimitive() && same.getAsString().equals(value)) holding.add(r);
                }
                if (holding.size() == 1 && (self == null || !holding.get(0).kind.equals(self.kind))) named = holding.get(0);
            }
            if (named == null || named.data == o) continue;
            if (out == null) out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : named.data.entrySet()) {
                // what the named record is (name, price, pictures), not what befell it (its state, its times)
                if (x.getKey().toLowerCase(Locale.ROOT).matches(".*(state|status|time|date)")) continue;
                if (!out.has(x.getKey())) out.add(x.getKey(), x.getValue());
                out.add(m.group(1) + "_" + x.getKey(), x.getValue());
                // and the named record's own "parts_name" is the "name" of what "parts_id" names
                String own = x.getKey().replaceFirst("(?i)^" + Pattern.quote(m.group(1)) + "_?", "");
                if (!own.equals(x.getKey()) && !own.isEmpty() && !out.has(own)) out.add(own, x.getValue());
            }
        }
        return out;
    }

    private static String keyOf(JsonObject o, JsonElement v) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue() == v) return e.getKey();
        return "";
    }

    /** A count no one wrote, of the record's lines: of kinds ("kind_count") their number, of what they hold ("parts_count") their summed counts. */
    private static JsonElement counted(String name, JsonObject from) {
        Set<String> words = tokens(name);
        if (!words.remove("count")) return null;
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getValue().getAsJsonArray().size() == 0) continue;
            JsonArray lines = e.getValue().getAsJsonArray();
            if (words.contains("kind")) return new JsonPrimitive(lines.size());
            Set<String> named = tokens(e.getKey());
            named.retainAll(words);
            if (named.isEmpty()) continue;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement line : lines) {
                JsonElement n = line.isJsonObject() ? get(line.getAsJsonObject(), "count") : null;
                if (n != null && n.isJsonPrimitive() && n.getAsString().matches("-?[0-9.]+")) sum = sum.add(new BigDecimal(n.getAsString()));
            }
            return new JsonPrimitive(sum);
        }
        return null;
    }

    /**
     * A field naming the id of what the record itself is ("carID" of a kept car, "itemId" of a card's line naming a kept
     * project by its "ID") holds the record's id.
     */
    private JsonElement ownId(String name, JsonObject from) {
        Matcher m = OWN_ID.matcher(name);
        JsonElement id = get(from, "id");
        if (!m.matches() || id == null || !id.isJsonPrimitive()) return null;
        Rec rec = byId(id.getAsString(), records);
        return rec != null && !Collections.disjoint(tokens(m.group(1)), rec.kind) ? id : null;
    }

    private JsonElement fallback(Field f, Object initial, JsonObject from) {
        Object value = null;
        try {
            f.setAccessible(true);
            if (initial != null) value = f.get(initial);
        } catch (Throwable e) {
            // keep the name-based default
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return gson.toJsonTree(value);
        // a flag or count held in a wrapper type is sent as its plain default
        if (f.getType() == Boolean.class) return new JsonPrimitive(false);
        if (f.getType() == Integer.class || f.getType() == Long.class || f.getType() == Double.class) return new JsonPrimitive(0);
        if (f.getType() != String.class) return null;
        String n = f.getName().toLowerCase(Locale.ROOT);
        boolean counted = f.getName().matches("count[A-Z].*|.*[a-z0-9]Per");  // countNotMaintainWarn, profitPer (a percentage)
        // a discount rate no one wrote is the full price
        if (n.endsWith("discountnumber")) return new JsonPrimitive("100");
        if ((counted || NUMERIC_NAME.matcher(n).matches()) && !n.endsWith("account") && !n.endsWith("operate")) return new JsonPrimitive("0");
        // a state the server keeps starts at its first value, as int-typed states do
        if (n.endsWith("state")) return new JsonPrimitive("0");
        Rec kept = from == null ? null : byData.get(from);
        // of a kept record, the time it was made is known (of no record, it is made now); the times of events stay empty until they happen
        boolean made = n.matches("(create|add|bill)d?(time|date)");
        if ((kept != null || !made) && (n.endsWith("time") || n.endsWith("date"))) return new JsonPrimitive(made ? kept.created : "");
        if (n.endsWith("time") || n.endsWith("date") || n.endsWith("birthday")) {
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        return new JsonPrimitive("");
    }

    private static JsonElement merge(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) return b;
        if (a.isJsonObject() && b != null && b.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject().entrySet()) {
                JsonElement mine = a.getAsJsonObject().get(e.getKey());
                a.getAsJsonObject().add(e.getKey(), mine == null ? e.getValue() : merge(mine, e.getValue()));
            }
        } else if (a.isJsonArray() && b != null && b.isJsonArray()) {
            JsonArray x = a.getAsJsonArray(), y = b.getAsJsonArray();
            for (int i = 0; i < x.size() && i < y.size(); i++) x.set(i, merge(x.get(i), y.get(i)));
        }
        return a;
    }

    // ---- reflection helpers ----

    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && !isPlatform(k); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) out.add(f);
            }
        }
        return out;
    }

    private static String jsonName(Field f) {
        for (Annotation a : f.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals("SerializedName")) {
                try {
                    return (String) a.annotationType().getMethod("value").invoke(a);
                } catch (Exception e) {
                    break;
                }
            }
        }
        return f.getName();
    }

    private static String annotationValue(Method m, String simpleName) {
        for (Annotation a : m.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals(simpleName)) {
                try {
                    return String.valueOf(a.annotationType().getMethod("value").invoke(a));
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return null;
    }

    private static boolean isPlatform(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("com.google.gson.");
    }

    private static boolean idOnly(Type t) {
        if (!isBean(raw(t)) || fields(raw(t)).isEmpty()) return false;
        for (Field f : fields(raw(t))) if (!f.getName().toLowerCase(Locale.ROOT).endsWith("id")) return false;
        return true;
    }

    private static boolean isBean(Class<?> c) {
        return !c.isPrimitive() && !c.isArray() && !c.isInterface() && !c.isEnum() && !isPlatform(c)
                && !Modifier.isAbstract(c.getModifiers());
    }

    private static boolean isList(Type t) {
        Class<?> c = raw(t);
        return c.isArray() || Collection.class.isAssignableFrom(c);
    }

    private static Type elem(Type t) {
        if (t instanceof GenericArrayType) return ((GenericArrayType) t).getGenericComponentType();
        if (raw(t).isArray()) return raw(t).getComponentType();
        return arg(t);
    }

    private static Type arg(Type t) {
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(raw(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    // ---- small helpers ----

    /** Looks a key up exactly, then ignoring case and underscores. */
    static JsonElement get(JsonObject o, String key) {
        if (o.has(key)) return o.get(key);
        String k = key.replace("_", "").toLowerCase(Locale.ROOT);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().replace("_", "").toLowerCase(Locale.ROOT).equals(k)) return e.getValue();
        }
        return null;
    }

    /** The values of the fields whose names end in key, joined (a search by "name" looks at "UnitName", "CustomerName"...). */
    private static JsonElement endingIn(JsonObject o, String key) {
        StringBuilder all = null;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getKey().replace("_", "").toLowerCase(Locale.ROOT).endsWith(key)) continue;
            all = (all == null ? new StringBuilder() : all.append('\n')).append(e.getValue().getAsString());
        }
        return all == null ? null : new JsonPrimitive(all.toString());
    }

    private static boolean anyValueContains(JsonObject o, String want) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(want)) return true;
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static int num(JsonObject o, String... keys) {
        for (String k : keys) {
            try {
                return Integer.parseInt(str(o, k));
            } catch (NumberFormatException e) {
                // try the next key
            }
        }
        return 0;
    }

    /** The lower-case words of a name (camelCase, dashes), singular, without verbs and filler words. */
    static Set<String> tokens(String name) {
        Set<String> out = new HashSet<>();
        // an upper-case run is a word of its own ("addMUsers": add, M, Users); one-letter words say nothing
        for (String w : name.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])|[^A-Za-z0-9]+")) {
            w = w.toLowerCase(Locale.ROOT);
            if (w.length() > 3 && w.endsWith("s") && !w.endsWith("ss")) w = w.substring(0, w.length() - 1);
            if (w.length() > 1 && !STOP_WORDS.contains(w)) out.add(w);
        }
        return out;
    }

    private static Set<String> set(String... words) {
        return new HashSet<>(Arrays.asList(words));
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Buffer().writeUtf8(body));
    }
}
