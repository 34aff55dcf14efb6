/*
 * Queue-reminder actions: list, add, update and delete reminders, and read queue information for a
 * department category. Adding and updating first go through withRegister. It fetches the account's
 * registrations and passes the first matching register_id to the reminder request, so each of
 * those actions takes two requests in sequence.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;

import io.reactivex.functions.Consumer;


public class QueueUpActionsCreator extends ActionsCreator {

    public QueueUpActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询排队提醒记录
     */
    public void getQueueRemindRecord() {
        call(ApiWrapper.getInstance().getQueueRemindRecord(),
                data -> dispatch("get_queue_remindrecord", "success_data", listOf(data)));
    }

    /**
     * 科室分类（院区和分组）的排队信息
     */
    public void queryQueueInformation(DepartmentCategory departmentCategory) {
        call(ApiWrapper.getInstance().queryQueueInformation(departmentCategory),
                data -> dispatch("query_queue_information", "success_data", listOf(data)));
    }

    /**
     * 为账号在该分类下最近一笔未取消的挂号添加排队提醒
     */
    public void addQueueRemindRecord(DepartmentCategory departmentCategory) {
        // The reminder request is made only inside the register lookup's callback. When no
        // registration matches, common_fail is dispatched instead of add_queue_remindrecord.
        withRegister(departmentCategory, registerId -> call(ApiWrapper.getInstance().addQueueRemindRecord(registerId),
                data -> dispatch("add_queue_remindrecord")));
    }

    /**
     * 修改排队提醒，挂号同上
     */
    public void updateQueueRemindRecord(DepartmentCategory departmentCategory) {
        withRegister(departmentCategory, registerId -> call(ApiWrapper.getInstance().updateQueueRemindRecord(registerId),
                data -> dispatch("update_queue_remindrecord")));
    }

    public void deleteQueueRemindRecord() {
        call(ApiWrapper.getInstance().deleteQueueRemindRecord(), data -> dispatch("delete_queue_remindrecord"));
    }

    /**
     * 账号的挂号记录（最新在前）中第一笔属于该分类科室且未取消（status 3）的，没有时为 common_fail
     */
    private void withRegister(final DepartmentCategory departmentCategory, final Consumer<String> then) {
        // 2 and "" are passed to queryRegisterList as they stand. The loops keep that list's order
        // and take its first matching registration.
        call(ApiWrapper.getInstance().queryRegisterList(2, ""), data -> {
            // A category without a department list can match nothing, so it falls through to
            // common_fail.
            if (departmentCategory.departmentList != null) {
                for (SubscriptionRegisterInfoBean register : listOf(data)) {
                    for (DepartmentInfoBean department : departmentCategory.departmentList) {
                        // equals is called on department_id, so a department with a null id
                        // throws. Status "3" is skipped: a record of department D with status 3 is
                        // passed over, and a later record of D with status 1 is used.
                        if (department.department_id.equals(register.department_id) && !"3".equals(register.status)) {
                            then.accept(register.register_id);
                            // Returning from the lambda after a match keeps the common_fail below
                            // from also being dispatched.
                            return;
                        }
                    }
                }
            }
            dispatch("common_fail", "error_msg", "您在该科室暂无挂号记录");
        });
    }
}
