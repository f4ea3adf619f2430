package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the platform's server, which can't be had: every URL the app builds, JSON in and
 * out. Data in memory, seeded from stubs/seed.json; what is sent is kept. A request it can't read
 * or apply gets HTTP 400 with the reason. Run: bash stubs/start-server.sh [port] (default 18731).
 */
public class StandInServer {
    private final HttpServer server;
    private final Path seed;
    private JsonObject data;

    public StandInServer(int port, Path seed) throws IOException {
        this.seed = seed;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 18731, Paths.get("stubs/seed.json"));
        server.server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized JsonObject data() {
        return data.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            JsonObject req = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                body = answer(exchange.getRequestURI().getPath().substring(1), req).toString();
            }
        } catch (RuntimeException e) {
            code = 400;
            body = e.getMessage() == null ? "请求格式错误" : e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "rtc/refuseMsg":
                text(req, "Content");
                new Gson().fromJson(text(req, "UserIds"), String[].class);
                data.getAsJsonArray("Refusals").add(req);
                return result(true, "");
            case "rtc/completeCall":
                text(req, "ChannelId");
                data.getAsJsonArray("CompletedCalls").add(req);
                return result(true, "");
            case "employee/fileList":
                return fileList(req);
            case "employee/detail": {
                JsonObject employee = find("Employees", "UserId", str(req, "UserId"));
                if (employee == null) return result(false, "未找到员工");
                JsonObject res = employee.deepCopy();
                res.addProperty("IsSuccess", true);
                return res;
            }
            case "employee/healthSave": {
                JsonObject employee = employee(req);
                employee.addProperty("HealthDate", text(req, "HealthDate"));
                employee.addProperty("HealthResult", text(req, "HealthResult"));
                return result(true, "");
            }
            case "employee/entryAdd": {
                JsonObject entry = new JsonObject();
                entry.addProperty("Company", text(req, "Company"));
                entry.addProperty("Post", str(req, "Post"));
                entry.addProperty("StartDate", text(req, "StartDate"));
                employee(req).getAsJsonArray("Entrys").add(entry);
                return result(true, "");
            }
            case "employee/certificateList":
                return certificateList(str(req, "UserId"));
            case "employee/certificateKinds": {
                JsonElement kinds = data.getAsJsonObject("CertificateKinds").get(str(req.getAsJsonObject("CertificateSearchDto"), "AppId"));
                JsonObject res = result(true, "");
                res.add("Data", kinds == null ? new JsonArray() : kinds);
                return res;
            }
            case "employee/certificateSubmit":
                return submitCertificate(req.getAsJsonObject("Certificate"));
            case "store/relatList":
                return stores("Datas", str(req, "UserId"), req.get("Type").getAsInt());
            case "store/newList":
                return stores("Data", str(req, "UserAccount"), req.get("Type").getAsInt());
            case "store/exInfo":
                return exInfo(str(req, "StoreId"));
            case "store/exInfoSave":
                return saveExInfo(req);
            case "store/distributionList":
            case "store/entrustList": {
                JsonObject store = find("Stores", "StoreId", str(req, "StoreId"));
                JsonObject res = result(true, "");
                res.add("Data", store == null ? new JsonArray()
                        : store.get(path.endsWith("distributionList") ? "DistributionUnits" : "EntrustUnits"));
                return res;
            }
            default:
                throw new IllegalArgumentException("未知的地址 " + path);
        }
    }

    private JsonObject fileList(JsonObject req) {
        String storeId = str(req, "StoreId");
        String orgId = str(req, "OrgId");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Employees")) {
            JsonObject employee = e.getAsJsonObject();
            boolean inStore = storeId.isEmpty() ? !orgId.isEmpty() && orgId.equals(str(employee, "OrgId")) : storeId.equals(str(employee, "StoreId"));
            if (inStore && (req.get("Type").getAsInt() != 1 || employee.get("IsSafetyAdmin").getAsBoolean())) {
                list.add(employee);
            }
        }
        JsonObject store = find("Stores", "StoreId", storeId);
        JsonObject res = result(true, "");
        res.addProperty("IsRole", store != null && store.getAsJsonArray("Admins").contains(req.get("UserId")));
        res.add("Data", list);
        return res;
    }

    private JsonObject certificateList(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Certificates")) {
            if (userId.equals(str(e.getAsJsonObject(), "UserId"))) list.add(e);
        }
        JsonObject res = result(true, "");
        res.addProperty("TotalCount", list.size());
        res.add("Data", list);
        return res;
    }

    /**
     * With an Id the certificate is changed, without one it is added as the newest.
     */
    private JsonObject submitCertificate(JsonObject certificate) {
        text(certificate, "UserName");
        text(certificate, "CertificateType");
        text(certificate, "IssueDate");
        if (find("Employees", "UserId", text(certificate, "UserId")) == null) throw new IllegalArgumentException("未找到员工");
        JsonArray certificates = data.getAsJsonArray("Certificates");
        if (certificate.has("Id")) {
            JsonObject old = find("Certificates", "Id", str(certificate, "Id"));
            if (old == null) throw new IllegalArgumentException("未找到证书");
            for (String key : certificate.keySet()) old.add(key, certificate.get(key));
        } else {
            certificate.addProperty("Id", "c" + (certificates.size() + 1));
            JsonArray sorted = new JsonArray();
            sorted.add(certificate);
            sorted.addAll(certificates);
            data.add("Certificates", sorted);
        }
        return result(true, "");
    }

    private JsonObject stores(String key, String userId, int type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("StoreRelations")) {
            JsonObject relation = e.getAsJsonObject();
            if (userId.equals(str(relation, "UserId")) && relation.get("Type").getAsInt() == type) {
                list.add(find("Stores", "StoreId", str(relation, "StoreId")));
            }
        }
        JsonObject res = result(true, "");
        res.add(key, list);
        return res;
    }

    private JsonObject exInfo(String storeId) {
        JsonObject store = find("Stores", "StoreId", storeId);
        if (store == null) return result(false, "门店不存在");
        JsonObject res = store.getAsJsonObject("ExInfo").deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("BusinessCategories")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.addProperty("IsChecked", res.getAsJsonArray("CategoryCodes").contains(category.get("CategoryCode")) ? 1 : 0);
            categories.add(category);
        }
        res.add("Categories", categories);
        JsonElement size = data.getAsJsonObject("RestaurSizes").get(res.get("RestaurSize").getAsString());
        res.addProperty("RestaurSizeString", size == null ? "" : size.getAsString());
        res.addProperty("IsSuccess", true);
        return res;
    }

    private JsonObject saveExInfo(JsonObject req) {
        JsonObject store = find("Stores", "StoreId", str(req, "StoreId"));
        if (store == null) throw new IllegalArgumentException("门店不存在");
        JsonObject exInfo = store.getAsJsonObject("ExInfo");
        for (String key : new String[]{"BusNet", "CollDistr", "RestaurSize", "OperItem", "OperationMode", "DistrStoreIds"}) {
            exInfo.add(key, req.get(key));
        }
        exInfo.add("CategoryCodes", req.get("CategoryIds"));
        JsonObject res = result(true, "保存成功");
        res.addProperty("StoreId", str(store, "StoreId"));
        return res;
    }

    private JsonObject employee(JsonObject req) {
        JsonObject employee = find("Employees", "UserId", str(req, "UserId"));
        if (employee == null) throw new IllegalArgumentException("未找到员工");
        return employee;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("IsSuccess", success);
        res.addProperty("Message", message);
        return res;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A value the request must carry.
     */
    private static String text(JsonObject object, String key) {
        String value = str(object, key);
        if (value.isEmpty()) throw new IllegalArgumentException("缺少 " + key);
        return value;
    }
}
