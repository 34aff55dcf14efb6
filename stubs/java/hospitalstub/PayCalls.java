/*
 * Stand-in for the hospital's server (not part of the app): orders (registration fees, outpatient bills
 * "hisSrc", inpatient prepayments "prepaySrc", exams "examinationSrc", e-card top-ups "eCardPay"), their
 * status and the WeChat unified order, which stays unpaid: no payment reaches this server. Only test code
 * marks an order paid or failed, through markPaid / markFailed. Also the outpatient bills (per patient's
 * his_no) and inpatient stays (per serial number) seeded in stubs/seed.json, with paid records and their
 * details. Dates are counted from today.
 */
package hospitalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static hospitalstub.AppointmentCalls.DAY;
import static hospitalstub.AppointmentCalls.STAMP;
import static hospitalstub.HospitalServer.text;

public class PayCalls {
    /** An order, with the fields of OrderInfoBean. order_status: 1 unpaid, 2 paid, 4 refunded, 7 failed. */
    public static class Order {
        public String id, trade_no, hospital_id, patient_id, patient_name, real_name, patient_card;
        public String data_src, order_amount, order_status = "1", pay_type = "app", pay_name = "";
        public String fee_type, his_id = "", his_message = "", create_time, update_time;
        transient Account account;
        /** What the order pays: a Booking, an ExamCalls.ExamBooking, a stay or the outpatient items (none for eCardPay). */
        transient Object target;
    }

    final HospitalServer server;
    final List<Order> orders = new ArrayList<>();
    /** Outpatient bills (deep copies of the seed's), with each paid item's "paid_by" trade_no. */
    final List<JsonObject> bills = new ArrayList<>();
    /** Prepayments paid here, per inpatient serial number. */
    final Map<String, BigDecimal> prepaid = new HashMap<>();

