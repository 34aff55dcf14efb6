/*
 * Checks that an order which stays unpaid is polled a bounded number of times and then given up. A
 * subscriber plays the payment screen: on prepay_order it keeps the order and queries its status,
 * and on every query_pay it queries again, so polling goes on until the creator stops sending
 * query_pay. The test pumps the main looper in 200 ms steps for at most ten seconds, then expects
 * QUERY_TIMES - 1 query_pay actions, exactly one unique_fail, and neither payment outcome.
 */
package com.torrivio.hquser.actions.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;

import hospitalstub.Account;
import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActionsCreatorTest {
    private HospitalServer server;

    @Before
    public void startServer() {
        server = JobTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void orderLeftUnpaidIsAskedAgainThenGivenUp() throws InterruptedException {
        Account account = server.accounts.byName("13800138000");
        // Logs in the fixture account so the order can be created for its first patient.
        MyApplication.getInstance().setToken(server.accounts.login(account));
        JsonObject patient = account.patients.get(0);

        final List<String> types = new ArrayList<>();
        Dispatcher dispatcher = new Dispatcher();
        final PayOrderActionsCreator pay = new PayOrderActionsCreator(dispatcher);
        dispatcher.register(new Object() {
            // order is set only by prepay_order; a query_pay arriving before it would dereference
            // null.
            OrderInfoBean order;

            // As PayConfirmActivity does: query when the order is there, and again on query_pay.
            @Subscribe
            public void onAction(Action action) {
                types.add(action.getType());
                if ("prepay_order".equals(action.getType())) {
                    order = (OrderInfoBean) action.getData().get("success_data");
                }
                if ("prepay_order".equals(action.getType()) || "query_pay".equals(action.getType())) {
                    // Each query's answer comes back as query_pay, which triggers the next query
                    // here, so the chain ends only when the creator sends something else.
                    pay.queryOrderStatus(order.hospital_id, order.trade_no);
                }
            }
        });
        // createOutOrder uses the patient's id, real name and id card; its answer reaches the
        // subscriber as prepay_order and starts the polling.
        new PayActionsCreator(dispatcher).createOutOrder("MZ0001001-01", patient.get("patient_id").getAsString(), "63.8",
                patient.get("real_name").getAsString(), patient.get("id_card").getAsString(), "V00010011", "V00010011");

        // The wall-clock cap ends the loop even if unique_fail never comes; the asserts below then
        // report the types that were seen.
        long deadline = System.currentTimeMillis() + 10000;
        while (!types.contains("unique_fail") && System.currentTimeMillis() < deadline) {
            // The sleep gives the network thread time to answer, and idleFor advances the main
            // looper's clock so retries posted with a delay get to run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // One query comes from prepay_order and one more from each query_pay, so QUERY_TIMES - 1
        // query_pay actions mean QUERY_TIMES queries; with QUERY_TIMES of 3, for example, two
        // query_pay actions come before the single unique_fail.
        assertEquals(types.toString(), PayOrderActionsCreator.QUERY_TIMES - 1, Collections.frequency(types, "query_pay"));
        assertEquals(1, Collections.frequency(types, "unique_fail"));
        assertFalse(types.contains("pay_succeed") || types.contains("pay_failed"));
    }
}
