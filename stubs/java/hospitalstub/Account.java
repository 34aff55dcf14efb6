/*
 * Stand-in for the hospital's server (not part of the app): one user account of the stand-in's state,
 * with its patients (each a JsonObject carrying PatientInfoBean's fields).
 */
package hospitalstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Account {
    public String user_name, password, user_nick = "", head_pic = "";
    public final List<JsonObject> patients = new ArrayList<>();

    Account(String user_name, String password) {
        this.user_name = user_name;
        this.password = password;
    }

    /** This account's patient with that patient_id, or a refusal. */
    public JsonObject patient(String patientId) throws HospitalServer.Refusal {
        for (JsonObject p : patients) {
            if (HospitalServer.text(p, "patient_id").equals(patientId)) return p;
        }
        throw new HospitalServer.Refusal("patient_not_found", "就诊人不存在");
    }
}
