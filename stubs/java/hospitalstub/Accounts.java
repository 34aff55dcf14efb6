/*
 * Stand-in for the hospital's server (not part of the app): its core state, i.e. accounts, sessions
 * (token -> account), SMS codes (random, printed to the console, kept per phone and info_type) and the
 * accounts' patients. Seeded from the "accounts" section of stubs/seed.json.
 */
package hospitalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final Map<String, Account> byName = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;

    Accounts(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = create(HospitalServer.text(o, "user_name"), HospitalServer.text(o, "password"));
            a.user_nick = HospitalServer.text(o, "user_nick");
            a.head_pic = HospitalServer.text(o, "head_pic");
            for (JsonElement p : o.getAsJsonArray("patients")) {
                JsonObject patient = p.getAsJsonObject().deepCopy();
                patient.addProperty("patient_id", nextId("P"));
                a.patients.add(patient);
            }
        }
    }

    /** A new id, unique in this server: prefix + number. */
    public synchronized String nextId(String prefix) {
        return prefix + (nextId++);
    }

    public Account byName(String userName) {
        return byName.get(userName);
    }

    public Account create(String userName, String password) {
        Account a = new Account(userName, password);
        byName.put(userName, a);
        return a;
    }

    /** Moves the account to another login name. */
    public void rename(Account a, String newName) {
        byName.remove(a.user_name);
        a.user_name = newName;
        byName.put(newName, a);
    }

    /** Opens a session for the account and returns its token. */
    public String login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return token;
    }

    public Account session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** Makes a random 6-digit SMS code for (phone, infoType), prints it as the SMS would be sent. */
    public synchronized void newCode(String phone, String infoType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + infoType, code);
        codeExpiry.put(phone + "|" + infoType, System.currentTimeMillis() + CODE_LIFETIME_MS);
        System.out.println("[hospital stand-in] SMS to " + phone + " (info_type " + infoType + "): 验证码 " + code);
    }

    /** The last SMS code sent for (phone, infoType), null if none: for tests, which read the "SMS". */
    public synchronized String lastCode(String phone, String infoType) {
        return codes.get(phone + "|" + infoType);
    }

    /** Refuses unless the code is the live one for (phone, infoType), and spends it. */
    public synchronized void checkCode(String phone, String infoType, String code) throws HospitalServer.Refusal {
        String key = phone + "|" + infoType;
        Long expiry = codeExpiry.get(key);
        if (code.isEmpty() || !code.equals(codes.get(key)) || expiry == null || expiry < System.currentTimeMillis()) {
            throw new HospitalServer.Refusal("valid_code_error", "验证码错误或已过期");
        }
        codeExpiry.remove(key);
    }
}
