/*
 * Robolectric tests for MainActivity and the screens it opens, each run against a StandInServer
 * built with a login-expired flag and the user names that ask to be friends. Helpers start the
 * activity, follow its last started intent into a newly built activity, and poll while idling the
 * main looper so that replies from worker threads reach the UI.
 */
package com.elnorex.phonelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.elnorex.phonelocation.activity.AddressActivity;
import com.elnorex.phonelocation.activity.HistoryActivity;
import com.elnorex.phonelocation.activity.PanoramaActivity;
import com.elnorex.phonelocation.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start. Tests that stop it early also null it, so stopServer does not stop it a second
     * time.
     */
    private StandInServer server;

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about five seconds, and then returns even if
        // the condition never held, so the assertion that follows reports the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling the main looper runs whatever other threads have posted to it so far.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<MainActivity> start(boolean loginExpired, String... userNames) throws Exception {
        // The server must exist before setup(), because the friend-request test expects a dialog
        // from startup alone, with no click.
        server = new StandInServer(loginExpired, userNames);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // getNextStartedActivity removes and returns the oldest unread started intent. Each open
        // therefore consumes one start, and with none left next is null and the following line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the new screen its extras, which HistoryActivity
        // and PanoramaActivity read.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private AddressActivity openAddress() throws Exception {
        MainActivity main = start(false).get();
        main.findViewById(R.id.btnAddress).performClick();
        return open(AddressActivity.class, main);
    }

    private static BaiduMap query(AddressActivity activity, String number) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        BaiduMap map = activity.<MapView>findViewById(R.id.bmapView).getMap();
        Object status = map.getMapStatus();
        activity.<TextView>findViewById(R.id.etPhone).setText(number);
        activity.findViewById(R.id.tvQuery).performClick();
        // The wait ends on either outcome. It compares by reference, so it needs a new MapStatus
        // object or one more toast than before the click.
        waitFor(() -> map.getMapStatus() != status || ShadowToast.shownToastCount() > toasts);
        return map;
    }

    private static String panel(Activity activity) {
        return text(activity, R.id.tvPhone) + "|" + text(activity, R.id.tvAddressText) + "|"
                + text(activity, R.id.tvAreaText) + "|" + text(activity, R.id.tvSIMTypeText);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startShowsHomeAndOpensSettings() throws Exception {
        MainActivity activity = start(false).get();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        // Searching inside fragment_container checks that the home fragment's button was placed
        // there.
        activity.findViewById(R.id.fragment_container).findViewById(R.id.btnAddress).performClick();
        open(AddressActivity.class, activity);
        activity.findViewById(R.id.setting).performClick();
        // AddressActivity's start had to be consumed first, because open reads started intents in
        // order.
        assertEquals("版本 9.0", text(open(SettingActivity.class, activity), android.R.id.text1));
    }

    @Test
    public void backKeepsRunningAndDestroyClearsNotifications() throws Exception {
        ActivityController<MainActivity> controller = start(false);
        // Back only shows the 后台运行 toast and keeps the activity alive. The notification posted
        // next must be gone after destroy.
        controller.get().onBackPressed();
        assertEquals("后台运行", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, new Notification());
        controller.destroy();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void friendRequestsAreAnsweredOneAtATimeAndAnsweredNamesSkipped() throws Exception {
        // 张三 is given twice, and the test expects only two dialogs, so a name that has already
        // been shown is skipped.
        start(false, "张三", "李四", "张三");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("张三\t请求添加您为好友", first.<TextView>findViewById(R.id.tvMessage).getText().toString());
        first.findViewById(R.id.btnOk).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("李四\t请求添加您为好友", second.<TextView>findViewById(R.id.tvMessage).getText().toString());
        second.findViewById(R.id.btnCancel).performClick();
        // Answers are sent on worker threads, so the test waits until the server has recorded
        // both.
        waitFor(() -> server.answers.size() == 2);
        // The map goes from request id to accepted: request 1 for 张三 was accepted with OK, and
        // request 2 for 李四 was declined with Cancel.
        assertEquals(Map.of(1, true, 2, false), server.answers);
        // No third dialog opens for the repeated 张三, so the latest dialog is still the closed
        // second one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredLoginIsReported() throws Exception {
        start(true, "张三");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失效，请退出重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lookupShowsRegionAndMovesMap() throws Exception {
        AddressActivity activity = openAddress();
        BaiduMap map = query(activity, "13800100000");
        assertEquals("13800100000|北京 北京|010|中国移动", panel(activity));
        assertEquals(39.9042, map.getMapStatus().target.latitude, 1e-9);
        query(activity, "13302101234");
        assertEquals("13302101234|上海 上海|021|中国电信", panel(activity));
        assertEquals(121.4737, map.getMapStatus().target.longitude, 1e-9);
        // Two lookups leave one overlay, so the screen must clear the old marker before it adds
        // the new one.
        assertEquals(1, map.getOverlays().size());
    }

    @Test
    public void badNumberOrOfflineOnlyGetsAMessage() throws Exception {
        AddressActivity activity = openAddress();
        // The empty number and the 10-digit 1380010000 each fail validation with their own toast
        // and leave the screen open.
        query(activity, "");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        query(activity, "1380010000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // With no active network, NetUtil reports offline, so a valid number gets the 请连接网络 toast
        // and the screen finishes.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        query(activity, "13800100000");
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableGeocoderSaysNotFound() throws Exception {
        AddressActivity activity = openAddress();
        // With nothing answering, the lookup must end in the not-found toast rather than a map
        // move.
        server.stop();
        server = null;
        query(activity, "13800100000");
        assertEquals("无法找到该号码归属地！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streetViewAndHistoryShowFoundPoint() throws Exception {
        AddressActivity activity = openAddress();
        // Before any lookup there is no point, so PanoramaActivity receives none, finishes and
        // shows its error toast.
        activity.panoramaClick(null);
        assertTrue(open(PanoramaActivity.class, activity).isFinishing());
        assertEquals("加载错误，该位置没有街景图", ShadowToast.getTextOfLatestToast());
        query(activity, "13902801234");
        activity.panoramaClick(null);
        // After a lookup, the started intent carries the found point, for example latitude 30.5728
        // for 13902801234.
        Intent panorama = shadowOf(activity).getNextStartedActivity();
        assertEquals(30.5728, ((LatLng) panorama.getSerializableExtra(AddressActivity.EXTRA_BEAN)).latitude, 1e-9);
        activity.historyClick(null);
        assertEquals("13902801234\n30.5728,104.0668", text(open(HistoryActivity.class, activity), android.R.id.text1));
    }
}
