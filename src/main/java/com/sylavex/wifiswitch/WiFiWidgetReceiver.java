/*
 * Handles the widget button's click broadcast by flipping Wi-Fi and redrawing all widgets, and
 * hands initial or periodic updates to WiFiWidgetService. Widget ids live in a static field that
 * is seeded from the service-supplied "list" extra and refreshed from AppWidgetManager on each
 * click or update.
 */
package com.sylavex.wifiswitch;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Broadcast Receiver for widget buttons click action.
 */
public class WiFiWidgetReceiver extends AppWidgetProvider {

    private static int[] ids;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The superclass dispatches standard widget broadcasts, such as the update broadcast that
        // reaches onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        RemoteViews remoteViews = WiFiWidgetService.getRemoteViews(context);
        if (ids == null) {
            Log.d("TAG", "Ids list in Receiver is null!");
            ids = intent.getIntArrayExtra("list");
        }
        if (C.WIFI_CLICK_ACTION.equals(action)) {
            Log.d("TAG", "WIFI ACTION");
            boolean isEnabled = Utils.isWiFiEnabledStatus(context);
            // turn on/off Wi-Fi service
            int resId = isEnabled ? R.drawable.wifi_off : R.drawable.wifi_on;
            Utils.turnWiFiEnabled(context, !isEnabled);
            // update currently shown widget's button image view
            remoteViews.setImageViewResource(R.id.widget_wifi_btn, resId);
            // a full update replaces the views, so they keep this click action too
            remoteViews.setOnClickPendingIntent(R.id.widget_wifi_btn,
                    PendingIntent.getBroadcast(context, C.PENDING_INTENT_WIDGET_WIFI_CODE, intent, 0));
            // update all active widgets
            ComponentName thisWidget = new ComponentName(context, WiFiWidgetReceiver.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Re-querying includes widgets added since ids was last set.
            ids = manager.getAppWidgetIds(thisWidget);
            for (int i: ids) {
                manager.updateAppWidget(i, remoteViews);
            }
        }
    }

    /**
     * When widget created this method called.
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        ComponentName name = new ComponentName(context, WiFiWidgetReceiver.class);
        // All widget ids are fetched instead of using appWidgetIds, so every widget is refreshed,
        // not only the ones named in this update.
        ids = appWidgetManager.getAppWidgetIds(name);
        Intent serviceIntent = new Intent(context.getApplicationContext(), WiFiWidgetService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.startService(serviceIntent);
    }

}
