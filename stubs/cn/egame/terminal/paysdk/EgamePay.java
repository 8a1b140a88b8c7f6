/*
 * Stand-in for China Telecom's egame billing SDK, which no registry serves. It bills nothing: every
 * payment is answered as not paid (payFailed). Only code among the tests may set it to paid.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	/** The errType given with payFailed: nothing was paid. */
	public static final int NOT_PAID = -1;

	private static boolean paid = false;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> payParams, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payFailed(payParams, NOT_PAID);
		}
	}
}
