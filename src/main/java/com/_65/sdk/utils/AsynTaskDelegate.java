/*
 * Gets the raw text of a ReqTask reply, or an empty string when the request failed.
 */
package com._65.sdk.utils;

/** 网络请求结果回调 */
public interface AsynTaskDelegate {

	void execute(String response);
}
