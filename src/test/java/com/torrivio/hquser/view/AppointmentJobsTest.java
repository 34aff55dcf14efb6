/*
 * Drives the appointment screens end to end against a hospital server that is started and logged
 * into before each test. Records a test needs are made straight through ApiWrapper with await
 * rather than through the screens: book takes the first general-clinic period of a department,
 * optionally on a given date, with its first visit time and registers or subscribes it, and
 * addSelf adds a patient. The screen helpers build activities from the intents the previous screen
 * would send, lay out RecyclerViews so their rows exist, find tab fragments by class and read the
 * visit-time popup. Navigation is checked on the intents the screens start.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.await;
import static com.torrivio.hquser.JobTestSupport.choosePatient;
import static com.torrivio.hquser.JobTestSupport.loginWithoutPatient;
import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.row;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.tapRow;
import static com.torrivio.hquser.JobTestSupport.text;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import appframe.network.request.CommonUserActionParams;
import appframe.network.retrofit.ApiWrapper;
import appframe.utils.DateUtils;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.R;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.database.ChargeHistoryDataManager;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleSourceBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;
import com.torrivio.hquser.view.activity.AppointmentCancelActivity;
import com.torrivio.hquser.view.activity.AppointmentDetailActivity;
import com.torrivio.hquser.view.activity.AppointmentHistoryActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.hquser.view.activity.DepartmentIntroduceActivity;
import com.torrivio.hquser.view.activity.PayConfirmActivity;
import com.torrivio.hquser.view.activity.QueueDepActivity;
import com.torrivio.hquser.view.activity.SearchActivity;
import com.torrivio.hquser.view.fragment.GeneralClinicFragment;
import com.torrivio.hquser.view.fragment.SpecialistClinicFragment;

import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Appointments through the real screens against the stand-in server: departments, search, schedules,
 * booking, a booking's detail, history, department introduction and queue.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {
    private HospitalServer server;

    @Before
    public void setUp() {
        server = JobTestSupport.startServer();
        login();
    }

    @After
    public void tearDown() {
        JobTestSupport.stop(server);
    }

    // ---- helpers ----

    /** Books for the logged-in account's patient the first free general-clinic time of the department on that date (null: its first date). */
    private SubscriptionRegisterInfoBean book(String departmentId, String date, int patient, boolean register) {
        // The patient comes from the server's session for the current token: index 0 is the
        // account's first patient, 1 its second.
        String patientId = server.accounts.session(MyApplication.getInstance().getToken()).patients.get(patient).get("patient_id").getAsString();
        // The schedule is queried from today up to DateUtils.getDateday(13).
        DepartmentScheduleInfoBean schedule = await(ApiWrapper.getInstance().queryScheduleByPeriod(departmentId,
                DateUtils.getCurrentDate(), DateUtils.getDateday(13), ""));
        DepartmentCommonScheduleDetailBean p = null;
        for (DepartmentCommonScheduleDetailBean s : schedule.generalScheduleList.get(0).scheduleList) {
            // The first matching period is kept and a null date matches any; if none matches, p
            // stays null and the next line throws.
            if (p == null && (date == null || date.equals(s.clinic_date))) p = s;
        }
        // Always the first visit time, so a later book on the same department and date takes the
        // slot a screen shows first, as the booking test relies on.
        VisitTimeBean t = await(ApiWrapper.getInstance().queryVisitTime(p.resource_id, p.clinic_time, p.clinic_date, departmentId)).list.get(0);
        // Registering calls addRegister, which takes resource_id twice and one more empty
        // argument; subscribing calls addSubscription. Either returns the booked record.
        return await(register
                ? ApiWrapper.getInstance().addRegister(patientId, p.clinic_date, "clinic_general", "", "", t.clinic_time, t.visit_time,
                t.source_no, t.source_order, departmentId, p.resource_id, p.resource_id, t.registration_address, "", p.money, "", p.register_level)
                : ApiWrapper.getInstance().addSubscription(patientId, p.clinic_date, "clinic_general", "", "", t.clinic_time, t.visit_time,
                t.source_no, t.source_order, departmentId, p.resource_id, t.registration_address, "", p.money, p.register_level));
    }

    /** Adds 王芳 herself as the account's patient, as the add-patient screens do. */
    private static PatientInfoBean addSelf() {
        CommonUserActionParams self = new CommonUserActionParams();
        self.real_name = "王芳";
        self.id_card = "330102198805123624";
        return await(ApiWrapper.getInstance().updatePatientInfo(self));
    }

    /** The laid-out row of a RecyclerView. */
    private static View recyclerRow(RecyclerView list, int position) {
        // A RecyclerView binds rows only once laid out, so it is measured and laid out at 1080 by
        // 5000 px, tall enough for the rows used here; without this the view holder lookup returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AppointmentSelectDepartActivity departments(String flag) {
        // The flag extra chooses what the department screen is for; the tests use "Appointment",
        // "doctorsrecommend" and "Queue".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentSelectDepartActivity.class).putExtra("flag", flag);
        AppointmentSelectDepartActivity depart = Robolectric.buildActivity(AppointmentSelectDepartActivity.class, intent).setup().get();
        ListView parents = (ListView) depart.findViewById(R.id.list_parent);
        // Waits until the categories have loaded from the server.
        waitUntil(() -> parents.getAdapter().getCount() > 0);
        return depart;
    }

    private static AppointmentSelectDoctorActivity doctors(String departmentId) {
        DepartmentInfoBean bean = new DepartmentInfoBean();
        bean.department_id = departmentId;
        // Only department_id is filled in; the doctor screen loads the rest itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentSelectDoctorActivity.class).putExtra("DepartmentInfoBean", bean);
        return Robolectric.buildActivity(AppointmentSelectDoctorActivity.class, intent).setup().get();
    }

    /**
     * Both clinic tabs are fragments of the same activity, so a page is found by class and a
     * missing one fails the test.
     */
    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    // ---- departments ----

    @Test
    public void departmentsByCategoryAndTheFastListOpensBookingForThatDepartment() {
        // A booking made beforehand in D102 is what fills the fast-appointment list with one
        // entry.
        book("D102", null, 0, false);
        AppointmentSelectDepartActivity depart = departments("Appointment");
        ListView parents = (ListView) depart.findViewById(R.id.list_parent);
        ListView children = (ListView) depart.findViewById(R.id.list_child);

        // Three categories; the first category's first department is shown before any tap, and
        // tapping the second category lists three departments whose second is D202.
        assertEquals(3, parents.getAdapter().getCount());
        assertEquals("内科", text(row(parents, 0), R.id.txt_category_name));
        assertEquals("心血管内科", text(row(children, 0), R.id.txt_department_name));
        tapRow(parents, 1);
        assertEquals(3, children.getAdapter().getCount());
        tapRow(children, 1);
        assertEquals("D202", ((DepartmentInfoBean) started(depart, AppointmentSelectDoctorActivity.class)
                .getSerializableExtra("DepartmentInfoBean")).department_id);

        RecyclerView fast = (RecyclerView) depart.findViewById(R.id.faster_appointment_list);
        waitUntil(() -> fast.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, depart.findViewById(R.id.ll_faster_appointment).getVisibility());
        assertEquals("消化内科", text(recyclerRow(fast, 0), R.id.txt_department_name));
        // Tapping the fast entry opens the doctor screen for the department already booked.
        recyclerRow(fast, 0).performClick();
        assertEquals("D102", ((DepartmentInfoBean) started(depart, AppointmentSelectDoctorActivity.class)
                .getSerializableExtra("DepartmentInfoBean")).department_id);
    }

    // ---- search ----

    @Test
    public void searchFindsDepartmentsByNameAndKeepsTheSearchesUntilCleared() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.search_content);
        ListView results = (ListView) search.findViewById(R.id.lv_search);
        ListView history = (ListView) search.findViewById(R.id.lv_search_history);

        box.setText("内"); // typed a character at a time: one history entry for the term
        box.setText("内科");
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        assertEquals("消化内科", text(row(results, 1), R.id.txt_department_name));
        // A term with no match shows the empty view and leaves the results empty.
        box.setText("牙科");
        waitUntil(() -> search.findViewById(R.id.rl_search_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getCount());

        box.setText("");
        // Two entries, most recent first: the last term at 0 and 内科 at 1.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("内科", text(row(history, 1), R.id.txt_history));
        // Tapping a history row puts its term back in the box and runs the search again.
        tapRow(history, 1);
        assertEquals("内科", box.getText().toString());
        waitUntil(() -> results.getAdapter().getCount() == 3);
        tapRow(results, 0);
        assertEquals("D101", ((DepartmentInfoBean) started(search, AppointmentSelectDoctorActivity.class)
                .getSerializableExtra("DepartmentInfoBean")).department_id);

        // Deleting clears both the shown list and the stored history, as the check on a new
        // manager shows.
        search.findViewById(R.id.iv_search_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click's debouncer re-arm
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(new ChargeHistoryDataManager(search).query().isEmpty());
    }

    // ---- schedules ----

    @Test
    public void bothTabsShowTheSourcesAndADepartmentWithoutSourcesSaysSo() {
        AppointmentSelectDoctorActivity doctor = doctors("D101");
        ListView specialists = (ListView) page(doctor, SpecialistClinicFragment.class).findViewById(R.id.lv_doctor);
        GridView days = (GridView) page(doctor, GeneralClinicFragment.class).findViewById(R.id.gv_select_data);
        waitUntil(() -> specialists.getAdapter() != null);

        // D101 has two specialists, listed in this order.
        assertEquals(2, specialists.getAdapter().getCount());
        assertEquals("王建国", text(row(specialists, 0), R.id.tv_doctor_name));
        assertEquals("李秀英", text(row(specialists, 1), R.id.tv_doctor_name));
        // two weeks from today hold ten weekdays of general clinic
        assertEquals(10, days.getAdapter().getCount());

        // Each specialist row holds its own grid of days.
        GridView doctorDays = (GridView) row(specialists, 0).findViewById(R.id.gv_select_data);
        // Clicks each enabled day cell of the first doctor, skipping disabled ones, until an
        // activity start is recorded; if none is enabled, i runs past the adapter and getView
        // fails.
        for (int i = 0; shadowOf(doctor).peekNextStartedActivity() == null; i++) {
            View cell = doctorDays.getAdapter().getView(i, null, doctorDays).findViewById(R.id.sub_time);
            if (cell.isEnabled()) cell.performClick();
        }
        Intent time = started(doctor, AppointmentSelectTimeActivity.class);
        // Coming from the specialist tab, the time screen is opened with where_from 100101.
        assertEquals(100101, time.getIntExtra("where_from", 0));

        // 陈志强's one day a week makes fewer than seven cells but on Saturdays: each is drawn
        ListView oneDay = (ListView) page(doctors("D201"), SpecialistClinicFragment.class).findViewById(R.id.lv_doctor);
        waitUntil(() -> oneDay.getAdapter() != null);
        GridView fewDays = (GridView) row(oneDay, 0).findViewById(R.id.gv_select_data);
        // The check here is only that drawing every cell does not throw.
        for (int i = 0; i < fewDays.getAdapter().getCount(); i++) fewDays.getAdapter().getView(i, null, fewDays);

        // D203 has no sources: both tabs show the empty view with the same message.
        AppointmentSelectDoctorActivity none = doctors("D203");
        View specialistPage = page(none, SpecialistClinicFragment.class), generalPage = page(none, GeneralClinicFragment.class);
        waitUntil(() -> specialistPage.findViewById(R.id.appointment_data_empty).getVisibility() == View.VISIBLE);
        assertTrue(text(specialistPage, R.id.appointment_data_empty).startsWith("该科室暂无号源"));
        assertEquals(View.VISIBLE, generalPage.findViewById(R.id.appointment_data_empty).getVisibility());
        assertTrue(text(generalPage, R.id.appointment_data_empty).startsWith("该科室暂无号源"));
    }

    // ---- booking ----

    /** Taps that period of the day and waits for its visit times. */
    private static ListView visitTimes(AppointmentSelectTimeActivity time, int period) {
        // The popup shown before the tap is kept so the wait can tell when a new one opens; the
        // visit times are in that new popup's list.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        recyclerRow((RecyclerView) time.findViewById(R.id.schedule_list), period).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.visit_time_list);
    }

    /** Taps the general tab's first (today's) or last date cell and opens the time screen it starts as that kind, showing that patient (null: none). */
    private static AppointmentSelectTimeActivity timeScreen(String departmentId, boolean today, String kind, String patient) {
        AppointmentSelectDoctorActivity doctor = doctors(departmentId);
        GridView days = (GridView) page(doctor, GeneralClinicFragment.class).findViewById(R.id.gv_select_data);
        waitUntil(() -> days.getAdapter() != null);
        // Index 0 is the first date cell and count - 1 the last one.
        days.getAdapter().getView(today ? 0 : days.getAdapter().getCount() - 1, null, days).findViewById(R.id.sub_time).performClick();
        Intent intent = started(doctor, AppointmentSelectTimeActivity.class);
        // From the tests below, today's cell opens the screen as "register" and a later date as
        // "appointment".
        assertEquals(kind, intent.getStringExtra("registerOrAppointment"));
        AppointmentSelectTimeActivity time = Robolectric.buildActivity(AppointmentSelectTimeActivity.class, intent).setup().get();
        RecyclerView periods = (RecyclerView) time.findViewById(R.id.schedule_list);
        // Waits for the periods and for either the no-patient view or the expected name, so both
        // the schedule and the patient have loaded.
        waitUntil(() -> periods.getAdapter().getItemCount() > 0 && (patient == null
                ? time.findViewById(R.id.no_patient).getVisibility() == View.VISIBLE : patient.equals(text(time, R.id.tv_patient_name))));
        return time;
    }

    @Test
    public void aChosenTimeOfTodayIsRegisteredOfALaterDaySubscribedAndATakenOneRefused() {
        AppointmentSelectTimeActivity time = timeScreen("D101", false, "appointment", "张伟");
        ListView times = visitTimes(time, 0);
        // The date is read from the screen's own intent so book takes a slot on the same day.
        String date = ((DepartmentScheduleSourceBean) time.getIntent().getSerializableExtra("scheduleSourceBean")).clinic_date;
        tapRow(times, 0);
        book("D101", date, 1, false); // 李娜 takes that time meanwhile
        time.findViewById(R.id.btn_submit_appoint).performClick();
        // Submitting the slot just taken elsewhere is refused with the server's message as a
        // toast.
        waitUntil(() -> "该号源已被预约，请选择其他就诊时间".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the period refreshes its times; the first one is remembered to compare with
        // the booked record.
        times = visitTimes(time, 0);
        String visit = (String) times.getAdapter().getItem(0);
        tapRow(times, 0);
        visitTimes(time, 1); // the afternoon's times, closed without a pick: the morning's stays chosen
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        time.findViewById(R.id.btn_submit_appoint).performClick();
        Intent opened = started(time, AppointmentDetailActivity.class);
        SubscriptionRegisterInfoBean booked = (SubscriptionRegisterInfoBean) opened.getSerializableExtra("sub_reg_info");
        // A later day is booked as type "1"; today's booking below is type "2".
        assertEquals("1", booked.type);
        assertEquals("张伟", booked.real_name);
        assertEquals(date, booked.clinic_date);
        assertEquals(visit, booked.visit_time);
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, opened).setup().get();
        // The pay button shows that payment opens on the visit day.
        assertEquals("就诊日开放支付", text(detail, R.id.btn_go_pay));
        assertFalse(detail.findViewById(R.id.btn_go_pay).isClickable()); // paid on the visit day only

        // D201's general clinic has a period every day, so today's cell is there at weekends too
        AppointmentSelectTimeActivity today = timeScreen("D201", true, "register", "张伟");
        tapRow(visitTimes(today, 0), 0);
        today.findViewById(R.id.btn_submit_appoint).performClick();
        booked = (SubscriptionRegisterInfoBean) started(today, AppointmentDetailActivity.class).getSerializableExtra("sub_reg_info");
        assertEquals("2", booked.type);
        assertEquals(DateUtils.getCurrentDate(), booked.clinic_date);
    }

    @Test
    public void withoutAPatientAChosenTimeIsSubmittedOnceOneIsAdded() {
        loginWithoutPatient();
        AppointmentSelectTimeActivity time = timeScreen("D101", false, "appointment", null);
        tapRow(visitTimes(time, 0), 0);
        // With no patient the submit button stays disabled even though a time is chosen.
        assertFalse(time.findViewById(R.id.btn_submit_appoint).isEnabled());

        // Choosing the newly added patient through the add-patient view enables submitting.
        choosePatient(time, R.id.tv_add_patient, addSelf());
        assertTrue(time.findViewById(R.id.btn_submit_appoint).isEnabled());
        time.findViewById(R.id.btn_submit_appoint).performClick();
        assertEquals("王芳", ((SubscriptionRegisterInfoBean) started(time, AppointmentDetailActivity.class)
                .getSerializableExtra("sub_reg_info")).real_name);
    }

    // ---- detail ----

    @Test
    public void detailShowsTheRecordPaysCancelsAndBooksAgain() {
        // A registration (register true) on D101's first date; the detail is opened with
        // where_from 100104, as the history list opens it.
        SubscriptionRegisterInfoBean record = book("D101", null, 0, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class)
                .putExtra("where_from", 100104).putExtra("sub_reg_info", record);
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, intent).setup().get();
        // Status is filled in asynchronously, so it is waited for before checking the rest.
        waitUntil(() -> "待支付".equals(text(detail, R.id.status)));
        assertEquals("心血管内科", text(detail, R.id.department_name));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_bar_code)).getDrawable());

        detail.findViewById(R.id.btn_go_pay).performClick();
        assertNotNull(started(detail, PayConfirmActivity.class).getSerializableExtra("payOrder"));

        detail.findViewById(R.id.btn_cancel_appointment).performClick();
        // Confirming the cancel dialog finishes the detail and opens the cancel screen, whose
        // rebook button leads back to D101's doctor screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppointmentCancelActivity cancelled = next(detail, AppointmentCancelActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("心血管内科", text(cancelled, R.id.department_name));
        assertEquals("重新挂号", text(cancelled, R.id.btn_re_sub));

        cancelled.findViewById(R.id.btn_re_sub).performClick();
        assertEquals("D101", ((DepartmentInfoBean) started(cancelled, AppointmentSelectDoctorActivity.class)
                .getSerializableExtra("DepartmentInfoBean")).department_id);
    }

    // ---- history ----

    @Test
    public void historyListsThePatientsRecordsEachOpeningItsDetail() {
        // Three bookings: the first patient subscribes in D101 and registers in D102, which is
        // then cancelled; the second patient books in D103. The history shows only the first
        // patient's two records, the cancelled one at row 0.
        book("D101", null, 0, false);
        SubscriptionRegisterInfoBean registration = book("D102", null, 0, true);
        book("D103", null, 1, false);
        await(ApiWrapper.getInstance().cancelRegister(registration.register_id));

        AppointmentHistoryActivity history = Robolectric.buildActivity(AppointmentHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.appointment_history_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("张伟", text(history, R.id.real_name));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("已取消", text(recyclerRow(list, 0), R.id.txt_status));

        // An active record's detail button opens the detail screen with 100104; a cancelled one's
        // opens the cancel screen.
        recyclerRow(list, 1).findViewById(R.id.btn_detail).performClick();
        assertEquals(100104, started(history, AppointmentDetailActivity.class).getIntExtra("where_from", 0));
        recyclerRow(list, 0).findViewById(R.id.btn_detail).performClick();
        AppointmentCancelActivity cancelled = next(history, AppointmentCancelActivity.class);
        waitUntil(() -> "消化内科".equals(text(cancelled, R.id.department_name)));
    }

    @Test
    public void historyOfAPatientAddedWhenThereWasNoneListsItsRecords() {
        loginWithoutPatient();
        AppointmentHistoryActivity history = Robolectric.buildActivity(AppointmentHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.appointment_history_list);
        // Without a patient the screen shows its empty message and hides the list.
        waitUntil(() -> "暂无就诊人~~".equals(text(history, R.id.tv_empty)));
        assertEquals(View.GONE, list.getVisibility());

        PatientInfoBean self = addSelf();
        // The added patient is the session's only one, so index 0 books for it.
        book("D101", null, 0, false);
        // Choosing that patient reloads the history, which now holds the one booking.
        choosePatient(history, R.id.rl_patient_info, self);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rl_empty).getVisibility());
    }

    // ---- department introduction and queue ----

    @Test
    public void departmentListOpensTheDepartmentsIntroduction() {
        AppointmentSelectDepartActivity depart = departments("doctorsrecommend");
        // In doctorsrecommend mode tapping a department opens its introduction instead of the
        // doctor screen.
        tapRow((ListView) depart.findViewById(R.id.list_child), 0);
        DepartmentIntroduceActivity introduce = next(depart, DepartmentIntroduceActivity.class);
        waitUntil(() -> text(introduce, R.id.txt_introduction).length() > 0);
        assertEquals("心血管内科", text(introduce, R.id.department_name));
        assertTrue(text(introduce, R.id.txt_introduction).startsWith("心血管内科是省级重点专科"));
    }

    @Test
    public void queueShowsTheCategorysQueuesAndItsReminderIsAddedChangedAndDeleted() {
        // The queue screen is opened with a D101 registration already on the account.
        book("D101", null, 0, true);
        AppointmentSelectDepartActivity depart = departments("Queue");
        // In Queue mode a department tap starts QueueDepActivity with a DepartmentCategory whose
        // params is NK.
        tapRow((ListView) depart.findViewById(R.id.list_child), 1);
        Intent intent = started(depart, QueueDepActivity.class);
        assertEquals("NK", ((DepartmentCategory) intent.getSerializableExtra("DepartmentCategory")).params);
        QueueDepActivity queue = Robolectric.buildActivity(QueueDepActivity.class, intent).setup().get();
        ListView queues = (ListView) queue.findViewById(R.id.lv_queue);
        waitUntil(() -> queues.getAdapter().getCount() > 0);
        assertEquals(2, queues.getAdapter().getCount());
        assertEquals("心血管内科诊区", text(row(queues, 0), R.id.txt_dep));

        queue.findViewById(R.id.btn_add_remind).performClick();
        waitUntil(() -> "排队提醒已添加".equals(ShadowToast.getTextOfLatestToast()));
        // Reminders are counted on the server directly: one after adding and none after deleting.
        assertEquals(1, await(ApiWrapper.getInstance().getQueueRemindRecord()).list.size());
        queue.findViewById(R.id.btn_update_remind).performClick();
        waitUntil(() -> "排队提醒已修改".equals(ShadowToast.getTextOfLatestToast()));
        queue.findViewById(R.id.btn_delete_remind).performClick();
        waitUntil(() -> "排队提醒已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, await(ApiWrapper.getInstance().getQueueRemindRecord()).list.size());
    }
}
