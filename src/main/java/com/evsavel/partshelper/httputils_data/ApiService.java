/*
 * Declares the data service's requests for Retrofit. Each method names a path relative to the base
 * URL of httputils_data.RetrofitUtil, which builds the proxy. Each returns an Observable that
 * sends the request when subscribed and emits the reply, parsed by Gson into a BaseBean of the
 * declared type. Look-ups are GETs with their parameters in the query string, records and error
 * reports are form-encoded POSTs, and pictures go up as a multipart POST. Callers build the
 * parameter maps; the interface itself checks no keys.
 */
package com.evsavel.partshelper.httputils_data;

import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.bean.CarBrandBean;
import com.evsavel.partshelper.bean.CarFactoryBean;
import com.evsavel.partshelper.bean.CarModelGroupBean;
import com.evsavel.partshelper.bean.CarModelListBean;
import com.evsavel.partshelper.bean.CarModelListVagueBean;
import com.evsavel.partshelper.bean.CarSeriesBean;
import com.evsavel.partshelper.bean.CarSeriesListBean;
import com.evsavel.partshelper.bean.ErrorCorrectionDetailsBean;
import com.evsavel.partshelper.bean.GearBoxBean;
import com.evsavel.partshelper.bean.GoodsList4SPrice;
import com.evsavel.partshelper.bean.MyErrorCorrectionBean;
import com.evsavel.partshelper.bean.OneCategoryBean;
import com.evsavel.partshelper.bean.PartsBrandBean;
import com.evsavel.partshelper.bean.PartsDetailsBean;
import com.evsavel.partshelper.bean.PartsInfoBean;
import com.evsavel.partshelper.bean.PartsListBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.PartsMallVINMoreCarModelBean;
import com.evsavel.partshelper.bean.PopularBrandBean;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.bean.TwoCategoryBean;
import com.evsavel.partshelper.bean.UploadImageBean;
import com.evsavel.partshelper.bean.VINBean;
import com.evsavel.partshelper.bean.VINOrCarModelRecordBean;
import com.evsavel.partshelper.bean.VINScanRecordBean;
import com.evsavel.partshelper.bean.VinDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests of the data service (httputils_data.RetrofitUtil): car brands and models, VIN
 * look-ups and records, the parts catalogue and error reports. Every answer is a BaseBean.
 */
public interface ApiService {

    // ---- 车型 ----

    @GET("carInfo/queryCarBrandList")
    Observable<BaseBean<List<CarBrandBean>>> queryCarBrand();

    /**
     * Takes no parameters, like queryCarBrand, and its reply is a plain list rather than a
     * wrapping object.
     */
    @GET("carInfo/queryPopularBrandList")
    Observable<BaseBean<List<PopularBrandBean>>> queryPopularBrand();

    /**
     * Retrofit leaves a null brand out of the query string instead of sending it empty.
     */
    @GET("carInfo/queryCarFactoryList")
    Observable<BaseBean<List<CarFactoryBean>>> queryCarFactor(@Query("brand") String brand);

    /**
     * Each map entry becomes one query parameter, its value written with toString; a null key or
     * value makes Retrofit throw when the call is built.
     */
    @GET("carInfo/queryCarSeries")
    Observable<BaseBean<List<CarSeriesBean>>> queryCarSeries(@QueryMap Map<String, Object> params);

    @GET("carInfo/queryCarSeriesList")
    Observable<BaseBean<List<CarSeriesListBean>>> queryCarSeriesList(@QueryMap Map<String, Object> params);

    /**
     * Unlike the list queries around it, this reply is one object and not a list.
     */
    @GET("carInfo/queryCarModelGroup")
    Observable<BaseBean<CarModelGroupBean>> queryCarModelGroup(@QueryMap Map<String, Object> params);

    @GET("carInfo/queryCarModelList")
    Observable<BaseBean<List<CarModelListBean>>> queryCarModelList(@QueryMap Map<String, Object> params);

