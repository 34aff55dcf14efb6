/*
 * Stand-in for the hospital's server (not part of the app): the intelligent guide. The body parts with
 * their symptoms that suit a sex, and a symptom's recommended departments with their sources over the
 * coming week (those of the departments' clinic periods, and those of them still free). Parts and
 * symptoms come from the seed section "guide", departments from "departments".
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

class GuideCalls {
    private final HospitalServer server;

    private GuideCalls(HospitalServer server) {
        this.server = server;
    }

    static void register(HospitalServer server) {
        GuideCalls c = new GuideCalls(server);
        server.route("smartGuide/getPartList", c::parts);
        server.route("smartGuide/queryOutpatientSource", c::sources);
    }

    /** A symptom with no suit_gender suits both sexes. */
    private static boolean suits(JsonObject symptom, String gender) {
        return text(symptom, "suit_gender").isEmpty() || text(symptom, "suit_gender").equals(gender);
    }

    /** PatientPartBean list: one row per part and symptom that suits the sex sent. */
    private Object parts(Req req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement p : server.seed.getAsJsonArray("guide")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("symptoms")) {
                if (!suits(s.getAsJsonObject(), req.str("suit_gender"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("part_name", text(p.getAsJsonObject(), "part_name"));
                m.put("symptom_id", text(s.getAsJsonObject(), "symptom_id"));
                m.put("symptom_name", text(s.getAsJsonObject(), "symptom_name"));
                out.add(m);
            }
        }
        return HospitalServer.list(out);
    }

    /** OutpatientSourceBean list: the departments recommended for the symptom, with their sources. */
    private Object sources(Req req) throws Refusal {
        JsonObject symptom = null;
        for (JsonElement p : server.seed.getAsJsonArray("guide")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("symptoms")) {
                if (text(s.getAsJsonObject(), "symptom_id").equals(req.str("symptom_id"))
                        && suits(s.getAsJsonObject(), req.str("suit_gender"))) symptom = s.getAsJsonObject();
            }
        }
        if (symptom == null) throw new Refusal("symptom_not_found", "未查询到该症状");
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement id : symptom.getAsJsonArray("department_ids")) {
            JsonObject dept = AppointmentCalls.department(server.seed, id.getAsString());
            int total = 0, left = 0;
            for (int i = 0; i < 7; i++) {
                for (AppointmentCalls.Period p : server.appointments.periods(dept, LocalDate.now().plusDays(i))) {
                    total += p.sources();
                    left += server.appointments.freeTimes(p, null).size();
                }
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("department_id", text(dept, "department_id"));
            m.put("department_name", text(dept, "department_name"));
            m.put("department_address", text(dept, "department_address"));
            m.put("source", String.valueOf(total));
            m.put("left_source", String.valueOf(left));
            out.add(m);
        }
        return HospitalServer.list(out);
    }
}
