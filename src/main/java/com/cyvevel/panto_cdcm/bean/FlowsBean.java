/*
 * Holds one flow entry's ID, name, two integer state codes, handler name and two integer handler
 * flags. All are private, and the plain accessors store values as given without validating
 * anything.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/** 入住流程实体类 */
public class FlowsBean implements Serializable {

    /**
     * 流程Id
     */

    private String FlowID;


    /**
     * 流程名称
     */

    private String Name;


    /**
     * 状态Id
     */

    private int State;


    /**
     * 用来判断是否是用户
     */

    private int IsPrincipal;


    /**
     * （0-未开始;1-进行中;2-已完成;9-已驳回）
     */

    private int FlowState;


    /**
     * 处理人
     */

    private String Principal;


    /**
     * 是否下个流程处理人
     */

    private int IsNextPrincipal;

    public String getFlowID() {
        return FlowID;
    }

    public void setFlowID(String flowID) {
        FlowID = flowID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * State and FlowState are separate ints; setting one never changes the other.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * IsPrincipal is an independent int flag that reads 0 until set.
     */
    public int getIsPrincipal() { return IsPrincipal; }

    public void setIsPrincipal(int isPrincipal) {
        IsPrincipal = isPrincipal;
    }

    /**
     * The setter accepts any int, so codes outside the documented set pass through unchanged.
     */
    public int getFlowState() {
        return FlowState;
    }

    public void setFlowState(int flowState) {
        FlowState = flowState;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    /**
     * Set independently of IsPrincipal; nothing here stops both flags from being set at once.
     */
    public int getIsNextPrincipal() { return IsNextPrincipal; }

    public void setIsNextPrincipal(int isNextPrincipal) {
        IsNextPrincipal = isNextPrincipal;
    }
}
