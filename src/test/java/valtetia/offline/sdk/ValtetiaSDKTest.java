/*
 * Tests ValtetiaSDK and Constants under Robolectric, and offers static helpers that
 * MainActivityTest also uses. setImsi fakes the subscriber id on the TelephonyManager shadow,
 * setPaid writes the EgamePay stub's private static flag, and logs gathers messages logged under
 * tag ValtetiaSDK. The listener appends each callback to results as a string. The flag is static,
 * so unpaid clears it after every test.
 */
package valtetia.offline.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import valtetia.offline.sdk.api.SDKListener;

@RunWith(RobolectricTestRunner.class)
public class ValtetiaSDKTest {
	public static final String TELECOM_IMSI = "460030123456789";

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> results = new ArrayList<String>();
	private final SDKListener listener = new SDKListener() {
		@Override
		public void onSuccess(Bundle bundle) {
			// Only the bundle's size is recorded, so the expected "success 0" means the SDK passed
			// an empty Bundle.
			results.add("success " + bundle.size());
		}

		@Override
		public void onFailure(int statusCode, String statusMsg) {
			results.add(statusCode + " " + statusMsg);
		}
	};

	public static void setImsi(Context context, String imsi) {
		shadowOf(context.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
	}

	/** The billing stand-in answers unpaid; only tests set it to paid. */
	public static void setPaid(boolean paid) throws Exception {
		Field field = EgamePay.class.getDeclaredField("paid");
		field.setAccessible(true);
		// The field is static, so null serves as the target object.
		field.setBoolean(null, paid);
	}

	public static List<String> logs() {
		List<String> messages = new ArrayList<String>();
		// Checks on these messages need Constants.DEBUG_MODE to be true, because SDKUtil.log
		// writes nothing otherwise.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ValtetiaSDK")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@After
	public void unpaid() throws Exception {
		setPaid(false);
	}

	@Test
	public void startReadsCarrierAndFeeTable() {
		setImsi(context, TELECOM_IMSI);
		new ValtetiaSDK(context, 7);
		assertEquals(Constants.TELECOM_TELECOM, Constants.TELECOM);
		// The fee table is logged as amount#code pairs split by |, so amount 4 maps to TOOL2, as
		// payBuysAnItemFromTheTable expects.
		assertTrue(logs().contains("==feeinfo:2#TOOL1|4#TOOL2|6#TOOL3=="));
		assertTrue(logs().contains("电信初始化成功."));
	}

	@Test
	public void payBuysAnItemFromTheTable() throws Exception {
		setImsi(context, TELECOM_IMSI);
		ValtetiaSDK sdk = new ValtetiaSDK(context, 7);
		setPaid(true);
		sdk.pay(context, "4", "tool", listener);
		assertEquals(List.of("success 0"), results);
		assertTrue(logs().contains("调用电信支付：4, TOOL2"));
	}

	@Test
	public void carrierComesFromTheImsiNetworkCode() {
		// The first five IMSI digits map to a carrier number: 46000, 46002 and 46007 give 1, 46001
		// gives 2, 46003 gives 3, and 46011 gives 0.
		String[][] cases = { { "46000", "1" }, { "46002", "1" }, { "46007", "1" }, { "46001", "2" },
				{ "46003", "3" }, { "46011", "0" } };
		for (String[] c : cases) {
			setImsi(context, c[0]);
			Constants.init(context, 7);
			assertEquals(c[0], Integer.parseInt(c[1]), Constants.TELECOM);
		}
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingOrShortImsiWarnsAndGivesUnknown() {
		for (String imsi : new String[] { null, "4600" }) {
			ShadowToast.reset();
			// Starting from the Telecom value proves that init overwrote TELECOM rather than
			// leaving an earlier result in place.
			Constants.TELECOM = Constants.TELECOM_TELECOM;
			setImsi(context, imsi);
			Constants.init(context, 7);
			assertEquals(Constants.TELECOM_UNKNOW, Constants.TELECOM);
			assertEquals("sim卡状态有误, 请检测sim卡!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void payRejectsBadAmountsUnknownFeesAndUnpaidBills() {
		// Without a SIM the Telecom payment is still used.
		setImsi(context, null);
		ValtetiaSDK sdk = new ValtetiaSDK(context, 7);
		sdk.pay(context, "0", "tool", listener);
		sdk.pay(context, "4.0", "tool", listener);
		sdk.pay(context, "4", "tool", listener);
		// No listener: returns before the amount is even parsed.
		sdk.pay(context, "not a number", "tool", null);
		// "0" fails the amount check. "4.0" passes it but finds no fee point, even though 4 is in
		// the table. "4" reaches the unpaid stub, whose code appears in the message.
		assertEquals(List.of(SDKListener.CODE_PARAM_ERROR + " 错误的充值金额",
				SDKListener.CODE_PAY_FAILURE + " 没有对应计费点",
				SDKListener.CODE_PAY_FAILURE + " 支付失败: " + EgamePay.NOT_PAID), results);
	}
}
