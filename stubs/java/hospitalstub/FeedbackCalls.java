/*
 * Stand-in for the hospital's server (not part of the app): satisfaction surveys (seed section "surveys"),
 * suggestions, and the appraisal of a visit (items from the seed section "appraiseItems"), kept per account.
 */
package hospitalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class FeedbackCalls {
    private final JsonObject seed;
    /** Suggestions as received: account's user_name, contents, time. */
    final List<Map<String, String>> suggestions = new ArrayList<>();
    /** Appraisals by account user_id + register_id. */
    private final Map<String, JsonElement> appraisals = new HashMap<>();

    private FeedbackCalls(HospitalServer server) {
        seed = server.seed;
    }

    static void register(HospitalServer server) {
        FeedbackCalls c = new FeedbackCalls(server);
        server.route("survey/myQa", c::surveys);
        server.route("suggest/addSuggestInfo", c::addSuggest);
        server.route("appraise/getAppraiseTemplate", c::template);
        server.route("appraise/addAppraise", c::addAppraise);
    }

    /** SatisfactionBean list of that question_type. */
    private Object surveys(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (req.str("question_type").isEmpty() || text(s, "question_type").equals(req.str("question_type"))) out.add(s);
        }
        return HospitalServer.list(out);
    }

    private Object addSuggest(Req req) throws Refusal {
        Account a = req.account();
        if (req.str("contents").trim().isEmpty()) throw new Refusal("contents_empty", "请输入反馈内容");
        Map<String, String> s = new LinkedHashMap<>();
        s.put("user_name", a.user_name);
        s.put("contents", req.str("contents"));
        s.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        suggestions.add(s);
        return null;
    }

    /** AppraiseDataBean: the items to rate for the visit, and what was given if it is appraised already. */
    private Object template(Req req) throws Refusal {
        Account a = req.account();
        String registerId = req.str("registerId");
        JsonElement given = appraisals.get(a.user_id + "|" + registerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("register_id", registerId);
        m.put("is_appraised", given != null);
        m.put("list", seed.get("appraiseItems"));
        if (given != null) m.put("appraiseList", given);
        return m;
    }

    private Object addAppraise(Req req) throws Refusal {
        Account a = req.account();
        String key = a.user_id + "|" + req.str("register_id");
        if (req.str("register_id").isEmpty()) throw new Refusal("register_not_found", "未找到该就诊记录");
        if (appraisals.containsKey(key)) throw new Refusal("appraise_exists", "该次就诊已评价");
        appraisals.put(key, req.data.has("list") ? req.data.get("list") : new JsonArray());
        return null;
    }
}
