package com.brateza.loan.model;

import java.util.ArrayList;

public class ListItemData {

	String title;
	String subtitle;
	String author;
	String cover;

	String summary;
	String startDate;
	String endDate;
	String location;
	String contact;
	int count;

	private String caption;
	private String text;
	ArrayList names = new ArrayList();
	boolean dirty = false;
	ArrayList images = new ArrayList();
	private long timestamp;

	public static int MODE_NORMAL = 0;
	public static int MODE_EXTRA = 1;
	int pageIndex = 0;

	public String getText() {
		return text;
	}

	public void setCount(int value) {
		count = value;
	}

	public void setText(String value) {
		this.text = value;
	}

	public void addEntry(String i, String j) {
		try {
			this.images.add(j);
			this.names.add(i);
			this.count = this.names.size();
			this.dirty = true;
		} catch (Exception e) {
		}
	}

	public void replaceImage(String j, int index) {
		try {
			this.images.remove(index);
			this.images.add(index, j);
		} catch (Exception e) {
		}

	}

	public void removeAt(int i, int j) {
		try {
			this.images.remove(j);
			this.names.remove(i);
			this.count = this.names.size();
		} catch (Exception e) {
			this.count = this.images.size();
		}
	}

	public void setTimestamp(long value) {
		timestamp = value;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void replaceName(String i, int index) {
		try {
			this.names.remove(index);
			this.names.add(index, i);
			this.count = this.names.size();
			this.dirty = true;
		} catch (Exception e) {
		}

	}

	public String removeName(int index) {
		return (String) this.names.remove(index);
	}

	public String getCaption() {
		return caption;
	}

	public String getNameAt(int index) {
		while (index >= this.names.size()) {
			index--;
		}
		return (String) this.names.get(index);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setPageIndex(int value) {
		pageIndex = value;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setAuthor(String value) {
		this.author = value;
	}

	public String getAuthor() {
		return author;
	}

	public void setCover(String value) {
		cover = value;

	}

	public String getCover() {
		return cover;
	}

	public void setStartDate(String value) {
		startDate = value;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String value) {
		endDate = value;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setLocation(String value) {
		location = value;
	}

	public String getLocation() {
		return location;
	}

	public void setSummary(String value) {
		summary = value;
	}

	public int getCount() {
		return count;
	}

	public void setContact(String value) {
		contact = value;
	}

	public ArrayList getNames() {
		return names;
	}

	public String getSummary() {
		return summary;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public ArrayList getImages() {
		return images;
	}
	public String getContact()
	{
		return contact;
	}
}
