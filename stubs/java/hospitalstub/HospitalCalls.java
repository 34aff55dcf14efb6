/*
 * Stand-in for the hospital's server (not part of the app): the hospital's public information, i.e.
 * hospital info (WebsiteHospitalInfoBean), department introductions and charge items. Read from the seed
 * sections "hospital", "departments" and "chargeItems". None of these needs a login.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class HospitalCalls {
    private final JsonObject seed;

    private HospitalCalls(HospitalServer server) {
        seed = server.seed;
    }

    static void register(HospitalServer server) {
        HospitalCalls c = new HospitalCalls(server);
        server.route("hospital/qryHospitalById", req -> c.seed.getAsJsonObject("hospital"));
        server.route("department/qryDeptIntroduce", c::departmentInfo);
        server.route("department/queryItemList", c::itemList);
    }

    /** DepartmentDetailInfo. */
    private Object departmentInfo(Req req) throws Refusal {
        JsonObject d = AppointmentCalls.department(seed, req.str("department_id"));
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"department_name", "department_address", "department_feature", "introduction"}) m.put(k, text(d, k));
        return m;
    }

    /** HosChageBean: charge items whose name contains item_name, paged. */
    private Object itemList(Req req) {
        String name = req.str("item_name").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("chargeItems")) {
            if (text(e.getAsJsonObject(), "item_name").contains(name)) out.add(e.getAsJsonObject());
        }
        return HospitalServer.list(req.page(out));
    }
}
