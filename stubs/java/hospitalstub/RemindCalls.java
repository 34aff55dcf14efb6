/*
 * Stand-in for the hospital's server (not part of the app): queue information (seed section "queues",
 * dated today) and the account's queue reminders, one per registration.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class RemindCalls {
    private final HospitalServer server;
    /** Queue reminders per account: {"register_id": ...} each. */
    private final Map<Account, List<Map<String, String>>> reminders = new HashMap<>();

    private RemindCalls(HospitalServer server) {
        this.server = server;
    }

    static void register(HospitalServer server) {
        RemindCalls c = new RemindCalls(server);
        server.route("queueRemind/queryQueueInformation", c::queueInformation);
        server.route("queueRemind/getQueueRemindRecord", req -> HospitalServer.list(c.remindersOf(req.account())));
        server.route("queueRemind/addQueueRemindRecord", c::addReminder);
        server.route("queueRemind/updateQueueRemindRecord", c::updateReminder);
        server.route("queueRemind/deleteQueueRemindRecord", req -> {
            c.remindersOf(req.account()).clear();
            return null;
        });
    }

    /** QueueInformationBean list of the area's queues of that department group (params), as of now. */
    private Object queueInformation(Req req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("queues")) {
            JsonObject q = e.getAsJsonObject();
            if (!text(q, "hospital_area_id").equals(req.str("hospital_area_id")) || !text(q, "params").equals(req.str("params"))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("queue_type", text(q, "queue_type"));
            m.put("date", LocalDate.now().toString());
            m.put("nownum", text(q, "nownum"));
            m.put("waiting_person", text(q, "waiting_person"));
            m.put("updateTime", LocalTime.now().withNano(0).toString());
            out.add(m);
        }
        return HospitalServer.list(out);
    }

    private List<Map<String, String>> remindersOf(Account a) {
        return reminders.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private boolean reminded(Account a, String registerId) {
        return remindersOf(a).contains(Collections.singletonMap("register_id", registerId));
    }

    /** Adds a reminder for the registration; answers the account's reminders (QueueAddBean list). */
    private Object addReminder(Req req) throws Refusal {
        Account a = req.account();
        String registerId = req.str("register_id");
        if (registerId.isEmpty()) throw new Refusal("register_not_found", "未找到该挂号记录");
        if (reminded(a, registerId)) throw new Refusal("remind_exists", "已设置该次就诊的排队提醒");
        remindersOf(a).add(Collections.singletonMap("register_id", registerId));
        return HospitalServer.list(remindersOf(a));
    }

    private Object updateReminder(Req req) throws Refusal {
        Account a = req.account();
        if (!reminded(a, req.str("register_id"))) throw new Refusal("remind_not_found", "未设置该次就诊的排队提醒");
        return HospitalServer.list(remindersOf(a));
    }
}
