/*
 * Plain holder of a game role's details, with every field kept as a string, numbers included.
 */
package com.obvifen.dota.platform;

public class IapRole {
	public String role_id;
	public String role_name;
	public String role_level;
	public String vip_level;
	public String gang_name;
	public String balance;
}
