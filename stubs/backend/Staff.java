/*
 * Part of the backend stand-in (see BackendServer and Part): the lists of the shop's people (staff pickers).
 * A shop's people are the signed-in account, the shop's manager (post 店长), and the staff kept from 员工管理
 * (users/addUsers; users/updateUsers, 移除员工, removes one). Each list answers the rows the server keeps for that very list, then the
 * account, then the staff in the order they joined, each under the names its readers use (id, name, user id and
 * name, post). A list of advisers lists the staff of the system role 服务顾问, one of technicians those of 施工人员
 * (the roles the staff form gives), as their screens name them; the manager is on every list. 访客分配
 * (users/addCustomerManager) gives the customers named their adviser (managerID), making them the advisers' customers
 * that 访客分配 lists no more; the people's details and rows count the customers they advise.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Staff extends Part {

    private static final String ADVISER = "服务顾问";
    private static final String WORKER = "施工人员";
    private static final String MANAGER = "店长";
    /** The paths that list the shop's people, each with the system role it lists ("" any role). */
    private static final String[][] LISTS = {
            {"workOrderMarketing/querySaleUsers", ""},
            {"workOrderMarketing/queryReceptionUsers", ""},
            {"workOrderMarketing/queryCashier", ""},
            {"workOrderMarketing/queryCheckUser", ""},
            {"workOrderMarketing/queryPickUserList", ""},
            {"marketingSheet/findUsersByShopIdMarketing", ""},
            {"purchaseMarketing/listUsersByRole", ""},
            {"insuranceOrderApi/servicePersonList", ""},
            {"depositMarketing/queryUserListByShopIDMarketing", ""},
            {"carInfoMarketing/findUsersByShopIdMarketing", ADVISER},
            {"users/queryUserRoles", ADVISER},
            {"users/listRoleNamePage", ADVISER},
            {"users/queryUsersConstruction", WORKER},
            {"checkCarApi/getWorkList", WORKER},
            {"marketingSheet/getOrderManagerList", WORKER},
            {"workOrderMarketing/queryWorkGroups", WORKER}};
    /** The paths that read how many customers a person advises, with the field they read it under. */
    private static final String[][] COUNTED = {
            {"users/queryUsersDetail", "usersCustomerCount"}, {"users/listUsersPage", "CustomerCount"}, {"users/listRoleNamePage", "CustomerCount"}};

    Staff(BackendServer server) {
        super(server);
    }

    @Override
    void after(String path, JsonObject params, List<JsonObject> written) {
        if (path.equals("users/updateUsers")) server.kept().remove(server.find(BackendServer.str(params, "id")));
        if (!path.equals("users/addCustomerManager")) return;
        for (String id : BackendServer.str(params, "customerID").split(",")) {
            BackendServer.Rec customer = server.find(id.trim());
            if (customer == null) continue;
            customer.data.addProperty("managerID", BackendServer.str(params, "managerID"));
            // a visitor given an adviser is one of the advisers' customers, kept as the server keeps those
            customer.kind.retainAll(BackendServer.tokens("listUsersCustomerPage"));
            if (customer.seededFor != null) customer.seededFor = "listUsersCustomerPage";
            server.changed(customer.data);
        }
        // (the customers keep the assignment; it is no record of its own)
        server.kept().removeIf(r -> written.contains(r.data));
    }

    @Override
    JsonElement answer(String path, JsonObject params, JsonElement data) {
        data = listed(path, params, data);
        for (String[] c : COUNTED) {
            if (!c[0].equals(path) || data == null || !data.isJsonObject()) continue;
            JsonObject o = data.getAsJsonObject();
            JsonArray rows = o.has("Items") ? o.getAsJsonArray("Items") : new JsonArray();
            if (!o.has("Items")) rows.add(o);
            for (JsonElement row : rows) row.getAsJsonObject().addProperty(c[1], advised(BackendServer.str(row.getAsJsonObject(), "ID")));
        }
        return data;
    }

    /** The lists of people (LISTS) with their rows. */
    private JsonElement listed(String path, JsonObject params, JsonElement data) {
        String role = null;
        for (String[] l : LISTS) if (l[0].equals(path)) role = l[1];
        if (role == null || data == null) return data;
        List<JsonObject> people = people(role);
        if (path.equals("workOrderMarketing/queryWorkGroups")) return groups(data, people);
        if (data.isJsonArray()) return rows(path, data.getAsJsonArray(), people);
        // the advisers page (ServiceConsultantBean): its rows, searched by name, the people on its first page
        JsonObject page = data.getAsJsonObject();
        String name = BackendServer.str(params, "Name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : people) if (p.get("name").getAsString().contains(name)) found.add(p);
        boolean first = BackendServer.str(params, "page").matches("1?");
        JsonArray answered = page.has("Items") ? page.getAsJsonArray("Items") : new JsonArray();
        JsonArray items = rows(path, answered, first ? found : new ArrayList<JsonObject>());
        // (the total counts the rows kept for the list, less those left out, and the people)
        String total = BackendServer.str(page, "TotalSize");
        int dropped = answered.size() + (first ? found.size() : 0) - items.size();
        page.addProperty("TotalSize", (total.matches("\\d+") ? Integer.parseInt(total) : 0) - dropped + found.size());
        page.add("Items", items);
        return page;
    }

    /** The rows the server keeps for this very list (not records of other kinds that share its words), then the people. */
    private JsonArray rows(String path, JsonArray answered, List<JsonObject> people) {
        String module = path.substring(0, path.indexOf('/')), last = path.substring(path.indexOf('/') + 1);
        JsonArray out = new JsonArray();
        for (JsonElement row : answered) {
            String id = row.isJsonObject() ? BackendServer.str(row.getAsJsonObject(), "id") : "";
            BackendServer.Rec r = server.find(id);
            if (r == null || r.module.equals(module) && last.equals(r.seededFor)) out.add(row);
        }
        for (JsonObject p : people) out.add(p);
        return out;
    }

    /** The work groups kept for the list, then one group per post of the technicians (the manager's is 店长). */
    private JsonElement groups(JsonElement data, List<JsonObject> people) {
        JsonObject out = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        JsonArray list = out.has("list") && out.get("list").isJsonArray() ? out.getAsJsonArray("list") : new JsonArray();
        Map<String, JsonArray> byPost = new LinkedHashMap<>();
        for (JsonObject p : people) {
            for (String post : p.get("position").getAsString().split(",")) {
                if (post.trim().isEmpty()) continue;
                if (!byPost.containsKey(post.trim())) byPost.put(post.trim(), new JsonArray());
                byPost.get(post.trim()).add(p);
            }
        }
        for (Map.Entry<String, JsonArray> e : byPost.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("workerNameGroup", e.getKey());
            group.add("sub", e.getValue());
            list.add(group);
        }
        out.add("list", list);
        return out;
    }

    /** The account, then the staff kept from 员工管理 that hold the role (any role when empty). */
    private List<JsonObject> people(String role) {
        List<JsonObject> out = new ArrayList<>();
        out.add(person(server.userId(), server.account(), server.account(), MANAGER));
        for (BackendServer.Rec r : server.kept()) {
            if (!r.module.equals("users") || !r.kind.equals(Collections.singleton("user")) || r.seededFor != null) continue;
            String name = BackendServer.str(r.data, "name");
            List<String> roles = Arrays.asList(BackendServer.str(r.data, "roleName").split(","));
            if (name.isEmpty() || !role.isEmpty() && !roles.contains(role)) continue;
            out.add(person(r.id(), name, BackendServer.str(r.data, "phone"), BackendServer.str(r.data, "typeOfWork")));
        }
        return out;
    }

    /** How many kept customers (not cars) have the person as their adviser. */
    private int advised(String id) {
        int n = 0;
        for (BackendServer.Rec r : server.kept()) {
            if (r.kind.contains("customer") && !r.kind.contains("car") && !id.isEmpty() && id.equals(BackendServer.str(r.data, "managerID"))) n++;
        }
        return n;
    }

    private static JsonObject person(String id, String name, String phone, String post) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "ID", "userID"}) p.addProperty(k, id);
        for (String k : new String[]{"name", "Name", "userName"}) p.addProperty(k, name);
        p.addProperty("Phone", phone);
        p.addProperty("position", post);
        return p;
    }
}
