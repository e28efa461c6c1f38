/*
 * Shows one experience card in one of two modes: a preview of an unsaved card passed in as a map,
 * which the status bar publishes, or an existing card fetched by id, which the status bar shares.
 * initData picks the mode. The preview path fills the views from dataMap in loadData(). The fetch
 * path goes through MarketingPresenter and fills the views in loadData(Object, String) under the
 * "detail" type. Publishing uploads the logo, the detail images and the QR image one after
 * another, writes their joined URLs back into dataMap, then adds or updates the card; sharing
 * requests a share id, builds a link and opens a share popup.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardProjectObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.LoadImgListAdapter;
import com.evsavel.partshelper.qwj.adapter.marketing.ExperienceProjectdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.qwj.utils.MediaPlayerUtil;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MySharePopup;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 体验卡详情
 */
public class ExperienceCardDetailActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_music)
    ImageView musicImg;
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.list_project)
    RecyclerView projectList;
    @BindView(R.id.layout_detail)
    LinearLayout detailLayout;
    @BindView(R.id.txt_activity_title)
    TextView activityTitleTxt;
    @BindView(R.id.list_detail)
    RecyclerView detailList;
    @BindView(R.id.txt_explain_title)
    TextView explainTitleTxt;
    @BindView(R.id.txt_explain)
    TextView explainTxt;
    @BindView(R.id.layout_date)
    LinearLayout dateLayout;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.layout_status)
    LinearLayout statusLayout;
    @BindView(R.id.img_status)
    ImageView statusImg;
    @BindView(R.id.txt_status)
    TextView statusTxt;
    @BindView(R.id.img_share)
    ImageView shareImg;

    /**
     * Card returned by the detail request. It stays null in preview mode, and loadStatus,
     * startTimer and the share buttons all read it.
     */
    private ExperienceCardObject cardObject;

    private MediaPlayerUtil mediaPlayerUtil;  //背景音乐
    /**
     * True while background music is meant to be playing. It is set once music loads and flipped
     * by each tap on the music icon.
     */
    private boolean isMusic = false;

    private ExperienceProjectdapter projectdapter = new ExperienceProjectdapter();
    private LoadImgListAdapter adapter = new LoadImgListAdapter();

    /**
     * Id of an existing card, taken from the extras. When it is empty and dataMap is present, the
     * status bar publishes instead of sharing.
     */
    private String cardId;
    /**
     * Fields of an unsaved card, taken from the extras. When non-null it drives the preview, and
     * during publishing it is also the request body, with the uploaded image URLs written back
     * into it.
     */
    private Map<String, Object> dataMap = null;
    /**
     * Raw image values taken from dataMap in loadData(). saveImage hands each to UploadImageUtils
     * in the order logo, detail images, QR code.
     */
    private List<Object> detailImgs = new ArrayList<>();
    private Object wechatFile = null;
    private Object activityFile = null;

    /**
     * Countdown to the card's end time. It is null until startTimer runs and is reset to null when
     * the countdown finishes.
     */
    private CountDownTimer timer;
    private String musicUrl;

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with the
        // content view during onCreate already finds these views.
        setContentView(R.layout.activity_experience_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is checked first, so a missing extra leaves its field at the default null.
        if(extras.containsKey("cardId")) {
            cardId = extras.getString("cardId");
        }
        if (extras.containsKey("data")) {
            // The serializable extra is cast to a raw Map, so a value of another type fails here
            // with a ClassCastException.
            dataMap = (Map) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        mediaPlayerUtil = new MediaPlayerUtil();
        projectList.setLayoutManager(new LinearLayoutManager(this));
        projectList.setAdapter(projectdapter);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setAdapter(adapter);
        // The countdown row stays hidden until loadStatus finds a live card with an end time.
        dateLayout.setVisibility(View.GONE);

        // No map means an existing card: its details are requested by id and rendered when the
        // presenter reports the "detail" result. Otherwise the passed map is rendered at once.
        if (dataMap == null) {
            Map<String, Object> querMap = new HashMap<>();
            querMap.put("id", cardId);
            mvpPresenter.experienceCardDetail(querMap);
        } else {
            loadData();
        }
    }

    /**
     * Renders the unsaved card from dataMap on the preview path. Values are cast directly, so
     * "price", "itemPrice", "music", "explain" and "item" must be strings or null, and "name" must
     * be present or toString throws.
     */
    private void loadData() {
        activityFile = dataMap.get("logoImg");
        detailImgs = (List<Object>) dataMap.get("img");
        wechatFile = dataMap.get("qrCodePhoto");

        // The status bar becomes the publish button in the app colour; its clickability is left as
        // it already is.
        detailLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.setBackgroundResource(R.color.app);
        statusImg.setVisibility(View.GONE);
        statusTxt.setText("确认并发布");
        titleView.setTitle(dataMap.get("name").toString());
        String price = (String) dataMap.get("price");
        String itemPrice = (String) dataMap.get("itemPrice");
        // For example, price "9.9" and itemPrice "199" give "9.9元抢购199惊喜大礼包"; a missing value
        // shows as "null".
        titleTxt.setText(price + "元抢购" + itemPrice + "惊喜大礼包");
        musicUrl = (String) dataMap.get("music");
        // Music starts loading right away, and isMusic is set so that the first tap on the icon
        // stops it.
        if (!StringUtils.isEmpty(musicUrl)) {
            isMusic = true;
            musicImg.setVisibility(View.VISIBLE);
            mediaPlayerUtil.loadMusic(musicUrl);
        } else {
            musicImg.setVisibility(View.GONE);
        }
        Glide.with(this).load(activityFile).into(img);
        if (detailImgs != null && detailImgs.size() > 0) {
            activityTitleTxt.setVisibility(View.VISIBLE);
            adapter.setNewData(detailImgs);
        } else {
            activityTitleTxt.setVisibility(View.GONE);
        }

        // "item" holds a JSON array of project items. Each item is copied into an
        // ExperienceCardProjectObject with count and price turned into strings, so count 2 becomes
        // "2".
        List<ChoseProjectBean.ItemsBean> itemList = GsonTools.changeGsonToList((String) dataMap.get("item"), ChoseProjectBean.ItemsBean.class);  //项目
        List<ExperienceCardProjectObject> projectObjects = new ArrayList<>();
        for (ChoseProjectBean.ItemsBean obj : itemList) {
            ExperienceCardProjectObject model = new ExperienceCardProjectObject();
            model.setCount(obj.getCount() + "");
            model.setName(obj.getName());
            model.setPrice(obj.getPrice() + "");
            projectObjects.add(model);
        }
        // An empty item list leaves the adapter's current data untouched.
        if (projectObjects.size() > 0) {
            projectdapter.setNewData(projectObjects);
        }

        String explain = (String) dataMap.get("explain");  //说明
        if (!StringUtils.isEmpty(explain)) {
            explainTitleTxt.setVisibility(View.VISIBLE);
            explainTxt.setText(explain);
        } else {
            explainTitleTxt.setVisibility(View.GONE);
        }
        // The whole detail section is hidden only when there are neither detail images nor an
        // explanation.
        if ((detailImgs == null || detailImgs.size() == 0) && StringUtils.isEmpty(explain)) {
            detailLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles taps on the music icon and the status bar. The double-click guard drops a tap that
     * comes too soon after the previous one.
     */
    @OnClick({R.id.img_music, R.id.layout_status})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_music:   //背景音乐
                if (StringUtils.isEmpty(musicUrl)) {
                    return;
                }
                // isMusic describes the state before the tap: playing music is stopped and the
                // mute icon shown, otherwise playback resumes. The flag is then flipped.
                if (isMusic) {
                    mediaPlayerUtil.stopMusic();
                    musicImg.setImageResource(R.mipmap.icon_music_mute);
                } else {
                    mediaPlayerUtil.resumeMusic();
                    musicImg.setImageResource(R.mipmap.icon_music);
                }
                isMusic = !isMusic;
                break;
            case R.id.layout_status:   //发布，分享
                // Publishing applies only to an unsaved card, meaning no cardId and a data map;
                // any other case shares.
                if (StringUtils.isEmpty(cardId) && dataMap != null) {   //发布
                    saveImage();
                } else {   //分享
                    getShareId();
                }
                break;
        }
    }

    //保存图片
    private void saveImage() {
        // With no images at all, the upload chain is skipped and the card is saved directly.
        if (activityFile == null && (detailImgs == null || detailImgs.size() == 0) && wechatFile == null) {
            saveData();
        } else {
            // The three uploads run one after another, each started from the previous one's
            // callback, so saveData runs only after all three have written their results into
            // dataMap. Each result list is joined by CommonUtils.listToString before being stored.
            new UploadImageUtils(this).uploadImages(activityFile, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> list) {
                    dataMap.put("logoImg", CommonUtils.listToString(list));
                    new UploadImageUtils(ExperienceCardDetailActivity.this).uploadImages(detailImgs, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            dataMap.put("img", CommonUtils.listToString(list)); //详情图
                            new UploadImageUtils(ExperienceCardDetailActivity.this).uploadImages(wechatFile, new IUpdateImageInterface() {
                                @Override
                                public void onUpdateFinish(List<?> list) {
                                    dataMap.put("qrCodePhoto", CommonUtils.listToString(list));  //二维码
                                    saveData();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    //保存体验卡信息
    private void saveData() {
        // A missing "id" marks a new card, which is sent to the add call with an empty id. A
        // present id, even an empty string, goes to update.
        if (dataMap.get("id") == null) { //添加
            dataMap.put("id", "");
            mvpPresenter.experienceCardAdd(dataMap);
        } else { //编辑
            mvpPresenter.experienceCardUpdate(dataMap);
        }
    }

    //获取分享id
    private void getShareId() {
        // On success, the share id from the server is combined with cardId. For example, cardId
        // "12" and share id "34" give shareUrl + "experienceCard?id=12&shareID=34&hasPurchase=0".
        BaseObserver<ShareBean> observable = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean bean) {
                String shareId = bean.getId();
                String shareUrl = RetrofitUtil.shareUrl + "experienceCard?id=" + cardId + "&shareID=" + shareId + "&hasPurchase=0";
                shareDialog(shareUrl);
            }
        };
        Map<String, Object> querMap = new HashMap<>();
        querMap.put("parentID", "");
        querMap.put("bizID", cardId);
        querMap.put("bizType", "5");
        querMap.put("personType", "1");
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the popup can be shown.
        RetrofitUtil.getInstance().getApiService().share(querMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    //分享弹框
    private void shareDialog(final String shareUrl) {
        // The poster option is hidden. The two remaining buttons differ only in the second
        // argument to shareWX; both take the title and text from cardObject and the thumbnail from
        // whatever shareImg currently shows.
        final MySharePopup mySharePopup = new MySharePopup(this);
        mySharePopup.showPopWindow();
        mySharePopup.tv_generate_poster.setVisibility(View.GONE);
        mySharePopup.setFriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CommonUtils.shareWX(ExperienceCardDetailActivity.this, 1, cardObject.getName(), shareUrl, cardObject.getShareContent(), CommonUtils.viewToBitmap(shareImg));
                mySharePopup.dismissPop();
            }
        });
        mySharePopup.setMomentClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CommonUtils.shareWX(ExperienceCardDetailActivity.this, 2, cardObject.getName(), shareUrl, cardObject.getShareContent(), CommonUtils.viewToBitmap(shareImg));
                mySharePopup.dismissPop();
            }
        });
    }

    /**
     * Receives presenter results keyed by type. "detail" fills the screen from a fetched card, and
     * "add" closes the screens after a new card is saved; other types, including an update result,
     * are ignored.
     */
    @Override
    public void loadData(Object o, String type) {
        switch (type) {
            case "detail":
                ExperienceCardDetailObject cardDetailObject = (ExperienceCardDetailObject) o;
                cardObject = cardDetailObject.getCard();

                titleView.setTitle(cardObject.getName());
                titleTxt.setText(cardObject.getPrice() + "元抢购" + cardObject.getItemPrice() + "惊喜大礼包");

                musicUrl = cardObject.getMusic();
                Glide.with(ExperienceCardDetailActivity.this).load(cardObject.getLogoImg()).into(img);

                musicImg.setVisibility(StringUtils.isEmpty(musicUrl)? View.GONE : View.VISIBLE);
                if (!StringUtils.isEmpty(musicUrl)) {
                    mediaPlayerUtil.loadMusic(musicUrl);
                    isMusic = true;
                }

                if (!StringUtils.isEmpty(cardObject.getImg())) {  //详情图
                    activityTitleTxt.setVisibility(View.VISIBLE);
                    // img holds the detail image URLs as one string, which
                    // CommonUtils.stringToList splits into a list.
                    adapter.setNewData(CommonUtils.stringToList(cardObject.getImg()));
                } else {
                    activityTitleTxt.setVisibility(View.GONE);
                }
                List<ExperienceCardProjectObject> cardItems = cardDetailObject.getCardItems(); //项目
                if (cardItems != null && cardItems.size() > 0) {
                    projectdapter.setNewData(cardItems);
                }
                // The explanation is rendered as HTML, and an empty one becomes an empty string so
                // Html.fromHtml is never given null.
                explainTxt.setText(Html.fromHtml(StringUtils.isEmpty(cardObject.getExplain()) ? "" : cardObject.getExplain()));  //说明
                explainTitleTxt.setVisibility(StringUtils.isEmpty(cardObject.getExplain())? View.GONE : View.VISIBLE);
                if (StringUtils.isEmpty(cardObject.getImg()) && StringUtils.isEmpty(cardObject.getExplain())) {
                    detailLayout.setVisibility(View.GONE);
                }

                loadStatus(cardObject.isDelete());
                // shareImg, the source of the share thumbnail, shows the QR code photo and falls
                // back to the logo when there is none.
                Glide.with(ExperienceCardDetailActivity.this).load(StringUtils.isEmpty(cardObject.getQrCodePhoto())? cardObject.getLogoImg() : cardObject.getQrCodePhoto()).into(shareImg);
                break;
            case "add":
                // Every activity in the stack whose class name contains ExperienceCardAddActivity
                // is finished along with this one, so after adding the user does not return to the
                // form.
                List<Activity> activities = ActivityUtils.getActivityList();  //销毁发布界面
                for (Activity a : activities) {
                    if (a.getLocalClassName().contains("ExperienceCardAddActivity")) {
                        a.finish();
                    }
                }
                finish();
                break;
        }
    }

    /**
     * Starts from a grey, non-clickable status bar and turns it into the orange share button only
     * for a card that is neither deleted nor past its end time. Deleted takes priority over
     * expired. An end time that parses as yyyy-MM-dd HH:mm:ss and is earlier than now gives the
     * expired text. An empty end time never expires and shows share with no countdown.
     */
    private void loadStatus(boolean isDelete) {  //卡的状态
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.setBackgroundResource(R.color.color_DDDDDD);
        statusImg.setVisibility(View.GONE);
        statusTxt.setClickable(false);
        statusLayout.setClickable(false);
        if (isDelete) {
            statusTxt.setText("抢购已结束");
        } else if (!StringUtils.isEmpty(cardObject.getEndTime())
                && TimeUtils.string2Millis(cardObject.getEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) < new Date().getTime()) {
            statusTxt.setText("抢购已过期");
        } else {
            statusLayout.setBackgroundResource(R.color.color_FF4F00);
            statusImg.setVisibility(View.VISIBLE);
            statusTxt.setClickable(true);
            statusLayout.setClickable(true);
            statusTxt.setText("分享");
            if (!StringUtils.isEmpty(cardObject.getEndTime())) {
                dateLayout.setVisibility(View.VISIBLE);
                startTimer();
            }
        }
    }

    /**
     * Counts down from DateUtils.getMillis(endTime) in one-second ticks, each tick writing the
     * remaining time as a fitted span. When it finishes, the countdown row is hidden and the field
     * is cleared.
     */
    private void startTimer() {  //计倒时
        timer = new CountDownTimer(DateUtils.getMillis(cardObject.getEndTime()), 1000) {
            @Override
            public void onTick(long millis) {
                timeTxt.setText("距结束 " + DateUtils.millis2FitTimeSpan(millis));
            }

            @Override
            public void onFinish() {
                dateLayout.setVisibility(View.GONE);
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The player is released and any running timer is cancelled, so no tick writes to views
        // after the screen is gone.
        super.onDestroy();
        mediaPlayerUtil.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void loadFail(String type, String msg) {

    }
}
