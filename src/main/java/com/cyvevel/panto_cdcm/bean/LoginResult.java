/*
 * Carries a login response: user ID and name, school ID, class name, a single role code and a role
 * list, each in a private field with a plain getter and setter.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/** 登录结果实体类 */

public class LoginResult implements Serializable {
	// id
	private String UserID;

	public String getUserID() { return UserID; }

	public void setUserID(String userID) { UserID = userID; }

	// 姓名
	private String UserName;

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	// 学校ID
	private String SchoolID;

	public String getSchoolID() { return SchoolID; }

	public void setSchoolID(String schoolID) { SchoolID = schoolID; }

	// 角色
	private int Role;

	/**
	 * Role and Roles are set independently; nothing checks that Role appears in Roles or that
	 * Roles is non-empty.
	 */
	public int getRole() { return Role; }

	public void setRole(int role) { Role = role; }

	// 班级
	private String ClassName;

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	// 角色
	private List<Integer> Roles;
	public List<Integer> getRoles() { return Roles; }

	public void setRoles(List<Integer> roles) { Roles = roles; }


}
