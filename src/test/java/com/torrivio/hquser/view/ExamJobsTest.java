/*
 * Drives the exam, report, guide, survey and Discover-tab screens end to end under Robolectric,
 * against a hospital server that setUp starts for each test and tearDown stops. Each test builds a
 * real activity, polls until its request has been answered, taps views, and follows whichever
 * screen the previous one launched. It then checks the texts shown and the intent extras passed
 * along. Some tests edit the server's seed JSON partway through to force a different answer, such
 * as zero exam places or one fewer survey. The payment entry screen's static pay-success flag is
 * shared by all tests, so teardown clears it.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.await;
import static com.torrivio.hquser.JobTestSupport.choosePatient;
import static com.torrivio.hquser.JobTestSupport.loginWithoutPatient;
import static com.torrivio.hquser.JobTestSupport.click;
import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.patient;
import static com.torrivio.hquser.JobTestSupport.row;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.tapRow;
import static com.torrivio.hquser.JobTestSupport.text;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.startServer;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torrivio.hquser.JobTestSupport;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import appframe.network.retrofit.ApiWrapper;

import com.google.gson.JsonObject;
import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.MedicalScheduleBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.hquser.view.activity.AshareActivity;
import com.torrivio.hquser.view.activity.ChargeSearchActivity;
import com.torrivio.hquser.view.activity.IntelligentActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.activity.MyPhysicalAppointActivity;
import com.torrivio.hquser.view.activity.PayConfirmActivity;
import com.torrivio.hquser.view.activity.PharmacyActivity;
import com.torrivio.hquser.view.activity.PharmacyEdtActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointDetailActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointFailedActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointListActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointSelectTimeActivity;
import com.torrivio.hquser.view.activity.PhysicalDetailActivity;
import com.torrivio.hquser.view.activity.PhysicalInfosActivity;
import com.torrivio.hquser.view.activity.PhysicalPaySuccessActivity;
import com.torrivio.hquser.view.activity.PhysicalSuggestActivity;
import com.torrivio.hquser.view.activity.ReportActivity;
import com.torrivio.hquser.view.activity.SatisfactionActivity;
import com.torrivio.hquser.view.activity.SatisfactionWebActivity;
import com.torrivio.hquser.wxapi.WXPayEntryActivity;
import hospitalstub.HospitalServer;
import hospitalstub.PayCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.LocalDate;
import java.util.Scanner;

/**
 * Exam booking, my exam bookings, exam reports, the guide, the survey, the discover tab and the inspection
 * reports, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * A fresh server is started before each test. Tests read and edit its seed JSON to steer what
     * it answers.
     */
    private HospitalServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // The payment test sets this static flag to true, and the pay screen acts on it when
        // resumed. Clearing it keeps it from carrying into later tests in the same JVM.
        WXPayEntryActivity.sPaySuccess = false;
        JobTestSupport.stop(server);
    }

    /** Waits until the screen's loading dialog has gone, i.e. its request has been answered. */
    private static void waitAnswered() {
        // Assumes the screen has already shown a dialog and takes the most recent one as its
        // loading dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The grid of the app's Discover tab. */
    private static AdapterView<?> discoverGrid(MainActivity main) {
        // The grid may not exist until the tab is shown, so its view is polled for rather than
        // read at once.
        main.findViewById(R.id.rb_discover).performClick();
        waitUntil(() -> main.findViewById(R.id.gv_discover) != null);
        // Drops activities queued during start-up, so the next started activity a test reads comes
        // from a grid tap.
        shadowOf(main).clearNextStartedActivities();
        return (AdapterView<?>) main.findViewById(R.id.gv_discover);
    }

    /** Scrolls to the first date after the given one that has places (all but Sundays) and taps it; returns it. */
    private static String pickDay(AdapterView<?> grid, LocalDate after) {
        // Walks adapter positions in order, so the earliest matching day in the grid's order wins.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            MedicalScheduleBean day = (MedicalScheduleBean) grid.getAdapter().getItem(i);
            // Skips entries with no date. getValue() runs from 1 for Monday to 7 for Sunday, so a
            // value below 7 excludes Sundays. For example, with after on a Friday, the next
            // Saturday is chosen.
            if (day.schedule_date != null && LocalDate.parse(day.schedule_date).isAfter(after)
                    && LocalDate.parse(day.schedule_date).getDayOfWeek().getValue() < 7) {
                // Scrolls the grid to the day before tapping it.
                grid.setSelection(i);
                tapRow(grid, i);
                shadowOf(Looper.getMainLooper()).idle(); // the grid redraws the chosen day, which shows its date
                return day.schedule_date;
            }
        }
        // Reached when the grid holds no non-Sunday date after the given one.
        throw new AssertionError("no bookable day");
    }

    /** Chooses 未婚 on the exam booking form and submits it. */
    private static void submitUnmarried(PhysicalAppointActivity appoint) {
        RadioGroup marriage = (RadioGroup) appoint.findViewById(R.id.rb_marriage);
        // Clicks every radio whose label matches. If none matches, nothing is chosen and the form
        // is submitted as it stands.
        for (int i = 0; i < marriage.getChildCount(); i++) {
            if (((RadioButton) marriage.getChildAt(i)).getText().toString().equals("未婚")) marriage.getChildAt(i).performClick();
        }
        click(appoint, R.id.btn_submit);
    }

    @Test
    public void examBookingWithoutAPatientAsksForOne() {
        loginWithoutPatient();
        PhysicalAppointActivity appoint = Robolectric.buildActivity(PhysicalAppointActivity.class).setup().get();
        // Waits out the form's initial load, so the toast checked below comes from the submit.
        waitAnswered();
        submitUnmarried(appoint);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        // Without a chosen patient, the submit must stop at the toast and launch nothing.
        assertNull(shadowOf(appoint).getNextStartedActivity());
    }

    @Test
    public void examBookingPicksAPackageAndADayAndPaysOrShowsTheRefusal() {
        login();
        PhysicalAppointActivity appoint = Robolectric.buildActivity(PhysicalAppointActivity.class).setup().get();
        // The name field showing the logged-in patient's name marks the form's load as done.
        waitUntil(() -> text(appoint, R.id.real_name).equals("张伟"));
        submitUnmarried(appoint);

        PhysicalAppointListActivity packages = next(appoint, PhysicalAppointListActivity.class);
        ListView packageList = (ListView) packages.findViewById(R.id.lst_appoint_list);
        waitUntil(() -> packageList.getAdapter() != null);
        // Position 1, the men's package, is the one tapped next.
        assertEquals(2, packageList.getAdapter().getCount()); // 男, 未婚: the basic and the men's package
        tapRow(packageList, 1);

        PhysicalAppointSelectTimeActivity time = next(packages, PhysicalAppointSelectTimeActivity.class);
        assertEquals("男性综合体检套餐", text(time, R.id.package_name));
        AdapterView<?> grid = (AdapterView<?>) time.findViewById(R.id.gv_select_data);
        waitUntil(() -> grid.getAdapter() != null);
        // The time screen stays alive while its item list is open, so its grid is used again
        // below.
        click(time, R.id.show);
        PhysicalAppointDetailActivity items = next(time, PhysicalAppointDetailActivity.class);
        ListView itemList = (ListView) items.findViewById(R.id.lst_appoint_list);
        waitUntil(() -> itemList.getAdapter() != null);
        // The adapter returns items as plain strings. Position 3 is the prostate ultrasound item
        // of the men's package.
        assertEquals("前列腺彩超（前列腺）", itemList.getAdapter().getItem(3));

        // The first bookable day after today.
        String date = pickDay(grid, LocalDate.now());
        assertEquals("预约时间：" + date, text(time, R.id.schedule_date));
        click(time, R.id.confirm);
        // Confirming a day with places goes straight to payment, carrying an order tagged as an
        // exam order.
        OrderInfoBean order = (OrderInfoBean) started(time, PayConfirmActivity.class).getSerializableExtra("payOrder");
        assertEquals("examinationSrc", order.data_src);

        // another day, whose places are gone by the time it is booked
        pickDay(grid, LocalDate.parse(date));
        // The second search starts after the first date, so a different day is picked while places
        // are still shown.
        JsonObject places = server.seed.getAsJsonObject("examSchedule").getAsJsonObject("places_by_weekday");
        // Sets every weekday's places to zero after the day was shown. The screen still offers it,
        // but the booking call is refused. Keys are copied to an array before the loop writes to
        // the same object.
        for (String weekday : places.keySet().toArray(new String[0])) places.addProperty(weekday, 0);
        click(time, R.id.confirm);
        PhysicalAppointFailedActivity failed = next(time, PhysicalAppointFailedActivity.class);
        assertEquals("该日期体检名额已满，请选择其他日期", text(failed, R.id.txt_info));
    }

    @Test
    public void myExamBookingShowsItsDetailPaysAndCancels() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        // Tomorrow, moved on to Monday when it falls on Sunday, matching the days the booking
        // screens offer.
        if (day.getDayOfWeek().getValue() == 7) day = day.plusDays(1);
        // a booking of 张伟's, as the exam booking screens make it
        await(ApiWrapper.getInstance().examAddSubscription("EX" + day.toString().replace("-", ""), "",
                day.toString(), "P1001", "未婚", "", "PK01", "基础体检套餐"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cell 4 of the Discover grid opens the user's exam bookings, per the cell-to-screen table
        // in the last test.
        tapRow(discoverGrid(main), 4);
        // Built from the launched intent and kept as a controller, so the list can be paused and
        // resumed later to refresh.
        ActivityController<MyPhysicalAppointActivity> mine = Robolectric.buildActivity(MyPhysicalAppointActivity.class,
                started(main, MyPhysicalAppointActivity.class)).setup();
        ListView bookings = (ListView) mine.get().findViewById(R.id.lst_appoint);
        waitUntil(() -> bookings.getAdapter() != null);
        assertEquals("基础体检套餐", text(row(bookings, 0), R.id.package_name));
        assertEquals("张伟", text(row(bookings, 0), R.id.patient_name));
        assertEquals("待支付", text(row(bookings, 0), R.id.pay_status));
        tapRow(bookings, 0);
        PhysicalDetailActivity detail = next(mine.get(), PhysicalDetailActivity.class);
        assertEquals("待支付", text(detail, R.id.pay_status));
        assertEquals("张伟", text(detail, R.id.patient_name));

        click(detail, R.id.btn_go_pay);
        // A controller is kept so the test can drive the pay screen's lifecycle after the payment
        // call.
        ActivityController<PayConfirmActivity> pay = Robolectric.buildActivity(PayConfirmActivity.class,
                started(detail, PayConfirmActivity.class)).setup();
        OrderInfoBean order = (OrderInfoBean) pay.get().getIntent().getSerializableExtra("payOrder");
        assertEquals("examinationSrc", order.data_src);
        click(pay.get(), R.id.btn_go_pay); // WeChat (none here) answers unpaid; the test pays
        waitAnswered();
        // The server records the trade as paid, and the static flag reports the client-side
        // payment as done. Both must be set before the resume below.
        PayCalls.markPaid(server, order.trade_no);
        WXPayEntryActivity.sPaySuccess = true;
        // Pausing and resuming is what makes the pay screen act on the flag and move on to the
        // success screen.
        pay.pause().resume();
        PhysicalPaySuccessActivity success = next(pay.get(), PhysicalPaySuccessActivity.class);
        click(success, R.id.btn_detail);
        PhysicalDetailActivity paid = next(success, PhysicalDetailActivity.class);
        assertEquals("已支付", text(paid, R.id.pay_status));

        // Cancelling asks for confirmation first. Unlike the symptom dialogs, this one is a
        // framework AlertDialog, and its positive button confirms.
        click(paid, R.id.btn_cancel_appointment);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail screen updates its status in place once the cancel is answered.
        waitUntil(() -> text(paid, R.id.pay_status).equals("已取消"));
        assertEquals("取消成功", text(paid, R.id.tv_appointment_type));

        mine.pause().resume(); // back on the list
        // Polled because the resumed list fetches its rows again before showing the cancelled
        // status.
        waitUntil(() -> text(row(bookings, 0), R.id.pay_status).equals("已取消"));
    }

    @Test
    public void inspectionReportsListThoseOfTheChosenPatient() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cell 9 opens the inspection reports.
        tapRow(discoverGrid(main), 9);
        ReportActivity reports = next(main, ReportActivity.class);
        ListView list = (ListView) reports.findViewById(R.id.lst_report);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("张伟", text(reports, R.id.tv_patient_name));
        assertEquals(2, list.getAdapter().getCount()); // not his exam report
        assertEquals("胸部CT平扫", text(row(list, 0), R.id.txt_dep));
        assertEquals("检查中", text(row(list, 0), R.id.txt_status));
        assertEquals("检查完成", text(row(list, 1), R.id.txt_status));

        // Switching patient through the exchange control reloads the list for the second patient.
        choosePatient(reports, R.id.txt_exchange, patient("李娜"));
        // Waits on the count rather than on the adapter, which already exists from the first load.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("肝功能八项", text(row(list, 0), R.id.txt_dep));
        assertEquals("李娜", text(reports, R.id.tv_patient_name));
    }

    @Test
    public void examReportShowsTheSummaryTheAdviceAndTheDetails() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cell 8 opens the exam report list.
        tapRow(discoverGrid(main), 8);
        PhysicalInfosActivity list = next(main, PhysicalInfosActivity.class);
        ListView reports = (ListView) list.findViewById(R.id.lst_report);
        waitUntil(() -> reports.getAdapter() != null);
        assertEquals(1, reports.getAdapter().getCount()); // R1003, 张伟's only exam report
        tapRow(reports, 0);

        // Tapping a report opens the same activity class again, this time holding the chosen
        // report.
        PhysicalInfosActivity report = next(list, PhysicalInfosActivity.class);
        assertEquals("R1003", report.getReportBean().report_id);
        // Both the view's presence and a non-empty conclusion are awaited, since either may lag
        // the report's load.
        waitUntil(() -> report.findViewById(R.id.txt_conclusion) != null && text(report, R.id.txt_conclusion).length() > 0);
        assertTrue(text(report, R.id.txt_conclusion).startsWith("1. 血脂偏高"));
        assertEquals("张伟", text(report, R.id.real_name));
        click(report, R.id.txt_sugg);
        PhysicalSuggestActivity advice = next(report, PhysicalSuggestActivity.class);
        ListView suggestions = (ListView) advice.findViewById(R.id.lst_suggest);
        // Two suggestions; the second row holds the weight and exercise advice.
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("建议：控制体重，适当运动", text(row(suggestions, 1), R.id.txt_suggestion));

        // Switching to the info tab fills the expandable detail list. It has three groups, and the
        // first has three items.
        click(report, R.id.rb_info);
        ExpandableListView details = (ExpandableListView) report.findViewById(R.id.lst_info);
        waitUntil(() -> details.getExpandableListAdapter() != null);
        assertEquals(3, details.getExpandableListAdapter().getGroupCount());
        assertEquals(3, details.getExpandableListAdapter().getChildrenCount(0));
    }

    /** The items of the symptom dialog that the part opens. */
    private static AlertDialog symptoms(Activity guide, int part) {
        // Tapping a body part opens its symptom list as a support-library alert dialog, which must
        // be showing.
        click(guide, part);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void guideRecommendsDepartmentsForASymptomOfTheChosenSexAndBooksOne() {
        // Built without logging in. Its start-up load is awaited before any part is tapped.
        IntelligentActivity guide = Robolectric.buildActivity(IntelligentActivity.class).setup().get();
        waitAnswered();
        // The guide starts on the male figure, whose reproductive part lists a single symptom.
        AlertDialog man = symptoms(guide, R.id.reproductive);
        assertEquals(1, man.getListView().getAdapter().getCount());
        assertEquals("尿频尿急", man.getListView().getAdapter().getItem(0));
        man.dismiss();

        // The turn button flips the figure to its back, where the reproductive part is hidden and
        // the hip offers its own symptoms.
        click(guide, R.id.btn_turn);
        assertEquals(View.GONE, guide.findViewById(R.id.reproductive).getVisibility());
        assertEquals("臀部疼痛", symptoms(guide, R.id.hip).getListView().getAdapter().getItem(0));
        ShadowDialog.getLatestDialog().dismiss();
        // Flipped to the front again, so the reproductive part is tappable after the sex changes.
        click(guide, R.id.btn_turn);

        // Choosing the female figure reloads the symptoms, so its loading dialog is awaited again.
        click(guide, R.id.icon_woman);
        waitAnswered();
        AlertDialog woman = symptoms(guide, R.id.reproductive);
        assertEquals("月经不调", woman.getListView().getAdapter().getItem(0));
        // Picking the first symptom requests recommended departments, which appear in the recycler
        // once answered.
        woman.getListView().performItemClick(null, 0, 0);
        RecyclerView departments = (RecyclerView) guide.findViewById(R.id.recommend_list);
        waitUntil(() -> departments.getVisibility() == View.VISIBLE && departments.getChildCount() > 0);
        View row = departments.getChildAt(0);
        assertEquals("妇科", text(row, R.id.department_name));
        departments.getAdapter().notifyDataSetChanged(); // as a new list does: the row's place is unknown until laid out
        // After the data change this row has no known adapter position, so its click starts
        // nothing, as the null check confirms.
        row.findViewById(R.id.to_sub).performClick();
        // Runs pending main-thread work, including the layout that gives rows their positions
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(guide).peekNextStartedActivity());
        // A child taken after the layout opens doctor selection, passing the department as a
        // serializable extra.
        departments.getChildAt(0).findViewById(R.id.to_sub).performClick();
        Intent booking = started(guide, AppointmentSelectDoctorActivity.class);
        assertEquals("D301", ((DepartmentInfoBean) booking.getSerializableExtra("DepartmentInfoBean")).department_id);
    }

    @Test
    public void surveyListsThePatientsSurveysAndOpensOneAtItsAddress() throws Exception {
        login();
        SatisfactionActivity surveys = Robolectric.buildActivity(SatisfactionActivity.class).setup().get();
        // The first button showing the outpatient survey title marks the list as loaded.
        waitUntil(() -> text(surveys, R.id.btn_first).equals("门诊满意度调查"));
        assertEquals("住院满意度调查", text(surveys, R.id.btn_second));
        click(surveys, R.id.btn_second);
        SatisfactionWebActivity web = next(surveys, SatisfactionWebActivity.class);
        // Fetches the page the web view last loaded. The "\\A" delimiter matches only at input
        // start, so next() returns the whole body.
        URL page = new URL(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        String html = new Scanner(page.openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<h1>住院满意度调查</h1><p>请对住院期间的医疗护理服务进行评价。</p>"));

        server.seed.getAsJsonArray("surveys").remove(1); // one survey of the kind left
        // A new screen is built because the first has already loaded its list. With one survey
        // left, the second button is hidden.
        SatisfactionActivity one = Robolectric.buildActivity(SatisfactionActivity.class).setup().get();
        waitUntil(() -> text(one, R.id.btn_first).equals("门诊满意度调查"));
        assertEquals(View.GONE, one.findViewById(R.id.btn_second).getVisibility());
    }

    @Test
    public void discoverCellsOpenTheirScreensAndThePharmacyAndShareScreensShowTheirLayouts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> grid = discoverGrid(main);
        // Expected screen for each grid position, in grid order. The first two cells open the same
        // department screen and differ only in their flag extra.
        Class<?>[] screens = {AppointmentSelectDepartActivity.class, AppointmentSelectDepartActivity.class,
                IntelligentActivity.class, PhysicalAppointActivity.class, MyPhysicalAppointActivity.class,
                ChargeSearchActivity.class, PharmacyActivity.class, SatisfactionActivity.class,
                PhysicalInfosActivity.class, ReportActivity.class, PharmacyEdtActivity.class, AshareActivity.class};
        String[] flags = {"Queue", "doctorsrecommend"};
        // The grid must hold exactly one cell per listed screen.
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            tapRow(grid, i);
            Intent intent = started(main, screens[i]);
            // Only the first two cells carry a flag, matched by position.
            if (i < flags.length) assertEquals(flags[i], intent.getStringExtra("flag"));
        }

        // The pharmacy reminder screen is checked by its header title.
        assertEquals("用药提醒", text(Robolectric.buildActivity(PharmacyActivity.class).setup().get(), R.id.header_title));
        for (Class<? extends Activity> plain : new Class[]{PharmacyEdtActivity.class, AshareActivity.class}) {
            Activity a = Robolectric.buildActivity(plain).setup().get();
            // These two screens are only checked to have inflated one root view into the content
            // frame.
            assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
