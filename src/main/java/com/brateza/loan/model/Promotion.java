package com.brateza.loan.model;

import java.io.Serializable;

/**
 * Holds one promotion message with title, content, date, sender role name, a read flag and two
 * ids. It is Serializable, so it can travel in an Intent or a Bundle.
 */
public class Promotion implements Serializable {

	
	/**
	 * The placeholder title, content and date stay until the setters replace them, and read starts
	 * false.
	 */
	private String title="最新优惠活动";
	private String content="最新优惠活动最新优惠活动最新优惠活动最新优惠活动最新优惠活动最新优惠活动";
	private String date="5015-3-28";
	private String sendRoleName;
	private boolean read=false;
	private long id;
	private long receiveId;
	public void setId(long id){
		this.id=id;
	}
	public void setSendRoleName(String sendRoleName) {
		this.sendRoleName = sendRoleName;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	
	public String getTitle() {
		return title;
	}
	/**
	 * receiveId and sendRoleName can be set but have no getter.
	 */
	public void setReceiveId(long receiveId){
		this.receiveId=receiveId;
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
	
	
	public long getId(){
		return this.id;
	}
}
