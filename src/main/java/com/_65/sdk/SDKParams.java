/*
 * Read-only view of the loaded config properties; a key that is absent gives null from getString.
 */
package com._65.sdk;

import java.util.Properties;

/** 配置参数 */
public class SDKParams {

	private final Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}
}
