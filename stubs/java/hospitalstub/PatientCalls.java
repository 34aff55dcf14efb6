/*
 * Stand-in for the hospital's server (not part of the app): the patient calls of ApiWrapper (the
 * account's patients, the HIS archive check, adding, editing and deleting a patient, the code sent to a
 * patient's phone), worked on the Accounts state and the HIS archive of the seed ("his").
 */
package hospitalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hospitalstub.HospitalServer.Refusal;
import hospitalstub.HospitalServer.Req;

import java.util.ArrayList;
import java.util.List;

import static hospitalstub.HospitalServer.text;

class PatientCalls {
    /** info_type under which the stand-in keeps the codes sent for a patient's phone. */
    static final String PATIENT_CODE = "patient";

    private final Accounts accounts;
    /** The HIS archive: persons (real_name, id_card) with their records (his_no, patient_card). */
    private final JsonArray his;

    private PatientCalls(HospitalServer server) {
        accounts = server.accounts;
        his = server.seed.getAsJsonArray("his");
    }

    static void register(HospitalServer server) {
        PatientCalls c = new PatientCalls(server);
        server.route("patient/patientList", req -> HospitalServer.list(req.account().patients));
        server.route("patient/checkHisPatientCard", c::checkHisPatientCard);
        server.route("patient/updatePatient", c::updatePatient);
        server.route("patient/sendCodeYd", c::sendCode);
        server.route("patient/delPatient", c::deletePatient);
    }

    /** The HIS person with that id card and name, or null. */
    private JsonObject hisPerson(String idCard, String realName) {
        for (JsonElement e : his) {
            JsonObject p = e.getAsJsonObject();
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

    /** MedicalNaBean: {"list": [record numbers]} of the HIS person with that identity. */
    private Object checkHisPatientCard(Req req) throws Refusal {
        req.account();
        JsonObject person = hisPerson(req.str("id_card"), req.str("real_name"));
        if (person == null) throw new Refusal("his_patient_not_found", "未查询到该就诊人的病历号，请核对姓名和身份证号");
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : person.getAsJsonArray("records")) numbers.add(text(e.getAsJsonObject(), "his_no"));
        return HospitalServer.list(numbers);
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

    private Object deletePatient(Req req) throws Refusal {
        Account a = req.account();
        JsonObject patient = a.patient(req.str("patient_id"));
        a.patients.remove(patient);
        return null;
    }
}
