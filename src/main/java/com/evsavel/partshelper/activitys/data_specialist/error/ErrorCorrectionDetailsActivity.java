/*
 * Shows one error-correction record. The screen reads a record id and a display type from the
 * launching intent, asks the server for that record's details, and fills its views once the
 * response arrives on the main thread. The response also supplies image paths for a grid, and
 * tapping a grid item opens that image in a dialog. The display type then decides which of the
 * VIN, car model and commodity rows stay visible. The network observer is kept in a field so
 * onDestroy can tear it down.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import java.util.Map;

public class ErrorCorrectionDetailsActivity extends BaseActivity {

    /**
     * Selects which rows setVinEmpty shows; read from the "type" extra, 0 when absent.
     */
    private int type;
    /**
     * Record id, sent to the server under the key "ID".
     */
    private String id;
    /**
     * Held so onDestroy can release it; null until getData runs.
     */
    private BaseObserver<ErrorCorrectionDetailsBean> errorCorrectionDatailsBeanBaseObserver;
    /**
     * Image paths from the response, in server order; the grid adapter and the item-click handler
     * both index this same list, so a grid position maps directly to a path.
     */
    private List<String> imgs = new ArrayList<>();
    private GridAdapter gridAdapter;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.errorCorrectionType)
    TextView errorCorrectionType;
    @BindView(R.id.vin)
    TextView vin;
    @BindView(R.id.layout_vin)
    LinearLayout layoutVin;
    @BindView(R.id.carmodel)
    TextView carmodel;
    @BindView(R.id.layout_carmodel)
    LinearLayout layoutCarmodel;
    @BindView(R.id.commodity)
    TextView commodity;
    @BindView(R.id.layout_commodity)
    LinearLayout layoutCommodity;
    @BindView(R.id.errorDescription)
    TextView errorDescription;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.recoveryState)
    TextView recoveryState;
    @BindView(R.id.isuse)
    TextView isuse;
    @BindView(R.id.replySituation)
    TextView replySituation;
    @BindView(R.id.line_vin)
    View lineVin;
    @BindView(R.id.line_carmodel)
    View lineCarmodel;
    @BindView(R.id.line_commodity)
    View lineCommodity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already set for anything the base class runs from there.
        setContentView(R.layout.activity_error_correction_details);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);

    }

    @Override
    protected void initData() {

        getData();

    }

    private void getData() {
        errorCorrectionDatailsBeanBaseObserver = new BaseObserver<ErrorCorrectionDetailsBean>(this, true) {

            @Override
            public void onSuccess(ErrorCorrectionDetailsBean s) {
                createTime.setText(s.getInfo().getSubmitTime());
                errorCorrectionType.setText(s.getInfo().getErrorCorrectionType());
                // An empty VIN shows "暂无" (none) instead of a blank.
                vin.setText(StringUtils.isEmpty(s.getDetail().getVin()) ? "暂无" : s.getDetail().getVin());
                carmodel.setText(s.getDetail().getCarmodel());
                commodity.setText(s.getDetail().getCommodity());
                errorDescription.setText(s.getInfo().getErrorDescription());

                // Collects just the path of each image entry; an empty image list yields an empty
                // grid.
                for (int i = 0; i < s.getImgs().size(); i++) {
                    imgs.add(s.getImgs().get(i).getImgPath());
                }
                gridAdapter = new GridAdapter(ErrorCorrectionDetailsActivity.this, imgs);
                gridView.setAdapter(gridAdapter);

                // Only state 1 counts as replied; any other value, including 0, shows "未回复" (not
                // replied).
                if (s.getInfo().getRecoveryState() == 1) {
                    recoveryState.setText("已回复");
                } else {
                    recoveryState.setText("未回复");
                }

                // isuse is a string: empty leaves the field blank, "1" shows "是" (yes), and any
                // other text shows "否" (no).
                if (StringUtils.isEmpty(s.getInfo().getIsuse())) {
                    isuse.setText("");
                } else {
                    if (s.getInfo().getIsuse().equals("1")) {
                        isuse.setText("是");
                    } else {
                        isuse.setText("否");
                    }
                }


                replySituation.setText(s.getInfo().getReplySituation());

                // Row visibility is applied only after the data is on screen, once per successful
                // response.
                setVinEmpty();

            }
        };
        Map<String, Object> parms = new HashMap<>();
        parms.put("ID", id);
        // The request runs on an IO thread and results are delivered on the main thread, which is
        // required because onSuccess writes to views.
        RetrofitUtil.getInstance().getApiService().GetJiucuoDetail(parms).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(errorCorrectionDatailsBeanBaseObserver);

    }

    /**
     * Types 1, 2 and 3 all keep the VIN row and its divider visible. Type 2 hides the car model
     * row and type 3 hides the commodity row, each together with its divider. Any other type, such
     * as the default 0, leaves every row as the layout declares it.
     */
    private void setVinEmpty() {
        switch (type) {
            case 1:
                layoutCarmodel.setVisibility(View.VISIBLE);
                layoutCommodity.setVisibility(View.VISIBLE);
                lineCarmodel.setVisibility(View.VISIBLE);
                lineCommodity.setVisibility(View.VISIBLE);
                layoutVin.setVisibility(View.VISIBLE);
                lineVin.setVisibility(View.VISIBLE);
                break;
            case 2:
                layoutCarmodel.setVisibility(View.GONE);
                layoutCommodity.setVisibility(View.VISIBLE);
                lineCarmodel.setVisibility(View.GONE);
                lineCommodity.setVisibility(View.VISIBLE);
                layoutVin.setVisibility(View.VISIBLE);
                lineVin.setVisibility(View.VISIBLE);
                break;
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

        // The title bar's left area closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped image at full size; position indexes imgs, the same list that
                // backs the adapter.
                new MyImageDialog(ErrorCorrectionDetailsActivity.this, imgs.get(position)).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is null if getData never ran, hence the check.
        if (errorCorrectionDatailsBeanBaseObserver != null) {
            errorCorrectionDatailsBeanBaseObserver.destroy();
        }
    }
}
