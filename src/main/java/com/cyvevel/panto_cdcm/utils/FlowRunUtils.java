/*
 * Decides which enrolment screen to show from a MyInfoBean. flowRun stops at the end screen when
 * the whole flow is finished. Otherwise it reads only the first entry of getFlows() and routes by
 * its principal flag and flow state, handing state 2 to portionBed. portionBed finds the flow with
 * state 1, then picks a bed or building screen by how many bed groups the response holds. Most
 * screens receive the first flow under "flwos" and the original request bean.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.content.Intent;

import com.cyvevel.panto_cdcm.activity.FlwosEndActivity;
import com.cyvevel.panto_cdcm.activity.HeadMasterRegisterActivity;
import com.cyvevel.panto_cdcm.activity.IDCardErrorActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentEnrollActivity;
import com.cyvevel.panto_cdcm.activity.ResponsibleActivity;
import com.cyvevel.panto_cdcm.activity.SelectBedActivity;
import com.cyvevel.panto_cdcm.activity.SelectLoudongActivity;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;

import java.io.Serializable;
import java.util.List;

public class FlowRunUtils {


    public static void flowRun(Context context, MyInfoBean response, FlowsRequestBean requestBean) {
        int have = response.getInfo().getFlowIsFinish();
        // A finish flag of 1 takes priority over every flow state.
        if (have == 1) {
            Intent it=new Intent(context, FlwosEndActivity.class);
            it.putExtra("info", response.getInfo());
            context.startActivity(it);
            return;
        }
        // Requires at least one flow, and only this first entry decides the route.
        FlowsBean bean = response.getFlows().get(0);
        // An isPrincipal of 0 leads to ResponsibleActivity whatever the flow state, and state 0
        // leads there as well. A state outside 0 to 3 opens nothing.
        if (bean.getIsPrincipal() == 0) {
            Intent intent = new Intent(context, ResponsibleActivity.class);
            intent.putExtra("info", response.getInfo());
            intent.putExtra("flwos",bean);
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        } else if (bean.getFlowState() == 0) {
            Intent intent = new Intent(context, ResponsibleActivity.class);
            intent.putExtra("info", response.getInfo());
            intent.putExtra("flwos",bean);
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        } else if (bean.getFlowState() == 1) {
            Intent intent = new Intent(context, NewStudentEnrollActivity.class);
            intent.putExtra("info", response.getInfo());
            intent.putExtra("flwos",bean);
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        } else if (bean.getFlowState() == 2) {
            FlowRunUtils.portionBed(context, response,requestBean);
        } else if (bean.getFlowState() == 3) {
            Intent intent = new Intent(context, HeadMasterRegisterActivity.class);
            intent.putExtra("info", response.getInfo());
            intent.putExtra("flwos",bean);
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        }
    }



    /**
     * Needs a flow with state 1 for its id, then routes by the size of the bed list.
     */
    public static void portionBed(Context context, MyInfoBean response, FlowsRequestBean requestBean) {
        List<FlowsBean> list = response.getFlows();
        String id = null;
        // Takes the flowID of the first flow with state 1. When there is no such flow, or its id
        // is empty, the method returns and opens nothing.
        for (int i = 0; i < list.size(); i++) {
            FlowsBean flowsBean = list.get(i);
            if (flowsBean.getState() == 1) {
                id = flowsBean.getFlowID();
                break;
            }
        }
        if (CommonUtil.isNullOrEmpty(id)) {
            return;
        }
        List<ChildBean> bedData = response.getBeds();
        // Example: one bed group sends that group's child list straight to SelectBedActivity.
        // Three groups send the whole list to SelectLoudongActivity so that one is chosen first.
        // No groups opens IDCardErrorActivity with type 2.
        if (CommonUtil.isNullOrEmpty(bedData)) {
            //移动端未接到床位数据
            Intent it=new Intent(context, IDCardErrorActivity.class);
            it.putExtra("type",2);
            context.startActivity(it);
        } else if (bedData.size() == 1) {
            Intent intent = new Intent(context, SelectBedActivity.class);
            intent.putExtra("bed", (Serializable) bedData.get(0).getChild());
            intent.putExtra("id", response.getInfo().getStudentID());
            intent.putExtra("flowId", id);
            // The first flow is passed here, not the state-1 flow whose id was found.
            intent.putExtra("flwos", response.getFlows().get(0));
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        } else if (bedData.size() > 1) {
            Intent intent = new Intent(context, SelectLoudongActivity.class);
            intent.putExtra("loudong", (Serializable) bedData);
            intent.putExtra("id", response.getInfo().getStudentID());
            intent.putExtra("flowId", id);
            intent.putExtra("flwos", response.getFlows().get(0));
            intent.putExtra("request",requestBean);
            context.startActivity(intent);
        }
    }
}
