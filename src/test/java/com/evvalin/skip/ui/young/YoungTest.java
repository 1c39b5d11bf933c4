package com.evvalin.skip.ui.young;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ServerTest;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.pojo.po.PkChangCiBO;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.young.bean.UserPk;
import com.evvalin.skip.ui.young.bean.UserPkRecord;
import com.evvalin.skip.ui.young.fragment.NewStatisticsActivity;
import com.evvalin.skip.ui.young.fragment.PKResult2Activity;
import com.evvalin.skip.ui.young.fragment.PKStartActivity;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.PrefUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training statistics (opened from the training home's statistics card) and the PK round
 * against a robot, against the server stand-in.
 */
public class YoungTest extends ServerTest {

    private void signIn(int userId) {
        JsonObject user = server.find("users", "id", String.valueOf(userId));
        String token = server.newToken(user);
        PrefUtils.setPrefString(RuntimeEnvironment.getApplication(), "pref_key_token", token);
        App.token = token;
        App.userBO = new Gson().fromJson(user, UserBO.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private void record(String date, int count, int seconds, int breaks, double kcal, int score) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", 1);
        r.addProperty("accountId", 1);
        r.addProperty("type", 0);
        r.addProperty("skipDate", date);
        r.addProperty("skipNum", count);
        r.addProperty("skipTime", seconds);
        r.addProperty("breakNum", breaks);
        r.addProperty("kcal", kcal);
        for (String k : new String[]{"actionScore", "coordinateScore", "enduranceScore", "rhythmScore", "stableScore"}) {
            r.addProperty(k, score);
        }
        server.insert("skip_records", r);
    }

    // ---- statistics ----

    @Test
    public void statisticsChartTheWeekReportTheScoresAndListTheMonth() {
        signIn(1);
        Bendicache.getInstance().setuser(0);
        Bendicache.getInstance().setname("");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        record(today + " 10:00:00", 120, 60, 2, 10.5, 18);
        // a manual record: no scores
        record(today + " 08:00:00", 80, 60, 1, 7.0, 0);
        int total = 0;
        for (JsonObject r : server.rows("skip_records")) if (r.get("userId").getAsInt() == 1) total += r.get("skipNum").getAsInt();

        // the training home opens it with no extras
        NewStatisticsActivity stats = open(NewStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewStatisticsActivity.class));
        View root = stats.getWindow().getDecorView();
        assertEquals("数据统计", text(root, R.id.title_tv));
        assertEquals("小跳", text(root, R.id.member_name));
        assertEquals("累计跳绳 " + total + " 次", text(root, R.id.member_total_skip));

        // the last 7 days, today last
        String label = today.substring(5);
        BarChart counts = root.findViewById(R.id.chart1);
        assertEquals(7, counts.getData().getDataSets().get(0).getEntryCount());
        assertEquals(200f, counts.getData().getDataSets().get(0).getValues().get(6).getY(), 0.01);
        assertTrue(text(root, R.id.tv_scroll1).endsWith(label + "：200次"));
        assertTrue(text(root, R.id.tv_scroll2).endsWith(label + "：2分钟"));
        assertTrue(text(root, R.id.tv_scroll3).endsWith(label + "：100次/分"));
        assertTrue(text(root, R.id.tv_scroll4).endsWith(label + "：3次"));
        assertTrue(text(root, R.id.tv_scroll5).endsWith(label + "：2次"));
        assertTrue(text(root, R.id.tv_scroll6).endsWith(label + "：17.5千卡"));

        // this month: one bucket a day
        tap(root.findViewById(R.id.operation_month));
        assertTrue(text(root, R.id.tv_scroll1).contains(Integer.parseInt(today.substring(8)) + "日：200次"));

        // the report: the scored session only
        tap(root.findViewById(R.id.data_baogao));
        RecyclerView report = root.findViewById(R.id.recycle_view);
        assertEquals(View.VISIBLE, report.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tongji_layout).getVisibility());
        assertEquals(5, report.getAdapter().getItemCount());
        assertEquals("动作", text(row(report, 0), R.id.item_report_name));
        assertEquals("18.0分", text(row(report, 0), R.id.item_report_score));
        assertEquals("良好，稍加练习可更进一步", text(row(report, 0), R.id.item_report_comment));

        // the records of this month, newest first
        tap(root.findViewById(R.id.data_jilu));
        RecyclerView records = root.findViewById(R.id.recycle_train_record);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(today.substring(0, 4) + "年" + today.substring(5, 7) + "月", text(root, R.id.tv_year_month));
        assertEquals(label + " 10:00", text(row(records, 0), R.id.item_record_date));
        assertEquals("120次", text(row(records, 0), R.id.item_record_count));
        assertEquals("1分0秒", text(row(records, 0), R.id.item_record_duration));
    }

    // ---- PK ----

    private static UserPk standing(int id, int fraction, int rank) {
        UserPk pk = new UserPk();
        pk.setId(id);
        pk.setUserPkFraction(fraction);
        pk.setUserPkRank(rank);
        pk.setUserPkRankName("青铜");
        return pk;
    }

    private static PkChangCiBO stake(int value) {
        PkChangCiBO bo = new PkChangCiBO();
        bo.setValue(value);
        return bo;
    }

    @Test
    public void aRematchFindsARobotButNeedsTheRope() {
        signIn(1);
        UserPkRecord mine = new UserPkRecord();
        mine.setPkSkipNum(130);
        mine.setPkBreakNum(1);
        mine.setPkResult(0);
        UserPkRecord robot = new UserPkRecord();
        robot.setPkSkipNum(110);
        robot.setPkBreakNum(2);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PKResult2Activity.class)
                .putExtra("robotName", "智柳思")
                .putExtra("robotUserPk", standing(0, 100, 1))
                .putExtra("curUserPk", standing(1, 120, 1))
                .putExtra("pkChangCiBO", stake(10))
                .putExtra("userPkRecord", mine)
                .putExtra("robotPkRecord", robot);
        PKResult2Activity resultScreen = open(PKResult2Activity.class, result);
        assertEquals("130", text(resultScreen.getWindow().getDecorView(), R.id.tv_pkvalue_my));
        assertEquals("90", text(resultScreen.getWindow().getDecorView(), R.id.tv_pkvalue_duishou));
        tap(resultScreen.findViewById(R.id.tv_again));
        assertEquals("请先连接跳绳设备！", lastToast());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), PKStartActivity.class)
                .putExtra("pkChangCiBO", stake(10))
                .putExtra("curUserPk", standing(1, 130, 1));
        PKStartActivity pk = open(PKStartActivity.class, start);
        View root = pk.getWindow().getDecorView();
        assertEquals("匹配中...", text(root, R.id.bt_text));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.duishou_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, root.findViewById(R.id.duishou_layout).getVisibility());
        assertEquals("开始PK", text(root, R.id.bt_text));
        assertEquals("未连接", text(root, R.id.tv_blue_connect_statusfragment_train_main));
        tap(root.findViewById(R.id.start_bt));
        assertEquals("请先连接跳绳设备！", lastToast());
        assertEquals("60", text(root, R.id.pk_timer));
    }

    @Test
    public void thePkRulesDecideByCountThenBreaksThenTheSmallerPkValue() {
        assertEquals(PKStartActivity.RESULT_WIN, PKStartActivity.decide(120, 5, 300, 119, 0, 0));
        assertEquals(PKStartActivity.RESULT_LOSE, PKStartActivity.decide(120, 2, 100, 120, 1, 300));
        assertEquals(PKStartActivity.RESULT_WIN, PKStartActivity.decide(120, 1, 100, 120, 1, 300));
        assertEquals(PKStartActivity.RESULT_DRAW, PKStartActivity.decide(120, 1, 100, 120, 1, 100));
    }

    @Test
    public void aSavedRoundMovesThePkValueAndLeadsTheHistory() {
        signIn(1);
        UserPkRecord record = new UserPkRecord();
        record.setUserPkId(1);
        record.setPkSkipNum(140);
        record.setPkBreakNum(0);
        record.setPkSkipTime(60);
        record.setPkSkipTimeInfo("60秒");
        record.setPkSkipStartDateTime("2099-01-01 10:00:00");
        record.setPkResult(0);
        record.setPkFraction(50);
        List<Object> answers = new ArrayList<>();
        HttpServerImpl.addUserPkRecord(record).subscribe(subscriber(answers));
        assertTrue(answers.get(0) instanceof UserPkRecord);
        JsonObject standing = server.find("user_pk", "id", "1");
        assertEquals(170, standing.get("userPkFraction").getAsInt());
        assertEquals("67%", standing.get("pkRecordWinRate").getAsString());

        HttpServerImpl.getUserPkRecordList("all", 1, 1).subscribe(subscriber(answers));
        @SuppressWarnings("unchecked")
        List<UserPkRecord> history = (List<UserPkRecord>) answers.get(1);
        assertEquals(140, history.get(0).getPkSkipNum());
        assertEquals("胜", history.get(0).getPkResultName());

        // a stake that no PK room has is refused
        record.setPkFraction(7);
        HttpServerImpl.addUserPkRecord(record).subscribe(subscriber(answers));
        assertEquals("PK值变化不正确", answers.get(2));
    }

    private static <T> HttpResultSubscriber<T> subscriber(List<Object> answers) {
        return new HttpResultSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t);
            }

            @Override
            public void onFiled(String message) {
                answers.add(message);
            }
        };
    }
}
