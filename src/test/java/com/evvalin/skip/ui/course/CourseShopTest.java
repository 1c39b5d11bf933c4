package com.evvalin.skip.ui.course;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clj.fastble.rope.SimulatedRope;
import com.evvalin.skip.R;
import com.evvalin.skip.ServerTest;
import com.evvalin.skip.app.App;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seed user signed in on the main screen, with what the course and shop jobs share: the tabs,
 * list rows, dialogs, the rope, and a clock for the screens' timers.
 */
public abstract class CourseShopTest extends ServerTest {
    protected MainActivity main;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void signInOnTheMainScreen() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        JsonObject user = server.find("users", "id", "1");
        String token = server.newToken(user);
        PrefUtils.setPrefString(RuntimeEnvironment.getApplication(), "pref_key_token", token);
        App.token = token;
        App.userBO = new Gson().fromJson(user, UserBO.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Screens left open stay on the app's event bus: they are taken off so later tests' events miss them. */
    @After
    public void leaveTheScreens() throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof android.app.Activity || subscriber instanceof Fragment) EventBus.getDefault().unregister(subscriber);
        }
    }

    /** The main screen's tab of this fragment, shown. */
    protected <F extends Fragment> F tab(Class<F> type) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(i);
                idle();
                return type.cast(fragments.get(i));
            }
        }
        throw new AssertionError("the main screen has no tab " + type.getSimpleName());
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Every text under root, in order, each in brackets. */
    protected static String texts(View root) {
        if (root instanceof TextView) return "[" + ((TextView) root).getText() + "]";
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** The texts of the dialog on top. */
    protected static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Taps the button of the dialog on top that reads this. */
    protected static void tapInDialog(String label) {
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in " + dialog(), button);
        tap(button);
    }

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

    /** A finger pulling the list up past its end. */
    protected static void pullUp(View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 100, 0));
        idle();
    }

    /** Lets the seconds pass for the screens' timers and the rope. */
    protected void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Bluetooth on and the rope in range connected, as SearchActivty does when a found rope is tapped. */
    protected void connectRope() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MyBleSdk.getInstance().changeConnectDevice(SimulatedRope.nearby().get(0).getMac());
        pass(2);
        assertTrue(MyBleSdk.getInstance().isReady());
    }

    /** The page-refresh keys posted while it watches. */
    public static class Posted {
        public final List<String> keys = new ArrayList<>();

        public static Posted watch() {
            Posted posted = new Posted();
            EventBus.getDefault().register(posted);
            return posted;
        }

        @Subscribe
        public void on(PageRefreshEvent event) {
            keys.add(event.getKey());
        }

        public List<String> stop() {
            EventBus.getDefault().unregister(this);
            return keys;
        }
    }
}
