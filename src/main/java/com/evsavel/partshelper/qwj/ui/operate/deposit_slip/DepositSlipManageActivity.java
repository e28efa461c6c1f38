/*
 * Hosts the deposit slip list as three tabbed fragments, one per title, and each fragment filters
 * by a different sheet state. The activity owns the search box and the receiver picker. It fills
 * in the receiver text, gives every fragment the current search and receiver as arguments, and
 * afterwards sends changes to the fragments as bus notices. A receiver pick goes through the
 * presenter, and loadData handles the reply under the "receiver" tag.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.qwj.base.BaseMvpFragmentActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄存单管理 activity
 */
public class DepositSlipManageActivity extends
    BaseMvpFragmentActivity<OperatePresenter> implements ILoadView {

  //fragment的容器
  private ArrayList<Fragment> fragments = new ArrayList<>();

  MyTitleBar titleView;
  EditText inputEdt;
  TextView serviceTxt;
  SlidingTabLayout tabView;
  ViewPager viewPager;

  /**
   * Tab titles in tab order. A title's index also decides the state filter that its fragment
   * receives in initData.
   */
  private String[] titles = {"全部", "已保存", "已审核"};
  private int currentIndex = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_deposit_manager);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected OperatePresenter createPresenter() {
    return new OperatePresenter(this, this);
  }

  @Override
  protected void initData() {
    // This runs before the fragments are built because each fragment copies the text of serviceTxt
    // into its arguments.
    loadService();

    //添加fragment
    for (int i = 0; i < titles.length; i++) {
      DepositSlipManagerFragment fragment = new DepositSlipManagerFragment();
      Bundle bundle = new Bundle();
      String type = "";
      // Index 0 gets an empty type, which means no state filter. The other indexes get their index
      // minus one, so the titles at 1 and 2 map to "0" and "1".
      if (i == 0) {
        type = "";
      } else {
        type = "" + (i - 1);
      }
      bundle.putString("type", type);
      // These arguments are snapshots taken at creation. Later search or receiver changes reach
      // the fragments only through DEPOSIT_MANAGE_INPUT and DEPOSIT_MANAGE_SERVICE.
      bundle.putString("input", inputEdt.getText().toString());
      bundle.putString("service", serviceTxt.getText().toString());
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    tabView.setViewPager(viewPager, titles, this, fragments);
    tabView.setCurrentTab(currentIndex);
  }

  /**
   * 加载接待人
   */
  private void loadService() {
    serviceTxt.setVisibility(View.VISIBLE);
    // When getManager returns 1, the list starts filtered to the stored user name. Otherwise it
    // starts with "全部", which the fragments send as an empty receiver.
    if (ShareUtils.getManager() == 1) {
      serviceTxt.setText(ShareUtils.getUserName());
    } else {
      serviceTxt.setText("全部");
    }
  }

  @Override
  protected boolean isBindRxBusHere() {
    return true;
  }

  @Override
  protected void setListener() {
    titleView.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    //创建一个软件盘的键盘回调和输入框绑定
    new KeyboardSearchUtils(inputEdt).setEditorAction(
        new KeyboardSearchUtils.EditorActionInterface() {
          @Override
          public void setOnEditorAction() {
            // This notice carries the search text to every fragment listening on the bus, and each
            // one reloads from page 1.
            post(new Notice(NoticeCode.DEPOSIT_MANAGE_INPUT, inputEdt.getText().toString()));
          }
        });

    serviceTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are ignored, so the receiver query is
        // not sent twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        mvpPresenter.queryOperateRepairOrderReceiver();
      }
    });
  }

  @Override
  public void loadData(Object t, String tag) {
    switch (tag) {
      case "receiver":
        // The picker entries start with "全部" so the user can clear the filter. For receivers named
        // A and B, the options are 全部, A and B.
        List<OperateRepairOrderReceiverBean> list = (List<OperateRepairOrderReceiverBean>) t;
        List<String> optionItem = new ArrayList<>();
        optionItem.add("全部");
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            optionItem.add(list.get(i).getName());
          }
        }
        if (optionItem.size() == 0) {
          ToastUtils.showShort("暂无接待人");
        } else {
          BottomWheelView bottomWheelView = new BottomWheelView(this, "接待人", serviceTxt, optionItem);
          bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String content, int postion) {
              // The picked text is shown first and then read back for the notice, so the fragments
              // receive exactly what the label shows.
              serviceTxt.setText(content);
              // This notice sends the chosen receiver name to the fragments, and each one reloads
              // from page 1.
              post(new Notice(NoticeCode.DEPOSIT_MANAGE_SERVICE, serviceTxt.getText().toString()));
            }
          });
        }
        break;
    }
  }

  @Override
  public void loadFail(String tag, String message) {

  }
}
