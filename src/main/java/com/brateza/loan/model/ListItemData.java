/*
 * Describes one list entry with display strings plus two parallel lists of image URLs and image
 * names. imageCount follows the URL list size after each add, URL replace or removeAt, and dirty
 * becomes true when URLs are added or replaced. Most index-based edits catch their exceptions
 * silently.
 */
package com.brateza.loan.model;

import java.util.ArrayList;

public class ListItemData {

	String title;
	String successRate;
	String amount;
	String submitDeadline;

	String interest;
	String startDate;
	String monthlyRepayment;
	String imageUrl;
	String orderNumber;
	int imageCount;

	private String icon;
	private String status;
	ArrayList imageUrls = new ArrayList();
	boolean dirty = false;
	ArrayList imageNames = new ArrayList();
	private long orderId;

	/**
	 * Values for mode, which starts at 0, the same as MODE_NORMAL.
	 */
	public static int MODE_NORMAL = 0;
	public static int MODE_EXTRA = 1;
	int mode = 0;

	public String getStatus() {
		return status;
	}

	public void setImageCount(int value) {
		imageCount = value;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Appends name and URL at matching positions, so index i in both lists describes the same
	 * image.
	 */
	public void addEntry(String url, String name) {
		try {
			this.imageNames.add(name);
			this.imageUrls.add(url);
			this.imageCount = this.imageUrls.size();
			this.dirty = true;
		} catch (Exception e) {
		}
	}

	public void replaceImageName(String name, int index) {
		try {
			// If index is out of range, remove throws before anything changes, and the catch
			// leaves both lists as they were. This path does not set dirty.
			this.imageNames.remove(index);
			this.imageNames.add(index, name);
		} catch (Exception e) {
		}

	}

	public void removeAt(int urlIndex, int nameIndex) {
		try {
			// Names are removed first. If nameIndex is bad, nothing is removed and imageCount
			// becomes the name count. If only urlIndex is bad, the name is gone but the URL stays.
			this.imageNames.remove(nameIndex);
			this.imageUrls.remove(urlIndex);
			this.imageCount = this.imageUrls.size();
		} catch (Exception e) {
			this.imageCount = this.imageNames.size();
		}
	}

	public void setOrderId(long value) {
		orderId = value;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void replaceImageUrl(String url, int index) {
		try {
			this.imageUrls.remove(index);
			this.imageUrls.add(index, url);
			this.imageCount = this.imageUrls.size();
			this.dirty = true;
		} catch (Exception e) {
		}

	}

	/**
	 * Leaves imageNames and imageCount untouched.
	 */
	public String removeImageUrl(int index) {
		return (String) this.imageUrls.remove(index);
	}

	public String getIcon() {
		return icon;
	}

	public String getImageUrlAt(int index) {
		// Clamps past-the-end indices to the last URL, so with three URLs, index 5 reads element
		// 2. With no URLs the loop reaches -1 and get throws.
		while (index >= this.imageUrls.size()) {
			index--;
		}
		return (String) this.imageUrls.get(index);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSuccessRate(String successRate) {
		this.successRate = successRate;
	}

	public void setMode(int value) {
		mode = value;
	}

	public String getSuccessRate() {
		return successRate;
	}

	public void setAmount(String value) {
		this.amount = value;
	}

	public String getAmount() {
		return amount;
	}

	public void setSubmitDeadline(String value) {
		submitDeadline = value;

	}

	public String getSubmitDeadline() {
		return submitDeadline;
	}

	public void setStartDate(String value) {
		startDate = value;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setMonthlyRepayment(String value) {
		monthlyRepayment = value;
	}

	public String getMonthlyRepayment() {
		return monthlyRepayment;
	}

	public void setImageUrl(String value) {
		imageUrl = value;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setInterest(String value) {
		interest = value;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setOrderNumber(String value) {
		orderNumber = value;
	}

	/**
	 * Returns the live list, so edits made through it bypass imageCount and dirty.
	 */
	public ArrayList getImageUrls() {
		return imageUrls;
	}

	public String getInterest() {
		return interest;
	}

	public int getMode() {
		return mode;
	}

	public ArrayList getImageNames() {
		return imageNames;
	}
	public String getOrderNumber()
	{
		return orderNumber;
	}
}
