package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.assertReachable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltelio.bean.ScreenRightRequestBean;
import com.evriren.frame.zswlinternal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Screens;

/** The project filter screen: the milestones below its fields and its confirm, which hands the choice back. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRightActivityTest {

    /** On a phone the column scrolls to the milestones and confirm. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneReachesTheMilestonesAndConfirmsOne() throws Exception {
        Backend.fresh().put("uappapi/project/getMilestoneListApi", "{\"re_code\":\"0\",\"re_value\":{\"milestoneList\":["
                + "{\"milestoneType\":\"1\",\"milestoneName\":\"Signed\"},{\"milestoneType\":\"2\",\"milestoneName\":\"Delivered\"}]}}");
        ScreenRightActivity screen = Screens.open(ScreenRightActivity.class);
        RecyclerView milestones = screen.findViewById(R.id.titleRecyclerView);
        Backend.until(() -> milestones.findViewHolderForAdapterPosition(1) != null);
        View delivered = milestones.findViewHolderForAdapterPosition(1).itemView;
        assertReachable(delivered);
        assertReachable(screen.findViewById(R.id.tv_succes));

        Shown.tap(delivered.findViewById(R.id.tv_dialog_title));
        Shown.tap(screen.findViewById(R.id.tv_succes));

        ScreenRightRequestBean chosen = (ScreenRightRequestBean) shadowOf(screen).getResultIntent().getSerializableExtra("ScreenRightRequestBean");
        assertEquals("Delivered", chosen.milestoneName);
    }
}
