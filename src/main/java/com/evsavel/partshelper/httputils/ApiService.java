/*
 * Declares the app's HTTP calls as Retrofit annotations; Retrofit builds the implementation at
 * runtime, so each method's verb, path and parameter annotations are the whole request contract.
 * Each method returns an RxJava 2 Observable that sends its request only when subscribed, sends it
 * again on every new subscription, and emits the decoded reply once. Most replies are wrapped in
 * BaseBean, the score, points, mall, purchasing and payment groups use ErpBaseBean, and two
 * methods return a raw ResponseBody, so callers must unwrap the envelope that matches the method
 * they call. Inputs travel as query maps on GET, form fields on POST, multipart parts for uploads,
 * a serialized body in one case, or a full URL for the methods that take one.
 */
package com.evsavel.partshelper.httputils;

import android.util.ArrayMap;

import com.evsavel.partshelper.bean.AkaroaBean;
import com.evsavel.partshelper.bean.AkaroaDetailsBean;
import com.evsavel.partshelper.bean.AkaroaMoreDataBean;
import com.evsavel.partshelper.bean.AkaroaPublishBean;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.evsavel.partshelper.bean.AppointmentInfoBean;
import com.evsavel.partshelper.bean.AppointmentNetDateBean;
import com.evsavel.partshelper.bean.AppointmentVehicleBean;
import com.evsavel.partshelper.bean.AvailableBean;
import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.bean.BindBankCardInfoBean;
import com.evsavel.partshelper.bean.BuilderPickBean;
import com.evsavel.partshelper.bean.BusinessDataBean;
import com.evsavel.partshelper.bean.BusinessTechnicianBean;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.ChoseAdBean;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.CoalitionBannerBean;
import com.evsavel.partshelper.bean.CounselorBean;
import com.evsavel.partshelper.bean.CustomInfoBean;
import com.evsavel.partshelper.bean.CustomOrderBean;
import com.evsavel.partshelper.bean.CustomerManageBean;
import com.evsavel.partshelper.bean.CustomerVoucherBean;
import com.evsavel.partshelper.bean.DataDetaillsBean;
import com.evsavel.partshelper.bean.ErpBaseBean;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.bean.ExpandRewardInfoBean;
import com.evsavel.partshelper.bean.ForgetPasswordBean;
import com.evsavel.partshelper.bean.GroupBookingActivityDetailBean;
import com.evsavel.partshelper.bean.GroupBookingBean;
import com.evsavel.partshelper.bean.GroupBookingDateDetailsBean;
import com.evsavel.partshelper.bean.GroupBookingProjectDetailsBean;
import com.evsavel.partshelper.bean.GroupBookingShareBean;
import com.evsavel.partshelper.bean.GroupDetailsBean;
import com.evsavel.partshelper.bean.HomeDataBean;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.evsavel.partshelper.bean.LimitObject;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.MallCategoryAllBean;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.bean.MallHotGoodsBean;
import com.evsavel.partshelper.bean.MallPersonnelDetailsBean;
import com.evsavel.partshelper.bean.MallServiceShopBean;
import com.evsavel.partshelper.bean.MallSignObject;
import com.evsavel.partshelper.bean.MallStatisticsPromotionBean;
import com.evsavel.partshelper.bean.MessageBean;
import com.evsavel.partshelper.bean.MessageDetailsBean;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.bean.MineSignBean;
import com.evsavel.partshelper.bean.NewVersionUpdateBean;
import com.evsavel.partshelper.bean.OperateAddCarBean;
import com.evsavel.partshelper.bean.OperateAddGoodsBrandBean;
import com.evsavel.partshelper.bean.OperateAddGoodsSupplierBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateAlwaysProjectListBean;
import com.evsavel.partshelper.bean.OperateCarBrandBean;
import com.evsavel.partshelper.bean.OperateCarColorBean;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateCarFactoryBean;
import com.evsavel.partshelper.bean.OperateCarListBean;
import com.evsavel.partshelper.bean.OperateCarModelGroupBean;
import com.evsavel.partshelper.bean.OperateCarModelListBean;
import com.evsavel.partshelper.bean.OperateCarSeriesBean;
import com.evsavel.partshelper.bean.OperateCarSeriesListBean;
import com.evsavel.partshelper.bean.OperateCarTypeBean;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.OperateCardTimeContentListBean;
import com.evsavel.partshelper.bean.OperateCardTimeListBean;
import com.evsavel.partshelper.bean.OperateCloudGoodListBean;
import com.evsavel.partshelper.bean.OperateCustomerCarListBean;
import com.evsavel.partshelper.bean.OperateCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCustomerExistBean;
import com.evsavel.partshelper.bean.OperateCustomerListBean;
import com.evsavel.partshelper.bean.OperateCustomerRankBean;
import com.evsavel.partshelper.bean.OperateCustomerSourceBean;
import com.evsavel.partshelper.bean.OperateCustomerUnitBean;
import com.evsavel.partshelper.bean.OperateGetCarModelInfoBean;
import com.evsavel.partshelper.bean.OperateGoodUnitBean;
import com.evsavel.partshelper.bean.OperateGoodsBrandBean;
import com.evsavel.partshelper.bean.OperateGoodsDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateGoodsListBean;
import com.evsavel.partshelper.bean.OperateGoodsPriceBean;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.evsavel.partshelper.bean.OperateHistoryGoodsListBean;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.bean.OperateHistoryProjectListBean;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateIsBindCloudBean;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateOneKeyWarehouseDMSSupplierInfoBean;
import com.evsavel.partshelper.bean.OperateOneLevelPartsBean;
import com.evsavel.partshelper.bean.OperateOrderCanCompleteBean;
import com.evsavel.partshelper.bean.OperateOrderCardMoneyBean;
import com.evsavel.partshelper.bean.OperateOrderIsCanCheckOutBean;
import com.evsavel.partshelper.bean.OperateOrderShopSettingBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperatePopularBrandBean;
import com.evsavel.partshelper.bean.OperateProcureManageBean;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectPartsListBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.evsavel.partshelper.bean.OperateRepairCardTimeDetailBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateRepairOrderSettleInitDataBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateSelectVipBean2;
import com.evsavel.partshelper.bean.OperateSelectVipChildBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.evsavel.partshelper.bean.OperateServicePackageDetailsBean;
import com.evsavel.partshelper.bean.OperateServicePackageListBean;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.bean.OperateSupplierDetailsBean;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.bean.OperateTimesCountDetailsBean;
import com.evsavel.partshelper.bean.OperateTimesCountListBean;
import com.evsavel.partshelper.bean.OperateTodayDataBean;
import com.evsavel.partshelper.bean.OperateTrainCategoryBean;
import com.evsavel.partshelper.bean.OperateTrainDetailsBean;
import com.evsavel.partshelper.bean.OperateTrainListBean;
import com.evsavel.partshelper.bean.OperateTwoLevelPartsBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.OperateWorkAllApplyBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.evsavel.partshelper.bean.OrderManageDetailsBean;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.bean.PartsMallAddOrderBean;
import com.evsavel.partshelper.bean.PartsMallBrandListBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.PartsMallCommentDetailsBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderWarehouseBean;
import com.evsavel.partshelper.bean.PartsMallControlBean;
import com.evsavel.partshelper.bean.PartsMallDetailsListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsDetailsBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.PartsMallGoodsReplaceBean;
import com.evsavel.partshelper.bean.PartsMallListBean;
import com.evsavel.partshelper.bean.PartsMallMessageCountBean;
import com.evsavel.partshelper.bean.PartsMallMessageListBean;
import com.evsavel.partshelper.bean.PartsMallOneComponentBean;
import com.evsavel.partshelper.bean.PartsMallOrderAgainBean;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.bean.PartsMallOrderCountBean;
import com.evsavel.partshelper.bean.PartsMallOrderDetailsBean;
import com.evsavel.partshelper.bean.PartsMallOrderSubmitImageBean;
import com.evsavel.partshelper.bean.PartsMallPayObject;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.PartsMallSaleOrderDetailsBean;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.PartsMallTwoComponentBean;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.bean.PersonnelCustomerBean;
import com.evsavel.partshelper.bean.PersonnelDetailsBean;
import com.evsavel.partshelper.bean.PersonnelEvaluateBean;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.bean.PersonnelPostBean;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.bean.ProjectManagementDetailsBean;
import com.evsavel.partshelper.bean.ProjectManagementSortBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.bean.PurchasedProjectBean;
import com.evsavel.partshelper.bean.RedPacketBean;
import com.evsavel.partshelper.bean.RedPacketDetailsBean;
import com.evsavel.partshelper.bean.RedPacketHistoryBean;
import com.evsavel.partshelper.bean.RemarkDetailsBean;
import com.evsavel.partshelper.bean.RepairStoreValueCardObject;
import com.evsavel.partshelper.bean.ServiceConsultantBean;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.bean.ShareGiftBean;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.bean.ShopSettingBean;
import com.evsavel.partshelper.bean.ShopShiftBean;
import com.evsavel.partshelper.bean.StatisticalDataBean;
import com.evsavel.partshelper.bean.StatisticalDataOrderBean;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.bean.TechnicianBean;
import com.evsavel.partshelper.bean.UnAllocationBean;
import com.evsavel.partshelper.bean.VipCardBean;
import com.evsavel.partshelper.bean.VipCardBgBean;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.bean.VisitorAllocationBean;
import com.evsavel.partshelper.bean.VoucherBean;
import com.evsavel.partshelper.bean.VoucherOrderBean;
import com.evsavel.partshelper.bean.VoucherReceiveBean;
import com.evsavel.partshelper.bean.check.ComboRecordObject;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateCheckPartObject;
import com.evsavel.partshelper.bean.check.OperateCheckPushObject;
import com.evsavel.partshelper.bean.check.OperateCheckReportObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OperateComponentsObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckListObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckObject;
import com.evsavel.partshelper.bean.check.OperateRecommendObejct;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.bean.check.PurchaseMoneyRateObject;
import com.evsavel.partshelper.bean.mall.BizUserObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.bean.mall.CollectMoneyAccountObject;
import com.evsavel.partshelper.bean.marketing.CollectorDetailObject;
import com.evsavel.partshelper.bean.marketing.CollectorListObject;
import com.evsavel.partshelper.bean.marketing.ExperenceMusicObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDataBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardUnderwayBean;
import com.evsavel.partshelper.bean.marketing.GuestDetailObject;
import com.evsavel.partshelper.bean.marketing.GuestListObject;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedItemObject;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedObject;
import com.evsavel.partshelper.bean.newbean.PurchaseDetailObject;
import com.evsavel.partshelper.bean.newbean.PurchaseObject;
import com.evsavel.partshelper.bean.newbean.StockObject;
import com.evsavel.partshelper.bean.newbean.StockRecordListObject;
import com.evsavel.partshelper.bean.newbean.StockRecordObject;
import com.evsavel.partshelper.bean.operate.CloudSupplierObject;
import com.evsavel.partshelper.bean.operate.CommissionSummaryObject;
import com.evsavel.partshelper.bean.operate.ConstructProjectDetailObject;
import com.evsavel.partshelper.bean.operate.DEductionDetailObject;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteListObject;
import com.evsavel.partshelper.bean.operate.DepositDetailObject;
import com.evsavel.partshelper.bean.operate.DepositInquiryObject;
import com.evsavel.partshelper.bean.operate.DepositManageObject;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderDetailObject;
import com.evsavel.partshelper.bean.operate.EuropeWechatCollectorObject;
import com.evsavel.partshelper.bean.operate.GeneralOverviewObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillDetailObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillObject;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.bean.operate.InsuranceManageObject;
import com.evsavel.partshelper.bean.operate.InventoryDetailObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodListObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodLossObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.bean.operate.InventoryListObject;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentObject;
import com.evsavel.partshelper.bean.operate.InvoiceManagerObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderDetailObject;
import com.evsavel.partshelper.bean.operate.OperateAntiSettlePayObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.bean.operate.OperateConstructProjectListObject;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.bean.operate.OperateFormsObejct;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsPriceObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsStockObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningListObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningObject;
import com.evsavel.partshelper.bean.operate.OperateHistoryOrderObject;
import com.evsavel.partshelper.bean.operate.OperateIntellectPurchaseGoodObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseChooseListObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseLaidObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnListObject;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickReturnObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPrintObject;
import com.evsavel.partshelper.bean.operate.OperateReservationProjectObject;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderCountObject;
import com.evsavel.partshelper.bean.operate.ProfitDefiniteListObject;
import com.evsavel.partshelper.bean.operate.ProfitDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectManageObject;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.bean.operate.PurchaseMoneyObject;
import com.evsavel.partshelper.bean.operate.PurchaseRateItemObject;
import com.evsavel.partshelper.bean.operate.QuotationItemObject;
import com.evsavel.partshelper.bean.operate.QuotationManageObject;
import com.evsavel.partshelper.bean.operate.RemindObject;
import com.evsavel.partshelper.bean.operate.RepairPickDetailObject;
import com.evsavel.partshelper.bean.operate.ReservationDetailObject;
import com.evsavel.partshelper.bean.operate.ReservationManageObject;
import com.evsavel.partshelper.bean.operate.SalesRateItemObject;
import com.evsavel.partshelper.bean.operate.SuppliersPayDetailObject;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.evsavel.partshelper.bean.operate.TranferOrderObject;
import com.evsavel.partshelper.bean.operate.TurnoverStatisticsObject;
import com.evsavel.partshelper.bean.operate.WarehouseObject;
import com.evsavel.partshelper.bean.points.PointConvertListObject;
import com.evsavel.partshelper.bean.points.PointConvertObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordDetailObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordObject;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.bean.points.PointRecordObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionAddSuccesObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionListBean;
import com.evsavel.partshelper.bean.promotion.SalesPromotionObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderObject;
import com.evsavel.partshelper.bean.promotion.StorehouseObject;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface, a path that starts with a slash replaces that base URL's path and keeps only its
 * host, and methods with a Url parameter take their address from the caller instead. Overloads
 * such as the two querySignStatus methods are allowed because Retrofit tells methods apart by
 * their own annotations, not by their names.
 */
public interface ApiService {
    /**
     * Posts the login form as URL-encoded fields taken from the map; Retrofit rejects a null map,
     * a null key or a null value with an IllegalArgumentException, so callers must leave absent
     * fields out rather than store null. The reply decodes into the same BaseBean<LoginBean> that
     * login returns, so both routes can share one success handler.
     */
    @FormUrlEncoded
    @POST("sys/phoneLogin")
    Observable<BaseBean<LoginBean>> phoneLogin(@FieldMap Map<String, Object> params);