    @GET("carInfo/queryCarModelListVague")
    Observable<BaseBean<CarModelListVagueBean>> queryCarModelListVague(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupPackage")
    Observable<BaseBean<PartsMallCarBrandSeriesModelBean>> queryPartsMallCarBrandSeriesModel(@FieldMap Map<String, Object> params);

    // ---- VIN ----

    @GET("vin/queryVin")
    Observable<BaseBean<List<VINBean>>> queryVIN(@Query("vin") String vin);

    /**
     * Looks up by a single id parameter instead of a map.
     */
    @GET("vin/queryVinDetails")
    Observable<BaseBean<VinDetailsBean>> queryVinDetails(@Query("id") String id);

    @GET("vin/queryVinLiYangDetails")
    Observable<BaseBean<VinDetailsBean>> queryPartsMallVinLiYangDetails(@QueryMap Map<String, Object> params);

    @GET("vin/queryVinMoreCarModel")
    Observable<BaseBean<List<PartsMallVINMoreCarModelBean>>> queryPartsMallVINMoreCarModel(@QueryMap Map<String, Object> params);

    /**
     * No bean type is given for the data, so Gson parses it into generic maps or lists, and
     * callers mostly need only the status fields.
     */
    @FormUrlEncoded
    @POST("vin/addVinScanRecord")
    Observable<BaseBean<Object>> queryAddVINScanRecord(@FieldMap Map<String, Object> params);

    @GET("vin/queryVinScanRecordVague")
    Observable<BaseBean<VINScanRecordBean>> queryVinScanningRecordVague(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("vin/addVinOrCarModelRecord")
    Observable<BaseBean<Object>> queryAddVINOrCarModelRecord(@FieldMap Map<String, Object> params);

    @GET("vin/queryVinOrCarModelRecordVague")
    Observable<BaseBean<VINOrCarModelRecordBean>> queryVINOrCarModelRecordVague(@QueryMap Map<String, Object> params);

    // ---- 配件 ----

    @GET("parts/queryGearBox")
    Observable<BaseBean<GearBoxBean>> queryGearBox(@QueryMap Map<String, Object> params);

    /**
     * Each row of the reply is parsed into one String array.
     */
    @GET("parts/queryPartsOil")
    Observable<BaseBean<List<String[]>>> queryPartsOil(@QueryMap Map<String, Object> params);

    @GET("parts/querySystem")
    Observable<BaseBean<SystemObject>> querySystem(@QueryMap Map<String, Object> params);

    @GET("parts/queryOneCategory")
    Observable<BaseBean<List<OneCategoryBean>>> queryOneCategory();

    /**
     * Narrows the look-up by a single categoryCode query value.
     */
    @GET("parts/queryTwoCategory")
    Observable<BaseBean<List<TwoCategoryBean>>> queryTwoCategory(@Query("categoryCode") String categoryCode);

    @GET("parts/queryPartsList")
    Observable<BaseBean<PartsListBean>> queryPartsList(@QueryMap Map<String, Object> params);

    @GET("parts/queryPartsInfo")
    Observable<BaseBean<PartsInfoBean>> queryPartsInfo(@QueryMap Map<String, Object> params);

    @GET("parts/queryPartsDetails")
    Observable<BaseBean<PartsDetailsBean>> queryPartsDetails(@Query("id") String id);

    @GET("parts/queryPartsBrand")
    Observable<BaseBean<List<PartsBrandBean>>> queryPartsBrand(@QueryMap Map<String, Object> params);

    /**
     * Uses the same map-to-query mechanism as the other parts look-ups, with a list of price
     * entries as the reply.
     */
    @GET("parts/query4SPrice")
    Observable<BaseBean<List<GoodsList4SPrice>>> query4SPrice(@QueryMap Map<String, Object> params);

    // ---- 纠错 ----

    @FormUrlEncoded
    @POST("errorCorrection/addVin")
    Observable<BaseBean<Object>> queryAddVINErrorRecovery(@FieldMap Map<String, Object> params);

    /**
     * Like the other error reports, this is a form-encoded POST whose reply data is left untyped.
     */
    @FormUrlEncoded
    @POST("errorCorrection/addPartsList")
    Observable<BaseBean<Object>> queryAddPartsListErrorRecovery(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("errorCorrection/addPartsGoodsName")
    Observable<BaseBean<Object>> queryAddPartsDetailsGoodsNameErrorRecovery(@FieldMap Map<String, Object> params);

    /**
     * The method name starts with a capital letter and is called exactly as written; the reply is
     * one object.
     */
    @GET("errorCorrection/query")
    Observable<BaseBean<MyErrorCorrectionBean>> Query(@QueryMap Map<String, Object> params);

    /**
     * Parameters go in the query string, as in Query above, and the reply is one details object.
     */
    @GET("errorCorrection/getDetail")
    Observable<BaseBean<ErrorCorrectionDetailsBean>> GetJiucuoDetail(@QueryMap Map<String, Object> params);

    /**
     * serverpath names the folder the server files the pictures under, e.g. "errorcorrection".
     */
    @Multipart
    @POST("upload")
    Observable<BaseBean<UploadImageBean>> uploadFile(@Part("serverpath") RequestBody serverpath, @Part List<MultipartBody.Part> files);
}
