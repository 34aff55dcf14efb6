/*
 * Stand-in for the hospital's server (not part of the app): one user account of the stand-in's state,
 * with its patients (each a JsonObject carrying PatientInfoBean's fields).
 */
package hospitalstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Account {
    public final String user_id;
    public String user_name, password, user_nick, head_pic, user_type;
    public final List<JsonObject> patients = new ArrayList<>();

    Account(String user_id, String user_name, String password, String user_type) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.password = password;
        this.user_type = user_type;
        this.user_nick = "";
        this.head_pic = "";
    }

    /** This account's patient with that patient_id, or a refusal. */
    public JsonObject patient(String patientId) throws HospitalServer.Refusal {
        for (JsonObject p : patients) {
            if (HospitalServer.text(p, "patient_id").equals(patientId)) return p;
        }
        throw new HospitalServer.Refusal("patient_not_found", "就诊人不存在");
    }
}
