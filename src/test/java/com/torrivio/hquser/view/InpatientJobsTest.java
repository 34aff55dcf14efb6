/*
 * Drives the inpatient screens with Robolectric against a HospitalServer started before each test
 * and stopped after it, with login() run in between. Each test builds an activity, acts on its
 * views, and follows the intent it starts with next() or started() to reach the following screen,
 * while waitUntil() waits out the asynchronous server replies. The form helper opens the notice
 * form for a title and a stay number. The prepay helper creates an order from HosToPayActivity,
 * and list waits for a ListView to reach an expected row count. Amounts are checked as the screens
 * format them, with a ¥ sign and two decimals.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.choosePatient;
import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.patient;
import static com.torrivio.hquser.JobTestSupport.row;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.text;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.R;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.view.activity.ChargeSearchActivity;
import com.torrivio.hquser.view.activity.HosToPayActivity;
import com.torrivio.hquser.view.activity.HospitalizationCostActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentDetailActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentInfoActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.hquser.view.activity.PayConfirmActivity;

import hospitalstub.HospitalServer;
import hospitalstub.PayCalls;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Inpatient prepayment, daily costs, payment records and the charge-item search through the real screens
 * against the stand-in server: stay ZY0012345 of 张伟 (admitted 4 days ago, 3000.00 deposited, 211.00 a day).
 */
@RunWith(RobolectricTestRunner.class)
public class InpatientJobsTest {
    /**
     * Replaced in every setUp and stopped in every tearDown; the payment-records test passes it to
     * PayCalls to mark an order paid.
     */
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

    /** The notice tab's 住院预交金 / 住院费用 form, with the default patient loaded and the number typed. */
    private static Activity form(String titleName, String hosId) {
        // The TitleName extra chooses which form opens: 住院预交金 leads on to the prepayment info
        // screen and 住院费用 to the cost list.
        Activity form = Robolectric.buildActivity(HospitalizationPaymentActivity.class,
                new Intent().putExtra("TitleName", titleName)).setup().get();
        // The default patient arrives asynchronously; waiting for its name keeps the click below
        // from going through before a patient is set.
        waitUntil(() -> "张伟".equals(text(form, R.id.tv_patient_name)));
        ((EditText) form.findViewById(R.id.tv_hos_id)).setText(hosId);
        // Returns without waiting, so callers follow with next() for the screen started, or read
        // the toast when the input is refused, as with an empty number.
        form.findViewById(R.id.btn_next).performClick();
        return form;
    }

