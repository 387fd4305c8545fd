package com.brateza.loan.model;

import java.io.Serializable;

public class Product implements Serializable {

	private String imageUrl;
	private String linkUrl;
	private String title;
	private String category;
	private String summary;
	private String detail;
	private int count;
	private int flag;
	private Long serialNo;
	private int rank;
	private int sort;
	private double amount;
	private int total;
	private int pageHits;

	public void setImageUrl(String value) {
		imageUrl = value;
	}

	public void setRank(int value) {
		rank = value;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setCategory(String value) {
		category = value;
	}

	public void setAmount(double value) {
		amount = value;
	}

	public void setLinkUrl(String url) {
		linkUrl = url;
	}

	public void setDetail(String value) {
		detail = value;
	}

	public void setTotal(int value) {
		total = value;
	}
	public void setSerialNo(Long value) {
		serialNo = value;
	}
	public void setSummary(String value) {
		summary = value;
	}
	public void setPageHits(int value)
	{
		pageHits=value;
	}

	public int getPageHits() {
		return pageHits;
	}

	public void setFlag(int value) {
		flag = value;
	}

	public void setSort(int value) {
		sort = value;
	}

	public void setCount(int value) {
		count = value;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public int getCount() {
		return count;
	}

	public int getRank() {
		return rank;
	}

	public int getSort() {
		return sort;
	}

	public int getTotal() {
		return total;
	}

	public int getFlag() {
		return flag;
	}

	public double getAmount() {
		return amount;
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
	public String getCategory()
	{
		return category;
	}
}
