/*
 * Stands in for the app's backend (its data): the state of the stand-in server, loaded fresh from
 * stubserver-data.json, and the business rules the endpoints apply to it. Test-side code.
 */
package com.lorritra.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All methods are synchronized: the HTTP threads and the test thread share one instance.
 * Result codes follow the app's data/Constant: 200 ok, -1 code unknown (no product), -2 code
 * already used, -9 scan information wrong (bill, product or warehouse does not fit); 500 for
 * other refusals.
 */
final class State {

    static final String DATA_FILE = "stubserver-data.json";
    static final String DIFFER_REASON = "INVENTORY_CHECK_DIFFER_REASON";

    static final int OK = 200;
    static final int CODE_UNKNOWN = -1;   // Constant.ERROR_STATUS1
    static final int CODE_USED = -2;      // Constant.ERROR_STATUS2
    static final int SCAN_WRONG = -9;     // Constant.ERROR_STATUS9
    static final int REFUSED = 500;

    // ---- model (field names = keys of the data file) ----

    static final class Data {
        String latestVersion;
        List<User> users = new ArrayList<>();
        List<Company> companies = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Code> codes = new ArrayList<>();
        List<Bill> billsIn = new ArrayList<>();
        List<Bill> checkBills = new ArrayList<>();
        List<Recorded> recordedCodes = new ArrayList<>();
        List<Dict> dicts = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
    }

    static final class User {
        String userId, username, password, name, phone, menuId, menu, companyId;
        List<String> roles = new ArrayList<>();
        boolean privacy;
    }

    static final class Company {
        String companyId, companyCode, companyName;
        List<Warehouse> warehouseList = new ArrayList<>();
    }

    static final class Warehouse {
        String warehouseId, warehouseCode, warehouseName, warehouseType;
    }

    static final class Product {
        String id, productCode, productName, productSpec, batch, saleUnitName, smallUnitName;
        int smallQuantity;
    }

    /** A barcode, its product, its batch (product batch when absent) and the warehouse holding it. */
    static final class Code {
        String barcode, productId, batch, warehouseId;
    }

    static final class Bill {
        String id, billCode, orgId, whId, createTime, aduitTime, updateTime, remarkType, remarkName, remark;
        int isConfirm;
        List<Line> lines = new ArrayList<>();
    }

    /** A bill line: planBatch/planQuantity/confirmQuantity on bills in, batch/totalNum on stock counts. */
    static final class Line {
        String productId, planBatch, batch;
        double planQuantity, actQuantity;
        int totalNum, confirmQuantity;
    }

    /** A code taken in by an upload; used from then on. billId or uploadRemarkNo tell whose it is. */
    static final class Recorded {
        String barcode, billId, uploadRemarkNo, logId;
    }

    static final class Dict {
        String dictType, code, name;
    }

    static final class Shop {
        String id, city, companyName, address, businessHours, contactMobile;
    }

    /** Outcome of a business call: code, message and the data to send. */
    static final class Result {
        final int code;
        final String message;
        final Object data;
        final Integer count;

        Result(int code, String message, Object data, Integer count) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.count = count;
        }

        static Result ok(Object data) {
            return new Result(OK, "成功", data, null);
        }

        static Result page(Object data, int count) {
            return new Result(OK, "成功", data, count);
        }

