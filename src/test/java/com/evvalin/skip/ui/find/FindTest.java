package com.evvalin.skip.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ServerTest;
import com.evvalin.skip.app.App;
import com.evvalin.skip.pojo.po.HuodongBO;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.find.fragment.FullVideoActivity;
import com.evvalin.skip.ui.find.fragment.HuodongDetailsActivity;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.ui.find.fragment.ZhiShiDetailsActivity;
import com.evvalin.skip.ui.mine.activity.MyAcActivity;
import com.evvalin.skip.ui.mine.activity.MyCollectActivity;
import com.evvalin.skip.ui.mine.fragment.BaseCollectFragment;
import com.evvalin.skip.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find area's jobs, each from the screen a user opens it from, against the server stand-in:
 * a knowledge article and a course from "my collection" (favourite toggles, lessons, full screen),
 * and an activity from "my activities" (sign-up).
 */
public class FindTest extends ServerTest {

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

    private int collects(int type, int refId) {
        int n = 0;
        for (JsonObject r : server.rows("collects")) {
            if (r.get("userId").getAsInt() == 1 && r.get("type").getAsInt() == type && r.get("refId").getAsInt() == refId) n++;
        }
        return n;
    }

    /** My collection, with its knowledge tab (0) and course tab (1). */
    private List<BaseCollectFragment> collectionTabs(MyCollectActivity collect) {
        List<BaseCollectFragment> tabs = new ArrayList<>();
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseCollectFragment) tabs.add((BaseCollectFragment) f);
        }
        assertEquals(2, tabs.size());
        return tabs;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // ---- 1. a knowledge article ----

    @Test
    public void aCollectedArticleOpensWithItsBodyAndTheFavouriteToggles() {
        signIn(1);
        MyCollectActivity collect = open(MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        RecyclerView knowledge = collectionTabs(collect).get(0).getView().findViewById(R.id.rcy_view);
        tap(row(knowledge, 0));
        ZhiShiDetailsActivity detail = next(collect, ZhiShiDetailsActivity.class);

        assertEquals("知识详情", text(detail.getWindow().getDecorView(), R.id.title_text));
        assertEquals("如何选择合适的跳绳", text(detail.getWindow().getDecorView(), R.id.zhishi_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.zhishi_person).startsWith("作者  跳绳教练王老师"));
        assertEquals(1, collects(1, 1));

        tap(detail.findViewById(R.id.shoucang_img));
        assertEquals("已取消收藏", lastToast());
        assertEquals(0, collects(1, 1));
        tap(detail.findViewById(R.id.shoucang_img));
        assertEquals("收藏成功", lastToast());
        assertEquals(1, collects(1, 1));
    }

    @Test
    public void anUnknownArticleSaysSo() {
        signIn(1);
        open(ZhiShiDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZhiShiDetailsActivity.class).putExtra("Id", 999));
        assertEquals("文章不存在", lastToast());
    }

    // ---- 2. a course: intro, lessons, favourite, full screen ----

    @Test
    public void aCollectedCourseShowsItsLessonsAndFullScreenGoesOnWhereItWas() {
        signIn(1);
        MyCollectActivity collect = open(MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        RecyclerView courses = collectionTabs(collect).get(1).getView().findViewById(R.id.rcy_view);
        tap(row(courses, 0));
        KeChengDetailsActivity detail = next(collect, KeChengDetailsActivity.class);
        View root = detail.getWindow().getDecorView();

        assertEquals("零基础跳绳入门", text(root, R.id.zhishi_title));
        assertEquals("适用年龄：6-12岁", text(root, R.id.shiyongnianling));
        // 330 + 285 + 412 seconds
        assertEquals("课程时长：18分钟", text(root, R.id.shijian));
        assertEquals("课程列表（3）", text(root, R.id.kecheng_list));
        assertEquals(View.VISIBLE, root.findViewById(R.id.web_view).getVisibility());

        // the lesson list, and a lesson plays on a tap
        tap(root.findViewById(R.id.my_kecheng));
        RecyclerView lessons = root.findViewById(R.id.recycle_view);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.web_view).getVisibility());
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertEquals("原地单次跳", text(row(lessons, 1), R.id.item_video_title));
        assertEquals("04:45", text(row(lessons, 1), R.id.item_video_length));
        tap(row(lessons, 1));
        StandardGSYVideoPlayer player = root.findViewById(R.id.video_player);
        assertTrue(player.isInPlayingState());

        // full screen takes over at the same position and hands back where it got to
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        tap(player.getFullscreenButton());
        Intent fullIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FullVideoActivity.class.getName(), fullIntent.getComponent().getClassName());
        assertEquals("https://video.skip-app.example/course/1-2.mp4", fullIntent.getStringExtra("url"));
        int handedOver = fullIntent.getIntExtra("startTime", -1);
        assertTrue(handedOver >= 5000 && handedOver < 6000);

        FullVideoActivity full = open(FullVideoActivity.class, fullIntent);
        StandardGSYVideoPlayer fullPlayer = full.findViewById(R.id.video_player);
        assertTrue(fullPlayer.getCurrentPositionWhenPlaying() >= 5000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertEquals(1, shadowOf(full).getResultCode());
        Intent result = shadowOf(full).getResultIntent();
        int reached = result.getIntExtra("startTime", -1);
        assertTrue(reached >= 8000 && reached < 9000);

        shadowOf(detail).receiveResult(fullIntent, 1, result);
        idle();
        assertTrue(player.isInPlayingState());
        assertTrue(player.getCurrentPositionWhenPlaying() >= reached);

        // the favourite: collected in the seed, so the icon takes it out
        tap(root.findViewById(R.id.shoucang_img));
        assertEquals("已取消收藏", lastToast());
        assertEquals(0, collects(0, 1));
    }

    @Test
    public void theCourseIdIsReadAsEachCallerSendsIt() {
        signIn(1);
        Intent asString = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", "2");
        assertEquals("花样跳绳：交叉跳", text(open(KeChengDetailsActivity.class, asString).getWindow().getDecorView(), R.id.zhishi_title));
        Intent asInt = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", 2);
        assertEquals("花样跳绳：交叉跳", text(open(KeChengDetailsActivity.class, asInt).getWindow().getDecorView(), R.id.zhishi_title));
        Intent asKechengId = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("kechengId", 1);
        assertEquals("零基础跳绳入门", text(open(KeChengDetailsActivity.class, asKechengId).getWindow().getDecorView(), R.id.zhishi_title));
        open(KeChengDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", "77"));
        assertEquals("课程不存在", lastToast());
    }

    // ---- 3. an activity ----

    @Test
    public void myActivityOpensAsSignedUp() {
        signIn(1);
        MyAcActivity mine = open(MyAcActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAcActivity.class));
        RecyclerView list = mine.findViewById(R.id.rv_layout_swipe_to_refresh);
        List<?> listed = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(1, listed.size());
        // as MyAcActivity's item click hands it over (its row's click goes to the item_layout
        // child-click id, so the row is not tapped here)
        Intent intent = new Intent(mine, HuodongDetailsActivity.class).putExtra("huodong", (HuodongBO) listed.get(0));
        HuodongDetailsActivity detail = open(HuodongDetailsActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        assertEquals("活动详情", text(root, R.id.title_text));
        assertEquals("春季跳绳打卡挑战", text(root, R.id.huodong_title));
        assertEquals("报名时间： 2024-04-01 至 2024-12-31", text(root, R.id.huodong_time));
        assertEquals("您已报名，请按时参加活动", text(root, R.id.tv_alarm));
        assertEquals("已报名", text(root, R.id.bt_commit));
        assertFalse(root.findViewById(R.id.bt_commit).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.tv_paihangbang).getVisibility());
    }

    @Test
    public void signingUpCountsOnceAndFullOrEndedActivitiesRefuse() {
        signIn(1);
        HuodongDetailsActivity open = openActivity(4);
        View root = open.getWindow().getDecorView();
        assertEquals("立即报名", text(root, R.id.bt_commit));
        assertEquals("已报名 0 人", text(root, R.id.tv_alarm));
        tap(root.findViewById(R.id.bt_commit));
        assertEquals("报名成功", lastToast());
        assertEquals("已报名", text(root, R.id.bt_commit));
        assertFalse(root.findViewById(R.id.bt_commit).isEnabled());
        int members = 0;
        for (JsonObject m : server.rows("activity_members")) if (m.get("activityId").getAsInt() == 4) members++;
        assertEquals(1, members);

        assertEquals("名额已满", text(openActivity(2).getWindow().getDecorView(), R.id.bt_commit));
        assertEquals("活动已结束", text(openActivity(3).getWindow().getDecorView(), R.id.bt_commit));
    }

    /** The detail as a list would open it: with the list's (possibly stale) HuodongBO. */
    private HuodongDetailsActivity openActivity(int id) {
        HuodongBO bo = new HuodongBO();
        bo.setId(id);
        return open(HuodongDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HuodongDetailsActivity.class).putExtra("huodong", bo));
    }
}
