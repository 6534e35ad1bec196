/*
 * Shared request code and click action string for widget PendingIntents.
 */
package com.sylavex.wifiswitch;

/**
 * Constants.
 */
public abstract class C {

	public static final int PENDING_INTENT_WIDGET_WIFI_CODE = 8801;
	public static final String WIFI_CLICK_ACTION = "WIFI_CLICK";

}
