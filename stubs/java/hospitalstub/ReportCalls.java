/*
 * Stand-in for the hospital's server (not part of the app): the report list and the physical-exam report
 * (summary and per-department detail), read from the seed section "reports". A report belongs to the
 * person of its id_card; an account sees the reports of its patients. Dates are counted from today.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class ReportCalls {
    static final String PHYSICAL_EXAM = "3";

    private final JsonObject seed;

    private ReportCalls(HospitalServer server) {
        seed = server.seed;
    }

    static void register(HospitalServer server) {
        ReportCalls c = new ReportCalls(server);
        server.route("report/reportList", c::reportList);
        server.route("report/queryReportMainPh", c::physicalSummary);
        server.route("report/queryReportPhDetail", c::physicalDetail);
    }

    private static String date(JsonObject report) {
        return LocalDate.now().minusDays(report.get("days_ago").getAsInt()).toString();
    }

    /** The account's patient whose id card the report carries, or null. */
    private static JsonObject owner(Account a, JsonObject report) {
        for (JsonObject p : a.patients) {
            if (text(p, "id_card").equalsIgnoreCase(text(report, "id_card"))) return p;
        }
        return null;
    }

    /** The report of that id, if it belongs to one of the account's patients. */
    private JsonObject report(Account a, String reportId) throws Refusal {
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "report_id").equals(reportId) && owner(a, r) != null) return r;
        }
        throw new Refusal("report_not_found", "未查询到该报告");
    }

    /**
     * ReportBean list, newest first: the query_type's reports of all the account's patients, or with no
     * query_type (report_scope "1") the inspection and lab reports, all but exam ones, of the patient_id.
     */
    private Object reportList(Req req) throws Refusal {
        Account a = req.account();
        String type = req.str("query_type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject patient = owner(a, r);
            if (patient == null) continue;
            boolean wanted = type.isEmpty()
                    ? !PHYSICAL_EXAM.equals(text(r, "report_type")) && text(patient, "patient_id").equals(req.str("patient_id"))
                    : text(r, "report_type").equals(type);
            if (!wanted) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"report_id", "report_type", "report_name", "hospital_area_name", "status"}) {
                m.put(k, text(r, k));
            }
            m.put("real_name", text(patient, "real_name"));
            m.put("report_date", date(r));
            out.add(m);
        }
        out.sort((x, y) -> ((String) y.get("report_date")).compareTo((String) x.get("report_date")));
        return HospitalServer.list(out);
    }

    /** PhysicalResultBean (one): the summary of the exam report whose id comes as medical_no. */
    private Object physicalSummary(Req req) throws Refusal {
        Account a = req.account();
        JsonObject r = physical(a, req.str("medical_no"));
        JsonObject patient = owner(a, r);
        String idCard = text(patient, "id_card");
        LocalDate birth = LocalDate.parse(idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("item_name", text(r, "report_name"));
        m.put("real_name", text(patient, "real_name"));
        m.put("gender", text(patient, "gender"));
        m.put("age", String.valueOf(Period.between(birth, LocalDate.now()).getYears()));
        m.put("check_date", date(r));
        m.put("chiefDoctor", text(r, "doctor"));
        m.put("conclusion", text(r, "conclusion"));
        m.put("itemList", r.get("items"));
        List<Object> out = new ArrayList<>();
        out.add(m);
        return HospitalServer.list(out);
    }

    /** PhysicalDetailBean per department of the exam report, each with its items in typedetailList. */
    private Object physicalDetail(Req req) throws Refusal {
        JsonObject r = physical(req.account(), req.str("report_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dept_name", text(d, "dept_name"));
            m.put("typedetailList", d.get("items"));
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    private JsonObject physical(Account a, String reportId) throws Refusal {
        JsonObject r = report(a, reportId);
        if (!PHYSICAL_EXAM.equals(text(r, "report_type"))) throw new Refusal("report_not_found", "未查询到该体检报告");
        if (!"1".equals(text(r, "status"))) throw new Refusal("report_not_ready", "报告尚未出具，请耐心等待");
        return r;
    }
}
