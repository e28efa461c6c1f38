/*
 * Lets the user pick a shop location on an AMap map and hands it back to the calling activity. The
 * start point comes from the intent extras. initData wires the location client, the camera
 * listener and reverse geocoding, then starts continuous location. Every camera stop makes the
 * view centre the selected point and reverse-geocodes it into the title, address and region
 * fields. Typing in the search box opens a popup that runs a POI search; picking a result fills
 * the same fields and moves the camera. The OK button returns the shared selection state:
 * mLat/mLng, the region codes and the region names.
 */
package com.evsavel.partshelper.activitys.shop;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ShopLocationAddressAdapter;
import com.evsavel.partshelper.bean.LocationAddressInfo;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopAddressActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	MyTitleBar titleBar;
	@BindView(R.id.et_search_address)
	EditText etSearchAddress;
	@BindView(R.id.map_view)
	MapView mapView;
	@BindView(R.id.layout_search_address)
	LinearLayout layoutSearchAddress;
	@BindView(R.id.tv_shop_address_title)
	TextView tvShopAddressTitle;
	@BindView(R.id.tv_shop_address_content)
	TextView tvShopAddressContent;
	@BindView(R.id.tv_shop_address_ok)
	TextView tvShopAddressOk;

	/**
	 * Fetched from mapView in initData only if still null; every listener below draws on or moves
	 * this map.
	 */
	AMap aMap;
	private PoiSearch poiSearch;
	/**
	 * Latest POI search result. Item clicks index its getPois() by adapter position, so it must
	 * stay in step with the list built from it in onPoiSearched.
	 */
	private PoiResult poiResult;
	private PoiSearch.Query query;
	private String keyWord = "";
	/**
	 * Reset to 0 for every new query, so only the first page of up to 10 items is ever requested.
	 */
	private int currentPage = 0;
	/**
	 * Non-null only while the search popup is showing. setAddressPopup returns early when it is
	 * set, and the dismiss listener clears it.
	 */
	private PopupWindow mPopupWindow;
	private ShopLocationAddressAdapter mShopLocationAddressAdapter;
	/**
	 * The popup's own search field; its text is mirrored back into etSearchAddress.
	 */
	private EditText etSearch_address;
	private RecyclerView mPopupRecyclerView;
	private Intent intent;
	/**
	 * Currently selected point. It starts from the intent extras (0 when absent) and is
	 * overwritten by map clicks, search picks and every camera stop. These are the values sent
	 * back on OK.
	 */
	private double mLat;
	private double mLng;
	/**
	 * Zoom used for map clicks and initial centring; set to the camera's zoom after each move.
	 * Search picks use 18 instead.
	 */
	private float zoom = 16f;
	private GeocodeSearch geocodeSearch;
	/**
	 * Shop marker, created on the first camera change and then kept at the camera target.
	 */
	private Marker marker;
	/**
	 * Region names and codes below are filled either by reverse geocoding or by a search pick.
	 * They stay null until one of those has run.
	 */
	private String mProvinceName;
	private String mCityName;
	private String mAreaName;
	private String mProvince;
	private String mCity;
	private String mArea;
	private String mAddressName;
	/**
	 * Set by a search pick so the next camera stop skips reverse geocoding and keeps the POI text;
	 * cleared after every camera stop.
	 */
	private boolean isAdapterClick = false;
	/**
	 * Stays null until the first camera change; its null check decides between creating and moving
	 * the shop marker.
	 */
	private MarkerOptions mMarkerOption;
	/**
	 * Stays null until the first successful location fix, so only that fix creates the device
	 * marker and centres the camera.
	 */
	private MarkerOptions mLoactionMarkerOption;
	private Marker mLoactioarker;

	public AMapLocationClient mLocationClient = null;
	public AMapLocationClientOption mLocationOption = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout is set and views bound before super.onCreate, so anything the base class runs
		// there already sees the bound fields.
		setContentView(R.layout.activity_shop_address);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		mapView.onCreate(savedInstanceState);
	}

	/**
	 * 获取传过来的数据
	 */
	@Override
	protected void getExtras() {
		intent = getIntent();
		// Missing extras give 0. The location listener treats a non-positive latitude or longitude
		// as no start point.
		mLat = intent.getDoubleExtra("lat", 0);
		mLng = intent.getDoubleExtra("lng", 0);
		Log.e("intentLat: ", mLat + "");
		Log.e("intentLon: ", mLng + "");
	}

	/**
	 * 初始化
	 */
	@Override
	protected void initData() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		// The listener must be attached before setUpMap calls startLocation, or the first fixes
		// would have no receiver.
		mLocationClient = new AMapLocationClient(getApplicationContext());
		//设置定位回调监听
		mLocationClient.setLocationListener(mLocationListener);
		aMap.setOnCameraChangeListener(onCameraChangeListener);

		// A failing GeocodeSearch constructor is caught and logged. The null check then returns
		// before the search box watcher and location are set up.
		try {
			geocodeSearch = new GeocodeSearch(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (geocodeSearch == null) return;
		geocodeSearch.setOnGeocodeSearchListener(geocodeSearchListener);

		autoEdit();//搜索框编辑监听
		setUpMap();//初始化定位
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setListener() {
		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvShopAddressOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores a second tap within the NoDoubleClickUtils window, so the result is set
				// and the activity finished only once.
				if (NoDoubleClickUtils.isDoubleClick()) return;
				Intent intent = new Intent();
				Log.e("tvShopAddressOkLat: ", mLat + "");
				Log.e("tvShopAddressOkLon: ", mLng + "");
				intent.putExtra("lat", mLat);
				intent.putExtra("lng", mLng);
				intent.putExtra("address", tvShopAddressContent.getText().toString());
				intent.putExtra("provinceName", mProvinceName);
				intent.putExtra("cityName", mCityName);
				intent.putExtra("areaName", mAreaName);
				intent.putExtra("province", mProvince);
				intent.putExtra("city", mCity);
				intent.putExtra("area", mArea);
				// Result code 102 carries the selection back. Region fields may still be null if
				// no geocode or pick has completed.
				setResult(102, intent);
				ShopAddressActivity.this.finish();
			}
		});

		// Only moves the camera to the tapped point. The camera stop that follows replaces
		// mLat/mLng with the view centre and reverse-geocodes it.
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				mLat = latLng.latitude;
				mLng = latLng.longitude;
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
			}
		});
	}

	private void autoEdit() {
		etSearchAddress.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank or whitespace-only text opens nothing. Otherwise the popup opens, unless
				// one already exists, and the inline search layout is hidden behind it.
				if (!StringUtils.isEmpty(s.toString().trim())) {
					setAddressPopup();
					layoutSearchAddress.setVisibility(View.GONE);
				}
			}
		});
	}

	private void setAddressPopup() {
		// Guards against stacking popups. Text changes while it is open are handled by the popup's
		// own field instead.
		if (mPopupWindow != null) return;
		View inflate = LayoutInflater.from(ShopAddressActivity.this).inflate(R.layout.popup_shop_search_address, null);
		mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupRecyclerView = inflate.findViewById(R.id.recyclerView);
		mPopupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Starts with no data; onPoiSearched fills it.
		mShopLocationAddressAdapter = new ShopLocationAddressAdapter(R.layout.item_popup_shop_search_address, null);
		mPopupRecyclerView.setAdapter(mShopLocationAddressAdapter);
		mPopupWindow.setContentView(inflate);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setFocusable(true);
		// Drops below the title bar's left layout with a 20 dp vertical offset and fills the rest
		// of the screen.
		mPopupWindow.showAsDropDown(titleBar.getLeftLayout(), 0, ConvertUtils.dp2px(20));
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Brings back the inline search bar and clears the field so the next non-blank
				// edit builds a fresh popup.
				layoutSearchAddress.setVisibility(View.VISIBLE);
				mPopupWindow = null;
			}
		});
		View viewPopupBg = inflate.findViewById(R.id.view_popup_bg);
		etSearch_address = inflate.findViewById(R.id.et_popup_search_address);
		// Copies the typed text and puts the caret at its end so typing continues seamlessly in
		// the popup field.
		etSearch_address.setText(etSearchAddress.getText().toString());
		etSearch_address.setSelection(etSearch_address.getText().length());
		viewPopupBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NoDoubleClickUtils.isDoubleClick()) return;
				mPopupWindow.dismiss();
			}
		});
		etSearch_address.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Writing back into etSearchAddress fires its watcher, but setAddressPopup returns
				// at once because the popup exists. An empty popup field closes the popup instead
				// of searching.
				etSearchAddress.setText(s.toString());
				etSearchAddress.setSelection(etSearchAddress.getText().length());
				if (!StringUtils.isEmpty(etSearchAddress.getText().toString())) {
					doSearchQuery(etSearchAddress.getText().toString().trim());
				} else {
					if (mPopupWindow != null)
						mPopupWindow.dismiss();
				}
			}
		});
		mShopLocationAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Coordinates come back from the strings built with String.valueOf in
				// onPoiSearched.
				mLat = Double.parseDouble(mShopLocationAddressAdapter.getItem(position).getLat());
				mLng = Double.parseDouble(mShopLocationAddressAdapter.getItem(position).getLon());

				LatLng latLng = new LatLng(mLat, mLng);
				// Only moves the existing shop marker; the camera move below then drives the usual
				// marker tracking.
				marker.setPosition(latLng);

				// The region codes are cut from the six-character adcode. For example, "123456"
				// gives province "120000", city "123400" and area "123456". An empty adcode gives
				// "" for all three.
				mProvince = StringUtils.isEmpty(poiResult.getPois().get(position).getAdCode()) ? "" : poiResult.getPois().get(position).getAdCode().substring(0, 2) + "0000";
				mCity = StringUtils.isEmpty(poiResult.getPois().get(position).getAdCode()) ? "" : poiResult.getPois().get(position).getAdCode().substring(0, 4) + "00";
				mArea = StringUtils.isEmpty(poiResult.getPois().get(position).getAdCode()) ? "" : poiResult.getPois().get(position).getAdCode();

				mProvinceName = StringUtils.null2Length0(poiResult.getPois().get(position).getProvinceName());
				mCityName = StringUtils.null2Length0(poiResult.getPois().get(position).getCityName());
				mAreaName = StringUtils.null2Length0(poiResult.getPois().get(position).getAdName());

				tvShopAddressTitle.setText(poiResult.getPois().get(position).getTitle());
				// Address line is province, city and district names, then the POI snippet, then
				// the title just shown.
				tvShopAddressContent.setText(mProvinceName + mCityName + mAreaName + poiResult.getPois().get(position).getSnippet() + tvShopAddressTitle.getText().toString().trim());

				// Must be set before moveCamera, so the resulting camera stop keeps this POI text
				// instead of overwriting it with a reverse-geocoded address.
				isAdapterClick = true;
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 18f));
				if (mPopupWindow != null)
					mPopupWindow.dismiss();
				KeyboardUtils.hideSoftInput(ShopAddressActivity.this);
			}
		});
		// Runs the first search at once with the text that opened the popup.
		doSearchQuery(etSearchAddress.getText().toString().trim());
	}

	/**
	 * Builds a fresh query each call, with an empty type and an empty area, page 0 and 10 items
	 * per page. The search runs asynchronously, and results arrive in onPoiSearched on the
	 * listener below.
	 */
	protected void doSearchQuery(String s) {
		currentPage = 0;
		query = new PoiSearch.Query(s, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页
		try {
			poiSearch = new PoiSearch(ShopAddressActivity.this, query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (poiSearch == null) return;
		poiSearch.setOnPoiSearchListener(onPoiSearchListener);
		poiSearch.searchPOIAsyn();
	}

	PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
		@Override
		public void onPoiSearched(PoiResult result, int rCode) {
			// Three outcomes: a success with a result fills the list, a success without a result
			// or query clears it with a toast, and any other code clears it and toasts the code.
			// Every empty outcome shows the empty view.
			if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				if (result != null && result.getQuery() != null) {// 搜索poi的结果
					poiResult = result;
					List<LocationAddressInfo> data = new ArrayList<>();
					result.getQuery().setCityLimit(true);
					List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 搜索建议城市

					List<String> suggestionKeywords = poiResult.getSearchSuggestionKeywords();// 如果搜索POI,并无结果关键词，则有建议关键字

					// Items keep the order of getPois(), so adapter position p maps to
					// getPois().get(p) in the item click handler.
					for (PoiItem p : poiItems) {
						LatLonPoint latLonPoint = p.getLatLonPoint();
						double lon = latLonPoint.getLongitude();
						double lat = latLonPoint.getLatitude();

						String title = p.getTitle();
						String des = p.getSnippet();
						LocationAddressInfo locationAddressInfo = new LocationAddressInfo(String.valueOf(lon), String.valueOf(lat), title, des);
						data.add(locationAddressInfo);
						Log.e("onPoiSearched: ", title);
					}
					mShopLocationAddressAdapter.setNewData(data);
					// A successful search with zero items still shows the empty view.
					if (data.size() == 0) {
						setEmptyLayout();
					}
				} else {
					ToastUtils.showShort("无搜索结果");
					mShopLocationAddressAdapter.setNewData(null);
					setEmptyLayout();
				}
			} else {
				ToastUtils.showShort("错误码" + rCode);
				mShopLocationAddressAdapter.setNewData(null);
				setEmptyLayout();
			}
		}

		@Override
		public void onPoiItemSearched(PoiItem poiItem, int i) {

		}
	};

	private void setEmptyLayout() {
		// The empty view comes from showEmptyView and is shown by the adapter whenever its data is
		// empty.
		mShopLocationAddressAdapter.setEmptyView(showEmptyView());
	}

	/**
	 * 地图定位
	 */
	private void setUpMap() {
		// 初始化AMapLocationClientOption对象
		mLocationOption = new AMapLocationClientOption();
		// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置是否返回地址信息
		mLocationOption.setNeedAddress(true);
		//设置是否单次定位
		mLocationOption.setOnceLocation(false);
		//设置是否主动扫描WiFi
		mLocationOption.setWifiActiveScan(true);
		//设置是否允许模拟软件Mock位置结果，多为模拟GPS定位结果
		mLocationOption.setMockEnable(false);
		//设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
		mLocationOption.setInterval(2000);
		// 给定位client对象设置定位参数
		mLocationClient.setLocationOption(mLocationOption);
		// Hides the built-in zoom buttons; zooming still works by gesture, and each camera stop
		// records the new zoom.
		aMap.getUiSettings().setZoomControlsEnabled(false);
		// 启动定位
		mLocationClient.startLocation();
	}

	/**
	 * 定位结果回调
	 */
	public AMapLocationListener mLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			// Error fixes are only logged. Only a successful fix, error code 0, touches the map.
			if (amapLocation != null) {
				if (amapLocation.getErrorCode() == 0) {
					//可在其中解析amapLocation获取相应内容。
					amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
					amapLocation.getLatitude();//获取纬度
					amapLocation.getLongitude();//获取经度
					amapLocation.getAccuracy();//获取精度信息
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = new Date(amapLocation.getTime());
					df.format(date);//定位时间
					amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
					amapLocation.getCountry();//国家信息
					amapLocation.getProvince();//省信息
					amapLocation.getCity();//城市信息
					amapLocation.getDistrict();//城区信息
					amapLocation.getStreet();//街道信息
					amapLocation.getStreetNum();//街道门牌号信息
					amapLocation.getCityCode();//城市编码
					amapLocation.getAdCode();//地区编码
					amapLocation.getAoiName();//获取当前定位点的AOI信息
					double lat = amapLocation.getLatitude();
					double lon = amapLocation.getLongitude();
					// On the first fix, the device marker is created with the add_my icon, and the
					// title and address are filled from the fix's AOI name and address. The camera
					// is centred on the incoming start point if both coordinates are positive,
					// otherwise on the fix. With no extras, mLat = 0, so the camera goes to the
					// device. Later fixes only move the marker.
					if (mLoactionMarkerOption == null) {
						BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.add_my));
						mLoactionMarkerOption = new MarkerOptions().icon(bitmapDescriptor).position(new LatLng(lat, lon)).draggable(true);
						mLoactioarker = aMap.addMarker(mLoactionMarkerOption);
						tvShopAddressTitle.setText(amapLocation.getAoiName());
						tvShopAddressContent.setText(amapLocation.getAddress());
						if (mLat > 0 && mLng > 0) {
							aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), zoom));
						} else {
							aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
						}
					} else {
						// 设置新位置
						mLoactioarker.setPosition(new LatLng(lat, lon));
					}
				} else {
					//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
					Log.e("AmapError", "location Error, ErrCode:"
							+ amapLocation.getErrorCode() + ", errInfo:"
							+ amapLocation.getErrorInfo());
				}
			}
		}
	};

	/**
	 * 地图滑动 加载Marker
	 */
	AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
		/**
		 * 改变时调用
		 * @param cameraPosition
		 */
		@Override
		public void onCameraChange(CameraPosition cameraPosition) {

			LatLng latLng = new LatLng(mLat, mLng);
			// Creates the shop marker on the first camera change, then moves it to each new camera
			// target, so it stays at the view centre while the map is dragged.
			if (mMarkerOption == null) {
				BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shop_address));
				mMarkerOption = new MarkerOptions().icon(bitmapDescriptor).position(cameraPosition.target).draggable(true);
				marker = aMap.addMarker(mMarkerOption);
			} else {
				marker.setPosition(cameraPosition.target);
			}
		}


		/**
		 * 地图改变结束时调用
		 * @param cameraPosition
		 */
		@Override
		public void onCameraChangeFinish(CameraPosition cameraPosition) {
			// The selection becomes the map point under the view's centre, not necessarily the
			// tapped or picked point.
			LatLng mapCenterPoint = getMapCenterPoint();
			mLat = mapCenterPoint.latitude;
			mLng = mapCenterPoint.longitude;
			LatLng latLng = new LatLng(mLat, mLng);
			Log.e("onCameraChangeFinish: ", mLat + "===" + mLng);
			// Reverse-geocoding is skipped exactly once after a search pick; the flag is reset in
			// either case.
			if (!isAdapterClick) {
				getAddressByLatlng(latLng);
			}
			isAdapterClick = false;
			zoom = cameraPosition.zoom;
		}
	};

	/**
	 * Finds the view centre in pixels and projects it to a map point. For example, a view at x = 0
	 * and y = 100 with a size of 1080 × 1600 gives the pixel (540, 900).
	 */
	public LatLng getMapCenterPoint() {
		int left = mapView.getLeft();
		int top = mapView.getTop();
		int right = mapView.getRight();
		int bottom = mapView.getBottom();
		// 根据 Map 的 xml 控件，获取到中心点的像素坐标
		int screenX = (int) (mapView.getX() + ((right - left) / 2));
		int screenY = (int) (mapView.getY() + ((bottom - top) / 2));
		return aMap.getProjection().fromScreenLocation(new Point(screenX, screenY));
	}

	GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
		@Override   //逆地理编码。
		public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
			// A failed or empty reverse geocode leaves the previous title, address and region
			// fields unchanged.
			if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
				Log.e("onRegeocodeSearched: ", "错误码" + rCode);
				return;
			}
			RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
			String formatAddress = regeocodeAddress.getFormatAddress();
			// Same adcode cut as in the search pick; names here come straight from the geocoder
			// and may be null.
			mProvince = StringUtils.isEmpty(regeocodeAddress.getAdCode()) ? "" : regeocodeAddress.getAdCode().substring(0, 2) + "0000";
			mCity = StringUtils.isEmpty(regeocodeAddress.getAdCode()) ? "" : regeocodeAddress.getAdCode().substring(0, 4) + "00";
			mArea = StringUtils.isEmpty(regeocodeAddress.getAdCode()) ? "" : regeocodeAddress.getAdCode();
			mProvinceName = regeocodeAddress.getProvince();
			mCityName = regeocodeAddress.getCity();
			mAreaName = regeocodeAddress.getDistrict();
			Log.e("onRegeocodeSearched: ", mProvince + "," + mCity + "," + mArea);
			Log.e("onRegeocodeSearched: ", regeocodeAddress.getProvince() + "," + regeocodeAddress.getCity() + "," + regeocodeAddress.getDistrict());
			// mAddressName gets the text after the first "区". With no "区" it keeps its previous
			// value.
			if (formatAddress.contains("区")) {
				int i = formatAddress.indexOf("区");
				mAddressName = formatAddress.substring(i + 1);
			}
			// Without "街道", the title is the text after the first "区". If there is no "区" either,
			// indexOf gives -1, so substring(0) shows the whole address. With "街道", +2 skips both
			// of its characters; "A区B街道C" becomes "C".
			if (!formatAddress.contains("街道")) {
				tvShopAddressTitle.setText(formatAddress.substring(formatAddress.indexOf("区") + 1));
			} else {
				tvShopAddressTitle.setText(formatAddress.substring(formatAddress.indexOf("街道") + 2));
			}
			tvShopAddressContent.setText(formatAddress);
			Log.e("onRegeocodeSearched: ", "查询经纬度对应详细地址：\n" + formatAddress);
		}

		@Override
		public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

		}
	};

	/**
	 * 通过经纬度查询地址
	 *
	 * @param latLng
	 */
	private void getAddressByLatlng(LatLng latLng) {
		//逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
		LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
		// Searches within 200 around the point using AMAP coordinates; the answer arrives in
		// onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(query);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Map lifecycle calls are forwarded to mapView here and in onPause, onSaveInstanceState
		// and onDestroy.
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops continuous location while the activity is hidden.
		mLocationClient.stopLocation();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restarts location only if setUpMap has already created the option, which requires
		// initData to have got past the geocoder check.
		if (mLocationOption != null) {
			mLocationClient.startLocation();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
		// Releases the location client after the map view is destroyed.
		mLocationClient.onDestroy();
	}
}
