/*
 * Stand-in for the listener of China Telecom's egame billing SDK, which no registry serves: just the
 * callbacks that TelecomPayment implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errType);

	void payCancel(Map<String, String> params);
}
