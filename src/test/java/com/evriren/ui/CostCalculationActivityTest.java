package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The cost and discount calculators, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CostCalculationActivityTest {

    private static final String LADDER = "uapi/api/UAppApiService/calcul/ladderCostExplain";
    private static final String COST = "uapi/api/UAppApiService/calcul/finalCostQuery";
    private static final String PRO_DISCOUNT = "uapi/api/UAppApiService/calcul/finalProDiscountQuery";
    private static final String RCH_DISCOUNT = "uapi/api/UAppApiService/calcul/finalRchDiscountQuery";

    private BackendServer backend;
    private CostCalculationActivity cost;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        backend = Backend.fresh();
        backend.put(LADDER, "{\"re_code\":\"0\",\"re_value\":{\"explainList\":[{\"name\":\"起征\",\"value\":\"1\"}],\"costList\":["
                + "{\"ladderLevel\":\"1\",\"startParam\":\"0\",\"endParam\":\"100\",\"unit\":\"MB\",\"unitPrice\":\"0.1\",\"priceTotal\":\"10\"},"
                + "{\"ladderLevel\":\"2\",\"startParam\":\"100\",\"endParam\":\"1024\",\"unit\":\"MB\",\"unitPrice\":\"0.05\",\"priceTotal\":\"46.2\"}]}}");
        backend.put(COST, "{\"re_code\":\"0\",\"re_value\":{\"finalCost\":\"56.20\"}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my_collection).performClick();
        cost = Screens.next(main);
    }

    @Test
    public void singleCardFlowShowsTheLadderAndTheCost() throws Exception {
        View flow = page(0);
        RecyclerView ladder = flow.findViewById(R.id.rv_cost_list);
        Backend.until(() -> ladder.getChildCount() == 2);
        assertEquals("46.2", ((TextView) ladder.getChildAt(1).findViewById(R.id.tv_ladder_cost)).getText().toString());

        type(flow, R.id.edt_flow, "2");
        click(flow, R.id.tv_unit_gb);
        click(flow, R.id.tv_start_caculate);
        Backend.until(() -> "56.20".equals(text(flow, R.id.tv_total_money)));

        JSONObject sent = new JSONObject(backend.received(COST).get(0).body);
        assertEquals("1", sent.getString("queryType"));
        assertEquals("2", sent.getString("ratable"));
        assertEquals("3", sent.getString("ratableUnit"));
        assertEquals("1", sent.getString("funcCost"));
    }

    @Test
    public void eachOtherCalculatorShowsItsResult() throws Exception {
        View speech = page(1);
        type(speech, R.id.edt_speech_duration, "300");
        click(speech, R.id.tv_start_caculate);
        Backend.until(() -> "56.20".equals(text(speech, R.id.tv_total_money)));
        assertEquals("2", new JSONObject(backend.received(COST).get(0).body).getString("queryType"));

        View sms = page(2);
        type(sms, R.id.edt_sms_strip, "80");
        click(sms, R.id.tv_start_caculate);
        Backend.until(() -> "56.20".equals(text(sms, R.id.tv_total_money)));

        View pool = page(3);
        type(pool, R.id.edt_pool_flow, "5");
        type(pool, R.id.edt_achieve_user_num, "40");
        click(pool, R.id.tv_start_caculate);
        Backend.until(() -> "56.20".equals(text(pool, R.id.tv_total_money)));
        assertEquals("40", new JSONObject(backend.received(COST).get(2).body).getString("memNumber"));

        backend.put(PRO_DISCOUNT, "{\"re_code\":\"0\",\"re_value\":{\"finalDiscount\":\"0.72\"}}");
        View auth = page(4);
        type(auth, R.id.edt_directional_flow, "0.9");
        type(auth, R.id.edt_sim_plus, "0.95");
        type(auth, R.id.edt_area_limit, "0.9");
        type(auth, R.id.edt_flow_auth, "0.8");
        click(auth, R.id.tv_start_caculate);
        Backend.until(() -> "0.72".equals(text(auth, R.id.tv_total_money)));
        JSONObject flowDiscount = new JSONObject(backend.received(PRO_DISCOUNT).get(0).body);
        assertEquals("1", flowDiscount.getString("queryType"));
        assertEquals("0.8", flowDiscount.getString("promiseDiscount"));
        click(auth, R.id.tv_type_single_speech);
        View speechType = cost.getSupportFragmentManager().findFragmentByTag("COST4").getChildFragmentManager()
                .findFragmentByTag("SingleSpeechTypeFragment").getView();
        type(speechType, R.id.edt_speech_auth, "0.7");
        backend.put(PRO_DISCOUNT, "{\"re_code\":\"0\",\"re_value\":{\"finalDiscount\":\"0.61\"}}");
        click(speechType, R.id.tv_start_caculate);
        Backend.until(() -> "0.61".equals(text(auth, R.id.tv_total_money)));
        assertEquals("0.7", new JSONObject(backend.received(PRO_DISCOUNT).get(1).body).getString("promiseDiscount"));

        View volume = volumeDiscountsFilledIn();
        click(volume, R.id.tv_start_caculate);
        Backend.until(() -> "0.65".equals(text(volume, R.id.tv_total_money)));
        assertEquals("0.97", new JSONObject(backend.received(RCH_DISCOUNT).get(0).body).getString("scaleDiscount"));
    }

    @Test
    public void emptyAmountIsAskedForAndNothingSent() {
        View flow = page(0);
        click(flow, R.id.tv_start_caculate);
        assertEquals(cost.getString(R.string.plz_input_flow), ShadowToast.getTextOfLatestToast());

        View volume = page(5);
        type(volume, R.id.edt_directional_flow, "0.9");
        click(volume, R.id.tv_start_caculate);
        assertEquals(cost.getString(R.string.plz_input_cardDiscount), ShadowToast.getTextOfLatestToast());

        assertTrue(backend.received(COST).isEmpty());
        assertTrue(backend.received(RCH_DISCOUNT).isEmpty());
    }

    @Test
    public void invalidAmountRefusedByTheServerShowsItsMessage() {
        backend.put(COST, "{\"re_code\":\"1\",\"re_msg\":\"流量必须大于0\"}");
        View flow = page(0);

        type(flow, R.id.edt_flow, "0");
        click(flow, R.id.tv_start_caculate);
        Backend.until(() -> "流量必须大于0".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(flow, R.id.tv_total_money));
    }

    @Test
    public void aResultThatArrivesAfterLeavingIsDroppedWithoutACrash() {
        ActivityController<CostCalculationActivity> controller = Robolectric.buildActivity(CostCalculationActivity.class).setup();
        cost = controller.get();
        View volume = volumeDiscountsFilledIn();

        volume.findViewById(R.id.tv_start_caculate).performClick();
        controller.pause().stop().destroy();

        Backend.until(() -> backend.received(RCH_DISCOUNT).size() == 1);
    }

    /** The volume discount page with each discount typed in, its result set to 0.65. */
    private View volumeDiscountsFilledIn() {
        backend.put(RCH_DISCOUNT, "{\"re_code\":\"0\",\"re_value\":{\"finalDiscount\":\"0.65\"}}");
        View volume = page(5);
        type(volume, R.id.edt_directional_flow, "0.9");
        type(volume, R.id.edt_sim_plus, "0.95");
        type(volume, R.id.edt_area_limit, "0.9");
        type(volume, R.id.edt_income_discount, "0.98");
        type(volume, R.id.edt_scale_discount, "0.97");
        return volume;
    }

    /** Selects the calculator's tab and gives its page. */
    private View page(int position) {
        TabLayout tabs = cost.findViewById(R.id.tab_cost);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = cost.getSupportFragmentManager().findFragmentByTag("COST" + position);
        return fragment.getView();
    }

    /** Taps the view and lets the main thread run (a tap right after another is ignored until then). */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
