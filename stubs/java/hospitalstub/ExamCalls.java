/*
 * Stand-in for the hospital's server (not part of the app): physical-exam packages (fitted to the
 * patient's gender and marriage), their items, the bookable days of the next 30 days with their remaining
 * places, and the bookings on them. Packages and the places per weekday come from the "examPackages" and
 * "examSchedule" sections of stubs/seed.json; dates are counted from today.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.AppointmentCalls.DAY;
import static hospitalstub.AppointmentCalls.STAMP;
import static hospitalstub.HospitalServer.text;

class ExamCalls {
    static final String DUPLICATE = "当天已存在该病人的预约记录，请勿重复预约！";

    /** An exam booking, with the fields of MedicalSuccessBean. status: 1 awaiting payment, 2 paid, 3 cancelled. */
    public static class ExamBooking {
        public String subscription_id, status, price, patient_id, patient_name, patient_id_card, patient_gender, patient_phone;
        public String marriage, hospital_area_id, package_name, schedule_date, week, morning_afternoon, submit_time;
        transient Account account;
    }

    final HospitalServer server;
    final List<ExamBooking> bookings = new ArrayList<>();

    private ExamCalls(HospitalServer server) {
        this.server = server;
    }

    static void register(HospitalServer server) {
        ExamCalls c = new ExamCalls(server);
        server.exams = c;
        server.route("medicalExam/packageList", c::packages);
        server.route("medicalExam/packageDetail", c::packageDetail);
        server.route("medicalExam/schedule", c::schedule);
        server.route("medicalExam/examAddSubscription", c::book);
        server.route("medicalExam/examCancelSubscription", c::cancel);
        server.route("medicalExam/mySubscriptions", c::mine);
    }

    private JsonObject pkg(String packageId) throws HospitalServer.Refusal {
        for (JsonElement e : server.seed.getAsJsonArray("examPackages")) {
            if (text(e.getAsJsonObject(), "package_id").equals(packageId)) return e.getAsJsonObject();
        }
        throw new HospitalServer.Refusal("package_not_found", "体检套餐不存在");
    }

    /** The packages open to the patient's gender and the marriage sent ("" in a package: open to all). */
    private Object packages(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("examPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (!text(p, "gender").isEmpty() && !text(p, "gender").equals(text(patient, "gender"))) continue;
            if (!text(p, "marriage").isEmpty() && !text(p, "marriage").equals(req.str("marriage"))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"package_id", "package_name", "discount_price", "note"}) m.put(k, text(p, k));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("patient_id", req.str("patient_id"));
        m.put("marriage", req.str("marriage"));
        m.put("hospital_area_id", req.str("hospital_area_id"));
        m.put("list", list);
        return m;
    }

    private Object packageDetail(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject p = pkg(req.str("package_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("package_name", text(p, "package_name"));
        m.put("details", p.getAsJsonArray("details"));
        return m;
    }

    private int places(LocalDate day) {
        JsonElement n = server.seed.getAsJsonObject("examSchedule").getAsJsonObject("places_by_weekday")
                .get(String.valueOf(day.getDayOfWeek().getValue()));
        return n == null ? 0 : n.getAsInt();
    }

    private int left(LocalDate day) {
        int left = places(day);
        for (ExamBooking b : bookings) {
            if (!"3".equals(b.status) && b.schedule_date.equals(day.format(DAY))) left--;
        }
        return left;
    }

    /** Days 1..30 from today that have places, with the places left; the package's price. */
    private Object schedule(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject p = pkg(req.str("package_id"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            if (places(day) == 0) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("schedule_date", day.format(DAY));
            m.put("source_id", "EX" + day.format(DateTimeFormatter.BASIC_ISO_DATE));
            m.put("source_num", String.valueOf(Math.max(0, left(day))));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", text(p, "discount_price"));
        m.put("list", list);
        return m;
    }

    private Object book(HospitalServer.Req req) throws HospitalServer.Refusal {
        Account account = req.account();
        JsonObject patient = account.patient(req.str("patient_id"));
        JsonObject p = pkg(req.str("package_id"));
        LocalDate day = LocalDate.parse(req.str("schedule_date"), DAY);
        for (ExamBooking b : bookings) {
            if (!"3".equals(b.status) && b.patient_id.equals(req.str("patient_id")) && b.schedule_date.equals(day.format(DAY))) {
                throw new HospitalServer.Refusal("exam_sub_exists", DUPLICATE);
            }
        }
        if (!req.str("source_id").equals("EX" + day.format(DateTimeFormatter.BASIC_ISO_DATE)) || !day.isAfter(LocalDate.now())
                || left(day) <= 0) {
            throw new HospitalServer.Refusal("exam_source_full", "该日期体检名额已满，请选择其他日期");
        }
        ExamBooking b = new ExamBooking();
        b.account = account;
        b.subscription_id = server.accounts.nextId("TJ");
        b.status = "1";
        b.price = text(p, "discount_price");
        b.patient_id = text(patient, "patient_id");
        b.patient_name = text(patient, "real_name");
        b.patient_id_card = text(patient, "id_card");
        b.patient_gender = text(patient, "gender");
        b.patient_phone = text(patient, "phone");
        b.marriage = req.str("marriage");
        b.hospital_area_id = req.str("hospital_area_id");
        b.package_name = text(p, "package_name");
        b.schedule_date = day.format(DAY);
        b.week = "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
        b.morning_afternoon = text(server.seed.getAsJsonObject("examSchedule"), "morning_afternoon");
        b.submit_time = LocalDateTime.now().format(STAMP);
        bookings.add(b);
        return b;
    }

    ExamBooking booking(Account account, String subscriptionId) throws HospitalServer.Refusal {
        for (ExamBooking b : bookings) {
            if (b.account == account && b.subscription_id.equals(subscriptionId)) return b;
        }
        throw new HospitalServer.Refusal("exam_sub_not_found", "未查询到体检预约记录");
    }

    /** Cancels and frees the place, for the booked patient's id card and name; a paid booking's order is refunded. */
    private Object cancel(HospitalServer.Req req) throws HospitalServer.Refusal {
        ExamBooking b = booking(req.account(), req.str("subscription_id"));
        if (!b.patient_id_card.equals(req.str("patient_id_card")) || !b.patient_name.equals(req.str("patient_name"))) {
            throw new HospitalServer.Refusal("exam_sub_mismatch", "就诊人信息与预约不符");
        }
        if ("3".equals(b.status)) throw new HospitalServer.Refusal("exam_sub_cancelled", "该预约已取消");
        if ("2".equals(b.status)) server.pay.refund(b);
        b.status = "3";
        return b;
    }

    private Object mine(HospitalServer.Req req) throws HospitalServer.Refusal {
        Account account = req.account();
        List<ExamBooking> out = new ArrayList<>();
        for (ExamBooking b : bookings) {
            if (b.account == account) out.add(0, b);
        }
        return HospitalServer.list(out);
    }
}
