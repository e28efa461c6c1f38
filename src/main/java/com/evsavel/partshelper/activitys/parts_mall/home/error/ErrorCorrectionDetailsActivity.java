/*
 * Shows one error-correction report, fetched by its id. getExtras reads the id and a display type
 * from the intent. initData sends a request with that id on an I/O thread and delivers the result
 * on the main thread, where the observer fills the text fields, the image grid and the reply
 * status. After filling, the type decides which of the VIN, car model and commodity rows are
 * visible. Tapping a grid image opens it in a dialog, and the observer is destroyed together with
 * the activity.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GridAdapter;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.ErrorCorrectionDetailsBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrorCorrectionDetailsActivity extends BaseActivity {


    MyTitleBar titleBar;
    TextView createTime;
    //纠错类型
    TextView errorCorrectionType;
    //车架号
    TextView vin;
    LinearLayout layoutVin;
    //车型
    TextView carmodel;
    LinearLayout layoutCarmodel;
    //商品名称
    TextView commodity;
    LinearLayout layoutCommodity;
    //报错描述
    TextView errorDescription;
    MyGridView gridView;
    private GridAdapter gridAdapter;
    // 回复状态
    TextView recoveryState;
    //是否使用
    TextView isuse;
    //回复情况
    TextView replySituation;
    View lineVin;
    View lineCarmodel;
    View lineCommodity;

    /**
     * Image paths of the report, shared by the grid adapter and the click handler, so a grid
     * position indexes the same path.
     */
    private List<String> imgs = new ArrayList<>();


    private String id ;
    /**
     * Held so onDestroy can destroy it; stays null until getData runs.
     */
    private BaseObserver<ErrorCorrectionDetailsBean> errorCorrectionDatailsBeanBaseObserver;
    /**
     * Selects which detail rows stay visible. It is 0 when the extra is missing, and 0 leaves the
     * layout as inflated.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the fields are already populated
        // by the time it runs.
        setContentView(R.layout.activity_error_correction_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type",0);
    }

    @Override
    protected void initData() {

        getData();

    }

    private void getData() {
        this.errorCorrectionDatailsBeanBaseObserver = new BaseObserver<ErrorCorrectionDetailsBean>(this,true) {
            @Override
            public void onSuccess(ErrorCorrectionDetailsBean errorCorrectionDetailsBean) {
                createTime.setText(errorCorrectionDetailsBean.getInfo().getSubmitTime());
                errorCorrectionType.setText(errorCorrectionDetailsBean.getInfo().getErrorCorrectionType());
                // An empty VIN is shown as "暂无" instead of a blank.
                vin.setText(StringUtils.isEmpty(errorCorrectionDetailsBean.getDetail().getVin())? "暂无" :errorCorrectionDetailsBean.getDetail().getVin() );

                carmodel.setText(errorCorrectionDetailsBean.getDetail().getCarmodel());
                commodity.setText(errorCorrectionDetailsBean.getDetail().getCommodity());
                errorDescription.setText(errorCorrectionDetailsBean.getInfo().getErrorDescription());


                // Paths are appended, so the list keeps whatever it already held before this
                // response.
                for (int i = 0; i < errorCorrectionDetailsBean.getImgs().size(); i++) {
                    imgs.add(errorCorrectionDetailsBean.getImgs().get(i).getImgPath());

                }
                // Built after the paths are collected, so the grid shows all of them at once.
                gridAdapter = new GridAdapter(ErrorCorrectionDetailsActivity.this, imgs);
                gridView.setAdapter(gridAdapter);

                // 1 已回复，其他 未回复
                if (errorCorrectionDetailsBean.getInfo().getRecoveryState() == 1){
                    recoveryState.setText("已回复");
                }else {
                    recoveryState.setText("未回复");
                }

                // "1" shows 是, any other non-empty value shows 否, and an empty value clears the
                // text.
                if (!StringUtils.isEmpty(errorCorrectionDetailsBean.getInfo().getIsuse())){
                    if (errorCorrectionDetailsBean.getInfo().getIsuse().equals("1")){
                        isuse.setText("是");
                    }else {
                        isuse.setText("否");
                    }
                }else {
                    isuse.setText("");
                }
                replySituation.setText(errorCorrectionDetailsBean.getInfo().getReplySituation());

                // Runs last, so row visibility follows type once all text is set.
                setVinEmpty();
            }


        };
        HashMap<String, Object>param = new HashMap<>();

        param.put("ID",id);
        // The request runs on an I/O thread while onSuccess is delivered on the main thread, where
        // touching views is allowed.
        RetrofitUtil.getInstance().getApiService().GetJiucuoDetail(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorCorrectionDatailsBeanBaseObserver);
    }

    private void setVinEmpty() {
        // Case 1 shows all three rows with their lines, 2 hides the car model row, and 3 hides the
        // commodity row. The VIN row is shown in all three cases, and any other value changes
        // nothing.
        switch (type){
            //配件ID 整车VIN
            case 1:
                layoutCarmodel.setVisibility(View.VISIBLE);
                layoutCommodity.setVisibility(View.VISIBLE);
                lineCarmodel.setVisibility(View.VISIBLE);
                lineCommodity.setVisibility(View.VISIBLE);
                layoutVin.setVisibility(View.VISIBLE);
                lineVin.setVisibility(View.VISIBLE);
                break;

            //配件ID
            case 2:
                layoutCarmodel.setVisibility(View.GONE);
                layoutCommodity.setVisibility(View.VISIBLE);
                lineCarmodel.setVisibility(View.GONE);
                lineCommodity.setVisibility(View.VISIBLE);
                layoutVin.setVisibility(View.VISIBLE);
                lineVin.setVisibility(View.VISIBLE);

                break;

            //整车VIN
            case 3:
                layoutCarmodel.setVisibility(View.VISIBLE);
                layoutCommodity.setVisibility(View.GONE);
                layoutVin.setVisibility(View.VISIBLE);
                lineCarmodel.setVisibility(View.VISIBLE);
                lineCommodity.setVisibility(View.GONE);
                lineVin.setVisibility(View.VISIBLE);
                break;
        }
    }




    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes imgs because the adapter was created from that same list.
                new MyImageDialog(ErrorCorrectionDetailsActivity.this, imgs.get(position)).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because the observer exists only once getData has run.
        if (errorCorrectionDatailsBeanBaseObserver !=null){
            errorCorrectionDatailsBeanBaseObserver.destroy();
        }
    }
}
