/*
 * Checks AppointmentActionsCreator's booking against the test server by recording the raw Actions
 * on the dispatcher rather than store events. setUp logs in an account with two patients, loads
 * department D101's schedule, keeps the first period whose have_number is "1" and loads that
 * period's visit times; the tests book from those. await waits for the earliest recorded action of
 * a type, removes it so a later await of the same type waits for a newer one, and returns its data
 * map.
 */
package com.torrivio.hquser.actions.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import appframe.network.response.ErrorBean;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;

import hospitalstub.Account;
import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppointmentActionsCreatorTest {
    private static final String DEPARTMENT = "D101";

    private HospitalServer server;
    private final List<Action> actions = new ArrayList<>();
    private AppointmentActionsCreator creator;
    private String patient1, patient2;
    private DepartmentCommonScheduleDetailBean period;
    private List<VisitTimeBean> times;

    @Before
    public void setUp() {
        server = JobTestSupport.startServer();
        Account account = server.accounts.byName("13800138000");
        // The server issues a token for this account, and setting it on the application makes the
        // creator's requests authenticated.
        MyApplication.getInstance().setToken(server.accounts.login(account));
        patient1 = account.patients.get(0).get("patient_id").getAsString();
        patient2 = account.patients.get(1).get("patient_id").getAsString();
        Dispatcher dispatcher = new Dispatcher();
        // The anonymous subscriber appends every dispatched action in arrival order; next and
        // await scan this list.
        dispatcher.register(new Object() {
            @Subscribe
            public void onAction(Action action) {
                actions.add(action);
            }
        });
        creator = new AppointmentActionsCreator(dispatcher);

        creator.queryDepartmentScheduleByPeriod(DEPARTMENT);
        // The creator puts the schedule bean under "success_data"; only the first general
        // schedule's periods are looked at.
        DepartmentScheduleInfoBean schedule = (DepartmentScheduleInfoBean) await("get_schedule").get("success_data");
        for (DepartmentCommonScheduleDetailBean p : schedule.generalScheduleList.get(0).scheduleList) {
            // The null check keeps the first period with numbers, not the last one; if none has
            // have_number "1", period stays null and the next call throws.
            if (period == null && "1".equals(p.have_number)) period = p;
        }
        creator.queryVisitTime(period.resource_id, period.clinic_time, period.clinic_date, DEPARTMENT);
        times = (List<VisitTimeBean>) await("get_visit").get("success_data");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void subscriptionOnATakenSlotIsRefusedWithTheServersError() {
        subscribe(patient1, times.get(0));
        await("add_subscription_sc");

        subscribe(patient2, times.get(0));
        // Booking the second patient on the slot the first already holds must come back as
        // unique_fail with an ErrorBean under "error_msg" holding the server's error code.
        ErrorBean error = (ErrorBean) await("unique_fail").get("error_msg");
        assertEquals("call_his_data_error", error.errorCode);
    }

    @Test
    public void secondSubscriptionInTheDepartmentLeadsToTheOneAlreadyThere() {
        subscribe(patient1, times.get(0));
        SubscriptionRegisterInfoBean first = (SubscriptionRegisterInfoBean) await("add_subscription_sc").get("success_data");

        subscribe(patient1, times.get(1));
        ErrorBean error = (ErrorBean) await("unique_fail").get("error_msg");
        // The same patient booking a different time in the same department is refused with
        // sub_exists_in_department instead.
        assertEquals("sub_exists_in_department", error.errorCode);

        // The refusal's errorMsg is passed as the record id; the detail it loads must be the first
        // booking, so that message carries the existing booking's id.
        creator.getAppointmentDetailFromList(patient1, "1", error.errorMsg);
        SubscriptionRegisterInfoBean shown = (SubscriptionRegisterInfoBean) await("query_sub_detail").get("success_data");
        assertEquals(first.id, shown.id);
    }

    private void subscribe(String patientId, VisitTimeBean time) {
        // Period-level fields (date, resource, money, register level) come from the chosen period
        // and slot-level fields (clinic and visit time, source number and order, address) from the
        // given visit time; the empty strings fill the optional arguments.
        creator.addSubscription(patientId, period.clinic_date, "clinic_general", "", "", time.clinic_time, time.visit_time,
                time.source_no, time.source_order, DEPARTMENT, period.resource_id, time.registration_address, "",
                period.money, period.register_level);
    }

    /** The data of the next action of that type, waiting for the stand-in's answer. */
    private Map<String, Object> await(final String type) {
        JobTestSupport.waitUntil(() -> next(type) != null);
        Action action = next(type);
        assertNotNull(type + " was not dispatched", action);
        // Removing the consumed action lets a second await of the same type, as in the first test,
        // wait for the next one.
        actions.remove(action);
        return action.getData();
    }

    /**
     * A linear scan that returns the earliest matching action, or null while none has arrived.
     */
    private Action next(String type) {
        for (Action action : actions) {
            if (action.getType().equals(type)) return action;
        }
        return null;
    }
}
