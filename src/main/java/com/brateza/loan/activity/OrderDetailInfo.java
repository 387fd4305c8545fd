package com.brateza.loan.activity;

/**
 * Holds the five status texts of one order's review steps as parsed from the order detail
 * response. The response parser fills them, and the result handler passes the first one to the
 * activity to show.
 */
class OrderDetailInfo {
    /**
     * Each text field stays null until its setter is called; only the parser sets them.
     */
    private String submitTime;
    private String advisorReview;
    private String orgReview;
    private String vpReview;
    private String result;
    /**
     * Kept from construction; no getter or setter reads it.
     */
    final OrderDetailActivity activity;

    OrderDetailInfo(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    public String getSubmitTime() {
        return this.submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getAdvisorReview() {
        return this.advisorReview;
    }

    public void setAdvisorReview(String advisorReview) {
        this.advisorReview = advisorReview;
    }

    public String getOrgReview() {
        return this.orgReview;
    }

    public void setOrgReview(String orgReview) {
        this.orgReview = orgReview;
    }

    public String getVpReview() {
        return this.vpReview;
    }

    public void setVpReview(String vpReview) {
        this.vpReview = vpReview;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
