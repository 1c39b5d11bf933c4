/*
 * Shows AlertDialog pickers that list items in a RecyclerView and report the user's choice through
 * OnDialogItemSelectedListener, and offers loadList to fetch the same data with no UI. The public
 * overloads only assemble a GET request (page 1, page size 1000, App.token as Authorization,
 * companyId and optional extra parameters). They then funnel into the builders for local lists,
 * networked single-select, single-select with search, and multi-select. Each networked builder
 * owns its adapter list plus a parallel list of raw item JSON strings, and loadData refills both
 * in the HTTP callback so that one position indexes the same item in each. The class has no
 * fields, so nothing is kept between calls.
 */
package com.evvalin.skip.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.model.bean.SelectItemDialogBean;
import com.evvalin.skip.utils.select.ClearEditText;
import com.evvalin.skip.utils.select.NetworkEnum;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择项的dialog
 */
public class SelectItemDialogUtils {


    /**
     * Receives the results of every dialog here, but which methods fire depends on the dialog. The
     * local bean list calls only the two-string afterItemSelect. The local JSON and networked
     * single-select dialogs call it and then afterItemSelectJson with a one-item list. The search
     * dialog calls the three-string form instead. Multi-select passes comma-joined text and
     * values. add fires only from the extra button of the search dialog, so implementers must
     * provide all four methods even if one dialog uses only some.
     */
    public interface OnDialogItemSelectedListener {
        /**
         * text is the shown label and value the value field of the chosen row; from multi-select
         * both are comma-joined lists, or empty strings after the clear button.
         */
        void afterItemSelect(String text, String value);

        /**
         * Each entry is one chosen item's full JSON object as a string, in list order; the list is
         * created fresh inside each dialog call.
         */
        void afterItemSelectJson(List<String> jsonList);

        /**
         * 多一个返回参数result
         */
        void afterItemSelect(String text, String value, String result);

        //新增一个选择
        void add(String item);
    }

    /**
     * 显示单选对话框，本地显示
     *
     * @param context
     * @param title
     * @param showDatas     显示数据
     * @param selectedlistener
     */
    public static void showSingleSelectItemDialog(Context context, String title, List<SelectItemDialogBean> showDatas, OnDialogItemSelectedListener selectedlistener) {
        // Every builder inflates this same layout and looks up recycleView, tv_nodata and
        // rl_loading, and the search variants also look up et_search, so the layout must contain
        // all of these ids.
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);
        // A local list needs no request, so the loading overlay is hidden at once instead of
        // waiting for a response callback.
        rl_loading.setVisibility(View.GONE);

        //加载搜索框
        ClearEditText et_search = itemDialogRootView.findViewById(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);


        // The no-data hint is decided only here, from the initial list; a later search that
        // matches nothing empties the list but does not show the hint.
        if (showDatas == null || showDatas.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
        }

