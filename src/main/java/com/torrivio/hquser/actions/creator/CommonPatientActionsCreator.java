/*
 * Sends the patient-management requests to the server through ActionsCreator.call: listing,
 * deleting, SMS verification, looking up and binding 病历号, plus the smart-guide lookups. Each
 * result comes back as its own action type. HomeActionsCreator inherits all of these methods. Only
 * addPatient turns a refusal into unique_fail; the others report it as common_fail.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.request.CommonUserActionParams;
import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;

import java.util.ArrayList;

public class CommonPatientActionsCreator extends ActionsCreator {

    public CommonPatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询常用就诊人
     */
    public void getCommonPatientList() {
        call(ApiWrapper.getInstance().queryPatientList(),
                data -> dispatch("get_patient_list", "success_data", listOf(data)));
    }

    /**
     * 就诊人发送验证码
     */
    public void patientSendcode(String phone, String patientId) {
        // The response data is ignored, and action_patient_sendcode carries nothing.
        call(ApiWrapper.getInstance().patientSendcode(phone, patientId), data -> dispatch("action_patient_sendcode"));
    }

    /**
     * 删除就诊人
     */
    public void delPatient(String patientId) {
        // delete_patient carries no data, not even the id that was deleted.
        call(ApiWrapper.getInstance().deletePatient(patientId), data -> dispatch("delete_patient"));
    }

    /**
     * 查询病历号列表
     */
    public void checkHisPatientCard(String idCard, String phone, String realName) {
        // Only data.list is checked for null here, not data itself as listOf does. An empty list
        // is sent when the server has none.
        call(ApiWrapper.getInstance().checkHisPatientCard(idCard, phone, realName),
                data -> dispatch("action_check_hispatientcard", "success_data", data.list != null ? data.list : new ArrayList<>()));
    }

    /**
     * 智能导诊：该性别的部位及症状，存在 store 里备用
     */
    public void getPartList(String suitGender) {
        call(ApiWrapper.getInstance().getPartList(suitGender),
                data -> dispatch("get_part_list", "success_data", listOf(data)));
    }

    /**
     * 智能导诊：症状的推荐科室及号源
     */
    public void queryOutpatientSource(String symptomId, String suitGender) {
        call(ApiWrapper.getInstance().queryOutpatientSource(symptomId, suitGender),
                data -> dispatch("query_outpatient_source", "success_data", listOf(data)));
    }

    /**
     * 绑定病历号: adds the patient (empty patientId) or saves the edited one; a refusal is a unique_fail.
     */
    public void addPatient(String patientId, String relationship, String realName, String idCard, String phone,
                           String selectNo, boolean isDefault) {
        // Every field is copied as given, with selectNo sent as his_no; nothing is checked before
        // the call.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patientId;
        params.relationship = relationship;
        params.real_name = realName;
        params.id_card = idCard;
        params.phone = phone;
        params.his_no = selectNo;
        params.is_default = isDefault;
        call(ApiWrapper.getInstance().updatePatientInfo(params),
                data -> dispatch("add_patient", "success_data", data),
                error -> dispatch("unique_fail", "error_msg", error.errorMsg));
    }
}
