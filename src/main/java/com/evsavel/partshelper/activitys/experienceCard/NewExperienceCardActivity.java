/*
 * Form for creating an experience card, or editing one when an "underWay" card id is passed. The
 * card holds a name, a price and a set of linked projects. In edit mode, the card details are
 * fetched and copied into the ids and items lists and into the text fields. The project set is
 * edited in MultipeChoseProjectActivity: both lists go out as extras and come back whole under
 * result code 104. Preview checks the form and opens PublishExperienceCardActivity with the
 * collected values. The screen is registered on EventBus from initData until onDestroy, and it
 * closes when any EventBean arrives.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增体验卡
 */
public class NewExperienceCardActivity extends BaseActivity {
    MyTitleBar titleBar;
    LinearLayout layoutChoseProject;
    EditText etExperienceName;
    TextView tvChoseProject;
    EditText etExperiencePrice;
    TextView tvPreview;//预览

    /**
     * Selected project IDs, kept in the same order as items and replaced wholesale by the picker's
     * result.
     */
    private List<String> ids;
    private List<ChoseProjectBean.ItemsBean> items;
    /**
     * Null or empty means create mode. It is also passed to the preview as "cardId".
     */
    private String underwayId;//修改体验卡id
    private BaseObserver<ExperienceCardDetailsBean> experienceCardDetailsBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        underwayId = getIntent().getStringExtra("underWay");
    }

    @Override
    protected void initData() {
        InputFilter[] filters1 = {new EditInputFilter(999999, 2)};//两位小数,小于999999
        etExperiencePrice.setFilters(filters1);
        // The lists are created before the detail query, whose onSuccess appends into them.
        ids = new ArrayList<>();
        items = new ArrayList<>();
        // Registered here and unregistered in onDestroy; the Event method below receives the
        // posts.
        EventBus.getDefault().register(this);

        if (!StringUtils.isEmpty(underwayId)) {
            titleBar.setTitle("修改体验卡");
            queryCardDetails();
        } else {
            titleBar.setTitle("新增体验卡");
        }
    }

    /**
     * 查询体验卡详情
     */
    private void queryCardDetails() {
        experienceCardDetailsBeanBaseObserver = new BaseObserver<ExperienceCardDetailsBean>(this, true) {
            @Override
            public void onSuccess(ExperienceCardDetailsBean result) {
                // Each detail item is copied into a ChoseProjectBean.ItemsBean (photo, price, ID,
                // name) so that the picker and the preview receive the same bean type they
                // produce.
                for (int i = 0; i < result.getItems().size(); i++) {
                    ChoseProjectBean.ItemsBean bean = new ChoseProjectBean.ItemsBean();
                    bean.setPhotoPath(result.getItems().get(i).getPhotoPath());
                    bean.setPrice(result.getItems().get(i).getPrice());
                    bean.setID(result.getItems().get(i).getID());
                    bean.setName(result.getItems().get(i).getName());
                    items.add(bean);
                    ids.add(result.getItems().get(i).getID());
                }
                // Two returned items show "已选2项".
                tvChoseProject.setText("已选" + items.size() + "项");
                etExperienceName.setText(result.getMarketingExperienceCard().getName());
                // Appending an empty string turns the returned price into the field text.
                etExperiencePrice.setText(result.getMarketingExperienceCard().getPrice() + "");
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", underwayId);
        RetrofitUtil.getInstance().getApiService().queryExperienceCardItemsDetail(map)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(experienceCardDetailsBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full-screen popup with the item_new_experience_card layout, centred over the
                // title bar. Tapping anywhere on its content closes it.
                final PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View popupContent = LayoutInflater.from(NewExperienceCardActivity.this).inflate(R.layout.item_new_experience_card, null);
                mPopupWindow.setContentView(popupContent);
                mPopupWindow.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
                //点击空白处关闭 弹框
                popupContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
        layoutChoseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(NewExperienceCardActivity.this, MultipeChoseProjectActivity.class);
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("items", (Serializable) items);
                // Request code 100; onActivityResult checks only the result code, 104.
                startActivityForResult(intent, 100);
            }
        });
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                final Intent intent = new Intent(NewExperienceCardActivity.this, PublishExperienceCardActivity.class);
                // Checks run in order: a name is present, the name has at least two characters, at
                // least one project is chosen, a price is entered, and the price is below the
                // project total. The first failure shows its message and stops.
                if (StringUtils.isEmpty(etExperienceName.getText().toString())) {
                    showTextDialog("请输入体验卡名称");
                } else if (etExperienceName.getText().toString().length() < 2) {
                    showTextDialog("体验卡名称少于2个字符");
                } else {
                    intent.putExtra("cardName", etExperienceName.getText().toString());
                    intent.putExtra("cardId", underwayId);
                    if (items.size() > 0) {
                        intent.putExtra("items", (Serializable) items);
                        intent.putExtra("ids", (Serializable) ids);
                        if (StringUtils.isEmpty(etExperiencePrice.getText().toString())) {
                            showTextDialog("请输入体验价");
                        } else {
                            intent.putExtra("cardPrice", etExperiencePrice.getText().toString());
                            // The total is the sum of the selected items' prices. For items at 50
                            // and 30 the total is 80, so a price of 80 is rejected and 79.9 is
                            // accepted.
                            double total = 0;
                            for (int i = 0; i < items.size(); i++) {
                                total += items.get(i).getPrice();
                            }
                            // Both sides are built from doubles, then compared with compareTo,
                            // where zero or above means the price is not lower than the total.
                            BigDecimal text = new BigDecimal(Double.parseDouble(etExperiencePrice.getText().toString()));
                            BigDecimal totalPrice = new BigDecimal(total);
                            if (text.compareTo(totalPrice) >= 0) {
                                showTextDialog("体验价不能大于等于项目总价");
                            } else {
                                // The total goes out as text, for example "80.0". The activity
                                // starts only after every check passes, though earlier extras were
                                // already placed on the intent.
                                intent.putExtra("totalPrice", total + "");
                                startActivity(intent);
                            }
                        }
                    } else {
                        showTextDialog("请选择关联项目");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the code the picker sets together with both lists, so data carries "ids" and
        // "items" here. The local lists are swapped for the returned ones.
        if (resultCode == 104) {
            ids = (List<String>) data.getSerializableExtra("ids");
            items = (List<ChoseProjectBean.ItemsBean>) data.getSerializableExtra("items");
            tvChoseProject.setText("已选" + items.size() + "项");
        }
    }

    /**
     * EventBus注册后，只要有对应的事件提交，就可以接收并收到反馈了，这里写里面的方法的名字随意，但是@Subscribe(threadMode = ThreadMode.MAIN)这个是必须的，表示事件在主线程上执行，
     * *可以是threadMode = ThreadMode.POSTING (事件在哪个线程发布出来的，就在哪个线程执行)
     * *threadMode = ThreadMode.BACKGROUND
     * *threadMode = ThreadMode.ASYNC
     * 在子线程中运行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        // Any EventBean posted while this screen is registered closes it, whatever the event
        // carries.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData. The detail observer is then
        // destroyed so that a late response no longer updates the screen.
        EventBus.getDefault().unregister(this);
        if (experienceCardDetailsBeanBaseObserver != null) {
            experienceCardDetailsBeanBaseObserver.destroy();
        }
    }
}
