package com.brateza.loan.model;

import java.io.Serializable;

/**
 * Describes a product: title, icon and image, pledge type, summary and detail text, minimum and
 * maximum limits and deadlines, success rate, monthly rate, serial number and loan time. It is
 * Serializable, so it can be put into an Intent extra or a Bundle. Every field is a plain property
 * with a getter and a setter.
 */
public class Product implements Serializable {

	private String imageUrl;
	private String pledgeType;
	private String title;
	private String icon;
	private String summary;
	private String detail;
	private int limitMin;
	private int successRate;
	/**
	 * A boxed Long, so it may be null, unlike the int fields, which default to 0.
	 */
	private Long serialNo;
	private int deadlineMin;
	private int limitMax;
	private double monthlyRate;
	private int deadlineMax;
	private int makeLoansTime;

	public void setImageUrl(String value) {
		imageUrl = value;
	}

	public void setDeadlineMin(int value) {
		deadlineMin = value;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setIcon(String value) {
		icon = value;
	}

	public void setMonthlyRate(double value) {
		monthlyRate = value;
	}

	/**
	 * The argument becomes pledgeType.
	 */
	public void setPledgeType(String url) {
		pledgeType = url;
	}

	public void setDetail(String value) {
		detail = value;
	}

	public void setDeadlineMax(int value) {
		deadlineMax = value;
	}
	public void setSerialNo(Long value) {
		serialNo = value;
	}
	public void setSummary(String value) {
		summary = value;
	}
	public void setMakeLoansTime(int value)
	{
		makeLoansTime=value;
	}

	public int getMakeLoansTime() {
		return makeLoansTime;
	}

	public void setSuccessRate(int value) {
		successRate = value;
	}

	public void setLimitMax(int value) {
		limitMax = value;
	}

	public void setLimitMin(int value) {
		limitMin = value;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPledgeType() {
		return pledgeType;
	}

	public int getLimitMin() {
		return limitMin;
	}

	public int getDeadlineMin() {
		return deadlineMin;
	}

	public int getLimitMax() {
		return limitMax;
	}

	public int getDeadlineMax() {
		return deadlineMax;
	}

	public int getSuccessRate() {
		return successRate;
	}

	public double getMonthlyRate() {
		return monthlyRate;
	}

	public String getSummary() {
		return summary;
	}

	public String getDetail() {
		return detail;
	}
	public Long getSerialNo()
	{
		return serialNo;
	}
	public String getIcon()
	{
		return icon;
	}
}
