/*
 * Runs under Robolectric with the app's own Application class, so every test calls the real static
 * helpers against the app context and the cache that SosoliudaApp hands out. Each test feeds
 * chosen inputs and checks the exact text, flag or count that comes back. Some rules keep state
 * between calls: login follows the cached token, the first-open check and the tap guard change
 * with each call, and the search history is stored, read back by a new adapter, then cleared.
 */
package com.tordero.grj.sosoliuda.utils;

import android.text.InputFilter;
import android.widget.EditText;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.adapter.SearchHistoryAdapter;
import com.tordero.grj.sosoliuda.ui.mall.SearchHistoryRecordUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the screens rest on, used the way the screens use them: the app-wide cache and login
 * state, the tap guard, input filters and checks, date, money and count texts, and the mall search
 * history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SosoliudaApp.class)
public class SharedRulesTest {

    @Test
    public void cacheKeepsValuesAndDecidesLogin() {
        ACache cache = SosoliudaApp.getACache();
        assertFalse(SosoliudaApp.isLogin(RuntimeEnvironment.getApplication(), false));

        cache.put("user_token", "token-1");
        cache.put("user_age", "25");
        // The second put under the same key replaces the first, so 26 is read back.
        cache.put("user_age", "26");
        cache.put("Integral", new ArrayList<>(Arrays.asList("a", "b")));
        assertTrue(SosoliudaApp.getInstance().isLogin(RuntimeEnvironment.getApplication(), false));
        assertEquals("26", cache.getAsString("user_age"));
        assertEquals(Arrays.asList("a", "b"), cache.getAsObject("Integral"));
        assertNull(cache.getAsString("never_put"));

        cache.remove("user_age");
        assertNull(cache.getAsString("user_age"));
        // Overwriting the token with empty text is enough for isLogin to report false again.
        cache.put("user_token", "");
        assertFalse(SosoliudaApp.isLogin(RuntimeEnvironment.getApplication(), false));
    }

