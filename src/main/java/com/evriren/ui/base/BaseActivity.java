/*
 * Base activity for the app's screens. On creation it warns when the device is offline, registers
 * itself with MyApplication and prepares the support FragmentManager. Screens that host fragments
 * override getFragmentContentId and call switchFragment, which creates a fragment by name through
 * FragmentFactory on first use and afterwards only shows or hides it, tracking the visible one in
 * mLastShowFragment. It also provides status bar colouring, Gson storage of the FeatureBean list
 * and of the system list in preferences, a merge of system and role ids, and back handling that
 * finishes with a slide transition. The empty onClick lets subclasses register themselves as click
 * listeners and override it.
 */
package com.evriren.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evriren.bean.FeatureBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/***************************************************************************************
 *
 * 类说明：Activity基类
 *
 ****************************************************************************************/
@SuppressLint("NewApi")
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected LinearLayout topLay;
    private FragmentManager fragmentManager;
    /**
     * The fragment switchFragment showed last. It is null until the first switch, when every other
     * fragment in the container is hidden instead.
     */
    private BaseFragment mLastShowFragment;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;

    protected Context context;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        if(!SysUtils.isNetworkConnected(getApplicationContext())){
            ToastUtil.showToast(getApplicationContext(), "似乎已断开与互联网的链接");
        }
        MyApplication.getInstance().addActivity(this);
        // Runs after super.onCreate so that the support fragment manager is available.
        initializeFM();

    }

    private void initializeFM() {
        fragmentManager = getSupportFragmentManager();
        Field mStateSaved = null;
        try {
            // 通过反射将FragmentManager的mStateSaved置为false
            mStateSaved = fragmentManager.getClass().getDeclaredField("mStateSaved");
            mStateSaved.setAccessible(true);
            mStateSaved.set(fragmentManager, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Container view id that switchFragment adds fragments to and filters by. The base returns 0,
     * so subclasses that switch fragments override it.
     */
    protected int getFragmentContentId() {
        return 0;
    }

    public void removeFragment() {
        // With two or more back stack entries, the top one is popped; with one or none, the
        // activity closes.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();// 出栈
        } else {
            finish();
        }
    }

    /**
     * tag keys the fragment for later lookups, and start is passed to the factory. ertra is used
     * only for CUSTOM, where it is stored in the arguments under "ertra".
     */
    public void switchFragment(String tag, int start, String fragmentName, String ertra) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        //添加或显示fragment
        if (fragment == null) {
            switch (fragmentName) {
                case "HOME":
                    fragment = FragmentFactory.create(start);
                    break;
                case "TRAVEL":
                    fragment = FragmentFactory.createTravelFragment(start);
                    break;
                case "LEAVE":
                    fragment = FragmentFactory.createLeaveFragment(start);
                    break;
                case "OVERTIME":
                    fragment = FragmentFactory.createOvertimeFragment(start);
                    break;
                case "CUSTOM":
                    fragment = FragmentFactory.createCustomFragment(start);
                    Bundle bundle = new Bundle();
                    bundle.putString("ertra", ertra);
                    fragment.setArguments(bundle);
                    break;
            }
            // The new fragment is added under tag, so later calls with the same tag find it and
            // only show it.
            fragmentTransaction.add(getFragmentContentId(), fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        // On the first switch, any other fragment the manager already holds in the same container
        // is hidden, so only the chosen one is visible.
        if (mLastShowFragment == null) {
            for (Fragment other : fragmentManager.getFragments()) {
                if (other != fragment && other.getId() == getFragmentContentId()) {
                    fragmentTransaction.hide(other);
                }
            }
        }
        //隐藏上一个显示的fragment
        if (mLastShowFragment != null) {
            fragmentTransaction.hide(mLastShowFragment);
        }
        //记录当前正在显示的fragment
        mLastShowFragment = fragment;
        //无状态提交
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // 栈中只有一个fragment时，按下back 直接关闭当前页面
        if (keyCode == KeyEvent.KEYCODE_BACK && fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 修改状态栏
     */
    protected void setDefaultStatusBarColor() {
        // Below API 21, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //由窗口绘制状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.new_base_color));
        }
    }

    /**
     * 修改状态栏
     */
    protected void setDefaultStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明，由窗口绘制状态栏背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(color);
        }
    }

    /**
     * 透明状态栏
     */
    public static void transparentStatusBar(Activity activity) {
        // On API 21 and above, the status bar becomes transparent and the navigation bar
        // translucent; older versions get translucent flags for both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏 （取消状态栏背景阴影）
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 设置状态栏透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public List<FeatureBean> getLocAppData(){
        String jsonString= PreferencesUtils.getSharePreStr(this,"STAR_APPDATAJSON");
        Gson gson2 = new Gson();
        List<FeatureBean> gridFeatureBeens = gson2.fromJson(jsonString,new TypeToken<List<FeatureBean>>(){}.getType());
        // Gson returns null when nothing is stored, so callers get an empty list instead.
        // Malformed stored JSON throws from fromJson.
        if(gridFeatureBeens== null){
            gridFeatureBeens=new ArrayList<>();
        }
        return gridFeatureBeens;
    }

    public void setLocAppData(List<FeatureBean> gridfeatureBeens) {
        Gson gson2 = new Gson();
        // Written under the same key that getLocAppData reads, so a saved list round-trips; the
        // JSON is also logged at error level.
        String jsonGridfeatureBeens =gson2.toJson(gridfeatureBeens);
        Log.e("setLocAppData....",jsonGridfeatureBeens);
        PreferencesUtils.putSharePre(this, "STAR_APPDATAJSON", jsonGridfeatureBeens);
    }

    public void setSysList(JSONArray sysjson){
        // Stores the array's JSON text under STAR_SYSLIST.
        PreferencesUtils.putSharePre(this, "STAR_SYSLIST",sysjson.toString());
    }

    public Set<String> getSysRoleId(JSONArray jsonArray){
        // Collects each element's SYSTEM_ID together with its comma-separated ROLE_IDS, and the
        // set drops duplicates. For example,
        // [{SYSTEM_ID:"7",ROLE_IDS:"1,2"},{SYSTEM_ID:"7",ROLE_IDS:"2"}] yields {"7","1","2"}. A
        // missing ROLE_IDS reads as "", which splits into one empty string that is also added.
        Set<String> sysRoleId=new HashSet<>();
        for (int i=0;i<jsonArray.length();i++){
            JSONObject jsonObject=jsonArray.optJSONObject(i);
            String systemId=jsonObject.optString("SYSTEM_ID");
            sysRoleId.add(systemId);
            String[] roleIds=(jsonObject.optString("ROLE_IDS")).split(",");
            for (int j=0;j<roleIds.length;j++){
                sysRoleId.add(roleIds[j]);
            }
        }
        return sysRoleId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default handling, so the activity closes even when that handling
        // only popped a fragment back stack entry; the slide transition then replaces the default
        // animation.
        finish();
        overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
    }
}
