package com.sylavex.wifiswitch;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Utility methods.
 */
public class Utils {

	/**
	 * Return whether wifi service is enabled or not.
	 *
	 * @param ctx
	 *            Context
	 * @return true, if wifi is enabled, otherwise false.
	 */
	public static boolean isWiFiEnabledStatus(Context ctx) {
		if (ctx != null) {
			WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			// Transitional states such as enabling or disabling count as not enabled. A null
			// context also yields false.
			return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
		}
		return false;
	}

	/**
	 * Turn on/off Wi-Fi enabled setting.
	 *
	 * @param ctx
	 *            Context
	 * @param enabled
	 *            enable or disable
	 */
	public static void turnWiFiEnabled(Context ctx, boolean enabled) {
		if (ctx != null) {
			WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			if (enabled) {
				// An enabling or disabling state still passes these checks, so a request may
				// repeat one already under way.
				if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
					// turn on Wi-Fi
					wifiManager.setWifiEnabled(true);
				}
			} else {
				if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
					// turn off Wi-Fi
					wifiManager.setWifiEnabled(false);
				}
			}
		}
	}

}
