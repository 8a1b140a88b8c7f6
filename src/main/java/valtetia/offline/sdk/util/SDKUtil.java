/*
 * Static helpers for the SDK: logging to Logcat under tag ValtetiaSDK only when
 * Constants.DEBUG_MODE is set, reading the SIM's subscriber id, and loading a whole asset as JSON.
 */
package valtetia.offline.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import valtetia.offline.sdk.Constants;

public class SDKUtil {
	private static final String TAG = "ValtetiaSDK";

	public static void log(String msg) {
		if (Constants.DEBUG_MODE) {
			Log.d(TAG, msg);
		}
	}

	// 获取sim卡的IMSI
	public static String getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Passes on TelephonyManager's answer unchanged, so the result is null when no subscriber
		// id is available.
		return tm.getSubscriberId();
	}

	/**
	 * Reads an asset as JSON; null when it is missing or not JSON.
	 */
	public static JSONObject readJsonData(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			// Decodes only after every chunk is collected, so a UTF-8 character split across two
			// 1024-byte reads stays intact.
			return new JSONObject(out.toString("UTF-8"));
		} catch (Exception e) {
			log(String.format("读取%s失败: %s", fileName, e));
			return null;
		}
	}
}
