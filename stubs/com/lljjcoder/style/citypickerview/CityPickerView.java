// Stand-in for the citypickerview library (com.lljjcoder, not served): a bottom dialog with three
// linked wheels (province, city, district) over a built-in region table; confirm reports the three
// picked regions to the listener, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    /** province:city=district,district;city=...|province:... with the codes of the administrative divisions. */
    private static final String REGIONS =
            "330000浙江省:330100杭州市=330102上城区,330105拱墅区,330106西湖区,330108滨江区,330109萧山区,330110余杭区;"
                    + "330200宁波市=330203海曙区,330205江北区,330212鄞州区;330300温州市=330302鹿城区,330303龙湾区,330304瓯海区"
                    + "|110000北京市:110100北京市=110101东城区,110102西城区,110105朝阳区,110108海淀区"
                    + "|310000上海市:310100上海市=310101黄浦区,310104徐汇区,310115浦东新区"
                    + "|320000江苏省:320100南京市=320102玄武区,320104秦淮区,320106鼓楼区;320500苏州市=320508姑苏区,320506吴中区,320507相城区"
                    + "|440000广东省:440100广州市=440106天河区,440104越秀区,440105海珠区;440300深圳市=440304福田区,440303罗湖区,440305南山区";

    static final class Node {
        final String id;
        final String name;
        final List<Node> children = new ArrayList<>();

        Node(String coded) {
            id = coded.substring(0, 6);
            name = coded.substring(6);
        }
    }

    /**
     * Only the few provinces written into REGIONS can be picked in this stub, while the library
     * reads a nationwide region table from its assets.
     */
    private static final List<Node> PROVINCES = new ArrayList<>();

    static {
        for (String p : REGIONS.split("\\|")) {
            String[] pc = p.split(":", 2);
            Node province = new Node(pc[0]);
            for (String c : pc[1].split(";")) {
                String[] cd = c.split("=", 2);
                Node city = new Node(cd[0]);
                for (String d : cd[1].split(",")) city.children.add(new Node(d));
                province.children.add(city);
            }
            PROVINCES.add(province);
        }
    }

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private NumberPicker provincePicker, cityPicker, districtPicker;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void showCityPicker() {
        if (context == null) throw new IllegalStateException("CityPickerView.init(context) was not called");
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        int pad = dp(12);
        TextView cancel = text(config.getCancelText(), config.getCancelTextSize(), config.getCancelTextColor());
        cancel.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, lpCancel);
        TextView title = text(config.getTitle(), config.getTitleTextSize(), config.getTitleTextColor());
        title.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);
        TextView confirm = text(config.getConfirmText(), config.getConfirmTextSize(), config.getConfirmTextColor());
        confirm.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpConfirm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpConfirm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(confirm, lpConfirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        districtPicker = new NumberPicker(context);
        // The wheels are plain NumberPickers, so this stub ignores the config's visibleItemsCount,
        // lineColor and lineHeigh, which the library applies to its own wheel views.
        for (NumberPicker p : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int p = indexOf(PROVINCES, config.getDefaultProvinceName());
        fill(provincePicker, PROVINCES, p);
        Node province = PROVINCES.get(p);
        int c = indexOf(province.children, config.getDefaultCityName());
        fill(cityPicker, province.children, c);
        Node city = province.children.get(c);
        fill(districtPicker, city.children, indexOf(city.children, config.getDefaultDistrict()));
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Node pr = PROVINCES.get(newVal);
            fill(cityPicker, pr.children, 0);
            fill(districtPicker, pr.children.get(0).children, 0);
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(districtPicker, PROVINCES.get(provincePicker.getValue()).children.get(newVal).children, 0));

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            Node pr = PROVINCES.get(provincePicker.getValue());
            Node ci = pr.children.get(cityPicker.getValue());
            Node di = ci.children.get(districtPicker.getValue());
            if (listener != null) {
                listener.onSelected(new ProvinceBean(pr.id, pr.name), new CityBean(ci.id, ci.name), new DistrictBean(di.id, di.name));
            }
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    /** Moves the wheels to the named regions, as a user scrolling them would. */
    public void select(String provinceName, String cityName, String districtName) {
        int p = indexOf(PROVINCES, provinceName);
        provincePicker.setValue(p);
        Node pr = PROVINCES.get(p);
        int c = indexOf(pr.children, cityName);
        fill(cityPicker, pr.children, c);
        Node ci = pr.children.get(c);
        fill(districtPicker, ci.children, indexOf(ci.children, districtName));
    }

    public Dialog getDialog() {
        return dialog;
    }

    private static int indexOf(List<Node> nodes, String name) {
        if (name != null) {
            for (int i = 0; i < nodes.size(); i++) if (nodes.get(i).name.equals(name)) return i;
            for (int i = 0; i < nodes.size(); i++) if (nodes.get(i).name.startsWith(name)) return i;
        }
        return 0;
    }

    private static void fill(NumberPicker picker, List<Node> nodes, int selected) {
        String[] names = new String[nodes.size()];
        for (int i = 0; i < names.length; i++) names[i] = nodes.get(i).name;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }

    private TextView text(String s, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }
}
