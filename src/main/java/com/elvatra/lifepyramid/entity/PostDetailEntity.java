/*
 * Holds one post with its author fields and a list of replies, each reply a ChildBean, and both
 * levels are plain String holders with paired accessors and no logic. The reply list is kept by
 * reference: setRevert stores the list passed in and getRevert returns that same object, so
 * changes made through either side show in the other. The list stays null until it is set.
 */
package com.elvatra.lifepyramid.entity;

import java.util.List;

public class PostDetailEntity {
	
	private String name,add_time,content,uid,key_id,uimg;
	private String add_time_format;
	/**
	 * Null until setRevert runs, so callers iterating it must handle that case as well as an empty
	 * list.
	 */
	private List<ChildBean> revert;
	
	public List<ChildBean> getRevert() {
		return revert;
	}
	public void setRevert(List<ChildBean> revert) {
		this.revert = revert;
	}

	public String getUimg() {
		return uimg;
	}
	public void setUimg(String uimg) {
		this.uimg = uimg;
	}
	public String getAdd_time_format() {
		return add_time_format;
	}
	public void setAdd_time_format(String add_time_format) {
		this.add_time_format = add_time_format;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getKey_id() {
		return key_id;
	}
	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}


	/**
	 * Static, so a ChildBean can be created without an enclosing PostDetailEntity instance, and it
	 * carries its own uid, key_id, name and content separate from the post's.
	 */
	public static class ChildBean{
		private String by_name;
		/**
		 * The by_ fields (by_name, by_id, by_uid) sit beside uid and name with nothing tying them
		 * together, and each field is set on its own.
		 */
		private String by_id;
		private String uid;
		private String content;
		private String key_id;
		private String by_uid;
		private String add_time;
		/**
		 * is_revert is text, not a boolean, and is_revert_msg is stored separately, so setting one
		 * leaves the other unchanged.
		 */
		private String is_revert;
		private String revert_id;
		private String name;
		private String add_time_format;
		private String is_revert_msg;		
		
		public String getBy_name() {
			return by_name;
		}
		public void setBy_name(String by_name) {
			this.by_name = by_name;
		}
		public String getBy_id() {
			return by_id;
		}
		public void setBy_id(String by_id) {
			this.by_id = by_id;
		}
		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getKey_id() {
			return key_id;
		}
		public void setKey_id(String key_id) {
			this.key_id = key_id;
		}
		public String getBy_uid() {
			return by_uid;
		}
		public void setBy_uid(String by_uid) {
			this.by_uid = by_uid;
		}
		public String getAdd_time() {
			return add_time;
		}
		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}
		public String getIs_revert() {
			return is_revert;
		}
		public void setIs_revert(String is_revert) {
			this.is_revert = is_revert;
		}
		public String getRevert_id() {
			return revert_id;
		}
		public void setRevert_id(String revert_id) {
			this.revert_id = revert_id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getAdd_time_format() {
			return add_time_format;
		}
		public void setAdd_time_format(String add_time_format) {
			this.add_time_format = add_time_format;
		}
		public String getIs_revert_msg() {
			return is_revert_msg;
		}
		public void setIs_revert_msg(String is_revert_msg) {
			this.is_revert_msg = is_revert_msg;
		}
		
	
	}

}
