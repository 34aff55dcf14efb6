/*
 * Stand-in for the hospital's server (not part of the app): the intelligent guide. The body parts with
 * their symptoms that suit a sex, and a symptom's recommended departments with their sources over the
 * coming week (the total from the departments' weekly clinic templates, what is left after the live
 * bookings). Parts and symptoms come from the seed section "guide", departments from "departments".
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.AppointmentCalls.DAY;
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
            JsonObject dept = department(id.getAsString());
            int total = weekSources(dept);
            int booked = 0;
            for (AppointmentCalls.Booking b : AppointmentCalls.of(server).bookings) {
                if (b.department_id.equals(id.getAsString()) && !"3".equals(b.status) && inComingWeek(b.clinic_date)) booked++;
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("department_id", text(dept, "department_id"));
            m.put("department_name", text(dept, "department_name"));
            m.put("department_address", text(dept, "department_address"));
            m.put("source", String.valueOf(total));
            m.put("left_source", String.valueOf(Math.max(0, total - booked)));
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    private JsonObject department(String departmentId) throws Refusal {
        for (JsonElement c : server.seed.getAsJsonArray("departments")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("departmentList")) {
                if (text(d.getAsJsonObject(), "department_id").equals(departmentId)) return d.getAsJsonObject();
            }
        }
        throw new Refusal("department_not_found", "科室不存在");
    }

    private static boolean inComingWeek(String date) {
        LocalDate today = LocalDate.now();
        return date != null && date.compareTo(today.format(DAY)) >= 0 && date.compareTo(today.plusDays(6).format(DAY)) <= 0;
    }

    /** The sources of the doctors' and the general clinic's periods from today to 6 days on. */
    private static int weekSources(JsonObject dept) {
        List<JsonObject> owners = new ArrayList<>();
        for (JsonElement d : dept.getAsJsonArray("doctors")) owners.add(d.getAsJsonObject());
        owners.add(dept.getAsJsonObject("general"));
        int total = 0;
        for (int i = 0; i < 7; i++) {
            JsonPrimitive weekday = new JsonPrimitive(LocalDate.now().plusDays(i).getDayOfWeek().getValue());
            for (JsonObject owner : owners) {
                for (JsonElement t : owner.getAsJsonArray("periods")) {
                    if (t.getAsJsonObject().getAsJsonArray("weekdays").contains(weekday)) total += t.getAsJsonObject().get("sources").getAsInt();
                }
            }
        }
        return total;
    }
}
