package com.evvalin.skip.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ServerTest;
import com.evvalin.skip.app.App;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.Cityschoolbean;
import com.evvalin.skip.ui.login.fragment.CityAdapter;
import com.evvalin.skip.ui.login.fragment.CityAdapter1;
import com.evvalin.skip.ui.mine.activity.AllTeamActivity;
import com.evvalin.skip.ui.mine.activity.EditTeamActivity;
import com.evvalin.skip.ui.mine.activity.EditorActivity;
import com.evvalin.skip.ui.mine.activity.MessageListActivity;
import com.evvalin.skip.ui.mine.activity.MessageTotalActivity;
import com.evvalin.skip.ui.mine.activity.MineMainActivity;
import com.evvalin.skip.ui.mine.activity.MyCollectActivity;
import com.evvalin.skip.ui.mine.activity.MyTeamActivity;
import com.evvalin.skip.ui.mine.activity.NewAddAddressActivity;
import com.evvalin.skip.ui.mine.activity.TeamDetailActivity;
import com.evvalin.skip.ui.mine.fragment.BaseCollectFragment;
import com.evvalin.skip.ui.mine.fragment.TabMineFragment;
import com.evvalin.skip.utils.PrefUtils;
import com.evvalin.skip.utils.ScrollPickerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the Mine tab, each from where a user starts it, against the server stand-in.
 */
public class MineTest extends ServerTest {

    // ---- helpers ----

    /** Signs the user in as login does: the token in the preferences, the user in App. */
    private void signIn(int userId) {
        JsonObject user = server.find("users", "id", String.valueOf(userId));
        String token = server.newToken(user);
        PrefUtils.setPrefString(RuntimeEnvironment.getApplication(), "pref_key_token", token);
        App.token = token;
        App.userBO = new Gson().fromJson(user, UserBO.class);
    }

