/*
 * Loads the satisfaction survey for the given question type and dispatches it, through listOf, as
 * action_survey_myqa under success_data.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;


public class SatisfactionCreator extends ActionsCreator {

    public SatisfactionCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 满意度调查
     */
    public void surveyMyQa(String questionType) {
        call(ApiWrapper.getInstance().surveyMyQa(questionType),
                data -> dispatch("action_survey_myqa", "success_data", listOf(data)));
    }
}