    /**
     * A second login route that posts to its own path but decodes into the same LoginBean envelope
     * as phoneLogin. Because the Observable is cold, each subscription sends a fresh login
     * request, so resubscribing on retry logs in again.
     */
    @FormUrlEncoded
    @POST("sys/loginTmp")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, Object> params);

    /**
     * Takes no arguments, so the request is fixed apart from anything the shared client attaches;
     * the reply decodes into NewVersionUpdateBean.
     */
    @GET("sys/getNewestVersionUpdateYpzs")
    Observable<BaseBean<NewVersionUpdateBean>> queryNewVersion();

    /**
     * Unlike the form posts around it, this call serializes the whole params object as the request
     * body through the converter registered with Retrofit, and the Headers annotation declares
     * that body as JSON. Any object the converter can handle is accepted because the type is
     * Object, while a null body makes Retrofit refuse to build the request.
     */
    @Headers("Content-Type:application/json")
    @POST("sys/miniSendSms")
    Observable<BaseBean<Object>> phoneCode(@Body Object params);


    /**
     * Creates a user from form fields; the map decides exactly which fields are sent, since each
     * entry becomes one field with its value's toString. The payload is typed Object, so callers
     * get nothing typed back beyond the BaseBean envelope.
     */
    @FormUrlEncoded
    @POST("users/addUsers")
    Observable<BaseBean<Object>> addUsers(@FieldMap Map<String, Object> params);

    /**
     * Same form shape as addUsers but posted to the update path, so the caller's map must carry
     * whatever field the server uses to pick the existing user; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("users/updateUsers")
    Observable<BaseBean<Object>> updateUsers(@FieldMap Map<String, Object> params);

    /**
     * Paged user list; every entry in the map becomes a query parameter built from its toString,
     * and a null value makes Retrofit reject the request, so paging keys must be filled before the
     * call. The same PersonnelManagementBean type also decodes queryPartsMallStaffList.
     */
    @GET("users/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> listUsersPage(@QueryMap Map<String, Object> params);

    /**
     * Parameterless GET whose generic name says little; go by its path and its PersonnelPostBean
     * reply when tracing callers.
     */
    @GET("users/query")
    Observable<BaseBean<PersonnelPostBean>> query();

    /**
     * Paged customer list driven entirely by the caller's query map; an empty map sends the
     * request with no query string at all.
     */
    @GET("users/listCustomerPage")
    Observable<BaseBean<CustomerManageBean>> listCustomerPage(@QueryMap Map<String, Object> params);

    /**
     * Returns the paged VisitorAllocationBean list from the customers-without-users path; the same
     * query-map rules as listCustomerPage apply.
     */
    @GET("users/listCustomerNoUsersPage")
    Observable<BaseBean<VisitorAllocationBean>> listCustomerNoUsersPage(@QueryMap Map<String, Object> params);

    /**
     * Paged voucher list per customer in CustomerVoucherBean; listCustomerVoucherById reads the
     * same bean type from a different path, so the two share decoding code.
     */
    @GET("users/listCustomerVoucherPage")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherPage(@QueryMap Map<String, Object> params);

    /**
     * Paged sheet list decoded into CustomOrderBean; parameters come only from the query map.
     */
    @GET("users/listCustomerSheetPage")
    Observable<BaseBean<CustomOrderBean>> listCustomerSheetPage(@QueryMap Map<String, Object> params);

    /**
     * Parameterless GET returning MineBasicInfoBean, so the result depends on which account the
     * client is signed in as rather than on any argument.
     */
    @GET("users/myBasicInfo")
    Observable<BaseBean<MineBasicInfoBean>> myBasicInfo();

    /**
     * Paged money history decoded into IncomeDetailsBean; the page and filter keys are whatever
     * the caller puts in the map.
     */
    @GET("users/listShopMoneyHistoryPage")
    Observable<BaseBean<IncomeDetailsBean>> listShopMoneyHistoryPage(@QueryMap Map<String, Object> params);

    /**
     * Submits a withdrawal as form fields; because the Observable is cold, a second subscription
     * posts the request a second time, so callers should subscribe once per user action.
     */
    @FormUrlEncoded
    @POST("users/withdrawApply")
    Observable<BaseBean<Object>> withdrawApply(@FieldMap Map<String, Object> params);

    /**
     * Posts form fields to add a shop share entry; queryShopShareRed reads the matching
     * ShareGiftBean data back with a plain GET.
     */
    @FormUrlEncoded
    @POST("users/addShopShareRed")
    Observable<BaseBean<Object>> addShopShareRed(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET whose reply decodes into HomeDataBean despite the path naming money, so
     * home screen data and balance arrive in one object.
     */
    @GET("users/queryRealMoneyByShopId")
    Observable<BaseBean<HomeDataBean>> queryRealMoneyByShopId();

    /**
     * The only path here with no group prefix; it is resolved directly under the base URL and
     * decodes into ForgetPasswordBean.
     */
    @GET("isOldUser")
    Observable<BaseBean<ForgetPasswordBean>> queryForgetPassword(@QueryMap Map<String, Object> params);

    /**
     * First of a group of bank-card and phone-binding calls under one path prefix; this one reads
     * the bound card as BindBankCardInfoBean with no arguments.
     */
    @GET("allinpay/getCardInfo")
    Observable<BaseBean<BindBankCardInfoBean>> queryBindBankCardInfo();

    /**
     * Reads the phone and card binding state as PhoneBankCardBindInfoBean; it takes no arguments,
     * so the server decides which account from the session.
     */
    @GET("allinpay/getBindInfo")
    Observable<BaseBean<PhoneBankCardBindInfoBean>> queryBindInfo();

    /**
     * A POST with no body parameters and no form encoding, so Retrofit sends an empty request
     * body; the payload is untyped.
     */
    @POST("allinpay/unBlank")
    Observable<BaseBean<Object>> queryUnBindBankCard();

    /**
     * Posts card binding data as form fields; the keys are set entirely by the caller's map.
     */
    @FormUrlEncoded
    @POST("allinpay/bindCard")
    Observable<BaseBean<Object>> queryBindBankCard(@FieldMap Map<String, Object> params);

    /**
     * Sends exactly one form field named code; unlike the map variants, a null code is skipped by
     * Retrofit rather than rejected, which leaves an empty form.
     */
    @FormUrlEncoded
    @POST("allinpay/unBindPhone")
    Observable<BaseBean<Object>> queryUnBindPhone(@Field("code") String code);

    /**
     * Posts the phone binding form from a map, so unlike queryUnBindPhone it can carry more than
     * one field.
     */
    @FormUrlEncoded
    @POST("allinpay/bindPhone")
    Observable<BaseBean<Object>> queryBindPhone(@FieldMap Map<String, Object> params);

    /**
     * Sends a single phone form field; a null phone is dropped silently and the request goes out
     * with an empty form.
     */
    @FormUrlEncoded
    @POST("allinpay/sendSms")
    Observable<BaseBean<Object>> queryBindPhoneSendCode(@Field("phone") String phone);

    /**
     * Body-less POST that takes no input at all, unlike queryBindPhoneSendCode which names the
     * phone; Retrofit sends an empty body.
     */
    @POST("allinpay/sendUnSms")
    Observable<BaseBean<Object>> queryUnbindPhoneSendCode();

    /**
     * Parameterless GET under the binding prefix; the Object payload means callers read the state
     * from the raw decoded value.
     */
    @GET("allinpay/querySignStatus")
    Observable<BaseBean<Object>> querySignStatus();

    /**
     * Reads signing data as MineSignBean from a GET with no arguments.
     */
    @GET("allinpay/sign")
    Observable<BaseBean<MineSignBean>> queryMineSign();

    /**
     * Posts the password change as form fields; the caller's map must hold every field the server
     * expects, since nothing is added here.
     */
    @FormUrlEncoded
    @POST("sys/updatePwd")
    Observable<BaseBean<Object>> queryUpdatePassWord(@FieldMap Map<String, Object> params);

    /**
     * Creates an appointment from form fields; the payload is untyped, so only the envelope tells
     * success from failure.
     */
    @FormUrlEncoded
    @POST("marketingSheet/addOrder")
    Observable<BaseBean<Object>> queryOrderAppointmentSave(@FieldMap Map<String, Object> params);

    /**
     * Paged order list in OrderManageBean; filters go in the query map.
     */
    @GET("marketingSheet/getMarketingSheetList")
    Observable<BaseBean<OrderManageBean>> queryOrderManage(@QueryMap Map<String, Object> params);

    /**
     * Fetches one order by id; a null id makes Retrofit omit the parameter instead of failing, so
     * the request still goes out without it.
     */
    @GET("marketingSheet/getMarketingSheetDetail")
    Observable<BaseBean<OrderManageDetailsBean>> queryOrderManageDetails(@Query("id") String id);

    /**
     * First of the score calls that use the ErpBaseBean envelope instead of BaseBean; its reply is
     * a PointMallHomeObject, the same type pointMallHome and pointConvert return.
     */
    @FormUrlEncoded
    @POST("score/app-score/get-sign")
    Observable<ErpBaseBean<PointMallHomeObject>> exceedScore(@FieldMap Map<String, Object> params);

    /**
     * Overloads the parameterless querySignStatus but posts a form to a score path and decodes
     * through ErpBaseBean, so the two are different endpoints that share only a name.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-status")
    Observable<ErpBaseBean<Object>> querySignStatus(@FieldMap Map<String, Object> params);

    /**
     * Posts a form to the score sign-send path; the untyped payload arrives inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-send")
    Observable<ErpBaseBean<Object>> querySignSend(@FieldMap Map<String, Object> params);

    /**
     * Returns the sign list as MallSignObject inside ErpBaseBean, driven by form fields rather
     * than query parameters even though it only reads data.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-list")
    Observable<ErpBaseBean<MallSignObject>> querySignList(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET returning ExpandRewardInfoBean.
     */
    @GET("promotion/getFissionSheet")
    Observable<BaseBean<ExpandRewardInfoBean>> queryExpandRewardInfo();

    /**
     * Posts share parameters and gets a ShareBean back, so unlike most posts here the reply
     * carries typed data.
     */
    @FormUrlEncoded
    @POST("shareApp/share")
    Observable<BaseBean<ShareBean>> share(@FieldMap Map<String, Object> params);

    /**
     * Returns a bare list of MessageBean inside the envelope rather than a paging wrapper, so
     * there is no page state to track.
     */
    @GET("message/getMessageTypeList")
    Observable<BaseBean<List<MessageBean>>> getMessageTypeList();

    /**
     * Takes one id query parameter and returns a list of ShopSettingAddressBean;
     * queryPartsMallShopAddress has the same shape on a different path.
     */
    @GET("marketingShopInfo/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryShopAddress(@Query("id") String id);

    /**
     * Reads the shop settings as ShopSettingBean; queryShopInfoSave posts changes back as form
     * fields.
     */
    @GET("marketingShopInfo/marketingShopInfo")
    Observable<BaseBean<ShopSettingBean>> queryShopSetting();

    /**
     * Saves shop settings from a form map; nothing here merges with existing values, so the
     * caller's map is exactly what is sent.
     */
    @FormUrlEncoded
    @POST("marketingShopInfo/saveMarketingShopInfo")
    Observable<BaseBean<Object>> queryShopInfoSave(@FieldMap Map<String, Object> params);

    /**
     * Returns a list of ChoseAdBean from a GET with no arguments.
     */
    @GET("marketingItem/getMarketingBuiltinPhoto")
    Observable<BaseBean<List<ChoseAdBean>>> getMarketingBuiltinPhoto();

    /**
     * One of several parameterless GETs that decode into a list of OperateRepairOrderReceiverBean,
     * so one adapter can show cashiers, receivers and shop ways alike.
     */
    @GET("workOrderMarketing/queryCashier")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryCashier();

    /**
     * Reads the same path as queryOperateRepairBusinessType but decodes each element as
     * OperateRepairOrderBusinessTypeBean; the element type is fixed by this declaration, not by
     * the server.
     */
    @GET("goodsMarketing/queryBizTagList")
    Observable<BaseBean<List<OperateRepairOrderBusinessTypeBean>>> queryOperateRepairOrderBusinessType();

    /**
     * Returns receivers as a list of OperateRepairOrderReceiverBean, the same element type used by
     * queryCashier and queryShopWayList.
     */
    @GET("workOrderMarketing/queryReceptionUsers")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateRepairOrderReceiver();

    /**
     * Third list sharing the OperateRepairOrderReceiverBean element type.
     */
    @GET("workOrderMarketing/queryShopWayList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryShopWayList();

    /**
     * Unlike the list calls beside it, this one decodes into a single
     * OperateRepairOrderBuilderListBean object.
     */
    @GET("workOrderMarketing/queryWorkGroups")
    Observable<BaseBean<OperateRepairOrderBuilderListBean>> queryOperateRepairOrderBuilderList();

    /**
     * Same path as queryOperateRepairOrderBusinessType, but each element is decoded as
     * OperateRepairOrderReceiverBean, so the two methods give the same data two different shapes.
     */
    @GET("goodsMarketing/queryBizTagList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateRepairBusinessType();

    /**
     * Looks up customers and cars for a work order from the query map and returns a bare list with
     * no paging wrapper.
     */
    @GET("workOrderMarketing/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateRepairOrderCarList(@QueryMap Map<String, Object> params);

    /**
     * Posts a new car for a customer as form fields; queryOperateAddCar on another path returns a
     * typed OperateAddCarBean list instead of Object.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/addCarMarketing")
    Observable<BaseBean<Object>> queryOperateCustomerAddCar(@FieldMap Map<String, Object> params);

    /**
     * Posts car information updates as a form; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateCarInfo")
    Observable<BaseBean<Object>> queryOperateRepairPerfectInfo(@FieldMap Map<String, Object> params);

    /**
     * Creates a wash order and returns OperateAddRepairOrderBean, the same result type used by the
     * sale, maintenance, quotation and deposit slip creates and updates, so callers can handle all
     * of them the same way.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddWashCarOrder(@FieldMap Map<String, Object> params);

    /**
     * Creates a sale order; same form shape and OperateAddRepairOrderBean result as the wash and
     * maintenance creates.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddSaleOrder(@FieldMap Map<String, Object> params);

    /**
     * Creates a maintenance order; shares its result type with the other order creates.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddRepairOrder(@FieldMap Map<String, Object> params);

    /**
     * Update counterpart of queryOperateAddWashCarOrder; the map must identify the existing order,
     * since nothing is added here.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateWashCarOrder(@FieldMap Map<String, Object> params);

    /**
     * Update counterpart of queryOperateAddSaleOrder, returning OperateAddRepairOrderBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateSaleOrder(@FieldMap Map<String, Object> params);

    /**
     * Update counterpart of queryOperateAddRepairOrder.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateRepairOrder(@FieldMap Map<String, Object> params);

    /**
     * Posts one quality test as form fields; queryOperateQualityBatch posts to the batch path with
     * the same map type.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTest")
    Observable<BaseBean<Object>> queryOperateAddInspection(@FieldMap Map<String, Object> params);

    /**
     * Batch version of the quality test post; how several orders are packed into one flat map is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTestBatch")
    Observable<BaseBean<Object>> queryOperateQualityBatch(@FieldMap Map<String, Object> params);

    /**
     * Reads maintenance order details as OperateRepairDetailsOrderBean, the same type
     * quotationOrderDetailUpdate returns.
     */
    @GET("workOrderMarketing/queryMaintenanceOrderDetail")
    Observable<BaseBean<OperateRepairDetailsOrderBean>> queryOperateRepairOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * Parameterless GET that returns the top level of a two-level parts list.
     */
    @GET("workOrderMarketing/queryTopComponentList")
    Observable<BaseBean<List<OperateOneLevelPartsBean>>> queryOperateOneLevelParts();

    /**
     * Second level of the parts list; the query map carries the chosen first-level entry.
     */
    @GET("workOrderMarketing/queryBottomComponentList")
    Observable<BaseBean<List<OperateTwoLevelPartsBean>>> queryOperateTwoLevelParts(@QueryMap Map<String, Object> params);

    /**
     * Paged goods search returning OperateSelectGoodsBean; its ItemsBean element type also decodes
     * single scan results in operateGoodByCode.
     */
    @GET("workOrderMarketing/listGoodAppPage")
    Observable<BaseBean<OperateSelectGoodsBean>> queryOperateSelectGoods(@QueryMap Map<String, Object> params);

    /**
     * Returns the top-level goods categories; queryCategorysTwoList and queryCategorysByName
     * return the same OperateGoodsTypeBean element type.
     */
    @GET("goodsMarketing/queryCategorysOneList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysOneList();

    /**
     * Parameterless list of goods units.
     */
    @GET("goodsMarketing/queryGoodsUnitsList")
    Observable<BaseBean<List<OperateGoodUnitBean>>> queryGoodsUnitsList();

    /**
     * Child categories for the parent named in the query map, decoded with the same element type
     * as the top level.
     */
    @GET("goodsMarketing/queryCategorysChildList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysTwoList(@QueryMap Map<String, Object> params);

    /**
     * Paged goods history for a car, decoded into OperateHistoryGoodsListBean, the type three
     * other history calls share.
     */
    @GET("carInfoMarketing/listGoodsInfoMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateHistoryGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Paged order history; queryOperateCustomerHistoryOrderList and queryOperateHistoryOrder
     * return the same OperateHistoryOrderListBean.
     */
    @GET("carInfoMarketing/listBillSheetInfoMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrderList(@QueryMap Map<String, Object> params);

    /**
     * Order history by customer rather than by car, with the same result type as
     * queryOperateHistoryOrderList.
     */
    @GET("carInfoMarketing/listBillSheetInfoByCustomerIdMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateCustomerHistoryOrderList(@QueryMap Map<String, Object> params);

    /**
     * Category search by name, returning a flat list with the same element type as the category
     * tree calls.
     */
    @GET("goodsMarketing/queryCategorysChildListByName")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysByName(@QueryMap Map<String, Object> params);

    /**
     * Reads work order details as OperateWorkOrderDetailsBean; quotationOrderDetail decodes into
     * the same bean.
     */
    @GET("workOrderMarketing/maintenanceOrderDetailMarketing")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> queryOperateWorkOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * Print data for a maintenance order; the checkout variant below returns the same
     * OperateRepairPrintObject from another path.
     */
    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrint")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrint(@QueryMap Map<String, Object> params);

    /**
     * Checkout print variant sharing OperateRepairPrintObject with the plain print call.
     */
    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrintCheckOut")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrintCheckOut(@QueryMap Map<String, Object> params);

    /**
     * Paged check history for a customer, decoded into OperateHistoryCheckListObject.
     */
    @GET("carInfoMarketing/listCarProblemMarketingPage")
    Observable<BaseBean<OperateHistoryCheckListObject>> queryOperateCustomerOldHistoryCheckList(@QueryMap Map<String, Object> params);

    /**
     * Paged goods history by customer on the work order path, sharing its bean with the car-based
     * goods history.
     */
    @GET("workOrderMarketing/listGoodsInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerOldHistoryGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Paged project history on the work order path, sharing OperateHistoryProjectListBean with the
     * two car info variants.
     */
    @GET("workOrderMarketing/listItemInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerOldHistoryProjectList(@QueryMap Map<String, Object> params);

    /**
     * Paged project history by car.
     */
    @GET("carInfoMarketing/listItemInfoMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateHistoryProjectList(@QueryMap Map<String, Object> params);

    /**
     * Paged project history by customer, same bean as the car variant.
     */
    @GET("carInfoMarketing/listItemInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerHistoryProjectList(@QueryMap Map<String, Object> params);

    /**
     * Returns workstations, decoded as OperateRepairOrderBusinessTypeBean elements so the same
     * adapter as business types can list them.
     */
    @GET("workOrderMarketing/queryWorkshopStationList")
    Observable<BaseBean<List<OperateRepairOrderBusinessTypeBean>>> constructWorkStationList();

    /**
     * Storage list as BuilderPickBean elements; queryStorageListForAddGood reads the same path as
     * OperateSelectStorageBean elements.
     */
    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<BuilderPickBean>>> queryStorageList();

    /**
     * Posts workers for a work order; the parameter is declared as android.util.ArrayMap, so
     * callers must build that class rather than any Map, though Retrofit still treats it as an
     * ordinary field map.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/dispatchedWorker")
    Observable<BaseBean<Object>> dispatchTaskWorker(@FieldMap ArrayMap<String, Object> params);

    /**
     * Paged appointment list in AppointmentBean.
     */
    @GET("order/getOrderList")
    Observable<BaseBean<AppointmentBean>> getOrderList(@QueryMap Map<String, Object> params);

    /**
     * Paged score list in EvaluateBean.
     */
    @GET("score/getScoreList")
    Observable<BaseBean<EvaluateBean>> getScoreList(@QueryMap Map<String, Object> params);

    /**
     * Takes a single id query parameter; a null id is omitted, not rejected.
     */
    @GET("marketingSheet/getScore")
    Observable<BaseBean<RemarkDetailsBean>> queryRemarkDetails(@Query("id") String id);

    /**
     * Posts a reply to a score as form fields; queryRemarkDetails reads the entry the reply
     * belongs to.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateReply")
    Observable<BaseBean<Object>> queryReply(@FieldMap Map<String, Object> params);

    /**
     * Paged score list for staff, decoded into PersonnelEvaluateBean.
     */
    @GET("users/getScoreListForPage")
    Observable<BaseBean<PersonnelEvaluateBean>> getScoreListForPage(@QueryMap Map<String, Object> params);

    /**
     * Returns available appointment dates as AppointmentNetDateBean elements; reservationDate
     * reads the same element type from the newer path.
     */
    @GET("marketingSheet/getOrderTimes")
    Observable<BaseBean<List<AppointmentNetDateBean>>> queryAppointmentDate();

    /**
     * Declared as ArrayList rather than List, so the decoder must build an ArrayList of
     * PickingPersonBean; queryPickUserList returns the same element type as List.
     */
    @GET("marketingSheet/findUsersByShopIdMarketing")
    Observable<BaseBean<ArrayList<PickingPersonBean>>> orderVeifyRecordUser();

    /**
     * One appointment by id; a null id sends no id parameter.
     */
    @GET("marketingSheet/getOrder")
    Observable<BaseBean<AppointmentInfoBean>> queryAppointmentInfo(@Query("id") String id);

    /**
     * Cars for one customer; the single customerId parameter is omitted when null.
     */
    @GET("marketingSheet/getOrderCarList")
    Observable<BaseBean<List<AppointmentVehicleBean>>> queryAppointmentVehicle(@Query("customerId") String customerId);

    /**
     * Posts a new car for appointments as form fields.
     */
    @FormUrlEncoded
    @POST("marketingSheet/addCar")
    Observable<BaseBean<Object>> queryAddVehicle(@FieldMap Map<String, Object> params);

    /**
     * Paged message details in MessageDetailsBean.
     */
    @GET("message/getMessageDetailList")
    Observable<BaseBean<MessageDetailsBean>> getMessageDetailList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of project types.
     */
    @GET("marketingItem/getItemTypeList")
    Observable<BaseBean<List<ProjectTypeBean>>> queryItemTypeList();

    /**
     * One path serves both add and edit, so the caller's map alone tells the server which it is.
     */
    @FormUrlEncoded
    @POST("marketingItem/addOrEditMarketingItem")
    Observable<BaseBean<Object>> addOrEditMarketingItem(@FieldMap Map<String, Object> params);

    /**
     * Purchased projects for one sheet; a null sheetId is omitted.
     */
    @GET("marketingSheet/getHavePurchaseItemList")
    Observable<BaseBean<List<PurchasedProjectBean>>> queryPurchasedProject(@Query("sheetId") String sheetId);

    /**
     * Same shape as queryShopAddress, one id in and ShopSettingAddressBean elements out, but on
     * the mall address path.
     */
    @GET("mUserAddressController/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryPartsMallShopAddress(@Query("id") String id);

    /**
     * Paged project list in ProjectManagementBean; queryitemNoPageList reads the unpaged form.
     */
    @GET("marketingItem/getMarketingItemList")
    Observable<BaseBean<ProjectManagementBean>> queryitemList(@QueryMap Map<String, Object> params);

    /**
     * Unpaged project list decoded into ProjectManagementSortBean, used where the whole list is
     * needed at once.
     */
    @GET("marketingItem/getMarketingItemNoPageList")
    Observable<BaseBean<ProjectManagementSortBean>> queryitemNoPageList(@QueryMap Map<String, Object> params);

    /**
     * One project's details, looked up by whatever keys the query map holds.
     */
    @GET("marketingItem/getMarketingItemById")
    Observable<BaseBean<ProjectManagementDetailsBean>> queryitemDetails(@QueryMap Map<String, Object> params);

    /**
     * Posts a state change for a project as form fields.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateState")
    Observable<BaseBean<Object>> updateState(@FieldMap Map<String, Object> params);

    /**
     * Posts a recommend flag change; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("marketingItem/setRecommend")
    Observable<BaseBean<Object>> setRecommend(@FieldMap Map<String, Object> params);

    /**
     * Posts a new recommended position.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateRecommendedLocation")
    Observable<BaseBean<Object>> updateRecommendedLocation(@FieldMap Map<String, Object> params);

    /**
     * Posts the project sort order; the whole order travels as form fields in one map.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateMarketingItemSort")
    Observable<BaseBean<Object>> updateMarketingItemSort(@FieldMap Map<String, Object> params);


    /**
     * Moves a car to another customer by form post; the map must name both the car and the new
     * owner.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/changeCarCustomerID")
    Observable<BaseBean<Object>> changeCarBindCustomer(@FieldMap Map<String, Object> params);

    /**
     * Scan lookup that returns a list of OperateSelectGoodsBean.ItemsBean, the same element type
     * as the paged goods search, so scanned and searched goods merge into one list.
     */
    @GET("workOrderMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateSelectGoodsBean.ItemsBean>>> operateGoodByCode(@QueryMap Map<String, Object> params);

    /**
     * Scan lookup for purchase goods, sharing OperateProcureSelectGoodsBean.ItemsBean with
     * queryOperateOneKeyWarehouseErpGoods and getGoodsLocationByIds.
     */
    @GET("purchaseMarketing/listGoodsForSearchMarketing")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> urgentGoodByCode(@QueryMap Map<String, Object> params);

    /**
     * Returns an ArrayList of PartsMallSalesOrderWarehouseDetailsBean, the type also used by the
     * sales order detail calls.
     */
    @GET("mallGoodsController/queryIntelligentPurchaseList")
    Observable<BaseBean<ArrayList<PartsMallSalesOrderWarehouseDetailsBean>>> queryIntelligentPurchaseList(@QueryMap Map<String, Object> params);


    /**
     * One path removes or updates cart goods, as its method name shows; the form map decides
     * which.
     */
    @FormUrlEncoded
    @POST("shoppingCart/delCartGoods")
    Observable<BaseBean<Object>> queryPartsMallConfirmOrderDelOrUpdate(@FieldMap Map<String, Object> params);

    /**
     * Posts cart contents for a quantity check before ordering; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("shoppingCart/checkOrderNum")
    Observable<BaseBean<Object>> queryPartsMallConfirmOrderCheckCart(@FieldMap Map<String, Object> params);

    /**
     * Reads a sale sheet through a form POST rather than a GET, so its lookup keys travel in the
     * body.
     */
    @FormUrlEncoded
    @POST("mSaleSheet/querySheetDetail")
    Observable<BaseBean<PartsMallSaleOrderDetailsBean>> queryPartsMallSaleOrderDetails(@FieldMap Map<String, Object> params);

    /**
     * Posts a sale return as form fields.
     */
    @FormUrlEncoded
    @POST("mSaleSheet/addSaleReturn")
    Observable<BaseBean<Object>> queryPartsMallSalesOrderWarehouseReturn(@FieldMap Map<String, Object> params);

    /**
     * Saves the purchase built from queryIntelligentPurchaseList data as a form post.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/saveIntelligentPurchase")
    Observable<BaseBean<Object>> queryOperateOneKeyWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Body-less POST with no arguments, so Retrofit sends an empty body; the reply is the supplier
     * info needed for the one-key warehouse flow.
     */
    @POST("mallGoodsController/querySupplierInfoForPurchase")
    Observable<BaseBean<OperateOneKeyWarehouseDMSSupplierInfoBean>> queryOperateOneKeyWarehouseDMSSupplierInfo();

    /**
     * Looks goods up by code through a form POST and returns purchase goods items.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryGoodsByErpCode")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> queryOperateOneKeyWarehouseErpGoods(@FieldMap Map<String, Object> params);

    /**
     * Supplier list for goods, filtered by the query map.
     */
    @GET("goodsMarketing/queryGoodsSupplierList")
    Observable<BaseBean<List<OperateAddGoodsSupplierBean>>> queryGoodsSupplierList(@QueryMap Map<String, Object> params);

    /**
     * Brand list filtered by the query map; queryLocationList decodes into the same element type
     * from a caller-given URL.
     */
    @GET("goodsMarketing/queryBrandList")
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryBrandList(@QueryMap Map<String, Object> params);

    /**
     * Price data for one goods entry as OperateGoodsPriceBean.
     */
    @GET("goodsMarketing/queryGoodsPriceForApp")
    Observable<BaseBean<OperateGoodsPriceBean>> queryGoodsPrice(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of card sort entries.
     */
    @GET("vipCard/queryVipCard")
    Observable<BaseBean<List<VipCardSortBean>>> queryVipCard();

    /**
     * Parameterless list of built-in card backgrounds.
     */
    @GET("vipCard/queryBuiltinVipPhoto")
    Observable<BaseBean<List<VipCardBgBean>>> queryBuiltinVipPhoto();

    /**
     * Adds a card from form fields.
     */
    @FormUrlEncoded
    @POST("vipCard/addVipCard")
    Observable<BaseBean<Object>> addVipCard(@FieldMap Map<String, Object> params);

    /**
     * Posts a new card order.
     */
    @FormUrlEncoded
    @POST("vipCard/updateVipCardSort")
    Observable<BaseBean<Object>> updateVipCardSort(@FieldMap Map<String, Object> params);

    /**
     * Posts the delete flag for a card as a form update rather than a separate delete path.
     */
    @FormUrlEncoded
    @POST("vipCard/updateVipCardIsDelete")
    Observable<BaseBean<Object>> updateVipCardIsDelete(@FieldMap Map<String, Object> params);

    /**
     * Paged card list in VipCardBean.
     */
    @GET("vipCard/listVipCardPage")
    Observable<BaseBean<VipCardBean>> listVipCardPage(@QueryMap Map<String, Object> params);

    /**
     * Paged supplier list.
     */
    @GET("supplierMarketing/listSupplierMarketingPage")
    Observable<BaseBean<OperateSupplierListBean>> queryOperateSupplierList(@QueryMap Map<String, Object> params);

    /**
     * One supplier's details; addSuppliers posts the edit form.
     */
    @GET("supplierMarketing/querySupplierMarketingDetail")
    Observable<BaseBean<OperateSupplierDetailsBean>> queryOperateSupplierDetails(@QueryMap Map<String, Object> params);

    /**
     * One goods entry's details by query map.
     */
    @GET("goodsMarketing/queryGoodsDetail")
    Observable<BaseBean<OperateGoodsDetailsBean>> queryOperateGoodsDetails(@QueryMap Map<String, Object> params);

    /**
     * Paged list by role name in ServiceConsultantBean.
     */
    @GET("users/listRoleNamePage")
    Observable<BaseBean<ServiceConsultantBean>> listRoleNamePage(@QueryMap Map<String, Object> params);

    /**
     * Paged customers of a user in PersonnelCustomerBean.
     */
    @GET("users/listUsersCustomerPage")
    Observable<BaseBean<PersonnelCustomerBean>> listUsersCustomerPage(@QueryMap Map<String, Object> params);

    /**
     * One customer's details in CustomInfoBean.
     */
    @GET("users/queryCustomerDetail")
    Observable<BaseBean<CustomInfoBean>> queryCustomerDetail(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of user roles as CounselorBean elements.
     */
    @GET("users/queryUserRoles")
    Observable<BaseBean<List<CounselorBean>>> queryUserRoles();

    /**
     * One user's details in PersonnelDetailsBean.
     */
    @GET("users/queryUsersDetail")
    Observable<BaseBean<PersonnelDetailsBean>> queryUsersDetail(@QueryMap Map<String, Object> params);

    /**
     * One path adds or edits a customer, so the map must carry the customer id for an edit.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/addOrEditCustomerInfoMarketing")
    Observable<BaseBean<Object>> queryOperateAddCustomer(@FieldMap Map<String, Object> params);

    /**
     * Takes the query map as android.util.ArrayMap, so callers must pass that class; entries still
     * become ordinary query parameters.
     */
    @GET("workOrderMarketing/queryGoodsListForAppPick")
    Observable<BaseBean<List<PickingDetailsBean>>> queryGoodsListPick(@QueryMap ArrayMap<String, Object> params);

    /**
     * Paged check sheet list; checkSheetDetail and checkSheetSectionInfo decode into the same
     * OperateCheckObject.
     */
    @GET("checkOrderManager/listCheckSheetPage")
    Observable<BaseBean<OperateCheckObject>> checkSheetList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless count of the four reminder kinds; the four lists below each return the same
     * RemindObject type.
     */
    @GET("warningApi/warnCount")
    Observable<BaseBean<RemindObject>> remindCount();

    /**
     * Birthday reminder page; the four reminder lists differ only in path.
     */
    @GET("warningApi/customerBirthdayPageData")
    Observable<BaseBean<RemindObject>> customerList(@QueryMap Map<String, Object> params);

    /**
     * Annual review reminder page, same RemindObject shape.
     */
    @GET("warningApi/annualReviewPageData")
    Observable<BaseBean<RemindObject>> carCheckList(@QueryMap Map<String, Object> params);

    /**
     * Insurance reminder page.
     */
    @GET("warningApi/insurancePageData")
    Observable<BaseBean<RemindObject>> insuranceList(@QueryMap Map<String, Object> params);

    /**
     * Maintenance reminder page.
     */
    @GET("warningApi/maintainPageData")
    Observable<BaseBean<RemindObject>> careList(@QueryMap Map<String, Object> params);

    /**
     * Marks a birthday reminder through a form post; each reminder list has a matching post below.
     */
    @FormUrlEncoded
    @POST("warningApi/customerBirthdayTagWarn")
    Observable<BaseBean<Object>> customerRemind(@FieldMap Map<String, Object> params);

    /**
     * Marks an annual review reminder.
     */
    @FormUrlEncoded
    @POST("warningApi/annualReviewTagWarn")
    Observable<BaseBean<Object>> carCheckRemind(@FieldMap Map<String, Object> params);

    /**
     * Marks an insurance reminder.
     */
    @FormUrlEncoded
    @POST("warningApi/insuranceTagWarn")
    Observable<BaseBean<Object>> insuranceRemind(@FieldMap Map<String, Object> params);

    /**
     * Marks a maintenance reminder.
     */
    @FormUrlEncoded
    @POST("warningApi/maintainTagWarn")
    Observable<BaseBean<Object>> careRemind(@FieldMap Map<String, Object> params);


    /**
     * Reads one check sheet into the same OperateCheckObject as the list call, so list and detail
     * share one bean.
     */
    @GET("checkOrderManager/checkSheetDetails")
    Observable<BaseBean<OperateCheckObject>> checkSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * Reads the test report for a sheet.
     */
    @GET("checkOrderManager/getTestReportDetails")
    Observable<BaseBean<OperateCheckReportObject>> checkSheetReportDetail(@QueryMap Map<String, Object> params);

    /**
     * Section info for a sheet, again as OperateCheckObject.
     */
    @GET("checkCarApi/getSheetSectionInfo")
    Observable<BaseBean<OperateCheckObject>> checkSheetSectionInfo(@QueryMap Map<String, Object> params);

    /**
     * Items of one section as OperateCheckSectionObject, the type checkHistory also returns.
     */
    @GET("checkCarApi/getSheetSectionItemInfo")
    Observable<BaseBean<OperateCheckSectionObject>> checkSheetSectionItemInfo(@QueryMap Map<String, Object> params);

    /**
     * Returns components as an ArrayList, so the decoder must build that class.
     */
    @GET("checkCarApi/getComponents")
    Observable<BaseBean<ArrayList<OperateComponentsObject>>> queryOperateComponents(@QueryMap Map<String, Object> params);

    /**
     * Returns working entries for a sheet as a bare list.
     */
    @GET("checkCarApi/queryWorkingList")
    Observable<BaseBean<List<OperateCheckConstructInfo>>> queryWorkingList(@QueryMap Map<String, Object> params);

    //save desc order
    @FormUrlEncoded
    @POST("checkCarApi/saveSheet")
    Observable<BaseBean<OperateRepairCardPrePaidBuyDetailBean>> saveSheet(@FieldMap Map<String, Object> params);

    //历史检测单
    @GET("checkCarApi/historyCheck")
    Observable<BaseBean<OperateHistoryCheckObject>> queryOperateHistoryCheck(@QueryMap Map<String, Object> params);

    //历史检测单详情
    @GET("checkCarApi/allLegacy")
    Observable<BaseBean<OperateCheckSectionObject>> checkHistory(@QueryMap Map<String, Object> params);

    //获取重点推荐
    @GET("checkCarApi/getPackageList")
    Observable<BaseBean<ArrayList<OperateRecommendObejct>>> queryOperateRecommend();

    //一键包项目（保存ITEM)
    @FormUrlEncoded
    @POST("checkCarApi/batchSetGood")
    Observable<BaseBean<Object>> batchSetGood(@FieldMap Map<String, Object> params);

    //保存环检测单节点检测信息
    @FormUrlEncoded
    @POST("checkCarApi/saveSheetSectionCheckInfo")
    Observable<BaseBean<OperateCheckSectionListObject>> saveSheetSectionCheckInfo(@FieldMap Map<String, Object> params);

    //查询环检测单是否通知车主 查询或推送服务报告都调用
    @GET("checkCarApi/pushWorkingReport")
    Observable<BaseBean<Object>> pushWorkingReport(@QueryMap Map<String, Object> params);

    //查询工单是否通知车主 查询或推送完工报告都调用
    @GET("workOrderMarketing/pushCompleteReport")
    Observable<BaseBean<Object>> pushCompleteReport(@QueryMap Map<String, Object> params);

    // 环检务实快照项目list
    @FormUrlEncoded
    @POST("checkCarApi/confirmWorking")
    Observable<BaseBean<Object>> confirmWorking(@FieldMap Map<String, Object> params);

    //车间开始检测
    @FormUrlEncoded
    @POST("workOrderMarketing/workshopStartCheckApp")
    Observable<BaseBean<Object>> workshopStartCheckApp(@FieldMap Map<String, Object> params);

    //施工完成检测
    @FormUrlEncoded
    @POST("workOrderMarketing/doCheck")
    Observable<BaseBean<Object>> constructCheckFinish(@FieldMap Map<String, Object> params);

    //模板详情
    @FormUrlEncoded
    @POST("checkCarApi/saveWorkingInfo")
    Observable<BaseBean<Object>> saveWorkingInfo(@FieldMap Map<String, Object> params);

    //修改模板详情
    @FormUrlEncoded
    @POST("checkCarApi/updateWorkingInfo")
    Observable<BaseBean<Object>> updateWorkingInfo(@FieldMap Map<String, Object> params);

    //修复完成
    @FormUrlEncoded
    @POST("checkCarApi/shopRepairIt")
    Observable<BaseBean<Object>> shopRepairIt(@FieldMap Map<String, Object> params);

    //库存
    @GET("workOrderMarketing/queryGoodsQtyForShow")
    Observable<BaseBean<OperateGoodsStockObject>> goodsQtyShop(@QueryMap Map<String, Object> params);

    //其他门店库存
    @GET("workOrderMarketing/queryGoodsQtyOtherShop")
    Observable<BaseBean<ArrayList<OperateGoodsObject>>> goodsQtyOtherShop(@QueryMap Map<String, Object> params);

    //库存预警计数
    @GET("goodsMarketing/queryGoodsQtyWarningCount")
    Observable<BaseBean<Object>> goodsQtyWarningCount();

    //库存预警列表
    @GET("goodsMarketing/listGoodsQtyPage")
    Observable<BaseBean<OperateGoodsWarningObject>> goodsQtyWarningList(@QueryMap Map<String, Object> params);

    // 扫码查询库存预警列表
    @GET("goodsMarketing/queryGoodByScanCodeForQtyApp")
    Observable<BaseBean<List<OperateGoodsWarningListObject>>> goodsQtyWarningScan(@QueryMap Map<String, Object> params);


    //门业务统计
    @GET("businessStatement/queryOverview")
    Observable<BaseBean<GeneralOverviewObject>> generalOverview(@QueryMap Map<String, Object> params);

    //进销业务统计
    @GET("businessStatement/businessStatement")
    Observable<BaseBean<OperateFormsObejct>> operateForms(@QueryMap Map<String, Object> params);

    //(最近)待处理工单
    @GET("workOrderMarketing/listBIllWorkPage")
    Observable<BaseBean<OperateConstructObject>> constructList(@QueryMap Map<String, Object> params);

    //库存调整
    @FormUrlEncoded
    @POST("mallGoodsController/modifyInventory")
    Observable<BaseBean<Object>> changeStock(@FieldMap Map<String, Object> params);

    //商品详情
    @GET("workOrderMarketing/queryGoodsPriceListForShow")
    Observable<BaseBean<OperateGoodsPriceObject>> goodsPriceList(@QueryMap Map<String, Object> params);

    //施工单
    @GET("workOrderMarketing/queryBillItemInfo")
    Observable<BaseBean<ConstructProjectDetailObject>> constructProjectDetail(@QueryMap Map<String, Object> params);

    //施工单
    @GET("workOrderMarketing/queryBillItemStationInfo")
    Observable<BaseBean<OperateConstructProjectListObject>> constructWorkStation(@QueryMap Map<String, Object> params);

    // 租户配置
    @POST("sys/getEpcWebAppUrl")
    Observable<BaseBean<Object>> getEpcWebAppUrl();

    /**
     * The relative path comes entirely from the url argument, and Streaming tells Retrofit not to
     * buffer the whole body, so callers must read and close the ResponseBody themselves or the
     * connection stays held. It is one of two methods here that skip the BaseBean envelope.
     */
    @GET
    @Streaming
    Observable<ResponseBody> queryDownloadFile(@Url String url);

    /**
     * Posts supplier data; one path saves or edits, so the map decides which.
     */
    @FormUrlEncoded
    @POST("supplierMarketing/saveOrEditSupplierApp")
    Observable<BaseBean<Object>> addSuppliers(@FieldMap Map<String, Object> params);

    /**
     * Returns the raw ResponseBody with no envelope and, without Streaming, the body is read into
     * memory before it is emitted; callers decode the bytes themselves.
     */
    @GET("createQrCode")
    Observable<ResponseBody> createWechatCode(@QueryMap Map<String, Object> params);

    /**
     * Requests a payment link and gets PaymentResultObject, the same result type advancePay and
     * orderPayApply return inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/getPayLink")
    Observable<BaseBean<PaymentResultObject>> createPayCode(@FieldMap Map<String, Object> params);

    /**
     * Both the target URL and the form fields come from the caller, so the same method can post to
     * any path; Retrofit still requires at least the map to be non-null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> commenceConstruct(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Parameterless GET decoded into OperateConstructObject, the same type the paged construction
     * lists use.
     */
    @GET("workOrderMarketing/queryMyBillWork")
    Observable<BaseBean<OperateConstructObject>> billWorkCount();

    //施工完成
    @FormUrlEncoded
    @POST("workOrderMarketing/completeItem")
    Observable<BaseBean<Object>> constructFinish(@FieldMap Map<String, Object> params);

    //完工
    @FormUrlEncoded
    @POST("workOrderMarketing/completeWork")
    Observable<BaseBean<Object>> operateOrderComplate(@FieldMap Map<String, Object> params);

    //退工
    @FormUrlEncoded
    @POST("workOrderMarketing/reWorkApp")
    Observable<BaseBean<Object>> constructReturn(@FieldMap Map<String, Object> params);

    //Dispatch
    @FormUrlEncoded
    @POST("workOrderMarketing/dispatch")
    Observable<BaseBean<Object>> constructDispatch(@FieldMap Map<String, Object> params);

    //pause
    @FormUrlEncoded
    @POST("workOrderMarketing/pauseCheck")
    Observable<BaseBean<Object>> constructPauseCheck(@FieldMap Map<String, Object> params);

    //查询是否开启下工单检测
    @GET("workOrderMarketing/queryIsCheck")
    Observable<BaseBean<Object>> queryIsCheck(@QueryMap Map<String, Object> params);

    // Operate Add Goods
    @FormUrlEncoded
    @POST("goodsMarketing/addLocalGoods")
    Observable<BaseBean<Object>> addLocalGoods(@FieldMap Map<String, Object> params);

    /**
     * Posts a customer manager assignment as form fields.
     */
    @FormUrlEncoded
    @POST("users/addCustomerManager")
    Observable<BaseBean<Object>> addCustomerManager(@FieldMap Map<String, Object> params);

    /**
     * Posts a payment status check; callers poll it after createPayCode by subscribing again,
     * since each subscription sends a new request.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkPayStatus")
    Observable<BaseBean<Object>> checkPayStatus(@FieldMap Map<String, Object> params);

    /**
     * Parameterless list of construction staff.
     */
    @GET("users/queryUsersConstruction")
    Observable<BaseBean<List<BusinessTechnicianBean>>> queryUsersConstruction();

    /**
     * Query map in, untyped payload out.
     */
    @GET("sys/getIsDmsNew")
    Observable<BaseBean<Object>> getIsDmsNew(@QueryMap Map<String, Object> params);

    /**
     * Business data for the filters in the map.
     */
    @GET("users/queryBusiness")
    Observable<BaseBean<BusinessDataBean>> queryBusiness(@QueryMap Map<String, Object> params);

    /**
     * Sends each MultipartBody.Part as one part; callers build the parts, including names and
     * media types, and the reply is a list of strings.
     */
    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> uploadFile(@Part List<MultipartBody.Part> files);

    /**
     * Same multipart shape as uploadFile on a different path.
     */
    @Multipart
    @POST("uploadFileAndroid")
    Observable<BaseBean<List<String>>> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * Multipart upload to the video path, returning strings like the other uploads.
     */
    @Multipart
    @POST("uploadsVideo")
    Observable<BaseBean<List<String>>> uploadFileVideo(@Part List<MultipartBody.Part> files);

    /**
     * Posts a batch of quick purchases as form fields; queryOperateGoodsUrgent is the single-entry
     * form.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchaseBatch")
    Observable<BaseBean<Object>> addFastPurchaseBatch(@FieldMap Map<String, Object> params);

    /**
     * Card data filtered by the query map.
     */
    @GET("experienceCard/queryExperienceCard")
    Observable<BaseBean<ExperienceCardDataBean>> queryExperienceCard(@QueryMap Map<String, Object> params);

    /**
     * Parameterless GET; experienceCardIngList reads the same path with parameters and another
     * result type.
     */
    @GET("experienceCard/queryExperienceCardItemsFalse")
    Observable<BaseBean<ExperienceCardUnderwayBean>> queryExperienceCardItemsFalse();

    /**
     * Publishes an item and returns AkaroaPublishBean.
     */
    @FormUrlEncoded
    @POST("snapUpItem/addSnapUpItem")
    Observable<BaseBean<AkaroaPublishBean>> addSnapUpItem(@FieldMap Map<String, Object> params);

    /**
     * Adds goods to the cart; queryPartsUpdateCart and queryPartsDelCart take the same form shape.
     */
    @FormUrlEncoded
    @POST("shoppingCart/addCart")
    Observable<BaseBean<Object>> queryPartsAddCart(@FieldMap Map<String, Object> params);

    /**
     * Changes the quantity of a cart entry.
     */
    @FormUrlEncoded
    @POST("shoppingCart/updateCartNum")
    Observable<BaseBean<Object>> queryPartsUpdateCart(@FieldMap Map<String, Object> params);

    /**
     * Removes cart entries.
     */
    @FormUrlEncoded
    @POST("shoppingCart/delCart")
    Observable<BaseBean<Object>> queryPartsDelCart(@FieldMap Map<String, Object> params);

    /**
     * Paged items in AkaroaMoreDataBean.
     */
    @GET("snapUpItem/querySnapUpItem")
    Observable<BaseBean<AkaroaMoreDataBean>> querySnapUpItem(@QueryMap Map<String, Object> params);

    /**
     * One item's details in AkaroaDetailsBean.
     */
    @GET("snapUpItem/snapUpItemDetail")
    Observable<BaseBean<AkaroaDetailsBean>> snapUpItemDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts checkout for a work order; the path spelling must stay exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/chckOut")
    Observable<BaseBean<Object>> saveOperateOrderSettle(@FieldMap Map<String, Object> params);

    // 协同收款轮播
    @FormUrlEncoded
    @POST("app/app-store/get-banner-list")
    Observable<ErpBaseBean<List<CoalitionBannerBean>>> queryCrmCoalitionBanner(@FieldMap Map<String, Object> params);

    /**
     * Unlike the app/app-store paths, this one has no leading app segment, and its reply decodes
     * into PartsMallGoodsDetailsBean inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("app-store/get-car-model")
    Observable<ErpBaseBean<PartsMallGoodsDetailsBean>> goodsCarmodel(@FieldMap Map<String, Object> params);

    // 商城月销售数据
    @FormUrlEncoded
    @POST("clever/app-store/store-index")
    Observable<ErpBaseBean<MallStatisticsPromotionBean>> queryCrmMallStatisticsPromotion(@FieldMap Map<String, Object> params);

    // 商城分类+品牌
    @FormUrlEncoded
    @POST("clever/app-store/store-category-list")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryCrmMallCategoryList(@FieldMap Map<String, Object> params);

    // 商城店铺服务列表
    @FormUrlEncoded
    @POST("app/app-integral/service-org")
    Observable<ErpBaseBean<MallServiceShopBean>> queryMallServiceShop(@FieldMap Map<String, Object> params);

    // 商城积分列表
    @FormUrlEncoded
    @POST("app/app-integral/exchange-parts")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryMallIntegral(@FieldMap Map<String, Object> params);

    // 商城品牌
    @FormUrlEncoded
    @POST("clever/app-store/store-brand-list")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryCrmMallBrandList(@FieldMap Map<String, Object> params);

    // 热销商品
    @FormUrlEncoded
    @POST("app/app-integral/host-sale-list")
    Observable<ErpBaseBean<List<MallHotGoodsBean>>> queryMallHotGoods(@FieldMap Map<String, Object> params);

    // 全部分类
    @FormUrlEncoded
    @POST("app/app-store/mall-cate")
    Observable<ErpBaseBean<List<MallCategoryAllBean>>> queryMallCategoryAll(@FieldMap Map<String, Object> params);

    // 可替换配件
    @FormUrlEncoded
    @POST("mallGoodsController/queryReplaceParts")
    Observable<BaseBean<List<PartsMallGoodsReplaceBean>>> queryPartsMallGoodsReplace(@FieldMap Map<String, Object> params);

    /**
     * Returns the cart as a bare list without a paging wrapper; queryPartsCartGoodsCount reads the
     * count separately.
     */
    @GET("shoppingCart/listCartPage")
    Observable<BaseBean<List<PartsCartGoodsListBean>>> queryPartsCartGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Cart size as PartsCartGoodsCountBean.
     */
    @GET("shoppingCart/listCartPageSize")
    Observable<BaseBean<PartsCartGoodsCountBean>> queryPartsCartGoodsCount(@QueryMap Map<String, Object> params);

    /**
     * Posts a confirmation as form fields.
     */
    @FormUrlEncoded
    @POST("h5BmSheet/h5HxConfirm")
    Observable<BaseBean<Object>> europeWechatCollector(@FieldMap Map<String, Object> params);

    /**
     * Reads details as CollectorDetailObject, the same type collectorDetail returns.
     */
    @GET("openH5Indent/getVerification")
    Observable<BaseBean<CollectorDetailObject>> wechatCollectorDetail(@QueryMap Map<String, Object> params);

    /**
     * Changes state through a GET, so its parameters are sent in the URL.
     */
    @GET("openH5Indent/updateWriteoffState")
    Observable<BaseBean<Object>> wechatCollector(@QueryMap Map<String, Object> params);

    /**
     * Item list for confirmation in EuropeWechatCollectorObject.
     */
    @GET("h5BmSheet/h5HxItemList")
    Observable<BaseBean<EuropeWechatCollectorObject>> europeWechatCollectorDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged card history; experienceCardHistoryList reads the same path into the same type.
     */
    @GET("experienceCard/listExperienceCardItemsPage")
    Observable<BaseBean<ExperienceCardHistoryBean>> listExperienceCardItemsPage(@QueryMap Map<String, Object> params);

    /**
     * One card item's details.
     */
    @GET("experienceCard/queryExperienceCardItemsDetail")
    Observable<BaseBean<ExperienceCardDetailsBean>> queryExperienceCardItemsDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts a new card item; updateExperienceCardItems and writeExperienceCardItems post to the
     * edit paths.
     */
    @FormUrlEncoded
    @POST("experienceCard/addExperienceCardItems")
    Observable<BaseBean<Object>> addExperienceCardItems(@FieldMap Map<String, Object> params);

    /**
     * Reads the order list through a form POST.
     */
    @FormUrlEncoded
    @POST("mOrderApi/orderList")
    Observable<BaseBean<PartsMallOrderBean>> queryPartsMallOrder(@FieldMap Map<String, Object> params);

    /**
     * Cancels an order through a GET, so its keys are sent as query parameters.
     */
    @GET("mOrderApi/orderCancel")
    Observable<BaseBean<Object>> queryPartsMallOrderCancel(@QueryMap Map<String, Object> params);

    /**
     * Paged messages on the repair path, sharing PartsMallMessageListBean with
     * queryPartsMallMessageList.
     */
    @GET("message/repairMessageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMarkingMessageList(@QueryMap Map<String, Object> params);

    /**
     * Deletes an order through a GET with query parameters.
     */
    @GET("mOrderApi/orderDelete")
    Observable<BaseBean<Object>> queryPartsMallOrderDel(@QueryMap Map<String, Object> params);

    /**
     * One order's details.
     */
    @GET("mOrderApi/orderDetail")
    Observable<BaseBean<PartsMallOrderDetailsBean>> queryPartsMallOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * Card details in ExperienceCardDetailObject.
     */
    @GET("experienceCard/queryExperienceCardList")
    Observable<BaseBean<ExperienceCardDetailObject>> experienceCardDetail(@QueryMap Map<String, Object> params);

    /**
     * Activity details in GuestDetailObject.
     */
    @GET("experienceCard/getActivityDetail")
    Observable<BaseBean<GuestDetailObject>> guestDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged guest list in GuestListObject, the type guestActivityDetail also returns.
     */
    @GET("experienceCard/queryMarketingCollectingList")
    Observable<BaseBean<GuestListObject>> guestList(@QueryMap Map<String, Object> params);

    /**
     * Register list in CollectorListObject.
     */
    @GET("experienceCard/queryActivityRegisterList")
    Observable<BaseBean<CollectorListObject>> collectorResultList(@QueryMap Map<String, Object> params);

    /**
     * Posts a write-off as form fields.
     */
    @FormUrlEncoded
    @POST("experienceCard/jiKeWriteOff")
    Observable<BaseBean<Object>> collector(@FieldMap Map<String, Object> params);

    /**
     * Reads detail data into the same GuestListObject used by guestList.
     */
    @GET("experienceCard/queryActivityRegisterDetail")
    Observable<BaseBean<GuestListObject>> guestActivityDetail(@QueryMap Map<String, Object> params);

    /**
     * Register details in CollectorDetailObject.
     */
    @GET("experienceCard/getActivityRegisterDetail")
    Observable<BaseBean<CollectorDetailObject>> collectorDetail(@QueryMap Map<String, Object> params);

    /**
     * Creates a reservation but decodes the reply as InsuranceBillObject, the type insuranceAdd
     * and insuranceUpdate also return.
     */
    @FormUrlEncoded
    @POST("marketingOrderSheet/addMarketingOrderSheet")
    Observable<BaseBean<InsuranceBillObject>> reservationAdd(@FieldMap Map<String, Object> params);

    /**
     * Paged reservation projects.
     */
    @GET("marketingOrderSheet/marketingSelectOrderSheetPage")
    Observable<BaseBean<OperateReservationProjectObject>> reservationProject(@QueryMap Map<String, Object> params);

    /**
     * Returns a bare list of OperateProjectListBean.ItemsBean, the element type of the paged
     * project list.
     */
    @GET("marketingOrderSheet/queryMarketingOrderSheetItems")
    Observable<BaseBean<List<OperateProjectListBean.ItemsBean>>> reservationSheet(@QueryMap Map<String, Object> params);

    /**
     * Paged reservation list.
     */
    @GET("marketingOrderSheet/listMarketingOrderSheetPage")
    Observable<BaseBean<ReservationManageObject>> reservationManageList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of dates using the same element type as queryAppointmentDate.
     */
    @GET("marketingOrderSheet/getNewOrderTimes")
    Observable<BaseBean<List<AppointmentNetDateBean>>> reservationDate();

    /**
     * One reservation's details.
     */
    @GET("marketingOrderSheet/queryMarketingOrderDetail")
    Observable<BaseBean<ReservationDetailObject>> reservationDetail(@QueryMap Map<String, Object> params);

    /**
     * Changes the appointment time through a GET with query parameters.
     */
    @GET("marketingOrderSheet/updateTimeOfAppointment")
    Observable<BaseBean<Object>> reservationDefer(@QueryMap Map<String, Object> params);

    /**
     * Cancels through a GET on an update-state path.
     */
    @GET("marketingOrderSheet/updateState")
    Observable<BaseBean<Object>> reservationCancel(@QueryMap Map<String, Object> params);


    /**
     * Confirms a reservation as form fields.
     */
    @FormUrlEncoded
    @POST("marketingOrderSheet/confirmMakeAnAppointment")
    Observable<BaseBean<Object>> reservationConfirm(@FieldMap Map<String, Object> params);

    /**
     * Looks items up by code and returns an ArrayList.
     */
    @GET("marketingSheet/querySheetDetailByCodeMarketing")
    Observable<BaseBean<ArrayList<OrderVerifyRecoedItemObject>>> querySheetDetailByCodeMarketing(@QueryMap Map<String, Object> params);

    /**
     * Paged verification records in OrderVerifyRecoedObject.
     */
    @GET("marketingSheet/listSheetDetailMarketingPage")
    Observable<BaseBean<OrderVerifyRecoedObject>> orderVeifyRecord(@QueryMap Map<String, Object> params);

    /**
     * Posts verification for a list of codes; queryCouponCodeCheck posts to the single-code path.
     */
    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCodeListMarketing")
    Observable<BaseBean<Object>> orderVeify(@FieldMap Map<String, Object> params);

    /**
     * Checks whether goods are linked to cloud goods.
     */
    @GET("goodsMarketing/queryCloudGoodsIfBind")
    Observable<BaseBean<OperateIsBindCloudBean>> queryCloudGoodsIfBind(@QueryMap Map<String, Object> params);

    /**
     * Content entries of a times package.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackageTimesDetailList")
    Observable<BaseBean<List<OperateCardTimeContentListBean>>> queryOperateCardTimeContentList(@QueryMap Map<String, Object> params);

    /**
     * List of times packages.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackageList")
    Observable<BaseBean<List<OperateCardTimeListBean>>> queryOperateCardTimeList(@QueryMap Map<String, Object> params);

    /**
     * List of money packages.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackMoneyList")
    Observable<BaseBean<List<OperateCardMoneyBean>>> queryOperateCardmoneyList(@QueryMap Map<String, Object> params);

    //储值卡购买
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardPrePaidBuy")
    Observable<BaseBean<Object>> saveCardPrePaidBuy(@FieldMap Map<String, Object> params);

    //次卡购买
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardTimesBuy")
    Observable<BaseBean<Object>> saveOperateCardTime(@FieldMap Map<String, Object> params);

    /**
     * Details of one times card purchase.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardTimesDetail")
    Observable<BaseBean<OperateRepairCardTimeDetailBean>> queryOperateRepairCardTimeDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged stored value cards in RepairStoreValueCardObject.
     */
    @GET("workOrderMarketing/listCardMoneyPageApp")
    Observable<BaseBean<RepairStoreValueCardObject>> queryOperateCardList(@QueryMap Map<String, Object> params);

    /**
     * Details of one prepaid card purchase; saveSheet also decodes its reply into this type.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardMoneyDetail")
    Observable<BaseBean<OperateRepairCardPrePaidBuyDetailBean>> queryOperateRepairCardPreDetail(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of sale users.
     */
    @GET("workOrderMarketing/querySaleUsers")
    Observable<BaseBean<List<OperateSaleUsersBean>>> queryOperateSaleUsers();

    /**
     * Parameterless list of inspectors.
     */
    @GET("workOrderMarketing/queryCheckUser")
    Observable<BaseBean<List<OperateInspectionListBean>>> queryOperateInspectionList();

    /**
     * Customer and car list for card purchases, using the same element type as
     * queryOperateRepairOrderCarList.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateCardCarList(@QueryMap Map<String, Object> params);


    //是否有储值卡
    @GET("workOrderMarketing/queryCardMoneyPreList")
    Observable<BaseBean<List<OperateOrderCardMoneyBean>>> queryOperateOrderCardMoney(@QueryMap Map<String, Object> params);
    //是否有次卡
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<List<OperateSelectVIPBean>>> queryOperateSelectVIP(@QueryMap Map<String, Object> params);

    /**
     * Parameterless shop settings for orders.
     */
    @GET("workOrderMarketing/queryShopSetting")
    Observable<BaseBean<OperateOrderShopSettingBean>> queryOperateOrderShopSetting();

    /**
     * Unsettled bills for the filters in the map.
     */
    @GET("workOrderMarketing/queryUnCheckOutBillSheet")
    Observable<BaseBean<List<OperateUnCheckObject>>> queryUnCheckOutOrder(@QueryMap Map<String, Object> params);

    /**
     * Deposit entries as an ArrayList; queryOperateAdvanceList decodes into the same element type.
     */
    @GET("workOrderMarketing/queryDepositBuyDetail")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateDepositList(@QueryMap Map<String, Object> params);

    /**
     * Saves an insurance claim through a GET, so every field in the map is sent in the URL.
     */
    @GET("workOrderMarketing/saveBillInsurance")
    Observable<BaseBean<Object>> saveInsuranceClaim(@QueryMap Map<String, Object> params);


    /**
     * Single urgent purchase that returns the created goods as OperateSelectGoodsBean.ItemsBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchase")
    Observable<BaseBean<OperateSelectGoodsBean.ItemsBean>> queryOperateGoodsUrgent(@FieldMap Map<String, Object> params);

    /**
     * Parameterless list of payment methods.
     */
    @GET("workOrderMarketing/queryPayMethod")
    Observable<BaseBean<List<OperatePayMethodBean>>> queryOperatePayMethod();

    /**
     * Paged order history on the work order path.
     */
    @GET("workOrderMarketing/listBillSheetHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrder(@QueryMap Map<String, Object> params);


    /**
     * Local service package entries as a bare list.
     */
    @GET("workOrderMarketing/queryLocalPackService")
    Observable<BaseBean<List<OperateServicePackageConvertBean>>> queryOperateServicePackageConvert(@QueryMap Map<String, Object> params);


    /**
     * Checks whether an order can be checked out; queryOperateOrderCanComplate is the matching
     * completion check.
     */
    @GET("workOrderMarketing/whetherCanCheckOut")
    Observable<BaseBean<OperateOrderIsCanCheckOutBean>> queryOperateIsCanCheckout(@QueryMap Map<String, Object> params);

    /**
     * Posts a sale order review as form fields.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/saleOrderCheck")
    Observable<BaseBean<Object>> queryOperateSaleOrderExamine(@FieldMap Map<String, Object> params);

    // 应用市场
    // 我的应用
    @GET("application/getMyApplicationList")
    Observable<BaseBean<List<OperateMyWorkApplyBean>>> queryOperateMyWorkApply(@QueryMap Map<String, Object> params);

    // 更多应用集合
    @GET("application/getMoreApplication")
    Observable<BaseBean<OperateWorkAllApplyBean>> queryOperateWorkAllApply(@QueryMap Map<String, Object> params);

    // 添加应用
    @FormUrlEncoded
    @POST("application/addMyApplication")
    Observable<BaseBean<Object>> queryOperateAddWorkApply(@Field("applications") String applications);

    /**
     * Checks a card password through a GET, so the password travels as a query parameter.
     */
    @GET("workOrderMarketing/checkPassword")
    Observable<BaseBean<Object>> queryOperateVIPPassword(@QueryMap Map<String, Object> params);

    /**
     * Dispatched workers as a list of OperateWorkOrderDetailsBean.BillItemDetailListBean, the
     * nested type of the work order details.
     */
    @GET("workOrderMarketing/queryDispatchedWorkerList")
    Observable<BaseBean<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>>> queryOperateRepairWorkerList(@QueryMap Map<String, Object> params);

    //智能商品采购
    @GET("/mPurchase/getPartsAdviceList")
    Observable<ErpBaseBean<List<PurchasingGoodsObject>>> relenishGoodList();
    //查询可采购配件
    @GET("/mPurchase/getAdvicePartsList")
    Observable<ErpBaseBean<ArrayList<PurchasingGoodsObject>>> relenishGoods(@QueryMap Map<String, Object> params);
    //提采购计划
    @FormUrlEncoded
    @POST("/mPurchase/submitApply")
    Observable<ErpBaseBean<Object>> purchasingApply(@FieldMap Map<String, Object> params);
    //新提采购计划
    @FormUrlEncoded
    @POST("/mPurchase/getPartsList")
    Observable<ErpBaseBean<ArrayList<PurchasingGoodsObject>>> purchasingGoods(@FieldMap Map<String, Object> params);
    //供应链签收
    @GET("/storePurchaseSheet/signSheet")
    Observable<ErpBaseBean<Object>> purchasQs(@QueryMap Map<String, Object> params);
    //查询可采购配件
    @GET("/mPurchase/getAdvicePartsSelectAll")
    Observable<ErpBaseBean<ArrayList<PurchasingGoodsObject>>> advicePartsSelectAll(@QueryMap Map<String, Object> params);


    // CRM积分商城
    // 首页开关状态和专享商品
    @FormUrlEncoded
    @POST("app/app-integral/index")
    Observable<ErpBaseBean<PointMallHomeObject>> pointMallHome(@FieldMap Map<String, Object> params);

    // 积分记录
    @FormUrlEncoded
    @POST("app/app-integral/integral-change")
    Observable<ErpBaseBean<PointRecordObject>> pointRecordList(@FieldMap Map<String, Object> params);

    // 购物车列表
    @FormUrlEncoded
    @POST("app/app-integral/shopping-list")
    Observable<ErpBaseBean<PointConvertListObject>> pointConvertList(@FieldMap Map<String, Object> params);

    // 兑换分类的商品列表
    @FormUrlEncoded
    @POST("app/app-integral/exchange-parts")
    Observable<ErpBaseBean<PointConvertObject>> pointConvertGoodList(@FieldMap Map<String, Object> params);

    // 去购物车
    @FormUrlEncoded
    @POST("app/app-integral/shopping-sub")
    Observable<ErpBaseBean<PointMallHomeObject>> pointConvert(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same shopping-save path as pointConvertSave, with the same map and envelope, so
     * the two methods send identical requests.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointAdd(@FieldMap Map<String, Object> params);


    // 提交兑换订单
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add")
    Observable<ErpBaseBean<Object>> pointConvertAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes points cart entries as a form post.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-del")
    Observable<ErpBaseBean<Object>> pointConvertDelete(@FieldMap Map<String, Object> params);

    /**
     * Points order records in PointConvertRecordObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-list")
    Observable<ErpBaseBean<PointConvertRecordObject>> pointConvertRecordList(@FieldMap Map<String, Object> params);

    /**
     * One points order's details.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-detail")
    Observable<ErpBaseBean<PointConvertRecordDetailObject>> pointConvertDetail(@FieldMap Map<String, Object> params);

    /**
     * Resubmits a points order as form fields.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add-again")
    Observable<ErpBaseBean<Object>> pointConvertAddAgain(@FieldMap Map<String, Object> params);

    /**
     * Same path and shape as pointAdd.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointConvertSave(@FieldMap Map<String, Object> params);

    /**
     * Cancels a points order.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-canal")
    Observable<ErpBaseBean<Object>> pointConvertCancel(@FieldMap Map<String, Object> params);

    /**
     * One points goods entry's details.
     */
    @FormUrlEncoded
    @POST("app/app-integral/parts-detail")
    Observable<ErpBaseBean<PointGoodDetailObject>> pointGoodDetail(@FieldMap Map<String, Object> params);

    // ERP&CRM智能采购申请单
    // 申请单列表
    @FormUrlEncoded
    @POST("intell/app-store/purchase-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasList(@FieldMap Map<String, Object> params);

    /**
     * Its path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL, unlike the intell/app-store paths beside it.
     */
    @FormUrlEncoded
    @POST("/intell/app-store/purchase-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasDetail(@FieldMap Map<String, Object> params);

    /**
     * Posts warehousing for a purchase as form fields.
     */
    @FormUrlEncoded
    @POST("intell/app-store/warehousing")
    Observable<ErpBaseBean<Object>> purchasLaid(@FieldMap Map<String, Object> params);

    /**
     * Purchase return list, reusing PurchaseObject from purchasList.
     */
    @FormUrlEncoded
    @POST("intell/app-store/pur-return-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasReturnList(@FieldMap Map<String, Object> params);

    /**
     * Purchase return details, reusing PurchaseDetailObject.
     */
    @FormUrlEncoded
    @POST("intell/app-store/pur-return-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasReturnDetail(@FieldMap Map<String, Object> params);

    // 库存查询
    @FormUrlEncoded
    @POST("intell/app-store/intell-stock")
    Observable<ErpBaseBean<StockObject>> stockGoods(@FieldMap Map<String, Object> params);

    // 配件库出库记录
    @FormUrlEncoded
    @POST("intell/app-store/count-list")
    Observable<ErpBaseBean<StockRecordObject>> stockRecordList(@FieldMap Map<String, Object> params);

    /**
     * Stock record details in StockRecordListObject, the type stockRecordSyDetail also returns.
     */
    @FormUrlEncoded
    @POST("intell/app-store/count-view")
    Observable<ErpBaseBean<StockRecordListObject>> stockRecordDetail(@FieldMap Map<String, Object> params);

    /**
     * Second record list that reuses StockRecordObject on another path.
     */
    @FormUrlEncoded
    @POST("intell/app-store/profitloss-list")
    Observable<ErpBaseBean<StockRecordObject>> stockRecordSyList(@FieldMap Map<String, Object> params);

    /**
     * Details for the second record list, reusing StockRecordListObject.
     */
    @FormUrlEncoded
    @POST("intell/app-store/profitloss-view")
    Observable<ErpBaseBean<StockRecordListObject>> stockRecordSyDetail(@FieldMap Map<String, Object> params);

    // 删除申请单
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-delete")
    Observable<ErpBaseBean<Object>> salesPromontionDelteOrder(@FieldMap Map<String, Object> params);

    // CRM销售领货申请单
    // 查询领取仓库
    @FormUrlEncoded
    @POST("app/sales-order-app/get-head-warehouse")
    Observable<ErpBaseBean<ArrayList<StorehouseObject>>> salesPromotionGeneralStorehouse(@FieldMap Map<String, Object> params);

    /**
     * Warehouse list as an ArrayList of StorehouseObject, the same type as the head warehouse
     * call.
     */
    @FormUrlEncoded
    @POST("app/sales-order-app/get-warehouse")
    Observable<ErpBaseBean<ArrayList<StorehouseObject>>> salesPromotionStorehouse(@FieldMap Map<String, Object> params);

    // 预约活动列表
    @FormUrlEncoded
    @POST("clever/app-store/store-activity-list")
    Observable<ErpBaseBean<SalesPromotionListBean>> salesPromotionList(@FieldMap Map<String, Object> params);

    // 预约活动配件列表
    @FormUrlEncoded
    @POST("app/app-store/promotion-add-view")
    Observable<ErpBaseBean<SalesPromotionDetailObject>> salesPromotionGoods(@FieldMap Map<String, Object> params);

    // 预约活动提交订单
    @FormUrlEncoded
    @POST("app/app-store/submit")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salesPromotionSubmit(@FieldMap Map<String, Object> params);

    // 申请单列表
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-list")
    Observable<ErpBaseBean<SalesPromotionOrderObject>> salesPromotionOrderList(@FieldMap Map<String, Object> params);

    // 申请单详情
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-view")
    Observable<ErpBaseBean<SalesPromotionOrderDetailObject>> salesPromotionOrderDetail(@FieldMap Map<String, Object> params);

    // 查询带入配件活动详情
    @FormUrlEncoded
    @POST("dms/sales-order-app/activity-detail")
    Observable<ErpBaseBean<SalesPromotionObject>> salesPromotionDetail(@FieldMap Map<String, Object> params);

    // 申请单修改
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-edit")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salePromotionOrderEdit(@FieldMap Map<String, Object> params);

    /**
     * Adds an order and returns SalesPromotionAddSuccesObject, the type salePromotionOrderEdit and
     * salesPromotionSubmit also return.
     */
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-add")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salePromotionOrderAdd(@FieldMap Map<String, Object> params);

    /**
     * Paged items in AkaroaBean.
     */
    @GET("snapUpItem/listSnapUpItemConductPage")
    Observable<BaseBean<AkaroaBean>> listSnapUpItemConductPage(@QueryMap Map<String, Object> params);
    // tvSpeech
    @GET("sys/queryUsersAppMsgStat")
    Observable<BaseBean<Object>> checkSpeechStat();
    /**
     * Posts the setting that checkSpeechStat reads back; both use the Object payload.
     */
    @FormUrlEncoded
    @POST("sys/editUsersAppMsgStat")
    Observable<BaseBean<Object>> speechStat(@FieldMap Map<String, Object> params);

    // 跨区调拔单
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferWarehouseList();
    /**
     * Parameterless shop list using the same element type as the warehouse list above.
     */
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetShopList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferStoreList();
    /**
     * The URL comes from the caller and the query map is appended to it, so one method can read
     * transfer orders from any path given.
     */
    @GET
    Observable<BaseBean<TranferOrderObject>> unionTranferOrderList(@Url String url, @QueryMap Map<String, Object> params);

    //扫码登录
    @FormUrlEncoded
    @POST("scanCodeLoginApi/verifyingQrCode")
    Observable<BaseBean<Object>> verifyingQrCode(@FieldMap Map<String, Object> params);

    //确定/取消登录
    @FormUrlEncoded
    @POST("scanCodeLoginApi/confirmOrCancelScanCodeLogin")
    Observable<BaseBean<Object>> confirmOrCancelScanCodeLogin(@FieldMap Map<String, Object> params);
    //仓库盘点
    @GET("stockTakeSheetApi/stockTakeSheetDetail")
    Observable<BaseBean<InventoryDetailObject>> stockManageDetail(@QueryMap Map<String, Object> params);

    /**
     * Deletes a slip through a GET with query parameters.
     */
    @GET("storageSheetApi/delete")
    Observable<BaseBean<Object>> depositSlipOrderDelete(@QueryMap Map<String, Object> params);

    /**
     * Edits a slip as form fields.
     */
    @FormUrlEncoded
    @POST("storageSheetApi/editSheet")
    Observable<BaseBean<Object>> depositSlipOrderUpdate(@FieldMap Map<String, Object> params);

    /**
     * Reads through a form POST; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("storageSheetApi/getItem")
    Observable<BaseBean<Object>> depositSlipOrderGetItem(@FieldMap Map<String, Object> params);

    /**
     * Undoes an audit through a GET.
     */
    @GET("storageSheetApi/undoAudit")
    Observable<BaseBean<Object>> depositSlipOrderUndoAudit(@QueryMap Map<String, Object> params);

    /**
     * Paged slip list.
     */
    @GET("storageSheetApi/listSheetMarketingPage")
    Observable<BaseBean<DepositSlipManagerObject>> depositSlipManageList(@QueryMap Map<String, Object> params);

    /**
     * One slip's details; depositSlipOrderDetailUpdate reads the same type from the sheet data
     * path.
     */
    @GET("storageSheetApi/sheetDetail")
    Observable<BaseBean<DepositSlipOrderDetailObject>> depositSlipOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * Same DepositSlipOrderDetailObject as depositSlipOrderDetail, from a different path.
     */
    @GET("storageSheetApi/sheetData")
    Observable<BaseBean<DepositSlipOrderDetailObject>> depositSlipOrderDetailUpdate(@QueryMap Map<String, Object> params);

    /**
     * Audits a slip as form fields.
     */
    @FormUrlEncoded
    @POST("storageSheetApi/auditOrder")
    Observable<BaseBean<Object>> depositSlipOrderAudit(@FieldMap Map<String, Object> params);

    /**
     * Paged goods for a stock take.
     */
    @GET("stockTakeControllerMarketing/listGoods")
    Observable<BaseBean<InventoryGoodListObject>> stockGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Batch prices through a form POST, returning InventoryGoodLossObject.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/getBatchPrice")
    Observable<BaseBean<InventoryGoodLossObject>> querygoodBatchPrice(@FieldMap Map<String, Object> params);

    /**
     * Saves stock take lines as form fields; examineStockSheet posts the same shape for review.
     */
    @FormUrlEncoded
    @POST("stockTakeControllerMarketing/saveStockTakeSheetDetail")
    Observable<BaseBean<Object>> saveStockSheet(@FieldMap Map<String, Object> params);

    /**
     * Posts the stock take review.
     */
    @FormUrlEncoded
    @POST("stockTakeControllerMarketing/examineStockTakeSheetDetail")
    Observable<BaseBean<Object>> examineStockSheet(@FieldMap Map<String, Object> params);

    /**
     * Parameterless warehouse list as an ArrayList.
     */
    @GET("stockTakeSheetApi/storageList")
    Observable<BaseBean<ArrayList<WarehouseObject>>> warehouseList();

    /**
     * Creates a slip and returns OperateAddRepairOrderBean, like the order creates.
     */
    @FormUrlEncoded
    @POST("storageSheetApi/addSheet")
    Observable<BaseBean<OperateAddRepairOrderBean>> depositSlipOrderAdd(@FieldMap Map<String, Object> params);

    /**
     * Posts counted stock inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/add-count")
    Observable<ErpBaseBean<Object>> saveStockNumber(@FieldMap Map<String, Object> params);

    /**
     * Posts a new storage location inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/mod-location")
    Observable<ErpBaseBean<Object>> changeStorageLocation(@FieldMap Map<String, Object> params);

    /**
     * The path has no leading app segment, unlike the app/app-store group.
     */
    @FormUrlEncoded
    @POST("app-store/again-view")
    Observable<ErpBaseBean<PartsMallOrderAgainBean>> queryPartsMallOrderAgain(@FieldMap Map<String, Object> params);


    /**
     * Posts a check sheet section update as form fields.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/updateCheckSheetSectionMarketing")
    Observable<BaseBean<Object>> updateCheckSheet(@FieldMap Map<String, Object> params);
    //保险添加修改及详情
    @FormUrlEncoded
    @POST("insuranceOrderApi/saveOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceAdd(@FieldMap Map<String, Object> params);

    /**
     * Update counterpart of insuranceAdd with the same InsuranceBillObject result.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/editOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceUpdate(@FieldMap Map<String, Object> params);

    /**
     * One insurance bill's details.
     */
    @GET("insuranceOrderApi/getOrderDetail")
    Observable<BaseBean<InsuranceBillDetailObject>> insuranceBillDetail(@QueryMap Map<String, Object> params);

    //保险审核
    @FormUrlEncoded
    @POST("insuranceOrderApi/auditOrder")
    Observable<BaseBean<Object>> insuranceAudit(@FieldMap Map<String, Object> params);

    /**
     * Revokes an insurance audit.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/revokeAuditOrder")
    Observable<BaseBean<Object>> insuranceRevoke(@FieldMap Map<String, Object> params);

    /**
     * Deletes an insurance order through a form post.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/delOrder")
    Observable<BaseBean<Object>> insuranceDelete(@FieldMap Map<String, Object> params);

    /**
     * Insurer list, same element type as queryOperateInsurer.
     */
    @GET("insuranceOrderApi/insuranceCompanyList")
    Observable<BaseBean<List<OperateInsurerBean>>> queryInsurerList(@QueryMap Map<String, Object> params);

    //保险业务员
    @GET("insuranceOrderApi/servicePersonList")
    Observable<BaseBean<ArrayList<OperateRepairOrderReceiverBean>>> insuranceSalesList();

    //保险类型
    @GET("insuranceOrderApi/insuranceTypeData")
    Observable<BaseBean<ArrayList<InsuranceCompulsoryObject>>> insuranceTypeList();

    /**
     * Claims on a bill as an ArrayList of InsuranceClaimObject.
     */
    @GET("workOrderMarketing/queryBillInsurance")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceClaimList(@QueryMap Map<String, Object> params);
    /**
     * Company search by name returning InsuranceClaimObject elements, like insuranceClaimList.
     */
    @GET("workOrderMarketing/queryInsuranceCompanyByName")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceCompanyList(@QueryMap Map<String, Object> params);
    //保险管理
    @GET("insuranceOrderManagerApi/listInsuranceOrderPage")
    Observable<BaseBean<InsuranceManageObject>> insuranceManageList(@QueryMap Map<String, Object> params);
    //贵宾列表
    @GET("cardTimesAndCardMoneyBuy/queryCustomerForReplaceList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> carChangeCustomerList(@QueryMap Map<String, Object> params);
    //收费发票申请
    //发票预申请
    @FormUrlEncoded
    @POST("makeInvoce/addDocuments")
    Observable<BaseBean<InvoiceDocumentItemObject>> invoiceOrderAdd(@FieldMap Map<String, Object> params);

    //发票申请详情
    @GET("makeInvoce/getInformation")
    Observable<BaseBean<InvoiceOrderDetailObject>> invoiceOrderDetail(@QueryMap Map<String, Object> params);

    //获取税率
    @GET("makeInvoce/getTaxRateList")
    Observable<BaseBean<ArrayList<String>>> invoiceTaxRate();

    //删除发票申请
    @FormUrlEncoded
    @POST("makeInvoce/delete")
    Observable<BaseBean<Object>> invoiceOrderDelete(@FieldMap Map<String, Object> params);
    //收费发票管理
    @GET("makeInvoce/getPageList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceManager(@QueryMap Map<String, Object> params);

    //收费发票管理详情
    @GET("makeInvoce/getTheDetailList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceDefiniteList(@QueryMap Map<String, Object> params);

    //收费发票审核
    @FormUrlEncoded
    @POST("makeInvoce/audit")
    Observable<BaseBean<Object>> invoiceOrderAudit(@FieldMap Map<String, Object> params);

    //收费发票申请
    @GET("makeInvoce/getDocumentsList")
    Observable<BaseBean<InvoiceDocumentObject>> invoiceDocumentList(@QueryMap Map<String, Object> params);


    //押金购买入库单手机端
    //押金购买
    @FormUrlEncoded
    @POST("depositMarketing/addDepositMarketing")
    Observable<BaseBean<Object>> depositAdd(@FieldMap Map<String, Object> params);

    /**
     * Paged deposit list.
     */
    @GET("depositMarketing/listMarketing")
    Observable<BaseBean<DepositManageObject>> depositManageList(@QueryMap Map<String, Object> params);

    /**
     * One deposit's details.
     */
    @GET("depositMarketing/depositBuyDetailById")
    Observable<BaseBean<DepositDetailObject>> depositDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts a deposit refund.
     */
    @FormUrlEncoded
    @POST("depositMarketing/refundDepositMarketing")
    Observable<BaseBean<Object>> depositRefund(@FieldMap Map<String, Object> params);
    //押金购买查询
    @GET("depositMarketing/getCustomerBalanceMarketing")
    Observable<BaseBean<String>> depositBalance(@QueryMap Map<String, Object> params);
    /**
     * Paged deposit inquiry list.
     */
    @GET("depositMarketing/listDepositBuyDetailMarketingPage")
    Observable<BaseBean<DepositInquiryObject>> depositInquiryList(@QueryMap Map<String, Object> params);

    //押金支付
    @GET("purchaseMarketing/querySupplierPayListInfoMarketing")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateAdvanceList(@QueryMap Map<String, Object> params);
    /**
     * Adds or edits a purchase return through one path.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addOrEditPurchaseReturnMarketing")
    Observable<BaseBean<Object>> operateProcureReturnAdd(@FieldMap Map<String, Object> params);

    //CRM推广
    @FormUrlEncoded
    @POST("experienceCard/editExperienceCard")
    Observable<BaseBean<Object>> writeExperienceCardItems(@FieldMap Map<String, Object> params);
    /**
     * Car model groups by VIN through a form POST.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupByVinAggregation")
    Observable<BaseBean<List<OperateVINMoreCarModelChangeBean>>> queryOperateVINMoreCarModelChange(@FieldMap Map<String, Object> params);

    /**
     * One vin query parameter; a null vin is omitted.
     */
    @GET("carInfoMarketing/queryVinMarketing")
    Observable<BaseBean<List<OperateVINMoreCarModelBean>>> queryOperateVINMoreCarModel(@Query("vin") String vin);
    //电子返利单提成查询
    @GET("workOrderMarketing/listUsersBonusDetailPage")
    Observable<BaseBean<ProfitDefiniteListObject>> profitDefinite(@QueryMap Map<String, Object> params);

    /**
     * Bonus details for the filters in the map.
     */
    @GET("workOrderMarketing/queryUsersBonus")
    Observable<BaseBean<ProfitDetailObject>> profitDetail(@QueryMap Map<String, Object> params);

    //电子返利单扣款查询
    @GET("workOrderMarketing/listUserCommissionPage")
    Observable<BaseBean<DeductionDefiniteListObject>> deductionDefinite(@QueryMap Map<String, Object> params);

    /**
     * Commission details in DEductionDetailObject.
     */
    @GET("workOrderMarketing/queryUserCommission")
    Observable<BaseBean<DEductionDetailObject>> deductionDetail(@QueryMap Map<String, Object> params);

    //电子返利单提成汇总
    @GET("workOrderMarketing/listUserCommissionTotalPage")
    Observable<BaseBean<CommissionSummaryObject>> commissionSummary(@QueryMap Map<String, Object> params);

    //供应商结账
    @GET("supplierPayMarketing/listSupplierPayGroupMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersAdvance(@QueryMap Map<String, Object> params);

    /**
     * Posts a supplier checkout.
     */
    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutSaveMarketing")
    Observable<BaseBean<Object>> suppliersPayAdd(@FieldMap Map<String, Object> params);

    /**
     * One supplier payment's details.
     */
    @GET("supplierPayMarketing/supplierPayDetailMarketing")
    Observable<BaseBean<SuppliersPayDetailObject>> suppliersPayDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged supplier payments, same SuppliersPayManagerObject as suppliersAdvance.
     */
    @GET("supplierPayMarketing/listSupplierPayMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersPayManager(@QueryMap Map<String, Object> params);

    /**
     * Posts a supplier payment return.
     */
    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutReturnMarketing")
    Observable<BaseBean<Object>> suppliersPayReturn(@FieldMap Map<String, Object> params);

    //协同收款
    @FormUrlEncoded
    @POST("dms/payment/get-pay-way-tonglian")
    Observable<ErpBaseBean<ArrayList<CollectMoneyAccountObject>>> colloctMoneyAccount(@FieldMap Map<String, Object> params);

    /**
     * Reads payment bill data into CheckPaymentObject inside ErpBaseBean, the type the pay list
     * and detail calls share.
     */
    @GET("dms/payment/store-account-head-confirm-order-v2")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBill(@QueryMap Map<String, Object> params);

    /**
     * Posts a new red packet.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/addMarketingRedEnvelopes")
    Observable<BaseBean<Object>> querySendRedPacket(@FieldMap Map<String, Object> params);

    //payment
    @GET("dms/pay/acp-list")
    Observable<ErpBaseBean<CheckPaymentObject>> checkPaymentList(@QueryMap Map<String, Object> params);

    /**
     * Task list using the same CheckPaymentObject as checkPaymentList.
     */
    @GET("dms/pay/task-list")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentList(@QueryMap Map<String, Object> params);

    /**
     * Record details, again as CheckPaymentObject.
     */
    @GET("dms/payment/account-record-view")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBillDetail(@QueryMap Map<String, Object> params);

    /**
     * Closes a payment task through a GET.
     */
    @GET("dms/pay/cancel-task")
    Observable<ErpBaseBean<Object>> paymentBillClose(@QueryMap Map<String, Object> params);

    /**
     * Posts a new brand.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/addBrandInfo")
    Observable<BaseBean<Object>> addBrand(@FieldMap Map<String, Object> params);

    /**
     * Adds a group item and returns GroupBookingShareBean.
     */
    @FormUrlEncoded
    @POST("groupItem/addGroupItem")
    Observable<BaseBean<GroupBookingShareBean>> addGroupItem(@FieldMap Map<String, Object> params);

    /**
     * Adds a voucher; deleteMarketingVoucher posts to the update path.
     */
    @FormUrlEncoded
    @POST("marketingVoucher/addMarketingVoucher")
    Observable<BaseBean<Object>> addMarketingVoucher(@FieldMap Map<String, Object> params);

    /**
     * Adds a project; changeProject posts the edit.
     */
    @FormUrlEncoded
    @POST("itemManage/addItemInfo")
    Observable<BaseBean<Object>> addProject(@FieldMap Map<String, Object> params);

    /**
     * Posts an advance payment and gets PaymentResultObject inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("dms/cash-out/payment")
    Observable<ErpBaseBean<PaymentResultObject>> advancePay(@FieldMap Map<String, Object> params);

    /**
     * Posts a form and gets BizUserObject inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("fin-account/biz-user")
    Observable<ErpBaseBean<BizUserObject>> bizUserId(@FieldMap Map<String, Object> params);

    /**
     * Posts a single part to the same uploads path as uploadFile, so one image needs no list.
     */
    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> carImg(@Part MultipartBody.Part file);

    /**
     * Posts a project edit.
     */
    @FormUrlEncoded
    @POST("itemManage/editItemInfo")
    Observable<BaseBean<Object>> changeProject(@FieldMap Map<String, Object> params);

    /**
     * Posts check completion.
     */
    @FormUrlEncoded
    @POST("checkCarApi/checkFinish")
    Observable<BaseBean<Object>> checkFinish(@FieldMap Map<String, Object> params);

    /**
     * Cloud projects, using ProjectManageObject like projectManageList.
     */
    @GET("itemManage/listFindCloudProject")
    Observable<BaseBean<ProjectManageObject>> cloudProject(@QueryMap Map<String, Object> params);

    /**
     * Cloud suppliers for the filters in the map.
     */
    @GET("supplierMarketing/erpSupplierCloudApp")
    Observable<BaseBean<CloudSupplierObject>> cloudSuppliesList(@QueryMap Map<String, Object> params);

    /**
     * URL and query both come from the caller, as in unionTranferOrderList.
     */
    @GET
    Observable<BaseBean<ComboRecordObject>> comboRecord(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Checks whether customer car data is complete.
     */
    @GET("customerInfoMarketing/queryCustomerCarIsPerfectState")
    Observable<BaseBean<CartsPerfectStateObejct>> customerCartsPerfectState(@QueryMap Map<String, Object> params);

    /**
     * Activity details inside ErpBaseBean, same SalesPromotionObject as salesPromotionDetail.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-activity-detail")
    Observable<ErpBaseBean<SalesPromotionObject>> customerSalesPromotionDetail(@FieldMap Map<String, Object> params);

    /**
     * Top customers as SalesRateItemObject elements, the type several ranking calls share.
     */
    @GET("businessStatement/queryCustomerConsumeTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> customerSalesRate(@QueryMap Map<String, Object> params);

    /**
     * Deletes a voucher by posting to its update path.
     */
    @FormUrlEncoded
    @POST("marketingVoucher/updateMarketingVoucher")
    Observable<BaseBean<Object>> deleteMarketingVoucher(@FieldMap Map<String, Object> params);

    /**
     * Same path and result type as listExperienceCardItemsPage.
     */
    @GET("experienceCard/listExperienceCardItemsPage")
    Observable<BaseBean<ExperienceCardHistoryBean>> experienceCardHistoryList(@QueryMap Map<String, Object> params);

    /**
     * Same path as queryExperienceCardItemsFalse, but with a query map and an
     * ExperienceCardHistoryBean result.
     */
    @GET("experienceCard/queryExperienceCardItemsFalse")
    Observable<BaseBean<ExperienceCardHistoryBean>> experienceCardIngList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless ArrayList of cards.
     */
    @GET("experienceCard/queryAppExperienceCard")
    Observable<BaseBean<ArrayList<ExperienceCardObject>>> experienceCardList();

    /**
     * Parameterless ArrayList of music entries.
     */
    @GET("experienceCard/queryMarketingMusic")
    Observable<BaseBean<ArrayList<ExperenceMusicObject>>> experienceCardMusic();

    /**
     * Staff ranking, using SalesRateItemObject.
     */
    @GET("businessStatement/queryWorkerMoneyTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> exploitSalesRate(@QueryMap Map<String, Object> params);

    /**
     * Goods locations by ids as purchase goods items.
     */
    @GET("locationApi/getGoodsLocationByIds")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> getGoodsLocationByIds(@QueryMap Map<String, Object> params);

    /**
     * Stock by ids through a form POST; the payload is a plain String the caller must parse.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/queryGoodsQtyForAppPick")
    Observable<BaseBean<String>> getGoodsStockByIds(@FieldMap Map<String, Object> params);

    /**
     * Group item sheet details.
     */
    @GET("groupItem/getGroupItemSheetDetail")
    Observable<BaseBean<GroupBookingProjectDetailsBean>> getGroupItemSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * Mall purchase goods as an ArrayList.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryMallPurchaseGoodsList")
    Observable<BaseBean<ArrayList<OperateIntellectPurchaseGoodObject>>> intenllectPurchaseGoods(@FieldMap Map<String, Object> params);

    /**
     * Parameterless store list as StoreBean elements.
     */
    @GET("warningApi/lastConsumeShopList")
    Observable<BaseBean<List<StoreBean>>> lastStoreList();

    /**
     * Vouchers by id, same CustomerVoucherBean as the paged call.
     */
    @GET("users/listCustomerVoucherById")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherById(@QueryMap Map<String, Object> params);

    /**
     * Paged group items.
     */
    @GET("groupItem/listGroupItemPage")
    Observable<BaseBean<GroupBookingBean>> listGroupItemPage(@QueryMap Map<String, Object> params);

    /**
     * Paged items for choosing a project.
     */
    @GET("snapUpItem/listItemPage")
    Observable<BaseBean<ChoseProjectBean>> listItemPage(@QueryMap Map<String, Object> params);

    /**
     * Paged purchases to choose from for a return.
     */
    @GET("purchaseMarketing/listPurchaseForPurchaseReturnPage")
    Observable<BaseBean<OperatePurchaseChooseListObject>> listPurchaseForPurchaseReturnPage(@QueryMap Map<String, Object> params);

    /**
     * Paged voucher receive counts.
     */
    @GET("marketingVoucher/listVoucherReceiveCountPage")
    Observable<BaseBean<StatisticalDataOrderBean>> listVoucherReceiveCountPage(@QueryMap Map<String, Object> params);

    /**
     * Paged voucher receive customers.
     */
    @GET("marketingVoucher/listVoucherReceiveCustomerPage")
    Observable<BaseBean<DataDetaillsBean>> listVoucherReceiveCustomerPage(@QueryMap Map<String, Object> params);

    /**
     * Newer paged work list, same OperateConstructObject as billWorkCount.
     */
    @GET("workOrderMarketing/listBIllWorkNewPage")
    Observable<BaseBean<OperateConstructObject>> newConstructList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless count of unassigned customers.
     */
    @GET("users/noUsersCustomer")
    Observable<BaseBean<UnAllocationBean>> noUsersCustomer();

    /**
     * Related parts through a form POST, as an ArrayList.
     */
    @FormUrlEncoded
    @POST("checkCarApi/queryRelatedParts")
    Observable<BaseBean<ArrayList<OperateCheckPartObject>>> operateCheckParts(@FieldMap Map<String, Object> params);

    /**
     * Coupons to give at settlement.
     */
    @GET("workOrderMarketing/queryCouponListForGive")
    Observable<BaseBean<ArrayList<OperateSettleCouponObject>>> operateSettleCouponList(@QueryMap Map<String, Object> params);

    /**
     * Gives coupons as form fields.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/sendCoupon")
    Observable<BaseBean<Object>> operateSettleGiveCoupon(@FieldMap Map<String, Object> params);

    /**
     * Posts a pay apply and gets PaymentResultObject inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-apply")
    Observable<ErpBaseBean<PaymentResultObject>> orderPayApply(@FieldMap Map<String, Object> params);

    /**
     * Balance view as PartsMallPayObject.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-view")
    Observable<ErpBaseBean<PartsMallPayObject>> partsMallBanlance(@FieldMap Map<String, Object> params);

    /**
     * Posts a construction pause.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/pauseConstruction")
    Observable<BaseBean<Object>> pauseConstruction(@FieldMap Map<String, Object> params);

    /**
     * Posts to the pay path and decodes PartsMallOrderCountBean, the type two count calls share.
     */
    @FormUrlEncoded
    @POST("dms/pay/customer")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> payAcp(@FieldMap Map<String, Object> params);

    /**
     * The field map must be an android.util.ArrayMap, as in dispatchTaskWorker; the reply is typed
     * stock data.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/pickGoods")
    Observable<BaseBean<OperateRepairPickStockObject>> pickGoods(@FieldMap ArrayMap<String, Object> params);

    /**
     * Parameterless car type list.
     */
    @GET("itemManage/queryCarTypeList")
    Observable<BaseBean<ArrayList<ProjectPriceObject>>> projectCarType();

    /**
     * Parameterless project category list.
     */
    @GET("itemManage/getItemTypeList")
    Observable<BaseBean<ArrayList<ProjectClassifyObject>>> projectClassify();

    /**
     * One project's details.
     */
    @GET("itemManage/queryItemInfoDetail")
    Observable<BaseBean<ProjectManageDetailObject>> projectDetail(@QueryMap Map<String, Object> params);

    /**
     * Checks whether a project exists; the answer is in the untyped payload.
     */
    @GET("itemManage/ifItemExistItem")
    Observable<BaseBean<Object>> projectIsExist(@QueryMap Map<String, Object> params);

    /**
     * Paged project list.
     */
    @GET("itemManage/listItemInfoPage")
    Observable<BaseBean<ProjectManageObject>> projectManageList(@QueryMap Map<String, Object> params);

    /**
     * Project ranking as SalesRateItemObject.
     */
    @GET("businessStatement/queryItemSaleTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> projectSalesRate(@QueryMap Map<String, Object> params);

    /**
     * Brand ranking as PurchaseRateItemObject.
     */
    @GET("businessStatement/queryPurchaseBrandTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseBrandsRate(@QueryMap Map<String, Object> params);

    /**
     * Category ranking, typed SalesRateItemObject despite the purchase path.
     */
    @GET("businessStatement/queryPurchaseSheetMoneyTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> purchaseCategoryRate(@QueryMap Map<String, Object> params);

    /**
     * Goods ranking as PurchaseRateItemObject.
     */
    @GET("businessStatement/queryPurchaseGoodsTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseGoodsRate(@QueryMap Map<String, Object> params);

    /**
     * Purchase analysis in PurchaseMoneyObject.
     */
    @GET("businessStatement/queryPurchaseAnalysis")
    Observable<BaseBean<PurchaseMoneyObject>> purchaseMoney(@QueryMap Map<String, Object> params);

    /**
     * Posts return stock changes.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnInventory")
    Observable<BaseBean<Object>> purchaseReturnInventory(@FieldMap Map<String, Object> params);

    /**
     * Paged purchase returns.
     */
    @GET("purchaseMarketing/listPurchaseReturnMarketingPage")
    Observable<BaseBean<OperatePurchaseReturnListObject>> purchaseReturnManageList(@QueryMap Map<String, Object> params);

    /**
     * Posts return settlement.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnCheckout")
    Observable<BaseBean<Object>> purchaseReturnSettle(@FieldMap Map<String, Object> params);

    /**
     * Parameterless availability check in AvailableBean.
     */
    @GET("sys/checkIfItIsAvailable")
    Observable<BaseBean<AvailableBean>> queryAvailable();

    /**
     * Posts a single code check; orderVeify is the list form.
     */
    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCode")
    Observable<BaseBean<Object>> queryCouponCodeCheck(@FieldMap Map<String, Object> params);

    /**
     * Customer cars for card purchases.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCustomerCarList")
    Observable<BaseBean<List<OperateCustomerCarListBean>>> queryCustomerCarList(@QueryMap Map<String, Object> params);

    /**
     * Customer money, decoded into OperateCarDetailsBean like queryOperateCarDetails.
     */
    @GET("workOrderMarketing/queryCustomerMoney")
    Observable<BaseBean<OperateCarDetailsBean>> queryCustomerMoney(@QueryMap Map<String, Object> params);

    /**
     * Parameterless default storage as one OperateSelectStorageBean.
     */
    @GET("workOrderMarketing/queryDefaultStorage")
    Observable<BaseBean<OperateSelectStorageBean>> queryDefaultStorage();

    /**
     * Body-less POST, so Retrofit sends an empty body.
     */
    @POST("mallGoodsController/queryErpCustomerInfo")
    Observable<BaseBean<OperateIntellectPurchaseGoodObject>> queryErpCustomerInfo();

    /**
     * Posts a VIN lookup and gets an untyped payload.
     */
    @FormUrlEncoded
    @POST("dms/information/vin")
    Observable<ErpBaseBean<Object>> queryErpVINInfo(@FieldMap Map<String, Object> params);

    /**
     * Looks goods up by bar code.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-bar-code")
    Observable<ErpBaseBean<PurchaseMoneyRateObject>> queryGoodsBycode(@FieldMap Map<String, Object> params);

    /**
     * Group customers for an activity.
     */
    @GET("groupItem/queryGroupCustomer")
    Observable<BaseBean<GroupBookingActivityDetailBean>> queryGroupCustomer(@QueryMap Map<String, Object> params);

    /**
     * Group item details.
     */
    @GET("groupItem/queryGroupItem")
    Observable<BaseBean<GroupDetailsBean>> queryGroupItem(@QueryMap Map<String, Object> params);

    /**
     * Group totals.
     */
    @GET("groupItem/queryGroupTotal")
    Observable<BaseBean<GroupBookingDateDetailsBean>> queryGroupTotal(@QueryMap Map<String, Object> params);

    /**
     * URL and query both come from the caller; the reply uses the same element type as
     * queryBrandList.
     */
    @GET
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryLocationList(@Url String url,
            @QueryMap Map<String, Object> params);

    /**
     * Posts a no-order mark.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateNoOrders")
    Observable<BaseBean<Object>> queryNoOrder(@FieldMap Map<String, Object> params);

    /**
     * Posts a car link and gets typed OperateAddCarBean elements back.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/addCustomerCarRelationsMarketing")
    Observable<BaseBean<List<OperateAddCarBean>>> queryOperateAddCar(@FieldMap Map<String, Object> params);

    /**
     * Posts a new purchase order.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addPurchaseMarketing")
    Observable<BaseBean<Object>> queryOperateAddProcureOrder(@FieldMap Map<String, Object> params);

    /**
     * Parameterless adviser list.
     */
    @GET("carInfoMarketing/findUsersByShopIdMarketing")
    Observable<BaseBean<List<OperateAdviserBean>>> queryOperateAdviser();

    /**
     * Default projects for the filters in the map.
     */
    @GET("workOrderMarketing/queryDefaultProjectList")
    Observable<BaseBean<List<OperateAlwaysProjectListBean>>> queryOperateAlwaysProject(@QueryMap Map<String, Object> params);

    /**
     * Parameterless car brand list; queryOperatePopularBrand returns the hot subset.
     */
    @GET("carInfoMarketing/queryAllCarBrandsListMarketing")
    Observable<BaseBean<List<OperateCarBrandBean>>> queryOperateCarBrand();

    /**
     * One car as OperateCarListBean.ItemsBean, the element type of the paged car list.
     */
    @GET("carInfoMarketing/carInfoMarketingById")
    Observable<BaseBean<OperateCarListBean.ItemsBean>> queryOperateCarById(@QueryMap Map<String, Object> params);

    /**
     * Parameterless car color list.
     */
    @GET("carInfoMarketing/carColourListMarketing")
    Observable<BaseBean<List<OperateCarColorBean>>> queryOperateCarColor();

    /**
     * Car and customer link details.
     */
    @GET("customerInfoMarketing/queryCustomerCarRelationsMarketing")
    Observable<BaseBean<OperateCarCustomerDetailsBean>> queryOperateCarCustomerDetails(@QueryMap Map<String, Object> params);

    /**
     * One car's details.
     */
    @GET("carInfoMarketing/queryCarInfoDetailMarketing")
    Observable<BaseBean<OperateCarDetailsBean>> queryOperateCarDetails(@QueryMap Map<String, Object> params);

    /**
     * Factories for one brand query parameter; a null brand is omitted.
     */
    @GET("carInfoMarketing/queryCarFactoryListMarketing")
    Observable<BaseBean<List<OperateCarFactoryBean>>> queryOperateCarFactory(@Query("brand") String brand);

    /**
     * Paged car list.
     */
    @GET("carInfoMarketing/carInfoListMarketing")
    Observable<BaseBean<OperateCarListBean>> queryOperateCarList(@QueryMap Map<String, Object> params);

    /**
     * Model groups, decoded with the same element type as queryOperateCarModelList.
     */
    @GET("carInfoMarketing/queryCarModeGroupListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModeGrouplList(@QueryMap Map<String, Object> params);

    /**
     * Search dictionary in OperateCarModelGroupBean.
     */
    @GET("carInfoMarketing/querySearchDicMarketing")
    Observable<BaseBean<OperateCarModelGroupBean>> queryOperateCarModelGroup(@QueryMap Map<String, Object> params);

    /**
     * Model list.
     */
    @GET("carInfoMarketing/queryCarModleListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModelList(@QueryMap Map<String, Object> params);

    /**
     * Series list.
     */
    @GET("carInfoMarketing/queryCarSeriesMarketing")
    Observable<BaseBean<List<OperateCarSeriesBean>>> queryOperateCarSeries(@QueryMap Map<String, Object> params);

    /**
     * Models for a series.
     */
    @GET("carInfoMarketing/queryCarModelMarketing")
    Observable<BaseBean<List<OperateCarSeriesListBean>>> queryOperateCarSeriesList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless car type list.
     */
    @GET("carInfoMarketing/listCarTypeMarketing")
    Observable<BaseBean<List<OperateCarTypeBean>>> queryOperateCarType();

    /**
     * Paged cloud goods.
     */
    @GET("goodsMarketing/queryCloudGoodsList")
    Observable<BaseBean<OperateCloudGoodListBean>> queryOperateCloudGoodBeanList(@QueryMap Map<String, Object> params);

    /**
     * Customer coupons as an ArrayList.
     */
    @GET("workOrderMarketing/queryCouponCustomerDetailList")
    Observable<BaseBean<ArrayList<OperateCouponObject>>> queryOperateCouponData(@QueryMap Map<String, Object> params);

    /**
     * One customer as OperateCustomerListBean.ItemsBean, the paged list's element type.
     */
    @GET("customerInfoMarketing/customerInfoMarketingById")
    Observable<BaseBean<OperateCustomerListBean.ItemsBean>> queryOperateCustomerById(@QueryMap Map<String, Object> params);

    /**
     * One customer's details.
     */
    @GET("customerInfoMarketing/queryCustomerInfoDetailByIdMarketing")
    Observable<BaseBean<OperateCustomerDetailsBean>> queryOperateCustomerDetails(@QueryMap Map<String, Object> params);

    /**
     * Customer card data.
     */
    @GET("carInfoMarketing/listCustomerInfoCardInfoMarketing")
    Observable<BaseBean<OperateCustomerExistBean>> queryOperateCustomerExist(@QueryMap Map<String, Object> params);

    /**
     * Goods history by customer.
     */
    @GET("carInfoMarketing/listGoodsInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerHistoryGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Paged customer list.
     */
    @GET("customerInfoMarketing/listCustomerInfoMarketingPage")
    Observable<BaseBean<OperateCustomerListBean>> queryOperateCustomerList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless customer level list.
     */
    @GET("carInfoMarketing/listCustomerLevelsMarketing")
    Observable<BaseBean<List<OperateCustomerRankBean>>> queryOperateCustomerRank();

    /**
     * Posts a signature as form fields.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/saveSignPic")
    Observable<BaseBean<Object>> queryOperateCustomerSign(@FieldMap Map<String, Object> params);

    /**
     * Parameterless customer source list.
     */
    @GET("carInfoMarketing/listCustomerTagsMarketing")
    Observable<BaseBean<List<OperateCustomerSourceBean>>> queryOperateCustomerSource();

    /**
     * Parameterless customer unit list.
     */
    @GET("carInfoMarketing/queryCustomerUnitMarketing")
    Observable<BaseBean<List<OperateCustomerUnitBean>>> queryOperateCustomerUnit();

    /**
     * Car model info for the keys in the map.
     */
    @GET("workOrderMarketing/queryCarMdoelByLiyangid")
    Observable<BaseBean<OperateGetCarModelInfoBean>> queryOperateGetCarModelInfo(@QueryMap Map<String, Object> params);

    /**
     * Cloud brands for the filters in the map.
     */
    @GET("workOrderMarketing/queryCloudPartsBrandListAI")
    Observable<BaseBean<List<OperateGoodsBrandBean>>> queryOperateGoodsBrand(@QueryMap Map<String, Object> params);

    /**
     * Recommended cloud parts.
     */
    @GET("workOrderMarketing/queryCloudPartsListAI")
    Observable<BaseBean<List<OperateGoodsIntellectRecommendBean>>> queryOperateGoodsIntellectRecommend(@QueryMap Map<String, Object> params);

    /**
     * Paged goods list.
     */
    @GET("goodsMarketing/listGoodsInfoPage")
    Observable<BaseBean<OperateGoodsListBean>> queryOperateGoodsList(@QueryMap Map<String, Object> params);

    /**
     * Scan lookup returning OperateGoodsListBean.ItemsBean, the paged goods list's element type.
     */
    @GET("goodsMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateGoodsListBean.ItemsBean>>> queryOperateGoodsScan(@QueryMap Map<String, Object> params);

    /**
     * Old bill details.
     */
    @GET("workOrderMarketing/queryOldBillSheetDetailApp")
    Observable<BaseBean<OperateHistoryOrderObject>> queryOperateHistoryOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * Parameterless list of banner strings.
     */
    @GET("carInfoMarketing/queryHomePagePhoto")
    Observable<BaseBean<List<String>>> queryOperateHomeBanner();

    /**
     * Insurer list, same element type as queryInsurerList.
     */
    @GET("carInfoMarketing/queryInsuranceCompanyMarketing")
    Observable<BaseBean<List<OperateInsurerBean>>> queryOperateInsurer(@QueryMap Map<String, Object> params);

    /**
     * Customer lookup by plate or VIN.
     */
    @GET("carInfoMarketing/queryPlateNumberVinMarketing")
    Observable<BaseBean<OperateOldCustomerBean>> queryOperateOldCustomerBean(@QueryMap Map<String, Object> params);

    /**
     * Completion check; pairs with queryOperateIsCanCheckout for checkout.
     */
    @GET("workOrderMarketing/whetherCanComplete")
    Observable<BaseBean<OperateOrderCanCompleteBean>> queryOperateOrderCanComplate(@QueryMap Map<String, Object> params);

    /**
     * Posts an undo of completion.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/unCompleteWork")
    Observable<BaseBean<Object>> queryOperateOrderCancel(@FieldMap Map<String, Object> params);

    /**
     * Checkout setup data for the order in the map.
     */
    @GET("workOrderMarketing/queryCheckOutSetting")
    Observable<BaseBean<OperateRepairOrderSettleInitDataBean>> queryOperateOrderSettleInitData(@QueryMap Map<String, Object> params);

    /**
     * Parameterless popular brand list.
     */
    @GET("carInfoMarketing/queryHotCarBrandsListMarketing")
    Observable<BaseBean<List<OperatePopularBrandBean>>> queryOperatePopularBrand();

    /**
     * Purchase lines for picking, as an ArrayList.
     */
    @GET("purchaseMarketing/queryPurchaseDetailForPick")
    Observable<BaseBean<ArrayList<OperatePurchaseLaidObject>>> queryOperateProcureGoods(@QueryMap Map<String, Object> params);

    /**
     * Posts picking for a purchase.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchasePicking")
    Observable<BaseBean<Object>> queryOperateProcureLaidup(@FieldMap Map<String, Object> params);

    /**
     * Paged purchase list.
     */
    @GET("purchaseMarketing/listPurchaseMaretingPage")
    Observable<BaseBean<OperateProcureManageBean>> queryOperateProcureManage(@QueryMap Map<String, Object> params);

    /**
     * Parameterless purchaser list.
     */
    @GET("purchaseMarketing/listUsersByRole")
    Observable<BaseBean<List<OperateProcureNameBean>>> queryOperateProcureName();

    /**
     * Posts a checkout revoke on the work order path.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkOutRevoke")
    Observable<BaseBean<Object>> queryOperateProcureOrderCounterSettle(@FieldMap Map<String, Object> params);

    /**
     * One purchase's details.
     */
    @GET("purchaseMarketing/getPurchaseById")
    Observable<BaseBean<OperateProcureOrderDetailsBean>> queryOperateProcureOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * Posts purchase stock-in.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/inventoryMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderExamine(@FieldMap Map<String, Object> params);

    /**
     * Posts purchase settlement.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/checkoutMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderSettle(@FieldMap Map<String, Object> params);

    /**
     * Paged goods for purchasing.
     */
    @GET("purchaseMarketing/listGoods")
    Observable<BaseBean<OperateProcureSelectGoodsBean>> queryOperateProcureSelectGoods(@QueryMap Map<String, Object> params);

    /**
     * Parameterless purchase warehouse list.
     */
    @GET("purchaseMarketing/listStorages")
    Observable<BaseBean<List<OperateProcureWarehouseBean>>> queryOperateProcureWarehouse();

    /**
     * Paged project list.
     */
    @GET("workOrderMarketing/listProjectPage")
    Observable<BaseBean<OperateProjectListBean>> queryOperateProjectList(@QueryMap Map<String, Object> params);

    /**
     * Quality check list for the order in the map.
     */
    @GET("workOrderMarketing/selectCheckList")
    Observable<BaseBean<List<OperateQualityObject>>> queryOperateQualityList(@QueryMap Map<String, Object> params);

    /**
     * Projects for the keys in the map.
     */
    @GET("workOrderMarketing/queryItemIDByLiyangID")
    Observable<BaseBean<List<OperateProjectIntellectListBean>>> queryOperateSelectProjectIntellectList(@QueryMap Map<String, Object> params);

    /**
     * Parts for a project.
     */
    @GET("workOrderMarketing/queryComponentByItemID")
    Observable<BaseBean<OperateProjectIntellectPartsListBean>> queryOperateSelectProjectIntellectPartsList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless surcharge list.
     */
    @GET("workOrderMarketing/querySurchargeList")
    Observable<BaseBean<List<OperateSelectSurchargeBean>>> queryOperateSelectSurcharge();

    /**
     * Card detail entries.
     */
    @GET("workOrderMarketing/queryCardTimesDetailList")
    Observable<BaseBean<List<OperateSelectVipChildBean>>> queryOperateSelectVIPChild(@QueryMap Map<String, Object> params);

    /**
     * Reads the same queryCardTimesList path as queryOperateSelectVIP but decodes one
     * OperateSelectVipBean2 object instead of a list.
     */
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<OperateSelectVipBean2>> queryOperateSelectVIPGroup(@QueryMap Map<String, Object> params);

    /**
     * Service package details.
     */
    @GET("workOrderMarketing/listServicePackDetail")
    Observable<BaseBean<List<OperateServicePackageDetailsBean>>> queryOperateServicePackageDetails(@QueryMap Map<String, Object> params);

    /**
     * Paged service packages.
     */
    @GET("workOrderMarketing/listServicePackPage")
    Observable<BaseBean<OperateServicePackageListBean>> queryOperateServicePackageList(@QueryMap Map<String, Object> params);

    /**
     * Stored card entries for a customer.
     */
    @GET("customerInfoMarketing/queryCardMoneyDetailMarketing")
    Observable<BaseBean<List<OperateStoredListBean>>> queryOperateStoredList(@QueryMap Map<String, Object> params);

    /**
     * Times card purchases for a customer.
     */
    @GET("customerInfoMarketing/listCardTimesBuySheetMarketing")
    Observable<BaseBean<List<OperateTimesCountDetailsBean>>> queryOperateTimesCountDetails(@QueryMap Map<String, Object> params);

    /**
     * Times card details for a customer.
     */
    @GET("customerInfoMarketing/queryCardTimesDetailMarketing")
    Observable<BaseBean<List<OperateTimesCountListBean>>> queryOperateTimesCountList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless today counts.
     */
    @GET("workOrderMarketing/showTodayCount")
    Observable<BaseBean<OperateTodayDataBean>> queryOperateTodayData();

    /**
     * Body-less POST with no form encoding, so Retrofit sends an empty body.
     */
    @POST("doc/listFileCategory")
    Observable<BaseBean<List<OperateTrainCategoryBean>>> queryOperateTrainCategory();

    /**
     * File details through a form POST.
     */
    @FormUrlEncoded
    @POST("doc/detailsFile")
    Observable<BaseBean<OperateTrainDetailsBean>> queryOperateTrainDetails(@FieldMap Map<String, Object> params);

    /**
     * File list through a form POST.
     */
    @FormUrlEncoded
    @POST("doc/listFile")
    Observable<BaseBean<OperateTrainListBean>> queryOperateTrainList(@FieldMap Map<String, Object> params);

    /**
     * Parameterless work list using the receiver element type.
     */
    @GET("checkCarApi/getWorkList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateWorkList();

    /**
     * One repair order as the paged list's ItemsBean.
     */
    @GET("workOrderMarketing/maintenanceorderMarketingById")
    Observable<BaseBean<OperateWorkOrderRepairListBean.ItemsBean>> queryOperateWorkOrderRepairById(@QueryMap Map<String, Object> params);

    /**
     * Parameterless repair counts in OperateWorkOrderCountObject, the type the sale and wash
     * counts share.
     */
    @GET("workOrderMarketing/queryRepairManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderRepairCount();

    /**
     * Paged repair orders; repairPickList reads the same bean from the pick path.
     */
    @GET("workOrderMarketing/listMaintenanceorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderRepairListBean>> queryOperateWorkOrderRepairList(@QueryMap Map<String, Object> params);

    /**
     * One sale order as the paged list's ItemsBean.
     */
    @GET("workOrderMarketing/saleorderMarketingById")
    Observable<BaseBean<OperateWorkOrderSaleListBean.ItemsBean>> queryOperateWorkOrderSaleById(@QueryMap Map<String, Object> params);

    /**
     * Parameterless sale counts.
     */
    @GET("workOrderMarketing/querySaleManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderSaleCount();

    /**
     * Paged sale orders.
     */
    @GET("workOrderMarketing/listSaleorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderSaleListBean>> queryOperateWorkOrderSaleList(@QueryMap Map<String, Object> params);

    /**
     * One wash order as the paged list's ItemsBean.
     */
    @GET("workOrderMarketing/washorderMarketingById")
    Observable<BaseBean<OperateWorkOrderWashCarListBean.ItemsBean>> queryOperateWorkOrderWashById(@QueryMap Map<String, Object> params);

    /**
     * Paged wash orders.
     */
    @GET("workOrderMarketing/listWashorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderWashCarListBean>> queryOperateWorkOrderWashCarList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless wash counts.
     */
    @GET("workOrderMarketing/queryWashManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderWashCount();

    /**
     * Posts an order inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/submit")
    Observable<ErpBaseBean<PartsMallAddOrderBean>> queryPartsMallAddOrder(@FieldMap Map<String, Object> params);

    /**
     * Parts brands through a form POST.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsBrandsList")
    Observable<BaseBean<List<PartsMallBrandListBean>>> queryPartsMallBrandList(@FieldMap Map<String, Object> params);

    /**
     * Brand, series and model data through a form POST.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupPackage")
    Observable<BaseBean<PartsMallCarBrandSeriesModelBean>> queryPartsMallCarBrandSeriesModel(@FieldMap Map<String, Object> params);

    /**
     * Order comment details.
     */
    @GET("mOrderApi/evaluateList")
    Observable<BaseBean<PartsMallCommentDetailsBean>> queryPartsMallCommentDetails(@QueryMap Map<String, Object> params);

    /**
     * A GET that still decodes through ErpBaseBean, with the same element type as the category
     * calls.
     */
    @GET("app-store/get-data-cate-tree")
    Observable<ErpBaseBean<List<OperateGoodsTypeBean>>> queryPartsMallComponent(@QueryMap Map<String, Object> params);

    /**
     * Order preview from the cart.
     */
    @GET("shoppingCart/previewOrderList")
    Observable<BaseBean<PartsMallConfirmOrderBean>> queryPartsMallConfirmOrder(@QueryMap Map<String, Object> params);

    /**
     * Parameterless default address.
     */
    @GET("shoppingCart/queryUserDefaultAddress")
    Observable<BaseBean<PartsMallConfirmOrderDefaultAddressBean>> queryPartsMallConfirmOrderDefaultAddress();

    /**
     * Warehouse data for the order view.
     */
    @FormUrlEncoded
    @POST("intell/app-store/order-view")
    Observable<ErpBaseBean<PartsMallConfirmOrderWarehouseBean>> queryPartsMallConfirmOrderWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Paged role list.
     */
    @GET("mUserController/listMRolesPage")
    Observable<BaseBean<PartsMallControlBean>> queryPartsMallControl(@QueryMap Map<String, Object> params);

    /**
     * Adds or updates a role through one path.
     */
    @FormUrlEncoded
    @POST("mUserController/addMRoles")
    Observable<BaseBean<Object>> queryPartsMallControlAddOrUpdate(@FieldMap Map<String, Object> params);

    /**
     * All roles as LimitObject.
     */
    @GET("mUserController/queryRoles")
    Observable<BaseBean<LimitObject>> queryPartsMallControlAll(@QueryMap Map<String, Object> params);

    /**
     * Deletes a role.
     */
    @FormUrlEncoded
    @POST("mUserController/deleteMRoles")
    Observable<BaseBean<Object>> queryPartsMallControlDel(@FieldMap Map<String, Object> params);

    /**
     * Group component info.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryGroupComponentInfo")
    Observable<BaseBean<PartsMallDetailsListBean>> queryPartsMallDetailsList(@FieldMap Map<String, Object> params);

    /**
     * Parts details.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsDetail")
    Observable<BaseBean<PartsMallGoodsDetailsBean>> queryPartsMallGoodsDetails(@FieldMap Map<String, Object> params);

    /**
     * Paged parts list inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-parts-list")
    Observable<ErpBaseBean<PartsMallGoodsListBean>> queryPartsMallGoodsList(@FieldMap Map<String, Object> params);

    /**
     * Brands for the parts list.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-brand-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListBrandBean>>> queryPartsMallGoodsListBrand(@FieldMap Map<String, Object> params);

    /**
     * Categories for the parts list.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-category-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListTypeBean>>> queryPartsMallGoodsListType(@FieldMap Map<String, Object> params);

    /**
     * Parts list through BaseBean.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsList")
    Observable<BaseBean<List<PartsMallListBean>>> queryPartsMallList(@FieldMap Map<String, Object> params);

    /**
     * Message count.
     */
    @GET("mMessage/msgSum")
    Observable<BaseBean<PartsMallMessageCountBean>> queryPartsMallMessageCount(@QueryMap Map<String, Object> params);

    /**
     * Paged messages.
     */
    @GET("mMessage/messageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMallMessageList(@QueryMap Map<String, Object> params);

    /**
     * Top components through a form POST.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryTopComponentList")
    Observable<BaseBean<List<PartsMallOneComponentBean>>> queryPartsMallOneComponent(@FieldMap Map<String, Object> params);

    /**
     * Posts an order comment.
     */
    @FormUrlEncoded
    @POST("mOrderApi/evaluate")
    Observable<BaseBean<Object>> queryPartsMallOrderComment(@FieldMap Map<String, Object> params);

    /**
     * Order counts in PartsMallOrderCountBean, the type payAcp shares.
     */
    @GET("mOrderApi/orderSum")
    Observable<BaseBean<PartsMallOrderCountBean>> queryPartsMallOrderCount(@QueryMap Map<String, Object> params);

    /**
     * Posts an unfreeze.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-unfreeze")
    Observable<ErpBaseBean<Object>> queryPartsMallOrderFreezing(@FieldMap Map<String, Object> params);

    /**
     * Splits an order and returns PartsMallConfirmOrderBean, the type the cart preview uses.
     */
    @FormUrlEncoded
    @POST("intell/app-store/split-order")
    Observable<ErpBaseBean<PartsMallConfirmOrderBean>> queryPartsMallOrderNowBuy(@FieldMap Map<String, Object> params);

    /**
     * Signs for an order through a GET.
     */
    @GET("mOrderApi/signIn")
    Observable<BaseBean<Object>> queryPartsMallOrderSign(@QueryMap Map<String, Object> params);

    /**
     * Multipart upload whose reply is typed image beans rather than strings.
     */
    @Multipart
    @POST("mOrderApi/uploadPic")
    Observable<BaseBean<List<PartsMallOrderSubmitImageBean>>> queryPartsMallOrderSubmitImage(@Part List<MultipartBody.Part> files);

    /**
     * Pay counts in PartsMallOrderCountBean.
     */
    @FormUrlEncoded
    @POST("dms/pay/state")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> queryPartsMallPayManageCount(@FieldMap Map<String, Object> params);

    /**
     * Paged addresses.
     */
    @GET("mUserAddressController/listMUserAddressPage")
    Observable<BaseBean<PartsMallReceivingGoodsBean>> queryPartsMallReceivingGoods(@QueryMap Map<String, Object> params);

    /**
     * Adds or updates an address.
     */
    @FormUrlEncoded
    @POST("mUserAddressController/updateAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes an address.
     */
    @FormUrlEncoded
    @POST("mUserAddressController/deleteAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsDel(@FieldMap Map<String, Object> params);

    /**
     * Parameterless role list, same element type as queryRoles.
     */
    @GET("mUserController/queryMRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryPartsMallRoles();

    /**
     * Sales list inside ErpBaseBean; the return list reuses the same bean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesOrderWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Cancels a sales order.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    /**
     * Sales details, same type as return details.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * Adds or updates a sales order.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-add")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    /**
     * Return list using the sales list bean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesReturnOrderWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Cancels a return.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesReturnOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    /**
     * Return details using the sales details bean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesReturnOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * Creates a return and decodes only the nested ReturnObject type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-return-order")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject>> queryPartsMallSalesReturnOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    /**
     * Parameterless store list on the mall path.
     */
    @GET("mUserController/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryPartsMallShopShopSetting();

    /**
     * Adds staff.
     */
    @FormUrlEncoded
    @POST("mUserController/addMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes staff.
     */
    @FormUrlEncoded
    @POST("mUserController/deleteMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffDel(@FieldMap Map<String, Object> params);

    /**
     * Staff details.
     */
    @GET("mUserController/userDetail")
    Observable<BaseBean<MallPersonnelDetailsBean>> queryPartsMallStaffDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged staff using PersonnelManagementBean, like listUsersPage.
     */
    @GET("mUserController/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> queryPartsMallStaffList(@QueryMap Map<String, Object> params);

    /**
     * Second-level components.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryBottomComponentList")
    Observable<BaseBean<List<PartsMallTwoComponentBean>>> queryPartsMallTwoComponent(@FieldMap Map<String, Object> params);

    /**
     * Parameterless picker list.
     */
    @GET("workOrderMarketing/queryPickUserList")
    Observable<BaseBean<List<PickingPersonBean>>> queryPickUserList();

    /**
     * The query map must be an android.util.ArrayMap, and the reply is a list of string lists.
     */
    @GET("workOrderMarketing/queryPlan")
    Observable<BaseBean<ArrayList<ArrayList<String>>>> queryPlan(@QueryMap ArrayMap<String, Object> params);

    /**
     * Parameterless paged red packets.
     */
    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesPage")
    Observable<BaseBean<RedPacketBean>> queryRedPacket();

    /**
     * Deletes by posting one id field; a null id sends an empty form.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/updateMarketingRedEnvelopes")
    Observable<BaseBean<Object>> queryRedPacketDel(@Field("id") String id);

    /**
     * One red packet's receipts; a null id is omitted.
     */
    @GET("marketingRedEnvelopes/queryRedEnvelopesReceive")
    Observable<BaseBean<RedPacketDetailsBean>> queryRedPacketDetails(@Query("redEnvelopeID") String redEnvelopeID);

    /**
     * Paged red packet history.
     */
    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesTruePage")
    Observable<BaseBean<RedPacketHistoryBean>> queryRedPacketHistory(@QueryMap Map<String, Object> params);

    /**
     * Parameterless role list.
     */
    @GET("users/queryRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryRoles();

    /**
     * Parameterless share gift data.
     */
    @GET("users/queryShopShareRed")
    Observable<BaseBean<ShareGiftBean>> queryShopShareRed();

    /**
     * Parameterless shop list.
     */
    @GET("sys/getShopListTmp")
    Observable<BaseBean<ShopShiftBean>> queryShopShift();

    /**
     * Parameterless store list.
     */
    @GET("users/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryShopShopSetting();

    /**
     * Brands for stock inquiry.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-intell-brand-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListBrandBean>>> queryStockInquireBrand(@FieldMap Map<String, Object> params);

    /**
     * Parameterless stock permission check.
     */
    @GET("workOrderMarketing/getIntellStatusMarketing")
    Observable<BaseBean<OperateStockPerssionObject>> queryStockPerssion();

    /**
     * The only field map typed Map<String, String>, so every value must already be a string.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/queryDefaultStorageInfoMarketing")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListByGoodIds(@FieldMap Map<String, String> params);

    /**
     * Same path as queryStorageList, decoded as OperateSelectStorageBean elements.
     */
    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListForAddGood();

    /**
     * Voucher totals.
     */
    @GET("marketingVoucher/querySum")
    Observable<BaseBean<StatisticalDataBean>> querySum(@QueryMap Map<String, Object> params);

    /**
     * Parameterless technician list.
     */
    @GET("marketingSheet/getOrderManagerList")
    Observable<BaseBean<List<TechnicianBean>>> queryTechnician();

    /**
     * Posts a state change.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateState")
    Observable<BaseBean<Object>> queryUpdateState(@FieldMap Map<String, Object> params);

    /**
     * Parameterless user list.
     */
    @GET("depositMarketing/queryUserListByShopIDMarketing")
    Observable<BaseBean<List<ChoseRolesBean>>> queryUserListByShopIDMarketing();

    /**
     * VIN lookup with an ArrayMap query map, returning nested string lists like queryPlan.
     */
    @GET("workOrderMarketing/queryVinMarketingForApp")
    Observable<BaseBean<ArrayList<ArrayList<String>>>> queryVinMarker(@QueryMap ArrayMap<String, Object> params);

    /**
     * Voucher item data.
     */
    @GET("marketingVoucher/queryVoucherItem")
    Observable<BaseBean<VoucherOrderBean>> queryVoucherItem(@QueryMap Map<String, Object> params);

    /**
     * Paged vouchers.
     */
    @GET("marketingVoucher/listMarketingVoucherPage")
    Observable<BaseBean<VoucherBean>> queryVoucherList(@QueryMap Map<String, Object> params);

    /**
     * Paged voucher receipts.
     */
    @GET("marketingVoucher/listVoucherReceivePage")
    Observable<BaseBean<VoucherReceiveBean>> queryVoucherReceiveList(@QueryMap Map<String, Object> params);

    /**
     * Goods by code for stock taking.
     */
    @GET("stockTakeControllerMarketing/queryGoodsByGoodsCode")
    Observable<BaseBean<ArrayList<InventoryGoodObject>>> querygoodByCode(@QueryMap Map<String, Object> params);

    /**
     * One quotation item.
     */
    @GET("workOrderMarketing/offerOrderMarketingById")
    Observable<BaseBean<QuotationItemObject>> quotationManageById(@QueryMap Map<String, Object> params);

    /**
     * Paged quotations.
     */
    @GET("workOrderMarketing/listOfferMarketingPage")
    Observable<BaseBean<QuotationManageObject>> quotationManageList(@QueryMap Map<String, Object> params);

    /**
     * Creates a quotation with the shared order result type.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addOfferOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> quotationOrderAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes a quotation through a GET.
     */
    @GET("workOrderMarketing/delOfferSheet")
    Observable<BaseBean<Object>> quotationOrderDeloffer(@QueryMap Map<String, Object> params);

    /**
     * Quotation details as OperateWorkOrderDetailsBean.
     */
    @GET("workOrderMarketing/offerOrderDetailMarketing")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> quotationOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * Quotation data for editing as OperateRepairDetailsOrderBean.
     */
    @GET("workOrderMarketing/queryOfferOrderDetail")
    Observable<BaseBean<OperateRepairDetailsOrderBean>> quotationOrderDetailUpdate(@QueryMap Map<String, Object> params);

    /**
     * Updates a quotation with the shared result type.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateOfferOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> quotationOrderUpdate(@FieldMap Map<String, Object> params);

    /**
     * Pick details for a bill.
     */
    @GET("workOrderMarketing/queryBillSheetDetailForPick")
    Observable<BaseBean<RepairPickDetailObject>> repairPickDetail(@QueryMap Map<String, Object> params);

    /**
     * Bills for picking, as the repair list bean.
     */
    @GET("workOrderMarketing/queryBillSheetForPick")
    Observable<BaseBean<OperateWorkOrderRepairListBean>> repairPickList(@QueryMap Map<String, Object> params);

    /**
     * Goods to pick for a detail line.
     */
    @GET("workOrderMarketing/queryGoodsListByDetailIDForAppPick")
    Observable<BaseBean<ArrayList<OperateRepairPickObject>>> repairPickingList(@QueryMap Map<String, Object> params);

    /**
     * Posts a pick return.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/repairPickingReturnDo")
    Observable<BaseBean<Object>> repairPickingReturn(@FieldMap Map<String, Object> params);

    /**
     * Goods to return for a detail line.
     */
    @GET("workOrderMarketing/queryGoodsListByDetailIDForAppReturn")
    Observable<BaseBean<ArrayList<OperateRepairPickReturnObject>>> repairPickingReturnList(@QueryMap Map<String, Object> params);

    /**
     * Report link in an untyped payload.
     */
    @GET("businessStatement/queryFineReport")
    Observable<BaseBean<Object>> reportUrl(@QueryMap Map<String, Object> params);

    /**
     * Posts a return stock-in inside ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-warehousing")
    Observable<ErpBaseBean<Object>> saleInBound(@FieldMap Map<String, Object> params);

    /**
     * Posts an outbound.
     */
    @FormUrlEncoded
    @POST("intell/app-store/outbound")
    Observable<ErpBaseBean<Object>> saleOutBound(@FieldMap Map<String, Object> params);

    /**
     * URL and form both come from the caller; the map must not be null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendWeChatPresentation(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Payment types for a checkout.
     */
    @GET("workOrderMarketing/queryCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> settlePayInfo(@QueryMap Map<String, Object> params);

    /**
     * Units for settlement.
     */
    @GET("workOrderMarketing/queryStayInUnitlist")
    Observable<BaseBean<ArrayList<SettleChooseUnitObject>>> settleUnitList(@QueryMap Map<String, Object> params);

    /**
     * Paged stock takes.
     */
    @GET("stockTakeSheetApi/listStockTakeSheetPage")
    Observable<BaseBean<InventoryListObject>> stockManageList(@QueryMap Map<String, Object> params);

    /**
     * Parameterless store list.
     */
    @GET("warningApi/listShop")
    Observable<BaseBean<List<StoreBean>>> storeList();

    /**
     * Posts a form and gets a list of strings.
     */
    @FormUrlEncoded
    @POST("intell/app-store/partition")
    Observable<ErpBaseBean<List<String>>> subregions(@FieldMap Map<String, Object> params);

    /**
     * Business totals.
     */
    @GET("businessStatement/queryBusinessStatisticsTotal")
    Observable<BaseBean<TurnoverStatisticsObject>> turnoverStatistics(@QueryMap Map<String, Object> params);

    /**
     * Updates card items.
     */
    @FormUrlEncoded
    @POST("experienceCard/updateExperienceCardItems")
    Observable<BaseBean<Object>> updateExperienceCardItems(@FieldMap Map<String, Object> params);

    /**
     * Closes a group item.
     */
    @FormUrlEncoded
    @POST("groupItem/updateGroupItemIsClose")
    Observable<BaseBean<Object>> updateGroupItemIsClose(@FieldMap Map<String, Object> params);

    /**
     * Raises the print count through a GET.
     */
    @GET("workOrderMarketing/updatePrintTimes")
    Observable<BaseBean<Object>> updatePrintCount(@QueryMap Map<String, Object> params);

    /**
     * Closes an item.
     */
    @FormUrlEncoded
    @POST("snapUpItem/updateSnapUpItemIsClose")
    Observable<BaseBean<Object>> updateSnapUpItemIsClose(@FieldMap Map<String, Object> params);

    /**
     * URL and query both come from the caller, as in comboRecord, with a typed push result.
     */
    @GET
    Observable<BaseBean<OperateCheckPushObject>> weChatPresentation(@Url String url, @QueryMap Map<String, Object> params);
}
