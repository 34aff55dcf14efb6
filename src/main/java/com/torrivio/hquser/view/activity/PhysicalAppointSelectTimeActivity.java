/*
 * Lets the user pick a date slot for a medical exam package, book it and move on to payment.
 * onCreate reads the patient and package beans from the intent, shows the package, disables
 * confirm and requests the schedule. Store events then drive the screen: the schedule fills the
 * grid, and the adapter reports a chosen slot through showDate, which stores it and enables
 * confirm if places remain. Confirm sends examAddSubscription. Its result event starts
 * createPhyOrder, and the prepay event opens PayConfirmActivity. These steps must arrive in this
 * order, because each one reads the fields that the one before it set.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MedicalBean;
import com.torrivio.hquser.model.MedicalExamBean;
import com.torrivio.hquser.model.MedicalExamScheduleBean;
import com.torrivio.hquser.model.MedicalScheduleBean;
import com.torrivio.hquser.model.MedicalSuccessBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.PhysicalTimeAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;

/**
 * 体检预约-选择时间
 */
public class PhysicalAppointSelectTimeActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> implements PhysicalTimeAdapter.showSelectDate {

    @BindView(R.id.package_name)
    TextView package_name;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.gv_select_data)
    GridView gridView;
    @BindView(R.id.schedule_date)
    TextView schedule_date;
    @BindView(R.id.source_num)
    TextView source_num;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.confirm)
    Button confirm;


    /**
     * Patient data from the intent, read for the schedule, booking and order requests.
     */
    MedicalBean medicalBean;
    /**
     * Package chosen on the previous screen; its package_id and package_name go into both the
     * schedule and the booking request.
     */
    MedicalExamBean examBean;

    /**
     * Set by the action_get_schedule event; confirm reads its price, not the package's
     * discount_price.
     */
    MedicalExamScheduleBean mMedicalExamScheduleBean;
    /**
     * Slot last reported through showDate; it stays null until the user picks one, and confirm is
     * not clickable before then.
     */
    MedicalScheduleBean selectBean;
    /**
     * Booking result; the prepay_order event later reads its subscription_id.
     */
    MedicalSuccessBean mMedicalSuccessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_select_time);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("体检预约");
        headerBar.setDefaultBackIcon();

        medicalBean = (MedicalBean) getIntent().getSerializableExtra("MedicalBean");

        examBean = (MedicalExamBean) getIntent().getSerializableExtra("MedicalExamBean");

        package_name.setText(examBean.package_name);
        // Takes characters 0–3 as the year and 5–6 as the month, so the string must look like
        // yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException.
        year.setText(DateUtils.getDateday(0).substring(0, 4) + "年" + DateUtils.getDateday(0).substring(5, 7) + "月");
        note.setText("备注：" + examBean.note);

        // This must come after ButterKnife.bind, because setOnClickListener on the confirm view
        // makes it clickable again.
        confirm.setClickable(false);
        confirm.setBackgroundResource(R.color.divider_bg_e5e5e5);

        mActions.medicalExamSchedule(medicalBean.patient_id, medicalBean.marriage, examBean.package_id, examBean.discount_price, medicalBean.hospital_area_id, examBean.package_name);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {

            case "request_start":
                showLoading();
                break;


            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "unique_fail":

                // Appending "" turns a null payload into the text "null" rather than throwing. The
                // duplicate-booking message only shows a toast, and any other text opens the
                // failure screen with the message as ErrInfo.
                if ("当天已存在该病人的预约记录，请勿重复预约！".equals(event.getEventData() + "")) {
                    showToast((String) event.getEventData());
                } else {
                    startActivity(new Intent(this, PhysicalAppointFailedActivity.class).putExtra("ErrInfo", (String) event.getEventData()));
                }
                break;

            case "action_get_schedule":
                mMedicalExamScheduleBean = (MedicalExamScheduleBean) event.getEventData();
                // The activity is passed as the adapter's showSelectDate listener, so showDate is
                // where a picked slot arrives.
                final PhysicalTimeAdapter adapter = new PhysicalTimeAdapter(this, mMedicalExamScheduleBean.list, this);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A grid click passes only the position to the adapter's setBg; this
                        // listener does not touch selectBean.
                        adapter.setBg(position);
                    }
                });
                break;


            case "listsize_none":

                // An empty adapter clears any grid left from an earlier schedule.
                gridView.setAdapter(new PhysicalTimeAdapter(this, new ArrayList<MedicalScheduleBean>(), this));

                break;

            case "action_add_subscription":
                mMedicalSuccessBean = (MedicalSuccessBean) event.getEventData();
                // The patient id from this screen is copied onto the result before the order
                // request.
                mMedicalSuccessBean.patient_id = medicalBean.patient_id;
                mActions.createPhyOrder(mMedicalSuccessBean.subscription_id, medicalBean.patient_id, mMedicalSuccessBean.price, "", mMedicalSuccessBean.patient_name, mMedicalSuccessBean.patient_id_card, mMedicalSuccessBean.hospital_area_id);

                break;


            case "prepay_order":
                // Reads mMedicalSuccessBean, so this depends on action_add_subscription having run
                // first on this screen.
                startActivity(new Intent(this, PayConfirmActivity.class).putExtra("payOrder", (OrderInfoBean) event.getEventData()).putExtra("subscription_id", mMedicalSuccessBean.subscription_id));
                break;


        }
    }

    @OnClick({R.id.show, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show:
                startActivity(new Intent(this, PhysicalAppointDetailActivity.class).putExtra("MedicalExamBean", examBean));
                break;
            case R.id.confirm:
                // selectBean and mMedicalExamScheduleBean must both be set. confirm only becomes
                // clickable in showDate, and that method runs only after the grid was filled from
                // the schedule.
                mActions.examAddSubscription(selectBean.source_id, mMedicalExamScheduleBean.price, selectBean.schedule_date, medicalBean.patient_id, medicalBean.marriage, medicalBean.hospital_area_id, examBean.package_id, examBean.package_name);
                break;
        }
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * Confirm is enabled first and then disabled again if source_num is exactly the string "0".
     * For example, "3" leaves it enabled and "0" greys it out, while any other text, including an
     * empty string, stays enabled.
     */
    @Override
    public void showDate(MedicalScheduleBean scheduleBean) {
        selectBean = scheduleBean;

        confirm.setClickable(true);
        confirm.setBackgroundResource(R.color.btn_blue);

        // The header moves to the chosen slot's year and month, using the same yyyy-MM-dd
        // positions as onCreate.
        year.setText(scheduleBean.schedule_date.substring(0, 4) + "年" + scheduleBean.schedule_date.substring(5, 7) + "月");
        schedule_date.setText("预约时间：" + scheduleBean.schedule_date);
        source_num.setText("余" + scheduleBean.source_num);

        if ("0".equals(scheduleBean.source_num)) {
            confirm.setClickable(false);
            confirm.setBackgroundResource(R.color.divider_bg_e5e5e5);
        }
    }
}
