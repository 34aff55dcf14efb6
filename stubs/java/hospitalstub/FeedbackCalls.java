/*
 * Stand-in for the hospital's server (not part of the app): the satisfaction surveys of the seed section
 * "surveys".
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Req;

import java.util.ArrayList;
import java.util.List;

import static hospitalstub.HospitalServer.text;

class FeedbackCalls {
    private final JsonObject seed;

    private FeedbackCalls(HospitalServer server) {
        seed = server.seed;
    }

    static void register(HospitalServer server) {
        FeedbackCalls c = new FeedbackCalls(server);
        server.route("survey/myQa", c::surveys);
    }

    /** SatisfactionBean list of that question_type. */
    private Object surveys(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "question_type").equals(req.str("question_type"))) out.add(s);
        }
        return HospitalServer.list(out);
    }
}
