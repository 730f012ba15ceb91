/*
 * Role details the game reports, kept as plain fields without checks; every value but serverID is
 * a string, so the role level travels as text.
 */
package com._65.sdk;

/** 角色信息 */
public class UserExtraData {

	/**
	 * 0 counts as unset: subRoleMsg sends serverID when it is nonzero and serverIDStr otherwise,
	 * so 12 sends "12" while 0 with serverIDStr "s9" sends "s9".
	 */
	private int serverID;
	private String serverIDStr;
	private String serverName;
	private String roleID;
	private String roleName;
	private String roleLevel;

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerIDStr() {
		return serverIDStr;
	}

	public void setServerIDStr(String serverIDStr) {
		this.serverIDStr = serverIDStr;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
}
