/*
 * Pays through the EgamePay SDK by mapping a fee amount to an SDK item alias. init parses the
 * feeinfo entry of the telecomfeedata config into the static FEE_POINT_MAP and calls
 * EgamePay.init. pay looks up the alias and turns EgamePay's success, failure and cancel callbacks
 * into SDKListener calls. Because the map is static, each init replaces the entries for every
 * instance.
 */
package valtetia.offline.sdk.api.pay;

import android.content.Context;
import android.os.Bundle;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import valtetia.offline.sdk.api.Payment;
import valtetia.offline.sdk.api.SDKListener;
import valtetia.offline.sdk.util.SDKUtil;

public class TelecomPayment implements Payment {

	private Context context = null;	
	private boolean isInit = false;
	private static Map<String, String> FEE_POINT_MAP = new HashMap<String, String>(2);
	private static final String CONF_FEE_FILE = "telecomfeedata";
	
	@Override
	public boolean init(Context context) {
		this.context = context;
		JSONObject feeConf = SDKUtil.readJsonData(context, CONF_FEE_FILE);
		// A missing config leaves isInit unchanged and skips EgamePay.init.
		if (feeConf == null) {
			return isInit;
		}
		try {
			String feeinfo = feeConf.getString("feeinfo");
			SDKUtil.log(String.format("==feeinfo:%s==", feeinfo));
			if (feeinfo == null || feeinfo.length() <= 0) {
				isInit = false;
				return isInit;
			}
			FEE_POINT_MAP.clear();
			// feeinfo holds pipe-separated amount#alias pairs, so "1#A|2#B" maps "1" to "A" and
			// "2" to "B"; a piece without '#' throws on feeAndAlias[1] and is skipped.
			String[] feePoints = feeinfo.split("\\|");
			for (String s : feePoints) {
				try {
					String[] feeAndAlias = s.split("#");
					FEE_POINT_MAP.put(feeAndAlias[0], feeAndAlias[1]);
				} catch (Exception e) {
				}
			}
			EgamePay.init(context);
			SDKUtil.log("电信初始化成功.");
			isInit = true;
		} catch (Exception e) {
			// A missing feeinfo key makes getString throw, so init returns false.
			return false;
		}
		return isInit;
	}

	@Override
	public void pay(Context context, String feeValue, Object mark, final SDKListener payListener) {
		// The amount must match a key exactly, so "1.0" does not find an entry stored as "1".
		String point = FEE_POINT_MAP.get(feeValue);
		SDKUtil.log("调用电信支付：" + feeValue + ", " + point);
		if (point == null) {
			payListener.onFailure(SDKListener.CODE_PAY_FAILURE, "没有对应计费点");
			return;
		}
		EgamePay.pay(context, getPayParam(point, mark), new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				SDKUtil.log("支付成功.");
				payListener.onSuccess(new Bundle());
			}

			@Override
			public void payFailed(Map<String, String> params, int errType) {
				SDKUtil.log("支付失败：" + errType);
				payListener.onFailure(SDKListener.CODE_PAY_FAILURE, "支付失败: " + errType);
			}

			@Override
			public void payCancel(Map<String, String> params) {
				SDKUtil.log("取消支付.");
				payListener.onFailure(SDKListener.CODE_USER_CANCLE, "取消支付");
			}
		});
	}

	private Map<String, String> getPayParam(String feePoint, Object mark) {
		Map<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", feePoint);
		payParams.put("toolsDesc", mark.toString());
		return payParams;
	}
	
	@Override
	public boolean isInit() {
		return isInit;
	}
}
