/*
 * Hosts the game's activity. It loads the native game library and creates a ValtetiaSDK for game
 * id 1 in onCreate. It forwards onResume and onStop to that SDK, and pay turns the SDK's two
 * callbacks into a flag for JavaCallCpp.JtcFeeBack.
 */
package com.valtetia.snake.egame;

import android.app.Activity;
import android.os.Bundle;

import valtetia.offline.sdk.ValtetiaSDK;
import valtetia.offline.sdk.api.SDKListener;

public class MainActivity extends Activity {
	private static final int GAME_ID = 1;

	// JavaCallCpp.JtcFeeBack lives in the game's native library.
	static {
		System.loadLibrary("game");
	}

	private ValtetiaSDK sdk = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = new ValtetiaSDK(this, GAME_ID);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk.onStop();
	}

	// 游戏调用支付, 结果经JtcFeeBack通知游戏: 1成功, 0失败
	public void pay(String feeValue, String mark) {
		// pay needs onCreate to have run first, because sdk stays null until then.
		sdk.pay(this, feeValue, mark, new SDKListener() {
			@Override
			public void onSuccess(Bundle bundle) {
				JavaCallCpp.JtcFeeBack(1);
			}

			@Override
			public void onFailure(int statusCode, String statusMsg) {
				JavaCallCpp.JtcFeeBack(0);
			}
		});
	}
}
