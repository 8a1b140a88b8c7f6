/*
 * Defines the callback a payment reports through: onSuccess with a Bundle, or onFailure with one
 * of the CODE_ constants below and a message.
 */
package valtetia.offline.sdk.api;

import android.os.Bundle;

public interface SDKListener {
	
	public static final int CODE_NET_ERROR = 201;
	public static final int CODE_PARAM_ERROR = 202;
	public static final int CODE_PROCESS_ERROR = 203;
	public static final int CODE_USER_RESTRICTED = 204;
	public static final int CODE_PAY_FAILURE = 205;
	public static final int CODE_USER_CANCLE = 206;
	/**
	 * 成功回调
	 * @param bundle
	 *            返回其他参数
	 */
	void onSuccess(Bundle bundle);

	/**
	 * 失败回调
	 * 
	 * @param statusCode
	 *            错误码
	 * @param statusMsg
	 *            状态描述信息
	 */
	void onFailure(int statusCode, String statusMsg);
}
