package com.brateza.loan.model;

/**
 * Holds a result with a success flag, a message, and an image name and path. Only the flag and the
 * path have getters.
 */
public class LoginInfo {
	
	private String imageName;
	private String imagePath;
	private boolean success;
	private String message;
	public void setImageName(String imageName){
		this.imageName=imageName;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setMessage(String message){
		this.message=message;
	}
	public void setSuccess(boolean value){
		success=value;
	}
	public boolean isSuccess(){
		return success;
	}
	public String getImagePath() {
		return imagePath;
	}
}
