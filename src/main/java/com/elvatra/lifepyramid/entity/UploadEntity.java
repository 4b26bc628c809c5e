/*
 * Holds an upload's file name, url and path in public fields, and isdel and isthis start false.
 */
package com.elvatra.lifepyramid.entity;

public class UploadEntity {
	
	public boolean isdel = false;
	public boolean isthis = false;
	public String file_name;
	public String url;
	public String path;
	

	public String getFile_name() {
		return file_name;
	}
	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}


}
