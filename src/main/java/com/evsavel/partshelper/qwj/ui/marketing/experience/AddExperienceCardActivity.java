/*
 * Screen for creating or editing an experience card, chosen by the "type" extra: "add" shows a
 * free-text name field, and any other value shows a picker over existing cards. In edit mode,
 * tapping the name requests the card list from MarketingPresenter, and loadData handles the "list"
 * reply by opening a wheel. Picking a card copies its items, price and count into the shared
 * items, ids and cardId fields. previewCard validates those fields and passes them to
 * PublishExperienceCardActivity as intent extras. Any EventBean posted on EventBus closes the
 * screen, so the registration in initData is paired with the unregister in onDestroy.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.experienceCard.PublishExperienceCardActivity;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddExperienceCardActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.layout_add)
    LinearLayout addLayout;
    @BindView(R.id.edt_experience_name)
    EditText experienceNameEdt;
    @BindView(R.id.layout_write)
    LinearLayout writeLayout;
    @BindView(R.id.txt_experience_name)
    TextView experienceNameTxt;
    @BindView(R.id.edt_experience_price)
    EditText experiencePriceEdt;
    @BindView(R.id.edt_count)
    EditText experienceCountEdt;
    @BindView(R.id.txt_preview)
    TextView previewTxt;

    /**
     * Value of the "type" extra. "add" selects create mode, and every other value selects edit
     * mode, both in initData and in previewCard. equals is called on this field, so the extra has
     * to be present.
     */
    private String intentType;
    /**
     * Associated projects and their IDs, kept index-aligned. showDialog rebuilds both from the
     * picked card, and onActivityResult replaces both from the returned intent. previewCard
     * refuses to continue while items is empty.
     */
    private List<ChoseProjectBean.ItemsBean> items = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Cards loaded in edit mode. cardNames holds their names in the same order, so one wheel
     * position indexes both lists.
     */
    private ArrayList<ExperienceCardObject> experienceCardObjects = new ArrayList<>();
    private List<String> cardNames = new ArrayList<>();
    /**
     * ID of the card picked in edit mode. It stays null in add mode, and previewCard uses that to
     * decide whether to finish after launching the preview.
     */
    private String cardId;

    /**
     * Last wheel position, reused as the wheel's start position when it reopens. It is updated
     * even when the picked card is refused as already sold.
     */
    private int experienceCardClickPos = 0;

    /**
     * Set when any list reply arrives, even an empty one, so onClick can tell a list that was
     * never requested from one already loaded.
     */
    private boolean isExperienceCardSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        // While registered, Event closes the screen on any EventBean.
        EventBus.getDefault().register(this);
        // Both sections start hidden and exactly one is shown below, so the two modes never appear
        // together.
        addLayout.setVisibility(View.GONE);
        writeLayout.setVisibility(View.GONE);
        if (intentType.equals("add")) {
            titleView.setTitle("新增体验卡");
            previewTxt.setText("预览");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setTitle("编辑体验卡");
            previewTxt.setText("更新体验卡");
            writeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen popup with the new experience card layout; tapping it closes it
                final PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View view = LayoutInflater.from(AddExperienceCardActivity.this).inflate(R.layout.item_new_experience_card, null);
                mPopupWindow.setContentView(view);
                mPopupWindow.showAtLocation(titleView, Gravity.CENTER, 0, 0);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A repeated tap inside the double-click window is ignored, so a quick
                        // double tap does not reach dismiss twice.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "list":
                // Replaces the cached list. The unchecked cast expects an ArrayList of
                // ExperienceCardObject for the "list" type.
                experienceCardObjects = (ArrayList<ExperienceCardObject>) data;
                // Marked as loaded before the empty check, so an empty reply still counts as
                // loaded. onClick then requests again because the list is empty.
                isExperienceCardSuccess = true;
                if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                    ToastUtils.showShort("体验卡为空");
                    return;
                }
                // Names are appended in list order, which matches the indexes that showDialog
                // reads back.
                for (ExperienceCardObject experienceCardObject : experienceCardObjects) {
                    cardNames.add(experienceCardObject.getName());
                }
                showDialog();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }

    private void showDialog() {
        // The wheel is built over cardNames, is given experienceNameTxt, and opens at the last
        // chosen position.
        BottomWheelView addProjectView = new BottomWheelView(this, experienceNameTxt, null, cardNames, experienceCardClickPos);
        addProjectView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int clickPos) {
                // clickPos indexes experienceCardObjects directly because cardNames was filled
                // from it in the same order.
                experienceCardClickPos = clickPos;
                ExperienceCardObject experienceCardObject = experienceCardObjects.get(experienceCardClickPos);
                // A card whose isSell is "1" cannot be edited. The name is cleared so previewCard
                // stops at its empty-name check, and the previously copied items, ids and cardId
                // are left untouched.
                if (experienceCardObject.getIsSell().equals("1")) {
                    experienceNameTxt.setText("");
                    ToastUtils.showShort("该体验卡已被购买过，无法编辑");
                    return;
                }
                cardId = experienceCardObjects.get(experienceCardClickPos).getId();
                // Both lists are cleared before copying so they hold only this card's projects.
                // For example, a card with two projects leaves exactly two entries in each list,
                // at matching positions.
                items.clear();
                ids.clear();
                for (int i = 0; i < experienceCardObject.getItems().size(); i++) {
                    ChoseProjectBean.ItemsBean itemsBean = new ChoseProjectBean.ItemsBean();
                    itemsBean.setPhotoPath(experienceCardObject.getItems().get(i).getPhotoPath());
                    itemsBean.setPrice(experienceCardObject.getItems().get(i).getPrice());
                    itemsBean.setID(experienceCardObject.getItems().get(i).getID());
                    itemsBean.setName(experienceCardObject.getItems().get(i).getName());
                    items.add(itemsBean);
                    ids.add(experienceCardObject.getItems().get(i).getID());
                }
                experienceNameTxt.setText(experienceCardObject.getName());
                // The price is shown as its string form, and previewCard later parses this text
                // again.
                experiencePriceEdt.setText(experienceCardObject.getPrice() + "");
                experienceCountEdt.setText(experienceCardObject.getMaxBuyCount());
            }
        });
    }

    /**
     * A tap on the name text reuses the cached list when it is loaded and non-empty, and otherwise
     * requests it again; in that case the wheel opens from loadData. A tap on the preview text
     * validates the form and launches the preview.
     */
    @OnClick({R.id.txt_experience_name, R.id.txt_preview})
    public void onClick(View view) {
        // This second double-click check sits on top of the binding's debouncing listener. A
        // rejected tap does nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_experience_name:
                if (isExperienceCardSuccess) {
                    if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                        mvpPresenter.experienceCardList();
                    } else {
                        showDialog();
                    }
                } else {
                    mvpPresenter.experienceCardList();
                }
                break;
            case R.id.txt_preview:
                previewCard();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a text dialog. They cover the name
     * (in add mode non-empty and at least 2 characters, in edit mode a picked card), at least one
     * project, a non-empty and parseable price, and a price below the projects' total.
     */
    private void previewCard() {
        Intent intent = new Intent(this, PublishExperienceCardActivity.class);
        if (intentType.equals("add")) {
            if (StringUtils.isEmpty(experienceNameEdt.getText().toString())) {
                showTextDialog("请输入体验卡名称");
                return;
            }
            // length counts UTF-16 chars, so a one-character name fails and a two-character name
            // passes.
            if (experienceNameEdt.getText().toString().length() < 2) {
                showTextDialog("体验卡名称少于2个字符");
                return;
            }
            intent.putExtra("cardName", experienceNameEdt.getText().toString());
        } else {
            if (StringUtils.isEmpty(experienceNameTxt.getText().toString())) {
                showTextDialog("请选择体验卡");
                return;
            }
            intent.putExtra("cardName", experienceNameTxt.getText().toString());
            intent.putExtra("cardId", cardId);
        }
        if (items.size() > 0) {
            intent.putExtra("items", (Serializable) items);
            intent.putExtra("ids", (Serializable) ids);
            // Sum of the item prices, used both as the price cap and as the totalPrice extra.
            double price = 0;
            if (StringUtils.isEmpty(experiencePriceEdt.getText().toString())) {
                showTextDialog("请输入体验价");
                return;
            }
            intent.putExtra("cardPrice", experiencePriceEdt.getText().toString());
            for (int i = 0; i < items.size(); i++) {
                price += items.get(i).getPrice();
            }

            BigDecimal bigDecimal1;
            try {
                // Parsing through double means input such as "abc" lands in the catch and shows
                // the price prompt again.
                bigDecimal1 = new BigDecimal(Double.parseDouble(experiencePriceEdt.getText().toString()));
            } catch (NumberFormatException e) {
                showTextDialog("请输入体验价");
                return;
            }
            BigDecimal bigDecimal2 = new BigDecimal(price);
            // A price equal to or above the total is rejected. Items priced 30 and 50 total 80, so
            // 80 is refused and 79.5 passes.
            if (bigDecimal1.compareTo(bigDecimal2) >= 0) {
                showTextDialog("体验价不能大于等于项目总价");
                return;
            }

            // Sent as the double's string form; a total of 80 becomes "80.0".
            intent.putExtra("totalPrice", price + "");
            intent.putExtra("count", experienceCountEdt.getText().toString());
            startActivity(intent);
            // Only edit mode sets cardId, so only an edit closes this screen after launching. In
            // add mode the user comes back here from the preview.
            if (!StringUtils.isEmpty(cardId)) {
                finish();
            }
        } else {
            showTextDialog("请选择关联项目");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 104 is handled. It replaces both lists with the returned ones, so the
        // result intent carries both extras.
        if (resultCode == 104) {
            ids = (List<String>) data.getSerializableExtra("ids");
            items = (List<ChoseProjectBean.ItemsBean>) data.getSerializableExtra("items");
        }
    }

    /**
     * Any EventBean closes the screen, whatever its content, and it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
