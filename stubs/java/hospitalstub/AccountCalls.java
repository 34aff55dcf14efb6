/*
 * Stand-in for the hospital's server (not part of the app): the account calls of ApiWrapper (SMS codes,
 * registration, login and logout, passwords, change of mobile, user info), worked on the Accounts state.
 */
package hospitalstub;

import hospitalstub.HospitalServer.Refusal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountCalls {
    private final Accounts accounts;

    private AccountCalls(HospitalServer server) {
        this.accounts = server.accounts;
    }

    static void register(HospitalServer server) {
        AccountCalls c = new AccountCalls(server);
        server.route("auth/sendValidCode", c::sendValidCode);
        server.route("auth/registerUser", c::registerUser);
        server.route("auth/updatePwd", c::updatePwd);
        server.route("auth/appLogin", c::appLogin);
        server.route("logout", req -> {
            c.accounts.logout(req.token);
            return null;
        });
        server.route("userinfo/updateLoginName", c::updateLoginName);
        server.route("userinfo/modifyPassword", c::modifyPassword);
        server.route("userinfo/qryUserInfo", req -> userInfo(req.account()));
    }

    /** Sends an SMS code; the info_type says what for (1 register, 2 reset, 3 new mobile). */
    private Object sendValidCode(HospitalServer.Req req) throws Refusal {
        String phone = req.str("user_name");
        String type = req.str("info_type");
        if (!phone.matches("1\\d{10}")) throw new Refusal("phone_error", "手机号码格式不正确");
        boolean known = accounts.byName(phone) != null;
        if (("1".equals(type) || "3".equals(type)) && known) throw new Refusal("user_exists", "该手机号已注册");
        if ("2".equals(type) && !known) throw new Refusal("user_not_exists", "该手机号未注册");
        accounts.newCode(phone, type);
        return null;
    }

    private Object registerUser(HospitalServer.Req req) throws Refusal {
        String phone = req.str("user_name");
        if (accounts.byName(phone) != null) throw new Refusal("user_exists", "该手机号已注册");
        if (req.str("user_password").isEmpty()) throw new Refusal("password_empty", "请输入密码");
        accounts.checkCode(phone, "1", req.str("valid_code"));
        accounts.create(phone, req.str("user_password"));
        return null;
    }

    private Object updatePwd(HospitalServer.Req req) throws Refusal {
        Account a = accounts.byName(req.str("user_name"));
        if (a == null) throw new Refusal("user_not_exists", "该手机号未注册");
        if (req.str("user_password").isEmpty()) throw new Refusal("password_empty", "请输入密码");
        accounts.checkCode(a.user_name, "2", req.str("valid_code"));
        a.password = req.str("user_password");
        return null;
    }

    private Object appLogin(HospitalServer.Req req) throws Refusal {
        Account a = accounts.byName(req.str("user_name"));
        if (a == null || !a.password.equals(req.str("user_password"))) {
            throw new Refusal("login_fail", "用户名或密码错误");
        }
        return Collections.singletonMap("token", accounts.login(a));
    }

    private Object updateLoginName(HospitalServer.Req req) throws Refusal {
        Account a = req.account();
        String phone = req.str("user_name");
        if (accounts.byName(phone) != null) throw new Refusal("user_exists", "该手机号已注册");
        accounts.checkCode(phone, "3", req.str("valid_code"));
        accounts.rename(a, phone);
        return null;
    }

    private Object modifyPassword(HospitalServer.Req req) throws Refusal {
        Account a = req.account();
        if (!a.password.equals(req.str("pwd_old"))) throw new Refusal("password_error", "原密码错误");
        if (req.str("pwd_digest").isEmpty()) throw new Refusal("password_empty", "请输入新密码");
        a.password = req.str("pwd_digest");
        return null;
    }

    /** UserInfoBean. */
    private static Map<String, String> userInfo(Account a) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("user_name", a.user_name);
        m.put("user_nick", a.user_nick);
        m.put("head_pic", a.head_pic);
        return m;
    }
}
