/*
 * Drives the outpatient payment screens and PayConfirmActivity with Robolectric against a
 * HospitalServer started and stopped around each test. Orders are created through ApiWrapper
 * directly (order), handed to PayConfirmActivity (confirm) and paid through the WeChat channel
 * (payWithWechat). The return from WeChat is played by setting WXPayEntryActivity.sPaySuccess and
 * then pausing and resuming the screen (comeBack). Between those steps PayCalls.markPaid or
 * markFailed sets the order's fate on the server, and waitStarted lets the screen's checks run
 * until it starts its result page. sdkSends counts the requests logged by WeChat's SDK, to prove a
 * payment was handed over exactly once.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.await;
import static com.torrivio.hquser.JobTestSupport.choosePatient;
import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.patient;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.text;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.settle;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.view.activity.ECardSuccessActivity;
import com.torrivio.hquser.view.activity.OutPatientActivity;
import com.torrivio.hquser.view.activity.OutPatientInfosActivity;
import com.torrivio.hquser.view.activity.OutPatientListActivity;
import com.torrivio.hquser.view.activity.OutPatientRecordActivity;
import com.torrivio.hquser.view.activity.OutPatinetDetailActivity;
import com.torrivio.hquser.view.activity.PayConfirmActivity;
import com.torrivio.hquser.view.activity.PaySuccessActivity;
import com.torrivio.hquser.view.activity.PayedFailedActivity;
import com.torrivio.hquser.view.activity.PayedOverTimeActivity;
import com.torrivio.hquser.view.activity.PhysicalPaySuccessActivity;
import com.torrivio.hquser.wxapi.WXPayEntryActivity;

import hospitalstub.HospitalServer;
import hospitalstub.PayCalls;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Outpatient payment, paying an order with WeChat Pay and its outcomes, and the payment records, through
 * the real screens against the stand-in server. WeChat's real SDK finds no WeChat app here, so an order
 * is paid or failed only by this test (PayCalls' test-side accessors and WXPayEntryActivity.sPaySuccess,
 * as WeChat's callback would set it).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Replaced in every setUp and stopped in every tearDown; PayCalls marks orders paid or failed
     * on it.
     */
    private HospitalServer server;

    @Before
    public void setUp() {
        server = JobTestSupport.startServer();
        login();
    }

    @After
    public void tearDown() {
        // sPaySuccess is static, so it is reset here; otherwise a true set by one test would carry
        // into the next.
        WXPayEntryActivity.sPaySuccess = false;
        JobTestSupport.stop(server);
    }

    /** An unpaid order of P1001 张伟: the 消化内科 bill (65.00) for hisSrc, else of that amount. */
    private static OrderInfoBean order(String dataSrc, String amount) {
        ApiWrapper api = ApiWrapper.getInstance();
        // hisSrc orders are created as outpatient orders for visit V00010021 with bill
        // MZ0001001-02, and every other source as an order for stay ZY0012345; what await yields
        // is the created order.
        return await("hisSrc".equals(dataSrc)
                ? api.createOutOrder("MZ0001001-02", "P1001", amount, dataSrc, "V00010021", "张伟", "", "V00010021")
                : api.createOrder("P1001", amount, dataSrc, "ZY0012345", "张伟", "", "", "ZY0012345"));
    }

    private static String status(OrderInfoBean order) {
        // Reads the status the server holds at this moment; the tests compare it as the strings 1
        // and 2.
        return await(ApiWrapper.getInstance().queryOrderStatus(order.hospital_id, order.trade_no)).order_status;
    }

    private static ActivityController<PayConfirmActivity> confirm(OrderInfoBean order) {
        // The order and the patient go in as the screen's extras, and the controller is returned
        // so tests can pause and resume the screen.
        return Robolectric.buildActivity(PayConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class)
                .putExtra("payOrder", order).putExtra("PatientInfoBean", patient("张伟"))).setup();
    }

    /** How often the screen handed a PayReq to WeChat's SDK, which refuses it with no WeChat app. */
    private static int sdkSends() {
        int n = 0;
        // Only log lines under the SDK's tag whose message starts with sendReq are counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq")) n++;
        }
        // The count accumulates over the whole test, so callers compare it with a value taken
        // beforehand.
        return n;
    }

    private static void pay(Activity confirm, int channel) {
        ((RadioGroup) confirm.findViewById(R.id.pay_group)).check(channel);
        confirm.findViewById(R.id.btn_go_pay).performClick();
    }

    private static void payWithWechat(Activity confirm) {
        final int before = sdkSends();
        pay(confirm, R.id.rb_wechat_pay);
        // The send comes after the screen's own asynchronous work, so the count is polled; the
        // assertion then rejects a second send.
        waitUntil(() -> sdkSends() > before);
        assertEquals(before + 1, sdkSends());
    }

    /** Back from WeChat with the given outcome: the screen resumes and checks the order. */
    private static void comeBack(ActivityController<PayConfirmActivity> c, boolean paid) {
        // Must be set before resuming, because resuming is what makes the screen check the
        // outcome.
        WXPayEntryActivity.sPaySuccess = paid;
        c.pause().resume();
    }

    private static void waitStarted(final Activity a) {
        // Up to 100 rounds of settle(50) plus 500 ms of main-looper time, about 50 s of looper
        // time in all, stopping once an activity start is queued; it never fails itself, and the
        // started() call after it does the checking.
        for (int i = 0; i < 100 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            settle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void outpatientPaymentListsUnpaidItemsAndCreatesTheOrder() {
        OutPatientActivity pick = Robolectric.buildActivity(OutPatientActivity.class).setup().get();
        waitUntil(() -> "张伟".equals(text(pick, R.id.tv_patient_name)));
        // The default patient must be loaded before next is tapped.
        pick.findViewById(R.id.btn_next).performClick();

        OutPatientListActivity list = next(pick, OutPatientListActivity.class);
        ExpandableListView visits = (ExpandableListView) list.findViewById(R.id.lst_info);
        waitUntil(() -> visits.getExpandableListAdapter() != null);
        // 张伟 has two visits with unpaid items.
        assertEquals(2, visits.getExpandableListAdapter().getGroupCount());
        // Flat position 0 is the first visit's header; tapping it expands the visit and loads its
        // two items.
        visits.performItemClick(null, 0, 0);
        waitUntil(() -> visits.isGroupExpanded(0));
        assertEquals(2, visits.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("¥268.20", text(list, R.id.txt_total)); // exact: as floats 63.80 + 204.40 make 268.19998

        // With the first visit expanded, flat position 1 is its first item, which opens the item's
        // details.
        visits.performItemClick(null, 1, 0);
        OutPatientInfosActivity infos = next(list, OutPatientInfosActivity.class);
        assertEquals("西药费", text(infos, R.id.item_name));
        assertEquals("¥63.80", text(infos, R.id.order_amount));
        assertEquals(2, ((ListView) infos.findViewById(R.id.list_info)).getAdapter().getCount());

        list.findViewById(R.id.btn_topay).performClick();
        // Paying sends the whole visit, 268.20, as one hisSrc order, and the server reports status
        // 1 for it.
        OrderInfoBean order = (OrderInfoBean) started(list, PayConfirmActivity.class).getSerializableExtra("payOrder");
        assertEquals("hisSrc", order.data_src);
        assertEquals("268.20", order.order_amount);
        assertEquals("1", status(order));

        // another visit tapped: nothing can be paid until its own items are in
        visits.performItemClick(null, 3, 0); // flat: the first visit, its two items, the second visit
        // The second visit expands with its single item of 65.00.
        waitUntil(() -> visits.isGroupExpanded(1));
        assertEquals("¥65.00", text(list, R.id.txt_total));
        // Straight after this tap, before any reply, the button is unclickable and the total is
        // blank.
        visits.performItemClick(null, 0, 0);
        assertFalse(list.findViewById(R.id.btn_topay).isClickable());
        assertEquals("", text(list, R.id.txt_total));
    }

    @Test
    public void aPatientWithNothingToPayGetsNoVisit() {
        OutPatientActivity pick = Robolectric.buildActivity(OutPatientActivity.class).setup().get();
        waitUntil(() -> "张伟".equals(text(pick, R.id.tv_patient_name)));
        // Switches to 李娜 through the picker; she has nothing to pay.
        choosePatient(pick, R.id.txt_exchange, patient("李娜"));
        waitUntil(() -> "李娜".equals(text(pick, R.id.tv_patient_name)));
        pick.findViewById(R.id.btn_next).performClick();

        OutPatientListActivity list = next(pick, OutPatientListActivity.class);
        ExpandableListView visits = (ExpandableListView) list.findViewById(R.id.lst_info);
        waitUntil(() -> visits.getExpandableListAdapter() != null);
        // The adapter is still set, with no groups, and the nothing view shows.
        assertEquals(0, visits.getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothing).getVisibility());
    }

    @Test
    public void wechatPayLeavesTheOrderUnpaidAndTheScreenClosesOnComingBack() {
        // The amount 65.0 is sent as written, and the screen shows it as 65.00.
        OrderInfoBean order = order("hisSrc", "65.0");
        ActivityController<PayConfirmActivity> c = confirm(order);
        assertTrue(text(c.get(), R.id.tv_total_money).contains("65.00"));
        payWithWechat(c.get());
        // The SDK finds no WeChat app, so the screen says so and the button stays clickable, while
        // the server order is untouched.
        assertEquals("无法打开微信，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().findViewById(R.id.btn_go_pay).isClickable());
        assertEquals("1", status(order));

        // Coming back without success closes the screen, and the order keeps its status.
        comeBack(c, false);
        assertTrue(c.get().isFinishing());
        assertEquals("1", status(order));
    }

    @Test
    public void alipayOrNoChannelOnlyShowsTheMessage() {
        PayConfirmActivity confirm = confirm(order("hisSrc", "65.0")).get();
        pay(confirm, R.id.rb_ali_pay);
        assertEquals("该渠道暂未开通", ShadowToast.getTextOfLatestToast());
        // Lets the first toast finish before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        pay(confirm, -1);
        assertEquals("请选择一个支付方式！", ShadowToast.getTextOfLatestToast());
        // Neither attempt reaches WeChat's SDK.
        assertEquals(0, sdkSends());
        assertTrue(confirm.findViewById(R.id.btn_go_pay).isClickable());
    }

    @Test
    public void aPaidOrderOpensTheSuccessPageOfItsSource() {
        // sources[i] pairs with pages[i], so the two arrays must keep the same length and order.
        String[] sources = {"prepaySrc", "eCardPay"};
        Class<?>[] pages = {PaySuccessActivity.class, ECardSuccessActivity.class};
        for (int i = 0; i < sources.length; i++) {
            OrderInfoBean order = order(sources[i], "200");
            ActivityController<PayConfirmActivity> c = confirm(order);
            payWithWechat(c.get());
            // Marked paid after the SDK send and before coming back, so the screen's check finds
            // the order paid.
            PayCalls.markPaid(server, order.trade_no);
            comeBack(c, true);
            waitStarted(c.get());
            started(c.get(), pages[i]);
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void aPaidOutpatientBillLeadsToItsPaymentRecords() {
        OrderInfoBean order = order("hisSrc", "65.0");
        ActivityController<PayConfirmActivity> c = confirm(order);
        payWithWechat(c.get());
        PayCalls.markPaid(server, order.trade_no);
        comeBack(c, true);
        waitStarted(c.get());
        // A paid hisSrc order opens PhysicalPaySuccessActivity rather than PaySuccessActivity.
        PhysicalPaySuccessActivity success = next(c.get(), PhysicalPaySuccessActivity.class);
        assertEquals("¥65.00", text(success, R.id.order_amount));
        assertEquals("微信支付", text(success, R.id.pay_type));

        // The server now reports status 2 for the paid order.
        assertEquals("2", status(order));

        success.findViewById(R.id.btn_detail).performClick();
        // The detail button carries the paying patient to the records screen.
        PatientInfoBean patient = (PatientInfoBean) started(success, OutPatientRecordActivity.class).getSerializableExtra("selectedPatient");
        assertEquals("P1001", patient.patient_id);
    }

    @Test
    public void aFailedOrderOpensPayedFailedWithTheServersMessage() {
        OrderInfoBean order = order("hisSrc", "65.0");
        ActivityController<PayConfirmActivity> c = confirm(order);
        payWithWechat(c.get());
        // The server's failure message is passed on unchanged as the PayedFailedActivity extra,
        // together with a fixed title for outpatient payments.
        PayCalls.markFailed(server, order.trade_no, "HIS收费失败，请到窗口处理");
        comeBack(c, true);
        waitStarted(c.get());
        Intent failed = started(c.get(), PayedFailedActivity.class);
        assertEquals("HIS收费失败，请到窗口处理", failed.getStringExtra("PayedFailedActivity"));
        assertEquals("门诊缴费异常", failed.getStringExtra("Title"));
    }

    @Test
    public void anOrderStillUnpaidAfterTheRetriesOpensPayedOverTime() {
        OrderInfoBean order = order("hisSrc", "65.0");
        ActivityController<PayConfirmActivity> c = confirm(order);
        payWithWechat(c.get());
        // Success is reported on return, but the server still holds the order in status 1, so
        // after its retries the screen opens PayedOverTimeActivity and leaves the order as it was.
        comeBack(c, true);
        waitStarted(c.get());
        started(c.get(), PayedOverTimeActivity.class);
        assertEquals("1", status(order));
    }

    @Test
    public void paymentRecordsShowThePaidOrderItsItemsAndItsDetail() {
        OrderInfoBean order = order("hisSrc", "65.0");
        // Marked paid on the server directly, with no screen involved, so the records list shows
        // one paid order.
        PayCalls.markPaid(server, order.trade_no);
        OutPatientRecordActivity records = Robolectric.buildActivity(OutPatientRecordActivity.class).setup().get();
        ExpandableListView paid = (ExpandableListView) records.findViewById(R.id.list_pay);
        waitUntil(() -> paid.getExpandableListAdapter() != null);
        assertEquals("张伟", text(records, R.id.real_name));
        assertEquals(1, paid.getExpandableListAdapter().getGroupCount());

        // Flat position 0 expands the paid order; with it open, position 1 is its only item, whose
        // bean is sent to OutPatientInfosActivity.
        paid.performItemClick(null, 0, 0);
        waitUntil(() -> paid.isGroupExpanded(0));
        assertEquals(1, paid.getExpandableListAdapter().getChildrenCount(0));
        paid.performItemClick(null, 1, 0);
        OutpatientPayRecordDetailItemBean item = (OutpatientPayRecordDetailItemBean)
                started(records, OutPatientInfosActivity.class).getSerializableExtra("OutpatientPayRecordDetailItemBean");
        assertEquals("化验费", item.fee_type);
        assertEquals(2, item.feeDetail.size());

        // The group view is built from the adapter to reach its txt_detail link, because tapping
        // the row itself expands the group instead of opening the detail.
        paid.getExpandableListAdapter().getGroupView(0, true, null, paid).findViewById(R.id.txt_detail).performClick();
        OutPatinetDetailActivity detail = next(records, OutPatinetDetailActivity.class);
        assertEquals("已支付", text(detail, R.id.order_status));
        assertEquals("100001", text(detail, R.id.patient_card));
        // The detail shows card number 100001 and its bar-code area.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bar_code_container).getVisibility());
        assertFalse(text(detail, R.id.trade_no).isEmpty());
    }
}
