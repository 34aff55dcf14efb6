/*
 * Stand-in for the hospital's server (not part of the app): the hospital's public information, i.e.
 * hospital info and areas, department and doctor introductions, doctor lists, the doctors' weekly tables,
 * charge items, news columns and news. Read from the seed sections "hospital", "departments",
 * "chargeItems", "columns" and "news"; dates are counted from today. None of these needs a login.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class HospitalCalls {
    static final String WEEK = "一二三四五六日";

    private final JsonObject seed;

    private HospitalCalls(HospitalServer server) {
        seed = server.seed;
    }

    static void register(HospitalServer server) {
        HospitalCalls c = new HospitalCalls(server);
        server.route("hospital/qryHospitalById", c::hospitalInfo);
        server.route("hospital/qryHospitalAreaByHospitalId", c::areas);
        server.route("department/qryDeptIntroduce", c::departmentInfo);
        server.route("doctor/qryDoctorsByDepartmentId", c::doctorList);
        server.route("doctor/qryDocIntroduce", c::doctorInfo);
        server.route("schedule/qryScheduleTablesByDept", c::scheduleTables);
        server.route("department/queryItemList", c::itemList);
        server.route("content/queryCategories", req -> HospitalServer.list(copies(c.seed.getAsJsonArray("columns"))));
        server.route("content/queryNews", c::news);
    }

    private static List<JsonObject> copies(Iterable<JsonElement> array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** WebsiteHospitalInfoBean: the hospital with its areas under "hospitalAreas". */
    private Object hospitalInfo(Req req) {
        JsonObject h = seed.getAsJsonObject("hospital").deepCopy();
        h.add("hospitalAreas", h.remove("areas"));
        return h;
    }

    /** A bare array of HospitalInfoBean, one per area. */
    private Object areas(Req req) {
        JsonObject h = seed.getAsJsonObject("hospital");
        List<JsonObject> out = copies(h.getAsJsonArray("areas"));
        for (JsonObject a : out) {
            a.addProperty("hospital_id", text(h, "hospital_id"));
            a.addProperty("hospital_name", text(h, "hospital_name"));
        }
        return out;
    }

    private List<JsonObject> departments() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("departments")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("departmentList")) out.add(d.getAsJsonObject());
        }
        return out;
    }

    private JsonObject department(String id) throws Refusal {
        for (JsonObject d : departments()) if (text(d, "department_id").equals(id)) return d;
        throw new Refusal("department_not_found", "科室不存在");
    }

    /** DepartmentDetailInfo. */
    private Object departmentInfo(Req req) throws Refusal {
        JsonObject d = department(req.str("department_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"department_id", "department_name", "department_address", "department_logo",
                "department_feature", "introduction"}) {
            m.put(k, text(d, k));
        }
        List<Map<String, Object>> doctors = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("doctors")) doctors.add(doctor(d, e.getAsJsonObject()));
        m.put("doctorList", doctors);
        return m;
    }

    /** DoctorInfoBean / DoctorDetailInfo. */
    private static Map<String, Object> doctor(JsonObject dept, JsonObject doc) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"doctor_id", "doctor_code", "doctor_name", "cli_job_title", "photo", "specialty", "introduction"}) {
            m.put(k, text(doc, k));
        }
        m.put("department_id", text(dept, "department_id"));
        m.put("department_name", text(dept, "department_name"));
        return m;
    }

    /** The department's doctors whose name, title or specialty contains search_condition. */
    private Object doctorList(Req req) throws Refusal {
        JsonObject d = department(req.str("department_id"));
        String cond = req.str("search_condition").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("doctors")) {
            JsonObject doc = e.getAsJsonObject();
            if ((text(doc, "doctor_name") + text(doc, "cli_job_title") + text(doc, "specialty")).contains(cond)) {
                out.add(doctor(d, doc));
            }
        }
        return HospitalServer.list(out);
    }

    /** By doctor_id, or by doctor_code (which some screens send as doctor_id). */
    private Object doctorInfo(Req req) throws Refusal {
        String id = req.str("doctor_id");
        for (JsonObject d : departments()) {
            for (JsonElement e : d.getAsJsonArray("doctors")) {
                JsonObject doc = e.getAsJsonObject();
                if (text(doc, "doctor_id").equals(id) || text(doc, "doctor_code").equals(id)) return doctor(d, doc);
            }
        }
        throw new Refusal("doctor_not_found", "医生不存在");
    }

    /** TablesByDeptBean per department: each doctor's clinic periods over the seven days from today. */
    private Object scheduleTables(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject d : departments()) {
            List<Map<String, Object>> doctors = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("doctors")) {
                JsonObject doc = e.getAsJsonObject();
                List<Map<String, String>> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    LocalDate date = today.plusDays(i);
                    int weekday = date.getDayOfWeek().getValue();
                    for (JsonElement p : doc.getAsJsonArray("periods")) {
                        JsonObject period = p.getAsJsonObject();
                        for (JsonElement w : period.getAsJsonArray("weekdays")) {
                            if (w.getAsInt() != weekday) continue;
                            Map<String, String> day = new LinkedHashMap<>();
                            day.put("clinic_date", date.toString());
                            day.put("week", String.valueOf(WEEK.charAt(weekday - 1)));
                            day.put("clinic_time", text(period, "clinic_time"));
                            days.add(day);
                        }
                    }
                }
                Map<String, Object> m = doctor(d, doc);
                m.put("scheduleList", days);
                doctors.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("department_id", text(d, "department_id"));
            m.put("department_name", text(d, "department_name"));
            m.put("doctorList", doctors);
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    /** HosChageBean: charge items whose name contains item_name, paged. */
    private Object itemList(Req req) {
        String name = req.str("item_name").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : copies(seed.getAsJsonArray("chargeItems"))) {
            if (text(item, "item_name").contains(name)) out.add(item);
        }
        return HospitalServer.list(req.page(out));
    }

    /** NewsBean: the column's news of that status, newest first, dated from today, paged. */
    private Object news(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : copies(seed.getAsJsonArray("news"))) {
            if (!req.str("category_id").isEmpty() && !text(n, "category_id").equals(req.str("category_id"))) continue;
            if (!req.str("status").isEmpty() && !text(n, "status").equals(req.str("status"))) continue;
            n.addProperty("publish_time", LocalDate.now().minusDays(n.remove("days_ago").getAsInt()).toString());
            out.add(n);
        }
        out.sort((a, b) -> text(b, "publish_time").compareTo(text(a, "publish_time")));
        return HospitalServer.list(req.page(out));
    }
}
