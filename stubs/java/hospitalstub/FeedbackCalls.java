/*
 * Stand-in for the hospital's server (not part of the app): the satisfaction surveys of the seed section
 * "surveys", each with a plain page (its name and description) on this server at its request_url path.
 * The answering pages belong to the hospital's web site and are not rebuilt.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Req;

import java.util.ArrayList;
import java.util.List;

import static hospitalstub.HospitalServer.text;

class FeedbackCalls {
    private final HospitalServer server;

    private FeedbackCalls(HospitalServer server) {
        this.server = server;
    }

    static void register(HospitalServer server) {
        FeedbackCalls c = new FeedbackCalls(server);
        server.route("survey/myQa", c::surveys);
        for (JsonElement e : server.seed.getAsJsonArray("surveys")) {
            JsonObject s = e.getAsJsonObject();
            server.page(text(s, "request_url"), "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + text(s, "pname") + "</title></head><body><h1>" + text(s, "pname") + "</h1><p>"
                    + text(s, "description") + "</p></body></html>");
        }
    }

    /** SatisfactionBean list of that question_type, each request_url on this server's address. */
    private Object surveys(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("surveys")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("request_url", server.address() + text(s, "request_url"));
            if (text(s, "question_type").equals(req.str("question_type"))) out.add(s);
        }
        return HospitalServer.list(out);
    }
}
