package com.brateza.loan.model;

import java.io.Serializable;

public class Promotion implements Serializable {

	
	private String title="最新优惠活动";
	private String content="最新优惠活动最新优惠活动最新优惠活动最新优惠活动最新优惠活动最新优惠活动";
	private String date="5015-3-28";
	private String link;
	private boolean read=false;
	private long startTime;
	private long expireTime;
	public void setStartTime(long start_time){
		this.startTime=start_time;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	
	public String getTitle() {
		return title;
	}
	public void setExpireTime(long expire_time){
		this.expireTime=expire_time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}

	public boolean isRead() {
		return read;
	}
	
	
	public long getStartTime(){
		return this.startTime;
	}
}
