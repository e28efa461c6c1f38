/*
 * Lets the user pick a goods category and hands the chosen ID and name back to the calling screen
 * with result code 2. initData sets up three lists: a hidden three-column search grid, a left list
 * of first-level categories, and a right two-column grid of second-level categories. It then loads
 * the first level, whose success handler marks entry 0 as checked and loads that entry's children.
 * A tap on a left entry moves the checked flag and loads that entry's children. A tap on a child
 * or a search hit returns the choice. mCheckedMapOne is shared with the left adapter and holds the
 * checked flag for each left position.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CategorySearchAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsTypeLeftAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsTypeRightAdapter;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品--分类选择
 */
public class OperateGoodsTypeActivity extends BaseActivity{

    /**
     * Its left button closes the screen without setting a result.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @BindView(R.id.edt_input)
    EditText inputEdt;   //搜索

    @BindView(R.id.img_close)
    ImageView closeImg;
    @BindView(R.id.list_search)
    RecyclerView searchList;

    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;

    /**
     * Fed by keyword searches, and its list stays hidden until a search returns at least one
     * match.
     */
    private CategorySearchAdapter categorySearchAdapter = new CategorySearchAdapter();

    /**
     * Every first-level category received is appended here, and its indexes 0 to size-1 become the
     * keys of mCheckedMapOne.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    //当前tab是否有被选中
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * Built over listOne in setRecyclerViewLeft and given the same checked map, so it can show
     * which entry is selected.
     */
    private OperateGoodsTypeLeftAdapter mOperateGoodsTypeLeftAdapter;

    /**
     * Holds the most recent request's observer, and each second-level query assigns a new one to
     * it.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;

    /**
     * Handed to the right adapter when it is built, and second-level results are appended to it.
     */
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    private OperateGoodsTypeRightAdapter mOperateGoodsTypeRightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs.
        setContentView(R.layout.activity_operate_goods_type);


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {


    }

    @Override
    protected void initData() {

        searchList.setLayoutManager(new GridLayoutManager(this, 3));
        searchList.setAdapter(categorySearchAdapter);
        searchList.setVisibility(View.GONE);

        setRecyclerViewLeft();
        setRecyclerViewRight();

        queryCategorysOneList();
    }

    private void setRecyclerViewLeft() {
        // One category per row, so a position in the adapter matches a key in mCheckedMapOne.
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mOperateGoodsTypeLeftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        mOperateGoodsTypeLeftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerViewLeft.setAdapter(mOperateGoodsTypeLeftAdapter);
    }

    private void setRecyclerViewRight() {
        // Results arrive only through queryCategorysTwoList, which replaces this adapter's data on
        // each success.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(this, 2));
        mOperateGoodsTypeRightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_operate_goods_type_right, listTwo);
        recyclerViewRight.setAdapter(mOperateGoodsTypeRightAdapter);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //键盘事件  搜索
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        // The search runs only on the keyboard's search action, not on every keystroke.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {

                queryCategoryByList();

            }
        });

        // 搜索框字符监听
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Clearing the text hides both the search results and the close icon, while any text
            // shows the icon. Example: typing "a" shows it, and deleting that "a" hides both
            // again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (inputEdt.getText().toString().length() == 0) {
                    searchList.setVisibility(View.GONE);
                    closeImg.setVisibility(View.GONE);
                } else {
                    closeImg.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索框关闭
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the helper reports a repeated click.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                searchList.setVisibility(View.GONE);
                // Setting empty text fires afterTextChanged above, which also hides the close
                // icon.
                inputEdt.setText("");
            }
        });

        mOperateGoodsTypeLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only keys already in the map are visited, so a position with no flag is ignored.
                // Example: with flags {0:true, 1:false, 2:false}, tapping 2 clears 0 and 1, sets 2
                // and requests its children. Tapping 2 again sends no request.
                for (Integer key : mCheckedMapOne.keySet()) {
                    if (key == position) {
                        if (!mCheckedMapOne.get(key)) {
                            mCheckedMapOne.put(key, true);
                            queryCategorysTwoList(mOperateGoodsTypeLeftAdapter.getItem(position).getId(),
                                    mOperateGoodsTypeLeftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(key, false);
                    }
                }
                // The adapter is handed the map again and the whole list is redrawn, so the old
                // row and the new row both show their updated state.
                mOperateGoodsTypeLeftAdapter.setCheckedMap(mCheckedMapOne);
                mOperateGoodsTypeLeftAdapter.notifyDataSetChanged();
            }
        });

        mOperateGoodsTypeRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same two extras, id and name, and result code 2 are set here and by the
                // search handler, so the caller can read either path the same way.
                String id = mOperateGoodsTypeRightAdapter.getItem(position).getId();
                String name = mOperateGoodsTypeRightAdapter.getItem(position).getName();

                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(2, intent);
                finish();

            }
        });

        categorySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to OperateGoodsTypeBean, so the search adapter's data must hold
                // that bean type.
                OperateGoodsTypeBean searchBean = (OperateGoodsTypeBean) categorySearchAdapter.getItem(position);
                String id = searchBean.getId();
                String name = searchBean.getName();

                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(2, intent);
                finish();

            }
        });
    }


    /**
     * 搜索关键词查询分类
     */
    private void queryCategoryByList() {
        Map<String, Object> paramMap = new HashMap<>();
        // The trimmed input is sent as the name parameter, so surrounding spaces do not affect the
        // match.
        paramMap.put("name", inputEdt.getText().toString().trim());
        BaseObserver observer = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> searchBeans) {
                // An empty result hides the grid and shows a toast asking for another keyword.
                if (searchBeans.size() > 0) {
                    searchList.setVisibility(View.VISIBLE);
                    categorySearchAdapter.setNewData(searchBeans);
                } else {
                    searchList.setVisibility(View.GONE);
                    ToastUtils.showShort("无搜索内容，请更换搜索关键词");
                }
            }
        };

        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询一级分类
     */
    private void queryCategorysOneList() {

        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> mOperateGoodsTypeOneBeans) {

                // Received entries are appended to listOne, so positions in listOne line up with
                // the keys put into mCheckedMapOne below.
                for (OperateGoodsTypeBean mOperateGoodsTypeOneBean : mOperateGoodsTypeOneBeans) {
                    listOne.add(mOperateGoodsTypeOneBean);
                }

                // Only index 0 starts checked and has its children loaded. If the response is
                // empty, no flags are set and no second-level request is made.
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        mCheckedMapOne.put(i, true);
                        //先默认请求第一个tab的数据
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
                // The adapter is given the response list itself, while listOne keeps its own copy
                // of the entries.
                mOperateGoodsTypeLeftAdapter.setNewData(mOperateGoodsTypeOneBeans);

            }

        };

        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

    /**
     * 查询二级分类
     *
     * @param parentID 父级ID
     */
    private void queryCategorysTwoList(String parentID, String title) {
        Map<String, Object> paramMap = new HashMap<>();
        // The server filters children by the parentID parameter, so only the selected first-level
        // category's entries come back.
        paramMap.put("parentID", parentID);
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> mOperateGoodsTypeTwoBeans) {

                for (OperateGoodsTypeBean mOperateGoodsTypeTwoBean : mOperateGoodsTypeTwoBeans) {
                    listTwo.add(mOperateGoodsTypeTwoBean);
                }

                // setNewData replaces the grid's contents, so children of the previously selected
                // category do not stay visible.
                mOperateGoodsTypeRightAdapter.setNewData(mOperateGoodsTypeTwoBeans);
                // The header changes only after a success, so a failed request leaves the previous
                // category name showing.
                titleTxt.setText(title);

            }

        };

        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

}
