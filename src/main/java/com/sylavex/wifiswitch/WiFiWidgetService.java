package com.sylavex.wifiswitch;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Widget Service class which does all finding widget, updating widget and click listeners in widgets.
 */
public class WiFiWidgetService extends Service {

	private Context mContext;
	private Intent mReceiverIntent;
	private RemoteViews mRemoteViews;
	/**
	 * Static, so these outlive one service instance and are shared by later starts.
	 */
	private static int[] mAllWidgetIds;
	private static AppWidgetManager mAppWidgetManager;

	/**
	 * Get remote views.
	 *
	 * @param ctx
	 *            Context
	 * @return remote views
	 */
	public static RemoteViews getRemoteViews(Context ctx) {
		return ctx == null ? null : new RemoteViews(ctx.getPackageName(), R.layout.widget);
	}

	/**
	 * Init fields.
	 *
	 * @param intent
	 */
	private void init(final Intent intent) {
		// A null start intent leaves the fields untouched. A fresh instance then has a null
		// receiver intent and stops early.
		if (intent != null) {
			// get Context
			mContext = getApplicationContext();
			// Get all ids
			if (mContext != null) {
				mAppWidgetManager = AppWidgetManager.getInstance(mContext);
				mAllWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget);
				mReceiverIntent = new Intent(mContext, WiFiWidgetReceiver.class);
				// The ids travel with the click so the receiver can use them when its own cache is
				// empty.
				mReceiverIntent.putExtra("list", mAllWidgetIds);
			}
		}
	}

	/**
	 * Called also when other active widgets updated.
	 */
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		Log.d("TAG", "SERVICE ON START CALLED");
		//init fields
		init(intent);
		// nothing to update without a start intent
		if (mReceiverIntent == null) {
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
		// add action to pending intent
		mReceiverIntent.setAction(C.WIFI_CLICK_ACTION);
		// create pending intent
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
				C.PENDING_INTENT_WIDGET_WIFI_CODE, mReceiverIntent, 0);
		// add pending intent to WiFi button view
		mRemoteViews.setOnClickPendingIntent(R.id.widget_wifi_btn, pendingIntent);
		// set image static resource
        boolean enabled = Utils.isWiFiEnabledStatus(mContext);
		// The icon shows the current state, whereas the receiver shows the state its toggle leads
		// to.
		int resId = enabled ? R.drawable.wifi_on : R.drawable.wifi_off;
		mRemoteViews.setImageViewResource(R.id.widget_wifi_btn, resId);
		// update all copies of widget
		for (int widgetId: mAllWidgetIds) {
			mAppWidgetManager.updateAppWidget(widgetId, mRemoteViews);
		}
		// All work is done synchronously, so the service stops after one pass.
		stopSelf();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

}
