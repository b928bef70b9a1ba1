/*
 * Carries an app update description (download link, force flag, version code and name, change
 * notes) on top of BaseEntity, with plain getters and setters.
 */
package com.fenrenix.golf.entity;

public class UpdateInfo extends BaseEntity {

	/**
	 * apk下载路径
	 */
	private String download_url;
	
	/**
	 * 是否强制升级
	 */
	private String force;
	
	/**
	 * 版本号
	 */
	private String versionCode;
	
	/**
	 * 版本名称
	 */
	private String versionName;
	
	/**
	 * 版本更新说明
	 */
	private String versions_info;
	
	public String getDownload_url() {
		return download_url;
	}
	public String getForce() {
		return force;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public String getVersions_info() {
		return versions_info;
	}
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	/**
	 * force and versionCode are Strings, so any flag test or numeric version comparison must parse
	 * the text in the caller.
	 */
	public void setForce(String force) {
		this.force = force;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public void setVersions_info(String versions_info) {
		this.versions_info = versions_info;
	}
}