    private static ListView list(Activity activity, int id, int count) {
        ListView list = (ListView) activity.findViewById(id);
        // The null check comes first because the adapter is set only when the rows arrive; a list
        // expected to be empty waits for an adapter with zero rows, not for no adapter.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        // Repeats the check so that a wait ending without the count fails here and shows both
        // numbers.
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /** Creates a prepayment of the amount for the stay on HosToPayActivity; its order as PayConfirmActivity gets it. */
    private static OrderInfoBean prepay(Activity toPay, String amount) {
        ((EditText) toPay.findViewById(R.id.edt_money)).setText(amount);
        toPay.findViewById(R.id.btn_topay).performClick();
        // The order reaches the confirm screen as the serializable extra payOrder, so reading it
        // back gives the server's values: typing 500 comes back as order_amount 500.00.
        return (OrderInfoBean) started(toPay, PayConfirmActivity.class).getSerializableExtra("payOrder");
    }

    @Test
    public void prepaymentShowsTheStayAndCreatesItsOrder() {
        Activity info = next(form("住院预交金", "ZY0012345"), HospitalizationPaymentInfoActivity.class);
        // The amounts fill in after the server answers, so the first non-empty total marks the
        // screen as loaded.
        waitUntil(() -> !text(info, R.id.totle_amt).isEmpty());
        assertEquals("¥3000.00", text(info, R.id.totle_amt));
        // 3000.00 deposited minus 1055.00 used, which is five days at 211.00, leaves 1945.00.
        assertEquals("¥1055.00", text(info, R.id.used_amt));
        assertEquals("¥1945.00", text(info, R.id.remain_amt));

        info.findViewById(R.id.btn_topay).performClick();
        // The pay button carries the stay over to HosToPayActivity, which shows the same stay
        // number.
        Activity toPay = next(info, HosToPayActivity.class);
        assertEquals("ZY0012345", text(toPay, R.id.hos_id));
        OrderInfoBean order = prepay(toPay, "500");
        // prepaySrc marks the order as a prepayment, the source that PaymentJobsTest sees routed
        // to PaySuccessActivity.
        assertEquals("prepaySrc", order.data_src);
        assertEquals("500.00", order.order_amount);
    }

    /** Picks the patient of that name in the form's patient picker. */
    private static void pick(Activity form, String name) {
        // choosePatient goes through the picker opened by txt_exchange, and patient(name) supplies
        // the chosen PatientInfoBean.
        choosePatient(form, R.id.txt_exchange, patient(name));
        assertEquals(name, text(form, R.id.tv_patient_name));
    }

    @Test
    public void aNumberTypedForAnotherPatientIsClearedWhenTheSavedPatientIsPickedAgain() {
        form("住院预交金", "ZY0012345"); // saves 张伟 and the number
        Activity form = Robolectric.buildActivity(HospitalizationPaymentActivity.class,
                new Intent().putExtra("TitleName", "住院预交金")).setup().get();
        // A freshly built form prefills the number saved by the form above.
        assertEquals("ZY0012345", text(form, R.id.tv_hos_id));
        pick(form, "李娜");
        // Switching to another patient clears the prefilled number.
        assertEquals("", text(form, R.id.tv_hos_id));
        ((EditText) form.findViewById(R.id.tv_hos_id)).setText("ZY0099999");
        pick(form, "张伟");
        // Going back to 张伟 neither restores the saved ZY0012345 nor keeps the number typed for 李娜;
        // the field stays empty.
        assertEquals("", text(form, R.id.tv_hos_id));
    }

    @Test
    public void aMissingNumberShowsTheScreensMessageAndAnUnknownOneTheServers() {
        Activity form = form("住院预交金", "");
        // An empty number is refused by the form itself, with a toast.
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        // Runs the pending main-thread work so the first toast has finished before the second
        // attempt.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.tv_hos_id)).setText("ZY0000000");
        form.findViewById(R.id.btn_next).performClick();
        Activity info = next(form, HospitalizationPaymentInfoActivity.class);
        // An unknown stay number still opens the info screen; the empty view and the server's
        // message appear once the lookup returns.
        waitUntil(() -> info.findViewById(R.id.txt_emlpty).getVisibility() == View.VISIBLE);
        assertEquals("未查询到住院信息，请核对姓名和住院号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void costListShowsTheStaysExpensesDayByDay() {
        Activity cost = next(form("住院费用", "ZY0012345"), HospitalizationCostActivity.class);
        // Four charge items for the current day, the first being the bed fee.
        ListView items = list(cost, R.id.lv_cost, 4);
        assertEquals("床位费", text(row(items, 0), R.id.txt_item_name));
        // The day's total equals one day's rate, 211.00.
        assertEquals("¥211.00", text(cost, R.id.txt_total));
        // The screen opens on today's date, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()), text(cost, R.id.txt_date));

        // txt_after moves to a day with no items: the adapter count is 0, the total is ¥0.00 and
        // the empty view shows.
        cost.findViewById(R.id.txt_after).performClick();
        list(cost, R.id.lv_cost, 0);
        assertEquals("¥0.00", text(cost, R.id.txt_total));
        assertEquals(View.VISIBLE, cost.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void paymentRecordsListThePaidPrepaymentsAndOpenTheirReceipt() {
        // Only serial_number and real_name are set; this is enough for HosToPayActivity to create
        // orders for the stay without going through the notice form.
        HospitalizationPayBean stay = new HospitalizationPayBean();
        stay.serial_number = "ZY0012345";
        stay.real_name = "张伟";
        Activity toPay = Robolectric.buildActivity(HosToPayActivity.class,
                new Intent().putExtra("selectedPatient", stay)).setup().get();
        // Only the 800 order is marked paid on the server.
        PayCalls.markPaid(server, prepay(toPay, "800").trade_no);
        prepay(toPay, "300"); // left unpaid: not a record

        Activity records = Robolectric.buildActivity(HospitalizationPaymentRecordActivity.class).setup().get();
        // One row only: the unpaid 300 prepayment is left out.
        ListView list = list(records, R.id.lv_record, 1);
        assertEquals("¥800.00", text(row(list, 0), R.id.order_amount));
        list.performItemClick(row(list, 0), 0, 0);

        Activity receipt = next(records, HospitalizationPaymentDetailActivity.class);
        waitUntil(() -> !text(receipt, R.id.order_amount).isEmpty());
        assertEquals("张伟", text(receipt, R.id.real_name));
        assertEquals("ZY0012345", text(receipt, R.id.patientno));
        // The receipt also writes the 800 in Chinese capital numerals.
        assertEquals("捌佰元整", text(receipt, R.id.order_amount_in_words));
    }

    @Test
    public void chargeSearchFindsItemsKeepsTheTermAndClearsTheHistory() {
        Activity search = Robolectric.buildActivity(ChargeSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_content)).setText("血");
        // Typing alone starts the search, with no button pressed, and 血 matches six items.
        ListView found = list(search, R.id.lv_search, 6);
        assertEquals("血常规（五分类）", text(row(found, 0), R.id.txt_item_name));
        assertEquals("¥20.00/次", text(row(found, 0), R.id.txt_item_price));

        Activity again = Robolectric.buildActivity(ChargeSearchActivity.class).setup().get();
        // A new screen reads the stored history, which holds the one term searched above.
        ListView history = list(again, R.id.lv_search_history, 1);
        // Tapping an entry puts the term back in the box and searches again, giving the same six
        // results.
        history.performItemClick(row(history, 0), 0, 0);
        EditText box = (EditText) again.findViewById(R.id.search_content);
        assertEquals("血", box.getText().toString());
        list(again, R.id.lv_search, 6);

        box.setText("");
        // With the box empty, the delete icon clears the history.
        again.findViewById(R.id.iv_search_delete).performClick();
        assertEquals(0, history.getAdapter().getCount());
        // A newly built screen also shows no history, so the clearing is stored and not only
        // shown.
        list(Robolectric.buildActivity(ChargeSearchActivity.class).setup().get(), R.id.lv_search_history, 0);

        box.setText("血"); // typed a character at a time: one history entry for the term
        box.setText("血常");
        box.setText("");
        // The entry kept is the final term 血常, not the 血 typed on the way to it.
        assertEquals("血常", text(row(list(again, R.id.lv_search_history, 1), 0), R.id.txt_history));
    }
}
