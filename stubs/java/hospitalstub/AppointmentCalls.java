/*
 * Stand-in for the hospital's server (not part of the app): department categories and search, schedules
 * by period and by day, visit times, and the registrations and subscriptions booked on them. Departments,
 * doctors and their weekly clinic periods come from the "departments" section of stubs/seed.json; every
 * date is counted from today, so the schedules never go stale. A visit slot is free unless a booking that
 * is not cancelled holds it.
 */
package hospitalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class AppointmentCalls {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A subscription (type "1") or a registration (type "2"), with the fields of SubscriptionRegisterInfoBean. */
    public static class Booking {
        public String id, type, status, subscription_id = "", register_id = "", sub_diagnostic_fee;
        public String patient_id, real_name, id_card, patient_card, hospital_area_id;
        public String clinic_date, clinic_time, visit_time, clinic_type, registration_type;
        public String doctor_name, doctor_code, doctor_id, source_no, source_order, schedule_id;
        public String registration_address, department_id, department_name, department_address, clinic_address;
        public String his_id = "", create_date, update_date;
        transient Account account;
    }

    /** One clinic period on one date: a doctor's, or the department's general clinic (doctor null). */
    static class Period {
        JsonObject dept, doctor, template;
        LocalDate date;
        String resourceId;

        JsonObject owner() {
            return doctor != null ? doctor : dept.getAsJsonObject("general");
        }

        int sources() {
            return template.get("sources").getAsInt();
        }
    }

    final HospitalServer server;
    final List<Booking> bookings = new ArrayList<>();

    private AppointmentCalls(HospitalServer server) {
        this.server = server;
    }

    static void register(HospitalServer server) {
        AppointmentCalls c = new AppointmentCalls(server);
        server.appointments = c;
        server.route("department/queryDepartmentsByCatagory", c::categories);
        server.route("department/qryAllDepartment", c::searchDepartments);
        server.route("schedule/qryByClinicDate", c::scheduleByPeriod);
        server.route("schedule/qrySchedule", c::scheduleByDay);
        server.route("schedule/qryVisitTime", c::visitTimes);
        server.route("subscription/addSubscription", req -> c.book(req, "1"));
        server.route("register/addRegister", req -> c.book(req, "2"));
        server.route("subscription/cancelSubscription", req -> c.cancel(req, req.str("subscription_id")));
        server.route("register/cancelRegister", req -> c.cancel(req, req.str("register_id")));
        server.route("register/queryRegisterByCusId", c::bookingList);
        server.route("register/queryRegSubDetailById", req -> c.booking(req.account(), req.str("id")));
    }

    // ---- departments ----

    private Object categories(HospitalServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("departments")) {
            JsonObject cat = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category_name", text(cat, "category_name"));
            m.put("hospital_area_id", text(cat, "hospital_area_id"));
            m.put("params", text(cat, "params"));
            List<Map<String, String>> depts = new ArrayList<>();
            for (JsonElement d : cat.getAsJsonArray("departmentList")) depts.add(departmentInfo(d.getAsJsonObject()));
            m.put("departmentList", depts);
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    private Object searchDepartments(HospitalServer.Req req) {
        String name = req.str("department_name").trim();
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject d : departments(server.seed)) {
            if (text(d, "department_name").contains(name)) out.add(departmentInfo(d));
        }
        return HospitalServer.list(out);
    }

    private static Map<String, String> departmentInfo(JsonObject d) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("department_id", text(d, "department_id"));
        m.put("department_name", text(d, "department_name"));
        return m;
    }

    /** Every department of the seed's categories. */
    static List<JsonObject> departments(JsonObject seed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("departmentList")) out.add(d.getAsJsonObject());
        }
        return out;
    }

    static JsonObject department(JsonObject seed, String departmentId) throws HospitalServer.Refusal {
        for (JsonObject d : departments(seed)) {
            if (text(d, "department_id").equals(departmentId)) return d;
        }
        throw new HospitalServer.Refusal("department_not_found", "科室不存在");
    }

    private String areaOf(JsonObject dept) {
        for (JsonElement e : server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().getAsJsonArray("departmentList").contains(dept)) {
                return text(e.getAsJsonObject(), "hospital_area_id");
            }
        }
        return "";
    }

    // ---- schedules ----

    /** The periods of the department on that date, from the weekly templates (weekday 1 = Monday). */
    List<Period> periods(JsonObject dept, LocalDate date) {
        List<Period> out = new ArrayList<>();
        if (date.isBefore(LocalDate.now())) return out;
        List<JsonObject> owners = new ArrayList<>();
        for (JsonElement d : dept.getAsJsonArray("doctors")) owners.add(d.getAsJsonObject());
        owners.add(null);
        for (JsonObject doctor : owners) {
            JsonObject owner = doctor != null ? doctor : dept.getAsJsonObject("general");
            JsonArray templates = owner.getAsJsonArray("periods");
            for (int i = 0; i < templates.size(); i++) {
                JsonObject t = templates.get(i).getAsJsonObject();
                if (!t.getAsJsonArray("weekdays").contains(new JsonPrimitive(date.getDayOfWeek().getValue()))) continue;
                Period p = new Period();
                p.dept = dept;
                p.doctor = doctor;
                p.template = t;
                p.date = date;
                p.resourceId = text(dept, "department_id") + "-" + (doctor == null ? "G" : text(doctor, "doctor_code"))
                        + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + i;
                out.add(p);
            }
        }
        return out;
    }

    private Period period(String departmentId, String clinicDate, String resourceId) throws HospitalServer.Refusal {
        for (Period p : periods(department(server.seed, departmentId), day(clinicDate, null))) {
            if (p.resourceId.equals(resourceId)) return p;
        }
        throw new HospitalServer.Refusal("call_his_data_error", "该号源不存在，请重新选择");
    }

    private static LocalDate day(String text, LocalDate absent) throws HospitalServer.Refusal {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            if (absent != null) return absent;
            throw new HospitalServer.Refusal("call_his_data_error", "日期格式不正确");
        }
    }

    private boolean taken(String resourceId, String sourceNo, Booking except) {
        for (Booking b : bookings) {
            if (b != except && !"3".equals(b.status) && b.schedule_id.equals(resourceId) && b.source_no.equals(sourceNo)) return true;
        }
        return false;
    }

    /** The free visit times of a period, one per source. */
    List<Map<String, String>> freeTimes(Period p, Booking except) {
        List<Map<String, String>> out = new ArrayList<>();
        LocalTime t = LocalTime.parse(text(p.template, "start"));
        int minutes = p.template.get("minutes").getAsInt();
        for (int i = 1; i <= p.sources(); i++, t = t.plusMinutes(minutes)) {
            String sourceNo = String.format("%02d", i);
            if (taken(p.resourceId, sourceNo, except)) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("visit_time", t + "-" + t.plusMinutes(minutes));
            m.put("clinic_time", text(p.template, "clinic_time"));
            m.put("source_no", sourceNo);
            m.put("source_order", String.valueOf(i));
            m.put("registration_address", text(p.dept, "department_address"));
            out.add(m);
        }
        return out;
    }

    private Map<String, String> scheduleDetail(Period p) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("clinic_date", p.date.format(DAY));
        m.put("clinic_time", text(p.template, "clinic_time"));
        m.put("have_number", freeTimes(p, null).isEmpty() ? "0" : "1");
        m.put("resource_id", p.resourceId);
        m.put("register_level", text(p.owner(), "register_level"));
        m.put("money", text(p.owner(), "money"));
        return m;
    }

    private static Map<String, Object> doctorSchedule(JsonObject dept, JsonObject doctor, List<Map<String, String>> details) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("doctor_code", text(doctor, "doctor_code"));
        m.put("doctor_name", text(doctor, "doctor_name"));
        m.put("cli_job_title", text(doctor, "cli_job_title"));
        m.put("photo", text(doctor, "photo"));
        m.put("department_id", text(dept, "department_id"));
        m.put("specialScheduleList", details);
        return m;
    }

    /** Doctors' and the general clinic's periods over [from, to], grouped as DepartmentScheduleInfoBean wants. */
    private Map<String, Object> schedule(JsonObject dept, LocalDate from, LocalDate to, String doctorId) {
        Map<JsonObject, List<Map<String, String>>> byDoctor = new LinkedHashMap<>();
        List<Map<String, String>> general = new ArrayList<>();
        List<Map<String, String>> sourceDates = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean generalFree = false;
            for (Period p : periods(dept, d)) {
                Map<String, String> detail = scheduleDetail(p);
                if (p.doctor == null) {
                    if (!doctorId.isEmpty()) continue;
                    general.add(detail);
                    generalFree |= "1".equals(detail.get("have_number"));
                } else if (doctorId.isEmpty() || doctorId.equals(text(p.doctor, "doctor_code"))) {
                    byDoctor.computeIfAbsent(p.doctor, k -> new ArrayList<>()).add(detail);
                }
            }
            if (generalFree) sourceDates.add(Collections.singletonMap("clinic_date", d.format(DAY)));
        }
        List<Map<String, Object>> doctors = new ArrayList<>();
        for (Map.Entry<JsonObject, List<Map<String, String>>> e : byDoctor.entrySet()) {
            doctors.add(doctorSchedule(dept, e.getKey(), e.getValue()));
        }
        List<Map<String, Object>> generals = new ArrayList<>();
        if (!general.isEmpty()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("schedule_name", text(dept.getAsJsonObject("general"), "schedule_name"));
            g.put("scheduleList", general);
            generals.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("department_id", text(dept, "department_id"));
        m.put("department_name", text(dept, "department_name"));
        m.put("department_logo", text(dept, "department_logo"));
        m.put("department_feature", text(dept, "department_feature"));
        m.put("doctorList", doctors);
        m.put("generalScheduleList", generals);
        m.put("scheduleSourceList", sourceDates);
        return m;
    }

    /** start/end as yyyy-MM-dd; absent or unreadable, the coming week from today. */
    private Object scheduleByPeriod(HospitalServer.Req req) throws HospitalServer.Refusal {
        JsonObject dept = department(server.seed, req.str("department_id"));
        LocalDate today = LocalDate.now();
        LocalDate from = day(req.str("start"), today);
        Map<String, Object> m = schedule(dept, from.isBefore(today) ? today : from, day(req.str("end"), today.plusDays(6)), "");
        if (((List<?>) m.get("doctorList")).isEmpty() && ((List<?>) m.get("generalScheduleList")).isEmpty()) {
            throw new HospitalServer.Refusal("no_source", "该科室暂无号源");
        }
        return m;
    }

    /** One day: the doctor's periods when doctor_id (the doctor's code) is given, else the general clinic's. */
    private Object scheduleByDay(HospitalServer.Req req) throws HospitalServer.Refusal {
        LocalDate d = day(req.str("clinic_date"), null);
        Map<String, Object> m = schedule(department(server.seed, req.str("department_id")), d, d, req.str("doctor_id"));
        if (((List<?>) m.get(req.str("doctor_id").isEmpty() ? "generalScheduleList" : "doctorList")).isEmpty()) {
            throw new HospitalServer.Refusal("no_source", "当日暂无号源");
        }
        return m;
    }

    private Object visitTimes(HospitalServer.Req req) throws HospitalServer.Refusal {
        return HospitalServer.list(freeTimes(period(req.str("department_id"), req.str("clinic_date"), req.str("schedule_id")), null));
    }

    // ---- bookings ----

    /**
     * addSubscription (kind "1") and addRegister (kind "2"). addRegister with a subscription_id turns that
     * subscription into a registration on its own slot; sent again for that subscription while the
     * registration awaits payment, it answers that registration. A slot held by another booking is refused,
     * and so is a second booking of the patient in the same department on the same day (errorMsg: the id of
     * the booking already there).
     */
    private Object book(HospitalServer.Req req, String kind) throws HospitalServer.Refusal {
        Account account = req.account();
        JsonObject patient = account.patient(req.str("patient_id"));
        String patientId = text(patient, "patient_id");
        String departmentId = req.str("department_id"), clinicDate = req.str("clinic_date"), sourceNo = req.str("source_no");
        String resourceId = req.str("resource_id").isEmpty() ? req.str("schedule_id") : req.str("resource_id");
        Booking converted = null;
        if ("2".equals(kind) && !req.str("subscription_id").isEmpty()) {
            converted = booking(account, req.str("subscription_id"));
            if ("2".equals(converted.type) && "1".equals(converted.status)) return converted;
            patientId = converted.patient_id;
            departmentId = converted.department_id;
            clinicDate = converted.clinic_date;
            sourceNo = converted.source_no;
            resourceId = converted.schedule_id;
        }
        for (Booking b : bookings) {
            if (b == converted || "3".equals(b.status) || !b.patient_id.equals(patientId)
                    || !b.department_id.equals(departmentId) || !b.clinic_date.equals(clinicDate)) continue;
            if ("1".equals(b.type)) throw new HospitalServer.Refusal("sub_exists_in_department", b.id);
            if (!b.subscription_id.isEmpty() && "2".equals(b.status)) throw new HospitalServer.Refusal("sub_order_already_paid", b.id);
            throw new HospitalServer.Refusal("reg_exists_in_department", b.id);
        }
        Period p = period(departmentId, clinicDate, resourceId);
        Map<String, String> slot = null;
        for (Map<String, String> t : freeTimes(p, converted)) {
            if (t.get("source_no").equals(sourceNo)) slot = t;
        }
        if (slot == null) throw new HospitalServer.Refusal("call_his_data_error", "该号源已被预约，请选择其他就诊时间");
        String now = LocalDateTime.now().format(STAMP);
        if (converted != null) {
            converted.type = "2";
            converted.register_id = server.accounts.nextId("REG");
            converted.id = converted.register_id;
            converted.status = "1";
            converted.update_date = now;
            return converted;
        }
        Booking b = new Booking();
        b.account = account;
        b.type = kind;
        b.status = "1";
        if ("1".equals(kind)) {
            b.subscription_id = server.accounts.nextId("SUB");
            b.id = b.subscription_id;
        } else {
            b.register_id = server.accounts.nextId("REG");
            b.id = b.register_id;
        }
        b.sub_diagnostic_fee = text(p.owner(), "money");
        b.patient_id = patientId;
        b.real_name = text(patient, "real_name");
        b.id_card = text(patient, "id_card");
        b.patient_card = text(patient, "patient_card");
        b.hospital_area_id = areaOf(p.dept);
        b.clinic_date = clinicDate;
        b.clinic_time = slot.get("clinic_time");
        b.visit_time = slot.get("visit_time");
        b.source_no = sourceNo;
        b.source_order = slot.get("source_order");
        b.registration_type = p.doctor == null ? "clinic_general" : "clinic_specialist";
        b.clinic_type = p.doctor == null ? "普通门诊" : "专家门诊";
        b.doctor_name = p.doctor == null ? "" : text(p.doctor, "doctor_name");
        b.doctor_code = p.doctor == null ? "" : text(p.doctor, "doctor_code");
        b.doctor_id = p.doctor == null ? "" : text(p.doctor, "doctor_id");
        b.schedule_id = p.resourceId;
        b.registration_address = text(p.dept, "department_address");
        b.department_id = departmentId;
        b.department_name = text(p.dept, "department_name");
        b.department_address = text(p.dept, "department_address");
        b.clinic_address = text(p.dept, "department_address");
        b.create_date = now;
        b.update_date = now;
        bookings.add(b);
        return b;
    }

    /** The account's booking whose id, register_id or subscription_id is that id. */
    Booking booking(Account account, String id) throws HospitalServer.Refusal {
        for (Booking b : bookings) {
            if (b.account == account && !id.isEmpty() && (id.equals(b.id) || id.equals(b.register_id) || id.equals(b.subscription_id))) return b;
        }
        throw new HospitalServer.Refusal("record_not_found", "未查询到预约挂号记录");
    }

    /** Cancels and frees the slot; a paid registration's order is refunded. */
    private Object cancel(HospitalServer.Req req, String id) throws HospitalServer.Refusal {
        Booking b = booking(req.account(), id);
        if ("3".equals(b.status)) throw new HospitalServer.Refusal("record_cancelled", "该记录已取消");
        if ("2".equals(b.status)) server.pay.refund(b);
        b.status = "3";
        b.update_date = LocalDateTime.now().format(STAMP);
        return b;
    }

    /** total: 1 subscriptions, 2 registrations, any other value both; no patient_id: all the account's patients. */
    private Object bookingList(HospitalServer.Req req) throws HospitalServer.Refusal {
        Account account = req.account();
        String patientId = req.str("patient_id");
        if (!patientId.isEmpty()) account.patient(patientId);
        String type = req.str("total");
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.account == account && (patientId.isEmpty() || b.patient_id.equals(patientId))
                    && (!"1".equals(type) && !"2".equals(type) || b.type.equals(type))) {
                out.add(0, b);
            }
        }
        return HospitalServer.list(out);
    }

    /** The booking's order was paid: registered, awaiting the visit. */
    void paid(Booking b, String hisId) {
        b.status = "2";
        b.his_id = hisId;
        b.update_date = LocalDateTime.now().format(STAMP);
    }
}
