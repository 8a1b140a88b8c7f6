/*
 * Serves as the entry point a game holds. The constructor runs Constants.init to detect the
 * operator, logs it, then builds and initialises a TelecomPayment. pay validates the amount and
 * forwards the request and listener to that payment.
 */
package valtetia.offline.sdk;

import android.content.Context;

import valtetia.offline.sdk.api.Payment;
import valtetia.offline.sdk.api.SDKListener;
import valtetia.offline.sdk.api.pay.TelecomPayment;
import valtetia.offline.sdk.util.SDKUtil;

public class ValtetiaSDK {

	private Context context = null;
    
    private Payment payment = null;

	public ValtetiaSDK(Context context, int gameId) {
		this.context = context;
		Constants.init(context, gameId);
		SDKUtil.log(String.format("初始化, gameId: %s", gameId));
		switch (Constants.TELECOM) {
			case Constants.TELECOM_UNKNOW:
				payment = null;
				break;
			case Constants.TELECOM_CHINAMOBILE:
				SDKUtil.log("移动平台！！！");
				break;
			case Constants.TELECOM_UNICOM:
				SDKUtil.log("联通平台！！！");
				break;
			case Constants.TELECOM_TELECOM:
				SDKUtil.log("电信平台！！！");
				break;
		}
		// The payment is created whichever operator branch ran above.
		payment = new TelecomPayment();
		if (payment != null) {
			payment.init(context);
		} else {
			SDKUtil.log("=====无sim卡=====");
		}
	}

	public void onResume() {
		SDKUtil.log("onResume");
	}

	public void onStop() {
		SDKUtil.log("onStop");
	}

	public void pay(Context context, String feeValue, String mark, SDKListener payListener) {
		SDKUtil.log("调用支付");
		// Without a listener no result can be reported, so the call returns silently.
		if (payListener == null) {
			return;
		}

		SDKUtil.log(Float.parseFloat(feeValue)+"");
		// feeValue must parse as a float, since a non-numeric string makes parseFloat throw; zero
		// or negative amounts are rejected with CODE_PARAM_ERROR before the payment is reached.
		if (Float.parseFloat(feeValue) <= 0) {
			payListener.onFailure(SDKListener.CODE_PARAM_ERROR, "错误的充值金额");
		} else if (payment != null) {
			payment.pay(context, feeValue, mark, payListener);
		} else {
			payListener.onFailure(SDKListener.CODE_PAY_FAILURE, "没有插入sim卡");
		}
	}    
}
