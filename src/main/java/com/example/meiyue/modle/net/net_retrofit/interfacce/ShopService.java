/*
 * Declares a Retrofit service whose abstract methods each describe one HTTP call through
 * annotations, with the implementation generated at runtime by Retrofit's create(). Two request
 * styles sit side by side. Older endpoints under "api/..." post form fields such as MemberToken
 * and OperateIp. Newer "api/services/app/..." endpoints carry the token in an Authorization header
 * and use GET queries or form POSTs. Responses are mapped into the declared bean types by the
 * converter configured on the Retrofit instance and returned as RxJava 1 Observables, which send
 * the request on subscription and again on each new subscription. Several paths are declared more
 * than once with different parameter sets or result types, so the caller chooses the request shape
 * by picking an overload.
 */
package com.example.meiyue.modle.net.net_retrofit.interfacce;

import com.example.meiyue.modle.dao.entity.IncomeBean;
import com.example.meiyue.modle.dao.entity.IncomeStatisticsBean;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.AccoutInfoBeanV2;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.AddNotesBean;
import com.example.meiyue.modle.net.bean.AddNotesTag;
import com.example.meiyue.modle.net.bean.AddOrderBean;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.net.bean.ApplyRefundBean;
import com.example.meiyue.modle.net.bean.AppoinRecomPayBean;
import com.example.meiyue.modle.net.bean.AppointmentOrderBeanV2;
import com.example.meiyue.modle.net.bean.ArisanAttentionBean;
import com.example.meiyue.modle.net.bean.ArisanBrowseBean;
import com.example.meiyue.modle.net.bean.ArisanDetailBean;
import com.example.meiyue.modle.net.bean.ArisanEditorBeanV2;
import com.example.meiyue.modle.net.bean.ArisanMiddleBean;
import com.example.meiyue.modle.net.bean.ArisanMiddleBeanV2;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBean;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBeanV2;
import com.example.meiyue.modle.net.bean.ArisanRecyleBean;
import com.example.meiyue.modle.net.bean.ArisanReservationBean;
import com.example.meiyue.modle.net.bean.ArisanSpcialProjectBean;
import com.example.meiyue.modle.net.bean.ArisanSpecialProjectBean;
import com.example.meiyue.modle.net.bean.ArtisanAreaListBeanV2;
import com.example.meiyue.modle.net.bean.ArtisanClerkAdminiBean;
import com.example.meiyue.modle.net.bean.ArtisanSearchBean;
import com.example.meiyue.modle.net.bean.AttentionListBean;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.bean.BrandDetailsBean;
import com.example.meiyue.modle.net.bean.BrandNavigationBean;
import com.example.meiyue.modle.net.bean.BrandObtainAllBean;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.net.bean.BrandTypeBean;
import com.example.meiyue.modle.net.bean.BrandUploadBean;
import com.example.meiyue.modle.net.bean.BusinessCitySearchBean;
import com.example.meiyue.modle.net.bean.CancelRefundBean;
import com.example.meiyue.modle.net.bean.CollectProductBean;
import com.example.meiyue.modle.net.bean.CollectShoppingBean;
import com.example.meiyue.modle.net.bean.CollectionNoteTagBean;
import com.example.meiyue.modle.net.bean.CommentByUserBean;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.bean.CommodityProxyDetailBean;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.CommonBean;
import com.example.meiyue.modle.net.bean.CouponBean;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.net.bean.CraftsSearchBean;
import com.example.meiyue.modle.net.bean.EstimateIncomeDetailBean;
import com.example.meiyue.modle.net.bean.ExpressTrack;
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean;
import com.example.meiyue.modle.net.bean.FindShopCouponDataBean;
import com.example.meiyue.modle.net.bean.FindShopCouponDetailBean;
import com.example.meiyue.modle.net.bean.FindShopCouponShareBean;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.net.bean.FindShopTypeBean;
import com.example.meiyue.modle.net.bean.FindStoreDetailListBean;
import com.example.meiyue.modle.net.bean.FirstHotLikeBean;
import com.example.meiyue.modle.net.bean.FirstPageHotCommodityBean;
import com.example.meiyue.modle.net.bean.FirstPageHotGroupBean;
import com.example.meiyue.modle.net.bean.FlashSaleData;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.GetClassListBean;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.net.bean.GetHairCouponBean;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.modle.net.bean.GetNearbySellerBeanV2;
import com.example.meiyue.modle.net.bean.GetOpenAddressBean;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.modle.net.bean.GetPagedBrandBean;
import com.example.meiyue.modle.net.bean.GetPagedCommodity2Bean;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.net.bean.GetSellHomeBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetShopEnvironmentBean;
import com.example.meiyue.modle.net.bean.GoodsEvaluationBean;
import com.example.meiyue.modle.net.bean.GoodsOrderBean;
import com.example.meiyue.modle.net.bean.GoodsOrderDetailBean;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.GoodsSkuBean;
import com.example.meiyue.modle.net.bean.GroupListBean;
import com.example.meiyue.modle.net.bean.HairAppointBean;
import com.example.meiyue.modle.net.bean.HairCouponPayBean;
import com.example.meiyue.modle.net.bean.HairIndexBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.bean.HairMemberBean;
import com.example.meiyue.modle.net.bean.HairOrderBean;
import com.example.meiyue.modle.net.bean.HairOrderDetailBean;
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean;
import com.example.meiyue.modle.net.bean.HairerDetailBean;
import com.example.meiyue.modle.net.bean.HairerShowBean;
import com.example.meiyue.modle.net.bean.HelpFreePayBean;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.bean.HotSaleTypeBean;
import com.example.meiyue.modle.net.bean.HotShopBean;
import com.example.meiyue.modle.net.bean.LikeByUserBean;
import com.example.meiyue.modle.net.bean.LocalCraftsBean;
import com.example.meiyue.modle.net.bean.MerchandiseLibraryBean;
import com.example.meiyue.modle.net.bean.MessageCount;
import com.example.meiyue.modle.net.bean.MyCashCouponInfo;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseMsgBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewArisanListBeanV2;
import com.example.meiyue.modle.net.bean.NewAtttentionV2;
import com.example.meiyue.modle.net.bean.NewCommodityBean;
import com.example.meiyue.modle.net.bean.NewProjectSearchBeanV2;
import com.example.meiyue.modle.net.bean.NewSalesmanBean;
import com.example.meiyue.modle.net.bean.NewSearchBeanV2;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.NoteAllType;
import com.example.meiyue.modle.net.bean.NotesTagPageBean;
import com.example.meiyue.modle.net.bean.OrderCommodityBean;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.net.bean.OrderDetailsBeanV2;
import com.example.meiyue.modle.net.bean.OrderMessage;
import com.example.meiyue.modle.net.bean.OrderNeanBean;
import com.example.meiyue.modle.net.bean.OrderReceivedBean;
import com.example.meiyue.modle.net.bean.PayArrayOrderBean;
import com.example.meiyue.modle.net.bean.ProductPayBean;
import com.example.meiyue.modle.net.bean.ProductRecomBean;
import com.example.meiyue.modle.net.bean.ReceiptCouponBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.bean.RecomPayBean;
import com.example.meiyue.modle.net.bean.ReflectBean;
import com.example.meiyue.modle.net.bean.RefundDetailBean;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.net.bean.ResultClearingBean;
import com.example.meiyue.modle.net.bean.SaleSearchBeanV2;
import com.example.meiyue.modle.net.bean.SalespersonManageBean;
import com.example.meiyue.modle.net.bean.SelfAttentionList;
import com.example.meiyue.modle.net.bean.SelllerListBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.bean.ShopInComeBean;
import com.example.meiyue.modle.net.bean.ShopOnLineComeBean;
import com.example.meiyue.modle.net.bean.ShopType;
import com.example.meiyue.modle.net.bean.ShoppingCarPayBean;
import com.example.meiyue.modle.net.bean.SpecialHairstyleBeanV2;
import com.example.meiyue.modle.net.bean.StoreGoodsCommentBean;
import com.example.meiyue.modle.net.bean.StoreGoodsDetailBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreGoodsTypeBean;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.bean.SubAppointmentBean;
import com.example.meiyue.modle.net.bean.TagDictionBean;
import com.example.meiyue.modle.net.bean.TeamBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.bean.UpLoadingOfWorkBeanV2;
import com.example.meiyue.modle.net.bean.UpgradeBean;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.net.bean.UserCouponDTOBean;
import com.example.meiyue.modle.net.bean.UserCouponHairBean;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.bean.UserDetailIdBean;
import com.example.meiyue.modle.net.bean.UserInfoDto;
import com.example.meiyue.modle.net.bean.UserQueryBean;
import com.example.meiyue.modle.net.bean.WithDrawListBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopService {

    @FormUrlEncoded
    @POST("api/GetActivityDetail")
    Observable<NetBean> GetActivityDetail(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIP") String OperateIP,
                                          @Field("StoreNo") String StoreNo,
                                          @Field("ActivityNo") String ActivityNo);

    /**
     * Sends the same four keys as GetActivityDetail, but ActivityNo comes first in the parameter
     * list. Every parameter is a String, so passing arguments in GetActivityDetail's order still
     * compiles but puts the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("api/AddActivityViewCount")
    Observable<NetBean> AddActivityViewCount(@Field("ActivityNo") String ActivityNo,
                                             @Field("MemberToken") String MemberToken,
                                             @Field("OperateIP") String OperateIP,
                                             @Field("StoreNo") String StoreNo);

    /**
     * Only MemberToken is sent. If the token is null the form body is empty, but the call is still
     * posted, because the form-encoding check only looks at the annotation, not the value.
     */
    @FormUrlEncoded
    @POST("api/Product/GetTechServiceCondition")
    Observable<ArtisanSearchBean> GetTechServiceCondition(@Field("MemberToken") String MemberToken);

    /**
     * GET with three query keys. paging is a primitive int and is always appended. For example,
     * paging 1, ArticleId null and ArticleCategoryId "7" give "?paging=1&ArticleCategoryId=7",
     * because null String queries are dropped.
     */
    @GET("api/Article/GetArticleList")
    Observable<NetBean> GetArticleList(@Query("paging") int paging,
                                       @Query("ArticleId") String ArticleId,
                                       @Query("ArticleCategoryId") String ArticleCategoryId);


    // Sent to a different host, chosen through the "hostName" header
    @POST("queryExpressTrackByNo")
    @Headers({"hostName:http://203.0.113.10:8888/"})
    @FormUrlEncoded
    Observable<ExpressTrack> queryExpressTrackByNo(@Field("expressName") String expressName,
                                                   @Field("expressNo") String expressNo);

    /**
     * The dotted keys go out literally. Id 12 with isLoadChildren true produces
     * "?input.id=12&input.isLoadChildren=true". Both values are primitives, so both keys are
     * always present.
     */
    @GET("api/services/app/address/GetAddressAttachInfoListByParentId")
    Observable<ArtisanAreaListBeanV2> GetAddressAttachInfoListByParentId(@Header("Authorization") String Authorization,
                                                                         @Query("input.id") int id,
                                                                         @Query("input.isLoadChildren") boolean isLoadChildren);

    /**
     * Calls brand/GetPagedBrand and maps the result to GetNearbySellerBeanV2. It overloads the
     * sellerInfo/GetNearbySeller method below: this one takes int pageSize and pageIndex, the
     * other takes Strings, so passing ints selects this path.
     */
    @GET("api/services/app/brand/GetPagedBrand")
    Observable<GetNearbySellerBeanV2> GetNearbySeller(@Header("Authorization") String Authorization,
                                                      @Query("brandType") String brandType,
                                                      @Query("lng") String lng,
                                                      @Query("lat") String lat,
                                                      @Query("pageSize") int PageSize,
                                                      @Query("pageIndex") int pageIndex);

    //     通过MemberToken或者accountNo获取推荐列表
    @FormUrlEncoded
    @POST("api/HomeDoctor")
    Observable<NetBean> GetSearchHomeDoctor(@Field("MemberToken") String MemberToken,
                                            @Field("IsRecommend") int IsRecommend,
                                            @Field("Paging") int Paging,
                                            @Field("CountryId") String CountryId,
                                            @Field("OperateIP") String OperateIP,
                                            @Field("ProductType") String ProductType,
                                            @Field("SortBy") String SortBy,
                                            @Field("SystemCode") String SystemCode);

    //    首页精选推荐内容
    @FormUrlEncoded
    @POST("api//Product/ProductCourseGetForAppHomeList")
    Observable<NetBean> ProductCourseGetForAppHomeList(@Field("Paging") int Paging,
                                                       @Field("isCharge") int isCharge,
                                                       @Field("MemberToken") String MemberToken,
                                                       @Field("Search") String Search,
                                                       @Field("OrderIndex") int OrderIndex,
                                                       @Field("Category") int Category,
                                                       @Field("StyleCategory") int StyleCategory,
                                                       @Field("VideoTecCategory") int VideoTecCategory,
                                                       @Field("IsApproved") int IsApproved);

    //    根据类型获取进行推荐
    @FormUrlEncoded
    @POST("api/Classroom/GetClassroomList")
    Observable<GetClassroomListBean> GetRecommendClassroomList(@Field("ProductTypeId") String ProductTypeId,
                                                               @Field("IsRecommend") int IsRecommend,
                                                               @Field("SortIndex") String SortIndex,
                                                               @Field("PageIndex") int PageIndex,
                                                               @Field("PageSize") int PageSize,
                                                               @Field("Date") String Date);

    //    领取优惠券
    @FormUrlEncoded
    @POST("api/AppUserCoupon/ReceiveCoupon")
    Observable<NetBaseBean> GetReceiveCoupon(@Field("MemberToken") String MemberToken, @Field("CouponId") String CouponId);


    //    获取银行卡信息
    @FormUrlEncoded
    @POST("api/BankCard/GetBankCard")
    Observable<NetBean> GetBankCard(@Field("MemberToken") String MemberToken,
                                    @Field("OperateIp") String OperateIp);

    //    删除银行卡
    @FormUrlEncoded
    @POST("api/BankCard/BankCardDelete")
    Observable<NetBean> GetBankCardDelete(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("BankCardId") String BankCardId,
                                          @Field("LoginPwd") String LoginPwd);

    //    修改并绑定银行卡
    @FormUrlEncoded
    @POST("api/BankCard/BankCardUpdate")
    Observable<NetBean> GetBankCardUpdate(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("BankCardId") String BankCardId,
                                          @Field("CardNo") String CardNo,
                                          @Field("BankName") String BankName,
                                          @Field("OpenSubBankName") String OpenSubBankName,
                                          @Field("LoginPwd") String LoginPwd);

    //    添加银行卡
    @FormUrlEncoded
    @POST("api/BankCard/InsertBankCard")
    Observable<NetBean> GetInsertBankCard(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("CardNo") String CardNo,
                                          @Field("BankName") String BankName,
                                          @Field("OpenSubBankName") String OpenSubBankName,
                                          @Field("LoginPwd") String LoginPwd);

    //    发送验证码
    @FormUrlEncoded
    @POST("api/Withdraw/WithdrawSendSms")
    Observable<NetBaseBean> GetWithdrawSendSms(@Field("MemberToken") String MemberToken,
                                               @Field("OperateIp") String OperateIp,
                                               @Field("Bankcard") String Bankcard);

    //    提现申请
    @FormUrlEncoded
    @POST("api/Withdraw/InsertWithdraw")
    Observable<NetBaseBean> GetInsertWithdraw(@Field("MemberToken") String MemberToken,
                                              @Field("OperateIp") String OperateIp,
                                              @Field("WithdrawAmount") String WithdrawAmount,
                                              @Field("ApplyRemark") String ApplyRemark,
                                              @Field("BankCardId") String BankCardId,
                                              @Field("Code") String Code);

    //    获取提现列表
    @FormUrlEncoded
    @POST("api/Withdraw/GetWithdrawByMember")
    Observable<NetBean> GetGetWithdrawByPage(@Field("MemberToken") String MemberToken,
                                             @Field("OperateIp") String OperateIp,
                                             @Field("PageIndex") int PageIndex,
                                             @Field("PageSize") int PageSize,
                                             @Field("WithdrawState") String WithdrawState);

    //    获取会诊医生/健康专员
    @FormUrlEncoded
    @POST("api/Attention/GetDoctorByWhere")
    Observable<ArisanAttentionBean> GetDoctorByWhere(@Field("MemberToken") String MemberToken,
                                                     @Field("PageIndex") int PageIndex,
                                                     @Field("AccountNo") String AccountNo);

    //    删除关注
    @FormUrlEncoded
    @POST("api/Attention/CancelAttenttion")
    Observable<NetBaseBean> CancelAttenttion(@Field("memberToken") String memberToken,
                                             @Field("accountNo") String accountNo,
                                             @Field("target") String target);


    //    获取关注门店
    @FormUrlEncoded
    @POST("api/Attention/GetStoreByWhere")
    Observable<ArisanAttentionBean> GetStoreByWhere(@Field("MemberToken") String memberToken,
                                                    @Field("PageIndex") int PageIndex,
                                                    @Field("AccountNo") String accountNo, @Field("Type") String Type);

    /**
     * Has the same form shape as GetDoctorByWhere (MemberToken, PageIndex, AccountNo) and the same
     * ArisanAttentionBean result, but posts to the tech list. PageIndex is an int and is always in
     * the body, including 0.
     */
    @FormUrlEncoded
    @POST("api/Attention/GetTechByWhere")
    Observable<ArisanAttentionBean> GetTechByWhere(@Field("MemberToken") String memberToken,
                                                   @Field("PageIndex") int PageIndex,
                                                   @Field("AccountNo") String AccountNo);

    //    退款审核
    @FormUrlEncoded
    @POST("api/Refund/RefundVerify")
    Observable<NetBean> GetRefundVerify(@Field("MemberToken") String MemberToken,
                                        @Field("OperateIp") String OperateIp,
                                        @Field("ApplyRefundId") int ApplyRefundId,
                                        @Field("StoreNo") String StoreNo,
                                        @Field("IsPass") int IsPass,
                                        @Field("RejectReason") String RejectReason);

    //    退款列表获取
    @FormUrlEncoded
    @POST("api/Refund/GetRefundListByStore")
    Observable<RefundListByStoreBean> GetRefundListByStore(@Field("MemberToken") String MemberToken,
                                                           @Field("OperateIp") String OperateIp,
                                                           @Field("StoreNo") String StoreNo,
                                                           @Field("ProductType") int ProductType);

    //    浏览记录
    @FormUrlEncoded
    @POST("api/BrowseRecords/GetBrowseByAccountNo")
    Observable<ArisanBrowseBean> GetBrowseByAccountNo(@Field("MemberToken") String MemberToken,
                                                      @Field("AccountNo") String AccountNo,
                                                      @Field("PageIndex") int PageIndex);

    //    浏览记录删除
    @FormUrlEncoded
    @POST("api/BrowseRecords/DeleteRecordsById")
    Observable<NetBaseBean> GetDeleteRecordsById(@Field("MemberToken") String MemberToken,
                                                 @Field("AccountNo") String AccountNo,
                                                 @Field("Ids") String ids);

    //    消息列表
    @FormUrlEncoded
    @POST("api/PushMessage/Look")
    Observable<ArisanMyMessageBean> GetLook(@Field("MemberToken") String MemberToken);

    //    消息删除
    @FormUrlEncoded
    @POST("api/PushMessage/Delete/{id}")
    Observable<NetBaseBean> GetMessageDelete(@Path("id") int id,
                                             @Field("MemberToken") String MemberToken);


    //    记录帖子浏览量
    @FormUrlEncoded
    @POST("api/AddWritingViewCount")
    Observable<NetBean> AddWritingViewCount(@Field("MemberToken") String MemberToken,
                                            @Field("OperateIP") String OperateIP,
                                            @Field("WritingNo") String WritingNo);

    //    会诊获取列表
    @FormUrlEncoded
    @POST("api/TechReservation/QueryList")
    Observable<ArisanMiddleBean> GetQueryList(@Field("MemberToken") String MemberToken,
                                              @Field("State") String State,
                                              @Field("TechNo") String TechNo,
                                              @Field("StoreNo") String StoreNo,
                                              @Field("PageIndex") int PageIndex,
                                              @Field("DateRange") String DateRange,
                                              @Field("Start") String Start,
                                              @Field("End") String End);

    //    取消预约
    @FormUrlEncoded
    @POST("api/TechReservation/Cancel")
    Observable<NetBaseBean> GetTechReservationCancel(@Field("MemberToken") String MemberToken,
                                                     @Field("Id") int Id);

    //    会诊详情
    @FormUrlEncoded
    @POST("api/TechReservation/Detail")
    Observable<NetBean> GetTechReservationDetail(@Field("MemberToken") String MemberToken,
                                                 @Field("Id") int Id);

    //    扫会员医会诊接口
    @FormUrlEncoded
    @POST("api/TechReservation/Complete")
    Observable<NetBaseBean> GetComplete(@Field("MemberToken") String MemberToken,
                                        @Field("Barcode") String Barcode);

    //    Home接口
    @FormUrlEncoded
    @POST("api/HomeSchoolForInfo")
    Observable<NetBean> HomeSchoolForInfo(@Field("Paging") int Paging,
                                          @Field("SystemCode") String SystemCode,
                                          @Field("MemberToken") String MemberToken,
                                          @Field("ProductType") String ProductType,
                                          @Field("ProductSortType") String ProductSortType,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("styleID") String styleID,
                                          @Field("IsRecommend") int IsRecommend,
                                          @Field("CountryId") int CountryId,
                                          @Field("CityId") String CityId);

    //    推荐活动请求
    @FormUrlEncoded
    @POST("api/RecommendedActivity")
    Observable<NetBean> RecommendedActivity(@Field("CityAreaId") String CityAreaId,
                                            @Field("CityId") int CityId,
                                            @Field("MemberToken") String MemberToken,
                                            @Field("MyPosition") String MyPosition,
                                            @Field("OperateIp") String OperateIp,
                                            @Field("Paging") int Paging,
                                            @Field("ProductType") String ProductType,
                                            @Field("SortBy") String SortBy,
                                            @Field("SystemCode") String SystemCode);

    //    同城活动请求
    @FormUrlEncoded
    @POST("api/RecommendedActivityCommon")
    Observable<NetBean> RecommendedActivityCommon(@Field("Category") int Category,
                                                  @Field("CityName") String CityName,
                                                  @Field("MemberToken") String MemberToken,
                                                  @Field("MyPosition") String MyPosition,
                                                  @Field("OperateIp") String OperateIp,
                                                  @Field("Paging") int Paging,
                                                  @Field("ProductType") String ProductType,
                                                  @Field("SortBy") String SortBy,
                                                  @Field("SystemCode") String SystemCode);

    //    获取订单列表
    @FormUrlEncoded
    @POST("api/Order/GetOrderByStoreNo")
    Observable<NetBean> GetOrderByStoreNo(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("StoreNo") String StoreNo,
                                          @Field("StoreCategory") int StoreCategory,
                                          @Field("PageIndex") int PageIndex,
                                          @Field("PageSize") int PageSize,
                                          @Field("Status") int Status,
                                          @Field("ProductType") int ProductType);

    //    获取订单列表
    @FormUrlEncoded
    @POST("api/Order/GetOrderAccountNo")
    Observable<NetBean> GetOrderAccountNo(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIP") String OperateIP,
                                          @Field("Status") int Status,
                                          @Field("Expired") int Expired,
                                          @Field("PageIndex") int PageIndex,
                                          @Field("PageSize") int PageSize);

    //    添加评论
    @FormUrlEncoded
    @POST("api/Comment/InsertComment")
    Observable<NetBaseBean> InsertComment(@Field("MemberToken") String MemberToken,
                                          @Field("TargetId") int TargetId,
                                          @Field("TargetType") int TargetType,
                                          @Field("AuthorAccountNo") String AuthorAccountNo,
                                          @Field("TargetAccountNo") String TargetAccountNo,
                                          @Field("Message") String Message,
                                          @Field("MessageType") int MessageType,
                                          @Field("ParentId") int ParentId,
                                          @Field("StarLevel") int StarLevel,
                                          @Field("ItemName") String ItemName,
                                          @Field("ImgsArray") String ImgsArray,
                                          @Field("OtherId") int OtherId);


    /**
     * Header-only GET. Retrofit sends the Authorization string exactly as given and adds no scheme
     * prefix, so the caller must pass the complete header value. A null value leaves the header
     * out.
     */
    @GET("api/services/app/accountSetting/GetUserInfo")
    Observable<UserInfoDto> GetUserInfo(@Header("Authorization") String Authorization);

    /**
     * Posts phone, SMS code and new password as three form fields and returns NetBaseBeanV2.
     * SendSmsForForgotPassword below posts only phoneNum to the matching sms endpoint, using the
     * same field key.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/ForgotPassword")
    Observable<NetBaseBeanV2> ForgotPassword(@Header("Authorization") String Authorization,
                                  @Field("phoneNum") String phoneNum,
                                  @Field("smsCode") String smsCode,
                                  @Field("newPassword") String newPassword);

    /**
     * A single-field form POST. With a null phoneNum the body is empty but the request is still
     * sent, with only the Authorization header.
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForForgotPassword")
    Observable<NetBaseBeanV2> SendSmsForForgotPassword(@Header("Authorization") String Authorization, @Field("phoneNum") String phoneNum);

    //    获取商圈列表
    @GET("api/services/app/market/GetPagedMarket")
    Observable<BusinessCitySearchBean> GetPagedMarket(@Header("Authorization") String Authorization, @Query("cityId") int id, @Query("districtId") String districtId, @Query("shopAreaId") String shopAreaId, @Query("lng") String lng, @Query("lat") String lat, @Query("isLoadAddressCombobox") boolean isLoadAddressCombobox, @Query("filter") String filter, @Query("sorting") String sorting, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * The argument named cityId is sent under the "filter" query key, so callers put filter text
     * in it. pageSize is a String and is omitted when null. pageIndex is an int and is always
     * present.
     */
    @GET("api/services/app/shopBaseVerify/GetPagedApply")
    Observable<StoreSearchBeanV2>GetPagedApply(@Header("Authorization") String Authorization, @Query("filter") String cityId, @Query("sorting") String sorting, @Query("pageSize")String pageSize,@Query("pageIndex") int pageIndex
    );

    /**
     * Posts seven String fields. Unlike AddSeller, it carries shopId in place of shop name, hours,
     * images, area and coordinate fields. Any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerInfo/AddAndJoinShop")
    Observable<NetBaseBeanV2> AddAndJoinShop(@Header("Authorization") String Authorization, @Field("businessType") String businessType, @Field("sellerName") String sellerName, @Field("headImage") String headImage, @Field("contactNumber") String contactNumber, @Field("introduction") String introduction, @Field("shopId") String shopId, @Field("jobTitle") String jobTitle);

    //    获取技师列表
    @GET("api/services/app/tech/GetTechListByWhere")
    Observable<NewSearchBeanV2> GetTechListByWhere(@Header("Authorization") String Authorization, @Query("shopAreaId") String shopAreaId, @Query("addressId") String addressId, @Query("cityId") String cityId, @Query("lat") String lat, @Query("lng") String lng, @Query("filter") String filter, @Query("sorting") String sorting, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex, @Query("beautifulType") int beautifulType);

    //    技师添加
    @FormUrlEncoded
    @POST("api/services/app/tech/AddTech")
    Observable<NetBaseBeanV2> AddTech(@Header("Authorization") String Authorization, @Field("shopId") String shopId, @Field("businessType") String businessType, @Field("techName") String techName, @Field("introduction") String introduction, @Field("headImage") String headImage, @Field("shopName") String shopName, @Field("shopPhoneNumber") String shopPhoneNumber, @Field("lng") String lng, @Field("lat") String lat, @Field("shopAddress") String shopAddress, @Field("shopPhoto") String shopPhoto, @Field("restTimes") String restTimes, @Field("shopAreaId") String shopAreaId, @Field("addressId") String addressId, @Field("cityId") String cityId, @Field("jobTitle") String jobTitle);

    /**
     * Posts phoneNum to the sms endpoint. ChangePhoneNum below submits the number under a
     * different key, newPhoneNum, together with smsCode, so the two keys are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForChangePhoneNum")
    Observable<NetBaseBeanV2> SendSmsForChangePhoneNum(@Header("Authorization") String Authorization, @Field("phoneNum") String phoneNum);

    /**
     * Posts newPhoneNum and smsCode. Both are Strings, so a null code is dropped from the body
     * rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/ChangePhoneNum")
    Observable<NetBaseBeanV2> ChangePhoneNum(@Header("Authorization") String Authorization, @Field("newPhoneNum") String newPhoneNum, @Field("smsCode") String smsCode);

    /**
     * Posts fourteen String form fields. shopImageArrayStr is a single field, so several image
     * references must already be joined into one value. lng and lat are Strings, so the caller
     * controls their decimal formatting.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerInfo/AddSeller")
    Observable<NetBaseBeanV2> AddSeller(@Header("Authorization") String Authorization, @Field("businessType") String businessType
            , @Field("sellerName") String sellerName
            , @Field("headImage") String headImage
            , @Field("contactNumber") String contactNumber
            , @Field("introduction") String introduction
            , @Field("shopName") String shopName
            , @Field("businessTime") String businessTime
            , @Field("shopImageArrayStr") String shopImageArrayStr
            , @Field("addressId") String addressId
            , @Field("shopAreaId") String shopAreaId
            , @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("detailAddress") String detailAddress, @Field("jobTitle") String jobTitle
    );

    /**
     * Sends the same fields as AddSeller except businessType, thirteen in all, and carries no
     * record id. The Authorization header is the only value in the request that can identify which
     * seller is updated.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerInfo/UpdateSelfSeller")
    Observable<NetBaseBeanV2> UpdateSelfSeller(@Header("Authorization") String Authorization, @Field("sellerName") String sellerName
            , @Field("headImage") String headImage
            , @Field("contactNumber") String contactNumber
            , @Field("introduction") String introduction
            , @Field("shopName") String shopName
            , @Field("businessTime") String businessTime
            , @Field("shopImageArrayStr") String shopImageArrayStr
            , @Field("addressId") String addressId
            , @Field("shopAreaId") String shopAreaId
            , @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("detailAddress") String detailAddress, @Field("jobTitle") String jobTitle
    );

    /**
     * Sends AddTech's fields except shopId, fifteen Strings in all. A null argument omits its key,
     * so the body holds only the non-null values.
     */
    @FormUrlEncoded
    @POST("api/services/app/tech/UpdateTech")
    Observable<NetBaseBeanV2> UpdateTech(@Header("Authorization") String Authorization, @Field("businessType") String businessType
            , @Field("techName") String techName
            , @Field("introduction") String introduction
            , @Field("headImage") String headImage
            , @Field("shopName") String shopName
            , @Field("shopPhoneNumber") String shopPhoneNumber
            , @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("shopAddress") String shopAddress
            , @Field("shopPhoto") String shopPhoto
            , @Field("restTimes") String restTimes
            , @Field("shopAreaId") String shopAreaId
            , @Field("addressId") String addressId
            , @Field("cityId") String cityId, @Field("jobTitle") String jobTitle
    );

    /**
     * Header-only GET that reads back the seller record as NewSalesmanBean. No id is sent, so the
     * Authorization header is what selects the record.
     */
    @GET("api/services/app/sellerInfo/GetSelfSeller")
    Observable<NewSalesmanBean> GetSelfSeller(@Header("Authorization") String Authorization);

    /**
     * Header-only GET returning ArisanEditorBeanV2 from tech/GetSelfTech. Like the other self
     * reads, it sends no identifier besides the header.
     */
    @GET("api/services/app/tech/GetSelfTech")
    Observable<ArisanEditorBeanV2> GetSelfTech(@Header("Authorization") String Authorization);

    /**
     * Lists workers under sellerOfflineShop as SalespersonManageBean. GettechSelfWorkerList reads
     * the techBarbershop equivalent into a different bean, ArtisanClerkAdminiBean.
     */
    @GET("api/services/app/sellerOfflineShop/GetSelfWorkerList")
    Observable<SalespersonManageBean> GetSelfWorkerList(@Header("Authorization") String Authorization);

    //    获取美约店铺
    @GET("api/services/app/barbershop/GetPagedBarbershop")
    Observable<GetPagedBarberBeanV2>GetPagedBarbershop(@Header("Authorization") String Authorization,
                                                     @Query("cityId") String cityId,
                                                     @Query("districtId") String districtId,
                                                     @Query("shopAreaId") String shopAreaId,
                                                     @Query("sorting") String sorting,
                                                     @Query("businessType") int businessType,
                                                     @Query("lng") String lng, @Query("lat") String lat,
                                                     @Query("sorting") String sorting2,
                                                     @Query("pageSize") String pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * Has the same shape and result bean as GetPagedBarbershop, except its ninth parameter goes to
     * "filter". businessType and pageIndex are ints and always sent. pageSize is a String, for
     * example "10", and is dropped when null.
     */
    @GET("api/services/app/offlineShop/GetPagedOfflineShop")
    Observable<GetPagedBarberBeanV2>GetPagedOfflineShop(@Header("Authorization") String Authorization,
                                                     @Query("cityId") String cityId,
                                                     @Query("districtId") String districtId,
                                                     @Query("shopAreaId") String shopAreaId,
                                                     @Query("sorting") String sorting,
                                                     @Query("businessType") int businessType,
                                                     @Query("lng") String lng, @Query("lat") String lat,
                                                     @Query("filter") String filter,
                                                     @Query("pageSize") String pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * Uses the same path as GetTechListByWhere but sends no Authorization header and takes int
     * cityId, pageSize and pageIndex. Because they are primitives, cityId 0 still goes out as
     * "cityId=0" instead of being omitted.
     */
    @GET("api/services/app/tech/GetTechListByWhere")
    Observable<NewSearchBeanV2>GetTechWritingList(@Query("needCommodityLibrary") boolean needCommodityLibrary,
                                                 @Query("shopAreaId") String shopAreaId,
                                                 @Query("addressId") String addressId,
                                                 @Query("cityId") int cityId,
                                                 @Query("lat") String lat,
                                                 @Query("lng") String lng,
                                                 @Query("filter") String filter,
                                                 @Query("sorting") String sorting,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageIndex") int pageIndex,
                                                 @Query("beautifulType") int beautifulType
    );

    /**
     * Java cannot name a parameter "class", so the value is passed as aClass and sent under the
     * "class" query key. The other three values are Strings and are omitted when null.
     */
    @GET("api/services/app/techService/GetServiceListByWhere")
    Observable<ArisanSpecialProjectBean> GetServiceListByWhere(@Header("Authorization") String Authorization
            , @Query("techId") String techId
            , @Query("class") String aClass
            , @Query("type") String type
    );


    /**
     * Overload of GetPagedCommodity in which every query value is a String, returning
     * NewCommodityBean. pageSize and pageIndex must be passed as text, for example "20" and "1".
     * The overload further down with int paging returns NearbyRecomSellBean instead.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<NewCommodityBean> GetPagedCommodity(@Header("Authorization") String Authorization
            , @Query("sellType") String sellType
            , @Query("lat") String lat
            , @Query("lng") String lng
            , @Query("filter") String filter
            , @Query("pageSize") String pageSize
            , @Query("pageIndex") String pageIndex
            , @Query("commodityStyle") String commodityStyle
    );

    /**
     * commodityStyle is an int and is always posted. Prices are Strings, so "12.50" is sent
     * exactly as written rather than reformatted the way a double would be.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/AddCommodity")
    Observable<NetBaseBeanV2> AddCommodity(@Header("Authorization") String Authorization, @Field("commodityName") String commodityName
            , @Field("price") String price
            , @Field("discountPrice") String discountPrice
            , @Field("coverPictureUrl") String coverPictureUrl
            , @Field("videoUrl") String videoUrl
            , @Field("commodityStyle") int commodityStyle
    );

    //更新商品
    @FormUrlEncoded
    @POST("api/services/app/commodity/UpdateCommodity")
    Observable<NetBaseBeanV2> UpdateCommodity(@Header("Authorization") String Authorization, @Field("commodityName") String commodityName
            , @Field("price") String price
            , @Field("discountPrice") String discountPrice
            , @Field("coverPictureUrl") String coverPictureUrl
            , @Field("videoUrl") String videoUrl
            , @Field("commodityStyle") int commodityStyle
            , @Field("id") int id
    );

    /**
     * Takes id as a String, while UpdateCommodity takes an int. Both produce the same form text,
     * for example id 15 becomes "id=15".
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/Delete")
    Observable<NetBaseBeanV2> GetGeneralCommodityDelete(@Header("Authorization") String Authorization
            , @Field("id") String id
    );

    /**
     * The Authorization header is declared after the query parameter, which has no effect on the
     * request. The path is bale/GetNotesDetail and the result is BrandProductDetailBean.
     */
    @GET("api/services/app/bale/GetNotesDetail")
    Observable<BrandProductDetailBean> GetNeosDetail(@Query("id") int id
            , @Header("Authorization") String Authorization
    );

    /**
     * GET by type id, with id as a String that is dropped when null. The two banner methods below
     * call GetBannerListByMenuId instead, and all three map into HotImageBean.
     */
    @GET("api/services/app/banner/GetBannerListByTypeId")
    Observable<HotImageBean> getBannerListByTypeId(@Header("Authorization") String Authorization
            , @Query("id") String id
    );

    /**
     * pageSize and pageIndex are ints and always sent. businessType, lng, lat and filter are
     * Strings and are omitted when null. Shares StoreSearchBeanV2 with GetNearbyOfflineShop.
     */
    @GET("api/services/app/barbershop/GetNearbyBarbershop")
    Observable<StoreSearchBeanV2> GetNearbyBarbershop(@Header("Authorization") String Authorization
            , @Query("businessType") String businessType
            , @Query("lng") String lng
            , @Query("lat") String lat
            , @Query("filter") String filter
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    /**
     * Same query set as GetNearbyBarbershop minus businessType, sent to
     * offlineShop/GetNearbyOfflineShop and mapped into the same StoreSearchBeanV2.
     */
    @GET("api/services/app/offlineShop/GetNearbyOfflineShop")
    Observable<StoreSearchBeanV2> GetNearbyOfflineShop(@Header("Authorization") String Authorization
            , @Query("lng") String lng
            , @Query("lat") String lat
            , @Query("filter") String filter
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    //    获取全部类别
    @GET("api/services/app/commodityType/GetAllType")
    Observable<GetAllCommodityTypeBean> GetAllType(@Header("Authorization") String Authorization
    );

    /**
     * Sends no Authorization header, only parentId, which is a primitive and so always present.
     * GetListByParentId2 calls the same path with an additional techId.
     */
    @GET("api/services/app/beautifulType/GetListByParentId")
    Observable<UploadingOfWorkBean> GetListByParentId(@Query("parentId") int parentId);

    //    技师店铺加入
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/ApplyJoin")
    Observable<NetBaseBeanV2> ApplyJoin(@Header("Authorization") String Authorization
            , @Field("applyRemark") String applyRemark
            , @Field("id") String id);

    /**
     * Single-field form POST. The id is a String, so a null id leaves the body empty.
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/DeleteServiceById")
    Observable<NetBaseBeanV2> DeleteServiceById(@Header("Authorization") String Authorization
            , @Field("id") String id);

    /**
     * Posts nine fields. authorType, contentType, targetId, star and fileType are ints and always
     * present, so a zero star goes out as "star=0". targetType and filePathArrayStr are Strings,
     * and all file paths travel together in that one value.
     */
    @FormUrlEncoded
    @POST("api/services/app/content/PostContent")
    Observable<NetBaseBeanV2> PostContent(@Header("Authorization") String Authorization, @Field("title") String title
            , @Field("content") String content
            , @Field("authorType") int authorType
            , @Field("contentType") int contentType
            , @Field("targetType") String targetType
            , @Field("targetId") int targetId
            , @Field("star") int star
            , @Field("filePathArrayStr") String filePathArrayStr
            , @Field("fileType") int fileType
    );

    /**
     * isPopularize is a String and is omitted when null. isTogether is a primitive boolean and
     * always goes out as "true" or "false". type and cityId are ints and are always sent as well.
     */
    @GET("api/services/app/bale/GetBeautifulHome")
    Observable<HairIndexListBean> GetBeautifulHome(@Header("Authorization") String Authorization
            , @Query("order") String order
            , @Query("lat") String lat
            , @Query("lng") String lng
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("type") int type
            , @Query("cityId") int cityId
            , @Query("isPopularize") String isPopularize
            , @Query("isTogether") boolean isTogether
    );

    /**
     * Calls the same bale/GetBeautifulHome path as GetBeautifulHome but sends neither type nor
     * isPopularize, leaving those two values to the server. cityId and isTogether are always
     * included.
     */
    @GET("api/services/app/bale/GetBeautifulHome")
    Observable<HairIndexListBean> GetLocalHair(@Header("Authorization") String Authorization
            , @Query("order") String order
            , @Query("lat") String lat
            , @Query("lng") String lng
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("cityId") int cityId
            , @Query("isTogether") boolean isTogether
    );

    /**
     * GET of banners by menu id. It shares its path with getBannerTypeList, which adds a
     * bannerType query key.
     */
    @GET("api/services/app/banner/GetBannerListByMenuId")
    Observable<HotImageBean> getBannerList(@Header("Authorization") String Authorization, @Query("id") String id);

    /**
     * If BannerType is null, its query key is dropped and the request becomes identical to
     * getBannerList's.
     */
    @GET("api/services/app/banner/GetBannerListByMenuId")
    Observable<HotImageBean> getBannerTypeList(@Header("Authorization") String Authorization, @Query("id") String id, @Query("bannerType") String BannerType);

    /**
     * pageSize and pageIndex are ints and always sent. posterTypeId and filter are Strings and
     * drop out when null.
     */
    @GET("api/services/app/poster/GetPagedPoster")
    Observable<GetPagedPosterListBean> GetPagedPoster(@Header("Authorization") String Authorization,
                                                      @Query("posterTypeId") String posterTypeId,
                                                      @Query("filter") String filter,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * filterNew is a boxed Boolean, so null omits the key instead of sending false. This method
     * filters commodity/GetPagedCommodity by commodityTypeId. GetShopTypeData uses
     * leafCommodityTypeId and GetAgentShopData uses commodityTypeParentId on the same path.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> GetShopOtherTypeData(@Header("Authorization") String Authorization,
                                                        @Query("commodityTypeId") String commodityTypeId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("filterNew") Boolean filterNew,
                                                        @Query("sorting") String sorting);

    /**
     * Posts name, gender, birthday and headImage, all as Strings. A null field is omitted, so only
     * the values supplied are sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/UpdateUserInfo")
    Observable<NetBaseBeanV2> UpdateUserInfo(@Header("Authorization") String Authorization, @Field("name") String name, @Field("gender") String gender, @Field("birthday") String birthday, @Field("headImage") String headImage);

    /**
     * Posts the old and new passwords as two form fields. Both are Strings, so a null value leaves
     * its key out of the body.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/ChangePassword")
    Observable<NetBaseBeanV2> ChangePassword(@Header("Authorization") String Authorization, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Header-only GET whose result maps into MessageCount. No query parameters are sent.
     */
    @GET("api/services/app/notice/GetNoLookNoticeCount")
    Observable<MessageCount> getNoLookNotice(@Header("Authorization") String Authorization);

    /**
     * id and noticeType are ints and always posted. DeleteNotice below uses the same two keys but
     * takes them as Strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/notice/LookNotice")
    Observable<NoneDataBean> LookNotice(@Header("Authorization") String Authorization, @Field("id") int id, @Field("noticeType") int noticeType);

    /**
     * Both fields are Strings, so a null id sends only noticeType. The result type is
     * NetBaseBeanV2, while LookNotice returns NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/notice/DeleteNotice")
    Observable<NetBaseBeanV2> DeleteNotice(@Header("Authorization") String Authorization, @Field("noticeType") String noticeType, @Field("id") String id);

    /**
     * Posts a single id field to DeleteAllNotice. A null id gives an empty form body.
     */
    @FormUrlEncoded
    @POST("api/services/app/notice/DeleteAllNotice")
    Observable<NetBaseBeanV2> DeleteAllNotice(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * isProxyUser is a primitive boolean and always sent. filter is dropped when null. pageIndex
     * is always appended.
     */
    @GET("api/services/app/user/Query")
    Observable<UserQueryBean> getUserQuery(@Header("Authorization") String Authorization,
                                           @Query("filter") String filter,
                                           @Query("isProxyUser") boolean isProxyUser,
                                           @Query("pageIndex") int pageIndex);


    /**
     * Shares commodityOrder/GetOrderList with GetCommodityOrderList. This variant filters by text,
     * while the other filters by a state list and a refunding value. role and pageIndex are ints
     * and always sent.
     */
    @GET("api/services/app/commodityOrder/GetOrderList")
    Observable<OrderCommodityBean> SearchCommodityOrderList(@Header("Authorization") String Authorization,
                                                            @Query("role") int role,
                                                            @Query("filter") String filter,
                                                            @Query("pageIndex") int pageIndex);

    /**
     * refunding is typed Object, so Retrofit writes it with toString(): Boolean.TRUE becomes
     * "refunding=true", and null leaves the key out. stateArrayStr holds every state in one query
     * value.
     */
    @GET("api/services/app/commodityOrder/GetOrderList")
    Observable<OrderCommodityBean> GetCommodityOrderList(@Header("Authorization") String Authorization,
                                                         @Query("role") int role,
                                                         @Query("stateArrayStr") String stateArrayStr,
                                                         @Query("refunding") Object refunding,
                                                         @Query("pageIndex") int pageIndex);

    /**
     * Posts tname and members to imTeam/Create and returns TeamBean. members is a single string,
     * so several members must already be combined into one value.
     */
    @FormUrlEncoded
    @POST("api/services/app/imTeam/Create")
    Observable<TeamBean> createTeam(@Header("Authorization") String Authorization,
                                    @Field("tname") String tname,
                                    @Field("members") String members);

    //    添加关注
    @FormUrlEncoded
    @POST("api/services/app/attention/AddAttention")
    Observable<NoneDataBean> AddAttention(@Header("Authorization") String Authorization, @Field("attentionId") String attentionId, @Field("attentionType") int attentionType);

    //添加关注用户
    @FormUrlEncoded
    @POST("api/services/app/attention/AddAttention")
    Observable<AddAtentionBean> addAttentionUser(@Header("Authorization") String Authorization, @Field("attentionId") String attentionId, @Field("type") int type);

    //取消关注用户
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAtteentionByWhere")
    Observable<NoneDataBean> cancelAttentionByWhereUSer(@Header("Authorization") String Authorization, @Field("attentionId") String attentionId, @Field("type") int type);

    //取消关注
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAttention")
    Observable<NoneDataBean> CancelAttention(@Header("Authorization") String Authorization, @Field("id") String id);

    //取消关注（根据条件）
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAtteentionByWhere")
    Observable<NoneDataBean> CancelAttentionByWhere(@Header("Authorization") String Authorization, @Field("attentionId") String attentionId);

    //    取消关注（根据条件）
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAtteentionByWhere")
    Observable<NoneDataBean> CancelAttentionByWhere(@Header("Authorization") String Authorization, @Field("attentionId") String attentionId, @Field("attentionType") int AttentionType);

    /**
     * Despite its name, this posts form fields. It overloads the GET to
     * collection/GetPagedCollectionNotesTag below, and the compiler picks between them by
     * signature: this one takes three Strings then two ints, the other two Strings then two ints.
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/GetAttentionListByWhere")
    Observable<AttentionListBean> GetAttentionListByWhere(@Header("Authorization") String Authorization, @Field("id") String id, @Field("type") String type, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize
    );

    /**
     * GET of collected note tags by userId, returning CollectionNoteTagBean. pageIndex and
     * pageSize are primitives and always present.
     */
    @GET("api/services/app/collection/GetPagedCollectionNotesTag")
    Observable<CollectionNoteTagBean> GetAttentionListByWhere(@Header("Authorization") String Authorization, @Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize
    );

    /**
     * Header-only GET returning SelfAttentionList. It sends no user id.
     */
    @GET("api/services/app/attention/GetSelfAttentionList")
    Observable<SelfAttentionList> getAttentionList(@Header("Authorization") String Authorization
    );

    //    获取关注学校
    @GET("api/services/app/attention/GetCollegeList")
    Observable<NewAtttentionV2> GetCollegeList(@Header("Authorization") String Authorization
    );

    //    获取关注老师
    @GET("api/services/app/attention/GetTeacherList")
    Observable<NewAtttentionV2> GetTeacherList(@Header("Authorization") String Authorization
    );

    /**
     * Header-only GET of brandType/GetAllType. This is separate from commodityType/GetAllType,
     * which is declared as GetAllType and GetAllTypeFirstPage.
     */
    @GET("api/services/app/brandType/GetAllType")
    Observable<BrandTypeBean> GetBrandAllType(@Header("Authorization") String Authorization
    );

    //    获取关注门店
    @GET("api/services/app/attention/GetOfflineShopList")
    Observable<NewAtttentionV2> GetOfflineShopList(@Header("Authorization") String Authorization
    );

    /**
     * Header-only GET of followed sellers into NewAtttentionV2, the same bean the other attention
     * list reads use.
     */
    @GET("api/services/app/attention/GetSellerList")
    Observable<NewAtttentionV2> GetSellerList(@Header("Authorization") String Authorization
    );

    //    获取关注技师
    @GET("api/services/app/attention/GetTechList")
    Observable<NewAtttentionV2> GetTechList(@Header("Authorization") String Authorization
    );

    /**
     * Reads bale/GetUserDetail into UserDetailBean. NewsGetUserInfo reads the same response into
     * AccoutInfoBeanV2, so the declared bean alone decides how the body is mapped.
     */
    @GET("api/services/app/bale/GetUserDetail")
    Observable<UserDetailBean> getUserDetail(@Header("Authorization") String Authorization
    );

    /**
     * Same path and header as getUserDetail. Only the result type differs.
     */
    @GET("api/services/app/bale/GetUserDetail")
    Observable<AccoutInfoBeanV2> NewsGetUserInfo(@Header("Authorization") String Authorization
    );

    /**
     * One of several declarations of notes/GetPaged; the others are getNearShop, getFindShopData,
     * getUserLocalShare, getUserShare, getNearNotePaged and getNotePaged. This one sends paging
     * plus the primitive attention flag, so attention is always present.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getAttentionNotePaged(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("attention") boolean attention
            , @Header("Authorization") String Authorization


    );

    /**
     * lat and lng are doubles and are written with Double.toString, for example 31.23 becomes
     * "lat=31.23". notesTypeId, sorting, type and filter are Strings and are omitted when null.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getNearShop(@Query("filter") String filter
            ,@Query("lat") double lat
            ,@Query("lng") double lng
            ,@Query("notesTypeId")String notesTypeId
            ,@Query("pageIndex")int pageIndex
            ,@Query("sorting")String sorting
            ,@Query("type")String type
            ,@Header("Authorization")String Authorization
            ,@Header("random")boolean random


    );

    /**
     * Overload of getNearShop that targets notesTag/GetPaged and returns NotesTagPageBean. The
     * compiler selects it by its five-parameter signature (String, String, int, int, String).
     */
    @GET("api/services/app/notesTag/GetPaged")
    Observable<NotesTagPageBean> getNearShop(@Query("notesTagType") String notesTagType,
                                               @Query("parentId") String parentId
            , @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize, @Header
                                             ("Authorization")String Authorization

    );




    /**
     * Eleven parameters. attention and random are primitive booleans, so both are always sent, and
     * random appears as "random=false" when not set. The four String filters drop out when null.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getFindShopData(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("attention") boolean attention
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("notesTypeId") String notesTypeId
            , @Query("notesTagId") String notesTagId
            , @Query("filter") String filter
            , @Query("sorting") String sorting
            , @Query("random") boolean random
    );



    /**
     * commodityCount is an int and always posted. commodityProxyId and fromProxyId are Strings and
     * are omitted when null, so a direct purchase can leave them out.
     */
    @FormUrlEncoded
    @POST("api/services/app/shoppingCart/AddItem")
    Observable<NoneDataBean> AddShoppCar(@Header("Authorization") String Authorization, @Field("commoditySkuId") String commoditySkuId, @Field("commodityProxyId") String commodityProxyId, @Field("fromProxyId") String fromProxyId, @Field("commodityCount") int commodityCount);

    /**
     * The totals are doubles written with Double.toString: 12.5 gives "12.5", but 12345678.0 gives
     * "1.2345678E7". leaderCommodityOrderSkuItemJson must already be JSON text and is sent as one
     * form value.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCode/NewAddOrder")
    Observable<GoodsPayBean> AddOrderGoods(@Header("Authorization") String Authorization
            , @Field("payType") int payType
            , @Field("leaderId") int leaderId
            , @Field("totalPrice") double totalPrice
            , @Field("totalPayPrice") double totalPayPrice
            , @Field("totalCaculatePrice") double totalCaculatePrice
            , @Field("totalCouponPrice") double totalCouponPrice
            , @Field("remarks") String remarks
            , @Field("leaderCommodityOrderSkuItemJson") String leaderCommodityOrderSkuItemJson
    );

    /**
     * The query key is the capitalised "OrderNumber". A null number drops the key entirely.
     */
    @GET("api/services/app/sweepCode/GetLeaderOrderByOrderNumber")
    Observable<GoodsOrderDetailBean> GetGoodsOrderDetail(@Header("Authorization") String Authorization, @Query("OrderNumber") String OrderNumber);

    //    payType: 1余额 2微信
    @FormUrlEncoded
    @POST("api/services/app/sweepCode/OrderToPay")
    Observable<GoodsPayBean> AddGoodsOrderPay(@Header("Authorization") String Authorization, @Field("payType") int payType, @Field("orderId") int orderId, @Field("openId") String openId, @Field("isMiniProgram") boolean isMiniProgram
    );


    /**
     * isAll, state, pageIndex and pageSize are all ints, so every key is always sent. The
     * hair-order list GetHairOrderData uses the same query set.
     */
    @GET("api/services/app/sweepCode/GetCustomerOrderListByState")
    Observable<GoodsOrderBean> GetGoodsOrderData(@Header("Authorization") String Authorization, @Query("isAll") int isAll, @Query("state") int state, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);



    /**
     * lat and lng are doubles and always present. filter drops out when null. GetShopCouponList
     * sends the identical query set to a different path.
     */
    @GET("api/services/app/sweepCut/GetCutShop")
    Observable<FindNearbyshopDataBean> getFindNearbyCutShopData(
            @Query("pageIndex") int PageIndex
            , @Query("pageSize") int PageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("filter") String filter
    );

    /**
     * Same parameters and FindNearbyshopDataBean result as getFindNearbyCutShopData, sent to
     * sweepCut/GetShopCouponList.
     */
    @GET("api/services/app/sweepCut/GetShopCouponList")
    Observable<FindNearbyshopDataBean> GetShopCouponList(
            @Query("pageIndex") int PageIndex
            , @Query("pageSize") int PageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("filter") String filter
    );

    /**
     * Same parameters as the nearby-shop list that follows, sent to GetSearchShopList. firstType
     * and filter are Strings and are omitted when null.
     */
    @GET("api/services/app/proxyApply/GetSearchShopList")
    Observable<FindNearbyshopDataBean> getSearchShopData(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("firstType") String firstType
            , @Query("filter") String filter
    );

    //    附近商家
    @GET("api/services/app/proxyApply/GetNearbyShopList")
    Observable<FindNearbyshopDataBean> getFindNearbyShopData(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("firstType") String firstType
            , @Query("filter") String filter
    );

    /**
     * GET of commodity types under a parent id. A null id drops the query key, leaving only the
     * header.
     */
    @GET("api/services/app/commodityType/GetByParentId")
    Observable<CommodityType> getCommodityType(
            @Header("Authorization") String Authorization
            , @Query("id") String id
    );

    /**
     * Same query set as the proxyApply shop lists, but sent to GetCouponDetailByType and mapped
     * into FindShopCouponDataBean.
     */
    @GET("api/services/app/proxyApply/GetCouponDetailByType")
    Observable<FindShopCouponDataBean> getFindShopCouponData(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("firstType") String firstType
            , @Query("filter") String filter
    );

    /**
     * leaderId and type are ints and always sent alongside the paging ints. There is no filter or
     * location key.
     */
    @GET("api/services/app/proxyApply/GetShopDetailByLeaderId")
    Observable<FindStoreDetailListBean> getFindShopDetailListData(
            @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("leaderId") int leaderId

            , @Query("type") int type
    );

    /**
     * couponId and detailId are both primitives, so a zero is sent literally rather than omitted.
     * Location and paging follow the same pattern as the other proxyApply lists.
     */
    @GET("api/services/app/proxyApply/GetCouponEntityDetailByCouponId")
    Observable<FindShopCouponDetailBean> getFindShopCouponDetailData(
            @Query("couponId") int couponId
            , @Query("detailId") int detailId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("filter") String filter
    );

    //    分享优惠券
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/AddCouponInvite")
    Observable<FindShopCouponShareBean> getFindShopCouponDetailShareData(
            @Field("couponId") int couponId
            , @Header("Authorization") String Authorization
    );

    /**
     * filterNew is a boxed Boolean and disappears when null. random is a primitive and always
     * appears. Targets commodityProxy/GetPaged and returns ShopBean, the same as getProxyAllDetail
     * and getProxyDetail.
     */
    @GET("api/services/app/commodityProxy/GetPaged")
    Observable<ShopBean> getShopBean(@Header("Authorization") String
                                             Authorization
            , @Query("commodityTypeParentId") String commodityTypeParentId
            , @Query("filter") String filter
            , @Query("filterNew") Boolean filterNew
            , @Query("sorting") String sorting
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
            , @Query("random") boolean random
    );

    /**
     * Header-only overload of getShopType returning FindShopTypeBean. The int overload below calls
     * the same path without any Authorization header.
     */
    @GET("api/services/app/proxyApply/GetShopType")
    Observable<FindShopTypeBean> getShopType(@Header("Authorization") String Authorization
    );


    /**
     * Sends only the id query and no Authorization header, and maps the result into ShopType
     * rather than FindShopTypeBean.
     */
    @GET("api/services/app/proxyApply/GetShopType")
    Observable<ShopType> getShopType(@Query("id") int id
    );

    /**
     * Both the id and the double coordinates are primitives, so all three query keys are always
     * present.
     */
    @GET("api/services/app/bale/GetCommodityProxyDetail")
    Observable<CommodityProxyDetailBean> getCommodityProxyDetail(@Query("id") int id,
                                                                 @Query("lat") double lat,
                                                                 @Query("lng") double lng,
                                                                 @Header("Authorization") String Authorization
    );

    /**
     * Despite its name, this calls GetAllShopDetailCoupon with the leader passed as id.
     */
    @GET("api/services/app/proxyApply/GetAllShopDetailCoupon")
    Observable<StoreGoodsShowBean> GetShopDetailCouponByLeaderId(
            @Header("Authorization") String Authorization
            , @Query("id") int id
    );
    //    相关评论数据
    @GET("/api/services/app/comment/GetPagedComment")
    Observable<StoreGoodsCommentBean> getStoreGoodsCommentList(@Header("Authorization") String Authorization
            , @Query("beCommentedId") int beCommentedId
            , @Query("beCommentedType") int beCommentedType
            , @Query("pageSize") Integer pageSize
            , @Query("pageIndex") Integer pageIndex
    );

    /**
     * Calls sweepCut/GetCutShopCouponByIdAysnc by id and maps the result into UserCouponDTOBean,
     * the same bean GetServiceCoupon returns.
     */
    @GET("api/services/app/sweepCut/GetCutShopCouponByIdAysnc")
    Observable<UserCouponDTOBean> GetStoreAllCoupon(
            @Header("Authorization") String Authorization
            , @Query("id") int id
    );


    /**
     * Header-only GET of the cart, returning ShopCarBean. Cart changes go through AddShoppCar,
     * SetItemCount and removeItemList.
     */
    @GET("api/services/app/shoppingCart/GetItemList")
    Observable<ShopCarBean> getShoppList(@Header("Authorization") String Authorization
    );

    //    点赞，添加
    @FormUrlEncoded
    @POST("api/services/app/like/AddLike")
    Observable<NoneDataBean> AddLike(@Header("Authorization") String Authorization, @Field("beLikedType") int beLikedType, @Field("beLikedId") int beLikedId
    );

    //    点赞，取消
    @FormUrlEncoded
    @POST("api/services/app/like/RemoveLike")
    Observable<NoneDataBean> RemoveLike(@Header("Authorization") String Authorization, @Field("beLikedType") int beLikedType, @Field("beLikedId") int beLikedId
    );


    /**
     * Lists collected commodity proxies for userId. GetPagedCollectionCommodity in
     * getCollectShoppCar takes the same parameters.
     */
    @GET("api/services/app/collection/GetPagedCollectionCommodityProxy")
    Observable<CollectProductBean> getCollectProduct(@Header("Authorization") String Authorization, @Query("userId") String userId, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * Same path as GetTechListByWhere, read into LocalCraftsBean. lat, lng and the paging values
     * are primitives and always present, and the header is declared last.
     */
    @GET("api/services/app/tech/GetTechListByWhere")
    Observable<LocalCraftsBean> searchTechList(@Query("cityId") String cityId,
                                               @Query("filter") String filter,
                                               @Query("lat") double lat,
                                               @Query("lng") double lng,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize,
                                               @Header("Authorization") String Authorization
    );

    /**
     * Same parameter set as getCollectProduct, sent to collection/GetPagedCollectionCommodity and
     * mapped into CollectShoppingBean.
     */
    @GET("api/services/app/collection/GetPagedCollectionCommodity")
    Observable<CollectShoppingBean> getCollectShoppCar(@Header("Authorization") String Authorization, @Query("userId") String userId, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * beautifulType is a String here, so it can be omitted, whereas GetTechListByWhere sends it as
     * an int that is always present.
     */
    @GET("api/services/app/tech/GetTechListByWhere")
    Observable<LocalCraftsBean> getTechList(@Query("pageIndex") int PageIndex
            , @Query("pageSize") int PageSize
            , @Query("cityId") String cityId
            , @Query("beautifulType") String beautifulType
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Header("Authorization") String Authorization
    );

    /**
     * Posts a single int id, which is always present, to cutAttr/AddShareOrderIncome.
     */
    @FormUrlEncoded
    @POST("api/services/app/cutAttr/AddShareOrderIncome")
    Observable<NetBaseBeanV2> AddShareOrderIncome(@Header("Authorization") String Authorization, @Field("id") int id
    );

    /**
     * existBrand is a primitive boolean and always sent. It is the only notes/GetPaged variant
     * declared with cityId, and it sends no pageSize.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getUserLocalShare(@Query("cityId") String cityId
            , @Query("existBrand") boolean existBrand
            , @Query("filter") String filter
            , @Query("lat") double lat
            , @Query("lng") double lng
            , @Query("notesTypeId") String notesTypeId
            , @Query("pageIndex") int pageIndex
            , @Query("sorting") String sorting
            , @Header("Authorization") String Authorization
    );

    //    用户的笔记
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getUserShare(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("hasVideo") boolean hasVideo
            , @Query("userId") int userId
            , @Query("sorting") String sorting
            , @Header("Authorization") String Authorization
    );


    /**
     * GET by leader id, returning HairMemberBean. The id is an int and always sent.
     */
    @GET("api/services/app/sweepCut/GetUserMemberCardByLeaderId")
    Observable<HairMemberBean> GetUserMemberCardByLeaderId(
            @Header("Authorization") String Authorization, @Query("id") int id
    );

    /**
     * GETs commodity/GetPagedCommodity with cityId and commodityTypeParentId, mapped into
     * HotShopBean. The coordinates are Strings and are dropped when null.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<HotShopBean> GetHotShopData(
            @Header("Authorization") String Authorization,
            @Query("cityId") int cityId,
            @Query("commodityTypeParentId") String commodityTypeParentId,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex
                                  );

    /**
     * Reads promotionSpecial/GetPaged. state is an int, so a value of 0 is still sent as
     * "state=0".
     */
    @GET("api/services/app/promotionSpecial/GetPaged")
    Observable<FlashSaleData> requestTimeItem(@Header("Authorization") String Authorization
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("state") int state
    );

    /**
     * homeTypeId is an int and always sent. sorting drops out when null. The result is
     * AgentRepertoryBean, like the other commodity list variants.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> obtainHotShopCommodity(@Header("Authorization") String Authorization,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("sorting") String sorting,
                                                          @Query("homeTypeId") int homeTypeId);

    //    获取热销商品分类
    @GET("api/services/app/homeType/GetAllType")
    Observable<HotSaleTypeBean> getHotAllType();

    //    获取商品的评价和数目
    @GET("api/services/app/evaluation/GetPagedEvaluation")
    Observable<GoodsEvaluationBean> getGoodsEvaluation(@Header("Authorization") String Authorization,
                                                       @Query("productId") int productId,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("productType") int productType
    );

    /**
     * Despite its name, this calls sweepCut/GetSubDetail and returns HairerDetailBean.
     */
    @GET("api/services/app/sweepCut/GetSubDetail")
    Observable<HairerDetailBean> GetSubaccountLineBySubId(@Header("Authorization") String Authorization, @Query("id") int id
    );

    /**
     * Reads the base SKU for an id into HairerDetOneSkuBean. The id is always present.
     */
    @GET("api/services/app/cutAttr/GetBaseSku")
    Observable<HairerDetOneSkuBean> getBaseSku(@Header("Authorization") String Authorization
            , @Query("id") int id
    );

    /**
     * Calls cutAttr/GetUserSpace for subUserId. getHairComment below returns the same
     * HairerShowBean from proxyApply/GetBeComment by majorId.
     */
    @GET("api/services/app/cutAttr/GetUserSpace")
    Observable<HairerShowBean> getMyHairComment(@Header("Authorization") String Authorization
            , @Query("subUserId") int subUserId
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    /**
     * lng and lat are doubles written with Double.toString. beginTime and endTime are Strings, so
     * the time format is entirely the caller's choice. leaderShopEnvr and shopImg each travel as a
     * single value.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/RegisterLeaderShop")
    Observable<CommonBean> registerLeaderShop(@Header("Authorization") String Authorization,
                                              @Field("shopName") String shopName,
                                              @Field("detailAddress") String detailAddress,
                                              @Field("phone") String phone,
                                              @Field("beginTime") String beginTime,
                                              @Field("endTime") String endTime,
                                              @Field("lng") double lng,
                                              @Field("lat") double lat,
                                              @Field("description") String description,
                                              @Field("shopImg") String shopImg,
                                              @Field("leaderShopEnvr") String leaderShopEnvr

    );

    /**
     * Posts nine String fields for a sub-account. A null value, for example desc, is left out of
     * the body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/RegisterSubAccount")
    Observable<CommonBean> registerSubAccount(@Header("Authorization") String Authorization,
                                              @Field("name") String name,
                                              @Field("headerImg") String headerImg,
                                              @Field("expertSkill") String expertSkill,
                                              @Field("desc") String desc,
                                              @Field("phone") String phone,
                                              @Field("position") String position,
                                              @Field("personImg") String personImg,
                                              @Field("beginTime") String beginTime,
                                              @Field("endTime") String endTime
    );

    /**
     * Paged GET of the user's appointments, returning HairIndexBean. Both paging values are ints
     * and always present.
     */
    @GET("api/services/app/cutAttr/GetUserAppointment")
    Observable<HairIndexBean> GetUserAppointment(@Header("Authorization") String Authorization
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    /**
     * Reads appointment sub-info by id into HairAppointBean.
     */
    @GET("api/services/app/cutAttr/GetAppointSubInfo")
    Observable<HairAppointBean> GetAppointSubInfo(@Header("Authorization") String Authorization
            , @Query("id") int id
    );

    /**
     * Returns NetBaseMsgBean, unlike most posts here. num, subUserId and leaderId are ints and
     * always sent. cutAppointmentDetailListJson must already be JSON text and is sent as one
     * field.
     */
    @FormUrlEncoded
    @POST("api/services/app/cutAttr/AddLeaderAppointment")
    Observable<NetBaseMsgBean> AddLeaderAppointment(@Header("Authorization") String Authorization,
                                                    @Field("subUserId") int subUserId,
                                                    @Field("leaderId") int leaderId,
                                                    @Field("subName") String subName,
                                                    @Field("shopName") String shopName,
                                                    @Field("serviceItem") String serviceItem,
                                                    @Field("appointmentTime") String appointmentTime,
                                                    @Field("num") int num,
                                                    @Field("phoneNum") String phoneNum,
                                                    @Field("remark") String remark,
                                                    @Field("cutAppointmentDetailListJson") String cutAppointmentDetailListJson

    );

    /**
     * Reads a sub-appointment by id into SubAppointmentBean.
     */
    @GET("api/services/app/cutAttr/GetSubAppointment")
    Observable<SubAppointmentBean> GetSubAppointment(@Header("Authorization") String Authorization
            , @Query("id") int id
    );

    /**
     * Posts majorId and shareType, both ints and so always present.
     */
    @FormUrlEncoded
    @POST("api/services/app/cutAttr/AddLeaderCutShare")
    Observable<NetBaseBeanV2> AddLeaderCutShare(@Header("Authorization") String Authorization
            , @Field("majorId") int majorId
            , @Field("shareType") int shareType
    );

    /**
     * Despite its name, this calls sweepCut/GetCustomerSubLine by id and returns GroupListBean.
     */
    @GET("api/services/app/sweepCut/GetCustomerSubLine")
    Observable<GroupListBean> getHairLineUp(@Header("Authorization") String Authorization
            , @Query("id") int id
    );

    /**
     * Retrofit passes the full generic return type to the converter, so the MyCashCouponInfo type
     * argument decides how the wrapped data inside ResultV2Bean is parsed. All four query values
     * are ints.
     */
    @GET("api/services/app/accountSetting/GetUserCoin")
    Observable<ResultV2Bean<MyCashCouponInfo>> getCashCouponRecord(@Header("Authorization") String Authorization,
                                                                   @Query("cashType") int cashType,
                                                                   @Query("coinUseType") int coinUseType,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("pageIndex") int pageIndex);

    /**
     * Same shape as getMyHairComment, but keyed by majorId and sent to proxyApply/GetBeComment.
     */
    @GET("api/services/app/proxyApply/GetBeComment")
    Observable<HairerShowBean> getHairComment(@Header("Authorization") String Authorization
            , @Query("majorId") int majorId
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    /**
     * JSON is carried in a GET query. Braces and quotes are percent-encoded in the URL, so a long
     * SKU list makes a correspondingly long request line.
     */
    @GET("api/services/app/sweepCut/GetUserCutCoponBySkuItemId")
    Observable<HairCouponPayBean> GetUserCutCoponBySkuItemId(@Header("Authorization") String Authorization
            , @Query("cutSkuItemJson") String cutSkuItemJson
    );

    /**
     * Identical fields to AddOrderByMember but posts to sweepCut/AddOrder. userMemberCardId is an
     * int, so 0 is sent rather than omitted. The totals use Double.toString.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/AddOrder")
    Observable<GoodsPayBean> AddCutOrderGoods(@Header("Authorization") String Authorization
            , @Field("payType") int payType
            , @Field("leaderId") int leaderId
            , @Field("subUserId") int subUserId
            , @Field("userMemberCardId") int userMemberCardId
            , @Field("totalPrice") double totalPrice
            , @Field("totalPayPrice") double totalPayPrice
            , @Field("totalCaculatePrice") double totalCaculatePrice
            , @Field("leaderCutSkuItemJson") String leaderCutSkuItemJson
    );

    /**
     * Same fields as AddGoodsOrderPay, posted to CutOrderToPay. openId is dropped when null, while
     * isMiniProgram is a primitive and always sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/CutOrderToPay")
    Observable<GoodsPayBean> AddHariOrderPay(@Header("Authorization") String Authorization, @Field("payType") int payType, @Field("orderId") int orderId, @Field("openId") String openId, @Field("isMiniProgram") boolean isMiniProgram
    );

    /**
     * Like GetGoodsOrderDetail, it uses the capitalised "OrderNumber" query key.
     */
    @GET("api/services/app/sweepCut/GetCutOrderByNum")
    Observable<HairOrderDetailBean> GetHairOrderDetailData(@Header("Authorization") String Authorization, @Query("OrderNumber") String OrderNumber
    );

    /**
     * Uses the same four int query keys as GetGoodsOrderData, all always present, against
     * sweepCut/GetCustomerCutOrder.
     */
    @GET("api/services/app/sweepCut/GetCustomerCutOrder")
    Observable<HairOrderBean> GetHairOrderData(@Header("Authorization") String Authorization, @Query("isAll") int isAll,
                                               @Query("state") int state, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Posts a single int id and maps the reply into GoodsPayBean, the same bean the pay calls use.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/CustomerCancleOrder")
    Observable<GoodsPayBean> CancelHariOrder(@Header("Authorization") String Authorization, @Field("id") int id
    );

    /**
     * Same parameters and result as AddCutOrderGoods, posted to sweepCut/AddOrderByMember instead.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/AddOrderByMember")
    Observable<GoodsPayBean> AddOrderByMember(@Header("Authorization") String Authorization
            , @Field("payType") int payType
            , @Field("leaderId") int leaderId
            , @Field("subUserId") int subUserId
            , @Field("userMemberCardId") int userMemberCardId
            , @Field("totalPrice") double totalPrice
            , @Field("totalPayPrice") double totalPayPrice
            , @Field("totalCaculatePrice") double totalCaculatePrice
            , @Field("leaderCutSkuItemJson") String leaderCutSkuItemJson
    );

    /**
     * Both ids are ints and always sent. Returns UserCouponDTOBean, like GetStoreAllCoupon.
     */
    @GET("api/services/app/sweepCut/GetServiceCoupon")
    Observable<UserCouponDTOBean> GetServiceCoupon(@Header("Authorization") String Authorization, @Query("leaderId") int leaderId, @Query("subUserId") int subUserId
    );

    /**
     * Paged GET of the user's cut coupons, returning UserCouponHairBean.
     */
    @GET("api/services/app/sweepCut/GetUserCutCoupon")
    Observable<UserCouponHairBean> GetUserCutCoupon(@Header("Authorization") String Authorization, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex
    );

    /**
     * Sends neither a header nor any parameters, only the path commodity/TagDictionary.
     */
    @GET("api/services/app/commodity/TagDictionary")
    Observable<TagDictionBean> getTagDictionary();

    /**
     * leaderId and both paging values are primitives. Returns StoreHairBean, shared with
     * getShopSubAttentionList.
     */
    @GET("api/services/app/sweepCut/GetSubaccountLineByLeaderId")
    Observable<StoreHairBean> GetSubaccountLineByLeaderId(
            @Header("Authorization") String Authorization
            , @Query("leaderId") int leaderId
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
    );

    /**
     * Header-only GET of the user's shipping addresses, returning ReceivingAddressBean.
     */
    @GET("api/services/app/shippingAddress/GetSelfAddressList")
    Observable<ReceivingAddressBean> GetSelfAddressList(
            @Header("Authorization") String Authorization
    );

    /**
     * id and commodityCount are ints, so both fields are always in the body. The count goes in as
     * a plain number such as "commodityCount=3".
     */
    @FormUrlEncoded
    @POST("api/services/app/shoppingCart/SetItemCount")
    Observable<NoneDataBean> SetItemCount(
            @Header("Authorization") String Authorization
            , @Field("id") int id
            , @Field("commodityCount") int commodityCount
    );

    //    通过领队id更新领队环境
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/UpdateShopEntityByLeaderId")
    Observable<GetShopEnvironmentBean> updateShopEntityByLeaderId(@Field("leaderId") int leaderId,
                                                                  @Field("shopName") String shopName,
                                                                  @Field("shopImg") String shopImg,
                                                                  @Field("beginTime") String beginTime,
                                                                  @Field("endTime") String endTime,
                                                                  @Field("firstType") int firstType,
                                                                  @Field("secondType") int secondType,
                                                                  @Field("description") String description
    );

    /**
     * The parameter is spelled sorging but is sent under the "sorting" key. lat and lng are
     * doubles and always present.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getNearNotePaged(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Header("Authorization") String Authorization
            , @Query("sorting") String sorging

            , @Query("lat") double lat
            , @Query("lng") double lng
    );

    /**
     * payType and commodityCount are Strings, for example "2", while isReservePrice and
     * neansNumber are primitives and always posted. AddNormalOrder uses the same path with
     * commodityId in place of commodityProxyId.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/AddOrder")
    Observable<ProductPayBean> AddOrder(
            @Header("Authorization") String Authorization
            , @Field("payType") String payType
            , @Field("commodityCount") String commodityCount
            , @Field("commoditySkuId") String commoditySkuId
            , @Field("commodityProxyId") String commodityProxyId
            , @Field("shippingAddressId") String shippingAddressId
            , @Field("fromProxyId") String fromProxyId
            , @Field("isReservePrice") boolean isReservePrice
            , @Field("neansNumber") int neansNumber
    );

    /**
     * GET of bale/GetCommodityDetail by int id. The header is declared after the query.
     */
    @GET("api/services/app/bale/GetCommodityDetail")
    Observable<CommodityAgentBean> getAgentCommodityDetail(@Query("id") int id, @Header("Authorization") String Authorization
    );


    //    删除商品
    @FormUrlEncoded
    @POST("api/services/app/brandCommodity/DeleteBrandCommdity")
    Observable<NetBaseBeanV2> DeleteBrandCommdity(@Header("Authorization") String Authorization, @Field("id") String id
            , @Field("deleteSellerCommdity") boolean deleteSellerCommdity
    );

    /**
     * Posts fourteen fields. isNew, isHome and isDiscount are primitive booleans, and id and
     * sellType are ints, so those five always carry a value. An update therefore cannot leave them
     * unchanged by omitting them.
     */
    @FormUrlEncoded
    @POST("api/services/app/brandCommodity/UpdateBrandCommodity")
    Observable<NetBaseBeanV2> UpdateBrandCommodity(@Header("Authorization") String Authorization
            , @Field("id") int id
            , @Field("commodityName") String commodityName
            , @Field("price") String price
            , @Field("discountPrice") String discountPrice
            , @Field("coverPictureUrl") String coverPictureUrl
            , @Field("videoUrl") String videoUrl
            , @Field("imageArrayStr") String imageArrayStr
            , @Field("commodityDescArrayStr") String commodityDescArrayStr
            , @Field("commodityParameter") String commodityParameter
            , @Field("tips") String tips
            , @Field("isNew") boolean isNew
            , @Field("isHome") boolean isHome
            , @Field("sellType") int sellType
            , @Field("isDiscount") boolean isDiscount
    );

    /**
     * Header-only GET of notesType/GetAllType, mapped into NoteAllType.
     */
    @GET("api/services/app/notesType/GetAllType")
    Observable<NoteAllType> getAllType(@Header("Authorization") String Authorization);

    /**
     * lat and lng are doubles written with Double.toString. name, address and notesTagType are
     * Strings and are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/services/app/notesTag/Add")
    Observable<AddNotesTag> AddNotesTag(@Header("Authorization") String Authorization
            , @Field("lat") double lat
            , @Field("lng") double lng
            , @Field("name") String name
            , @Field("address") String address
            , @Field("notesTagType") String notesTagType
    );

    //      分享笔记
    @FormUrlEncoded
    @POST("api/services/app/notes/Add")
    Observable<AddNotesBean> AddNotes(@Header("Authorization") String Authorization
            , @Field("address") String address
            , @Field("content") String content
            , @Field("notesFileListStr") String notesFileListStr
            , @Field("notesTypeId") String notesTypeId
            , @Field("lat") double lat
            , @Field("lng") double lng
            , @Field("notesFileTagMapListStr") String notesFileTagMapListStr
            , @Field("shareCommodityJson") String shareCommodityJson
    );

    /**
     * GET of bale/GetAllQuery with a filter and an int pageIndex. A null filter leaves only
     * pageIndex in the query.
     */
    @GET("api/services/app/bale/GetAllQuery")
    Observable<AllQueryBean> getAllQuery(@Header("Authorization") String Authorization
            , @Query("filter") String filter
            , @Query("pageIndex") int pageIndex
    );

    //      取消收藏
    @FormUrlEncoded
    @POST("api/services/app/collection/RemoveCollection")
    Observable<NoneDataBean> CancelCollection(@Header("Authorization") String Authorization
            , @Field("beCollectedType") String beCollectedType
            , @Field("beCollectedId") String beCollectedId
    );

    //      删除笔记
    @FormUrlEncoded
    @POST("api/services/app/notes/Delete")
    Observable<NoneDataBean> DeleteNotes(@Header("Authorization") String Authorization
            , @Field("id") String id

    );

    /**
     * Posts commodityId with the header declared second. A null commodityId gives an empty body.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityProxy/Add")
    Observable<NoneDataBean> addCommodityProxy(@Field("commodityId") String commodityId
            , @Header("Authorization") String Authorization
    );

    /**
     * Cancels by orderNumber as a String, while the cut-order cancel uses an int id.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCode/CancleOrder")
    Observable<GoodsPayBean> CancelGoodsOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber
    );

    /**
     * The total key is spelled "totalCalutePrice" here, while the sweepCode orders use
     * "totalCaculatePrice". Form keys must match exactly. payType is a String in this method.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/AddOrderCoupon")
    Observable<ProductPayBean> AddGoodsOrder(@Header("Authorization") String Authorization,
                                           @Field("shippingAddressId") String shippingAddressId,
                                           @Field("payType") String payType,
                                           @Field("isMiniProgram") boolean isMiniProgram,
                                           @Field("totalPrice") double totalPrice,
                                           @Field("totalCalutePrice") double totalCalutePrice,
                                           @Field("commodityCountItemDeductJson") String commodityCountItemDeductJson
    );

    /**
     * Uses the same "totalCalutePrice" key as AddGoodsOrder. payType is an int here, but it
     * produces the same text as AddGoodsOrder's String payType. Two JSON strings are each posted
     * as a single field.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/BuyByShoppingCartCoupon")
    Observable<ShoppingCarPayBean> BuyByShoppingCartNew(@Header("Authorization") String Authorization
            , @Field("shippingAddressId") String shippingAddressId
            , @Field("payType") int payType
            , @Field("isMiniProgram") boolean isMiniProgram
            , @Field("totalPrice") double totalPrice
            , @Field("totalCalutePrice") double totalCalutePrice
            , @Field("shoppingCartGroupJson") String shoppingCartGroupJson
            , @Field("commodityCountItemDeductJson") String commodityCountItemDeductJson
    );

    /**
     * payType is an int and always sent. orderId is a String, so a null orderId leaves only
     * payType in the body.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/PayOrder")
    Observable<PayArrayOrderBean> payOrder(@Header("Authorization") String Authorization
            , @Field("payType") int payType
            , @Field("orderId") String orderId
    );

    /**
     * Same keys as payOrder plus isMiniProgram, a primitive that is always sent, posted to
     * PayOrderCoupon.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/PayOrderCoupon")
    Observable<PayArrayOrderBean> payOrderNew(@Header("Authorization") String Authorization,
                                              @Field("payType") int payType,
                                              @Field("orderId") String orderId,
                                              @Field("isMiniProgram") boolean isMiniProgram
    );

    /**
     * Posts an int id to sweepCut/AddCutShopCoupon and returns GetHairCouponBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCut/AddCutShopCoupon")
    Observable<GetHairCouponBean> AddCutShopCoupon(@Header("Authorization") String Authorization,
                                                   @Field("id") int id);

    /**
     * Overload of AddAttention that posts the key "id" instead of attentionId and returns
     * AddAtentionBean. The compiler picks it by having two parameters rather than three.
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/AddAttention")
    Observable<AddAtentionBean> AddAttention(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Uses the same two keys as CancelCollection, so an add and a remove for the same item send
     * matching values.
     */
    @FormUrlEncoded
    @POST("api/services/app/collection/AddCollection")
    Observable<NoneDataBean> AddCollection(@Header("Authorization") String Authorization,
                                           @Field("beCollectedType") String beCollectedType,
                                           @Field("beCollectedId") String beCollectedId);

    /**
     * isNew and commodityTypeId are primitives and always posted. The price and discount values
     * are Strings and are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerCommodityLibrary/AddCommodityLibrary")
    Observable<NetBaseBeanV2> AddCommodityLibrary(@Header("Authorization") String Authorization,
                                                  @Field("coverPictureUrl") String coverPictureUrl,
                                                  @Field("contentUrl") String contentUrl,
                                                  @Field("commodityName") String commodityName,
                                                  @Field("price") String price,
                                                  @Field("discountPrice") String discountPrice,
                                                  @Field("discount") String discount,
                                                  @Field("isNew") boolean isNew,
                                                  @Field("commodityTypeId") int commodityTypeId);

    /**
     * Posts a single String id to commodity/AddCommodityShare.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/AddCommodityShare")
    Observable<NoneDataBean> AddCommodityShare(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Posts only attentionId, with no type field, to the same AddAttention path used by the other
     * follow calls.
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/AddAttention")
    Observable<AddAtentionBean> AddMyAttention(@Header("Authorization") String Authorization,
                                               @Field("attentionId") String attentionId);

    /**
     * Same path and fields as the commodityProxy AddOrder overload, but sends commodityId in place
     * of commodityProxyId.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/AddOrder")
    Observable<ProductPayBean> AddNormalOrder(@Header("Authorization") String Authorization,
                                              @Field("payType") String payType,
                                              @Field("commodityCount") String commodityCount,
                                              @Field("commoditySkuId") String commoditySkuId,
                                              @Field("commodityId") String commodityId,
                                              @Field("shippingAddressId") String shippingAddressId,
                                              @Field("fromProxyId") String fromProxyId,
                                              @Field("isReservePrice") boolean isReservePrice,
                                              @Field("neansNumber") int neansNumber);

    /**
     * AddOrder overload for helpFreeOrder, selected by the signature (String, int).
     * helpFreeGoodsId is always posted.
     */
    @FormUrlEncoded
    @POST("api/services/app/helpFreeOrder/AddOrder")
    Observable<AddOrderBean> AddOrder(@Header("Authorization") String Authorization,
                                      @Field("helpFreeGoodsId") int helpFreeGoodsId);

    /**
     * AddOrder overload for openMember, selected by the signature (String, int, int, String).
     * openId is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/services/app/openMember/AddOrder")
    Observable<RecomPayBean> AddOrder(@Header("Authorization") String Authorization,
                                      @Field("openMemberPriceId") int openMemberPriceId,
                                      @Field("payType") int payType,
                                      @Field("openId") String openId);

    /**
     * gender is an int and always sent. lng and lat are Strings. UpdateShippingAddress sends the
     * same fields plus an id.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/AddShippingAddress")
    Observable<NetBaseBeanV2> AddShippingAddress(@Header("Authorization") String Authorization,
                                                 @Field("name") String name,
                                                 @Field("gender") int gender,
                                                 @Field("phoneNumber") String phoneNumber,
                                                 @Field("address") String address,
                                                 @Field("lng") String lng,
                                                 @Field("lat") String lat,
                                                 @Field("detail") String detail);

    /**
     * Same path as AddShippingAddress but without gender or coordinates, and the reply maps into
     * NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/AddShippingAddress")
    Observable<NoneDataBean> AddShippintAddress(@Header("Authorization") String Authorization,
                                                @Field("name") String name,
                                                @Field("phoneNumber") String phoneNumber,
                                                @Field("address") String address,
                                                @Field("detail") String detail);

    /**
     * Legacy refund form with MemberToken, OperateIp and an ApplyRefundId String. CancelRefund
     * posts the same three keys to Refund/CancelRefund.
     */
    @FormUrlEncoded
    @POST("api/Refund/AgainRefund")
    Observable<CancelRefundBean> AgainRefund(@Field("MemberToken") String MemberToken,
                                             @Field("OperateIp") String OperateIp,
                                             @Field("ApplyRefundId") String ApplyRefundId);

    //    提现申请
    @FormUrlEncoded
    @POST("api/services/app/withdraw/Apply")
    Observable<NetBaseBeanV2> Apply(@Header("Authorization") String Authorization,
                                    @Field("withdrawAmount") String withdrawAmount,
                                    @Field("cardNo") String cardNo,
                                    @Field("bankName") String bankName,
                                    @Field("openName") String openName,
                                    @Field("smsCode") String smsCode);

    /**
     * Same path and fields as ApplyCommodityRefund. All three fields are Strings and are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("api/services/app/refund/ApplyRefund")
    Observable<NoneDataBean> ApplyGoodsRefund(@Header("Authorization") String Authorization,
                                              @Field("commodityOrderId") String commodityOrderId,
                                              @Field("refundReason") String refundReason,
                                              @Field("refundImageArrStr") String refundImageArrStr);

    /**
     * ApplyRefund overload with the signature (String, int, int, String). Passing an int as the
     * second argument selects this services endpoint rather than the legacy form below.
     */
    @FormUrlEncoded
    @POST("api/services/app/applyRefundAppservice/ApplyRefund")
    Observable<NetBaseBeanV2> ApplyRefund(@Header("Authorization") String Authorization,
                                          @Field("type") int type,
                                          @Field("orderId") int orderId,
                                          @Field("description") String description);

    /**
     * Legacy overload with all-String parameters, posting MemberToken, OperateIp, OrderNo and
     * RefundReason to api/Refund/ApplyRefund.
     */
    @FormUrlEncoded
    @POST("api/Refund/ApplyRefund")
    Observable<ApplyRefundBean> ApplyRefund(@Field("MemberToken") String MemberToken,
                                            @Field("OperateIp") String OperateIp,
                                            @Field("OrderNo") String OrderNo,
                                            @Field("RefundReason") String RefundReason);

    /**
     * Posts ArticleId as an int, always present, and AppUserId as a String.
     */
    @FormUrlEncoded
    @POST("api/Article/ArticleReadEditPoint")
    Observable<NetBean> ArticleReadEditPoint(@Field("ArticleId") int ArticleId, @Field("AppUserId") String AppUserId);

    /**
     * Sends no header and no parameters. The overload below adds the Authorization header and
     * commodityTypeId.
     */
    @GET("api/services/app/brand/BrandNavigation")
    Observable<BrandNavigationBean> BrandNavigation();

    /**
     * commodityTypeId is an int, so it is always appended to the BrandNavigation query.
     */
    @GET("api/services/app/brand/BrandNavigation")
    Observable<BrandNavigationBean> BrandNavigation(@Header("Authorization") String Authorization,
                                                    @Query("commodityTypeId") int commodityTypeId);

    /**
     * Posts id and cancelReason. cancelOrder posts only id to the same path.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/Cancel")
    Observable<NetBaseBeanV2> Cancel(@Header("Authorization") String Authorization,
                                     @Field("id") int id,
                                     @Field("cancelReason") String cancelReason);

    /**
     * Legacy cancel. Java is case-sensitive, so this and the services-style cancelRefund are
     * separate methods.
     */
    @FormUrlEncoded
    @POST("api/Refund/CancelRefund")
    Observable<CancelRefundBean> CancelRefund(@Field("MemberToken") String MemberToken,
                                              @Field("OperateIp") String OperateIp,
                                              @Field("ApplyRefundId") String ApplyRefundId);

    /**
     * Posts an int id to techReservation/CancelReservation.
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/CancelReservation")
    Observable<NetBaseBeanV2> CancelReservation(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Same single-field shape, sent to commodityReservation/CancelReservation instead.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityReservation/CancelReservation")
    Observable<NetBaseBeanV2> CancelReservationcommodity(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Posts one orderNumber String and maps the reply into ResultClearingBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/clearing/Clearing")
    Observable<ResultClearingBean> Clearing(@Header("Authorization") String Authorization,
                                            @Field("orderNumber") String orderNumber);

    /**
     * Posts an int id to techReservation/CompleteReservation.
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/CompleteReservation")
    Observable<NetBaseBeanV2> CompleteReservation(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Deletes a single address by a String id and returns NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/Delete")
    Observable<NoneDataBean> DeleteAddress(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Posts one int value under the key "ids".
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/DeleteByIds")
    Observable<NetBaseBeanV2> DeleteByIds(@Header("Authorization") String Authorization, @Field("ids") int ids);

    /**
     * Shares the path of the overload above but posts type, orderId and description, with no ids
     * key.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/DeleteByIds")
    Observable<NetBaseBeanV2> DeleteByIds(@Header("Authorization") String Authorization,
                                          @Field("type") int type,
                                          @Field("orderId") int orderId,
                                          @Field("description") String description);

    /**
     * Posts an int id to sellerCommodityLibrary/DeleteCommodityLibrary.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerCommodityLibrary/DeleteCommodityLibrary")
    Observable<NetBaseBeanV2> DeleteCommodityLibrary(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * serviceId is an int. The remaining four fields are Strings and are omitted when null.
     * Returns ResultClearingBean, like Clearing.
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/FreeOrder")
    Observable<ResultClearingBean> FreeOrder(@Header("Authorization") String Authorization,
                                             @Field("serviceId") int serviceId,
                                             @Field("reservationName") String reservationName,
                                             @Field("userPhoneNumber") String userPhoneNumber,
                                             @Field("gender") String gender,
                                             @Field("reservationTime") String reservationTime);

    /**
     * Reads shop commodity detail by int id into StoreGoodsDetailBean.
     */
    @GET("api/services/app/proxyApply/GetShopCommodityDetail")
    Observable<StoreGoodsDetailBean> GeStoreGoodsDetailData(@Header("Authorization") String Authorization,
                                                            @Query("id") int id);

    /**
     * filterNew and random are boxed Booleans, so a null drops each key. getShopBean instead sends
     * random as a primitive, where it is always present.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> GetAgentShopData(@Header("Authorization") String Authorization,
                                                    @Query("filter") String filter,
                                                    @Query("filterNew") Boolean filterNew,
                                                    @Query("sorting") String sorting,
                                                    @Query("commodityTypeParentId") String commodityTypeParentId,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("random") Boolean random);

    /**
     * GET of all categories for an int id, mapped into StoreGoodsTypeBean.
     */
    @GET("api/services/app/proxyApply/GetAllCateById")
    Observable<StoreGoodsTypeBean> GetAllCateById(@Header("Authorization") String Authorization, @Query("id") int id);

    /**
     * Same path as GetAllType but adds an int type query, which is always present.
     */
    @GET("api/services/app/commodityType/GetAllType")
    Observable<GetAllCommodityTypeBean> GetAllTypeFirstPage(@Header("Authorization") String Authorization,
                                                            @Query("type") int type);

    /**
     * Header-only GET of techBarbershop/GetApplyList, mapped into NewArisanListBeanV2.
     */
    @GET("api/services/app/techBarbershop/GetApplyList")
    Observable<NewArisanListBeanV2> GetApplyList(@Header("Authorization") String Authorization);

    /**
     * Same legacy path and fields as GetTechReservationDetail, but read into ArisanDetailBean
     * instead of NetBean.
     */
    @FormUrlEncoded
    @POST("api/TechReservation/Detail")
    Observable<ArisanDetailBean> GetArisanDetail(@Field("MemberToken") String MemberToken, @Field("Id") int Id);

    /**
     * Sends no token. Coordinates are Strings, so with Longitude and Latitude null the body holds
     * only Keyword and PageIndex.
     */
    @FormUrlEncoded
    @POST("api/Search")
    Observable<ArisanRecyleBean> GetArisanSearch(@Field("Keyword") String Keyword,
                                                 @Field("PageIndex") int PageIndex,
                                                 @Field("Longitude") String Longitude,
                                                 @Field("Latitude") String Latitude);

    /**
     * Reads a bargain initiator by int id into BarginDetailBean.
     */
    @GET("api/services/app/bargain/GetBargainInitiatorById")
    Observable<BarginDetailBean> GetBargainInitiatorById(@Header("Authorization") String Authorization,
                                                         @Query("id") int id);

    /**
     * Uses the dotted key, so id 7 becomes "input.id=7".
     */
    @GET("api/services/app/brandCommodity/GetBrandCommdityById")
    Observable<BrandUploadBean> GetBrandCommdityById(@Header("Authorization") String Authorization,
                                                     @Query("input.id") int id);

    /**
     * id is an int. lng and lat are Strings and drop out when null.
     */
    @GET("api/services/app/bale/GetBrandDetail")
    Observable<BrandDetailsBean> GetBrandDetail(@Header("Authorization") String Authorization,
                                                @Query("id") int id,
                                                @Query("lng") String lng,
                                                @Query("lat") String lat);

    /**
     * Header-only GET of helpFreeGoods/GetClassList, mapped into GetClassListBean.
     */
    @GET("api/services/app/helpFreeGoods/GetClassList")
    Observable<GetClassListBean> GetClassList(@Header("Authorization") String Authorization);

    /**
     * isNew and isDiscount are Strings, so null leaves each filter off the query, unlike the
     * primitive booleans used elsewhere.
     */
    @GET("api/services/app/sellerCommodityLibrary/GetCommodityLibraryList")
    Observable<MerchandiseLibraryBean> GetCommodityLibraryList(@Header("Authorization") String Authorization,
                                                               @Query("id") String id,
                                                               @Query("isNew") String isNew,
                                                               @Query("isDiscount") String isDiscount);

    /**
     * Legacy form post of MemberToken and StoreNo, mapped into ReceiptCouponBean.
     */
    @FormUrlEncoded
    @POST("api/Coupon/GetCouponByUser")
    Observable<ReceiptCouponBean> GetCouponByUser(@Field("MemberToken") String MemberToken,
                                                  @Field("StoreNo") String StoreNo);

    //    浏览记录全部删除
    @FormUrlEncoded
    @POST("api/BrowseRecords/DeleteAllRecordsByAccount")
    Observable<NetBaseBean> GetDeleteAllRecordsByAccount(@Field("MemberToken") String MemberToken,
                                                         @Field("AccountNo") String AccountNo);

    /**
     * Header-only GET of commodity/GetHotGroup, mapped into FirstPageHotGroupBean.
     */
    @GET("api/services/app/commodity/GetHotGroup")
    Observable<FirstPageHotGroupBean> GetGetHotGroup(@Header("Authorization") String Authorization);

    /**
     * classId, isSale and both paging values are primitives and always present. filter, lat and
     * lng are Strings and are omitted when null.
     */
    @GET("api/services/app/helpFreeGoods/GetHelpFreeGoodsList")
    Observable<GetHelpFreeGoodsListBean> GetHelpFreeGoodsList(@Header("Authorization") String Authorization,
                                                              @Query("classId") int classId,
                                                              @Query("isSale") boolean isSale,
                                                              @Query("filter") String filter,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("lat") String lat,
                                                              @Query("lng") String lng);

    /**
     * Reads one help-free order by int id into HelpFreePayBean.
     */
    @GET("api/services/app/helpFreeOrder/GetHelpFreeOrderById")
    Observable<HelpFreePayBean> GetHelpFreeOrderById(@Header("Authorization") String Authorization,
                                                     @Query("id") int id);

    /**
     * state is an int, so 0 is sent. lat and lng drop out when null.
     */
    @GET("api/services/app/helpFreeOrder/GetHelpFreeOrderList")
    Observable<MyFreeAdmissionBean> GetHelpFreeOrderList(@Header("Authorization") String Authorization,
                                                         @Query("state") int state,
                                                         @Query("lat") String lat,
                                                         @Query("lng") String lng);

    /**
     * GET of a hot commodity group by int id, mapped into FirstPageHotCommodityBean.
     */
    @GET("api/services/app/commodity/GetHotCommodityGroup")
    Observable<FirstPageHotCommodityBean> GetHotCommodityGroup(@Header("Authorization") String Authorization,
                                                               @Query("id") int id);

    /**
     * Header-only GET of commodity/GetHotLikeGroup, mapped into FirstHotLikeBean.
     */
    @GET("api/services/app/commodity/GetHotLikeGroup")
    Observable<FirstHotLikeBean> GetHotLikeGroup(@Header("Authorization") String Authorization);

    /**
     * Header-only GET of openMemberPrice/GetList, mapped into AppoinRecomPayBean.
     */
    @GET("api/services/app/openMemberPrice/GetList")
    Observable<AppoinRecomPayBean> GetList(@Header("Authorization") String Authorization);

    /**
     * Same path as GetListByParentId plus techId. Both ints are always sent, and there is no
     * Authorization header.
     */
    @GET("api/services/app/beautifulType/GetListByParentId")
    Observable<UploadingOfWorkBean> GetListByParentId2(@Query("techId") int techId, @Query("parentId") int parentId);

    /**
     * Same query set as the other proxyApply shop lists, sent to GetNearbyOrderShopList.
     */
    @GET("api/services/app/proxyApply/GetNearbyOrderShopList")
    Observable<FindNearbyshopDataBean> GetNearbyOrderShopList(@Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize,
                                                              @Header("Authorization") String Authorization,
                                                              @Query("lat") double lat,
                                                              @Query("lng") double lng,
                                                              @Query("firstType") String firstType,
                                                              @Query("filter") String filter);

    /**
     * All-String overload of GetNearbySeller. Paging must be passed as text such as "1", and null
     * values are omitted.
     */
    @GET("api/services/app/sellerInfo/GetNearbySeller")
    Observable<SaleSearchBeanV2> GetNearbySeller(@Header("Authorization") String Authorization,
                                                 @Query("businessType") String businessType,
                                                 @Query("lat") String lat,
                                                 @Query("lng") String lng,
                                                 @Query("filter") String filter,
                                                 @Query("pageSize") String pageSize,
                                                 @Query("pageIndex") String pageIndex);

    /**
     * Reads a notes tag by notesTagId. GetTopicData calls the same path keyed by brandId instead,
     * and GetlocalNotesTag calls it with the same notesTagId key.
     */
    @GET("api/services/app/bale/GetNotesTagDetail")
    Observable<TopicDetailBean> GetNotesTagData(@Header("Authorization") String Authorization,
                                                @Query("notesTagId") String notesTagId,
                                                @Query("pageIndex") int pageIndex);

    /**
     * Header-only GET of address/GetOpenAddressList, mapped into GetOpenAddressBean.
     */
    @GET("api/services/app/address/GetOpenAddressList")
    Observable<GetOpenAddressBean> GetOpenAddressList(@Header("Authorization") String Authorization);

    /**
     * Reads one commodity order by a String id into OrderDetailBean.
     */
    @GET("api/services/app/commodityOrder/GetOrderById")
    Observable<OrderDetailBean> GetOrderById(@Header("Authorization") String Authorization, @Query("id") String id);

    /**
     * Same legacy path and fields as GetOrderByStoreNo plus DateRange, Start and End. Those three
     * are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/Order/GetOrderByStoreNo")
    Observable<NetBean> GetOrderByStoreNoScholl(@Field("MemberToken") String MemberToken,
                                                @Field("OperateIp") String OperateIp,
                                                @Field("StoreNo") String StoreNo,
                                                @Field("StoreCategory") int StoreCategory,
                                                @Field("PageIndex") int PageIndex,
                                                @Field("PageSize") int PageSize,
                                                @Field("Status") int Status,
                                                @Field("ProductType") int ProductType,
                                                @Field("DateRange") String DateRange,
                                                @Field("Start") String Start,
                                                @Field("End") String End);

    /**
     * role is an int. state and sorting are Strings. This is another reader of
     * commodityOrder/GetOrderList, mapped into SelllerListBean.
     */
    @GET("api/services/app/commodityOrder/GetOrderList")
    Observable<SelllerListBean> GetOrderList(@Header("Authorization") String Authorization,
                                             @Query("role") int role,
                                             @Query("state") String state,
                                             @Query("sorting") String sorting);

    /**
     * The item list travels as JSON text in a query value, so it is percent-encoded into the URL.
     */
    @GET("api/services/app/commodityOrder/GetUserCoinByItem")
    Observable<OrderNeanBean> GetOrderNean(@Header("Authorization") String Authorization,
                                           @Query("commodityItemCountParamJson") String commodityItemCountParamJson);

    /**
     * Same path as GetTechReservationListByWhere, but read into OrderReceivedBean instead of
     * AppointmentOrderBeanV2.
     */
    @GET("api/services/app/techReservation/GetTechReservationListByWhere")
    Observable<OrderReceivedBean> GetOrderReceivedList(@Header("Authorization") String Authorization,
                                                       @Query("state") String state);

    /**
     * Reads bale/GetPagedBrand, while GetNearbySeller with int paging reads brand/GetPagedBrand.
     * Both paging values are always sent.
     */
    @GET("api/services/app/bale/GetPagedBrand")
    Observable<GetPagedBrandBean> GetPagedBrand(@Header("Authorization") String Authorization,
                                                @Query("commodityTypeId") String commodityTypeId,
                                                @Query("brandType") String brandType,
                                                @Query("lng") String lng,
                                                @Query("lat") String lat,
                                                @Query("pageSize") int pageSize,
                                                @Query("pageIndex") int pageIndex);

    /**
     * brandId and both paging values are ints and always present.
     */
    @GET("api/services/app/brandCommodity/GetPagedBrandCommdity")
    Observable<BrandObtainAllBean> GetPagedBrandCommdity(@Header("Authorization") String Authorization,
                                                         @Query("brandId") int brandId,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    /**
     * Overload taking int paging and a set of String filters, mapped into NearbyRecomSellBean. The
     * compiler picks it over the all-String overload because of the int arguments.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<NearbyRecomSellBean> GetPagedCommodity(@Header("Authorization") String Authorization,
                                                      @Query("sellerId") String sellerId,
                                                      @Query("commodityTypeId") String commodityTypeId,
                                                      @Query("commodityTypeParentId") String commodityTypeParentId,
                                                      @Query("isNew") String isNew,
                                                      @Query("lng") String lng,
                                                      @Query("lat") String lat,
                                                      @Query("filter") String filter,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * commodityTypeParentId is an int here and always sent. isNew, isHot and mustDiscount are
     * Strings and are omitted when null. isCanSell is always present.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<GetPagedCommodity2Bean> GetPagedCommodity2(@Header("Authorization") String Authorization,
                                                          @Query("cityId") int cityId,
                                                          @Query("lat") String lat,
                                                          @Query("lng") String lng,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("commodityTypeId") String commodityTypeId,
                                                          @Query("commodityTypeParentId") int commodityTypeParentId,
                                                          @Query("isNew") String isNew,
                                                          @Query("isHot") String isHot,
                                                          @Query("mustDiscount") String mustDiscount,
                                                          @Query("isCanSell") boolean isCanSell);

    /**
     * Same parameters and bean as the int-paging GetPagedCommodity overload. The compiler tells it
     * apart from the other GetPagedCommodity2 by parameter types.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<NearbyRecomSellBean> GetPagedCommodity2(@Header("Authorization") String Authorization,
                                                       @Query("sellerId") String sellerId,
                                                       @Query("commodityTypeId") String commodityTypeId,
                                                       @Query("commodityTypeParentId") String commodityTypeParentId,
                                                       @Query("isNew") String isNew,
                                                       @Query("lng") String lng,
                                                       @Query("lat") String lat,
                                                       @Query("filter") String filter,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageIndex") int pageIndex);

    /**
     * Adds mustDiscount and mustVideo to the NearbyRecomSellBean query. Both are Strings and are
     * sent only when non-null.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<NearbyRecomSellBean> GetPagedCommodityGai(@Header("Authorization") String Authorization,
                                                         @Query("sellerId") String sellerId,
                                                         @Query("mustDiscount") String mustDiscount,
                                                         @Query("mustVideo") String mustVideo,
                                                         @Query("commodityTypeId") String commodityTypeId,
                                                         @Query("commodityTypeParentId") String commodityTypeParentId,
                                                         @Query("isNew") String isNew,
                                                         @Query("lng") String lng,
                                                         @Query("lat") String lat,
                                                         @Query("filter") String filter,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex);

    /**
     * techId and type are ints and always present.
     */
    @GET("api/services/app/commodityReservation/GetPagedReservation")
    Observable<SpecialHairstyleBeanV2> GetPagedReservation(@Header("Authorization") String Authorization,
                                                           @Query("techId") int techId,
                                                           @Query("type") int type);

    /**
     * Reads a commodity reservation by int id into OrderDetailsBeanV2.
     */
    @GET("api/services/app/commodityReservation/GetReservationById")
    Observable<OrderDetailsBeanV2> GetReservationById(@Header("Authorization") String Authorization,
                                                      @Query("id") int id);

    /**
     * Reads a tech reservation detail by int id into ArisanReservationBean.
     */
    @GET("api/services/app/techReservation/GetReservationDetilById")
    Observable<ArisanReservationBean> GetReservationDetilById(@Header("Authorization") String Authorization,
                                                              @Query("id") int id);

    /**
     * Same query shape as GetOrderList, sent to commodityReservation/GetReservationList.
     */
    @GET("api/services/app/commodityReservation/GetReservationList")
    Observable<SelllerListBean> GetReservationList(@Header("Authorization") String Authorization,
                                                   @Query("role") int role,
                                                   @Query("state") String state,
                                                   @Query("sorting") String sorting);

    /**
     * Reads withdraw/GetSelfApply into ReflectBean. GetSelfApplyNew reads newWithdraw/GetSelfApply
     * into the same bean.
     */
    @GET("api/services/app/withdraw/GetSelfApply")
    Observable<ReflectBean> GetSelfApply(@Header("Authorization") String Authorization);

    /**
     * Same header-only shape and ReflectBean result as GetSelfApply, on the newWithdraw path.
     */
    @GET("api/services/app/newWithdraw/GetSelfApply")
    Observable<ReflectBean> GetSelfApplyNew(@Header("Authorization") String Authorization);

    /**
     * state is a String and dropped when null, leaving a header-only request.
     */
    @GET("api/services/app/techReservation/GetSelfReservationlistByState")
    Observable<ArisanMiddleBeanV2> GetSelfReservationlistByState(@Header("Authorization") String Authorization,
                                                                 @Query("state") String state);

    /**
     * Every key carries the "input." prefix, for example pageIndex 2 becomes "input.pageIndex=2".
     */
    @GET("api/services/app/bale/GetSellHome")
    Observable<GetSellHomeBean> GetSellHome(@Header("Authorization") String Authorization,
                                            @Query("input.lng") String lng,
                                            @Query("input.lat") String lat,
                                            @Query("input.cityId") int cityId,
                                            @Query("input.commodityStyle") String commodityStyle,
                                            @Query("input.pageSize") int pageSize,
                                            @Query("input.pageIndex") int pageIndex);

    /**
     * Uses the "input." prefix like GetSellHome. beautifulType and both paging values are always
     * present.
     */
    @GET("api/services/app/techService/GetServiceListByTypeId")
    Observable<GetServiceListBean> GetServiceListByTypeId(@Header("Authorization") String Authorization,
                                                          @Query("input.beautifulType") int beautifulType,
                                                          @Query("input.lat") String lat,
                                                          @Query("input.lng") String lng,
                                                          @Query("input.pageSize") int pageSize,
                                                          @Query("input.pageIndex") int pageIndex);

    /**
     * Same as GetServiceListByTypeId plus input.isPopularize, a primitive that always appears as
     * "true" or "false".
     */
    @GET("api/services/app/techService/GetServiceListByTypeId")
    Observable<GetServiceListBean> GetServiceListByTypeIdV2(@Header("Authorization") String Authorization,
                                                            @Query("input.isPopularize") boolean isPopularize,
                                                            @Query("input.beautifulType") int beautifulType,
                                                            @Query("input.lat") String lat,
                                                            @Query("input.lng") String lng,
                                                            @Query("input.pageSize") int pageSize,
                                                            @Query("input.pageIndex") int pageIndex);

    /**
     * Filters commodity/GetPagedCommodity by leafCommodityTypeId. filterNew disappears when null.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> GetShopTypeData(@Header("Authorization") String Authorization,
                                                   @Query("leafCommodityTypeId") String leafCommodityTypeId,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("filterNew") Boolean filterNew,
                                                   @Query("sorting") String sorting);

    /**
     * Header-only GET of attention/GetSotreList, mapped into NewAtttentionV2.
     */
    @GET("api/services/app/attention/GetSotreList")
    Observable<NewAtttentionV2> GetSotreList(@Header("Authorization") String Authorization);

    /**
     * The key here is lowercase "dataRange", while the legacy store order form uses "DateRange".
     * All four filters are optional Strings.
     */
    @GET("api/services/app/techReservation/GetSotreReservationListByWhere")
    Observable<NetBaseBean> GetSotreReservationListByWhere(@Header("Authorization") String Authorization,
                                                           @Query("state") String state,
                                                           @Query("dataRange") String dataRange,
                                                           @Query("start") String start,
                                                           @Query("end") String end);

    /**
     * Same path as GetOrderReceivedList, with AppointmentOrderBeanV2 as the result bean.
     */
    @GET("api/services/app/techReservation/GetTechReservationListByWhere")
    Observable<AppointmentOrderBeanV2> GetTechReservationListByWhere(@Header("Authorization") String Authorization,
                                                                     @Query("state") String state);

    /**
     * Sends techId, type and sorting as Strings, plus an int pageIndex that is always present.
     */
    @GET("api/services/app/techService/GetTechServiseByWhere")
    Observable<ArisanSpcialProjectBean> GetTechServise(@Header("Authorization") String Authorization,
                                                       @Query("techId") String techId,
                                                       @Query("type") String type,
                                                       @Query("sorting") String sorting,
                                                       @Query("pageIndex") int pageIndex);

    /**
     * aClass is sent under the "class" key. The four flag values are Strings and are omitted when
     * null.
     */
    @GET("api/services/app/techService/GetTechServiseByWhere")
    Observable<ArisanSpcialProjectBean> GetTechServiseByWhere(@Header("Authorization") String Authorization,
                                                              @Query("techId") String techId,
                                                              @Query("class") String aClass,
                                                              @Query("isAll") String isAll,
                                                              @Query("isDiscount") String isDiscount,
                                                              @Query("isTop") String isTop,
                                                              @Query("isNew") String isNew,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("pageIndex") int pageIndex);

    /**
     * The same overload with sorting added. The extra trailing String argument is what selects it.
     */
    @GET("api/services/app/techService/GetTechServiseByWhere")
    Observable<ArisanSpcialProjectBean> GetTechServiseByWhere(@Header("Authorization") String Authorization,
                                                              @Query("techId") String techId,
                                                              @Query("class") String aClass,
                                                              @Query("isAll") String isAll,
                                                              @Query("isDiscount") String isDiscount,
                                                              @Query("isTop") String isTop,
                                                              @Query("isNew") String isNew,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("sorting") String sorting);

    /**
     * Same path as GetNotesTagData but keyed by brandId.
     */
    @GET("api/services/app/bale/GetNotesTagDetail")
    Observable<TopicDetailBean> GetTopicData(@Header("Authorization") String Authorization,
                                             @Query("brandId") String brandId,
                                             @Query("pageIndex") int pageIndex);

    /**
     * newCouponDetailJson is JSON text carried in the query string, so it is percent-encoded.
     */
    @GET("api/services/app/sweepCode/NewGetUserCouponByDetailId")
    Observable<CouponForGoodsBean> GetUserCouponByDetailId(@Header("Authorization") String Authorization,
                                                           @Query("newCouponDetailJson") String newCouponDetailJson);

    /**
     * Legacy form with an int Used flag, which is always posted.
     */
    @FormUrlEncoded
    @POST("api/AppUserCoupon/GetUserCouponDTO")
    Observable<CouponBean> GetUserCouponDTO(@Field("MemberToken") String MemberToken, @Field("Used") int Used);

    /**
     * Header-only GET of notice/GetSystemNoticeListByUser, mapped into ArisanMyMessageBeanV2.
     */
    @GET("api/services/app/notice/GetSystemNoticeListByUser")
    Observable<ArisanMyMessageBeanV2> GetUserNoticeList(@Header("Authorization") String Authorization);

    /**
     * Same keys as GetNotesTagData, declared with the header last.
     */
    @GET("api/services/app/bale/GetNotesTagDetail")
    Observable<TopicDetailBean> GetlocalNotesTag(@Query("notesTagId") String notesTagId,
                                                 @Query("pageIndex") int pageIndex,
                                                 @Header("Authorization") String Authorization);

    /**
     * Header-only GET of techBarbershop/GetSelfWorkerList, mapped into ArtisanClerkAdminiBean.
     */
    @GET("api/services/app/techBarbershop/GetSelfWorkerList")
    Observable<ArtisanClerkAdminiBean> GettechSelfWorkerList(@Header("Authorization") String Authorization);

    /**
     * parentType is an int. beautifulType is a String here and can be omitted when null.
     */
    @GET("api/services/app/techService/LocationSearchService")
    Observable<GetServiceListBean> LocationSearchService(@Header("Authorization") String Authorization,
                                                         @Query("parentType") int parentType,
                                                         @Query("beautifulType") String beautifulType,
                                                         @Query("filter") String filter,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex);

    /**
     * Sends every evaluation for the order inside one JSON string field.
     */
    @FormUrlEncoded
    @POST("api/services/app/evaluation/PostCommodityEvaluation")
    Observable<NetBaseBeanV2> PostCommodityEvaluation(@Header("Authorization") String Authorization,
                                                      @Field("orderId") String orderId,
                                                      @Field("evaluationListJson") String evaluationListJson);

    /**
     * businessEntityType and star are ints and always sent. imageUrlArrayStr carries all image
     * URLs as one value.
     */
    @FormUrlEncoded
    @POST("api/services/app/evaluation/PostEvaluation")
    Observable<NetBaseBeanV2> PostEvaluation(@Header("Authorization") String Authorization,
                                             @Field("businessEntityType") int businessEntityType,
                                             @Field("orderId") String orderId,
                                             @Field("content") String content,
                                             @Field("imageUrlArrayStr") String imageUrlArrayStr,
                                             @Field("star") int star);

    /**
     * beCommentedId and beCommentedType are ints and always posted. getStoreGoodsCommentList reads
     * comments with the same two keys.
     */
    @FormUrlEncoded
    @POST("api/services/app/comment/PostComment")
    Observable<NetBaseBeanV2> PostStoreGoodsComment(@Header("Authorization") String Authorization,
                                                    @Field("content") String content,
                                                    @Field("beCommentedId") int beCommentedId,
                                                    @Field("beCommentedType") int beCommentedType);

    /**
     * Same path and keys as AddLike with the arguments in the opposite order. Keys come from the
     * annotations, so both methods build the same form body.
     */
    @FormUrlEncoded
    @POST("api/services/app/like/AddLike")
    Observable<NetBaseBeanV2> PostStoreGoodsPraise(@Header("Authorization") String Authorization,
                                                   @Field("beLikedId") int beLikedId,
                                                   @Field("beLikedType") int beLikedType);

    /**
     * Mirrors PostStoreGoodsPraise with the same two int keys, posting to the remove-like
     * endpoint.
     */
    @FormUrlEncoded
    @POST("api/services/app/like/RemoveLike ")
    Observable<NetBaseBeanV2> RemoveStoreGoodsPraise(@Header("Authorization") String Authorization,
                                                     @Field("beLikedId") int beLikedId,
                                                     @Field("beLikedType") int beLikedType);

    /**
     * Posts the courier company and waybill number for a return, all as Strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/refund/ReturnCommodity")
    Observable<NoneDataBean> ReturnCommodity(@Header("Authorization") String Authorization,
                                             @Field("id") String id,
                                             @Field("courierCompany") String courierCompany,
                                             @Field("waybillNumber") String waybillNumber);

    /**
     * Same path and query set as SearchService, read into CraftsSearchBean. type is an int and
     * always sent.
     */
    @GET("api/services/app/techService/SearchService")
    Observable<CraftsSearchBean> SearchCrafts(@Header("Authorization") String Authorization,
                                              @Query("lat") String lat,
                                              @Query("lng") String lng,
                                              @Query("filter") String filter,
                                              @Query("pageSize") String pageSize,
                                              @Query("pageIndex") String pageIndex,
                                              @Query("type") int type);

    /**
     * Same request as SearchCrafts, read into NewProjectSearchBeanV2.
     */
    @GET("api/services/app/techService/SearchService")
    Observable<NewProjectSearchBeanV2> SearchService(@Header("Authorization") String Authorization,
                                                     @Query("lat") String lat,
                                                     @Query("lng") String lng,
                                                     @Query("filter") String filter,
                                                     @Query("pageSize") String pageSize,
                                                     @Query("pageIndex") String pageIndex,
                                                     @Query("type") int type);

    /**
     * Posts the lowercase key "bankcard". The legacy form method GetWithdrawSendSms uses
     * "Bankcard".
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForWithdraw")
    Observable<NetBaseBeanV2> SendSmsForWithdraw(@Header("Authorization") String Authorization,
                                                 @Field("bankcard") String bankcard);

    /**
     * Posts an int id to sellerOfflineShop/ShopRemoveWorker.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerOfflineShop/ShopRemoveWorker")
    Observable<NetBaseBeanV2> ShopRemoveWorker(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Same shape as ShopRemoveWorker, posted under techBarbershop instead.
     */
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/ShopRemoveWorker")
    Observable<NetBaseBeanV2> ShoptechRemoveWorker(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Legacy form post of three String fields to TechApplyJoinOfStoreLst.
     */
    @FormUrlEncoded
    @POST("api/TechApplyJoinOfStoreLst")
    Observable<NetBean> TechApplyJoinOfStoreLst(@Field("MemberToken") String MemberToken,
                                                @Field("OperateIP") String OperateIP,
                                                @Field("StoreNo") String StoreNo);

    /**
     * SearchValue and TechNo are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/TechApplyJoinStoreForSearch")
    Observable<NetBean> TechApplyJoinStoreForSearch(@Field("MemberToken") String MemberToken,
                                                    @Field("OperateIP") String OperateIP,
                                                    @Field("SearchValue") String SearchValue,
                                                    @Field("TechNo") String TechNo);

    /**
     * TechWaitJoinStoreNo is an int and always posted. StorePositionId is a String.
     */
    @FormUrlEncoded
    @POST("api/TechApproveApplyJoin")
    Observable<NetBean> TechApproveApplyJoin(@Field("MemberToken") String MemberToken,
                                             @Field("OperateIP") String OperateIP,
                                             @Field("TechWaitJoinStoreNo") int TechWaitJoinStoreNo,
                                             @Field("StorePositionId") String StorePositionId);

    /**
     * Same as TechApproveApplyJoin minus StorePositionId.
     */
    @FormUrlEncoded
    @POST("api/TechApproveApplyJoinForInto")
    Observable<NetBean> TechApproveApplyJoinForInto(@Field("MemberToken") String MemberToken,
                                                    @Field("OperateIP") String OperateIP,
                                                    @Field("TechWaitJoinStoreNo") int TechWaitJoinStoreNo);

    /**
     * id is a String here, while CancelReservation takes an int.
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/TechCancelReservation")
    Observable<NetBaseBeanV2> TechCancelReservation(@Header("Authorization") String Authorization,
                                                    @Field("id") String id,
                                                    @Field("cancelReason") String cancelReason);

    /**
     * isNew and id are primitives and always posted. techUpdateCommodityLibrary uses
     * beautifulTypeId in place of isNew.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerCommodityLibrary/UpdateCommodityLibrary")
    Observable<NetBaseBeanV2> UpdateCommodityLibrary(@Header("Authorization") String Authorization,
                                                     @Field("coverPictureUrl") String coverPictureUrl,
                                                     @Field("contentUrl") String contentUrl,
                                                     @Field("commodityName") String commodityName,
                                                     @Field("price") String price,
                                                     @Field("discountPrice") String discountPrice,
                                                     @Field("discount") String discount,
                                                     @Field("isNew") boolean isNew,
                                                     @Field("id") int id);

    /**
     * Fields match AddShippingAddress plus an int id, which is always sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/UpdateShippingAddress")
    Observable<NetBaseBeanV2> UpdateShippingAddress(@Header("Authorization") String Authorization,
                                                    @Field("name") String name,
                                                    @Field("gender") int gender,
                                                    @Field("phoneNumber") String phoneNumber,
                                                    @Field("address") String address,
                                                    @Field("lng") String lng,
                                                    @Field("lat") String lat,
                                                    @Field("detail") String detail,
                                                    @Field("id") int id);

    /**
     * Posts only payType to proxyApply/Upgrade. proxyUpgrade posts address and detail to the same
     * path.
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/Upgrade")
    Observable<UpgradeBean> UpgradeManager(@Header("Authorization") String Authorization, @Field("payType") int payType);

    /**
     * verifyResult and id are ints and always posted. verifyRemark is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/Verify")
    Observable<NetBaseBeanV2> Verify(@Header("Authorization") String Authorization,
                                     @Field("verifyResult") int verifyResult,
                                     @Field("verifyRemark") String verifyRemark,
                                     @Field("id") int id);

    /**
     * Posts shippingAddressId and idCard, both Strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/VerifiedIDCard")
    Observable<NoneDataBean> applyVerified(@Header("Authorization") String Authorization,
                                           @Field("shippingAddressId") String shippingAddressId,
                                           @Field("idCard") String idCard);

    /**
     * The path starts with "/", so it resolves from the host root of the base URL and drops any
     * path segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/api/ScanAddPayAttention")
    Observable<NetBean> attention(@Field("MemberToken") String MemberToken,
                                  @Field("My2DimensionalCode") String My2DimensionalCode,
                                  @Field("ScanCode") String ScanCode,
                                  @Field("OperateIP") String OperateIP);

    /**
     * Posts only id to commodityOrder/Cancel. Cancel sends the same id plus a cancelReason.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/Cancel")
    Observable<NetBaseBeanV2> cancelOrder(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * Cancels a refund by a String id and returns NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/refund/CancelRefund")
    Observable<NoneDataBean> cancelRefund(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Posts a String id to commodityOrder/Receipt.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/Receipt")
    Observable<NoneDataBean> comfirmReceipt(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Posts id to commodityProxy/DeleteByCommodityId, with the header declared second.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityProxy/DeleteByCommodityId")
    Observable<NoneDataBean> deleteCommodityProxy(@Field("id") String id, @Header("Authorization") String Authorization);

    /**
     * id is a boxed Integer, so a null value leaves the form body empty instead of sending 0.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/Delete")
    Observable<NoneDataBean> deleteInvalideOrder(@Header("Authorization") String Authorization, @Field("id") Integer id);

    /**
     * shippingAddressId is an int and always posted. The reply is read into ResultV2Bean<Object>.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityOrder/EditShippingAddress")
    Observable<ResultV2Bean<Object>> editShippingAddress(@Header("Authorization") String Authorization,
                                                         @Field("shippingAddressId") int shippingAddressId,
                                                         @Field("id") String id);

    /**
     * Posts tid, owner and members as three String fields.
     */
    @FormUrlEncoded
    @POST("api/services/app/imTeam/Add")
    Observable<NetBaseBeanV2> getAddTeam(@Header("Authorization") String Authorization,
                                         @Field("tid") String tid,
                                         @Field("owner") String owner,
                                         @Field("members") String members);

    /**
     * Header-only GET of commodity/GetBoutAreaCate, mapped into ProductRecomBean.
     */
    @GET("api/services/app/commodity/GetBoutAreaCate")
    Observable<ProductRecomBean> getBoutAreaCate(@Header("Authorization") String Authorization);

    /**
     * cateId and both paging values are ints and always present.
     */
    @GET("api/services/app/commodity/GetBoutAreaCommodity")
    Observable<AgentRepertoryBean> getBoutAreaCommodity(@Header("Authorization") String Authorization,
                                                        @Query("cateId") int cateId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex);

    /**
     * commodityTypeParentId and group are Strings and are dropped when null.
     */
    @GET("api/services/app/commodity/GetCouponCommodity")
    Observable<AgentRepertoryBean> getCouponCommodity(@Header("Authorization") String Authorization,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("commodityTypeParentId") String commodityTypeParentId,
                                                      @Query("group") String group);

    //    快递查询
    @GET("http://api.shujuzhihui.cn/api/sjzhApi/searchExpress")
    Observable<String> getDelivery(@Header("appKey") String appKey, @Query("expressNo") String expressNo);

    /**
     * Overload with nine arguments. dateRange and proxyIncomeType are ints and always sent.
     * settled, refund and both time bounds are omitted when null.
     */
    @GET("/api/services/app/proxyIncome/GetPaged")
    Observable<ResultV2Bean<IncomeBean>> getEstimatedIncomeList(@Header("Authorization") String Authorization,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("dateRange") int dateRange,
                                                                @Query("settled") String settled,
                                                                @Query("refund") String refund,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime,
                                                                @Query("proxyIncomeType") int proxyIncomeType);

    /**
     * Overload that sends only paging plus a filter String.
     */
    @GET("/api/services/app/proxyIncome/GetPaged")
    Observable<ResultV2Bean<IncomeBean>> getEstimatedIncomeList(@Header("Authorization") String Authorization,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("filter") String filter);

    @GET("/api/services/app/proxyIncome/GetPaged")
    Observable<ResultV2Bean<IncomeBean>> getEstimatedIncomeList(@Header("Authorization") String Authorization,
                                                                @QueryMap Map<String, String> params);

    /**
     * Both promotionSpecialId and homeTypeId are optional Strings.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> getFlashSaleData(@Header("Authorization") String Authorization,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("promotionSpecialId") String promotionSpecialId,
                                                    @Query("homeTypeId") String homeTypeId);

    /**
     * Reads a SKU entity by int id into GoodsSkuBean.
     */
    @GET("api/services/app/proxyApply/GetShopDetailSkuEntityById")
    Observable<GoodsSkuBean> getGoodsSku(@Header("Authorization") String Authorization, @Query("id") int id);

    /**
     * Overload of getHotAllType with an int type. Neither overload sends an Authorization header.
     */
    @GET("api/services/app/homeType/GetAllType")
    Observable<HotSaleTypeBean> getHotAllType(@Query("type") int type);

    /**
     * Same query set as getCouponCommodity, sent to commodity/GetHotSellCommodity.
     */
    @GET("api/services/app/commodity/GetHotSellCommodity")
    Observable<AgentRepertoryBean> getHotSaleData(@Header("Authorization") String Authorization,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("commodityTypeParentId") String commodityTypeParentId,
                                                  @Query("group") String group);

    /**
     * The leading "/" resolves from the host root. The result is
     * ResultV2Bean<EstimateIncomeDetailBean>.
     */
    @GET("/api/services/app/proxyIncome/GetById")
    Observable<ResultV2Bean<EstimateIncomeDetailBean>> getIncomeDetail(@Header("Authorization") String Authorization,
                                                                        @Query("id") int id);

    /**
     * The leading "/" resolves from the host root. The int id is always sent.
     */
    @GET("/api/services/app/proxyIncome/GetStatistics")
    Observable<ResultV2Bean<IncomeStatisticsBean>> getIncomeStatistics(@Header("Authorization") String Authorization,
                                                                       @Query("id") int id);

    /**
     * Same as getFindShopData without the random key. attention is a primitive and always present.
     */
    @GET("api/services/app/notes/GetPaged")
    Observable<FindShopDataBean> getNotePaged(@Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize,
                                              @Header("Authorization") String Authorization,
                                              @Query("attention") boolean attention,
                                              @Query("lat") double lat,
                                              @Query("lng") double lng,
                                              @Query("notesTypeId") String notesTypeId,
                                              @Query("notesTagId") String notesTagId,
                                              @Query("filter") String filter,
                                              @Query("sorting") String sorting);

    /**
     * The key is spelled "filler". notesTypeId is an int and always sent.
     */
    @GET("api/services/app/notesTag/GetPaged")
    Observable<NotesTagPageBean> getNoteTagPaged(@Query("notesTypeId") int notesTypeId,
                                                 @Query("notesTypeChildId") String notesTypeChildId,
                                                 @Query("address") String address,
                                                 @Query("filler") String filler,
                                                 @Query("pageIndex") int pageIndex,
                                                 @Query("pageSize") int pageSize,
                                                 @Header("Authorization") String Authorization);

    /**
     * Paged GET of the user's order notices. pageIndex is always appended.
     */
    @GET("api/services/app/notice/GetPagedOrderNoticeByUser")
    Observable<OrderMessage> getOrderNotice(@Header("Authorization") String Authorization, @Query("pageIndex") int pageIndex);

    /**
     * Paged GET of the comments made by the user, mapped into CommentByUserBean.
     */
    @GET("api/services/app/comment/GetPagedCommentByUser")
    Observable<CommentByUserBean> getPagedCommentList(@Header("Authorization") String Authorization,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * Paged GET of the likes made by the user, mapped into LikeByUserBean.
     */
    @GET("api/services/app/like/GetPagedLikeByUser")
    Observable<LikeByUserBean> getPagedLikeList(@Header("Authorization") String Authorization,
                                                @Query("pageIndex") int pageIndex);

    /**
     * The double payPrice goes through Double.toString, so 100.0 is sent as "payPrice=100.0".
     */
    @GET("api/services/app/commodityOrder/GetUserCoin")
    Observable<ResultV2Bean<Double>> getPayCashCoupon(@Header("Authorization") String Authorization,
                                                      @Query("payPrice") double payPrice);

    /**
     * Filters commodityProxy/GetPaged by commodityTypeId. getProxyDetail below filters by
     * leafCommodityTypeId.
     */
    @GET("api/services/app/commodityProxy/GetPaged")
    Observable<ShopBean> getProxyAllDetail(@Header("Authorization") String Authorization,
                                           @Query("commodityTypeId") String commodityTypeId,
                                           @Query("filterNew") Boolean filterNew,
                                           @Query("sorting") String sorting,
                                           @Query("pageSize") int pageSize,
                                           @Query("pageIndex") int pageIndex);

    /**
     * Same as getProxyAllDetail with a leafCommodityTypeId filter.
     */
    @GET("api/services/app/commodityProxy/GetPaged")
    Observable<ShopBean> getProxyDetail(@Header("Authorization") String Authorization,
                                        @Query("leafCommodityTypeId") String leafCommodityTypeId,
                                        @Query("filterNew") Boolean filterNew,
                                        @Query("sorting") String sorting,
                                        @Query("pageSize") int pageSize,
                                        @Query("pageIndex") int pageIndex);

    /**
     * monthDate is a String, so the caller chooses its format.
     */
    @GET("api/services/app/proxyApply/GetShopOnlinePageIncome")
    Observable<ShopOnLineComeBean> getShopOnlineIncome(@Header("Authorization") String Authorization,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("monthDate") String monthDate);

    /**
     * lat and lng are doubles. The header is declared in the middle of the parameter list.
     */
    @GET("api/services/app/attention/GetShopSubAttentionList")
    Observable<StoreHairBean> getShopSubAttentionList(@Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Header("Authorization") String Authorization,
                                                      @Query("lat") double lat,
                                                      @Query("lng") double lng);

    /**
     * dateType and leaderId are boxed Integers, so null omits each key. The path starts with "/".
     */
    @GET("/api/services/app/proxyApply/GetShopUnderLineIncome")
    Observable<ShopInComeBean> getShopUnderLineIncome(@Header("Authorization") String Authorization,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("dateType") Integer dateType,
                                                      @Query("leaderId") Integer leaderId);

    /**
     * Reads a user by a String id into UserDetailIdBean.
     */
    @GET("api/services/app/accountSetting/GetUserInfoById")
    Observable<UserDetailIdBean> getUserDetailById(@Header("Authorization") String Authorization, @Query("id") String id);

    /**
     * Paged GET of newWithdraw/GetSelfPaged, mapped into WithDrawListBean.
     */
    @GET("api/services/app/newWithdraw/GetSelfPaged")
    Observable<WithDrawListBean> getWithDrawlist(@Header("Authorization") String Authorization,
                                                 @Query("pageIndex") int pageIndex);

    /**
     * isManager is a primitive boolean and always posted. The other three fields are Strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/Apply")
    Observable<NetBaseBeanV2> proxyApply(@Header("Authorization") String Authorization,
                                         @Field("address") String address,
                                         @Field("detail") String detail,
                                         @Field("toUserPhoneNumber") String toUserPhoneNumber,
                                         @Field("isManager") boolean isManager);

    /**
     * Posts address and detail to the same path as UpgradeManager.
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/Upgrade")
    Observable<NetBaseBeanV2> proxyUpgrade(@Header("Authorization") String Authorization,
                                           @Field("address") String address,
                                           @Field("detail") String detail);

    /**
     * Removes a cart item by a String id.
     */
    @FormUrlEncoded
    @POST("api/services/app/shoppingCart/RemoveItem")
    Observable<NoneDataBean> removeItemList(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * Reads the refund for an order by a String id into RefundDetailBean.
     */
    @GET("api/services/app/refund/GetByOrderId")
    Observable<RefundDetailBean> requestRefundById(@Header("Authorization") String Authorization, @Query("id") String id);

    /**
     * Same keys as ApplyJoin, posted to sellerOfflineShop/ApplyJoin.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerOfflineShop/ApplyJoin")
    Observable<NetBaseBeanV2> sellerOfflineApplyJoin(@Header("Authorization") String Authorization,
                                                     @Field("applyRemark") String applyRemark,
                                                     @Field("id") String id);

    /**
     * Posts the address id to shippingAddress/SetDefault.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/SetDefault")
    Observable<NoneDataBean> setAddressDefault(@Header("Authorization") String Authorization, @Field("id") String id);

    /**
     * beautifulTypeId is an int and always posted. The price fields are Strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/techCommodityLibrary/AddCommodityLibrary")
    Observable<NetBaseBeanV2> techAddCommodityLibrary(@Header("Authorization") String Authorization,
                                                      @Field("coverPictureUrl") String coverPictureUrl,
                                                      @Field("contentUrl") String contentUrl,
                                                      @Field("commodityName") String commodityName,
                                                      @Field("price") String price,
                                                      @Field("discountPrice") String discountPrice,
                                                      @Field("discount") String discount,
                                                      @Field("beautifulTypeId") int beautifulTypeId);

    /**
     * Posts an int id to techCommodityLibrary/DeleteCommodityLibrary.
     */
    @FormUrlEncoded
    @POST("api/services/app/techCommodityLibrary/DeleteCommodityLibrary")
    Observable<NetBaseBeanV2> techDeleteCommodityLibrary(@Header("Authorization") String Authorization, @Field("id") int id);

    /**
     * beautifulTypeId and id are Strings and are omitted when null.
     */
    @GET("api/services/app/techCommodityLibrary/GetCommodityLibraryList")
    Observable<UpLoadingOfWorkBeanV2> techGetCommodityLibraryList(@Header("Authorization") String Authorization,
                                                                  @Query("beautifulTypeId") String beautifulTypeId,
                                                                  @Query("id") String id);

    /**
     * Same as techAddCommodityLibrary plus an int id, which is always present.
     */
    @FormUrlEncoded
    @POST("api/services/app/techCommodityLibrary/UpdateCommodityLibrary")
    Observable<NetBaseBeanV2> techUpdateCommodityLibrary(@Header("Authorization") String Authorization,
                                                         @Field("coverPictureUrl") String coverPictureUrl,
                                                         @Field("contentUrl") String contentUrl,
                                                         @Field("commodityName") String commodityName,
                                                         @Field("price") String price,
                                                         @Field("discountPrice") String discountPrice,
                                                         @Field("discount") String discount,
                                                         @Field("beautifulTypeId") int beautifulTypeId,
                                                         @Field("id") int id);

    /**
     * Posts both ID card image URLs, the real name and the ID number as four String fields.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/UploadIDCard")
    Observable<NetBaseBeanV2> upLoadIdCard(@Header("Authorization") String Authorization,
                                           @Field("idCardFrontImgUrl") String idCardFrontImgUrl,
                                           @Field("idCardBackImgUrl") String idCardBackImgUrl,
                                           @Field("realName") String realName,
                                           @Field("idCard") String idCard);


    /**
     * Goods-order refund request (returns and refunds after receipt). Its fields are named as the
     * refund record that refund/GetByOrderId reads back (RefundDetailBean): commodityOrderId,
     * refundReason and refundImageArrStr.
     */
    @FormUrlEncoded
    @POST("api/services/app/refund/ApplyRefund")
    Observable<NoneDataBean> ApplyCommodityRefund(@Header("Authorization") String Authorization,
                                                  @Field("commodityOrderId") String commodityOrderId,
                                                  @Field("refundReason") String refundReason,
                                                  @Field("refundImageArrStr") String refundImageArrStr);

}