        static Result fail(int code, String message) {
            return new Result(code, message, null, null);
        }
    }

    private final Data d;
    private final Map<String, String> tokens = new HashMap<>();        // token -> username
    private final Map<String, String> noBillMarks = new HashMap<>();   // barcode -> uploadMarkNo of its last check
    private final List<UploadLog> uploadLogs = new ArrayList<>();      // newest first
    private int logSeq = 0;
    private int noBillSeq = 0;
    private int versionChecks = 0;

    private State(Data d) {
        this.d = d;
    }

    static State load() {
        try (InputStream in = openData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new State(new Gson().fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), Data.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** From the test class path; from the source tree when run outside Maven. */
    private static InputStream openData() throws IOException {
        InputStream in = State.class.getResourceAsStream("/" + DATA_FILE);
        return in != null ? in : new FileInputStream(new File("stubs/server/resources", DATA_FILE));
    }

    // ---- login and token ----

    synchronized String login(String username, String password) {
        User u = user(username);
        if (u == null || password == null || !password.equals(u.password)) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.username);
        return token;
    }

    synchronized User userOfToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    synchronized Result auth(String username, String password) {
        if (isEmpty(username) || isEmpty(password)) {
            return Result.fail(REFUSED, "请输入用户名和密码");
        }
        String token = login(username, password);
        if (token == null) {
            return Result.fail(REFUSED, "用户名或密码错误");
        }
        return Result.ok(map("token", token));
    }

    // ---- init, menu, privacy, counts ----

    synchronized Result init(User u) {
        Map<String, Object> buttons = map("buttons", u.menu, "id", u.menuId, "userId", u.userId);
        List<Object> buttonList = new ArrayList<>();
        buttonList.add(buttons);
        return Result.ok(map("roles", new ArrayList<>(u.roles), "buttons", buttonList,
                "privacy", u.privacy, "user", map("name", u.name, "phone", u.phone, "username", u.username)));
    }

    synchronized Result initUpdate(User u, JsonObject body) {
        String buttons = body == null ? null : str(body, "buttons");
        if (buttons == null) {
            return Result.fail(REFUSED, "菜单不能为空");
        }
        String id = str(body, "id");
        if (!isEmpty(id) && !id.equals(u.menuId)) {
            return Result.fail(REFUSED, "菜单不存在");
        }
        u.menu = buttons;
        return Result.ok(null);
    }

    synchronized Result privacy(User u, String accept) {
        if (!"true".equals(accept) && !"false".equals(accept)) {
            return Result.fail(REFUSED, "参数accept错误");
        }
        u.privacy = Boolean.parseBoolean(accept);
        return Result.ok(null);
    }

    synchronized Result noHandleBillNumber(User u) {
        int tt = 0;
        int check = 0;
        for (Bill b : d.billsIn) {
            if (u.companyId.equals(b.orgId) && b.isConfirm == 0) tt++;
        }
        for (Bill b : d.checkBills) {
            if (u.companyId.equals(b.orgId) && b.isConfirm == 0) check++;
        }
        return Result.ok(map("ttCount", String.valueOf(tt), "checkCount", String.valueOf(check)));
    }

    // ---- bills ----

    /** Bills of the user's company; isConfirm/billCode empty = any; billCodeLike = part of the code. */
    synchronized Result bills(User u, boolean stockCount, String isConfirm, String billCode, String inOrOut,
                              String billCodeLike, int page, int limit) {
        if (!stockCount && !isEmpty(inOrOut) && !"1".equals(inOrOut)) {
            // only bills in are kept here
            return Result.page(new ArrayList<>(), 0);
        }
        List<Bill> found = new ArrayList<>();
        for (Bill b : stockCount ? d.checkBills : d.billsIn) {
            if (!u.companyId.equals(b.orgId)) continue;
            if (!isEmpty(isConfirm) && !isConfirm.equals(String.valueOf(b.isConfirm))) continue;
            if (!isEmpty(billCode) && !billCode.equals(b.billCode)) continue;
            if (!isEmpty(billCodeLike) && !b.billCode.contains(billCodeLike)) continue;
            found.add(b);
        }
        List<Object> out = new ArrayList<>();
        for (Bill b : page(found, page, limit)) {
            out.add(billJson(b, stockCount));
        }
        return Result.page(out, found.size());
    }

    private Map<String, Object> billJson(Bill b, boolean stockCount) {
        Company org = company(b.orgId);
        Warehouse wh = warehouse(b.whId);
        Map<String, Object> m = map("id", b.id, "billCode", b.billCode,
                "orgId", b.orgId, "orgCode", org.companyCode, "orgName", org.companyName,
                "whId", b.whId, "whCode", wh.warehouseCode, "whName", wh.warehouseName,
                "isConfirm", b.isConfirm, "createTime", b.createTime, "aduitTime", b.aduitTime,
                "updateTime", b.updateTime, "remarkType", b.remarkType, "remarkName", b.remarkName,
                "remark", b.remark);
        List<Object> lines = new ArrayList<>();
        for (Line l : b.lines) {
            Product p = product(l.productId);
            Map<String, Object> lm = map("productId", p.id, "productCode", p.productCode,
                    "productName", p.productName, "productSpec", p.productSpec,
                    "productUnitName", p.smallUnitName, "actQuantity", l.actQuantity);
            if (stockCount) {
                lm.put("inventoryCheckBillId", b.id);
                lm.put("batch", l.batch);
                lm.put("totalNum", l.totalNum);
            } else {
                lm.put("billId", b.id);
                lm.put("planBatch", l.planBatch);
                lm.put("batch", l.planBatch);
                lm.put("planQuantity", l.planQuantity);
                lm.put("confirmQuantity", l.confirmQuantity);
            }
            lines.add(lm);
        }
        if (stockCount) {
            m.put("billType", 4);
            m.put("detailList", lines);
        } else {
            m.put("inOrOut", "1");
            m.put("detailResults", lines);
        }
        return m;
    }

    // ---- barcode checks ----

    synchronized Result validateForBill(User u, String billId, String barcode, boolean stockCount) {
        Bill b = bill(u, billId, stockCount);
        if (b == null) {
            return Result.fail(SCAN_WRONG, "单据不存在");
        }
        if (b.isConfirm != 0) {
            return Result.fail(SCAN_WRONG, "单据已确认");
        }
        Result r = checkForBill(b, barcode, stockCount);
        return r != null ? r : Result.ok(codeJson(code(barcode)));
    }

    synchronized Result validateNoBill(String fromWarehouseId, String billType, String barcode, String uploadMarkNo) {
        if (!"12".equals(billType) && !"14".equals(billType) && !"16".equals(billType)) {
            return Result.fail(SCAN_WRONG, "单据类型错误");
        }
        Result r = checkNoBill(fromWarehouseId, barcode);
        if (r != null) {
            return r;
        }
        if (!isEmpty(uploadMarkNo)) {
            noBillMarks.put(barcode, uploadMarkNo);
        }
        return Result.ok(codeJson(code(barcode)));
    }

    /** null when the code fits the bill: known, unused, its product on the bill, warehouse fits. */
    private Result checkForBill(Bill b, String barcode, boolean stockCount) {
        Result r = checkCode(barcode);
        if (r != null) return r;
        Code c = code(barcode);
        if (line(b, c.productId, null) == null) {
            return Result.fail(SCAN_WRONG, "产品[" + product(c.productId).productCode + "]不在单据中");
        }
        if (stockCount) {
            if (!b.whId.equals(c.warehouseId)) {
                return Result.fail(SCAN_WRONG, "条码不在盘点仓库[" + warehouse(b.whId).warehouseName + "]中");
            }
        } else if (b.orgId.equals(companyOfWarehouse(c.warehouseId))) {
            return Result.fail(SCAN_WRONG, "条码已在本公司仓库[" + warehouse(c.warehouseId).warehouseName + "]中");
        }
        return null;
    }

    private Result checkNoBill(String fromWarehouseId, String barcode) {
        Result r = checkCode(barcode);
        if (r != null) return r;
        if (isEmpty(fromWarehouseId) || warehouse(fromWarehouseId) == null) {
            return Result.fail(SCAN_WRONG, "发货仓库不存在");
        }
        if (!fromWarehouseId.equals(code(barcode).warehouseId)) {
            return Result.fail(SCAN_WRONG, "条码不在仓库[" + warehouse(fromWarehouseId).warehouseName + "]中");
        }
        return null;
    }

    private Result checkCode(String barcode) {
        if (isEmpty(barcode) || code(barcode) == null) {
            return Result.fail(CODE_UNKNOWN, "该条码没有关联产品");
        }
        if (isRecorded(barcode)) {
            return Result.fail(CODE_USED, "该条码已使用");
        }
        return null;
    }

    private Map<String, Object> codeJson(Code c) {
        Product p = product(c.productId);
        return map("barcode", c.barcode, "batch", batchOf(c), "productCode", p.productCode,
                "productId", p.id, "productName", p.productName,
                "smallQuantity", p.smallQuantity, "smallUnitName", p.smallUnitName);
    }

    // ---- uploads ----

    /**
     * An uploaded file: one JSON record (the app's IdCodeBean) per line. Code rows are checked
     * again and recorded; manual rows (isInput "1") add their quantity. A bill is confirmed and
     * gets its received/counted quantities; every upload writes a log.
     * billId empty with takeTicketconfirm = an upload without a bill (billType 12, 14 or 16).
     */
    synchronized Result upload(User u, boolean stockCount, String billId, String billType, String pdaRemarkType,
                               String remarkMessage, String content) {
        Bill b = null;
        String billTypeName;
        if (stockCount || !isEmpty(billId)) {
            b = bill(u, billId, stockCount);
            if (b == null) {
                return Result.fail(REFUSED, "单据不存在");
            }
            if (b.isConfirm != 0) {
                return Result.fail(REFUSED, "单据已确认，不能重复上传");
            }
            billTypeName = stockCount ? "库存盘点" : "产品入库";
        } else if ("12".equals(billType)) {
            billTypeName = "产品出库";
        } else if ("14".equals(billType)) {
            billTypeName = "退货出库";
        } else if ("16".equals(billType)) {
            billTypeName = "退货入库";
        } else {
            return Result.fail(REFUSED, "单据类型错误");
        }
        if (content == null) {
            return Result.fail(REFUSED, "未收到上传文件");
        }

        UploadLog log = new UploadLog();
        log.id = String.valueOf(++logSeq);
        log.userName = u.username;
        log.billTypeName = billTypeName;
        log.billCode = b != null ? b.billCode : noBillCode(billType);
        log.creationTime = now();
        StringBuilder detail = new StringBuilder();
        Map<Line, Double> quantities = new LinkedHashMap<>();

        String[] rows = content.split("\r?\n");
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].trim().isEmpty()) continue;
            log.dataLines++;
            JsonObject row;
            try {
                JsonElement e = JsonParser.parseString(rows[i]);
                row = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                row = null;
            }
            String error = row == null ? "第" + (i + 1) + "行数据格式错误" : takeRow(b, stockCount, row, log.id, quantities);
            if (error == null) {
                log.successLines++;
            } else {
                log.errorLines++;
                detail.append(error).append("；");
            }
        }

        if (b != null) {
            for (Map.Entry<Line, Double> q : quantities.entrySet()) {
                q.getKey().actQuantity = q.getValue();
                q.getKey().confirmQuantity = (int) Math.round(q.getValue());
            }
            b.isConfirm = 1;
            b.updateTime = log.creationTime;
            b.remarkType = emptyToNull(pdaRemarkType);
            b.remarkName = b.remarkType == null ? null : dictName(DIFFER_REASON, b.remarkType);
            b.remark = emptyToNull(remarkMessage);
        }
        log.dealStatus = "处理完成";
        log.detail = detail.toString();
        uploadLogs.add(0, log);
        return Result.ok(null);
    }

    /** Takes one upload row; returns the error text for the log, or null. */
    private String takeRow(Bill b, boolean stockCount, JsonObject row, String logId, Map<Line, Double> quantities) {
        String barcode = str(row, "barcode");
        if ("1".equals(str(row, "isInput"))) {
            String productCode = str(row, "productCode");
            double qty = number(str(row, "quantity"));
            if (b == null) {
                return productByCode(productCode) == null ? "产品[" + productCode + "]不存在" : null;
            }
            Product p = productByCode(productCode);
            Line l = p == null ? null : line(b, p.id, str(row, "batch"));
            if (l == null) {
                return "产品[" + productCode + "]不在单据中";
            }
            add(quantities, l, qty);
            return null;
        }
        Result r = b != null ? checkForBill(b, barcode, stockCount) : checkNoBill(str(row, "fromWarehouseId"), barcode);
        if (r != null) {
            return "条码[" + barcode + "]" + r.message;
        }
        Code c = code(barcode);
        Recorded rec = new Recorded();
        rec.barcode = barcode;
        rec.logId = logId;
        if (b != null) {
            rec.billId = b.id;
            add(quantities, line(b, c.productId, batchOf(c)), product(c.productId).smallQuantity);
        } else {
            rec.uploadRemarkNo = noBillMarks.get(barcode);
        }
        d.recordedCodes.add(rec);
        return null;
    }

    private static void add(Map<Line, Double> quantities, Line l, double qty) {
        Double old = quantities.get(l);
        quantities.put(l, (old == null ? 0 : old) + qty);
    }

    private String noBillCode(String billType) {
        String prefix = "12".equals(billType) ? "CK" : "14".equals(billType) ? "TC" : "TR";
        return String.format("%s%s%03d", prefix, new SimpleDateFormat("yyyyMMdd").format(new Date()), ++noBillSeq);
    }

    synchronized Result uploadList(User u, String billCodeLike, int page, int limit) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (UploadLog l : uploadLogs) {
            if (!u.username.equals(l.userName)) continue;
            if (!isEmpty(billCodeLike) && (l.billCode == null || !l.billCode.contains(billCodeLike))) continue;
            found.add(map("id", l.id, "creationTime", l.creationTime, "dealStatus", l.dealStatus,
                    "billCode", l.billCode, "billTypeName", l.billTypeName, "dataLines", l.dataLines,
                    "successLines", l.successLines, "errorLines", l.errorLines));
        }
        return Result.page(page(found, page, limit), found.size());
    }

    synchronized Result uploadDetail(User u, String id) {
        for (UploadLog l : uploadLogs) {
            if (l.id.equals(id) && u.username.equals(l.userName)) {
                return Result.ok(l.detail);
            }
        }
        return Result.fail(REFUSED, "日志不存在");
    }

    // ---- lists ----

    /** type "rule": the user's own company; "visit": the others. warehouseType "3" = every type. */
    synchronized Result warehouses(User u, String type, String warehouseType) {
        if (!"rule".equals(type) && !"visit".equals(type)) {
            return Result.fail(REFUSED, "参数type错误");
        }
        List<Object> out = new ArrayList<>();
        for (Company c : d.companies) {
            if ("rule".equals(type) != c.companyId.equals(u.companyId)) continue;
            List<Object> whs = new ArrayList<>();
            for (Warehouse w : c.warehouseList) {
                if (isEmpty(warehouseType) || "3".equals(warehouseType) || warehouseType.equals(w.warehouseType)) {
                    whs.add(map("warehouseId", w.warehouseId, "warehouseCode", w.warehouseCode,
                            "warehouseName", w.warehouseName, "companyCode", c.companyCode,
                            "companyName", c.companyName));
                }
            }
            if (!whs.isEmpty()) {
                out.add(map("companyId", c.companyId, "companyCode", c.companyCode,
                        "companyName", c.companyName, "warehouseList", whs));
            }
        }
        return Result.ok(out);
    }

    /**
     * type "1": products (with batch) of unused codes held in the user's company's warehouses;
     * type "2": every product, batch left empty. keyword: part of code or name.
     */
    synchronized Result deliveryProducts(User u, String type, String keyword, int page, int limit) {
        if (!"1".equals(type) && !"2".equals(type)) {
            return Result.fail(REFUSED, "参数type错误");
        }
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        if ("1".equals(type)) {
            for (Code c : d.codes) {
                if (!u.companyId.equals(companyOfWarehouse(c.warehouseId)) || isRecorded(c.barcode)) continue;
                Product p = product(c.productId);
                String batch = batchOf(c);
                if (matches(p, keyword) && !found.containsKey(p.id + "/" + batch)) {
                    found.put(p.id + "/" + batch, productJson(p, batch));
                }
            }
        } else {
            for (Product p : d.products) {
                if (matches(p, keyword)) found.put(p.id, productJson(p, ""));
            }
        }
        return Result.ok(page(new ArrayList<>(found.values()), page, limit));
    }

    private static boolean matches(Product p, String keyword) {
        return isEmpty(keyword) || p.productCode.contains(keyword) || p.productName.contains(keyword);
    }

    private static Map<String, Object> productJson(Product p, String batch) {
        return map("id", p.id, "productCode", p.productCode, "productName", p.productName,
                "productSpec", p.productSpec, "batch", batch, "saleUnitName", p.saleUnitName);
    }

    synchronized Result shops(String city, int page, int limit) {
        List<Object> found = new ArrayList<>();
        for (Shop s : d.shops) {
            if (isEmpty(city) || city.equals(s.city)) {
                found.add(map("id", s.id, "companyName", s.companyName, "address", s.address,
                        "businessHours", s.businessHours, "contactMobile", s.contactMobile));
            }
        }
        return Result.ok(page(found, page, limit));
    }

    synchronized Result dict(String dictType) {
        List<Object> out = new ArrayList<>();
        for (Dict e : d.dicts) {
            if (e.dictType.equals(dictType)) out.add(map("code", e.code, "name", e.name));
        }
        return Result.ok(out);
    }

    // ---- update ----

    /**
     * The download URL of appName's package (on baseUrl) when the latest version is newer than
     * appVer, else a note. Counts the checks answered.
     */
    synchronized String checkVersion(String action, String appName, String appVer, String baseUrl) {
        versionChecks++;
        if (!"chkver".equals(action) || isEmpty(appName)) {
            return "unknown app";
        }
        return compareVersions(d.latestVersion, appVer) > 0 ? baseUrl + "/apk/" + appName + ".apk" : "latest";
    }

    synchronized int versionChecks() {
        return versionChecks;
    }

    synchronized void setLatestVersion(String version) {
        d.latestVersion = version;
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? (int) number(x[i]) : 0, i < y.length ? (int) number(y[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    // ---- read access for tests ----

    synchronized List<String> recordedCodes(String billIdOrUploadRemarkNo) {
        List<String> out = new ArrayList<>();
        for (Recorded r : d.recordedCodes) {
            if (billIdOrUploadRemarkNo.equals(r.billId) || billIdOrUploadRemarkNo.equals(r.uploadRemarkNo)) {
                out.add(r.barcode);
            }
        }
        return out;
    }

    synchronized boolean isRecorded(String barcode) {
        for (Recorded r : d.recordedCodes) {
            if (r.barcode.equals(barcode)) return true;
        }
        return false;
    }

    /** isConfirm of the bill in or stock-count bill with this code; -1 when there is none. */
    synchronized int isConfirm(String billCode) {
        for (Bill b : allBills()) {
            if (b.billCode.equals(billCode)) return b.isConfirm;
        }
        return -1;
    }

    synchronized String menu(String username) {
        return user(username).menu;
    }

    synchronized boolean privacy(String username) {
        return user(username).privacy;
    }

    synchronized List<UploadLog> logs() {
        return new ArrayList<>(uploadLogs);
    }

    // ---- lookups and helpers ----

    private User user(String username) {
        if (username == null) return null;
        for (User u : d.users) {
            if (u.username.equals(username)) return u;
        }
        return null;
    }

    private Collection<Bill> allBills() {
        List<Bill> all = new ArrayList<>(d.billsIn);
        all.addAll(d.checkBills);
        return all;
    }

    /** The user's company's bill with this id, or null. */
    private Bill bill(User u, String id, boolean stockCount) {
        for (Bill b : stockCount ? d.checkBills : d.billsIn) {
            if (b.id.equals(id) && u.companyId.equals(b.orgId)) return b;
        }
        return null;
    }

    /** The bill's line for the product, preferring the given batch; null when the product is not on it. */
    private static Line line(Bill b, String productId, String batch) {
        Line first = null;
        for (Line l : b.lines) {
            if (!l.productId.equals(productId)) continue;
            if (batch != null && (batch.equals(l.planBatch) || batch.equals(l.batch))) return l;
            if (first == null) first = l;
        }
        return first;
    }

    private Code code(String barcode) {
        for (Code c : d.codes) {
            if (c.barcode.equals(barcode)) return c;
        }
        return null;
    }

    private Product product(String id) {
        for (Product p : d.products) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    private Product productByCode(String productCode) {
        for (Product p : d.products) {
            if (p.productCode.equals(productCode)) return p;
        }
        return null;
    }

    private String batchOf(Code c) {
        return c.batch != null ? c.batch : product(c.productId).batch;
    }

    private Company company(String id) {
        for (Company c : d.companies) {
            if (c.companyId.equals(id)) return c;
        }
        return null;
    }

    private Warehouse warehouse(String id) {
        for (Company c : d.companies) {
            for (Warehouse w : c.warehouseList) {
                if (w.warehouseId.equals(id)) return w;
            }
        }
        return null;
    }

    private String companyOfWarehouse(String warehouseId) {
        for (Company c : d.companies) {
            for (Warehouse w : c.warehouseList) {
                if (w.warehouseId.equals(warehouseId)) return c.companyId;
            }
        }
        return null;
    }

    private String dictName(String dictType, String code) {
        for (Dict e : d.dicts) {
            if (e.dictType.equals(dictType) && e.code.equals(code)) return e.name;
        }
        return null;
    }

    /** Page n (n <= 1 = the first) of size limit; limit <= 0 = everything. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) return all;
        int from = Math.max(page, 1) - 1;
        from = (int) Math.min((long) from * limit, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String emptyToNull(String s) {
        return isEmpty(s) ? null : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
