/*
 * Drives MainActivity through its life cycle under Robolectric with a Telecom IMSI. It buys once
 * with the EgamePay stub set to paid and once with it unpaid, then checks the SDK's log lines
 * using helpers shared from ValtetiaSDKTest.
 */
package com.valtetia.snake.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valtetia.offline.sdk.ValtetiaSDKTest.logs;
import static valtetia.offline.sdk.ValtetiaSDKTest.setImsi;
import static valtetia.offline.sdk.ValtetiaSDKTest.setPaid;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valtetia.offline.sdk.Constants;
import valtetia.offline.sdk.ValtetiaSDKTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The native stand-in prints each flag that JtcFeeBack receives: 1, then 0. */
	@Test
	public void startsAndReportsPurchasesToTheGame() throws Exception {
		setImsi(RuntimeEnvironment.getApplication(), ValtetiaSDKTest.TELECOM_IMSI);
		// setup() runs onCreate, onStart and onResume, which produces the onResume log line.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(Constants.TELECOM_TELECOM, Constants.TELECOM);
		setPaid(true);
		controller.get().pay("2", "tool");
		setPaid(false);
		controller.get().pay("6", "tool");
		// Pausing and then stopping reaches onStop, which gives the last expected log line.
		controller.pause().stop();
		// containsAll ignores order and extra lines. The -1 is EgamePay.NOT_PAID, from the
		// purchase made while unpaid.
		assertTrue(logs().containsAll(List.of("电信初始化成功.", "onResume", "支付成功.", "支付失败：-1", "onStop")));
	}
}
