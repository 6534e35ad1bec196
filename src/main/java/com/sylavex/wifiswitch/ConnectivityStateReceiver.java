/*
 * On any connectivity broadcast, gathers the ids of every placed WiFiWidgetReceiver widget and
 * starts WiFiWidgetService with them, so the service redraws each button to match the current
 * Wi-Fi state.
 */
package com.sylavex.wifiswitch;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Broadcast Receiver for connectivity changes (enabled or disabled);
 * refreshes all widgets through the widget service.
 */
public class ConnectivityStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A null result means no Wi-Fi network type exists, so no refresh is started.
		if (wifiInfo != null) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName name = new ComponentName(context, WiFiWidgetReceiver.class);
			int[] ids = appWidgetManager.getAppWidgetIds(name);
			Intent serviceIntent = new Intent(context.getApplicationContext(), WiFiWidgetService.class);
			// The service reads the ids from this extra to know which widgets to update.
			serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			context.startService(serviceIntent);
		}
	}

}