    /** The main screen with the Mine tab shown. */
    private TabMineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof TabMineFragment) {
                ((com.next.easynavigation.view.EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(i);
                idle();
                return (TabMineFragment) fragments.get(i);
            }
        }
        throw new AssertionError("the main screen has no Mine tab");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static MineMainActivity mineMain(int mode) {
        return open(MineMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineMainActivity.class).putExtra("arg_mode", mode));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private int count(String table, String key, int value) {
        int n = 0;
        for (JsonObject row : server.rows(table)) if (row.has(key) && row.get(key).getAsInt() == value) n++;
        return n;
    }

    // ---- 1. account summary, push, logout, invite, fans ----

    @Test
    public void mineTabShowsTheAccount() {
        signIn(1);
        View tab = mineTab().getView();
        assertEquals("小跳", text(tab, R.id.user_name));
        assertTrue(((CheckedTextView) tab.findViewById(R.id.mine_to_push_sw)).isChecked());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.notice_iv).getVisibility());
        assertEquals("当前在线设备:0", text(tab, R.id.connect_num));
    }

    @Test
    public void theDailyPushSwitchFlipsOnTheServer() {
        signIn(1);
        View tab = mineTab().getView();
        CheckedTextView push = tab.findViewById(R.id.mine_to_push_sw);
        tap(push);
        assertFalse(push.isChecked());
        assertEquals(0, server.find("users", "id", "1").get("isDayPush").getAsInt());
        tap(push);
        assertTrue(push.isChecked());
    }

    @Test
    public void logoutClearsTheTokenAndOpensTheLoginScreen() {
        signIn(1);
        TabMineFragment tab = mineTab();
        tap(tab.getView().findViewById(R.id.logout_btn));
        View exit = dialogView().findViewById(R.id.tip_cancel);
        assertEquals("退出登录", ((TextView) exit).getText().toString());
        tap(exit);
        assertEquals("", PrefUtils.getPrefString(RuntimeEnvironment.getApplication(), "pref_key_token", ""));
        Intent login = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("com.evvalin.skip.ui.login.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("arg_mode", -1));
    }

    @Test
    public void invitingFriendsSharesTheAppAndRecordsIt() {
        signIn(1);
        tap(mineTab().getView().findViewById(R.id.mine_to_invite));
        tap(dialogView().findViewById(R.id.share_wechat));
        boolean recorded = false;
        for (JsonObject share : server.rows("shares")) recorded |= share.get("kind").getAsInt() == 5;
        assertTrue(recorded);
    }

    @Test
    public void theMealsButtonOpensTheRecipes() {
        signIn(1);
        TabMineFragment tab = mineTab();
        tap(tab.getView().findViewById(R.id.mine_to_fan));
        assertEquals("com.evvalin.skip.ui.heavy.activity.CookActivity",
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 2. help and settings ----

    @Test
    public void helpCenterAnswersAQuestionOnTap() {
        signIn(1);
        MineMainActivity help = mineMain(MineMainActivity.MODE_HELP);
        ViewGroup list = help.findViewById(R.id.help_list);
        assertEquals(6, list.getChildCount());
        View answer = list.getChildAt(0).findViewById(R.id.help_answer);
        assertEquals(View.GONE, answer.getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.help_question));
        assertEquals(View.VISIBLE, answer.getVisibility());
    }

    @Test
    public void settingsOpenTheAccountCancellation() {
        signIn(1);
        MineMainActivity settings = mineMain(MineMainActivity.MODE_SETTING);
        tap(settings.findViewById(R.id.setting_clear_cache));
        assertEquals("清除成功", lastToast());
        tap(settings.findViewById(R.id.setting_account_cancel));
        assertEquals("com.evvalin.skip.ui.AccountCancelActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalDataChangesTheNickname() {
        signIn(1);
        MineMainActivity personal = mineMain(MineMainActivity.MODE_PERSONAL_DATA);
        assertEquals("13800138000", text(personal.getWindow().getDecorView(), R.id.personal_phone));
        tap(personal.findViewById(R.id.personal_nick_name_row));
        View dialog = dialogView();
        android.widget.EditText input = (android.widget.EditText) findEditText(dialog);
        input.setText("跳跳");
        tap(withText(dialog, "确定"));
        assertEquals("修改成功", lastToast());
        assertEquals("跳跳", text(personal.getWindow().getDecorView(), R.id.personal_nick_name));
        assertEquals("跳跳", server.find("users", "id", "1").get("nickName").getAsString());
    }

    private static View findEditText(View root) {
        if (root instanceof android.widget.EditText) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = findEditText(((ViewGroup) root).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    // ---- 3. addresses ----

    @Test
    public void anAddressIsAddedWithTheCityPicker() {
        signIn(1);
        MineMainActivity addresses = mineMain(MineMainActivity.MODE_ADDRESS);
        RecyclerView list = addresses.findViewById(R.id.address_rcy);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(addresses.findViewById(R.id.add_address_btn));
        NewAddAddressActivity add = next(addresses, NewAddAddressActivity.class);
        type(add.findViewById(R.id.input_consignee_name), "李四");
        type(add.findViewById(R.id.input_mobile), "139123");
        type(add.findViewById(R.id.input_address), "江南大道1号");
        View save = add.findViewById(R.id.save_btn);
        assertFalse(save.isEnabled());
        // the area is picked last: the button must come on
        tap(add.findViewById(R.id.input_area));
        tap(withText(dialogView(), "确定"));
        assertEquals("浙江省杭州市滨江区", text(add.getWindow().getDecorView(), R.id.input_area));
        assertTrue(save.isEnabled());
        tap(save);
        assertEquals("请填写正确的联系方式！", lastToast());
        type(add.findViewById(R.id.input_mobile), "13912345678");
        tap(save);
        assertEquals("保存成功！", lastToast());
        assertTrue(add.isFinishing());
        assertEquals(2, count("addresses", "userId", 1));
    }

    // ---- 4. family ----

    @Test
    public void aChildsHeightAndWeightAreSaved() {
        signIn(1);
        MineMainActivity family = mineMain(MineMainActivity.MODE_FAMILY);
        RecyclerView list = family.findViewById(R.id.family_rcy);
        tap(row(list, 0));
        EditorActivity editor = next(family, EditorActivity.class);
        assertEquals("130", text(editor.getWindow().getDecorView(), R.id.mEd_height));
        assertFalse(editor.findViewById(R.id.mEd_name).isEnabled());
        type(editor.findViewById(R.id.mEd_height), "");
        tap(editor.findViewById(R.id.mEd_tijiao));
        assertEquals("请输入身高值", lastToast());
        type(editor.findViewById(R.id.mEd_height), "135");
        tap(editor.findViewById(R.id.mEd_tijiao));
        assertEquals("保存成功", lastToast());
        assertEquals("135", server.find("family_users", "id", "901").get("height").getAsString());
    }

    @Test
    public void aChildIsBoundToTheChosenSchoolAndExactClass() {
        signIn(1);
        MineMainActivity family = mineMain(MineMainActivity.MODE_FAMILY);
        tap(family.findViewById(R.id.add_family_btn));
        EditorActivity editor = next(family, EditorActivity.class);
        tap(editor.findViewById(R.id.mEd_tijiao));
        assertEquals("请输入姓名", lastToast());
        type(editor.findViewById(R.id.mEd_name), "王五");
        // the user is typing in the name field (the screen hides the keyboard of the focused field)
        shadowOf(editor).setCurrentFocus(editor.findViewById(R.id.mEd_name));
        tap(editor.findViewById(R.id.mEd_class));
        assertEquals("先选择学校", lastToast());

        // region -> school: 浙江省 > 杭州市 > 滨江区 > 杭州市滨江第一小学
        tap(editor.findViewById(R.id.mEd_school));
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = regions.getContentView().findViewById(R.id.recycler);
        Cityschoolbean.DataDTO zhejiang = province("浙江省");
        ((CityAdapter) levels.getAdapter()).listener.OnItemClick(0, zhejiang);
        Cityschoolbean.DataDTO.ListDTO hangzhou = zhejiang.getList().get(0);
        ((CityAdapter1) levels.getAdapter()).listener.OnItemClick(0, hangzhou);
        Cityschoolbean.DataDTO.ListDTO binjiang = hangzhou.getList().get(0);
        ((CityAdapter1) levels.getAdapter()).listener.OnItemClick(0, binjiang);
        for (Cityschoolbean.DataDTO.ListDTO school : binjiang.getList()) {
            if ("杭州市滨江第一小学".equals(school.getName())) ((CityAdapter1) levels.getAdapter()).listener.OnItemClick(0, school);
        }
        idle();
        assertEquals("杭州市滨江第一小学", text(editor.getWindow().getDecorView(), R.id.mEd_school));

        // class: the wheel settles on "1班" (the school also has "11班")
        tap(editor.findViewById(R.id.mEd_class));
        PopupWindow classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView wheel = classes.getContentView().findViewById(R.id.mClass_recy);
        View settled = new View(editor);
        settled.setTag("1班");
        ((ScrollPickerAdapter<?>) wheel.getAdapter()).chooseItem(settled);
        tap(classes.getContentView().findViewById(R.id.mClass_sure));
        assertEquals("1班", text(editor.getWindow().getDecorView(), R.id.mEd_class));

        type(editor.findViewById(R.id.mEd_code), "20230199");
        shadowOf(editor).setCurrentFocus(editor.findViewById(R.id.mEd_code));
        tap(editor.findViewById(R.id.mEd_tijiao));
        assertEquals("绑定成功", lastToast());
        JsonObject bound = server.find("family_users", "studentNo", "20230199");
        assertEquals(301, bound.get("classId").getAsInt());
    }

    /** The province as the school picker receives it from the server. */
    private Cityschoolbean.DataDTO province(String name) {
        Cityschoolbean tree = new Gson().fromJson(getJson("school/getCitySchoolList"), Cityschoolbean.class);
        for (Cityschoolbean.DataDTO p : tree.getData()) if (name.equals(p.getName())) return p;
        throw new AssertionError(name);
    }

    private String getJson(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.evvalin.skip.model.http.RetrofitHelper.HOST_URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes("UTF-8"));
            JsonObject envelope = new Gson().fromJson(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
            JsonObject out = new JsonObject();
            out.add("data", envelope.get("data"));
            return out.toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- 5. teams ----

    @Test
    public void myTeamOpensAsLeaderAndAnotherIsJoined() {
        signIn(1);
        MyTeamActivity mine = open(MyTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class));
        assertEquals("共1个小队", text(mine.getWindow().getDecorView(), R.id.team_num));
        tap(row(mine.findViewById(R.id.team_rcy), 0));
        TeamDetailActivity leader = next(mine, TeamDetailActivity.class);
        assertEquals("解散小队", text(leader.getWindow().getDecorView(), R.id.operation_btn));
        assertEquals(View.VISIBLE, leader.findViewById(R.id.to_edit_team).getVisibility());

        tap(mine.findViewById(R.id.add_team));
        AllTeamActivity all = next(mine, AllTeamActivity.class);
        RecyclerView teams = all.findViewById(R.id.team_rcy);
        int weekend = -1;
        for (int i = 0; i < teams.getAdapter().getItemCount(); i++) {
            if (text(row(teams, i), R.id.item_team_name).startsWith("周末跳绳团")) weekend = i;
        }
        tap(row(teams, weekend));
        TeamDetailActivity detail = next(all, TeamDetailActivity.class);
        assertEquals("加入小队", text(detail.getWindow().getDecorView(), R.id.operation_btn));
        tap(detail.findViewById(R.id.operation_btn));
        assertEquals("加入成功", lastToast());
        assertEquals("退出小队", text(detail.getWindow().getDecorView(), R.id.operation_btn));
        assertEquals(2, count("team_members", "teamId", 502));
    }

    @Test
    public void creatingATeamShowsItsChecksAndEditingKeepsItsType() {
        signIn(1);
        EditTeamActivity create = open(EditTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditTeamActivity.class));
        tap(create.findViewById(R.id.confirm_btn));
        assertEquals("请上传小队头像", lastToast());

        MyTeamActivity mine = open(MyTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class));
        tap(row(mine.findViewById(R.id.team_rcy), 0));
        TeamDetailActivity detail = next(mine, TeamDetailActivity.class);
        tap(detail.findViewById(R.id.to_edit_team));
        EditTeamActivity edit = next(detail, EditTeamActivity.class);
        assertEquals("班级小队", text(edit.getWindow().getDecorView(), R.id.team_type));
        type(edit.findViewById(R.id.edit_team_intro), "每天早上六点半一起跳绳。");
        tap(edit.findViewById(R.id.save_btn));
        assertEquals("小队修改成功", lastToast());
        assertEquals("每天早上六点半一起跳绳。", server.find("teams", "id", "501").get("introduction").getAsString());
        assertEquals("每天早上六点半一起跳绳。", text(detail.getWindow().getDecorView(), R.id.team_intro));
    }

    // ---- 6. messages ----

    @Test
    public void theLeaderLetsAJoinRequestIn() {
        signIn(1);
        MessageTotalActivity total = open(MessageTotalActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageTotalActivity.class));
        RecyclerView types = total.findViewById(R.id.com_rcy_view);
        assertEquals(2, types.getAdapter().getItemCount());
        View teamType = row(types, 1);
        assertEquals("小队消息", text(teamType, R.id.tv_name));
        assertEquals("1", text(teamType, R.id.tv_unread_num));
        tap(teamType);
        MessageListActivity messages = next(total, MessageListActivity.class);
        View request = row(messages.findViewById(R.id.com_rcy_view), 0);
        assertEquals(View.VISIBLE, request.findViewById(R.id.operation_ll).getVisibility());
        tap(request.findViewById(R.id.operation_agree));
        assertEquals("已通过", lastToast());
        assertEquals(2, count("team_members", "teamId", 501));
        assertEquals(View.GONE, row(messages.findViewById(R.id.com_rcy_view), 0).findViewById(R.id.operation_ll).getVisibility());
    }

    @Test
    public void loadingMoreMessagesShowsEachOnce() {
        signIn(1);
        for (int i = 0; i < 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", 1);
            m.addProperty("type", "1");
            m.addProperty("title", "通知" + i);
            m.addProperty("content", "内容" + i);
            m.addProperty("createDate", "2024-06-01 10:" + (10 + i) + ":00");
            m.addProperty("status", 0);
            server.insert("messages", m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", "1").putExtra("title", "系统消息");
        MessageListActivity messages = open(MessageListActivity.class, intent);
        RecyclerView list = messages.findViewById(R.id.com_rcy_view);
        assertEquals(10, list.getAdapter().getItemCount());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = messages.findViewById(R.id.com_sm_refresh);
        refreshLoadMore(refresh);
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** What the footer does when the list is pulled past its end. */
    private static void refreshLoadMore(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field f = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) f.get(refresh)).onLoadMore(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    // ---- 7. collections ----

    @Test
    public void collectionsListBothKindsAndReloadAfterADetail() {
        signIn(1);
        org.robolectric.android.controller.ActivityController<MyCollectActivity> controller =
                Robolectric.buildActivity(MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class)).setup();
        idle();
        MyCollectActivity collect = controller.get();
        List<BaseCollectFragment> tabs = new ArrayList<>();
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) if (f instanceof BaseCollectFragment) tabs.add((BaseCollectFragment) f);
        assertEquals(2, tabs.size());
        RecyclerView knowledge = tabs.get(0).getView().findViewById(R.id.rcy_view);
        assertEquals(1, knowledge.getAdapter().getItemCount());
        assertEquals("如何选择合适的跳绳", text(row(knowledge, 0), R.id.item_knowledge_title));
        RecyclerView courses = tabs.get(1).getView().findViewById(R.id.rcy_view);
        assertEquals("3节课", text(row(courses, 0), R.id.item_course_num));

        tap(row(knowledge, 0));
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals("com.evvalin.skip.ui.find.fragment.ZhiShiDetailsActivity", detail.getComponent().getClassName());
        assertEquals(1, detail.getExtras().getInt("Id"));
        // un-collected on the detail screen, then back: the list is reloaded
        server.table("collects").remove(server.find("collects", "id", "801"));
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) knowledge.getAdapter()).getData().size());
    }
}
