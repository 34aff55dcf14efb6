/*
 * Stand-in for the hospital's server (not part of the app): queue information (seed section "queues",
 * dated today), the account's queue reminders, and the pregnancy-check reminder plan computed from the
 * last menstrual date and the check weeks of the seed section "forChecks".
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hospitalstub.HospitalServer.text;

class RemindCalls {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HospitalServer server;
    /** Queue reminders per account user_id. */
    private final Map<String, List<Map<String, Object>>> reminders = new HashMap<>();
    /** Pregnancy-check plan per account user_id: menstrual, expected_date, for_check_date, if_remind. */
    private final Map<String, Map<String, Object>> plans = new HashMap<>();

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
        server.route("forcheck/addForCheckRemind", c::addCheckRemind);
        server.route("forcheck/updForCheckRemind", c::updateCheckRemind);
        server.route("forcheck/qryForCheckRemind", c::checkRemind);
        server.route("forcheck/qryForCheck", c::checks);
    }

    /** QueueInformationBean list of the area's queues of that department group (params), as of now. */
    private Object queueInformation(Req req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("queues")) {
            JsonObject q = e.getAsJsonObject();
            if (!req.str("hospital_area_id").isEmpty() && !text(q, "hospital_area_id").equals(req.str("hospital_area_id"))) continue;
            if (!req.str("params").isEmpty() && !text(q, "params").equals(req.str("params"))) continue;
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

    private List<Map<String, Object>> remindersOf(Account a) {
        return reminders.computeIfAbsent(a.user_id, k -> new ArrayList<>());
    }

    private Map<String, Object> reminder(Account a, String registerId) {
        for (Map<String, Object> r : remindersOf(a)) if (registerId.equals(r.get("register_id"))) return r;
        return null;
    }

    /** Adds a reminder for the registration; answers the account's reminders (QueueAddBean list). */
    private Object addReminder(Req req) throws Refusal {
        Account a = req.account();
        String registerId = req.str("register_id");
        if (registerId.isEmpty()) throw new Refusal("register_not_found", "未找到该挂号记录");
        if (reminder(a, registerId) != null) throw new Refusal("remind_exists", "已设置该次就诊的排队提醒");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("remind_id", server.accounts.nextId("RM"));
        r.put("register_id", registerId);
        r.put("create_time", LocalDateTime.now().format(STAMP));
        r.put("update_time", LocalDateTime.now().format(STAMP));
        remindersOf(a).add(r);
        return HospitalServer.list(remindersOf(a));
    }

    private Object updateReminder(Req req) throws Refusal {
        Account a = req.account();
        Map<String, Object> r = reminder(a, req.str("register_id"));
        if (r == null) throw new Refusal("remind_not_found", "未设置该次就诊的排队提醒");
        r.put("update_time", LocalDateTime.now().format(STAMP));
        return HospitalServer.list(remindersOf(a));
    }

    private static LocalDate day(String text, String what) throws Refusal {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Refusal("date_error", what + "格式不正确");
        }
    }

    /** Makes the plan from the last menstrual date; the expected date defaults to 280 days after it. */
    private Object addCheckRemind(Req req) throws Refusal {
        Account a = req.account();
        LocalDate menstrual = day(req.str("menstrual"), "末次月经日期");
        LocalDate expected = req.str("expected_date").isEmpty() ? menstrual.plusDays(280) : day(req.str("expected_date"), "预产期");
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("menstrual", menstrual.toString());
        plan.put("expected_date", expected.toString());
        plan.put("if_remind", true);
        plan.put("for_check_date", "");
        for (Map<String, Object> c : checks(plan)) {
            if (!LocalDate.parse((String) c.get("check_date")).isBefore(LocalDate.now())) {
                plan.put("for_check_date", c.get("check_date"));
                break;
            }
        }
        plans.put(a.user_id, plan);
        return null;
    }

    private Map<String, Object> plan(Account a) throws Refusal {
        Map<String, Object> plan = plans.get(a.user_id);
        if (plan == null) throw new Refusal("checkremind_not_found", "请先设置末次月经日期");
        return plan;
    }

    private Object updateCheckRemind(Req req) throws Refusal {
        Map<String, Object> plan = plan(req.account());
        if (!req.str("for_check_date").isEmpty()) plan.put("for_check_date", day(req.str("for_check_date"), "提醒日期").toString());
        if (req.data.has("if_remind")) plan.put("if_remind", req.data.get("if_remind").getAsBoolean());
        return null;
    }

    /** MotherDetailBean: the plan with the pregnancy week of today. */
    private Object checkRemind(Req req) throws Refusal {
        Map<String, Object> m = new LinkedHashMap<>(plan(req.account()));
        long days = ChronoUnit.DAYS.between(LocalDate.parse((String) m.get("menstrual")), LocalDate.now());
        m.put("pregnant_week", days / 7 + "周" + days % 7 + "天");
        return m;
    }

    /** MotherBean list: the checks of the plan (none without a plan). */
    private Object checks(Req req) throws Refusal {
        Map<String, Object> plan = plans.get(req.account().user_id);
        return HospitalServer.list(plan == null ? new ArrayList<>() : checks(plan));
    }

    private List<Map<String, Object>> checks(Map<String, Object> plan) {
        LocalDate menstrual = LocalDate.parse((String) plan.get("menstrual"));
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 1;
        for (JsonElement e : server.seed.getAsJsonArray("forChecks")) {
            JsonObject c = e.getAsJsonObject();
            LocalDate date = menstrual.plusWeeks(c.get("week").getAsInt());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("for_check_id", String.valueOf(n++));
            m.put("week", text(c, "week"));
            m.put("check_date", date.toString());
            m.put("check_items", text(c, "check_items"));
            m.put("status", date.isBefore(LocalDate.now()) ? "1" : "0");
            out.add(m);
        }
        return out;
    }
}
