package com.evriren.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.evriren.bean.BusinessQualityBean;
import com.evriren.view.CircleProgressViewTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The home's business-quality card: each circle shows the rate its percentage text shows. */
@RunWith(RobolectricTestRunner.class)
public class UIUtilsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TextView outText = new TextView(app);
    private final TextView jihuoText = new TextView(app);
    private final TextView activeText = new TextView(app);
    private final CircleProgressViewTwo outCircle = new CircleProgressViewTwo(app);
    private final CircleProgressViewTwo jihuoCircle = new CircleProgressViewTwo(app);
    private final CircleProgressViewTwo activeCircle = new CircleProgressViewTwo(app);

    @Test
    public void eachNetworkAndTheChosenOneDrawTheirOwnRates() throws Exception {
        // activeRate, sortId, activationRate, outaccRate
        List<BusinessQualityBean> beans = Arrays.asList(new BusinessQualityBean("0.5", "1", "0.75", "0.25"),
                new BusinessQualityBean("0.5", "2", "0.5", "0.125"), new BusinessQualityBean("0.5", "3", "0.25", "1"));
        int[][] flags = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
        for (int i = 0; i < 3; i++) {
            UIUtils.setBusinessQualityView(flags[i][0], flags[i][1], flags[i][2], beans,
                    outText, jihuoText, activeText, outCircle, jihuoCircle, activeCircle);
            assertRates(beans.get(i));
        }

        UIUtils.setBusinessChoosedView(beans.get(0), outText, jihuoText, activeText, outCircle, jihuoCircle, activeCircle);
        assertRates(beans.get(0));
    }

    private void assertRates(BusinessQualityBean bean) throws Exception {
        assertEquals((int) (Float.parseFloat(bean.outaccRate) * 360), progress(outCircle));
        assertEquals((int) (Float.parseFloat(bean.activationRate) * 360), progress(jihuoCircle));
    }

    private static int progress(CircleProgressViewTwo circle) throws Exception {
        Field progress = CircleProgressViewTwo.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(circle);
    }
}
