/*
 * Detects the SIM's operator at startup. init reads the IMSI through SDKUtil, classifies it and
 * stores the result in the mutable static TELECOM, which ValtetiaSDK then switches on.
 */
package valtetia.offline.sdk;

import android.content.Context;
import android.widget.Toast;

import valtetia.offline.sdk.util.SDKUtil;

public class Constants {
	public static boolean DEBUG_MODE = true;

	public static final int TELECOM_UNKNOW = 0;
	public static final int TELECOM_CHINAMOBILE = 1;
	public static final int TELECOM_UNICOM = 2;
	public static final int TELECOM_TELECOM = 3;
	public static int TELECOM = TELECOM_CHINAMOBILE;

	/**
	 * 初始化， 获取一些参数
	 */
	public static void init(Context context, int gameId) {
		TELECOM = getTelecom(context);
		SDKUtil.log(String.format("telecom_type: %s", TELECOM));
	}

    // 获取运营商
    private static int getTelecom(Context context) {
    	String imsi = null;
    	try {
    		imsi = SDKUtil.getIMSI(context);
    	} catch (Exception e) {
    	}
    	// A missing or too-short IMSI, including one whose lookup threw, warns the user and yields
    	// TELECOM_UNKNOW.
    	if (imsi == null || imsi.length() < 5) {
    		Toast.makeText(context, "sim卡状态有误, 请检测sim卡!", Toast.LENGTH_LONG).show();
    		return TELECOM_UNKNOW;
    	}
    	int telecom = TELECOM_UNKNOW;
    	// The two digits after the first three select the operator: an IMSI beginning 46001 gives
    	// "01" and so TELECOM_UNICOM, while any unmatched code stays TELECOM_UNKNOW.
    	String imsikey = imsi.substring(3, 5);
    	if ("00".equals(imsikey) || "02".equals(imsikey) || "07".equals(imsikey)) {
    		telecom = TELECOM_CHINAMOBILE;
    	} else if ("01".equals(imsikey)) {
    		telecom = TELECOM_UNICOM;
    	} else if ("03".equals(imsikey)) {
    		telecom = TELECOM_TELECOM;
    	}
    	return telecom;
    }
}
