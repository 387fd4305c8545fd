package com.brateza.loan.model;

import java.security.MessageDigest;

/**
 * Credentials, avatar URL and session cookie of the signed-in user.
 */
public class Account {
	
	private String name;
	private String password;
	private String nickname;
	private String url;
	private String userCookie=null;
	public Account(String name, String password, String nickname, String url) {
		this.name = name;
		// The password is hashed on entry. Values read back from preferences already carry the
		// prefix and pass through unchanged.
		this.password = hash(password);
		this.nickname = nickname;
		this.url = url;
	}
	
	
	public String getName() {
		return name;
	}


	

	public void setPassword(String password) {
		this.password = hash(password);
	}


	/** The password's SHA-256 hash, never the password itself, which is why it may be stored. */
	public String getPassword() {
		return password;
	}

	/** Whether the given password is this account's. */
	public boolean matches(String password) {
		return this.password != null && this.password.equals(hash(password));
	}

	/** SHA-256 in hex behind "sha256:"; a value that already is such a hash stays as it is. */
	static String hash(String password) {
		if (password == null || password.startsWith("sha256:"))
			return password;
		try {
			StringBuilder hex = new StringBuilder("sha256:");
			// For example, "abc" gives "sha256:ba7816bf…15ad", with 64 hex digits after the
			// prefix.
			for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
	public void setUserCookie(String cookie){
		this.userCookie=cookie;
	}


	public String getNickname() {
		return nickname;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserCookie(){
		return userCookie;
	}

	/**
	 * Returns the same value as getUserCookie, and so does getCookie.
	 */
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
