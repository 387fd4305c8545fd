package com.brateza.loan.model;

public class Account {
	
	private String name;
	private String password;
	private String networkCode;
	private String url;
	private String userCookie=null;
	public Account(String name, String password, String networkCode, String url) {
		this.name = name;
		this.password = password;
		this.networkCode = networkCode;
		this.url = url;
	}
	
	
	public String getName() {
		return name;
	}


	

	public void setPassword(String password) {
		this.password = password;
	}


	public String getPassword() {
		return password;
	}
	public void setUserCookie(String cookie){
		this.userCookie=cookie;
	}


	public String getNetworkCode() {
		return networkCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserCookie(){
		return userCookie;
	}

	public String getSessionId() {
		return getUserCookie();
	}

	public String getCookie() {
		return getUserCookie();
	}

	public String getUrl() {
		return url;
	}

}
