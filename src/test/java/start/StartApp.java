package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.WelcomeActivity;
import com.evriren.ui.base.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Input;
import testsupport.Screens;

/**
 * The start: WelcomeActivity on the Robolectric host against the backend stand-in and its seed
 * data, through consent, login and gesture to the five main tabs; a PNG of each screen goes to
 * target/screens. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        Screens.shot(welcome, "01-welcome-consent");
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Screens.shot(welcome, "02-welcome-countdown");

        Activity login = Screens.next(welcome);
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText("123456");
        Screens.shot(login, "03-login");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity gesture = Screens.next(login);
        Screens.shot(gesture, "04-gesture");
        Input.drawPattern(gesture.findViewById(R.id.layout_lock), 1, 2, 3, 6, 9);
        Backend.until(() -> "再次绘制解锁图案".equals(((TextView) gesture.findViewById(R.id.txt_patternlock_info)).getText().toString()));
        Input.drawPattern(gesture.findViewById(R.id.layout_lock), 1, 2, 3, 6, 9);
        Backend.until(() -> shadowOf(gesture).peekNextStartedActivity() != null);

        MainFragmentActivity main = Screens.next(gesture);
        shadowOf(Looper.getMainLooper()).idle();
        int[] tabs = {R.id.hmv_ctwing, R.id.hmv_home, R.id.hmv_business_hall, R.id.zk, R.id.hmv_mine};
        String[] names = {"05-home", "06-news", "07-work", "08-repository", "09-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Screens.shot(main, names[i]);
        }
        assertTrue(main.getSupportFragmentManager().getFragments().size() >= 5);
    }
}
