/*
 * Holds two status codes as ints that read 0 until set, each beside a String message that reads
 * null until set, and each of the four fields is written only by its own setter.
 */
package com.elvatra.lifepyramid.entity;

public class UserStatusEntity {
	
	private int js_status;
	private int ys_status;
	private String js_status_msg;
	private String ys_status_msg;
	public int getJs_status() {
		return js_status;
	}
	public void setJs_status(int js_status) {
		this.js_status = js_status;
	}
	public int getYs_status() {
		return ys_status;
	}
	public void setYs_status(int ys_status) {
		this.ys_status = ys_status;
	}
	public String getJs_status_msg() {
		return js_status_msg;
	}
	public void setJs_status_msg(String js_status_msg) {
		this.js_status_msg = js_status_msg;
	}
	public String getYs_status_msg() {
		return ys_status_msg;
	}
	public void setYs_status_msg(String ys_status_msg) {
		this.ys_status_msg = ys_status_msg;
	}

}
