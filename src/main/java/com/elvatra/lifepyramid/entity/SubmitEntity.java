package com.elvatra.lifepyramid.entity;

/**
 * 提交答案: is_last "1" means another question follows, paper_id is the one to load next.
 */
public class SubmitEntity {
	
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
