package com.tordero.grj.sosoliuda.ui.mall;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sosobackend.MallMethods;

/**
 * The mall's jobs, from the mall tab of MainActivity (main_position 3), against the backend
 * stand-in; the goods are put in as test setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() throws Exception {
        StartBackend.start();
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0);
        MallMethods.put(8, "家居", 801, "竹枕", 59.0);
    }

    private static MallFragment mallTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_position", 3);
        MainActivity main = (MainActivity) open(intent);
        settle(1500);
        return (MallFragment) shownFragment(main);
    }

    @Test
    public void browseACategory() throws Exception {
        MallFragment mall = mallTab();
        // the first subject's banner opens its list of goods
        mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner).performClick();
        Intent next = nextScreen(5000);
        assertEquals(MallListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = open(next);
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("轻跑鞋"));
        assertTrue(!screenText(list).contains("竹枕"));
    }
}