    private PayCalls(HospitalServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("outpatientBills")) bills.add(e.getAsJsonObject().deepCopy());
    }

    static void register(HospitalServer server) {
        PayCalls c = new PayCalls(server);
        server.pay = c;
        server.route("order/createOrder", c::createOrder);
        server.route("order/UnifiedOrder", c::unifiedOrder);
        server.route("order/qryOrderStatus", req -> c.order(req.account(), req.str("trade_no")));
        server.route("order/qryOrderList", c::paidOrders);
        server.route("order/qryPaidRecord", c::paidRecord);
        server.route("outpatient/qryClinicNoList", c::clinicNos);
        server.route("outpatient/qryOutpatientPayRecords", c::unpaidItems);
        server.route("outpatient/qryOutpatientPaidDetails", c::paidItemLines);
        server.route("inhospital/qryPrepaidRecord", c::prepaidRecord);
        server.route("inhospital/qryDayExpense", c::dayExpense);
        server.route("inhospital/qryPrepayDetail", c::prepayReceipt);
    }

    // ---- test-side: the payment that no WeChat app can make here ----

    /** Marks the order paid, as the payment channel would report it, and settles what it pays. For tests only. */
    public static void markPaid(HospitalServer server, String tradeNo) {
        synchronized (server) {
            server.pay.settle(server.pay.byTradeNo(tradeNo));
        }
    }

    /** Marks the order's payment failed with the HIS message. For tests only. */
    public static void markFailed(HospitalServer server, String tradeNo, String hisMessage) {
        synchronized (server) {
            Order o = server.pay.byTradeNo(tradeNo);
            o.order_status = "7";
            o.his_message = hisMessage;
            o.update_time = LocalDateTime.now().format(STAMP);
        }
    }

    private Order byTradeNo(String tradeNo) {
        for (Order o : orders) {
            if (o.trade_no.equals(tradeNo)) return o;
        }
        throw new IllegalArgumentException("no order " + tradeNo);
    }

    private void settle(Order o) {
        String now = LocalDateTime.now().format(STAMP);
        o.order_status = "2";
        o.his_id = server.accounts.nextId("HIS");
        o.update_time = now;
        if (o.target instanceof AppointmentCalls.Booking) {
            server.appointments.paid((AppointmentCalls.Booking) o.target, o.his_id);
        } else if (o.target instanceof ExamCalls.ExamBooking) {
            ((ExamCalls.ExamBooking) o.target).status = "2";
        } else if ("hisSrc".equals(o.data_src)) {
            for (JsonObject item : items(o)) item.addProperty("paid_by", o.trade_no);
        } else if ("prepaySrc".equals(o.data_src)) {
            prepaid.merge(text((JsonObject) o.target, "serial_number"), money(o.order_amount), BigDecimal::add);
        }
    }

    /** A cancelled booking: its paid orders are refunded. */
    void refund(Object target) {
        for (Order o : orders) {
            if (o.target == target && "2".equals(o.order_status)) {
                o.order_status = "4";
                o.update_time = LocalDateTime.now().format(STAMP);
            }
        }
    }

    // ---- orders ----

    private Object createOrder(HospitalServer.Req req) throws HospitalServer.Refusal {
        Account account = req.account();
        String src = req.str("data_src");
        Order o = new Order();
        o.account = account;
        o.data_src = src;
        o.hospital_id = req.str("hospital_id");
        o.patient_id = req.str("patient_id");
        JsonObject patient = o.patient_id.isEmpty() ? null : account.patient(o.patient_id);
        if (patient != null) {
            o.real_name = text(patient, "real_name");
            o.patient_card = text(patient, "patient_card");
        }
        BigDecimal amount;
        if ("register".equals(src) || "subscription".equals(src)) {
            AppointmentCalls.Booking b = server.appointments.booking(account, req.str("biz_id"));
            o.target = b;
            amount = money(b.sub_diagnostic_fee);
            o.fee_type = "挂号费";
            o.real_name = b.real_name;
            o.patient_card = b.patient_card;
        } else if ("examinationSrc".equals(src)) {
            ExamCalls.ExamBooking b = server.exams.booking(account, req.str("biz_id"));
            o.target = b;
            amount = money(b.price);
            o.fee_type = "体检费";
        } else if ("hisSrc".equals(src)) {
            if (patient == null) throw new HospitalServer.Refusal("patient_not_found", "就诊人不存在");
            JsonObject bill = bill(patient, req.str("clinic_no"));
            List<String> visitIds = Arrays.asList(req.str("visit_id").split(","));
            List<JsonObject> items = new ArrayList<>();
            amount = BigDecimal.ZERO;
            for (JsonElement e : bill.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("paid_by") && visitIds.contains(text(item, "visit_id"))) {
                    items.add(item);
                    amount = amount.add(itemAmount(item));
                }
            }
            if (items.isEmpty()) throw new HospitalServer.Refusal("no_unpaid_item", "没有待缴费项目");
            o.target = items;
            o.fee_type = "门诊缴费";
        } else if ("prepaySrc".equals(src)) {
            JsonObject stay = stayOrNull(req.str("biz_id"));
            if (stay == null) throw new HospitalServer.Refusal("no_inpatient_record", "未查询到住院信息");
            o.target = stay;
            o.real_name = text(stay, "real_name");
            o.patient_card = text(stay, "patient_card");
            // the stay's patient among the account's (by card), when the app names none
            for (JsonObject p : account.patients) if (o.patient_id.isEmpty() && text(p, "patient_card").equals(o.patient_card)) o.patient_id = text(p, "patient_id");
            amount = positive(req.str("totle_amt"));
            o.fee_type = "住院预交金";
        } else if ("eCardPay".equals(src)) {
            if (patient == null) throw new HospitalServer.Refusal("patient_not_found", "就诊人不存在");
            amount = positive(req.str("totle_amt"));
            o.fee_type = "电子卡充值";
        } else {
            throw new HospitalServer.Refusal("data_src_error", "不支持的订单类型");
        }
        o.patient_name = o.real_name;
        o.order_amount = format(amount);
        o.id = server.accounts.nextId("O");
        o.trade_no = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.create_time = LocalDateTime.now().format(STAMP);
        o.update_time = o.create_time;
        orders.add(o);
        if (amount.signum() == 0) settle(o);
        return o;
    }

    private Order order(Account account, String tradeNo) throws HospitalServer.Refusal {
        for (Order o : orders) {
            if (o.account == account && o.trade_no.equals(tradeNo)) return o;
        }
        throw new HospitalServer.Refusal("order_not_found", "订单不存在");
    }

    /** The WeChat app-pay parameters for the order; the order stays unpaid until the channel reports a payment. */
    private Object unifiedOrder(HospitalServer.Req req) throws HospitalServer.Refusal {
        Order o = order(req.account(), req.str("trade_no"));
        if (!"wechatApp".equals(req.str("pay_type"))) throw new HospitalServer.Refusal("channel_not_open", "该渠道暂未开通");
        if (!"1".equals(o.order_status)) throw new HospitalServer.Refusal("order_state_error", "订单已支付或已关闭");
        o.pay_type = "wechatApp";
        o.pay_name = "微信支付";
        JsonObject wx = server.seed.getAsJsonObject("wechatPay");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("appid", text(wx, "appid"));
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("package", "Sign=WXPay");
        m.put("partnerid", text(wx, "partnerid"));
        // Unlike WeChat Pay, where the prepayid is issued by WeChat's unified order API, this stub
        // makes up a random one, so no WeChat app can complete a payment with these parameters.
        m.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        m.put("sign", md5(signed.append("key=").append(text(wx, "key")).toString()));
        m.put("packageValue", m.remove("package"));
        m.put("body", o.fee_type);
        return m;
    }

    /** The patient's paid orders (refunded ones included), newest first; qry_type "2": the inpatient prepayments alone. */
    private Object paidOrders(HospitalServer.Req req) throws HospitalServer.Refusal {
        Account account = req.account();
        account.patient(req.str("patient_id"));
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.account == account && o.patient_id.equals(req.str("patient_id")) && !"1".equals(o.order_status) && !"7".equals(o.order_status)
                    && (!"2".equals(req.str("qry_type")) || "prepaySrc".equals(o.data_src))) {
                out.add(0, o);
            }
        }
        return HospitalServer.list(out);
    }

    /** The lines of a paid order: one per outpatient item for hisSrc, else the order itself. */
    private Object paidRecord(HospitalServer.Req req) throws HospitalServer.Refusal {
        Order o = order(req.account(), req.str("trade_no"));
        List<Map<String, String>> lines = new ArrayList<>();
        if ("hisSrc".equals(o.data_src)) {
            for (JsonObject item : items(o)) lines.add(line(o.data_src, text(item, "his_id"), format(itemAmount(item)), text(item, "fee_type")));
        } else {
            lines.add(line(o.data_src, o.his_id, o.order_amount, o.fee_type));
        }
        return HospitalServer.list(lines);
    }

    private static Map<String, String> line(String dataSrc, String hisId, String amount, String feeType) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("data_src", dataSrc);
        m.put("his_id", hisId);
        m.put("order_amount", amount);
        m.put("fee_type", feeType);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> items(Order o) {
        return (List<JsonObject>) o.target;
    }

    // ---- outpatient bills ----

    private List<JsonObject> billsOf(JsonObject patient) {
        List<JsonObject> out = new ArrayList<>();
        String hisNo = text(patient, "his_no");
        for (JsonObject b : bills) {
            if (!hisNo.isEmpty() && text(b, "his_no").equals(hisNo)) out.add(b);
        }
        return out;
    }

    private JsonObject bill(JsonObject patient, String clinicNo) throws HospitalServer.Refusal {
        for (JsonObject b : billsOf(patient)) {
            if (text(b, "clinic_no").equals(clinicNo)) return b;
        }
        throw new HospitalServer.Refusal("clinic_no_not_found", "未查询到该就诊记录");
    }

    private static BigDecimal itemAmount(JsonObject item) {
        return sum(item.getAsJsonArray("feeDetail"));
    }

    /** The total of fee lines: price times number. */
    private static BigDecimal sum(JsonArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : lines) sum = sum.add(lineAmount(e.getAsJsonObject()));
        return sum;
    }

    private static BigDecimal lineAmount(JsonObject l) {
        return money(text(l, "item_price")).multiply(money(text(l, "item_num")));
    }

    /** Fee lines as answered: name, spec, price, number and their amount. */
    private static List<Map<String, String>> lines(JsonArray lines) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"item_name", "item_spec", "item_price", "item_num"}) m.put(k, text(l, k));
            m.put("item_amount", format(lineAmount(l)));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> itemBean(JsonObject item) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("visit_id", text(item, "visit_id"));
        m.put("fee_type", text(item, "fee_type"));
        m.put("order_amount", format(itemAmount(item)));
        m.put("feeDetail", lines(item.getAsJsonArray("feeDetail")));
        return m;
    }

    /** The patient's visits that still have unpaid items. */
    private Object clinicNos(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject b : billsOf(patient)) {
            boolean any = false;
            for (JsonElement e : b.getAsJsonArray("items")) any |= !e.getAsJsonObject().has("paid_by");
            if (!any) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("clinic_no", text(b, "clinic_no"));
            m.put("patient_id", text(patient, "patient_id"));
            m.put("department_name", text(b, "department_name"));
            m.put("clinic_date", LocalDate.now().minusDays(b.get("days_ago").getAsLong()).format(DAY));
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    private Object unpaidItems(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject bill = bill(req.account().patient(req.str("patient_id")), req.str("clinic_no"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : bill.getAsJsonArray("items")) {
            if (!e.getAsJsonObject().has("paid_by")) out.add(itemBean(e.getAsJsonObject()));
        }
        return HospitalServer.list(out);
    }

    private JsonObject item(Account account, String hisId) throws HospitalServer.Refusal {
        for (JsonObject patient : account.patients) {
            for (JsonObject b : billsOf(patient)) {
                for (JsonElement e : b.getAsJsonArray("items")) {
                    if (text(e.getAsJsonObject(), "his_id").equals(hisId)) return e.getAsJsonObject();
                }
            }
        }
        throw new HospitalServer.Refusal("his_id_not_found", "未查询到费用明细");
    }

    private Object paidItemLines(HospitalServer.Req req) throws HospitalServer.Refusal {
        return HospitalServer.list(lines(item(req.account(), req.str("his_id")).getAsJsonArray("feeDetail")));
    }

    // ---- inpatient stays ----

    private JsonObject stayOrNull(String serialNumber) {
        for (JsonElement e : server.seed.getAsJsonArray("inpatientStays")) {
            if (!serialNumber.isEmpty() && text(e.getAsJsonObject(), "serial_number").equals(serialNumber)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stay of that serial number whose patient has that name. */
    private JsonObject stay(String serialNumber, String realName) throws HospitalServer.Refusal {
        JsonObject stay = stayOrNull(serialNumber.trim());
        if (stay == null || !text(stay, "real_name").equals(realName.trim())) {
            throw new HospitalServer.Refusal("no_inpatient_record", "未查询到住院信息，请核对姓名和住院号");
        }
        return stay;
    }

    private static LocalDate admitted(JsonObject stay) {
        return LocalDate.now().minusDays(stay.get("admitted_days_ago").getAsLong());
    }

    /** The charges of one day of the stay (the daily items), none outside it. */
    private static BigDecimal dayTotal(JsonObject stay, LocalDate day) {
        return inStay(stay, day) ? sum(stay.getAsJsonArray("daily_items")) : BigDecimal.ZERO;
    }

    private static boolean inStay(JsonObject stay, LocalDate day) {
        return !day.isBefore(admitted(stay)) && !day.isAfter(LocalDate.now());
    }

    private Object prepaidRecord(HospitalServer.Req req) throws HospitalServer.Refusal {
        req.account();
        JsonObject stay = stay(req.str("serial_number"), req.str("real_name"));
        BigDecimal total = prepaid.getOrDefault(text(stay, "serial_number"), BigDecimal.ZERO);
        for (JsonElement e : stay.getAsJsonArray("deposits")) total = total.add(money(e.getAsString()));
        BigDecimal used = BigDecimal.ZERO;
        for (LocalDate d = admitted(stay); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) used = used.add(dayTotal(stay, d));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("serial_number", text(stay, "serial_number"));
        m.put("real_name", text(stay, "real_name"));
        m.put("department_name", text(stay, "department_name"));
        m.put("hospital_area_name", text(stay, "hospital_area_name"));
        m.put("totle_amt", format(total));
        m.put("used_amt", format(used));
        m.put("remain_amt", format(total.subtract(used)));
        return m;
    }

    private Object dayExpense(HospitalServer.Req req) throws HospitalServer.Refusal {
        req.account();
        JsonObject stay = stay(req.str("serial_number"), req.str("real_name"));
        LocalDate day = LocalDate.parse(req.str("fee_date"), DAY);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fee_date", day.format(DAY));
        m.put("totle_amt", format(dayTotal(stay, day)));
        m.put("list", inStay(stay, day) ? lines(stay.getAsJsonArray("daily_items")) : new ArrayList<>());
        return m;
    }

    /** The receipt of a paid inpatient prepayment. */
    private Object prepayReceipt(HospitalServer.Req req) throws HospitalServer.Refusal {
        Order o = order(req.account(), req.str("trade_no"));
        if (!"prepaySrc".equals(o.data_src) || "1".equals(o.order_status) || "7".equals(o.order_status)) {
            throw new HospitalServer.Refusal("order_not_paid", "未查询到缴费记录");
        }
        JsonObject stay = (JsonObject) o.target;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("fee_type", o.fee_type);
        m.put("serial_number", text(stay, "serial_number"));
        m.put("inpatient_area", text(stay, "inpatient_area"));
        m.put("bed_no", text(stay, "bed_no"));
        m.put("order_amount", o.order_amount);
        m.put("order_amount_in_words", inWords(money(o.order_amount)));
        m.put("pay_type_name", o.pay_name);
        m.put("invoiceNo", o.his_id);
        m.put("device_id", o.trade_no);
        m.put("pay_update_time", o.update_time);
        m.put("printState", "0");
        return m;
    }

    // ---- money ----

    static BigDecimal money(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal positive(String text) throws HospitalServer.Refusal {
        try {
            BigDecimal amount = money(text);
            if (amount.signum() > 0) return amount;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new HospitalServer.Refusal("amount_error", "请输入正确的金额");
    }

    /** The amount in capital Chinese numerals, as on a receipt: 3000.50 -> 叁仟元伍角. */
    static String inWords(BigDecimal amount) {
        String digits = "零壹贰叁肆伍陆柒捌玖";
        String[] units = {"", "拾", "佰", "仟"};
        long fen = amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        String yuan = String.valueOf(fen / 100);
        StringBuilder out = new StringBuilder();
        int zeros = 0;
        for (int i = 0; i < yuan.length(); i++) {
            int d = yuan.charAt(i) - '0', pos = yuan.length() - 1 - i;
            if (d == 0) {
                zeros++;
            } else {
                if (zeros > 0 && out.length() > 0) out.append('零');
                zeros = 0;
                out.append(digits.charAt(d)).append(units[pos % 4]);
            }
            if (pos > 0 && pos % 4 == 0 && Long.parseLong(yuan.substring(Math.max(0, i - 3), i + 1)) > 0) out.append(pos == 4 ? "万" : "亿");
        }
        if (out.length() == 0) out.append('零');
        out.append('元');
        int jiao = (int) (fen / 10 % 10), cents = (int) (fen % 10);
        if (jiao == 0 && cents == 0) return out.append('整').toString();
        if (jiao > 0) out.append(digits.charAt(jiao)).append('角');
        else out.append('零');
        if (cents > 0) out.append(digits.charAt(cents)).append('分');
        return out.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
