package com.ixranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.caltelio.utils.BroadcasUtils;
import com.evriren.ui.TargetAchieveActivity;
import com.evriren.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Tapping a push notification opens its page or screen. */
@RunWith(RobolectricTestRunner.class)
public class MyPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What JPush broadcasts when the user taps a notification, to the receiver the manifest names. */
    private Intent tapNotification(String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.addCategory("com.evriren.frame.zswlinternal");
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void webNotificationOpensItsPage() {
        Intent opened = tapNotification("{\"pushItemType\":\"2001\",\"jump_type\":\"0\",\"module_url\":\"http://h5.example/notice.html\"}");

        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://h5.example/notice.html", opened.getStringExtra("url"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        boolean told = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= BroadcasUtils.RECEIEVE_NOTIFY.equals(sent.getAction());
        }
        assertTrue(told);
    }

    @Test
    public void nativeNotificationOpensTheScreenNamedByTheServer() {
        Intent opened = tapNotification("{\"pushItemType\":\"2001\",\"jump_type\":\"1\",\"android_url\":\"com.evriren.ui.TargetAchieveActivity\"}");

        assertEquals(TargetAchieveActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void thirdPartyLinkOpensInWebScreen() {
        Intent opened = tapNotification("{\"pushItemType\":\"2002\",\"module_url\":\"http://partner.example/x\"}");

        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://partner.example/x", opened.getStringExtra("url"));
    }

    @Test
    public void notificationWithoutPayloadOpensNothing() {
        assertNull(tapNotification(null));
    }

    @Test
    public void receivedNotificationOpensNothingUntilTapped() {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory("com.evriren.frame.zswlinternal");
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushItemType\":\"2002\",\"module_url\":\"http://partner.example/x\"}");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nativeNotificationOfAScreenThisAppLacksOpensNothing() {
        shadowOf(app).checkActivities(true);

        Intent opened = tapNotification("{\"pushItemType\":\"2001\",\"jump_type\":\"1\",\"android_url\":\"com.evriren.ui.RetiredActivity\"}");

        assertNull(opened);
    }
}
