/*
 * Drives the common-patient screens with Robolectric against a HospitalServer started and stopped
 * around each test, with login() run first. Tests reach each next screen through the intent the
 * current one starts (next(), started()). They hand results back to callers with receiveResult,
 * and reload lists by pausing and resuming the ActivityController they hold. Binding runs from the
 * edit screen through SelectMedicalNoActivity, where a number is chosen and confirmed in a dialog,
 * to BindSuccessActivity. After login() the account lists 张伟, marked default, and 李娜; the
 * home-screen test signs in with loginWithoutPatient() instead, to see the entries ask for a
 * patient.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.row;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.tapRow;
import static com.torrivio.hquser.JobTestSupport.text;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.loginWithoutPatient;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.torrivio.hquser.JobTestSupport;
import com.torrivio.hquser.R;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.view.activity.AppointmentHistoryActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.BindSuccessActivity;
import com.torrivio.hquser.view.activity.CommonPatientActivity;
import com.torrivio.hquser.view.activity.CommonPatientEditActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.activity.OutPatientRecordActivity;
import com.torrivio.hquser.view.activity.SelectMedicalNoActivity;

import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Common patients (the list, the picker, adding, editing and deleting, the home entries that need one)
 * through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {
    /**
     * Replaced in every setUp and stopped in every tearDown; the editing test reads its accounts
     * for the verification code sent.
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

    private static ListView patientList(Activity list) {
        final ListView view = (ListView) list.findViewById(R.id.lv_patient);
        // Waits only until at least one row is in, because the patients load from the server after
        // setup; callers that need an exact count wait again.
        waitUntil(() -> view.getAdapter().getCount() > 0);
        return view;
    }

    /** On SelectMedicalNoActivity: waits for the numbers, picks one and confirms the bind. */
    private static void bindNumber(Activity select, int position, int expectedCount) {
        final ListView numbers = (ListView) select.findViewById(R.id.lst_view);
        // The numbers load from the server; the count is asserted as soon as an adapter exists, so
        // a wrong count fails at once.
        waitUntil(() -> numbers.getAdapter() != null);
        assertEquals(expectedCount, numbers.getAdapter().getCount());
        // Clicking the row view selects that number, then confirm opens a dialog whose positive
        // button completes the bind, so the three clicks must come in this order.
        row(numbers, position).performClick();
        select.findViewById(R.id.confirm).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listShowsTheAccountsPatientsWithTheDefaultMarked() {
        Activity list = Robolectric.buildActivity(CommonPatientActivity.class).setup().get();
        ListView patients = patientList(list);

        // Exactly two patients, with the default first.
        assertEquals(2, patients.getAdapter().getCount());
        View first = row(patients, 0), second = row(patients, 1);
        assertEquals("张伟", text(first, R.id.tv_patient_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        assertEquals("李娜", text(second, R.id.tv_patient_name));
        assertEquals(View.GONE, second.findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void pickerReturnsTheChosenPatientAndBackKeepsTheCallersDefault() {
        Activity history = Robolectric.buildActivity(AppointmentHistoryActivity.class).setup().get();
        TextView name = (TextView) history.findViewById(R.id.real_name);
        // The caller shows the default patient once it has loaded.
        waitUntil(() -> "张伟".equals(name.getText().toString()));

        history.findViewById(R.id.rl_patient_info).performClick();
        Intent request = started(history, CommonPatientActivity.class);
        // The caller marks the launch with where_from 10010101, and the picker is then built from
        // this very intent so it behaves as it would for this caller.
        assertEquals(10010101, request.getIntExtra("where_from", 0));
        Activity picker = Robolectric.buildActivity(CommonPatientActivity.class, request).setup().get();
        // In picker mode a tapped row is returned to the caller; the editing test shows that the
        // same tap without where_from opens the editor instead.
        tapRow(patientList(picker), 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("李娜", ((PatientInfoBean) chosen.getSerializableExtra("patientDetailsInfo")).real_name);
        // The result is handed back with the original request intent so the caller can match it to
        // its launch.
        shadowOf(history).receiveResult(request, Activity.RESULT_OK, chosen);
        waitUntil(() -> "李娜".equals(name.getText().toString()));

        // Back from the picker without a choice: this caller reloads the default patient.
        history.findViewById(R.id.rl_patient_info).performClick();
        // getNextStartedActivity takes the second launch intent, and RESULT_CANCELED with null
        // data is what the caller gets on back.
        shadowOf(history).receiveResult(shadowOf(history).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitUntil(() -> "张伟".equals(name.getText().toString()));
    }

    @Test
    public void addingChecksTheHisArchiveAndBindsTheChosenNumber() {
        // The controller is kept so the list can be paused and resumed after the bind, which makes
        // it reload.
        ActivityController<CommonPatientActivity> listController = Robolectric.buildActivity(CommonPatientActivity.class).setup();
        Activity list = listController.get();
        patientList(list);
        list.findViewById(R.id.btn_add_patient).performClick();
        Activity edit = next(list, CommonPatientEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_patient_name)).setText("陈国华");
        ((EditText) edit.findViewById(R.id.et_patient_card)).setText("32050119750920471X");
        ((EditText) edit.findViewById(R.id.et_patient_phone)).setText("13700137000");
        // Adding does not save the patient directly; it starts SelectMedicalNoActivity, which
        // looks up the name and ID card in the HIS archive.
        edit.findViewById(R.id.btn_add_patient).performClick();

        Activity select = next(edit, SelectMedicalNoActivity.class);
        // This person has one number in the archive, and position 0 binds it.
        bindNumber(select, 0, 1);
        Activity success = next(select, BindSuccessActivity.class);
        assertEquals("陈国华", text(success, R.id.real_name));
        assertEquals("0004001", text(success, R.id.serial_number));

        listController.pause().resume();
        ListView patients = patientList(list);
        // After the reload the new patient is the third row.
        waitUntil(() -> patients.getAdapter().getCount() == 3);
        assertEquals("陈国华", text(row(patients, 2), R.id.tv_patient_name));

        // A person the HIS has no archive of gets the server's refusal.
        Intent unknown = new Intent(edit, SelectMedicalNoActivity.class).putExtra("patient_id", "")
                .putExtra("real_name", "张小宇").putExtra("id_card", "110108201506013515").putExtra("phone", "13700137001");
        // Setting the screen up is enough to start the archive lookup, and the server refuses this
        // name and ID card.
        Robolectric.buildActivity(SelectMedicalNoActivity.class, unknown).setup();
        String refusal = "未查询到该就诊人的病历号，请核对姓名和身份证号";
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingSavesThroughTheArchiveShowsTheCardAndDeletes() {
        ActivityController<CommonPatientActivity> listController = Robolectric.buildActivity(CommonPatientActivity.class).setup();
        Activity list = listController.get();
        // Row 1 is 李娜; without where_from the tap opens her in the editor.
        tapRow(patientList(list), 1);
        Activity edit = next(list, CommonPatientEditActivity.class);
        assertEquals("李娜", text(edit, R.id.et_patient_name));
        ((Switch) edit.findViewById(R.id.default_switch)).setChecked(true);
        edit.findViewById(R.id.btn_save_patient).performClick();

        Activity select = next(edit, SelectMedicalNoActivity.class);
        // 李娜 has two numbers in the archive, and the second one is bound.
        bindNumber(select, 1, 2);
        assertEquals("0002002", text(next(select, BindSuccessActivity.class), R.id.serial_number));

        listController.pause().resume();
        ListView patients = patientList(list);
        // The default marker moves to 李娜's row and leaves 张伟's, so a single patient is shown as
        // default.
        waitUntil(() -> row(patients, 1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(patients, 0).findViewById(R.id.tv_default).getVisibility());

        tapRow(patients, 1);
        Activity edit2 = next(list, CommonPatientEditActivity.class);
        // Once she is bound, the editor draws a bar code for the patient.
        assertNotNull(((ImageView) edit2.findViewById(R.id.iv_bar_code)).getDrawable());
        Button send = (Button) edit2.findViewById(R.id.send_verify_code);
        send.performClick();
        // The button is disabled once the request is sent, and the server then holds a code for
        // 李娜's phone under the key patient.
        waitUntil(() -> !send.isEnabled());
        assertNotNull(server.accounts.lastCode("13800138001", "patient"));

        edit2.findViewById(R.id.btn_del_patient).performClick();
        // Deleting first asks for confirmation in a dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(edit2::isFinishing);
        // The editor finishes with RESULT_OK; the list is resumed by hand here so it reloads,
        // leaving only 张伟.
        assertEquals(Activity.RESULT_OK, shadowOf(edit2).getResultCode());
        listController.pause().resume();
        waitUntil(() -> patients.getAdapter().getCount() == 1);
        assertEquals("张伟", text(row(patients, 0), R.id.tv_patient_name));
    }

    @Test
    public void homeEntriesAskForAPatientUntilOneIsBound() {
        // Replaces setUp's login with loginWithoutPatient() before MainActivity is built, so the
        // home screen starts with no patient.
        loginWithoutPatient();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // txt_tobond may not exist until the home content is in place, hence the null check before
        // reading its visibility.
        waitUntil(() -> main.findViewById(R.id.txt_tobond) != null
                && main.findViewById(R.id.txt_tobond).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) main.findViewById(R.id.gv_home);

        main.findViewById(R.id.ll_appointment).performClick();
        // Without a patient the appointment entry opens the picker, marked with where_from
        // 10010201.
        assertEquals(10010201, started(main, CommonPatientActivity.class).getIntExtra("where_from", 0));
        // Grid position 1 likewise opens the picker; a null view is enough for performItemClick
        // here.
        grid.performItemClick(null, 1, 1);
        started(main, CommonPatientActivity.class);

        login();
        // After login() and a pause and resume, the prompt hides and both entries open their own
        // screens instead of the picker.
        controller.pause().resume();
        waitUntil(() -> main.findViewById(R.id.txt_tobond).getVisibility() == View.GONE);
        main.findViewById(R.id.ll_appointment).performClick();
        started(main, AppointmentSelectDepartActivity.class);
        grid.performItemClick(null, 1, 1);
        started(main, OutPatientRecordActivity.class);
    }
}
