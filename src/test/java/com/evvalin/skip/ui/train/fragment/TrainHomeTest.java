package com.evvalin.skip.ui.train.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ServerTest;
import com.evvalin.skip.app.App;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.algorithm.skipevaluation.dto.PlayerInfo;
import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.evvalin.skip.model.SkipUploadBean;
import com.evvalin.skip.ui.train.activity.AllRopeSkipRecordActivity;
import com.evvalin.skip.ui.train.activity.TainMainTransActivity;
import com.evvalin.skip.utils.ProjectUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The training home's jobs against the server stand-in: totals and recent records, deleting a
 * manual record, choosing the background music, opening all records, and the mode checks.
 */
public class TrainHomeTest extends ServerTest {

    /** The main screen's training tab: an activity holding the home fragment. */
    public static class Host extends SupportActivity {
        NewTranHomeFragment home;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fragment_container);
            setContentView(container);
            home = NewTranHomeFragment.newInstance(null);
            loadRootFragment(R.id.fragment_container, home);
        }
    }

    /**
     * App binds the Bluetooth service at start; under Robolectric that binding answers without a
     * binder, so its queued callback fails. It is run (and its failure dropped) before the screens.
     */
    static void settleAppStart() {
        for (int i = 0; i < 3; i++) {
            try {
                idle();
                return;
            } catch (NullPointerException bleServiceWithoutBinder) {
                // the service connection of MyBleSdk
            }
        }
    }

    /** Bendicache keeps the preferences of the first test's application: a fresh one each test. */
    static void freshCache() {
        try {
            Field f = Bendicache.class.getDeclaredField("spUtils");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        App.musicBeatBO = null;
    }

    private void signIn() {
        settleAppStart();
        freshCache();
        JsonObject user = server.find("users", "id", "1");
        String token = server.newToken(user);
        PrefUtils.setPrefString(RuntimeEnvironment.getApplication(), "pref_key_token", token);
        App.token = token;
        App.userBO = new Gson().fromJson(user, UserBO.class);
        Bendicache.getInstance().setname(App.userBO.getNickName());
        Bendicache.getInstance().setbiaoshi(App.userBO.getCampusUser() + "");
    }

    private Host open() {
        signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return host;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void homeShowsTheTotalsAndRecentRecords() {
        Host host = open();
        View root = host.home.getView();
        assertEquals("799", text(root, R.id.total_number));
        assertEquals("4", text(root, R.id.total_count));
        assertEquals("85.7", text(root, R.id.total_calorie));
        RecyclerView records = root.findViewById(R.id.recently_record_rcy);
        assertEquals(4, records.getAdapter().getItemCount());
        assertEquals("小跳", text(root, R.id.mNew_name_zhang));
    }

    @Test
    public void swipingAManualRecordDeletesIt() {
        Host host = open();
        RecyclerView records = laidOut(host.home.getView().findViewById(R.id.recently_record_rcy));
        // the newest record (3004) is the manual one: its row has the delete menu
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        tap(row.findViewById(R.id.right_menu));
        assertEquals("删除成功", lastToast());
        assertNull(server.find("skip_records", "id", "3004"));
        assertEquals(3, records.getAdapter().getItemCount());
    }

    @Test
    public void tappingARecordOpensItsReport() {
        Host host = open();
        RecyclerView records = laidOut(host.home.getView().findViewById(R.id.recently_record_rcy));
        tap(records.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(com.evvalin.skip.ui.train.activity.TainMainTransActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, intent.getIntExtra("arg_mode", 0));
        assertEquals("3003", intent.getBundleExtra("arg_bundle").getString("key_string"));
    }

    @Test
    public void aModeNeedsTheRope() {
        Host host = open();
        tap(host.home.getView().findViewById(R.id.mNew_moshi_time));
        assertEquals("设备未连接", lastToast());
    }

    @Test
    public void choosingABeatSavesIt() {
        Host host = open();
        tap(host.home.getView().findViewById(R.id.iv_music));
        SettingMusicActivity music = next(host, SettingMusicActivity.class);
        tap(music.findViewById(R.id.ll_beats));
        RecyclerView list = laidOut(music.findViewById(R.id.recycle_view));
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(music.isFinishing());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(music);
        assertEquals(0x22, shadow.getResultCode());
        host.home.onActivityResult(0x11, shadow.getResultCode(), shadow.getResultIntent());
        idle();
        assertEquals("保存成功", lastToast());
        assertNotNull(App.musicBeatBO);
        assertTrue(App.musicBeatBO.getBeatUrl().endsWith("/beat/120.mp3"));
        assertEquals("4202", server.find("user_music", "userId", "1").get("beatId").getAsString());
    }

    @Test
    public void allRecordsFilterAndTakeAManualRecord() {
        Host host = open();
        tap(host.home.getView().findViewById(R.id.to_all_record));
        AllRopeSkipRecordActivity all = next(host, AllRopeSkipRecordActivity.class);
        RecyclerView list = all.findViewById(R.id.record_rcy);
        assertEquals(4, list.getAdapter().getItemCount());
        tap(all.findViewById(R.id.filter_by_type));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) types).getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("手动记录", text(all.getWindow().getDecorView(), R.id.filter_by_type_tv));
        assertEquals(1, list.getAdapter().getItemCount());

        tap(all.findViewById(R.id.add_edit_record));
        android.support.v7.app.AlertDialog form = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup fields = (android.view.ViewGroup) ((android.widget.EditText) findEditTexts(form.getWindow().getDecorView()).get(0)).getParent();
        ((android.widget.EditText) fields.getChildAt(0)).setText("180");
        ((android.widget.EditText) fields.getChildAt(1)).setText("2");
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("添加成功", lastToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static List<View> findEditTexts(View root) {
        List<View> out = new ArrayList<>();
        if (root instanceof android.widget.EditText) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(findEditTexts(g.getChildAt(i)));
        }
        return out;
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = NewTranHomeFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void switchingTheMemberShowsItsTotals() throws Exception {
        Host host = open();
        tap(host.home.getView().findViewById(R.id.mNew_qiehuan));
        PopupWindow list = (PopupWindow) field(host.home, "popupWindow2");
        assertTrue(list.isShowing());
        RecyclerView members = laidOut(((View) field(host.home, "popview2")).findViewById(R.id.mShow_recy));
        assertEquals(2, members.getAdapter().getItemCount());
        tap(members.findViewHolderForAdapterPosition(1).itemView);
        View confirm = (View) field(host.home, "popview");
        assertTrue(text(confirm, R.id.mTitle_name).contains("张小跳"));
        tap(confirm.findViewById(R.id.mShuju_sure));
        assertEquals(901, Bendicache.getInstance().getuser());
        assertEquals("张小跳", text(host.home.getView(), R.id.mNew_name_zhang));
        assertEquals("142", text(host.home.getView(), R.id.total_number));
    }

    /** A record as the rope sync hands it over: evaluated from its frames. */
    private static SkipUploadBean syncedRecord() {
        List<List<SkipUnitData>> circles = new ArrayList<>();
        int ts = 0;
        for (int c = 0; c < 40; c++) {
            List<SkipUnitData> circle = new ArrayList<>();
            for (int f = 0; f < 20; f++) {
                double phase = 2 * Math.PI * f / 20;
                circle.add(new SkipUnitData(300 * Math.cos(phase), 0, 4096 + 6000 * Math.cos(phase), 0, 0, 0, 10 * Math.sin(phase), 0, 0, ts));
                ts += 25;
            }
            circles.add(circle);
        }
        SkipUploadBean bean = new SkipUploadBean();
        bean.setMac("E0:7D:EA:15:30:01");
        bean.setSkipDate("2024-06-01 08:00:00");
        bean.setSkipNum(40);
        bean.setMaxCount(40);
        bean.setSkipTime(20);
        bean.setBreakNum(2);
        ProjectUtil.commonSkipEvaluator(RuntimeEnvironment.getApplication(), new SkipInfo(20, 2, 40, new PlayerInfo(), circles), bean);
        return bean;
    }

    @Test
    public void syncedRecordsAreUploadedAndTheNewestOpens() throws Exception {
        Host host = open();
        SkipUploadBean record = syncedRecord();
        assertTrue(record.getFinalScore() > 0);
        // what the pull-to-refresh sync passes (syncDirec): the rope's records at the end of the transfer
        new NewTranHomeFragment$29(host.home).onTransDataFinish(new ArrayList<>(Collections.singletonList(record)));
        idle();
        JsonObject stored = null;
        for (JsonObject r : server.rows("skip_records")) {
            if ("2024-06-01 08:00:00".equals(r.get("skipDate").getAsString())) stored = r;
        }
        assertNotNull(stored);
        assertEquals(String.valueOf(stored.get("id").getAsInt()), Bendicache.getInstance().geid());
        assertEquals(0, host.home.refresh_view.getVisibility());
        assertEquals(5, ((RecyclerView) host.home.getView().findViewById(R.id.recently_record_rcy)).getAdapter().getItemCount());
        DialogFragment prompt = (DialogFragment) host.home.getChildFragmentManager().findFragmentByTag("com.evvalin.skip.common.fragment.ImageTipDialogFragment");
        assertNotNull(prompt);
        tap(prompt.getDialog().findViewById(R.id.tip_confirm));
        Intent report = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(TainMainTransActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Bendicache.getInstance().geid(), report.getBundleExtra("arg_bundle").getString("key_string"));
    }

    @Test
    public void countdownEndsWithTheStartCode() {
        open();
        com.evvalin.skip.ui.train.activity.CountDownActivity countDown =
                Robolectric.buildActivity(com.evvalin.skip.ui.train.activity.CountDownActivity.class).setup().get();
        assertEquals("3", text(countDown.getWindow().getDecorView(), R.id.fullscreen_content));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertEquals("GO", text(countDown.getWindow().getDecorView(), R.id.fullscreen_content));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(countDown.isFinishing());
        assertEquals(App.COUNT_DOWN_RESULT, org.robolectric.Shadows.shadowOf(countDown).getResultCode());
    }
}
