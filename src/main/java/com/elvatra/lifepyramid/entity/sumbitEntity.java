package com.elvatra.lifepyramid.entity;

/**
 * The lower-case class name is part of the type name. Any references to it must match this exact
 * spelling.
 */
public class sumbitEntity {
	
	/**
	 * Both values are strings and stay null until set.
	 */
	private String is_last,paper_id;
	
	public String getPaper_id() {
		return paper_id;
	}
	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}
	public String getIs_last() {
		return is_last;
	}
	public void setIs_last(String is_last) {
		this.is_last = is_last;
	}

}