        //搜索得到的列表（搜索后需要显示的列表）
        List<SelectItemDialogBean> searchList = new ArrayList<>();
        // searchList, not showDatas, backs the adapter, so filtering never changes the caller's
        // list, and click positions index searchList, the rows actually shown.
        if (showDatas != null)
            searchList.addAll(showDatas);
        //往列表中添加数据
        CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_item_list, searchList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());
                TextView tv_name = holder.getView(R.id.tv_name);
                // Disabled items stay listed but are drawn in the lighter color; the click handler
                // below also ignores them, so they are visible but cannot be picked.
                if (selectItemDialogBean.isEnable()) {
                    tv_name.setTextColor(context.getResources().getColor(R.color.black33));
                } else {
                    tv_name.setTextColor(context.getResources().getColor(R.color.black99));
                }
            }
        };
        // Vertical list with a divider line between rows; every builder in this class repeats this
        // same setup.
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);

        // Each edit refilters in memory: searchList is cleared and refilled from showDatas with
        // the regex rules of search(), then the adapter redraws. Example: items "abc" and "xyz"
        // with key "b" leave only "abc", and clearing the box restores both, since an empty
        // trimmed key returns the whole list.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchList.clear();
                //要搜索的keyword
                String key = s.toString().trim();
                if (showDatas != null)
                    searchList.addAll(search(key,showDatas));
                commonAdapter.notifyDataSetChanged();
            }
        });


        //加载Dialog
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setView(itemDialogRootView).create();
        // The cancel button has an empty handler; AlertDialog closes itself after any of its
        // buttons is pressed, so cancel simply dismisses without calling the listener.
        dialog.show();

        // The click listener is attached after show(); this still takes effect before any tap,
        // because touch events are delivered on the main thread only after this method returns.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (selectedlistener != null) {
                    SelectItemDialogBean bean = searchList.get(position);
                    // A disabled item ends the click with no callback and leaves the dialog open,
                    // so the user can pick another row.
                    if (!bean.isEnable()) {
                        return;
                    }
                    // Only the two-string callback runs in this variant; it keeps no JSON per row,
                    // so afterItemSelectJson is never called from here.
                    selectedlistener.afterItemSelect(bean.getText(), bean.getValue());
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 显示单选对话框，本地显示
     *
     * @param context
     * @param title
     * @param jsonArrayString     显示数据
     * @param textField     显示字段名称
     * @param valueField    值字段名称
     * @param selectedlistener
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void showSingleSelectItemDialog(Context context, String title, String jsonArrayString, String textField, String valueField, OnDialogItemSelectedListener selectedlistener) {
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);
        rl_loading.setVisibility(View.GONE);

        // jsonIdStringList holds each array element as a JSON string at the same index as its bean
        // in showDatas, and the click handler relies on that pairing. Example: for
        // [{"n":"A","v":1},{"n":"B","v":2}] with textField n and valueField v, row 1 shows B,
        // reports value "2", and sends {"n":"B","v":2} as its JSON.
        List<String> jsonIdStringList = new ArrayList<>();
        List<String> jsonStringSelectedList = new ArrayList<>();
        List<SelectItemDialogBean> showDatas = new ArrayList<>();
        // The string must parse as a JSON array of objects; each element is read with
        // getJSONObject, and a textField or valueField missing from an element gives a null text
        // or value for that row.
        JSONArray array = JSONArray.parseArray(jsonArrayString);
        for (int i = 0; i < array.size(); i++) {
            jsonIdStringList.add(array.getJSONObject(i).toJSONString());
            showDatas.add(new SelectItemDialogBean(array.getJSONObject(i).getString(textField), array.getJSONObject(i).getString(valueField)));
        }

        // An empty array such as "[]" shows the no-data hint over an empty list; this variant has
        // no search box, so the hint never changes afterwards.
        if (showDatas.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
        }

        //往列表中添加数据
        CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_item_list, showDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);
        //加载Dialog
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setView(itemDialogRootView).create();
        dialog.show();

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (selectedlistener != null) {
                    SelectItemDialogBean bean = (SelectItemDialogBean) showDatas.get(position);
                    selectedlistener.afterItemSelect(bean.getText(), bean.getValue());
                    // jsonStringSelectedList starts empty for each dialog and the dialog closes
                    // after the first pick, so the JSON callback receives exactly the one tapped
                    // element.
                    jsonStringSelectedList.add(jsonIdStringList.get(position));
                    selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 显示单选对话框，联网获取
     *
     * @param context
     * @param networkEnum
     * @param title
     * @param map           如果需要筛选，请在map里面请求
     * @param selectedlistener
     */
    public static void showSingleSelectItemDialog(Context context, NetworkEnum networkEnum, String title, Map<String, String> map, OnDialogItemSelectedListener selectedlistener) {
        // Passes null as the title argument and the caller's title as companyId of the next
        // overload; that overload takes its dialog title from networkEnum.title instead.
        showSingleSelectItemDialog(context, null, networkEnum, title, map, selectedlistener);
    }

    /**
     * 显示单选对话框，联网获取
     *
     * @param context
     * @param title
     * @param networkEnum
     * @param companyId 请求时所属公司Id
     * @param map           如果需要筛选，请在map里面请求
     * @param selectedlistener
     */
    public static void showSingleSelectItemDialog(Context context, String title, NetworkEnum networkEnum, String companyId, Map<String, String> map, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;

        // One GET asks for page 1 with page size 1000, authorized with the token read from
        // App.token at call time; the map entries are then appended as further query parameters.
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);
        // map is iterated directly, so it must not be null; an empty map adds no parameters.
        for (Map.Entry<String, String> entry : map.entrySet())
            request.params(entry.getKey(), entry.getValue());
        // networkEnum supplies the dialog title (its title), the shown text field (name) and the
        // value field (id), while this method's title argument is passed on as listFrom, the JSON
        // path to the list, which stays null when reached from the overload above.
        showSingleSelectItemDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id,networkEnum.notShowBlank,  selectedlistener);
    }

    /**
     * 显示单选对话框，联网获取
     *
     * @param context
     * @param networkEnum
     * @param title
     * @param selectedlistener
     */
    public static void showSingleSelectItemDialog(Context context, NetworkEnum networkEnum, String title, OnDialogItemSelectedListener selectedlistener) {
        // Same shift as the map overload: null becomes the title argument and the caller's title
        // becomes companyId, with no extra filter parameters.
        showSingleSelectItemDialog(context, null, networkEnum, title, selectedlistener);

    }

    /**
     * 获取所有单选框数据
     * @param context
     * @param title
     * @param networkEnum
     * @param companyId
     * @param selectedlistener
     */
    public static void showSingleSelectItemDialog(Context context, String title, NetworkEnum networkEnum, String companyId, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;

        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);

        // The second String argument is passed on as listFrom, exactly as in the map overload, so
        // only networkEnum.title reaches the dialog's title bar.
        showSingleSelectItemDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id,networkEnum.notShowBlank,  selectedlistener);

    }

    /**
     * 显示单选对话框，联网获取指定数据
     *
     * @param context
     * @param title
     * @param request   网络请求（如果联网，需要多传一个token）
     * @param nameField 字段名称
     * @param valueField
     * @param selectedlistener
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void showSingleSelectItemDialog(Context context, String title, GetRequest request, String nameField, String valueField, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // Delegates with listFrom null, so loadData looks for the list under page.list, list or
        // data of the response.
        showSingleSelectItemDialog(context, title, request, null, nameField, valueField, notShowBlank, selectedlistener);
    }

    public static void showSingleSelectItemDialog(Context context, String title, GetRequest request, String nameField, String valueField, OnDialogItemSelectedListener selectedlistener) {
        // Same delegation with notShowBlank false, so rows whose text is empty stay listed.
        showSingleSelectItemDialog(context, title, request, null, nameField, valueField, false, selectedlistener);
    }

    public static void showSingleSelectItemDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // Networked single-select builder: the dialog opens at once with the loading overlay
        // showing, the list fills when the response arrives, and tapping a row reports it and
        // closes the dialog.
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);

        // These lists are captured by the adapter, the loadData callback and the click handler.
        // loadData clears and refills showDatas and jsonIdStringList in place, so the references
        // must remain the same objects for the adapter to see the new rows.
        final List<SelectItemDialogBean> showDatas = new ArrayList<>();
        final List<String> jsonIdStringList = new ArrayList<>();
        final List<String> jsonStringSelectedList = new ArrayList<>();

        final CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_item_list, showDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);
        //加载数据
        loadData(context, listFrom, null,nameField, valueField, request, rl_loading, tv_nodata, showDatas, jsonIdStringList,notShowBlank, commonAdapter);

        // The dialog is created after loadData has started the request; the response is delivered
        // later and updates the captured views and lists in place.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setView(itemDialogRootView).create();
        dialog.show();

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (selectedlistener != null) {
                    // position indexes showDatas, which loadData keeps in step with
                    // jsonIdStringList, so the bean and the JSON string describe the same row.
                    SelectItemDialogBean bean = showDatas.get(position);
                    selectedlistener.afterItemSelect(bean.getText(), bean.getValue());
                    jsonStringSelectedList.add(jsonIdStringList.get(position));
                    selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    //带搜索
    public static void showSingleSelectItemSearchDialog(Context context, NetworkEnum networkEnum, String title, Map<String, String> map, String searchHint, OnDialogItemSelectedListener selectedlistener) {
        // Same argument shift as the other overloads: null becomes the title argument and the
        // caller's title becomes companyId.
        showSingleSelectItemSearchDialog(context, null, networkEnum, title, map, searchHint, selectedlistener);
    }

    /**
     * 联网，单选，带搜索，附加筛选参数
     * @param context
     * @param title
     * @param networkEnum
     * @param companyId
     * @param map
     * @param searchHint
     * @param selectedlistener
     */
    public static void showSingleSelectItemSearchDialog(Context context, String title, NetworkEnum networkEnum, String companyId, Map<String, String> map, String searchHint, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageSize", "1000")
                .params("pageNum", "1")
                .headers("Authorization", token)
                .params("companyId", companyId);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            request.params(entry.getKey(), entry.getValue());

        }
        // Uses "key" as the search parameter name and networkEnum.extra as extraName, so when
        // extra is set each row's text gets that field appended in full-width brackets.
        showSingleSelectItemSearchDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id, "key",  searchHint, networkEnum.extra, networkEnum.notShowBlank, selectedlistener);
    }
    /**
     * Same as the map overload above, except the map holds Objects and each value passes through
     * StringUtils.null2Null before it becomes a query parameter.
     */
    public static void showSingleSelectItemSearchDialogMap(Context context, String title, NetworkEnum networkEnum, String companyId, Map<String, Object> map, String searchHint, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            request.params(entry.getKey(), StringUtils.null2Null(entry.getValue()));
        }
        showSingleSelectItemSearchDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id
                , "key",  searchHint, networkEnum.extra, networkEnum.notShowBlank, selectedlistener);
    }

    /**
     * 联网，单选，带搜索
     *
     * @param context
     * @param networkEnum
     * @param title
     * @param companyId
     * @param selectedlistener
     */
    public static void showSingleSelectItemSearchDialog(Context context, NetworkEnum networkEnum, String title, String companyId, OnDialogItemSelectedListener selectedlistener) {
        // Delegates with null as the title argument; the caller's title goes on as companyId and
        // companyId as searchHint.
        showSingleSelectItemSearchDialog(context, null, networkEnum, title, companyId, selectedlistener);
    }


    /**
     * 联网，单选，带搜索
     *
     * @param context
     * @param title
     * @param networkEnum        联网，需多连接token
     * @param searchHint
     * @param selectedlistener
     */
    public static void showSingleSelectItemSearchDialog(Context context, String title, NetworkEnum networkEnum, String companyId, String searchHint, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;

        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);
        // No extraName is passed on this path, so row text is only the name field of each item.
        showSingleSelectItemSearchDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id, "key", searchHint, networkEnum.notShowBlank,  selectedlistener);

    }

    public static void showSingleSelectItemSearchDialog(Context context, String title, GetRequest request, String nameField, String valueField, String searchKey, String searchHint, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // listFrom null: the list is read from page.list, list or data of the response.
        showSingleSelectItemSearchDialog(context, title, request, null, nameField, valueField, searchKey, searchHint, notShowBlank, selectedlistener);
    }

    public static void showSingleSelectItemSearchDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String searchKey, String searchHint, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // extraName null: rows show only the name field, with no bracketed suffix.
        showSingleSelectItemSearchDialog(context, title, request, listFrom, nameField, valueField, searchKey, searchHint, null, notShowBlank, selectedlistener);
    }


    /**
     * 带搜索的单选框
     *
     * @param context
     * @param title
     * @param request   请求信息
     * @param nameField 姓名字段
     * @param valueField
     * @param searchKey 查询字段
     * @param searchHint
     * @param selectedlistener
     */

    public static void showSingleSelectItemSearchDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String searchKey, String searchHint, String extraName, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // Searchable networked single-select: the first load runs with no search text, and each
        // edit of the search box sends a fresh request and filters the reply again on the client
        // before the list redraws.
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);

        ClearEditText et_search = itemDialogRootView.findViewById(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);
        // The hint is replaced only for a non-empty searchHint; otherwise the layout's own hint
        // stays.
        if (StringUtils.isNotEmpty(searchHint))
            et_search.setHint(searchHint);


        final List<SelectItemDialogBean> showDatas = new ArrayList<>();
        final List<String> jsonIdStringList = new ArrayList<>();
        final List<String> jsonStringSelectedList = new ArrayList<>();

        final CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_item_list, showDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);
        //加载数据
        loadData(context, listFrom, null,nameField, valueField, request, rl_loading, tv_nodata, showDatas, jsonIdStringList, null,extraName, notShowBlank, commonAdapter);
        //对搜索框进行监听
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The search request is a new GetRequest on the original's URL, given just the
                // search parameter under searchKey and the current App.token as its Authorization
                // header.
                GetRequest searchRequest = new GetRequest(request.getUrl());
                Log.d("tag", "afterTextChanged: Url"+request.getUrl());
                // The trimmed text is both sent to the server and passed to loadData, which
                // filters the reply again with search(); an empty box sends an empty key and shows
                // the whole reply.
                searchRequest.params(searchKey, s.toString().trim());
                searchRequest.headers("Authorization", App.token);
                Log.d("tag", "afterTextChanged: "+searchRequest.getParams().toString());
                // Each edit fires its own request, and every response clears and refills the same
                // showDatas and jsonIdStringList before the adapter redraws.
                loadData(context, listFrom, s.toString().trim(),nameField, valueField, searchRequest, rl_loading, tv_nodata, showDatas, jsonIdStringList, null,extraName, notShowBlank, commonAdapter);
            }
        });

        final AlertDialog dialog;
        // Only a request URL containing getCompetitionSignUpRecordList gives the dialog a second
        // button; it hands the current search text to the listener's add(), and what that does is
        // up to the listener.
        if (request.getUrl().contains("getCompetitionSignUpRecordList")){
            dialog = new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setPositiveButton("新增人员", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedlistener.add(et_search.getText().toString());
                }
            }).setView(itemDialogRootView).create();
        }else {
            dialog = new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setView(itemDialogRootView).create();
        }
        dialog.show();

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (selectedlistener != null) {
                    SelectItemDialogBean bean = showDatas.get(position);
                    // This dialog calls the three-string afterItemSelect, whose third argument is
                    // the bean's result, which loadData set to the row's full JSON string; the
                    // JSON list callback follows with that same string.
                    selectedlistener.afterItemSelect(bean.getText(), bean.getValue(), bean.getResult());
                    jsonStringSelectedList.add(jsonIdStringList.get(position));
                    selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 显示多选对话框，联网获取
     *
     * @param context
     * @param title
     * @param networkEnum
     * @param companyId
     * @param initCheckedFields 初始状态需要选中的字段
     * @param selectedlistener  返回值以逗号分隔
     */
    public static void showMultipleSelectItemDialog(Context context, String title, NetworkEnum networkEnum, String companyId, String initCheckedFields, OnDialogItemSelectedListener selectedlistener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);

        // initCheckedFields is a comma-separated list of values; rows whose value matches one of
        // them start checked once the data has loaded.
        showMultipleSelectItemDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id, initCheckedFields, networkEnum.notShowBlank,  selectedlistener);

    }

    //直接传入networkEnum使用
    public static void showMultipleSelectItemDialog(Context context, NetworkEnum networkEnum, String title, String companyId, Map<String, String> map, OnDialogItemSelectedListener listener) {
        // Delegates with null as the title argument, the caller's title as companyId and companyId
        // as initCheckedFields.
        showMultipleSelectItemDialog(context, null, networkEnum, title, companyId, map, listener);
    }

    public static void showMultipleSelectItemDialog(Context context, String title, NetworkEnum networkEnum, String companyId, String initCheckedFields, Map<String, String> map, OnDialogItemSelectedListener listener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }
        // networkEnum.title becomes the dialog title and this method's title argument is passed on
        // as listFrom, as in the single-select overloads.
        showMultipleSelectItemDialog(context, networkEnum.title,request, title, networkEnum.name, networkEnum.id, initCheckedFields,  networkEnum.notShowBlank, listener);

    }

    public static void showMultipleSelectItemDialog(Context context, String title, GetRequest request, String nameField, String valueField, OnDialogItemSelectedListener selectedlistener) {
        // Delegates with listFrom null and no initially checked values.
        showMultipleSelectItemDialog(context, title, request, null, nameField, valueField, selectedlistener);
    }


    /**
     * 显示多选框
     * @param context
     * @param title
     * @param request
     * @param listFrom
     * @param nameField
     * @param valueField
     * @param selectedlistener
     */
    public static void showMultipleSelectItemDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, OnDialogItemSelectedListener selectedlistener) {
        // No initial checks and notShowBlank false, so every row starts unchecked and blank rows
        // stay listed.
        showMultipleSelectItemDialog(context, title, request, listFrom, nameField, valueField, null, false, selectedlistener);
    }

    public static void showMultipleSelectItemDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String initCheckedFields, OnDialogItemSelectedListener selectedlistener) {
        // Same as the full builder with notShowBlank false.
        showMultipleSelectItemDialog(context, title, request, listFrom, nameField, valueField, initCheckedFields, false, selectedlistener);
    }

    /**
     * 显示多选框
     * @param context
     * @param title
     * @param request
     * @param listFrom
     * @param nameField
     * @param valueField
     * @param initCheckedFields
     * @param notShowBlank
     * @param selectedlistener
     */
    public static void showMultipleSelectItemDialog(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String initCheckedFields, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // Multi-select builder: rows carry a checkbox, the checked state lives in each bean's
        // itemChecked flag, and only the confirm button reports a result to the listener.
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);

        final List<SelectItemDialogBean> showDatas = new ArrayList<>();
        final List<String> jsonStringList = new ArrayList<>();
        final List<String> jsonStringSelectedList = new ArrayList<>();

        final CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_muiltiple_selectitem_dialog_list, showDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());

                // The new listener is attached before setChecked. A recycled checkbox still holds
                // the listener of the row it showed before, so calling setChecked first would
                // write this row's state into that other row's bean; once replaced, setChecked
                // only writes back the value it just read.
                final CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Tapping the checkbox itself updates the bean directly, without a redraw,
                        // since the box already shows the new state.
                        getDatas().get(position).setItemChecked(isChecked);
                    }
                });

                checkBox.setChecked(getDatas().get(position).isItemChecked());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);
        //加载数据
        loadData(context, listFrom, null,nameField, valueField, request, rl_loading, tv_nodata, showDatas, jsonStringList, initCheckedFields, notShowBlank, commonAdapter);

        // Cancel does nothing, while confirm and clear report through the listener; AlertDialog
        // closes itself after each of the three buttons.
        new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedlistener != null) {
                    String returnText = "";
                    String returnValue = "";
                    // Walks the rows in list order and joins the checked ones with commas.
                    // Example: rows A/1 checked, B/2 unchecked and C/3 checked give text "A,C",
                    // value "1,3", and the JSON strings of A and C in that order.
                    for (int i = 0; i < showDatas.size(); ++i) {
                        SelectItemDialogBean bean = showDatas.get(i);
                        if (bean.isItemChecked()) {
                            // An empty returnValue means no item has been added yet, so the first
                            // checked item is taken without a leading comma.
                            if (returnValue.equals("")) {
                                returnValue += bean.getValue();
                                returnText += bean.getText();
                            } else {
                                returnValue += "," + bean.getValue();
                                returnText += "," + bean.getText();

                            }
                            // jsonStringList is index-aligned with showDatas, so index i picks the
                            // JSON of this same row.
                            jsonStringSelectedList.add(jsonStringList.get(i));
                        }
                    }
                    if (selectedlistener != null) {
                        selectedlistener.afterItemSelect(returnText, returnValue);
                        selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    }
                    dialog.dismiss();
                }
            }
        }).setNeutralButton("清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clear ignores the checkboxes and reports empty text and value, so the caller can
                // reset whatever field it fills from this dialog.
                if (selectedlistener != null) {
                    selectedlistener.afterItemSelect("", "");
                    selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    dialog.dismiss();
                }
            }
        }
        ).setView(itemDialogRootView).create().show();

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A row tap flips the bean's flag and redraws every row, and the rebind sets the
                // checkbox from that flag, keeping box and bean in agreement.
                SelectItemDialogBean bean = (SelectItemDialogBean) commonAdapter.getDatas().get(position);
                bean.setItemChecked(!bean.isItemChecked());
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public static void showMultipleSelectItemDialogWithOhterIns(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String initCheckedFields, String otherKey, OnDialogItemSelectedListener selectedlistener) {
        // Delegates with notShowBlank false, so blank rows stay listed.
        showMultipleSelectItemDialogWithOhterIns(context, title, request, listFrom, nameField,valueField, initCheckedFields, otherKey, false, selectedlistener);
    }

    //多选，每项额外显示otherKey对应的数据
    public static void showMultipleSelectItemDialogWithOhterIns(Context context, String title, GetRequest request, String listFrom, String nameField, String valueField, String initCheckedFields, String otherKey, boolean notShowBlank, OnDialogItemSelectedListener selectedlistener) {
        // Same flow as the plain multi-select builder, but each row also shows the item's otherKey
        // field in brackets, read from the row's JSON string.
        View itemDialogRootView = LayoutInflater.from(context).inflate(R.layout.layout_selectitem_dialog, null);
        final RecyclerView rv_list = itemDialogRootView.findViewById(R.id.recycleView);
        final TextView tv_nodata = itemDialogRootView.findViewById(R.id.tv_nodata);
        RelativeLayout rl_loading = itemDialogRootView.findViewById(R.id.rl_loading);

        final List<SelectItemDialogBean> showDatas = new ArrayList<>();
        final List<String> jsonStringList = new ArrayList<>();
        final List<String> jsonStringSelectedList = new ArrayList<>();

        final CommonAdapter commonAdapter = new CommonAdapter<SelectItemDialogBean>(context, R.layout.item_muiltiple_selectitem_dialog_list, showDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SelectItemDialogBean selectItemDialogBean, int position) {
                holder.setText(R.id.tv_name, selectItemDialogBean.getText());
                // jsonStringList.get(position) is valid because loadData rebuilds it from the
                // shown beans. An empty value or the text "null" leaves the second label blank;
                // otherwise a value X shows as "（X）".
                String othername = JsonUtils.getDataFromJson(jsonStringList.get(position), otherKey);
                holder.setVisible(R.id.tv_other, true);
                holder.setText(R.id.tv_other, StringUtils.isEmpty(othername) || othername.equals("null") ? "" : "（" + othername + "）");

                // Same listener-before-setChecked order as the plain multi-select, for the same
                // recycled-view reason.
                final CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        getDatas().get(position).setItemChecked(isChecked);
                    }
                });

                checkBox.setChecked(getDatas().get(position).isItemChecked());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(commonAdapter);
        //加载数据
        loadData(context, listFrom, null,nameField, valueField, request, rl_loading, tv_nodata, showDatas, jsonStringList, initCheckedFields, notShowBlank, commonAdapter);

        // Unlike the plain multi-select dialog, this one has no clear button, so a caller can only
        // confirm or cancel.
        new AlertDialog.Builder(context).setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedlistener != null) {
                    String returnText = "";
                    String returnValue = "";
                    // Joined the same way as the plain multi-select: checked rows in list order,
                    // comma separated, with their JSON strings collected in the same order.
                    for (int i = 0; i < showDatas.size(); ++i) {
                        SelectItemDialogBean bean = showDatas.get(i);
                        if (bean.isItemChecked()) {
                            if (returnValue.equals("")) {
                                returnValue += bean.getValue();
                                returnText += bean.getText();
                            } else {
                                returnValue += "," + bean.getValue();
                                returnText += "," + bean.getText();

                            }
                            jsonStringSelectedList.add(jsonStringList.get(i));
                        }
                    }
                    if (selectedlistener != null) {
                        selectedlistener.afterItemSelect(returnText, returnValue);
                        selectedlistener.afterItemSelectJson(jsonStringSelectedList);
                    }
                    dialog.dismiss();
                }
            }
        }).setView(itemDialogRootView).create().show();

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SelectItemDialogBean bean = (SelectItemDialogBean) commonAdapter.getDatas().get(position);
                bean.setItemChecked(!bean.isItemChecked());
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Receives the raw item array from loadList; no beans, adapter or dialog are involved.
     */
    public interface OnLoadDataListener {
        void afterDataLoad(JSONArray jsonArray);
    }

    /**
     * 加载所有的数据
     * @param context
     * @param networkEnum
     * @param title
     * @param onLoadDataListener
     */
    public static void loadList(Context context, NetworkEnum networkEnum, String title, OnLoadDataListener onLoadDataListener) {
        // Passes the caller's title on as companyId, with listFrom null.
        loadList(context, null, networkEnum, title, onLoadDataListener);
    }

    public static void loadList(Context context, String listFrom, NetworkEnum networkEnum, String companyId, OnLoadDataListener onLoadDataListener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);
        loadList(context, listFrom, request, onLoadDataListener);
    }

    /**
     * Adds keyValue as the "key" parameter, the same name the search dialogs use for their filter
     * text.
     */
    public static void loadList(Context context, String listFrom, NetworkEnum networkEnum, String keyValue, String companyId, OnLoadDataListener onLoadDataListener) {
        final String token = App.token;

        GetRequest request = (GetRequest) OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("key", keyValue)
                .params("companyId", companyId);


        loadList(context, listFrom, request, onLoadDataListener);
    }

    public static void loadList(Context context, NetworkEnum networkEnum, String title, Map<String, String> map, OnLoadDataListener onLoadDataListener) {
        // Same argument shift: null as listFrom and the caller's title as companyId.
        loadList(context, null, networkEnum, title, map, onLoadDataListener);
    }

    public static void loadList(Context context, String listFrom, NetworkEnum networkEnum, String companyId, Map<String, String> map, OnLoadDataListener onLoadDataListener) {
        final String token = App.token;
        GetRequest request = OkHttpUtils.get(networkEnum.url)
                .params("pageNum", "1")
                .params("pageSize", "1000")
                .headers("Authorization", token)
                .params("companyId", companyId);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }
        loadList(context, listFrom, request, onLoadDataListener);
    }
    public static void loadList(Context context, String listFrom, GetRequest request, OnLoadDataListener onLoadDataListener) {
        final String listKey = StringUtils.isEmpty(listFrom) ? "page.list" : listFrom;

        // The listener runs only for a response whose code is 200; otherwise the msg field is
        // shown as a toast and the listener is not called.
        request.execute(new StringCallback() {

            @Override
            public void onResponse(boolean isFromCache, String body, Request request, @Nullable Response response) {
                Log.i("test", "加载数据: " + body);
                JSONObject root = JSON.parseObject(body);
                if (root.getInteger("code") == 200) {
                    JSONObject page = root.getJSONObject("page");
                    JSONArray array = null;
                    // Without listFrom the list is looked up as page.list when a page object
                    // exists, otherwise as top-level list, then data; with listFrom, the path is
                    // resolved by JsonUtils.getDataFromJson on the body and parsed as an array.
                    if (StringUtils.isEmpty(listFrom)){
                        if (page == null) {
                            array = root.getJSONArray("list");
                            if (array == null) {
                                array = root.getJSONArray("data");
                            }
                        } else {
                            array = page.getJSONArray("list");
                        }
                    }else {
                        //如果有listKey，说明列表所在的层次比较深，所以采用getDataFromJson方法获取数据
                        array = JSONArray.parseArray(JsonUtils.getDataFromJson(body, listKey));
                    }

                    if (onLoadDataListener != null) {
                        // The listener gets the array as parsed, possibly null when none of the
                        // default keys is present, with no blank filtering or search applied.
                        onLoadDataListener.afterDataLoad(array);
                    }
                } else {
                    ToastUtil.show(root.getString("msg"));
                }
            }
        });

    }

    private static void loadData(Context context, String listFrom, String search, String nameKey, String valueKey, GetRequest request, RelativeLayout rl_loading, final TextView tv_nodata, final List<SelectItemDialogBean> showDatas, final List<String> jsonStringList, boolean notShowBlank, CommonAdapter commonAdapter) {
        // Shortcut with initCheckedFields null, used by the single-select builders.
        loadData(context, listFrom, search, nameKey, valueKey, request, rl_loading, tv_nodata, showDatas, jsonStringList, null, notShowBlank, commonAdapter);
    }

    private static void loadData(Context context, String listFrom, String search, String nameKey, String valueKey, GetRequest request, RelativeLayout rl_loading, final TextView tv_nodata, final List<SelectItemDialogBean> showDatas, final List<String> jsonStringList, String initCheckedFields, boolean notShowBlank, CommonAdapter commonAdapter) {
        // Shortcut with extraName null, used by every builder except the search dialog.
        loadData(context, listFrom, search, nameKey, valueKey, request, rl_loading, tv_nodata,
                showDatas, jsonStringList, initCheckedFields, null, notShowBlank, commonAdapter);
    }

    /**
     * 加载数据（可加载最新的数据，使用search进行过滤搜索即可）
     * @param context
     * @param search
     * @param nameKey
     * @param valueKey
     * @param request
     * @param rl_loading
     * @param tv_nodata
     * @param showDatas
     * @param jsonStringList
     * @param initCheckedFields
     */
    private static void loadData(Context context, String listFrom, String search, String nameKey, String valueKey, GetRequest request, final RelativeLayout rl_loading, final TextView tv_nodata, final List<SelectItemDialogBean> showDatas, final List<String> jsonStringList, String initCheckedFields, String extraName, boolean notShowBlank, CommonAdapter commonAdapter) {
        // The loading overlay shows from here until onAfter hides it, which the callback invokes
        // once the request has finished.
        final String listKey = StringUtils.isEmpty(listFrom) ? "page.list" : listFrom;
        rl_loading.setVisibility(View.VISIBLE);
        request.execute(new StringCallback() {

            @Override
            public void onResponse(boolean isFromCache, String body, Request request, @Nullable Response response) {
                Log.i("test", "对话框加载数据: " + body);
                JSONObject root = JSON.parseObject(body);
                // A code other than 200 shows the msg field as a toast and leaves the current
                // list, the no-data hint and the adapter unchanged.
                if (root.getInteger("code") == 200) {
                    JSONObject page = root.getJSONObject("page");
                    JSONArray array = null;
                    // showDatas1 collects the new rows first, so showDatas keeps its old contents
                    // until the response has been read in full.
                    List<SelectItemDialogBean> showDatas1 = new ArrayList<>();
                    // Same list lookup as loadList: page.list, then list, then data, or the JSON
                    // path given by listFrom.
                    if (StringUtils.isEmpty(listFrom)){
                        if (page == null) {
                            array = root.getJSONArray("list");
                            if (array == null) {
                                array = root.getJSONArray("data");
                            }
                        } else {
                            array = page.getJSONArray("list");
                        }
                    }else {
                        //如果有listKey，说明列表所在的层次比较深，所以采用getDataFromJson方法获取数据
                        array = JSONArray.parseArray(JsonUtils.getDataFromJson(body, listKey));
                    }

                    // A null array leaves showDatas1 empty, which later shows the no-data hint.
                    if (array != null) {
                        for (int i = 0; i < array.size(); ++i) {
                            // The item's JSON goes into jsonStringList and into the bean's result.
                            // jsonStringList is rebuilt below to follow the shown rows.
                            jsonStringList.add(array.getJSONObject(i).toJSONString());
                            String name = array.getJSONObject(i).getString(nameKey);
                            // Example: a name "Li" with extra field value "Sales" gives the row
                            // text "Li（Sales）".
                            if (StringUtils.isNotEmpty(extraName))
                                name +="（" + array.getJSONObject(i).getString(extraName) + "）";
                            SelectItemDialogBean bean = new SelectItemDialogBean(name, array.getJSONObject(i).getString(valueKey));
                            bean.setResult(array.getJSONObject(i).toJSONString());
                            showDatas1.add(bean);
                        }
                    }
                    // Blank rows are removed after extraName has been appended, so with extraName
                    // set a row always has its bracketed text and is never removed.
                    if (notShowBlank){
                        //去处showname为空的选项
                        Iterator<SelectItemDialogBean> it = showDatas1.iterator();
                        while(it.hasNext()){
                            SelectItemDialogBean bean = it.next();
                            if (StringUtils.isEmpty(bean.getText()))
                                it.remove();
                        }
                    }

                    if (showDatas != null)
                        showDatas.clear();
                    // A non-empty search filters the fresh rows on the client as well, with the
                    // regex rules of search(), on top of whatever the server returned.
                    if (StringUtils.isNotEmpty(search)) {
                        showDatas.addAll(search(search,showDatas1));
                    } else {
                        showDatas.addAll(showDatas1);
                    }
                    // Item clicks read jsonStringList at the adapter position, so it is rebuilt
                    // from the beans' result strings after filtering and blank removal; otherwise
                    // a filtered row would be paired with another item's JSON.
                    jsonStringList.clear();
                    for (SelectItemDialogBean item : showDatas) {
                        jsonStringList.add(item.getResult());
                    }
                    //加载提示
                    if (showDatas == null || showDatas.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }

                    // Initial check marks go on the freshly built beans after filtering, so only
                    // rows that are actually shown can start checked.
                    initValueCheckState(showDatas, initCheckedFields);
                    commonAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(root.getString("msg"));
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, s, call, response, e);
                // INVISIBLE hides the overlay but keeps its space in the layout.
                rl_loading.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Marks every bean whose value equals one of the comma-separated entries; matching is exact
     * and case sensitive, nothing is ever unchecked, and an empty string does nothing. Example:
     * "3,7" checks the rows with values 3 and 7, while an entry " 7" with a leading space matches
     * nothing.
     */
    private static void initValueCheckState(List<SelectItemDialogBean> showDatas, String initCheckedFields) {
        if (StringUtils.isNotEmpty(initCheckedFields)) {
            String[] values = initCheckedFields.split(",");

            for (String s : values) {
                for (SelectItemDialogBean bean : showDatas) {
                    if (s.equals(bean.getValue()))
                        bean.setItemChecked(true);
                }
            }
        }
    }

    /**
     * Returns the input list itself, not a copy, when the key is empty; otherwise returns a new
     * list of the matching items in their original order.
     */
    private static List<SelectItemDialogBean> search(String key, List<SelectItemDialogBean> showDatas) {
        if (StringUtils.isEmpty(key))
            return showDatas;
        List<SelectItemDialogBean> showList = new ArrayList<>();
        // The key is compiled as a regular expression and matched with find(). So it matches
        // anywhere in the text and is case sensitive: "张" keeps "小张三", and "a.c" keeps "abc".
        // Characters typed into the search box keep their regex meaning. A key that is not a
        // valid pattern is matched as plain text.
        Pattern p;
        try {
            p = Pattern.compile(key);
        } catch (PatternSyntaxException e) {
            // Example of the fallback: "(" alone is not a valid pattern, so it is quoted and keeps
            // only texts that contain a literal "(".
            p = Pattern.compile(Pattern.quote(key));
        }
        if (p == null) return showDatas;
        for (int i = 0; i < showDatas.size(); i++) {
            // getText() is matched as is, so the text includes any bracketed extraName suffix
            // added by loadData, and typing the extra value also finds a row.
            Matcher m = p.matcher(showDatas.get(i).getText());
            if (m.find()) {
                showList.add(showDatas.get(i));
            }
        }
        return showList;
    }
}
