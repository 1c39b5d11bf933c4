/*
 * Lets a user either edit a student's height and weight or add and bind a new student by name,
 * school, class and student number. The mode comes from the "code" value in SPUtils. If it
 * contains "1", fields are filled from the Intent and all but height and weight are locked.
 * Otherwise the fields stay editable, and submit acts only if it contains "2". Tapping the school
 * field loads a region and school tree, and showData opens a popup that drills from province to
 * city to district to school and stores the school code in class_code. Tapping the class field
 * needs that code to load classes, which loadDatabanji shows in a scroll picker whose choice lands
 * in class_banji. Submit validates the fields and calls FamilyMemberPresenter, and its success
 * callbacks toast and finish.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvalin.commonlibrary.Banjibean;
import com.evvalin.commonlibrary.Banjipresenter;
import com.evvalin.commonlibrary.Banjiview;
import com.evvalin.commonlibrary.Chatpresenter;
import com.evvalin.commonlibrary.Chatview;
import com.evvalin.commonlibrary.Fbean;
import com.evvalin.commonlibrary.IBanjipresenter;
import com.evvalin.commonlibrary.IChatpresenter;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.FamilyUserBO;
import com.evvalin.skip.ui.login.Cityschoolbean;
import com.evvalin.skip.ui.login.fragment.CityAdapter;
import com.evvalin.skip.ui.login.fragment.CityAdapter1;
import com.evvalin.skip.ui.login.fragment.FastIndexView;
import com.evvalin.skip.ui.login.fragment.city.PinyinComparator;
import com.evvalin.skip.ui.login.fragment.city.SideBar;
import com.evvalin.skip.ui.login.fragment.city.SortAdapter;
import com.evvalin.skip.ui.mine.contract.FamilyMemberContract;
import com.evvalin.skip.ui.mine.presenter.FamilyMemberPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.SPUtils;
import com.evvalin.skip.utils.ScrollPickerAdapter;
import com.evvalin.skip.utils.ScrollPickerView;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.utils.select.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class EditorActivity extends BaseActivity<FamilyMemberPresenter> implements FamilyMemberContract.View, Chatview, Banjiview {
    @BindView(R.id.mEd_name)
    ClearEditText mEd_name;
    @BindView(R.id.mEd_back)
    ImageView mEd_back;
    @BindView(R.id.mEd_school)
    TextView mEd_school;
    @BindView(R.id.mEd_class)
    TextView mEd_class;
    @BindView(R.id.mEd_code)
    ClearEditText mEd_code;
    @BindView(R.id.mEd_height)
    ClearEditText mEd_height;
    @BindView(R.id.mEd_weight)
    ClearEditText mEd_weight;
    @BindView(R.id.mEd_delete)
    TextView mEd_delete;
    @BindView(R.id.mEd_tijiao)
    TextView mEd_tijiao;
    private int sudentid;
    /**
     * Mode flag read from SPUtils at start. It is tested with contains, so it is a substring
     * check, not an equality check.
     */
    private String code = "";
    /**
     * Code of the school picked in the popup. It is empty until a school row is tapped, and the
     * class button and add-submit both parse it as an int school id.
     */
    private String class_code = "";
    private View popview;
    private ScrollPickerView mClass_recy;
    private TextView mKai_qu, mKai_sure;
    /**
     * Starts as an empty PopupWindow so the field is never null. Start replaces it with the real
     * school picker on each load.
     */
    private PopupWindow popupWindow11 = new PopupWindow();
    //城市选择
    private View popview1;
    /**
     * Level the school picker list is showing: 1 province, 2 city, 3 district, 4 school. The side
     * bar uses it to choose which name list to search.
     */
    private int type = 1;
    private CityAdapter cityAdapterShen;
    private CityAdapter1 cityAdapterShi;
    private CityAdapter1 cityAdapterQu;
    private TextView mCity_sheng;
    private TextView mCity_shi;
    private TextView mCity_qu;
    private TextView mPoint_kong;
    private RecyclerView recyclerView;
    private List<String> strListSheng;
    private List<String> strListShi;
    private List<String> strListQu;
    private FastIndexView fastIndexView;
    private SideBar sidebar;
    private SortAdapter sortadapter;
    private LinearLayoutManager linearLayoutManager;
    private TextView dialog;
    /**
     * Top-level entries parsed in showData. The list is cleared and refilled on each load and
     * sorted in place by Start.
     */
    private ArrayList<Cityschoolbean.DataDTO> city = new ArrayList<>();
    private IChatpresenter chatpresenter;
    //city
    private List<Cityschoolbean.DataDTO.ListDTO> listShi;
    private CityAdapter1 getCityAdapterSchool;
    private List<String> strListSchool;
    private TextView mCity_school;
    /**
     * Districts of the most recently tapped city.
     */
    private List<Cityschoolbean.DataDTO.ListDTO> listQu;
    private IBanjipresenter banjipresenter;
    private PopupWindow popupWindow1 = new PopupWindow();
    /**
     * Classes from the latest class load. Add-submit resolves the class id by searching this list
     * for the picked name.
     */
    private ArrayList<Banjibean.DataDTO> arrayList = new ArrayList<>();
    /**
     * Class names in the same order as arrayList, rebuilt on each class load and fed to the scroll
     * picker.
     */
    private ArrayList<String> banji = new ArrayList<>();
    /**
     * Class ids index-aligned with banji and arrayList.
     */
    private ArrayList<Integer> banji_id = new ArrayList<>();
    /**
     * Class name under the picker's selection. It changes only when the picker scrolls and is
     * copied into mEd_class on confirm.
     */
    private String class_banji = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FamilyMemberPresenter(new RetrofitHelper());
    }

    @Override
    protected void initEventAndData() {
        // Both presenters are given this activity as their view.
        chatpresenter = new Chatpresenter(this);
        banjipresenter = new Banjipresenter(this);
        // 获取本地标识（1:编辑  2：新增）
        code = (String) SPUtils.get("code", "");
        Intent intent = getIntent();
        // In edit mode, identity fields come from the Intent and are disabled, so only height and
        // weight can change.
        if (code.contains("1")) {
            // 若是“编辑”
            //学生姓名
            String name = intent.getStringExtra("name");
            mEd_name.setText(name);
            mEd_name.setEnabled(false);
            // 学校
            String school = intent.getStringExtra("school");
            mEd_school.setText(school);
            mEd_school.setEnabled(false);
            //班级
            String class_a = intent.getStringExtra("class_a");
            mEd_class.setText(class_a);
            mEd_class.setEnabled(false);
            //学号
            String codes = intent.getStringExtra("code");
            mEd_code.setText(codes);
            mEd_code.setEnabled(false);
            //身高
            String height = intent.getStringExtra("height");
            mEd_height.setText(height);
            //体重
            String weight = intent.getStringExtra("weight");
            mEd_weight.setText(weight);
            // Submit is shown in both modes.
            mEd_tijiao.setVisibility(View.VISIBLE);
        } else {
            // 若是“新增”
            mEd_name.setEnabled(true);
            mEd_class.setEnabled(true);
            mEd_code.setEnabled(true);
            mEd_school.setEnabled(true);
            mEd_tijiao.setVisibility(View.VISIBLE);
        }
        // Each tap reloads the tree, and showData builds a new popup from the result.
        mEd_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //城市列表
                chatpresenter.loadData();
            }
        });
        //点击班级
        mEd_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //班级列表
                if (class_code.length() > 0) {
                    // The school code is parsed as an int id, so a code such as "1024" becomes
                    // 1024.
                    int school_id=Integer.parseInt(class_code);
                    banjipresenter.loadData(school_id);
                } else {
                    ToastUtil.shortShow("先选择学校");
                }

            }
        });
        //提交
        mEd_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code.contains("1")) {
                    //判断身高和体重有没有数值
                    if (mEd_height.getText().toString().length() <= 0) {
                        ToastUtil.shortShow("请输入身高值");
                    } else if (mEd_weight.getText().toString().length() <= 0) {
                        ToastUtil.shortShow("请输入体重值");
                    } else {
                        // The student id comes from the "studentid" value in SPUtils, not from the
                        // Intent, and is parsed as an int.
                        int studentid = Integer.parseInt((String) SPUtils.get("studentid", ""));
                        mPresenter.bianji(mEd_height.getText().toString(), mEd_weight.getText().toString(), studentid);
                    }
                } else if (code.contains("2")) {
                    if (mEd_name.getText().toString().length() <= 0) {
                        //姓名
                        ToastUtil.shortShow("请输入姓名");
                    } else if (mEd_school.getText().toString().length() <= 0) {
                        //选择学校
                        ToastUtil.shortShow("请选择学校");
                    } else if (mEd_class.getText().toString().length() <= 0) {
                        //选择班级
                        ToastUtil.shortShow("请选择班级");
                    } else if (mEd_code.getText().toString().length() <= 0) {
                        // 学号
                        ToastUtil.shortShow("请输入学号");
                    } else {
                        // In add mode mEd_school is filled only by a school pick, which also sets
                        // class_code. Passing the school check above therefore means class_code
                        // holds that school's code.
                        int school_id = Integer.parseInt(class_code);//学校id
                        // The class id is resolved by matching the chosen class name against the
                        // most recently loaded class list. It stays 0 if nothing matches. The names
                        // must be equal, so a selection "1班" does not match "11班".
                        int class_ids = 0;//班级id
                        // The loop does not stop at a match, so if two classes share the name, the
                        // later one's id is used.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getClassName().equals(class_banji)) {
                                class_ids = arrayList.get(i).getId();
                            }
                        }

                        //直接提交绑定接口
                        mPresenter.zeng(class_ids, mEd_code.getText().toString(), mEd_name.getText().toString(), school_id, mEd_height.getText().toString(), mEd_weight.getText().toString());
                    }
                }
            }
        });
        mEd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Success callback for the edit request: toast, then close.
     */
    @Override
    public void bianji_chengyuan(String data) {
        ToastUtil.shortShow("保存成功");
        finish();
    }

    /**
     * Success callback for the add request.
     */
    @Override
    public void zeng(String data) {
        //绑定孩子成功
        ToastUtil.shortShow("绑定成功");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS. The token is taken from the
        // currently focused view.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        // Sets the Bendicache marker to "1" before closing.
        Bendicache.getInstance().setbiaoshi("1");

        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * String errors are shown as a toast. Integer errors in the overload below are ignored.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void getAllUserBO(List<FamilyUserBO> allUserBO) {

    }

    @Override
    public void showError(int error) {

    }

    //学校选择弹窗
    private void Start(ArrayList<Cityschoolbean.DataDTO> city) {
        // Inflates a new popup view on every call and re-points every popup view field at it. This
        // must run before popupWindow11 is shown, which is why showData calls it first.
        popview1 = LayoutInflater.from(this).inflate(R.layout.dialog_points, null);
        //城市名
        mCity_sheng = popview1.findViewById(R.id.mCity_sheng);
        mCity_shi = popview1.findViewById(R.id.mCity_shi);
        mCity_qu = popview1.findViewById(R.id.mCity_qu);
        mCity_school = popview1.findViewById(R.id.mCity_school);
        recyclerView = popview1.findViewById(R.id.recycler);
        mPoint_kong = popview1.findViewById(R.id.mPoint_kong);
        sidebar = popview1.findViewById(R.id.sidebar);
        dialog = popview1.findViewById(R.id.dialog);
        // 设置右侧SideBar触摸监听
        sidebar.setTextView(dialog);
        // When a letter is touched, the list scrolls only if sortadapter reports a position for
        // that letter. It then scrolls to the entry in the current level's list whose text equals
        // the letter exactly. The last such entry wins.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = sortadapter.getPositionForSelection(s.charAt(0));
                if (position != -1) {
                    if (type == 1) {
                        for (int i = 0; i < strListSheng.size(); i++) {
                            if (strListSheng.get(i).equals(s)) {
                                recyclerView.scrollToPosition(i);
                            }
                        }
                    } else if (type == 2) {
                        for (int i = 0; i < strListShi.size(); i++) {
                            if (strListShi.get(i).equals(s)) {
                                recyclerView.scrollToPosition(i);
                            }
                        }
                    } else if (type == 3) {
                        for (int i = 0; i < strListQu.size(); i++) {
                            if (strListQu.get(i).equals(s)) {
                                recyclerView.scrollToPosition(i);
                            }
                        }
                    } else if (type == 4) {
                        for (int i = 0; i < strListSchool.size(); i++) {
                            if (strListSchool.get(i).equals(s)) {
                                recyclerView.scrollToPosition(i);
                            }
                        }
                    }
                }
            }
        });
        // Tapping the province label goes back to the top level. loadPopWindows rebuilds the
        // province adapter and all nested listeners, and deeper labels are hidden.
        mCity_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                mCity_shi.setVisibility(View.GONE);
                mCity_qu.setVisibility(View.GONE);
                mCity_school.setVisibility(View.GONE);
                loadPopWindows(city);
            }
        });
        // Tapping the city label reuses the adapter built by the last province tap. strListShi is
        // left unchanged so the side bar still matches it.
        mCity_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                mCity_qu.setVisibility(View.GONE);
                mCity_school.setVisibility(View.GONE);
                recyclerView.setAdapter(cityAdapterShi);
            }
        });
        // Tapping the district label shows the adapter from the last city tap.
        mCity_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                mCity_school.setVisibility(View.GONE);
                new CityAdapter1(listQu);
                recyclerView.setAdapter(cityAdapterQu);
            }
        });


        // Tapping this view closes the picker without changing the school.
        mPoint_kong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow11.dismiss();
            }
        });
        // Provinces are bound before city is sorted on the next lines. sortadapter is created
        // after the sort.
        loadPopWindows(city);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Collections.sort(city, new PinyinComparator()); // 通过拼音的首字母排序
        sortadapter = new SortAdapter(this, city);
        // The popup fills the screen. ColorDrawable(0) is fully transparent, and focusable lets
        // the popup take touches and key input.
        popupWindow11 = new PopupWindow(popview1, MATCH_PARENT, MATCH_PARENT, false);
        popupWindow11.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow11.setOutsideTouchable(false);//点击PopupWindow之外的地方不能使PopWindow消失
        popupWindow11.setTouchable(true);
        popupWindow11.setFocusable(true);
    }

    private void loadPopWindows(ArrayList<Cityschoolbean.DataDTO> city) {
        // Each tap sets up the next level's adapter and listener inside the previous one, going
        // province, city, district, school. type moves through 1 to 4 as the user drills down.
        cityAdapterShen = new CityAdapter(city);
        strListSheng = cityAdapterShen.getStrings();
        recyclerView.setAdapter(cityAdapterShen);
        type = 1;
        cityAdapterShen.setListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, Cityschoolbean.DataDTO itemModel) {
                //获取到选中的集合
                List<Cityschoolbean.DataDTO.ListDTO> listDTO = itemModel.getList();
                // The city list is kept so the city label can bring this level back later.
                listShi = listDTO;
                mCity_sheng.setText(itemModel.getName());
                mCity_sheng.setVisibility(View.VISIBLE);
                cityAdapterShi = new CityAdapter1(listDTO);
                strListShi = cityAdapterShi.getStrings();
                recyclerView.setAdapter(cityAdapterShi);
                type = 2;

                cityAdapterShi.setListener(new CityAdapter1.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position, Cityschoolbean.DataDTO.ListDTO itemModel) {
                        // Each tap replaces the next level's adapter and its name list, so the
                        // side bar always searches the list on screen.
                        cityAdapterQu = new CityAdapter1(itemModel.getList());
                        strListQu = cityAdapterQu.getStrings();
                        listQu = itemModel.getList();
                        recyclerView.setAdapter(cityAdapterQu);
                        mCity_shi.setText(itemModel.getName());
                        mCity_shi.setVisibility(View.VISIBLE);
                        type = 3;
                        cityAdapterQu.setListener(new CityAdapter1.OnItemClickListener() {
                            @Override
                            public void OnItemClick(int position, Cityschoolbean.DataDTO.ListDTO itemModel) {
                                // Marks the school level before its adapter is bound.
                                type = 4;
                                //学校
                                getCityAdapterSchool = new CityAdapter1(itemModel.getList());
                                strListSchool = getCityAdapterSchool.getStrings();
                                recyclerView.setAdapter(getCityAdapterSchool);
                                mCity_qu.setText(itemModel.getName());
                                mCity_qu.setVisibility(View.VISIBLE);

                                getCityAdapterSchool.setListener(new CityAdapter1.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position, Cityschoolbean.DataDTO.ListDTO itemModel) {
                                        mCity_school.setText(itemModel.getName());
                                        mCity_school.setVisibility(View.VISIBLE);

                                        // The school's code becomes the id that class loading and
                                        // add-submit parse.
                                        class_code = itemModel.getCode();


                                        //学校名
                                        String city_name = itemModel.getName();
                                        mEd_school.setText(city_name);
                                        // 有改变学校时，原班级和原学号清空
                                        mEd_class.setText("");
                                        mEd_code.setText("");
                                        // A school pick is the only step here that closes the
                                        // picker with a result.
                                        popupWindow11.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void showData(String data) {
        // The keyboard is hidden only if a name has been typed. The window token comes from the
        // focused view.
        if (mEd_name.getText().toString().length() > 0) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
        //json转Model类
        city.clear();
        Gson gsonCity = new Gson();
        Cityschoolbean cityschoolbean = gsonCity.fromJson(data, Cityschoolbean.class);
        city.addAll(cityschoolbean.getData());
        // Start must build popview1 and popupWindow11 before the show call below. The anchor view
        // only supplies a window, and the popup is centered with zero offset.
        Start(city);
        popupWindow11.showAtLocation((View) popview1.findViewById(R.id.mCity_sheng), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showDataaa(String data) {

    }


    //班级选择弹窗
    private void Start1(ArrayList<Banjibean.DataDTO> arrayList) {
        // Builds a new class picker popup on each class load.
        popview = LayoutInflater.from(this).inflate(R.layout.kaitong_vip_item_two, null);
        mKai_qu = popview.findViewById(R.id.mClass_quxiao);
        mKai_sure = popview.findViewById(R.id.mClass_sure);
        mClass_recy = popview.findViewById(R.id.mClass_recy);
        mClass_recy.setLayoutManager(new LinearLayoutManager(this));
        banji.clear();
        banji_id.clear();
        // banji_id and banji are filled in arrayList order, so index i refers to the same class in
        // all three lists.
        for (int i = 0; i < arrayList.size(); i++) {
            banji_id.add(arrayList.get(i).getId());
        }
        for (int i = 0; i < arrayList.size(); i++) {
            banji.add("" + arrayList.get(i).getClassName());
        }
        // The picker shows three rows and marks offset 1, the middle row, as selected.
        ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this)
                .setDataList(banji)
                .selectedItemOffset(1)
                .visibleItemNumber(3)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(null)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View swordView) {
                        // The scrolled view's tag holds the class name. Because class_banji
                        // changes only here, confirming before any scroll writes whatever value it
                        // already held.
                        class_banji = (String) swordView.getTag();
                        Log.e("banjiliebiao", class_banji + "==");
                    }
                })
                .build();
        mClass_recy.setAdapter(adapter);

        popupWindow1 = new PopupWindow(popview, MATCH_PARENT, MATCH_PARENT, false);
        popupWindow1.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow1.setOutsideTouchable(false);//点击PopupWindow之外的地方不能使PopWindow消失
        popupWindow1.setTouchable(true);
        popupWindow1.setFocusable(true);
        //提交
        mKai_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEd_class.setText("" + class_banji);
                popupWindow1.dismiss();
            }
        });
        mKai_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
    }

    /**
     * Class data callback. It replaces the list that add-submit searches for the class id.
     */
    @Override
    public void loadDatabanji(Banjibean banjibean) {
        //获取班级列表
        arrayList.clear();
        arrayList.addAll(banjibean.getData());
        // Start1 must run first so popview and popupWindow1 exist for the show call.
        Start1(arrayList);
        popupWindow1.showAtLocation((View) popview.findViewById(R.id.mClass_recy), Gravity.CENTER, 0, 0);

    }

    @Override
    public void loaddataBanjif(Fbean fBean) {

    }
}
