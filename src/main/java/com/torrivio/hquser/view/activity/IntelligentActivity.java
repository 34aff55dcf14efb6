/*
 * Lets the user pick a sex and a body side, then a body part, and ends at the booking of a
 * recommended department. mGender and mFront are shared by showBody and onClick: each sex or side
 * change redraws the body. Only a sex change requests the store's part list again. A tapped part
 * is matched by name against that list, and its symptoms are offered in a dialog. The chosen
 * symptom goes to queryOutpatientSource. The store answers with "query_outpatient_source", which
 * fills the adapter. A tapped department opens AppointmentSelectDoctorActivity.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.OutpatientSourceBean;
import com.torrivio.hquser.model.PatientPartBean;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.RecommendDepartListAdapter;
import com.torrivio.hquser.view.listener.OnItemClickListener;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能导诊: the body of the chosen sex, front or back. A tapped part offers its symptoms (the part
 * list of that sex is loaded in advance into the store); a chosen symptom lists the recommended
 * departments, and one of them opens its booking.
 */
public class IntelligentActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {
    /**
     * Each part view's id is mapped to a part name in onClick. Chest, abdomen and reproductive are
     * shown only on the front, and waist and hip only on the back. The other parts keep their
     * visibility on both sides.
     */
    ImageView mHeadView;
    ImageView mNeckView;
    ImageView mChestView;
    ImageView mAbdomenView;
    ImageView mWaistView;
    ImageView mReproductiveView;
    ImageView mHipView;
    ImageView mLeftLegView;
    ImageView mRightLegView;
    ImageView mRightArmView;
    ImageView mLeftArmView;
    ImageView imgPrompt;
    ImageView imgMain;
    Button btnTurn;
    ImageView icon_man;
    ImageView icon_woman;

    /**
     * Stays hidden until a symptom query returns a non-empty list.
     */
    RecyclerView mRecommendList;
    RecommendDepartListAdapter mAdapter;
    /**
     * 性别，与就诊人的 gender 同值："男" 或 "女"
     */
    String mGender = "男";
    /**
     * Which side is drawn; btn_turn flips it, and a sex change keeps it.
     */
    boolean mFront = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, or the lookups find
        // nothing.
        setContentView(R.layout.activity_intelligent);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("智能导诊");
        headerBar.setDefaultBackIcon();

        mRecommendList = (RecyclerView) findViewById(R.id.recommend_list);
        mRecommendList.setLayoutManager(new LinearLayoutManager(this));
        // Copies only the department id and name into a new DepartmentInfoBean, the form the
        // booking screen reads under "DepartmentInfoBean".
        mAdapter = new RecommendDepartListAdapter(new OnItemClickListener<OutpatientSourceBean>() {
            @Override
            public void onItemClick(int position, OutpatientSourceBean value) {
                DepartmentInfoBean bean = new DepartmentInfoBean();
                bean.department_id = value.department_id;
                bean.department_name = value.department_name;
                startActivity(new Intent(IntelligentActivity.this, AppointmentSelectDoctorActivity.class)
                        .putExtra("DepartmentInfoBean", bean));
            }
        });
        mRecommendList.setAdapter(mAdapter);
        // Draws the default front view of "男" and at once asks for that sex's part list, so taps
        // can be answered once it arrives.
        showBody();
        mActions.getPartList(mGender);
    }

    /**
     * Draws the body for the sex and side, shows the parts of that side and clears the
     * recommendation.
     */
    private void showBody() {
        imgMain.setImageResource(mFront ? R.drawable.intelligent_body_front : R.drawable.intelligent_body_back);
        btnTurn.setText(mFront ? "背面" : "正面");
        // For example, on the front, chest is VISIBLE and waist is GONE; on the back the two swap.
        int front = mFront ? View.VISIBLE : View.GONE;
        int back = mFront ? View.GONE : View.VISIBLE;
        mChestView.setVisibility(front);
        mAbdomenView.setVisibility(front);
        mReproductiveView.setVisibility(front);
        mWaistView.setVisibility(back);
        mHipView.setVisibility(back);
        icon_man.setSelected("男".equals(mGender));
        icon_woman.setSelected("女".equals(mGender));
        // Each redraw hides the last recommendation, so departments for another sex or side are
        // not left showing.
        mRecommendList.setVisibility(View.GONE);
    }

    /**
     * Offers the symptoms of the part; the chosen one is sent for its recommended departments.
     */
    private void showSymptoms(String partName) {
        // Both lists are filled in the same order, so the dialog's index which picks the matching
        // bean.
        final List<PatientPartBean> symptoms = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // A part list not yet loaded (null) is treated like no match and ends in the toast.
        if (mStore.getPartList() != null) {
            for (PatientPartBean bean : mStore.getPartList()) {
                // Needs an exact match, so the names passed from onClick must equal the part_name
                // values in the store's list.
                if (partName.equals(bean.part_name)) {
                    symptoms.add(bean);
                    names.add(bean.symptom_name);
                }
            }
        }
        if (symptoms.isEmpty()) {
            showToast("暂无该部位的症状");
            return;
        }
        new AlertDialog.Builder(this).setTitle(partName + "的症状")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the gender with the symptom id; the reply comes back as
                        // "query_outpatient_source".
                        mActions.queryOutpatientSource(symptoms.get(which).symptom_id, mGender);
                    }
                }).show();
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

            case "query_outpatient_source":
                // The list is used without a null check. An empty list shows the toast and keeps
                // the recommendation hidden.
                List<OutpatientSourceBean> list = mStore.getOutpatientSourceList();
                if (list.isEmpty()) {
                    showToast("暂无推荐科室");
                }
                mAdapter.setData(list);
                mRecommendList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_man:
                // A sex change redraws the body and reloads the parts for that sex, because
                // symptoms are looked up in the part list of one sex.
                mGender = "男";
                showBody();
                mActions.getPartList(mGender);
                break;
            case R.id.icon_woman:
                mGender = "女";
                showBody();
                mActions.getPartList(mGender);
                break;
            case R.id.btn_turn:
                // Turning only redraws; the part list loaded for the sex is kept.
                mFront = !mFront;
                showBody();
                break;
            case R.id.img_prompting:
                showToast("请点击身体部位，选择您的症状");
                break;
            case R.id.head:
                showSymptoms("头部");
                break;
            case R.id.neck:
                showSymptoms("颈部");
                break;
            case R.id.chest:
                showSymptoms("胸部");
                break;
            case R.id.abdomen:
                showSymptoms("腹部");
                break;
            case R.id.waist:
                showSymptoms("腰部");
                break;
            case R.id.reproductive:
                showSymptoms("生殖器");
                break;
            case R.id.hip:
                showSymptoms("臀部");
                break;
            // Both arms share one part name, and both legs share another.
            case R.id.left_arm:
            case R.id.right_arm:
                showSymptoms("上肢");
                break;
            case R.id.left_leg:
            case R.id.right_leg:
                showSymptoms("下肢");
                break;
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }
}
