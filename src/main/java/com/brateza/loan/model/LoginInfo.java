package com.brateza.loan.model;

public class LoginInfo {
	
	private String account;
	private String password;
	private boolean rememberMe;
	private String remark;
	public void setAccount(String account){
		this.account=account;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public void setRemark(String remark){
		this.remark=remark;
	}
	public void setRememberMe(boolean value){
		rememberMe=value;
	}
	public boolean isRememberMe(){
		return rememberMe;
	}
	public String getPassword() {
		return password;
	}
}
