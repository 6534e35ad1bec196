/*
 * Robolectric tests that bind widget ids to the provider, send the update or connectivity
 * broadcast, run the service the provider starts, and then read which drawable each bound view
 * shows. The helpers share the application, the shadow widget manager and the Wi-Fi manager set up
 * before each test. Each flow has to broadcast, idle the main looper, and then run the recorded
 * service start, because Robolectric only records a started service and does not run it.
 */
package com.sylavex.wifiswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget's jobs, driven as the launcher and the system drive them, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiWidgetTest {

	private Application mApp;
	/**
	 * Shadow of the widget manager, used both to bind ids and to fetch the views that the provider
	 * last sent for an id.
	 */
	private ShadowAppWidgetManager mLauncher;
	private WifiManager mWifi;

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		mLauncher = shadowOf(AppWidgetManager.getInstance(mApp));
		mWifi = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Binds copies of the widget and sends them the update broadcast, as the launcher and the
	 * system do, then runs the service that the provider starts.
	 */
	private int[] addWidgets(int... ids) {
		ComponentName provider = new ComponentName(mApp, WiFiWidgetReceiver.class);
		for (int id: ids) {
			mLauncher.bindAppWidgetId(id, provider);
		}
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
		runStartedService();
		return ids;
	}

	private void broadcast(Intent intent) {
		mApp.sendBroadcast(intent);
		// Idling delivers the queued broadcast to the receiver; without it, no service start would
		// be recorded yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void runStartedService() {
		// Fails the test if the receiver started no service.
		Intent started = shadowOf(mApp).getNextStartedService();
		assertNotNull(started);
		// Runs create and then a single start command, with flags 0 and start id 1, as the system
		// would.
		Robolectric.buildService(WiFiWidgetService.class, started).create().startCommand(0, 1);
	}

	private ImageView button(int id) {
		return mLauncher.getViewFor(id).findViewById(R.id.widget_wifi_btn);
	}

	private void assertShown(int resId, int[] ids) {
		for (int id: ids) {
			// Compares the resource that the image was created from, so the check is on which icon
			// is shown, not on its pixels.
			assertEquals(resId, shadowOf(button(id).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void addedWidgetsShowCurrentState() {
		mWifi.setWifiEnabled(true);
		assertShown(R.drawable.wifi_on, addWidgets(1, 2, 3));
	}

	@Test
	public void tapTogglesWiFiOnEveryCopy() {
		mWifi.setWifiEnabled(true);
		int[] ids = addWidgets(1, 2);
		// the launcher rebuilds each copy from the views that the last update sent
		mLauncher.setAlwaysRecreateViewsDuringUpdate(true);
		button(ids[0]).performClick();
		// Lets the click's pending work finish before Wi-Fi and the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(mWifi.isWifiEnabled());
		assertShown(R.drawable.wifi_off, ids);
		// Tapping the other copy shows that any copy toggles, and that the state goes back to on.
		button(ids[1]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mWifi.isWifiEnabled());
		assertShown(R.drawable.wifi_on, ids);
	}

	@Test
	public void connectivityChangeShowsRealState() {
		mWifi.setWifiEnabled(true);
		int[] ids = addWidgets(1, 2);
		mWifi.setWifiEnabled(false);
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The connectivity broadcast also starts the service, and the views only change once that
		// service runs.
		runStartedService();
		assertShown(R.drawable.wifi_off, ids);
	}

	@Test
	public void connectivityChangeWithoutWiFiInfoRefreshesNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no Wi-Fi network info, the receiver must start no service at all.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertNull(shadowOf(mApp).getNextStartedService());
	}

	@Test
	public void transitionalStateOrNoContextIsNotEnabled() {
		// Enabling is a transitional state, and the check treats it as not enabled, just as it
		// does a null context.
		shadowOf(mWifi).setWifiState(WifiManager.WIFI_STATE_ENABLING);
		assertFalse(Utils.isWiFiEnabledStatus(mApp));
		assertFalse(Utils.isWiFiEnabledStatus(null));
	}

	@Test
	public void serviceStopsOnNullStartIntent() {
		WiFiWidgetService service = Robolectric.setupService(WiFiWidgetService.class);
		// Given a null intent, the service stops itself instead of updating any widgets.
		service.onStartCommand(null, 0, 1);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

}
