/*
 * Shows one staff member's profile, fetched by the id passed in the launching intent, and offers
 * actions on it. Each resume calls queryDetail, which requests the details off the main thread.
 * Back on the main thread, it caches the result in personnelBean and fills the bound views, the
 * evaluation list and the circular avatar. The edit action and the call row read that cached bean,
 * so they only proceed after the first response has arrived. The customer and evaluation rows
 * forward the same id to their own screens. Removal goes through a confirmation dialog to
 * delPersonnel, and onDestroy destroys the removal observer and the latest detail observer if they
 * exist.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PersonnelDetailsEvaluaAdapter;
import com.evsavel.partshelper.bean.PersonnelDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonnelDetailsActivity extends BaseActivity {

    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.layout_customer)
    LinearLayout layoutCustomer;
    @BindView(R.id.layout_evaluate)
    LinearLayout layoutEvaluate;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_personnel_name)
    TextView tvPersonnelName;
    @BindView(R.id.tv_personnel_year)
    TextView tvPersonnelYear;
    @BindView(R.id.tv_personnel_join_time)
    TextView tvPersonnelJoinTime;
    @BindView(R.id.tv_personnel_post)
    TextView tvPersonnelPost;
    @BindView(R.id.tv_personnel_money)
    TextView tvPersonnelMoney;
    @BindView(R.id.tv_personnel_service_num)
    TextView tvPersonnelServiceNum;
    @BindView(R.id.tv_personnel_sort)
    TextView tvPersonnelSort;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_call)
    RelativeLayout layoutCall;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.img_personnel_logo)
    ImageView imgPersonnelLogo;

    /**
     * Staff id read from the intent extra "id". It is sent as the request parameter for both the
     * detail query and the removal, and forwarded under the same key to the customer and
     * evaluation screens.
     */
    private String id;
    /**
     * Last successful detail response. It stays null until the first query succeeds, which is why
     * the edit action and the call row check it before use.
     */
    private PersonnelDetailsBean personnelBean;

    /**
     * Replaced on every resume, so onDestroy only reaches the most recent detail observer.
     */
    private BaseObserver<PersonnelDetailsBean> personnelDetailsBeanBaseObserver;
    private PersonnelDetailsEvaluaAdapter personnelDetailsEvaluaAdapter;
    /**
     * Bottom-menu entries. Their order fixes the positions handled in the menu click switch: 0 for
     * editing and 1 for removal.
     */
    private ArrayList<String> list;
    /**
     * Created only when removal is confirmed, so it may still be null in onDestroy.
     */
    private BaseObserver<Object> objectBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs, so any code reached
        // from the base class during creation already sees the bound fields.
        setContentView(R.layout.activity_personnel_details);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than once at setup refreshes the profile every time the screen
        // returns to the foreground, for example after coming back from the customer or evaluation
        // screens.
        queryDetail();
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list.add("修改员工资料");
        list.add("移除员工");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off and focus is disabled, so the evaluation list behaves as part of
        // the enclosing scrolling page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // The adapter starts with no data; setNewData in the query callback supplies the
        // evaluations.
        personnelDetailsEvaluaAdapter = new PersonnelDetailsEvaluaAdapter(R.layout.item_evaluate_manage_replied, null);
        recyclerView.setAdapter(personnelDetailsEvaluaAdapter);
    }

    private void queryDetail() {
        // Its onSuccess runs on the main thread because of the observeOn below, so it may touch
        // views directly.
        personnelDetailsBeanBaseObserver = new BaseObserver<PersonnelDetailsBean>(PersonnelDetailsActivity.this, true) {
            @Override
            public void onSuccess(PersonnelDetailsBean personnelDetailsBean) {
                // Cached before the views are filled so the menu and call actions can use it.
                personnelBean = personnelDetailsBean;
                tvPersonnelName.setText(personnelDetailsBean.getName());
                // An empty years value or join date shows fixed placeholder text instead of a
                // blank field.
                if (StringUtils.isEmpty(personnelDetailsBean.getYears())) {
                    tvPersonnelYear.setText("暂无");
                } else {
                    tvPersonnelYear.setText(personnelDetailsBean.getYears());
                }
                if (StringUtils.isEmpty(personnelDetailsBean.getJoinDate())) {
                    tvPersonnelJoinTime.setText("入职时间: " + "暂无");
                } else {
                    tvPersonnelJoinTime.setText("入职时间: " + personnelDetailsBean.getJoinDate());
                }
                tvPersonnelPost.setText(personnelDetailsBean.getTypeOfWork());
                tvPersonnelMoney.setText("¥" + personnelDetailsBean.getRealMoneySameMonth());
                // Shown as number/personnel; for example, 3 and 10 give "3/10".
                tvPersonnelServiceNum.setText(personnelDetailsBean.getNumber() + "/" + personnelDetailsBean.getPersonnel());
                // The score appears both as text and as the star rating.
                tvPersonnelSort.setText(personnelDetailsBean.getScore() + "");
                rb.setRating(personnelDetailsBean.getScore());

                personnelDetailsEvaluaAdapter.setNewData(personnelDetailsBean.getScoreList());
                // Counts are wrapped in parentheses; for example, 5 customers show as "(5)".
                tvCustomerNum.setText("(" + personnelDetailsBean.getUsersCustomerCount() + ")");
                tvEvaluateNum.setText("(" + personnelDetailsBean.getUsersSheetItemDetail() + ")");
                // The default avatar covers loading, a failed load and a null avatar URL, and the
                // loaded image is circle-cropped.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.avatar_def80)
                        .error(R.mipmap.avatar_def80)
                        .fallback(R.mipmap.avatar_def80);

                // The request is sized to 40 dp converted to pixels for the current screen.
                Glide.with(PersonnelDetailsActivity.this).load(personnelDetailsBean.getAvatar()).apply(options).override(ConvertUtils.dp2px(40)).into(imgPersonnelLogo);
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The network call runs on the io scheduler and its result is delivered on the main
        // thread; unsubscribing also happens on io.
        RetrofitUtil.getInstance().getApiService().queryUsersDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelDetailsBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens a bottom menu built from list; the chosen position decides between editing and
        // removal.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //修改员工
                MyBottomPopup myBottomPopup = new MyBottomPopup(PersonnelDetailsActivity.this, list);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    // The long id parameter shadows the id field inside this callback.
                    // delPersonnel reads the field itself, so removal still uses the staff id.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        switch (position) {
                            case 0:
                                //修改员工资料
                                if (personnelBean == null) {
                                    // Without a loaded bean there is nothing to edit, so a message
                                    // is shown instead of opening the editor.
                                    showTextDialog("数据异常,修改员工资料");
                                } else {
                                    Intent intent = new Intent(PersonnelDetailsActivity.this, EditPersonnelActivity.class);
                                    // Passing the bean as an intent extra requires
                                    // PersonnelDetailsBean to be Serializable or Parcelable.
                                    intent.putExtra("personnelBean", personnelBean);
                                    startActivity(intent);
                                    // This screen closes as the editor opens, so it is not left
                                    // behind the editor in the back stack.
                                    finish();
                                }
                                break;
                            case 1:
                                //移除员工
                                MyMessageDialog myMessageDialog = new MyMessageDialog(PersonnelDetailsActivity.this);
                                myMessageDialog.setTitle("提示");
                                myMessageDialog.setMessage("请先将该员工旗下的客户移交到其他员工,在做移出,否则您的客户将无人维护");
                                // Only the confirm button calls delPersonnel; both buttons dismiss
                                // the dialog.
                                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        delPersonnel();
                                        myMessageDialog.dismiss();
                                    }
                                });
                                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        myMessageDialog.dismiss();
                                    }
                                });
                                myMessageDialog.show();
                                break;
                        }
                    }
                });
            }
        });

        layoutCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks flagged by NoDoubleClickUtils.isDoubleClick are ignored, so repeated taps
                // do not start several copies of the next screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(PersonnelDetailsActivity.this, PersonnelCustomersActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        layoutEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(PersonnelDetailsActivity.this, PersonnelEvaluateActivity.class);
                // PersonnelEvaluateActivity reads this extra in getExtras and sends it to the
                // server as workerId.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // details not loaded yet
                if (personnelBean == null) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + personnelBean.getPhone()));
                startActivity(intent);
            }
        });
    }

    private void delPersonnel() {
        // Stored in a field so onDestroy can destroy it if the screen closes mid-request.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(PersonnelDetailsActivity.this, "移除员工成功", Toast.LENGTH_SHORT).show();
                // Only a successful response closes the screen; otherwise the screen stays open.
                finish();
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Removal is requested through updateUsers, with only the id parameter.
        RetrofitUtil.getInstance().getApiService().updateUsers(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer is null until its request has been started, hence the checks.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (personnelDetailsBeanBaseObserver != null) {
            personnelDetailsBeanBaseObserver.destroy();
        }
    }
}
