/*
 * Defines the contract for a payment channel: init with a Context, then pay reports its outcome to
 * an SDKListener, and isInit tells whether setup succeeded.
 */
package valtetia.offline.sdk.api;

import android.content.Context;

public interface Payment {
	public static int PAYMENT_TYPE_NORMAL = 0;
	public static int PAYMENT_TYPE_MM = 1;
	public static int PAYMENT_TYPE_TELECOM = 3;
	public static int PAYMENT_TYPE_UNICOM = 2;
	
	public boolean init(Context context);
	
	public void pay(Context context, String feeValue, Object mark,
			SDKListener payListener);
	
	public boolean isInit();
}
