package com.evriren.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The target-achievement figures, all networks (type 0) or NB-IoT (type 1). */
@RunWith(RobolectricTestRunner.class)
public class TargetAchieveActivityTest {

    private static final String PATH = "uappapi/homeApp/queryTargetArrivalApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"progress\":{\"seque_schedule\":\"0.456\",\"user_arrive\":\"5000\",\"active_arrive\":\"3000\",\"out_acc_num\":\"2500\"},"
                + "\"quality\":{\"list\":[{\"title\":\"激活率\",\"value\":\"90%\"},{\"title\":\"出账率\",\"value\":\"80%\"},{\"title\":\"活跃率\",\"value\":\"70%\"}]},"
                + "\"risk\":{\"list\":[{\"title\":\"欠费用户\",\"name\":\"a\",\"value\":\"12\"},{\"title\":\"沉默用户\",\"name\":\"b\",\"value\":\"34\"}]},"
                + "\"nb_progress\":{\"seque_schedule\":\"0.1\",\"user_arrive\":\"900\",\"active_arrive\":\"600\",\"out_acc_num\":\"400\"},"
                + "\"nb_quality\":{\"list\":[{\"title\":\"NB激活率\",\"value\":\"50%\"}]},"
                + "\"nb_risk\":{\"list\":[]}}}");
    }

    /** As a module tile opens it (class name, extra userId), with the "type" the screen reads. */
    private TargetAchieveActivity open(String type) {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.evriren.ui.TargetAchieveActivity");
        intent.putExtra("userId", "7");
        intent.putExtra("type", type);
        return Screens.open(intent);
    }

    private static String text(TargetAchieveActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProgressQualityAndRisks() {
        TargetAchieveActivity screen = open("0");
        RecyclerView risks = screen.findViewById(R.id.rv_business_risk);
        Backend.until(() -> risks.findViewHolderForAdapterPosition(1) != null);

        assertEquals(screen.getString(R.string.target_arrival), text(screen, R.id.menu_title));
        assertEquals("5000", text(screen, R.id.tv_user_num));
        assertEquals("3000", text(screen, R.id.tv_acchive_num));
        assertEquals("2500", text(screen, R.id.tv_month_user_num));
        assertEquals("46%", text(screen, R.id.tv_process_percent));
        assertEquals("激活率", text(screen, R.id.tv_first));
        assertEquals("90%", text(screen, R.id.tv_jihuo_percent));
        assertEquals("70%", text(screen, R.id.tv_active_percent));
        assertEquals("沉默用户", ((TextView) risks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("34", ((TextView) risks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void nbTypeShowsTheNbFigures() {
        TargetAchieveActivity screen = open("1");
        Backend.until(() -> "900".equals(text(screen, R.id.tv_user_num)));

        assertEquals(screen.getString(R.string.nb_target_arrival), text(screen, R.id.menu_title));
        assertEquals("10%", text(screen, R.id.tv_process_percent));
        assertEquals("NB激活率", text(screen, R.id.tv_first));
    }

    @Test
    public void aWholePercentIsNotRoundedUpPastItself() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"progress\":{\"seque_schedule\":\"0.15\",\"user_arrive\":\"600\","
                + "\"active_arrive\":\"300\",\"out_acc_num\":\"200\"}}}");
        TargetAchieveActivity screen = open("0");
        Backend.until(() -> "600".equals(text(screen, R.id.tv_user_num)));

        assertEquals("15%", text(screen, R.id.tv_process_percent));
    }
}
