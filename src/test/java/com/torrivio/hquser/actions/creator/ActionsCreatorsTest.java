/*
 * Drives the action creators against a locally started hospital server under Robolectric and
 * checks the events their stores emit in reply. The test subscribes itself to one shared
 * Dispatcher alongside one store at a time, and records each StoreChangeEvent's type and data in
 * two parallel lists. await idles the main looper until a type shows up and returns the data
 * stored at the same index. Every test starts with the token cleared, so the login test builds its
 * own session and the refusal tests reach the server unauthenticated.
 */
package com.torrivio.hquser.actions.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.stores.LoginStore;
import com.torrivio.hquser.stores.MineStore;
import com.torrivio.hquser.stores.Store;

import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionsCreatorsTest {
    private HospitalServer server;
    private final Dispatcher dispatcher = new Dispatcher();
    /**
     * types and data are filled together, so index i of each comes from the same event; if a type
     * occurs twice, await only ever returns the first event's data.
     */
    private final List<String> types = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();
    private Store store;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        types.add(event.getEventType());
        data.add(event.getEventData());
    }

    @Before
    public void startServer() {
        server = JobTestSupport.startServer();
        // Clearing the token makes every test start logged out; the two refusal tests depend on
        // that to get the server's session-expired answer.
        MyApplication.getInstance().setToken(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the store has told of the given event; returns its data. */
    private Object await(final String type) {
        // waitUntil keeps pumping until the type appears or it gives up; the assert then fails
        // with the list of types actually seen.
        JobTestSupport.waitUntil(() -> types.contains(type));
        assertTrue(type + " in " + types, types.contains(type));
        return data.get(types.indexOf(type));
    }

    /**
     * Swaps which store reacts to dispatched actions and empties both lists, so await only sees
     * events raised after the swap.
     */
    private void listen(Store next) {
        dispatcher.unregister(store);
        store = next;
        dispatcher.register(store);
        dispatcher.register(this);
        types.clear();
        data.clear();
    }

    @Test
    public void loginKeepsTheTokenAndTheLoginName() {
        LoginActionsCreator login = new LoginActionsCreator(dispatcher);
        listen(new LoginStore(dispatcher));
        login.sendValidCode("13811112222", "1");
        await("login_sendvalidcode");
        // The code passed to regist is read back from the server's account records for this phone
        // and kind "1", the same kind given to sendValidCode.
        login.regist("13811112222", "secret1", server.accounts.lastCode("13811112222", "1"));
        await("set_password");
        login.login("13811112222", "secret1");
        await("login_success");

        // A successful login is expected to save the phone under "login_name" in shared
        // preferences.
        assertEquals("13811112222", SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
        MineStore mine = new MineStore(dispatcher);
        listen(mine);
        // getUserInfo now carries the token from the login above, so MineStore receives the
        // account whose user_name is the phone.
        new MineActionsCreator(dispatcher).getUserInfo();
        await("get_user_info");
        assertEquals("13811112222", mine.getUserInfo().user_name);
    }

    @Test
    public void serverRefusalReachesCommonFailWithItsMessage() {
        listen(new MineStore(dispatcher));
        new MineActionsCreator(dispatcher).getUserInfo();

        // Without a token the server refuses getUserInfo; MineStore must pass the server's message
        // as common_fail data, then send request_end, and never send get_user_info.
        assertEquals("登录已失效，请重新登录", await("common_fail"));
        await("request_end");
        assertFalse(types.contains("get_user_info"));
    }

    @Test
    public void refusedBindIsUniqueFailWithItsMessage() {
        listen(new CommonPatientStore(dispatcher));
        new CommonPatientActionsCreator(dispatcher).addPatient("", "本人", "张三", "110101199001011234",
                "13811113333", "H0001", true);

        // The same refusal for addPatient must arrive as unique_fail carrying the message, and not
        // as common_fail, so this creator sends its failure under its own event type.
        assertEquals("登录已失效，请重新登录", await("unique_fail"));
        assertFalse(types.contains("common_fail"));
    }
}