    @Test
    public void firstOpenIsReportedOnce() {
        // The check itself records the open, so a second call answers false.
        assertTrue(SosoliudaApp.isFirstOpenApp(RuntimeEnvironment.getApplication()));
        assertFalse(SosoliudaApp.isFirstOpenApp(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aSecondTapAtOnceIsFast() {
        // resetTime clears the remembered tap, so the next check passes and an immediate one
        // counts as fast.
        ToastUtils.resetTime();
        assertFalse(ToastUtils.isFastClick());
        assertTrue(ToastUtils.isFastClick());
        ToastUtils.resetTime();
        assertFalse(ToastUtils.isFastClick());
    }

    @Test
    public void inputFiltersKeepWhatTheFieldsAllow() {
        EditText password = new EditText(RuntimeEnvironment.getApplication());
        // With the flag, spaces and Chinese are dropped and 20 characters are cut to 16.
        password.setFilters(new InputFilter[]{new TextContentFilter(16, true)});
        password.setText("ab c中文123");
        assertEquals("abc123", password.getText().toString());
        password.setText("abcdefghij0123456789");
        assertEquals("abcdefghij012345", password.getText().toString());

        EditText title = new EditText(RuntimeEnvironment.getApplication());
        // Without the flag spaces and Chinese stay; the cap counts characters, so 8 become 6.
        title.setFilters(new InputFilter[]{new TextContentFilter(6)});
        title.setText("嗖嗖溜达 计步器");
        assertEquals("嗖嗖溜达 计", title.getText().toString());
    }

    @Test
    public void checksOfPhoneIdCardBankCardAndPassword() {
        assertTrue(CheckTextUtil.CheckPhoneNumber("13812345678"));
        // Eleven digits are needed, and a second digit of 2 is refused.
        assertFalse(CheckTextUtil.CheckPhoneNumber("12812345678"));
        assertFalse(CheckTextUtil.CheckPhoneNumber("1381234567"));
        assertTrue(CheckTextUtil.CheckIdCard("11010519491231002X"));
        // The same number with the last character changed from X to 1 fails, so the final
        // character is checked against the rest.
        assertFalse(CheckTextUtil.CheckIdCard("110105194912310021"));
        assertTrue(CheckTextUtil.CheckBankCard("4111111111111111"));
        assertFalse(CheckTextUtil.CheckBankCard("4111111111111112"));
        assertTrue(CheckTextUtil.isPwdRegular("abc123"));
        // Passwords need at least six characters and no spaces.
        assertFalse(CheckTextUtil.isPwdRegular("abc12"));
        assertFalse(CheckTextUtil.isPwdRegular("abc 123"));
    }

    @Test
    public void dateMoneyAndCountTexts() {
        // getStringToDate gives milliseconds; getTime takes seconds, hence the division.
        long start = DateUtil.getStringToDate("2017-03-04 05:06:07", "yyyy-MM-dd HH:mm:ss") / 1000;
        long end = DateUtil.getStringToDate("2017-03-05 06:07:08", "yyyy-MM-dd HH:mm:ss") / 1000;
        // From 03-04 05:06:07 to 03-05 06:07:08 is 1 day, 1 hour, 1 minute and 1 second; the
        // seconds are not shown.
        assertEquals("1天1小时1分", DateUtil.getTime(start, end));
        assertEquals("", DateUtil.getTime(end, start));
        assertEquals("2017/03/04 05:06", DateUtil.getDateToString(start * 1000, "yyyy/MM/dd HH:mm"));
        assertEquals("2017年03月", DateUtil.getDateToString("2017-03-04 05:06:07", "yyyy年MM月"));
        assertEquals("周日", DateUtil.getCurrentWeek2("2017-01-01"));
        assertEquals("星期一", DateUtil.getCurrentWeek1("2017-01-02 10:00:00"));
        assertEquals("12.50", DateUtil.getObjToString(Float.parseFloat("12.5"), "0.00"));
        // 12000 is shown in units of ten thousand as 1.2万, while 9999 stays as digits.
        assertEquals("1.2万", DateUtil.getCompanyToString(12000));
        assertEquals("9999", DateUtil.getCompanyToString(9999));
        assertEquals("01:01", DateUtil.formatTime(61000));
        // Both ends count: Jan 30, Jan 31, Feb 1 and Feb 2 give 4 dates.
        assertEquals(4, DateUtil.getBetweenDates(DateUtil.getTimeDate("2017-01-30"), DateUtil.getTimeDate("2017-02-02")).size());
        assertEquals("刚刚", DateUtil.getPraiseTime(System.currentTimeMillis() / 1000));
        // Three days and a minute ago gives 3, so the extra minute is dropped.
        assertEquals(3, DateUtil.getPublishTime(System.currentTimeMillis() / 1000 - 3 * 86400 - 60));
    }

    @Test
    public void searchHistoryKeepsNewestFirstOnceAndFilters() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertFalse(SearchHistoryRecordUtil.haveHistory(context));
        // Saving 跑鞋 again moves it to the front without a copy, and the blank entry is not stored.
        SearchHistoryRecordUtil.saveSearchHistory(context, "跑鞋");
        SearchHistoryRecordUtil.saveSearchHistory(context, "手环");
        SearchHistoryRecordUtil.saveSearchHistory(context, "跑鞋");
        SearchHistoryRecordUtil.saveSearchHistory(context, "  ");
        assertEquals(Arrays.asList("跑鞋", "手环"), SearchHistoryRecordUtil.getSearchHistory(context));

        SearchHistoryAdapter adapter = new SearchHistoryAdapter(context, 10);
        assertEquals(2, adapter.getItemCount());
        adapter.performFiltering("手");
        assertEquals(1, adapter.getItemCount());
        // clear empties both the adapter and the stored history.
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        assertFalse(SearchHistoryRecordUtil.haveHistory(context));
    }
}
