/*
 * Exposes a native method, implemented outside Java, that takes an integer result flag.
 */
package com.valtetia.snake.egame;

public class JavaCallCpp {
	// 支付完成后回调函数
	public static native void JtcFeeBack(int nFeeCheckedSusFlg);
}
