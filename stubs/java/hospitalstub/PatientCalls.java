/*
 * Stand-in for the hospital's server (not part of the app): the patient calls of ApiWrapper (the
 * account's patients, the default patient, cards, the HIS archive check and the archive verification
 * codes, the electronic code), worked on the Accounts state and the HIS archive of the seed ("his").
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

class PatientCalls {
    /** info_type under which the stand-in keeps the codes sent for a patient's phone and the HIS archive. */
    static final String PATIENT_CODE = "patient", EMPI_CODE = "empi";

    private final Accounts accounts;
    /** The HIS archive: persons (real_name, id_card, phone, gender) with their records (his_no, patient_card). */
    private final List<JsonObject> his = new ArrayList<>();
    /** Cards bound per patient_id. */
    private final Map<String, List<String>> cards = new HashMap<>();

    private PatientCalls(HospitalServer server) {
        accounts = server.accounts;
        for (JsonElement e : server.seed.getAsJsonArray("his")) his.add(e.getAsJsonObject().deepCopy());
    }

    static void register(HospitalServer server) {
        PatientCalls c = new PatientCalls(server);
        server.route("patient/patientList", req -> HospitalServer.list(req.account().patients));
        server.route("patient/qryPatientRealTime", c::realTime);
        server.route("patient/checkHisPatientCard", c::checkHisPatientCard);
        server.route("patient/updateDefaultPatient", c::updateDefault);
        server.route("patient/qryPatientCardList", c::cardList);
        server.route("patient/addPatientCard", c::addCard);
        server.route("patient/deletePatientCard", c::deleteCard);
        server.route("patient/updatePatient", c::updatePatient);
        server.route("patient/sendCodeYd", c::sendCode);
        server.route("patient/resendEmpiCodeYd", c::resendEmpiCode);
        server.route("patient/confirmPatientVerify", c::confirmVerify);
        server.route("patient/confirmPatientVerifyYd", c::confirmVerify);
        server.route("patient/delPatient", c::deletePatient);
        server.route("patient/qryPatientCardByIdCard", c::cardByIdCard);
        server.route("patient/qryPatientECode", c::eCode);
        server.route("auth/qryPatientsByUName", c::patientsByUName);
    }

    /** The HIS person with that id card and name, or null. */
    private JsonObject hisPerson(String idCard, String realName) {
        for (JsonObject p : his) {
            if (text(p, "id_card").equalsIgnoreCase(idCard) && text(p, "real_name").equals(realName)) return p;
        }
        return null;
    }

    /** The HIS record of that person whose his_no or patient_card is the number, or null. */
    private static JsonObject hisRecord(JsonObject person, String number) {
        if (person == null || number.isEmpty()) return null;
        for (JsonElement e : person.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "his_no").equals(number) || text(r, "patient_card").equals(number)) return r;
        }
        return null;
    }

    private List<String> cardsOf(JsonObject patient) {
        return cards.computeIfAbsent(text(patient, "patient_id"), id -> {
            List<String> l = new ArrayList<>();
            if (!text(patient, "patient_card").isEmpty()) l.add(text(patient, "patient_card"));
            return l;
        });
    }

    /** The patient as the HIS sees it now: card and record number from the archive. */
    private Object realTime(Req req) throws Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        JsonObject person = hisPerson(text(patient, "id_card"), text(patient, "real_name"));
        JsonObject record = hisRecord(person, text(patient, "his_no"));
        if (record != null) patient.addProperty("patient_card", text(record, "patient_card"));
        return patient;
    }

    /** MedicalNaBean: {"list": [record numbers]} of the HIS person with that identity. */
    private Object checkHisPatientCard(Req req) throws Refusal {
        req.account();
        JsonObject person = hisPerson(req.str("id_card"), req.str("real_name"));
        if (person == null) throw new Refusal("his_patient_not_found", "未查询到该就诊人的病历号，请核对姓名和身份证号");
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : person.getAsJsonArray("records")) numbers.add(text(e.getAsJsonObject(), "his_no"));
        return HospitalServer.list(numbers);
    }

    private Object updateDefault(Req req) throws Refusal {
        Account a = req.account();
        JsonObject patient = a.patient(req.str("patient_id"));
        boolean on = req.data.has("is_default") && req.data.get("is_default").getAsBoolean();
        if (on) for (JsonObject p : a.patients) p.addProperty("is_default", false);
        patient.addProperty("is_default", on);
        return null;
    }

    /** PatientCardInfoBean list. */
    private Object cardList(Req req) throws Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String card : cardsOf(patient)) out.add(card(patient, card));
        return HospitalServer.list(out);
    }

    private static Map<String, Object> card(JsonObject patient, String card) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("patientCard", card);
        m.put("patient_id", text(patient, "patient_id"));
        m.put("real_name", text(patient, "real_name"));
        m.put("hospital_id", "jdhqyyadmin");
        return m;
    }

    private Object addCard(Req req) throws Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        String card = req.str("patient_card");
        JsonObject record = hisRecord(hisPerson(text(patient, "id_card"), text(patient, "real_name")), card);
        if (record == null || !text(record, "patient_card").equals(card)) {
            throw new Refusal("card_not_found", "未查询到该就诊卡，请核对卡号");
        }
        List<String> list = cardsOf(patient);
        if (list.contains(card)) throw new Refusal("card_exists", "该就诊卡已绑定");
        list.add(card);
        if (text(patient, "patient_card").isEmpty()) {
            patient.addProperty("patient_card", card);
            patient.addProperty("his_no", text(record, "his_no"));
        }
        return null;
    }

    private Object deleteCard(Req req) throws Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        String card = req.str("patient_card");
        List<String> list = cardsOf(patient);
        if (!list.remove(card)) throw new Refusal("card_not_found", "该就诊卡未绑定");
        if (text(patient, "patient_card").equals(card)) {
            String next = list.isEmpty() ? "" : list.get(0);
            JsonObject record = hisRecord(hisPerson(text(patient, "id_card"), text(patient, "real_name")), next);
            patient.addProperty("patient_card", next);
            patient.addProperty("his_no", record == null ? "" : text(record, "his_no"));
        }
        return null;
    }

    /** Adds the patient (empty patient_id) or edits it; binds the chosen HIS record number. */
    private Object updatePatient(Req req) throws Refusal {
        Account a = req.account();
        String idCard = req.str("id_card").toUpperCase();
        String realName = req.str("real_name");
        if (realName.isEmpty() || !idCard.matches("\\d{17}[\\dX]")) {
            throw new Refusal("patient_info_error", "请填写正确的姓名和身份证号");
        }
        JsonObject patient = null;
        if (!req.str("patient_id").isEmpty()) patient = a.patient(req.str("patient_id"));
        for (JsonObject p : a.patients) {
            if (p != patient && text(p, "id_card").equalsIgnoreCase(idCard)) throw new Refusal("patient_exists", "该就诊人已存在");
        }
        String number = req.str("his_no").isEmpty() ? req.str("patient_card") : req.str("his_no");
        JsonObject record = hisRecord(hisPerson(idCard, realName), number);
        if (!number.isEmpty() && record == null) throw new Refusal("bind_fail", "绑定失败，病历号与就诊人信息不符");
        if (patient == null) {
            patient = new JsonObject();
            patient.addProperty("patient_id", accounts.nextId("P"));
            patient.addProperty("his_no", "");
            patient.addProperty("patient_card", "");
            patient.addProperty("marriage", "");
            patient.addProperty("is_default", a.patients.isEmpty());
            a.patients.add(patient);
        }
        patient.addProperty("real_name", realName);
        patient.addProperty("id_card", idCard);
        patient.addProperty("phone", req.str("phone"));
        patient.addProperty("relationship", req.str("relationship"));
        patient.addProperty("gender", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        if (record != null) {
            patient.addProperty("his_no", text(record, "his_no"));
            patient.addProperty("patient_card", text(record, "patient_card"));
            if (!cardsOf(patient).contains(text(record, "patient_card"))) cardsOf(patient).add(text(record, "patient_card"));
        }
        if (req.data.has("is_default") && !req.data.get("is_default").isJsonNull()) {
            boolean on = req.data.get("is_default").getAsBoolean();
            if (on) for (JsonObject p : a.patients) p.addProperty("is_default", false);
            patient.addProperty("is_default", on);
        }
        return patient;
    }

    private Object sendCode(Req req) throws Refusal {
        req.account();
        String phone = req.str("phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal("phone_error", "手机号码格式不正确");
        accounts.newCode(phone, PATIENT_CODE);
        return null;
    }

    /** The phone the archive's code goes to: the HIS record's, else (no archive yet) the patient's. */
    private String archivePhone(Req req, JsonObject person) throws Refusal {
        if (person != null) return text(person, "phone");
        if (!req.str("patient_id").isEmpty()) return text(req.account().patient(req.str("patient_id")), "phone");
        throw new Refusal("his_patient_not_found", "未查询到该就诊人的档案信息");
    }

    /** Sends the archive's verification code to the phone on the HIS record; answers that phone. */
    private Object resendEmpiCode(Req req) throws Refusal {
        req.account();
        JsonObject person = hisPerson(req.str("id_card"), req.str("real_name"));
        String phone = archivePhone(req, person);
        accounts.newCode(phone, EMPI_CODE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("patient_id", req.str("patient_id"));
        m.put("real_name", req.str("real_name"));
        m.put("id_card", req.str("id_card"));
        m.put("phone", phone);
        return m;
    }

    /** Checks the archive's code; makes the HIS archive if there is none (建档) and binds it to the patient. */
    private Object confirmVerify(Req req) throws Refusal {
        Account a = req.account();
        JsonObject person = hisPerson(req.str("id_card"), req.str("real_name"));
        String phone = archivePhone(req, person);
        accounts.checkCode(phone, EMPI_CODE, req.str("empiCode"), true);
        if (person == null) {
            person = new JsonObject();
            person.addProperty("real_name", req.str("real_name"));
            person.addProperty("id_card", req.str("id_card").toUpperCase());
            person.addProperty("phone", phone);
            JsonArray records = new JsonArray();
            JsonObject record = new JsonObject();
            String n = accounts.nextId("");
            record.addProperty("his_no", "00" + n + "1");
            record.addProperty("patient_card", n + "01");
            records.add(record);
            person.add("records", records);
            his.add(person);
        }
        JsonObject record = person.getAsJsonArray("records").get(0).getAsJsonObject();
        JsonObject patient;
        if (!req.str("patient_id").isEmpty()) {
            patient = a.patient(req.str("patient_id"));
            patient.addProperty("his_no", text(record, "his_no"));
            patient.addProperty("patient_card", text(record, "patient_card"));
            if (!cardsOf(patient).contains(text(record, "patient_card"))) cardsOf(patient).add(text(record, "patient_card"));
        } else {
            patient = new JsonObject();
            patient.addProperty("patient_id", "");
            patient.addProperty("real_name", text(person, "real_name"));
            patient.addProperty("id_card", text(person, "id_card"));
            patient.addProperty("phone", phone);
            patient.addProperty("his_no", text(record, "his_no"));
            patient.addProperty("patient_card", text(record, "patient_card"));
        }
        return patient;
    }

    private Object deletePatient(Req req) throws Refusal {
        Account a = req.account();
        JsonObject patient = a.patient(req.str("patient_id"));
        a.patients.remove(patient);
        cards.remove(text(patient, "patient_id"));
        return null;
    }

    /** PatientCardInfoBean: the card bound to that identity, among the account's patients or in the HIS. */
    private Object cardByIdCard(Req req) throws Refusal {
        Account a = req.account();
        for (JsonObject p : a.patients) {
            if (text(p, "id_card").equalsIgnoreCase(req.str("id_card")) && !text(p, "patient_card").isEmpty()) {
                return card(p, text(p, "patient_card"));
            }
        }
        JsonObject person = hisPerson(req.str("id_card"), req.str("real_name"));
        if (person == null) throw new Refusal("card_not_found", "未查询到该身份证绑定的就诊卡");
        JsonObject record = person.getAsJsonArray("records").get(0).getAsJsonObject();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("patientCard", text(record, "patient_card"));
        m.put("real_name", text(person, "real_name"));
        m.put("hospital_id", "jdhqyyadmin");
        return m;
    }

    /** PatientEcodeBean: a code of the patient's card, valid for five minutes. */
    private Object eCode(Req req) throws Refusal {
        JsonObject patient = req.account().patient(req.str("patient_id"));
        String card = text(patient, "patient_card");
        if (card.isEmpty()) throw new Refusal("card_not_bound", "该就诊人未绑定就诊卡");
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("patient_id", text(patient, "patient_id"));
        m.put("real_name", text(patient, "real_name"));
        m.put("patient_card", card);
        m.put("hospital_area_id", req.str("hospital_area_id"));
        m.put("ecode", card + now.format(DateTimeFormatter.ofPattern("yyMMddHHmm")));
        m.put("expire_time", now.plusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return m;
    }

    /** IsExistsBean: whether the account of that login name already has a patient of that name. */
    private Object patientsByUName(Req req) {
        Account a = accounts.byName(req.str("user_name"));
        boolean exists = false;
        if (a != null) {
            for (JsonObject p : a.patients) exists |= text(p, "real_name").equals(req.str("patient_name"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_exists", exists);
        return m;
    }
}
