/*
 * Holds one question with its answer options as a list of AnswerBean, and both levels are plain
 * holders whose accessors only read or write their own field. The answer list is stored and
 * returned by reference. Code that changes an option's checked flag through getAnswer therefore
 * changes the objects this entity holds.
 */
package com.elvatra.lifepyramid.entity;

import java.util.List;

public class QuestionEntity {
	
	/**
	 * is_last and status are Strings, and no setter here keeps status_msg and add_time_format in
	 * step with status or add_time.
	 */
	private String is_last,title,status,add_time,status_msg;
	private String add_time_format,key_id;
	private List<AnswerBean> answer;
	
	public String getKey_id() {
		return key_id;
	}
	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}
	public String getIs_last() {
		return is_last;
	}
	public void setIs_last(String is_last) {
		this.is_last = is_last;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getStatus_msg() {
		return status_msg;
	}
	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
	public String getAdd_time_format() {
		return add_time_format;
	}
	public void setAdd_time_format(String add_time_format) {
		this.add_time_format = add_time_format;
	}
	public List<AnswerBean> getAnswer() {
		return answer;
	}
	public void setAnswer(List<AnswerBean> answer) {
		this.answer = answer;
	}
	
	/**
	 * Static nested, so options can be created without a QuestionEntity instance.
	 */
	public static class AnswerBean{
		/**
		 * key_id here is an int that reads 0 until set, while the enclosing question's key_id is a
		 * String that reads null, so the two can't be compared without converting one.
		 */
		private int key_id;
		private String title_id,anser_num,answer_title;
		private String answer_pasing,is_true,add_time,is_true_msg,add_time_format;
		/**
		 * checked is the only field with a stated start value and has no String or _msg
		 * counterpart, and only setChecked changes it.
		 */
		private boolean checked = false;
		
		public boolean isChecked() {
			return checked;
		}
		public void setChecked(boolean checked) {
			this.checked = checked;
		}
		public int getKey_id() {
			return key_id;
		}
		public void setKey_id(int key_id) {
			this.key_id = key_id;
		}
		public String getTitle_id() {
			return title_id;
		}
		public void setTitle_id(String title_id) {
			this.title_id = title_id;
		}
		public String getAnser_num() {
			return anser_num;
		}
		public void setAnser_num(String anser_num) {
			this.anser_num = anser_num;
		}
		public String getAnswer_title() {
			return answer_title;
		}
		public void setAnswer_title(String answer_title) {
			this.answer_title = answer_title;
		}
		public String getAnswer_pasing() {
			return answer_pasing;
		}
		public void setAnswer_pasing(String answer_pasing) {
			this.answer_pasing = answer_pasing;
		}
		public String getIs_true() {
			return is_true;
		}
		public void setIs_true(String is_true) {
			this.is_true = is_true;
		}
		public String getAdd_time() {
			return add_time;
		}
		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}
		public String getIs_true_msg() {
			return is_true_msg;
		}
		public void setIs_true_msg(String is_true_msg) {
			this.is_true_msg = is_true_msg;
		}
		public String getAdd_time_format() {
			return add_time_format;
		}
		public void setAdd_time_format(String add_time_format) {
			this.add_time_format = add_time_format;
		}
		
		
	}

}
