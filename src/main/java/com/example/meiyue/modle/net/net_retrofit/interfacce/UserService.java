/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method is one request: its
 * verb and path come from @GET or @POST, and its form fields, query parameters, path segments and
 * Authorization header come from the parameter annotations. The response is converted into the
 * declared bean type. Most methods return an RxJava 1 Observable, so the request is only sent when
 * a caller subscribes, while refreshUserToken returns a Retrofit Call that the caller executes
 * itself. Relative paths resolve against the base URL given to the Retrofit builder, and paths
 * that start with a slash resolve from that host's root. The interface holds no state; calls share
 * only the token strings their callers pass in.
 */
package com.example.meiyue.modle.net.net_retrofit.interfacce;

import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.AddBargainInitiatorBean;
import com.example.meiyue.modle.net.bean.AddShopDetailBean;
import com.example.meiyue.modle.net.bean.AddTagBean;
import com.example.meiyue.modle.net.bean.AgentCommodityBean;
import com.example.meiyue.modle.net.bean.AgentDetailBean;
import com.example.meiyue.modle.net.bean.AgentOrderDetail;
import com.example.meiyue.modle.net.bean.AgentProfitBean;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.AgentUserListBean;
import com.example.meiyue.modle.net.bean.ApplyAgentBean;
import com.example.meiyue.modle.net.bean.ApplyProxyNeedPay;
import com.example.meiyue.modle.net.bean.AreaAndBusinessBean;
import com.example.meiyue.modle.net.bean.BargainListBean;
import com.example.meiyue.modle.net.bean.BookOrderBean;
import com.example.meiyue.modle.net.bean.BookTechServiceBean;
import com.example.meiyue.modle.net.bean.CClientStoreListBean;
import com.example.meiyue.modle.net.bean.CheckProxyLevel;
import com.example.meiyue.modle.net.bean.CheckWeChatBindBean;
import com.example.meiyue.modle.net.bean.CityMapInfoBean;
import com.example.meiyue.modle.net.bean.CitySelectInfoBean;
import com.example.meiyue.modle.net.bean.CompleteTechBean;
import com.example.meiyue.modle.net.bean.ConfigBean;
import com.example.meiyue.modle.net.bean.CreateServiceOrderBean;
import com.example.meiyue.modle.net.bean.DeleteShopDetailByIdBean;
import com.example.meiyue.modle.net.bean.FirstSendBean;
import com.example.meiyue.modle.net.bean.GetApplyStoreInfoBean;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.net.bean.GetConfigBean;
import com.example.meiyue.modle.net.bean.GetCrashBean;
import com.example.meiyue.modle.net.bean.GetEvaluationListBean;
import com.example.meiyue.modle.net.bean.GetLocationBean;
import com.example.meiyue.modle.net.bean.GetOpenAuthParametersBean;
import com.example.meiyue.modle.net.bean.GetPagedBargainInitiatorBean;
import com.example.meiyue.modle.net.bean.GetPagedBrandBeanV2;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.GetPagedCommodityListBean;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.net.bean.GetPhoneLoginBean;
import com.example.meiyue.modle.net.bean.GetPriceLableListBean;
import com.example.meiyue.modle.net.bean.GetQiNiuTokenBean;
import com.example.meiyue.modle.net.bean.GetReportTagsBean;
import com.example.meiyue.modle.net.bean.GetRestTimeBean;
import com.example.meiyue.modle.net.bean.GetSameServiceListByIdBean;
import com.example.meiyue.modle.net.bean.GetSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetSellerDetailBean;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.modle.net.bean.GetSellerSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetTechDetailBean;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.net.bean.GetTechRankBeanNew;
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.modle.net.bean.GetTransferUserBean;
import com.example.meiyue.modle.net.bean.GetWritingDetailBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.bean.HairJiaoMaiListBean;
import com.example.meiyue.modle.net.bean.HairStoreDetailBean;
import com.example.meiyue.modle.net.bean.HasTechAddStoreListBean;
import com.example.meiyue.modle.net.bean.IntroductionBean;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.LoginNoUserBean;
import com.example.meiyue.modle.net.bean.MyProxyBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseMsgBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.net.bean.NewSchoolDetailBean;
import com.example.meiyue.modle.net.bean.NewSellerDetailBean;
import com.example.meiyue.modle.net.bean.NewStoreDetailBean;
import com.example.meiyue.modle.net.bean.NewTechDetailBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.PayBean;
import com.example.meiyue.modle.net.bean.PayBean2;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.ProductionCommentListBean;
import com.example.meiyue.modle.net.bean.QiNiuNetBean;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.net.bean.RefreshUserTokenBean;
import com.example.meiyue.modle.net.bean.SchoolRecmmondListBean;
import com.example.meiyue.modle.net.bean.SearchTagBean;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.bean.SellerProductDetailBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.bean.ShopUnderAndLineIncomeBean;
import com.example.meiyue.modle.net.bean.SingInBean;
import com.example.meiyue.modle.net.bean.SplashBean;
import com.example.meiyue.modle.net.bean.StoreActivityBean;
import com.example.meiyue.modle.net.bean.StoreCouponBean;
import com.example.meiyue.modle.net.bean.StoreDetailBeanV2;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.bean.StoreListInfoBeanV2;
import com.example.meiyue.modle.net.bean.SubmitImageBean;
import com.example.meiyue.modle.net.bean.SupplierCommodityBean;
import com.example.meiyue.modle.net.bean.SupplierSellerBean;
import com.example.meiyue.modle.net.bean.TechInfoCategrayBean;
import com.example.meiyue.modle.net.bean.TechInfoSubmitBean;
import com.example.meiyue.modle.net.bean.TechProductCommentListBean;
import com.example.meiyue.modle.net.bean.TechServiceTimeBean;
import com.example.meiyue.modle.net.bean.TemporaryBean;
import com.example.meiyue.modle.net.bean.TemporaryListBean;
import com.example.meiyue.modle.net.bean.UserBean;
import com.example.meiyue.modle.net.bean.UserCouponDTOBean;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.bean.WXLoginBean;
import com.example.meiyue.modle.net.bean.WatchFreeViedeoBean;
import com.example.meiyue.modle.net.bean.WechatBindStateBean;
import com.example.meiyue.modle.net.bean.WeiXinIsBindBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds the implementation from these annotations and parses each method when it
 * is first invoked, or up front if eager validation is on, so a malformed declaration fails at run
 * time rather than at compile time. Two request styles sit side by side: form posts that carry
 * MemberToken and OperateIp in the body, and api/services/app endpoints that carry the token in an
 * Authorization header. Overloads sharing one path differ only in which parameters they send and
 * which bean the response is parsed into.
 */
public interface UserService {

    /**
     * 一键登录获取手机号
     */
    @FormUrlEncoded
    @POST("https://x.91yixun.com/auth/getUserInfo")
    Observable<GetPhoneLoginBean> GetLoginPhone(@Field("token") String token,
                                                @Field("appId") String appId,
                                                @Field("timeStamp") String timeStamp,
                                                @Field("sign") String sign);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/Account/Register")
    Observable<LoginBeanV2> Register(@Field("clientId") String clientId,
                                     @Field("clientSecret") String clientSecret,
                                     @Field("registrationId") String registrationId,
                                     @Field("phoneNum") String phoneNum,
                                     @Field("password") String password,
                                     @Field("smsCode") String smsCode);


    /**
     * 详情
     *
     * @return
     */
    @GET("api/services/app/bale/GetCommodityDetail")
    Observable<SellerProductDetailBean> GetCommodityDetail(@Header("Authorization") String token, @Query("input.id") int id, @Query("input.lng") String lng, @Query("input.lat") String lat);

    /**
     * 详情
     *
     * @return
     */
    @GET("api/services/app/bale/GetSellerDetail")
    Observable<GetSellerDetailBean> GetSellerDetail(@Header("Authorization") String token, @Query("input.id") int id, @Query("input.lat") String lat, @Query("input.lng") String lng);

    /**
     * Sends only input.id and no Authorization header, so the request carries no user identity.
     * Because id is a primitive int it is always sent, and an unset id goes out as input.id=0
     * rather than being left off.
     */
    @GET("api/services/app/commodity/GetPedlaryCommodityBySellerId")
    Observable<GetPagedCommodityListBean> GetPedlaryCommodityBySellerId(@Query("input.id") int id);

    /**
     * 详情品论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Comment/GetListCommentOfWritingHeader")
    Observable<ProductionCommentListBean> GetListCommentOfWritingHeader(@Field("MemberToken") String MemberToken
            , @Field("PageIndex") int PageIndex, @Field("TargetType") int TargetType,
                                                                        @Field("PageSize") int PageSize,
                                                                        @Field("ParentId") int ParentId,
                                                                        @Field("TargetId") String TargetId,
                                                                        @Field("AccountNo") String AccountNo);

    /**
     * 详情-美捕-推荐商品
     *
     * @return
     */
    @GET("api/services/app/techService/GetTechServiseByWhere")
    Observable<GetServiceListBean> getTechProductRecommend(@Header("Authorization") String token,
                                                           @Query("techId") int techId,
                                                           @Query("class") int assiginClass,
                                                           @Query("isAll") boolean isAll,
                                                           @Query("isSpecial") boolean isSpecial,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("pageIndex") int pageIndex);

    /**
     * The endpoint path is supplied at call time, so one declaration can post the same three form
     * fields to any upload path. Since encoded is left at its default, Retrofit percent-encodes
     * the apiPath value before substituting it, so a value that already contains escapes is
     * escaped again.
     */
    @FormUrlEncoded
    @POST("{apiPath}")
    Observable<SubmitImageBean> submitTechImage(@Path("apiPath") String apiPath, @Field("FilePath") String FilePath, @Field("FileName") String FileName, @Field("fs") String fs);

    /**
     * 校验手机号
     *
     * @param MobileNo
     * @param OperateIp
     * @param SystemCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/MemberGetMobileValidCodeBySms")
    Observable<NetBean> getForgetPwdValidCodeBySms(@Field("MobileNo") String MobileNo, @Field("OperateIp") String OperateIp, @Field("SystemCode") String SystemCode);

    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("api/Order/InsertOrder")
    Observable<PayBean> InsertOrder(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp
            , @Field("StoreNo") String StoreNo, @Field("Products") String json, @Field("Payment") int Payment,
                                    @Field("Remark") String Remark, @Field("AppUserCouponId") String AppUserCouponId);

    /**
     * 获取当前用户优惠券
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/AppUserCoupon/GetUserCouponDTO")
    Observable<UserCouponDTOBean> GetUserCouponDTO(@Field("MemberToken") String MemberToken, @Field("Used") boolean Used);

    @FormUrlEncoded
    @POST("api/Classroom/GetClassroomList")
    Observable<GetClassroomListBean> GetClassroomList(@Field("SortIndex") String SortIndex,
                                                      @Field("Date") String Date,
                                                      @Field("ProductTypeId") String ProductTypeId,
                                                      @Field("StoreNo") String StoreNo,
                                                      @Field("PageIndex") int PageIndex);

    /**
     * Every value, including the numeric ones such as Price, TotalNum and FakeNum, is declared as
     * a String, so their format is whatever the caller builds. DoctorIdList is a single field, so
     * a list of ids has to be joined or serialized into one string before the call; Retrofit only
     * form-encodes it.
     */
    @FormUrlEncoded
    @POST("api/Classroom/InsertClassroom")
    Observable<NetBaseBean> InsertClassroom(@Field("MemberToken") String MemberToken,
                                            @Field("OperateIp") String OperateIp,
                                            @Field("ClassroomName") String ClassroomName,
                                            @Field("Description") String Description,
                                            @Field("ForUsers") String ForUsers,
                                            @Field("ProductTypeId") String ProductTypeId,
                                            @Field("DateStart") String DateStart,
                                            @Field("DateEnd") String DateEnd,
                                            @Field("PictureUrl") String PictureUrl,
                                            @Field("OpenTimeRange") String OpenTimeRange,
                                            @Field("Price") String Price,
                                            @Field("PriceSpecial") String PriceSpecial,
                                            @Field("DoctorIdList") String DoctorIdList,
                                            @Field("StoreNo") String StoreNo,
                                            @Field("TotalNum") String TotalNum,
                                            @Field("FakeNum") String FakeNum);


    /**
     * 取消订单
     *
     * @param MemberToken
     * @param OperateIp
     * @param OrderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/Order/UpdOrderCancel")
    Observable<NetBean> cancelOrder(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("OrderId") long OrderId);

    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("api/HomeIntoMyAccountPage")
    Observable<NetBean> getUserInfo(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("Type") int Type);

    /**
     * 获取Token
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/Qiniu/GetToken")
    Observable<GetQiNiuTokenBean> GetToken(@Field("MemberToken") String MemberToken);

    /**
     * Same path as the overload below but sends no Authorization header at all.
     */
    @GET("api/services/app/qiniu/CreateUploadToken")
    Observable<QiNiuNetBean> getQiNiuToken();

    /**
     * Sends the token as the Authorization header. Retrofit skips a header whose value is null, so
     * calling this with null produces exactly the same request as the no-argument overload above.
     */
    @GET("api/services/app/qiniu/CreateUploadToken")
    Observable<QiNiuNetBean> getQiNiuToken(@Header("Authorization") String token);

    /**
     * ApplyType, ApplyTechName and ImgArray are plain strings; ImgArray is one form field, so all
     * image references must already be packed into a single string by the caller. The response
     * bean is the same TechInfoSubmitBean type that submitStoreApplyInfo returns.
     */
    @FormUrlEncoded
    @POST("api/TechApply")
    Observable<TechInfoSubmitBean> submitTechApplyInfo(@Field("MemberToken") String MemberToken,
                                                       @Field("OperateIp") String OperateIp,
                                                       @Field("ApplyType") String  ApplyType,
                                                       @Field("ApplyTechName") String  ApplyTechName,
                                                       @Field("ImgArray") String  ImgArray);

    /**
     * Store counterpart of submitTechApplyInfo: the same MemberToken, OperateIp, ApplyType and
     * ImgArray fields, plus ApplyStoreName in place of ApplyTechName and an extra StoreCategory.
     * Both parse into TechInfoSubmitBean, so code handling the result can serve either flow.
     */
    @FormUrlEncoded
    @POST("api/StoreApply")
    Observable<TechInfoSubmitBean> submitStoreApplyInfo(@Field("MemberToken") String MemberToken,
                                                       @Field("OperateIp") String OperateIp,
                                                       @Field("ApplyType") String  ApplyType,
                                                       @Field("ApplyStoreName") String  ApplyStoreName,
                                                       @Field("StoreCategory") String  StoreCategory,
                                                       @Field("ImgArray") String  ImgArray);

    /**
     * Passes the application number as an int ApplyNo, so 0 is sent when no number is set. Unlike
     * getStoreCompleteForInto, which returns a generic NetBean, the reply here is parsed into the
     * specific CompleteTechBean.
     */
    @FormUrlEncoded
    @POST("api/TechCompleteForInto")
    Observable<CompleteTechBean> getTechCompleteForInto(@Field("MemberToken") String MemberToken,
                                                        @Field("ApplyNo") int ApplyNo,
                                                        @Field("OperateIp") String  OperateIp);

    /**
     * Store counterpart of getTechCompleteForInto with the same three fields; the reply is parsed
     * into the generic NetBean, so callers read the payload through that type.
     */
    @FormUrlEncoded
    @POST("api/StoreCompleteForInto")
    Observable<NetBean> getStoreCompleteForInto(@Field("MemberToken") String MemberToken,
                                                @Field("ApplyNo") int ApplyNo,
                                                @Field("OperateIp") String  OperateIp);

    /**
     * Takes only the member token and client IP; the reply is parsed into TechInfoCategrayBean,
     * the same type used by getStoreApplyForInto.
     */
    @FormUrlEncoded
    @POST("api/TechApplyForInto")
    Observable<TechInfoCategrayBean> getTechApplyForInto(@Field("MemberToken") String MemberToken,
                                                        @Field("OperateIp") String  OperateIp);

    /**
     * Store counterpart of getTechApplyForInto with identical fields and result type, so both
     * screens can share one parser for the category data.
     */
    @FormUrlEncoded
    @POST("api/StoreApplyForInto")
    Observable<TechInfoCategrayBean> getStoreApplyForInto(@Field("MemberToken") String MemberToken,
                                                         @Field("OperateIp") String  OperateIp);

    /**
     * The ApplyNo sent here is the same int form field that getTechCompleteForInto sends. The
     * field named XXX is sent under that literal name. TechIntroductionCount is a separate int, so
     * the caller keeps it consistent with the images it packs into ImgArray. Prices are strings,
     * so they are sent exactly as formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/TechComplete")
    Observable<NetBean> submitTechComplete(@Field("MemberToken") String MemberToken,
                                           @Field("ApplyNo") int  ApplyNo,
                                           @Field("ExperienceYear") String  ExperienceYear,
                                           @Field("TechStyle") String  TechStyle,
                                           @Field("TechIntroduction") String  TechIntroduction,
                                           @Field("XXX") String  XXX,
                                           @Field("TechBaseMktPrice") String  TechBaseMktPrice,
                                           @Field("TechBaseDiscountPrice") String  TechBaseDiscountPrice,
                                           @Field("LstBDOW") String  LstBDOW,
                                           @Field("TechIntroductionCount") int  TechIntroductionCount,
                                           @Field("OperateIp") String  OperateIp,
                                           @Field("ImgArray") String  ImgArray);

    /**
     * Store counterpart of submitTechComplete; it carries two separate int counts,
     * StoreIntroductionCount and StoreRegistrateCount, alongside string fields. Form keys are sent
     * exactly as written, including AreaBussiness and the field named XXX, so renaming a key here
     * changes what is sent.
     */
    @FormUrlEncoded
    @POST("api/StoreComplete")
    Observable<NetBean> submitStoreComplete(@Field("MemberToken") String MemberToken,
                                            @Field("ApplyNo") int  ApplyNo,
                                            @Field("SelectCityString") String  SelectCityString,
                                            @Field("AreaBussiness") String  AreaBussiness,
                                            @Field("Address") String  Address,
                                            @Field("StoreStyle") String  StoreStyle,
                                            @Field("StorePhone") String  StorePhone,
                                            @Field("LstBDOW") String  LstBDOW,
                                            @Field("XXX") String  XXX,
                                            @Field("StoreIntroduction") String  StoreIntroduction,
                                            @Field("StoreStory") String  StoreStory,
                                            @Field("RegStoreName") String  RegStoreName,
                                            @Field("RegStoreUserName") String  RegStoreUserName,
                                            @Field("RegStoreUserIdCardType") String  RegStoreUserIdCardType,
                                            @Field("RegStoreUserIdCardNo") String  RegStoreUserIdCardNo,
                                            @Field("StoreIntroductionCount") int  StoreIntroductionCount,
                                            @Field("StoreRegistrateCount") int  StoreRegistrateCount,
                                            @Field("OperateIp") String  OperateIp);

    /**
     * Looks up one introduction entry by its id, passed as a string; a null id is dropped from the
     * form by Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/StoreIntroduction")
    Observable<NetBean> getStoreIntroduction(@Field("MemberToken") String MemberToken,
                                             @Field("OperateIp") String OperateIp,
                                             @Field("StoreIntroductionId") String StoreIntroductionId);

    /**
     * Same shape as getStoreIntroduction but keyed by StoreStoryId; the result is the generic
     * NetBean.
     */
    @FormUrlEncoded
    @POST("api/StoreStory")
    Observable<NetBean> getStoreStory(@Field("MemberToken") String MemberToken,
                                      @Field("OperateIp") String OperateIp,
                                      @Field("StoreStoryId") String StoreStoryId);

    /**
     * Tech variant of the introduction lookup, keyed by TechIntroductionId and parsed into
     * NetBean.
     */
    @FormUrlEncoded
    @POST("api/TechIntroduction")
    Observable<NetBean> getTechIntroduction(@Field("MemberToken") String MemberToken,
                                            @Field("OperateIp") String OperateIp,
                                            @Field("TechIntroductionId") String TechIntroductionId);


    /**
     * 首页RecommendedTech
     */
    @FormUrlEncoded
    @POST("api/RecommendedTech")
    Observable<NetBean> RecommendedTech(@Field("AreaBusinessId") String AreaBusinessId, @Field("CityAreaId") String CityAreaId, @Field("CityId") int CityId, @Field("MyPosition") String MyPosition, @Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("Paging") int Paging, @Field("SortType") String SortType, @Field("ProductType") int ProductType, @Field("SystemCode") String SystemCode);

    /**
     * 获取当前精品学校
     */
    @FormUrlEncoded
    @POST("api/HomeSchoolForInfo")
    Observable<NetBean> HomeSchoolForInfo(@Field("CountryId") int CountryId, @Field("Paging") int Paging, @Field("ProductType") String ProductType, @Field("ProductSortType") String ProductSortType, @Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("styleID") String styleID, @Field("SystemCode") String SystemCode, @Field("CityId") String CityId);


    /**
     * 获取当前技师售卖
     */
    @FormUrlEncoded
    @POST("api/HomeProductForInto")
    Observable<NetBean> HomeProductForInto(@Field("AssignBusinessId") String AssignBusinessId, @Field("AssignCityAreaId") String AssignCityAreaId, @Field("AssignCityId") int AssignCityId, @Field("Latitude") double Latitude, @Field("Longitude") double Longitude, @Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("Paging") int Paging, @Field("ProductSortType") String ProductSortType, @Field("ProductType") int ProductType, @Field("SystemCode") String SystemCode);

    /**
     * 团购
     *
     * @param AssignBusinessId
     * @param AssignCityAreaId
     * @param AssignCityId
     * @param Latitude
     * @param Longitude
     * @param MemberToken
     * @param OperateIp
     * @param Paging
     * @param ProductSortType
     * @param ProductType
     * @param SystemCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/Store/StoreList")
    Observable<CClientStoreListBean> StoreList(@Field("AssignBusinessId") String AssignBusinessId, @Field("AssignCityAreaId") String AssignCityAreaId, @Field("AssignCityId") String AssignCityId, @Field("Latitude") double Latitude, @Field("Longitude") double Longitude, @Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("Paging") int Paging, @Field("ProductSortType") String ProductSortType, @Field("ProductType") int ProductType, @Field("SystemCode") String SystemCode);

    /**
     * 最新商品价格状态
     */
    @FormUrlEncoded
    @POST("api/Product/ProductDetailGet")
    Observable<NetBean> ProductDetailGet(@Field("MemberToken") String MemberToken, @Field("ProductBaseId") int ProductBaseId);


    /**
     * 产品点赞 编辑
     */

    @FormUrlEncoded
    @POST("api/Product/ProductEditPoint")
    Observable<NetBean> ProductEditPoint(@Field("MemberToken") String MemberToken, @Field("ProductBaseId") int ProductBaseId, @Field("OperateIp") String OperateIp);

    /**
     * Unlike ProductEditPoint, this sends both the target ArticleId and an AppUserId as ints, so
     * both are always present and an unset value goes out as 0.
     */
    @FormUrlEncoded
    @POST("api/Article/ArticleEditPoint")
    Observable<NetBean> ArticleEditPoint(@Field("MemberToken") String MemberToken,
                                         @Field("OperateIp") String OperateIp,
                                         @Field("ArticleId") int ArticleId,
                                         @Field("AppUserId") int AppUserId);

    /**
     * Sends the member token with the ProductBaseId of the video; the reply is parsed into
     * WatchFreeViedeoBean.
     */
    @FormUrlEncoded
    @POST("api/Points/WatchVideo")
    Observable<WatchFreeViedeoBean> WatchVideo(@Field("MemberToken") String MemberToken,
                                               @Field("ProductBaseId") int ProductBaseId);

    /**
     * 活动条目
     */
    @FormUrlEncoded
    @POST("api/GetActivityByStoreAll")
    Observable<NetBean> GetActivityByStoreAll(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("StoreNo") String StoreNo);

    /**
     * Requests an SMS code without any member token, so it can be called before an account exists.
     * Retrofit writes form fields in parameter order, so the body starts with SystemCode, then
     * MobileNo, then OperateIp.
     */
    @FormUrlEncoded
    @POST("api/ApplyAccountGetValidCodeBySms")
    Observable<NetBean> ApplyAccountGetValidCodeBySms(@Field("SystemCode") String SystemCode, @Field("MobileNo") String MobileNo, @Field("OperateIp") String OperateIp);


    /**
     * 注册申请
     */
    @FormUrlEncoded
    @POST("api/ApplyAccount")
    Observable<NetBean> applyAccount(@Field("SystemCode") String SystemCode, @Field("MobileNo") String MobileNo, @Field("AccountPw") String AccountPw, @Field("MobileApplyCode") String MobileApplyCode, @Field("RegIP") String RegIP, @Field("WXName") String WXName, @Field("WXImgArray") String WXImgArray, @Field("WXUnionId") String WXUnionId, @Field("WXBirthday") String WXBirthday, @Field("WXSex") String WXSex, @Field("InvitationCode") String InvitationCode);

    /**
     * 驳回数据删除
     */
    @FormUrlEncoded
    @POST("api/DeleteApplyData")
    Observable<NetBean> deleteApply(@Field("MemberToken") String MemberToken, @Field("ApplyNo") int ApplyNo, @Field("OperateIp") String OperateIp);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/MemberLogon")
    Observable<NetBean> phoneLogin(@Field("LogonType") String LogonType, @Field("UserCode") String UserCode, @Field("UserPw") String UserPw, @Field("LoginIp") String LoginIp, @Field("WXUnionId") String WXUnionId);

    /**
     * 验证码登陆
     */
    @FormUrlEncoded
    @POST("api/MemberLogonByMobile")
    Observable<NetBean> MemberLogonByMobile(@Field("MobileValidCode") String MobileValidCode,
                                            @Field("LoginIp") String LoginIp,
                                            @Field("MobileNo") String MobileNo,
                                            @Field("WXUnionId") String WXUnionId);


    /**
     * 注册验证
     *
     * @param MemberToken
     * @param OperateIp
     * @return
     */
    @FormUrlEncoded
    @POST("api/ApplyCompleteAccountForInto")
    Observable<NetBean> completeAccoutInfo(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp);

    /**
     * 完成注册验证
     *
     * @param MemberToken
     * @param MemberNickName
     * @param MemberSex
     * @param MemberBirthday
     * @param MemberMail
     * @param MemberHeaderPicCount
     * @param OperateIp
     * @param ImgArray
     * @return
     */
    @FormUrlEncoded
    @POST("api/ApplyCompleteAccount")
    Observable<NetBean> applyCompleteAccount(@Field("MemberToken") String MemberToken, @Field("MemberNickName") String MemberNickName, @Field("MemberSex") int MemberSex, @Field("MemberBirthday") String MemberBirthday, @Field("MemberMail") String MemberMail, @Field("MemberHeaderPicCount") int MemberHeaderPicCount, @Field("OperateIp") String OperateIp, @Field("ImgArray") String ImgArray);

    /**
     * 审核状态
     *
     * @param MemberToken
     * @param OperateIp
     * @return
     */
    @FormUrlEncoded
    @POST("api/GetApplyListByAccountNo")
    Observable<NetBean> getApplyListByAccountNo(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp);

    /**
     * Fetched with only OperateIp and SystemCode, so no logged-in user is needed.
     */
    @FormUrlEncoded
    @POST("api/GetMeiyueTerms")
    Observable<NetBean> getMeiyueTerms(@Field("OperateIp") String OperateIp, @Field("SystemCode") String SystemCode);

    /**
     * Parameterless GET, so Retrofit sends the same request every time and the result depends only
     * on the base URL.
     */
    @GET("api/Introduction")
    Observable<IntroductionBean> getIntroduction();

    /**
     * 申请团购编辑
     */
    @FormUrlEncoded
    @POST("api/StoreAddActivity")
    Observable<NetBean> StoreAddActivity(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("StoreNo") String StoreNo, @Field("ActivityCount") int ActivityCount, @Field("ActivityDesc") String ActivityDesc, @Field("ActivityTypeId") int ActivityTypeId, @Field("ActivityName") String ActivityName, @Field("StorageCategory") String StorageCategory, @Field("DataType") String DataType, @Field("ImgArray") String ImgArray);

    /**
     * 技师编辑
     */
    @FormUrlEncoded
    @POST("api/TechEdit")
    Observable<NetBean> TechEdit(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("ExperienceYear") String ExperienceYear, @Field("TechIntroduction") String TechIntroduction, @Field("TechNickName") String TechNickName, @Field("TechNo") String TechNo, @Field("TechStyleShow") String TechStyleShow, @Field("XXX") String XXX);

    /**
     * 推荐文案
     *
     * @param MemberToken
     * @param OperateIp
     * @param Category
     * @param CityName
     * @param MyPosition
     * @param Paging
     * @param ProductType
     * @param SortBy
     * @param SystemCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/RecommendedWritingCommon")
    Observable<NetBean> RecommendedWritingCommon(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("Category") int Category, @Field("CityName") String CityName, @Field("MyPosition") String MyPosition, @Field("Paging") int Paging, @Field("ProductType") String ProductType, @Field("SortBy") String SortBy, @Field("SystemCode") String SystemCode);

    /**
     * 美币
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/Points/SignIn")
    Observable<SingInBean> SignIn(@Field("MemberToken") String MemberToken);

    /**
     * 第一次登陆赠送
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/Points/FirstSend")
    Observable<FirstSendBean> FirstSend(@Field("MemberToken") String MemberToken);

    /**
     * 获得学校评论
     *
     * @param StoreNo
     * @param PageSize
     * @param PageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("api/Comment/GetSchoolListComment")
    Observable<TechProductCommentListBean> GetSchoolListComment(@Field("StoreNo") String StoreNo, @Field("PageSize") int PageSize, @Field("PageIndex") int PageIndex);

    /**
     * 获得老师评论
     */
    @FormUrlEncoded
    @POST("api/Comment/GetDoctorListComment")
    Observable<TechProductCommentListBean> GetDoctorListComment(@Field("DoctorNo") String DoctorNo, @Field("PageSize") int PageSize, @Field("PageIndex") int PageIndex);

    /**
     * 推荐的学校
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/School/GetSchoolRecommentList")
    Observable<SchoolRecmmondListBean> GetSchoolRecommentList(@Field("MemberToken") String MemberToken);

    /**
     * 获得商店评论
     *
     * @param StoreNo
     * @param PageSize
     * @param PageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("api/Store/GetStoreComment")
    Observable<TechProductCommentListBean> GetStoreComment(@Field("StoreNo") String StoreNo, @Field("PageSize") int PageSize, @Field("PageIndex") int PageIndex);


    /**
     * 获得门店详情
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/Store/GetDetailNew")
    Observable<NewStoreDetailBean> GetStoreDetailNew(@Field("MemberToken") String MemberToken, @Field("StoreNo") String AccountNo);

    /**
     * 获得老师详情
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/DoctorDetail/GetDoctorDetail")
    Observable<NewDoctorDetailBean> GetDoctorDetail(@Field("MemberToken") String MemberToken, @Field("DoctorNo") String AccountNo);


    /**
     * 获得艺校详情
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/School/GetDetailNew")
    Observable<NewSchoolDetailBean> GetSchoolDetailNew(@Field("MemberToken") String MemberToken, @Field("StoreNo") String StoreNo, @Field("OperateIp") String OperateIp, @Field("SystemCode") String SystemCode);

    /**
     * 获得技师的评论
     */
    @FormUrlEncoded
    @POST("api/Tech/GetTechComment")
    Observable<TechProductCommentListBean> GetTechComment(@Field("TechNo") String TechNo, @Field("PageSize") int PageSize, @Field("PageIndex") int PageIndex);

    /**
     * 技师详情
     *
     * @param MemberToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/Tech/GetTechDetails")
    Observable<NewTechDetailBean> GetTechDetails(@Field("MemberToken") String MemberToken, @Field("TechNo") String TechNo, @Field("StoreNo") String StoreNo);

    /**
     * 获得排班表
     */
    @FormUrlEncoded
    @POST("api/Product/GetTechServiceTime")
    Observable<TechServiceTimeBean> GetTechServiceTime(@Field("TechNo") String TechNo, @Field("ServiceTime") String ServiceTime, @Field("Day") int Day);

    /**
     * The IP key here is OperateIP with a capital P, while many other calls use OperateIp; keys
     * are sent exactly as declared, so each call keeps its own spelling.
     */
    @FormUrlEncoded
    @POST("api/RemoveStoreRecruit")
    Observable<NetBean> RemoveStoreRecruit(@Field("OperateIP") String OperateIP, @Field("MemberToken") String MemberToken, @Field("RecruitNo") String RecruitNo, @Field("StoreNo") String StoreNo);


    /**
     * 修改状态
     *
     * @param MemberToken
     * @param RegistrationId
     * @return
     */
    @FormUrlEncoded
    @POST("api/UpdateState/{ation}")
    Observable<NetBaseBean> UpdateState(@Path("ation") int ation, @Field("MemberToken") String MemberToken, @Field("RegistrationId") String RegistrationId);


    /**
     * 沟通
     */
    @FormUrlEncoded
    @POST("api/Comment/InsertComment")
    Observable<NetBaseBean> InsertComment(@Field("MessageType") int MessageType, @Field("MemberToken") String MemberToken, @Field("AuthorAccountNo") String AuthorAccountNo, @Field("TargetType") int TargetType, @Field("ParentId") int ParentId, @Field("TargetId") String TargetId, @Field("TargetAccountNo") String TargetAccountNo, @Field("Message") String Message);

    /**
     * 获得商店活动列表
     *
     * @param MemberToken
     * @param OperateIp
     * @param StoreNo
     * @return
     */
    @FormUrlEncoded
    @POST("api/GetStoreActivityList")
    Observable<NetBean> GetStoreActivityList(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("StoreNo") String StoreNo);

    /**
     * Removes an activity identified by ActivityNo within StoreNo; like RemoveStoreRecruit it uses
     * the OperateIP key spelling.
     */
    @FormUrlEncoded
    @POST("api/RmvActivity")
    Observable<NetBean> RmvActivity(@Field("ActivityNo") String ActivityNo, @Field("MemberToken") String MemberToken, @Field("OperateIP") String OperateIP, @Field("StoreNo") String StoreNo);

    /**
     * The salary range is split into SalaryAreaStart and SalaryAreaEnd strings, and RequestCount
     * is a string too, so ordering and number format are left to the caller; the form just carries
     * whatever text is passed.
     */
    @FormUrlEncoded
    @POST("api/StoreRecruitApply")
    Observable<NetBean> StoreRecruitApply(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("RecruitRequest") String RecruitRequest,
                                          @Field("RecruitStoreRemark") String RecruitStoreRemark,
                                          @Field("RecruitTypeRemark") String RecruitTypeRemark,
                                          @Field("RequestCount") String RequestCount,
                                          @Field("RpyRecruitId") String RpyRecruitId,
                                          @Field("SalaryAreaStart") String SalaryAreaStart,
                                          @Field("SalaryAreaEnd") String SalaryAreaEnd,
                                          @Field("StoreNo") String StoreNo,
                                          @Field("TechRecruitTypeId") String TechRecruitTypeId);


    /**
     * 编辑团购码
     *
     * @param MemberToken
     * @param OperateIp
     * @param StoreNo
     * @return
     */
    @FormUrlEncoded
    @POST("api/StoreRecruitApplyForInto")
    Observable<NetBean> StoreRecruitApplyForInto(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("StoreNo") String StoreNo);

    /**
     * 清空技师
     *
     * @param MemberToken
     * @param OperateIP
     * @param StoreNo
     * @return
     */
    @FormUrlEncoded
    @POST("api/RmvTechManagementById")
    Observable<NetBean> RmvTechManagementById(@Field("MemberToken") String MemberToken, @Field("OperateIP") String OperateIP, @Field("StoreNo") String StoreNo, @Field("TechManagementMapId") int TechManagementMapId);

    /**
     * 编辑技师头像
     */
    @FormUrlEncoded
    @POST("api/TechEditImage")
    Observable<NetBean> TechEditImage(@Field("Action") String Action, @Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp, @Field("PicNo") String PicNo, @Field("TechImageType") String TechImageType, @Field("TechNo") String TechNo);

    /**
     * The key order in the form follows the parameters: TechNo, OperateIP, then MemberToken.
     */
    @FormUrlEncoded
    @POST("api/StoreManagementByTechNo")
    Observable<NetBean> StoreManagementByTechNo(@Field("TechNo") String TechNo, @Field("OperateIP") String OperateIP, @Field("MemberToken") String MemberToken);

    /**
     * Both StorePositionId and TechManagementMapId are ints, so they are always sent; the map id
     * selects the entry and the position id is the value set on it.
     */
    @FormUrlEncoded
    @POST("api/EditTechManagementById")
    Observable<NetBean> EditTechManagementById(@Field("MemberToken") String MemberToken, @Field("OperateIP") String OperateIP, @Field("StoreNo") String StoreNo, @Field("StorePositionId") int StorePositionId, @Field("TechManagementMapId") int TechManagementMapId);

    /**
     * 设置默认商家
     */
    @FormUrlEncoded
    @POST("api/StoreManagementSetDefaultById")
    Observable<NetBean> StoreManagementSetDefaultById(@Field("StoreManagementMapId") int StoreManagementMapId, @Field("TechNo") String TechNo, @Field("OperateIP") String OperateIP, @Field("MemberToken") String MemberToken);

    /**
     * 扫描和美约
     */
    @FormUrlEncoded
    @POST("api/Scan2DimensionalCode")
    Observable<NetBean> Scan2DimensionalCode(@Field("ActionCode") String ActionCode, @Field("MemberToken") String MemberToken, @Field("My2DimensionalCode") String My2DimensionalCode, @Field("OperateIP") String OperateIP, @Field("ScanCode") String ScanCode);

    /**
     * 扫描约技师
     */
    @FormUrlEncoded
    @POST("api/ScanAddTechByStore")
    Observable<NetBean> ScanAddTechByStore(@Field("MemberToken") String MemberToken, @Field("My2DimensionalCode") String My2DimensionalCode, @Field("OperateIP") String OperateIP, @Field("ScanCode") String ScanCode, @Field("StorePositionId") int StorePositionId);

    /**
     * 扫描如老师
     *
     * @param MemberToken
     * @param My2DimensionalCode
     * @param OperateIP
     * @param ScanCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/ScanAddDoctorByStore")
    Observable<NetBean> ScanAddDoctorByStore(@Field("MemberToken") String MemberToken, @Field("My2DimensionalCode") String My2DimensionalCode, @Field("OperateIP") String OperateIP, @Field("ScanCode") String ScanCode);

    /**
     * The Java parameter is named StoreNo, but the annotation sends it as the TechNo field; the
     * annotation decides the key, so callers must pass a tech number here.
     */
    @FormUrlEncoded
    @POST("api/TechEditForInto")
    Observable<NetBean> TechEditForInto(@Field("MemberToken") String memberToken, @Field("OperateIp") String operateIP, @Field("TechNo") String StoreNo);

    @FormUrlEncoded
    @POST("api/TechServiceAddForInto")
    Observable<NetBean> TechServiceAddForInto(@Field("MemberToken") String memberToken, @Field("OperateIp") String operateIP, @Field("TechNo") String StoreNo);

    /**
     * Removes one service mapping for a tech; TechServiceMapId is an int and is always sent, so 0
     * is sent when no id is given.
     */
    @FormUrlEncoded
    @POST("api/TechServiceRemove")
    Observable<NetBean> TechServiceRemove(
            @Field("MemberToken") String memberToken,
            @Field("OperateIp") String operateIP,
            @Field("TechNo") String TechNo,
            @Field("TechServiceMapId") int TechServiceMapId);


    /**
     * 添加技师服务
     *
     * @param DiscountPrice
     * @param DiscountValue
     * @param memberToken
     * @param MktPrice
     * @param operateIP
     * @param TechNo
     * @param TechProductId
     * @param TechProductRemarkName
     * @param TechServiceItemId
     * @param TechServiceName
     * @param TechServiceTimerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/TechServiceAdd")
    Observable<NetBean> TechServiceAdd(
            @Field("DiscountPrice") String DiscountPrice,
            @Field("DiscountValue") String DiscountValue,
            @Field("MemberToken") String memberToken,
            @Field("MktPrice") String MktPrice,
            @Field("OperateIp") String operateIP,
            @Field("TechNo") String TechNo,
            @Field("TechProductId") String TechProductId,
            @Field("TechProductRemarkName") String TechProductRemarkName,
            @Field("TechServiceItemId") String TechServiceItemId,
            @Field("TechServiceName") String TechServiceName,
            @Field("TechServiceTimerId") String TechServiceTimerId);

    /**
     * The third method where a parameter named StoreNo is sent as TechNo; what reaches the server
     * is the tech number under the TechNo key.
     */
    @FormUrlEncoded
    @POST("api/TechServiceByTechNo")
    Observable<NetBean> TechServiceByTechNo(
            @Field("MemberToken") String memberToken,
            @Field("OperateIp") String operateIP,
            @Field("TechNo") String StoreNo);

    /**
     * 顾客写文案
     */
    @FormUrlEncoded
    @POST("api/TechAddWriting")
    Observable<NetBean> TechAddWriting(@Field("MemberToken") String MemberToken,
                                       @Field("OperateIp") String OperateIp,
                                       @Field("IsNonPublish") int IsNonPublish,
                                       @Field("TechNo") String TechNo,
                                       @Field("WritingCount") int WritingCount,
                                       @Field("WritingDesc") String WritingDesc,
                                       @Field("WritingTypeValue") int WritingTypeValue,
                                       @Field("DataType") String DataType,
                                       @Field("ImgArray") String ImgArray);

    /**
     * Removes a writing by WritingNo under a given TechNo; the order of the form fields follows
     * the parameter list.
     */
    @FormUrlEncoded
    @POST("api/RmvWriting")
    Observable<NetBean> RmvWriting(@Field("MemberToken") String MemberToken,
                                   @Field("TechNo") String TechNo,
                                   @Field("WritingNo") String WritingNo,
                                   @Field("OperateIp") String OperateIp);

    /**
     * Paged by the int Paging field, which is always sent, for example Paging=1; MyPosition is a
     * string, so the caller formats the coordinates into it.
     */
    @FormUrlEncoded
    @POST("api/RecommendedWriting")
    Observable<NetBean> RecommendedWriting(@Field("MemberToken") String MemberToken,
                                           @Field("OperateIp") String OperateIp,
                                           @Field("MyPosition") String MyPosition,
                                           @Field("Paging") int Paging,
                                           @Field("ProductType") String ProductType,
                                           @Field("SortBy") String SortBy,
                                           @Field("SystemCode") String SystemCode);

    /**
     * 获取文案啊详情
     */
    @FormUrlEncoded
    @POST("api/GetWritingList")
    Observable<NetBean> GetWritingList(@Field("MemberToken") String MemberToken,
                                       @Field("OperateIp") String OperateIp,
                                       @Field("TechNo") String SortBy);

    /**
     * Latitude and Longitude are doubles, so Retrofit turns them into text with Double.toString:
     * 31.23 is sent as "31.23", and very small magnitudes such as 0.0001 use exponent form
     * ("1.0E-4"). ProductType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/TechDetail")
    Observable<NetBean> TechDetail(@Field("Latitude") double Latitude,
                                   @Field("Longitude") double Longitude,
                                   @Field("MemberToken") String MemberToken,
                                   @Field("OperateIp") String OperateIp,
                                   @Field("ProductType") int ProductType,
                                   @Field("StoreNo") String StoreNo,
                                   @Field("TechNo") String TechNo,
                                   @Field("SystemCode") String SystemCode);

    /**
     * Removes a store mapping by StoreManagementMapId for the given TechNo; the field order
     * matches StoreManagementSetDefaultById, which takes the same id.
     */
    @FormUrlEncoded
    @POST("api/RmvStoreManagementById")
    Observable<NetBean> RmvStoreManagementById(@Field("StoreManagementMapId") int StoreManagementMapId,
                                               @Field("TechNo") String TechNo,
                                               @Field("OperateIP") String OperateIP,
                                               @Field("MemberToken") String MemberToken);

    /**
     * The doctor key is spelled DoctNo, not DoctorNo as in other calls; the literal key is what
     * gets sent.
     */
    @FormUrlEncoded
    @POST("api/School/RemoveDoctorMapFromSchool")
    Observable<NetBean> RemoveDoctorMapFromSchool(@Field("MemberToken") String MemberToken,
                                                  @Field("DoctNo") String DoctNo,
                                                  @Field("StoreNo") String StoreNo);

    /**
     * Takes only the member token and IP, like the tech and store ForInto calls.
     */
    @FormUrlEncoded
    @POST("api/DoctorApplyForInto")
    Observable<NetBean> DoctorApplyForInto(@Field("MemberToken") String MemberToken,
                                           @Field("OperateIp") String OperateIp);

    /**
     * ApplyNo is an int and is always present; 0 is sent when no number is set.
     */
    @FormUrlEncoded
    @POST("api/RmvDoctorApply")
    Observable<NetBean> RmvDoctorApply(@Field("MemberToken") String MemberToken,
                                       @Field("ApplyNo") int ApplyNo,
                                       @Field("OperateIp") String OperateIp);

    /**
     * Note the order: OperateIP comes before ApplyNo here, with the capital-P key spelling, unlike
     * getStoreCompleteForInto.
     */
    @FormUrlEncoded
    @POST("api/SchoolCompleteForInto")
    Observable<NetBean> SchoolCompleteForInto(@Field("MemberToken") String MemberToken,
                                              @Field("OperateIP") String OperateIP,
                                              @Field("ApplyNo") int ApplyNo);

    /**
     * Sends the location both as the int CountyId and as the CountyName string, plus a combined
     * SelectCityString; these are separate fields and the caller keeps them consistent. The two
     * int counts are always sent.
     */
    @FormUrlEncoded
    @POST("api/SchoolComplete")
    Observable<NetBean> SchoolComplete(@Field("MemberToken") String MemberToken,
                                       @Field("ApplyNo") int ApplyNo,
                                       @Field("CountyId") int CountyId,
                                       @Field("CountyName") String CountyName,
                                       @Field("SelectCityString") String SelectCityString,
                                       @Field("Address") String Address,
                                       @Field("StoreStyle") String StoreStyle,
                                       @Field("StorePhone") String StorePhone,
                                       @Field("XXX") String XXX,
                                       @Field("StoreIntroduction") String StoreIntroduction,
                                       @Field("StoreStory") String StoreStory,
                                       @Field("RegStoreName") String RegStoreName,
                                       @Field("StoreIntroductionCount") int StoreIntroductionCount,
                                       @Field("StoreRegistrateCount") int StoreRegistrateCount,
                                       @Field("OperateIp") String OperateIp);

    /**
     * Detail fetch carrying SystemCode as well as the member token and IP; the reply is parsed
     * into the generic NetBean.
     */
    @FormUrlEncoded
    @POST("api/SchoolDetail")
    Observable<NetBean> SchoolDetail(@Field("MemberToken") String MemberToken,
                                     @Field("OperateIp") String OperateIp,
                                     @Field("StoreNo") String StoreNo,
                                     @Field("SystemCode") String SystemCode);

    /**
     * Edit counterpart of SchoolComplete; it adds StoreNo and SystemCode, uses RegName instead of
     * RegStoreName, and carries no image counts.
     */
    @FormUrlEncoded
    @POST("api/SchoolEdit")
    Observable<NetBean> SchoolEdit(@Field("MemberToken") String MemberToken,
                                   @Field("StoreNo") String StoreNo,
                                   @Field("CountyId") int CountyId,
                                   @Field("CountyName") String CountyName,
                                   @Field("SelectCityString") String SelectCityString,
                                   @Field("Address") String Address,
                                   @Field("StoreStyle") String StoreStyle,
                                   @Field("StorePhone") String StorePhone,
                                   @Field("StoreIntroduction") String StoreIntroduction,
                                   @Field("StoreStory") String StoreStory,
                                   @Field("RegName") String RegName,
                                   @Field("OperateIp") String OperateIp,
                                   @Field("SystemCode") String SystemCode);

    /**
     * Loads a school's current data for editing, keyed by StoreNo.
     */
    @FormUrlEncoded
    @POST("api/SchoolEditForInfo")
    Observable<NetBean> SchoolEditForInfo(@Field("MemberToken") String MemberToken,
                                          @Field("OperateIp") String OperateIp,
                                          @Field("StoreNo") String StoreNo);

    /**
     * Here Latitude and Longitude are strings, unlike TechDetail's doubles, so the coordinates are
     * sent exactly as the caller formatted them.
     */
    @FormUrlEncoded
    @POST("api/GetDoctorCityData")
    Observable<NetBean> GetDoctorCityData(@Field("OperateIp") String OperateIp,
                                          @Field("Latitude") String Latitude,
                                          @Field("Longitude") String Longitude,
                                          @Field("SystemCode") String SystemCode);

    /**
     * Two image sets travel separately: ImgArray with its DoctorTileImageCount and ImgCardArray
     * with its DoctorCardImageCount. Each array is one packed string field and each count is an
     * int that is always sent, so the caller keeps each count matched to its array.
     */
    @FormUrlEncoded
    @POST("api/DoctorApply")
    Observable<NetBean> DoctorApply(@Field("CountryId") String CountryId,
                                    @Field("CountryName") String CountryName,
                                    @Field("MemberToken") String MemberToken,
                                    @Field("OperateIp") String OperateIp,
                                    @Field("ApplyProductType") String ApplyProductType,
                                    @Field("DoctorName") String DoctorName,
                                    @Field("DoctorTitle") String DoctorTitle,
                                    @Field("DoctorStyle") String DoctorStyle,
                                    @Field("DoctorPosition") String DoctorPosition,
                                    @Field("ExperienceYear") String ExperienceYear,
                                    @Field("DoctorIntroduction") String DoctorIntroduction,
                                    @Field("DoctorTileImageCount") int DoctorTileImageCount,
                                    @Field("DoctorCardImageCount") int DoctorCardImageCount,
                                    @Field("ImgCardArray") String ImgCardArray,
                                    @Field("ImgArray") String ImgArray);

    /**
     * Action and PicNo are strings naming the operation and picture; the same key layout as
     * TechEditImage, minus TechImageType and with StoreNo instead of TechNo.
     */
    @FormUrlEncoded
    @POST("api/StoreEditImage")
    Observable<NetBean> StoreEditImage(@Field("Action") String Action,
                                       @Field("MemberToken") String MemberToken,
                                       @Field("OperateIp") String OperateIp,
                                       @Field("PicNo") String PicNo,
                                       @Field("StoreNo") String StoreNo);

    /**
     * Loads a store's current data for editing, keyed by StoreNo; the result is NetBean.
     */
    @FormUrlEncoded
    @POST("api/StoreEditForInto")
    Observable<NetBean> StoreEditForInto(@Field("MemberToken") String MemberToken,
                                         @Field("OperateIp") String OperateIp,
                                         @Field("StoreNo") String StoreNo);

    /**
     * Edit counterpart of submitStoreComplete; it keeps AreaBussiness and the field named XXX as
     * literal keys and carries no registration or count fields.
     */
    @FormUrlEncoded
    @POST("api/StoreEdit")
    Observable<NetBean> StoreEdit(@Field("MemberToken") String MemberToken,
                                  @Field("SelectCityString") String SelectCityString,
                                  @Field("AreaBussiness") String AreaBussiness,
                                  @Field("Address") String Address,
                                  @Field("StoreStyle") String StoreStyle,
                                  @Field("StorePhone") String StorePhone,
                                  @Field("XXX") String XXX,
                                  @Field("StoreIntroduction") String StoreIntroduction,
                                  @Field("StoreStory") String StoreStory,
                                  @Field("StoreNo") String StoreNo,
                                  @Field("OperateIp") String OperateIp);

    /**
     * Unlike DoctorApply, this sends only the two image counts and no image arrays; the
     * application is chosen by the int DoctorApplyNo.
     */
    @FormUrlEncoded
    @POST("api/DoctorEditApply")
    Observable<NetBean> DoctorEditApply(@Field("CountryId") String CountryId,
                                        @Field("CountryName") String CountryName,
                                        @Field("DoctorApplyNo") int DoctorApplyNo,
                                        @Field("MemberToken") String MemberToken,
                                        @Field("OperateIp") String OperateIp,
                                        @Field("ApplyProductType") String ApplyProductType,
                                        @Field("DoctorName") String DoctorName,
                                        @Field("DoctorTitle") String DoctorTitle,
                                        @Field("DoctorStyle") String DoctorStyle,
                                        @Field("DoctorPosition") String DoctorPosition,
                                        @Field("ExperienceYear") String ExperienceYear,
                                        @Field("DoctorIntroduction") String DoctorIntroduction,
                                        @Field("DoctorTileImageCount") int DoctorTileImageCount,
                                        @Field("DoctorCardImageCount") int DoctorCardImageCount);

    /**
     * DoctorApplyNo is first in the form, followed by MemberToken and OperateIP with the capital-P
     * spelling.
     */
    @FormUrlEncoded
    @POST("api/DoctorEditApplyForInto")
    Observable<NetBean> DoctorEditApplyForInto(@Field("DoctorApplyNo") int DoctorApplyNo,
                                               @Field("MemberToken") String MemberToken,
                                               @Field("OperateIP") String OperateIP);

    /**
     * Edits an existing doctor by DoctorNo with the same descriptive fields as DoctorApply; as in
     * DoctorEditApply, only the two counts are sent, with no image arrays.
     */
    @FormUrlEncoded
    @POST("api/DoctorEdit")
    Observable<NetBean> DoctorEdit(@Field("DoctorNo") String DoctorNo,
                                   @Field("MemberToken") String MemberToken,
                                   @Field("OperateIp") String OperateIp,
                                   @Field("ApplyProductType") String ApplyProductType,
                                   @Field("DoctorName") String DoctorName,
                                   @Field("DoctorTitle") String DoctorTitle,
                                   @Field("DoctorStyle") String DoctorStyle,
                                   @Field("DoctorPosition") String DoctorPosition,
                                   @Field("ExperienceYear") String ExperienceYear,
                                   @Field("DoctorIntroduction") String DoctorIntroduction,
                                   @Field("DoctorTileImageCount") int DoctorTileImageCount,
                                   @Field("DoctorCardImageCount") int DoctorCardImageCount);

    /**
     * Loads a doctor's current data for editing, keyed by DoctorNo.
     */
    @FormUrlEncoded
    @POST("api/DoctorEditForInto")
    Observable<NetBean> DoctorEditForInto(@Field("MemberToken") String MemberToken, @Field("OperateIp") String OperateIp,
                                          @Field("DoctorNo") String DoctorNo);

    /**
     * Follows a doctor within a store; it sends both StoreNo and DoctorNo, with the OperateIp
     * spelling.
     */
    @FormUrlEncoded
    @POST("api/AddPayAttentionForDoctor")
    Observable<NetBean> AddPayAttentionForDoctor(@Field("MemberToken") String MemberToken,
                                                 @Field("OperateIp") String OperateIp,
                                                 @Field("StoreNo") String StoreNo,
                                                 @Field("DoctorNo") String DoctorNo);

    /**
     * Follows a store by StoreNo; note the OperateIP key spelling here, unlike
     * AddPayAttentionForDoctor.
     */
    @FormUrlEncoded
    @POST("api/AddPayAttentionForStore")
    Observable<NetBean> AddPayAttentionForStore(@Field("MemberToken") String MemberToken,
                                                @Field("OperateIP") String OperateIP,
                                                @Field("StoreNo") String StoreNo);

    /**
     * Follows a tech; both StoreNo and TechNo are sent.
     */
    @FormUrlEncoded
    @POST("api/AddPayAttentionForTech")
    Observable<NetBean> AddPayAttentionForTech(@Field("MemberToken") String MemberToken,
                                               @Field("OperateIP") String OperateIP,
                                               @Field("StoreNo") String StoreNo,
                                               @Field("TechNo") String TechNo);

    /**
     * Cancels by PayAttentionId, not by StoreNo, so the caller needs the id from the follow
     * record.
     */
    @FormUrlEncoded
    @POST("api/CancelPayAttentionByAccountNoForStore")
    Observable<NetBean> CancelPayAttentionByAccountNoForStore(@Field("MemberToken") String MemberToken,
                                                              @Field("OperateIP") String OperateIP,
                                                              @Field("PayAttentionId") String PayAttentionId);

    /**
     * Tech counterpart of the store cancel, also keyed by PayAttentionId.
     */
    @FormUrlEncoded
    @POST("api/CancelPayAttentionByAccountNoForTech")
    Observable<NetBean> CancelPayAttentionByAccountNoForTech(@Field("MemberToken") String MemberToken,
                                                             @Field("OperateIP") String OperateIP,
                                                             @Field("PayAttentionId") String PayAttentionId);

    /**
     * Type is an int that is always sent; Target and AccountNo are strings and are dropped from
     * the form when null.
     */
    @FormUrlEncoded
    @POST("api/Attention/Add")
    Observable<NetBaseBean> AttenttionAdd(@Field("MemberToken") String MemberToken,
                                          @Field("AccountNo") String AccountNo,
                                          @Field("Target") String Target,
                                          @Field("Type") int Type);

    /**
     * Cancels with the same AccountNo and Target pair used by AttenttionAdd, but takes no Type.
     */
    @FormUrlEncoded
    @POST("api/Attention/CancelAttenttion")
    Observable<NetBaseBean> CancelAttenttion(@Field("MemberToken") String MemberToken,
                                             @Field("AccountNo") String AccountNo,
                                             @Field("Target") String Target);

    /**
     * ReservationTime, PhoneNum and Gender are strings, so their format is up to the caller;
     * TechServiceMapId is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/TechReservation/Create")
    Observable<CreateServiceOrderBean> CreateServiceOrder(@Field("MemberToken") String MemberToken,
                                                          @Field("TechServiceMapId") int TechServiceMapId,
                                                          @Field("StoreNo") String StoreNo,
                                                          @Field("ReservationTime") String ReservationTime,
                                                          @Field("PhoneNum") String PhoneNum,
                                                          @Field("Gender") String Gender);


    /*---------------------------------------------美约-------------------------------------------------------*/

    /**
     * 验证码登陆
     *
     * @param clientId
     * @param clientSecret
     * @param registrationId
     * @param phoneNum
     * @param smsCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/Account/SmsAuthenticate")
    Observable<LoginBeanV2> SmsAuthenticate(@Field("clientId") String clientId,
                                            @Field("clientSecret") String clientSecret,
                                            @Field("registrationId") String registrationId,
                                            @Field("phoneNum") String phoneNum,
                                            @Field("smsCode") String smsCode);

    /**
     * 微信注册
     *
     * @param registrationId
     * @param wxOpenId
     * @param phoneNum
     * @param smsCode
     * @param proxyUserId
     * @return
     */
    @FormUrlEncoded
    @POST("api/Account/NewRegisterUserAsync")
    Observable<LoginNoUserBean> RegisterUserAsync(@Field("registrationId") String registrationId,
                                                  @Field("wxOpenId") String wxOpenId,
                                                  @Field("phoneNum") String phoneNum,
                                                  @Field("smsCode") String smsCode,
                                                  @Field("proxyUserId") int proxyUserId);

    /**
     * 退出登陆
     *
     * @param action
     * @return
     */
    @FormUrlEncoded
    @POST("api/Account/Logout")
    Observable<NetBaseBeanV2> Logout(@Header("Authorization") String token,
                                     @Field("action") String action);

    /**
     * 刷新用户token
     */
    @FormUrlEncoded
    @POST("api/oauth/token")
    Call<RefreshUserTokenBean> refreshUserToken(@Field("grant_type") String grant_type,
                                                @Field("refresh_token") String refresh_token,
                                                @Field("client_id") String client_id,
                                                @Field("client_secret") String client_secret);

    /**
     * 发送短信
     *
     * @param phoneNum
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForRegister")
    Observable<NetBaseBeanV2> SendSmsForRegister(@Field("phoneNum") String phoneNum);

    /**
     * 发送短信
     *
     * @param phoneNum
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForNewWithdraw")
    Observable<NetBaseBeanV2> SendSmsForNewWithdraw(@Field("phoneNum") String phoneNum, @Header("Authorization") String token);

    /**
     * 发送短信
     *
     * @param phoneNum
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/sms/SendSmsForLogin")
    Observable<NetBaseBeanV2> SendSmsForLogin(@Field("phoneNum") String phoneNum);


    /**
     * 微信登陆，校验
     */
    @FormUrlEncoded
    @POST("api/BindWeixin/APPLogin")
    Observable<WXLoginBean> WxLogin(@Field("Unionid") String Unionid,
                                    @Field("LoginIp") String LoginIp,
                                    @Field("Sign") String Sign);


    /**
     * 微信登陆，注册或者绑定
     */
    @FormUrlEncoded
    @POST("api/Account/WeiXinRegisterOrBind")
    Observable<LoginNoUserBean> WeiXinRegisterOrBind(@Field("clientId") String clientId,
                                                     @Field("clientSecret") String clientSecret,
                                                     @Field("registrationId") String registrationId,
                                                     @Field("phoneNum") String phoneNum,
                                                     @Field("smsCode") String smsCode,
                                                     @Field("access_token") String access_token,
                                                     @Field("openid") String openid);

    /**
     * 微信登陆
     */
    @FormUrlEncoded
    @POST("api/Account/WeiXinAuthenticate")
    Observable<LoginNoUserBean> WeiXinAuthenticate(@Field("clientId") String clientId,
                                                   @Field("clientSecret") String clientSecret,
                                                   @Field("registrationId") String registrationId,
                                                   @Field("access_token") String access_token,
                                                   @Field("openid") String openid);



    /**
     * 微信是否绑定
     */
    @GET("api/services/app/accountSetting/WeiXinIsBind")
    Observable<WeiXinIsBindBean> WeiXinIsBind(@Header("Authorization") String token);

    /**
     * 微信绑定
     *
     * @param access_token
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/WeiXinBind")
    Observable<NetBaseBeanV2> WeiXinBind(@Header("Authorization") String token, @Field("access_token") String access_token,
                                         @Field("openid") String openid);

    /**
     * 微信解除绑定
     *
     * @param action
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/WeiXinUnbind")
    Observable<NetBaseBeanV2> WeiXinUnbind(@Header("Authorization") String token,
                                           @Field("action") String action);

    /**
     * 找回密码带出信息
     */
    @GET("api/services/app/accountSetting/GetUserInfo")
    Observable<UserInfo> obtainUserInfo(@Header("Authorization") String token);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/ForgotPassword")
    Observable<ResultV2Bean<Object>> forgetPassword(@Header("Authorization") String token,
                                                    @Field("phoneNum") String phoneNum,
                                                    @Field("smsCode") String smsCode,
                                                    @Field("newPassword") String newPassword);

    /**
     * identity is an int, so it is always sent; the token goes in the Authorization header.
     */
    @FormUrlEncoded
    @POST("api/services/app/accountSetting/SetUserIdentity")
    Observable<NetBaseBeanV2> SetUserIdentity(@Header("Authorization") String token,
                                              @Field("identity") int identity);

    /**
     * pageSize and pageIndex are boxed Integers; Retrofit leaves out a query whose value is null,
     * so passing null drops paging from the URL entirely instead of sending 0.
     */
    @GET("api/services/app/accountSetting/GetUserBean")
    Observable<ResultV2Bean<UserBean>> GetUserBean(@Header("Authorization") String token,
                                                   @Query("pageSize") Integer pageSize,
                                                   @Query("pageIndex") Integer pageIndex);

    /**
     * 用户申请注册
     */
    @FormUrlEncoded
    @POST("api/Account/NewUserLoginAsync")
    Observable<LoginBeanV2> RegisterOrLoginAsync(@Field("registrationId") String RegistrationId,
                                                 @Field("phoneNumber") String phoneNumber,
                                                 @Field("smsCode") String smsCode,
                                                 @Field("password") String password);

    /**
     * 用户微信申请注册
     */
    @FormUrlEncoded
    @POST("api/Account/NewUserBindOpenIdAsync")
    Observable<NetBaseBeanV2> RegisterWXCode(@Field("phoneNum") String phoneNum,
                                             @Field("wxOpenId") String wxOpenId);

    /*-----------------------------------------------新版本美捕------------------------------------*/
    /*-美捕-综合*/

    /**
     * APP检查美捕用户是否绑定微信
     */
    @FormUrlEncoded
    @POST("api/BindWeixin/APPCheckBind")
    Observable<CheckWeChatBindBean> APPCheckBind(@Field("MemberToken") String MemberToken,
                                                 @Field("LoginIp") String LoginIp);

    /**
     * APP绑定微信：微信授权、登录、绑定
     */
    @FormUrlEncoded
    @POST("api/BindWeixin/APPBindWeixin")
    Observable<WechatBindStateBean> APPBindWeixin(@Field("MemberToken") String MemberToken,
                                                  @Field("LoginIp") String LoginIp,
                                                  @Field("Unionid") String Unionid);

    /**
     * APP解绑微信
     */
    @FormUrlEncoded
    @POST("api/BindWeixin/APPUnbindWeixin")
    Observable<WechatBindStateBean> APPUnbindWeixin(@Field("MemberToken") String MemberToken,
                                                    @Field("LoginIp") String LoginIp);

    /*-城市定位*/

    /**
     * 获取城市地图信息（城市名）
     */
    @GET("api/services/app/map/GetMapResult")
    Observable<CityMapInfoBean> GetMapResult(@Query("input.lng") double lng,
                                             @Query("input.lat") double lat);


    /**
     * 获取商家用户城市地图信息（城市名）
     */
    @GET("api/services/app/map/GetMapResult")
    Observable<GetLocationBean> GetMapResult(@Header("Authorization") String token,
                                             @Query("input.lng") String lng,
                                             @Query("input.lat") String lat);

    /**
     * 获取商家用户城市地图信息（城市名）
     */
    @GET("api/SystemSetting/Get")
    Observable<GetLocationBean> SystemSetting(@Header("Authorization") String token,
                                              @Query("input.lng") String lng,
                                              @Query("input.lat") String lat);

    /**
     * Shares the api/SystemSetting/Get path with SystemSetting above but sends no header or query
     * and parses the body as GetConfigBean; Retrofit chooses the converter target from the
     * declared return type.
     */
    @GET("api/SystemSetting/Get")
    Observable<GetConfigBean> SystemSettingGet();

    /**
     * 获取启动页
     */
    @GET("api/HomeImage")
    Observable<SplashBean> getSplashImage();

    /**
     * 获取配置
     */
    @GET("api/GetConfig")
    Observable<ConfigBean> GetConfig();

    /**
     * 获取地址数据
     */
    @GET("api/services/app/address/GetAddressListByParentId")
    Observable<AreaAndBusinessBean> GetAddressListByParentId(@Query("input.isLoadChildren") boolean isLoadChildren,
                                                             @Query("input.id") int Id);

    /**
     * Sends no Authorization header; lng and lat are strings under the input. prefix.
     */
    @GET("api/services/app/bale/GetSelfLocation")
    Observable<CitySelectInfoBean> GetSelfLocation(@Query("input.lng") String lng,
                                                   @Query("input.lat") String lat);

    /**
     * Coordinates are strings, as in GetDoctorCityData, whose form keys are the same.
     */
    @FormUrlEncoded
    @POST("api/GetCityData")
    Observable<NetBean> getCityData(@Field("OperateIp") String OperateIp, @Field("Latitude") String Latitude, @Field("Longitude") String Longitude, @Field("SystemCode") String SystemCode);

    /**
     * 获取评论列表
     */
    @GET("api/services/app/comment/GetPagedComment")
    Observable<GetPagedCommentBean> GetPagedComment(@Header("Authorization") String token,
                                                    @Query("input.beCommentedId") int id,
                                                    @Query("input.beCommentedType") int type,
                                                    @Query("input.pageSize") int pageSize,
                                                    @Query("input.pageIndex") int pageIndex);

    /**
     * productId is a String, so passing null drops input.productId from the URL, while the two int
     * entity parameters are always sent.
     */
    @GET("api/services/app/evaluation/GetEvaluationList")
    Observable<GetEvaluationListBean> GetEvaluationList(@Query("input.businessEntityType") int businessEntityType,
                                                        @Query("input.businessEntityId") int businessEntityId,
                                                        @Query("input.productId") String productId);

    /*-轮播图*/

    /**
     * 获取banner
     *
     * @param id
     * @return
     */
    @GET("api/services/app/banner/GetBannerListByMenuId")
    Observable<GetBannerInfoBean> GetBannerListByMenuId(@Query("input.id") int id);

    /*-赞*/

    /**
     * 添加喜欢
     */
    @FormUrlEncoded
    @POST("api/services/app/like/AddLike")
    Observable<NetBaseBeanV2> AddLike(@Header("Authorization") String authorization,
                                      @Field("beLikedType") int type,
                                      @Field("beLikedId") int beLiked);


    /**
     * 删除喜欢
     */
    @FormUrlEncoded
    @POST("api/services/app/like/RemoveLike")
    Observable<NetBaseBeanV2> RemoveLike(@Header("Authorization") String authorization,
                                         @Field("beLikedType") int type,
                                         @Field("beLikedId") int beLiked);

    /**
     * 评论或回复
     *
     * @param content 文字内容
     */
    @FormUrlEncoded
    @POST("api/services/app/comment/PostComment")
    Observable<PostCommentBean> PostComment(@Header("Authorization") String authorization,
                                            @Field("content") String content,
                                            @Field("beCommentedId") int beCommentedId,
                                            @Field("beCommentedType") int beCommentedType);

    /**
     * 发布内容
     */
    @FormUrlEncoded
    @POST("api/services/app/content/PostContent")
    Observable<NetBaseBeanV2> PostContent(@Header("Authorization") String authorization,
                                          @Field("title") String title,
                                          @Field("content") String content,
                                          @Field("authorType") int authorType,
                                          @Field("filePathArrayStr") String filePathArrayStr,
                                          @Field("fileType") int fileType);

    /**
     * authorType and id are both ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/content/DeleteContent")
    Observable<NetBaseBeanV2> DeleteContent(@Header("Authorization") String authorization,
                                            @Field("authorType") int authorType,
                                            @Field("id") int id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment of the base URL, whereas the relative path in AddViewCount below is appended under
     * the base URL. id is the only field and there is no Authorization header.
     */
    @FormUrlEncoded
    @POST("/api/services/app/content/AddViewCount")
    Observable<NetBaseBeanV2> ContentAddViewCount(@Field("id") int id);

    /**
     * Relative path, so it resolves under the base URL; like ContentAddViewCount it sends only the
     * id.
     */
    @FormUrlEncoded
    @POST("api/services/app/fashion/AddViewCount")
    Observable<NetBaseBeanV2> AddViewCount(@Field("id") int id);


    /*-关注*/

    /**
     * 添加关注
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/AddAttention")
    Observable<NetBaseBeanV2> AddAttention(@Header("Authorization") String token,
                                           @Field("attentionId") int id,
                                           @Field("type") int type);

    /**
     * 删除关注
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAtteentionByWhere")
    Observable<NetBaseBeanV2> CancelAtteentionByWhere(@Header("Authorization") String token,
                                                      @Field("type") int type,
                                                      @Field("attentionId") int shopId);

    /*-地区*/

    /**
     * 地区分类
     *
     * @return
     */
    @GET("api/Temporary")
    Observable<TemporaryListBean> Temporary();

    /**
     * 环境
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Temporary")
    Observable<TemporaryBean> Temporary(@Field("Id") int id, @Field("MemberToken") String MemberToken);

    /**
     * Both userId and subUserId are ints and are always sent; imgUrl and desc are strings.
     */
    @FormUrlEncoded
    @POST("api/services/app/cutAttr/AddLeaderUserSpace")
    Observable<AddShopDetailBean> AddMyHairshow(@Header("Authorization") String authorization,
                                                @Field("userId") int userId,
                                                @Field("subUserId") int subUserId,
                                                @Field("imgUrl") String imgUrl,
                                                @Field("desc") String desc);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("api/services/app/attention/CancelAttention")
    Observable<NetBaseBeanV2> CancelAttention(@Header("Authorization") String authorization,
                                              @Field("id") int shopId);

    /**
     * The coupon id is sent as the single id form field; the reply is parsed into NetBaseMsgBean
     * rather than NetBaseBeanV2.
     */
    @FormUrlEncoded
    @POST("api/services/app/sweepCode/AddUserCoupon")
    Observable<NetBaseMsgBean> AddUserCoupon(@Header("Authorization") String authorization, @Field("id") int id);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("api/services/app/report/AddReport")
    Observable<NetBaseBeanV2> AddReport(@Header("Authorization") String authorization,
                                        @Field("targetUserId") int userId,
                                        @Field("reason") String reason,
                                        @Field("tag") String tag);

    /**
     * 获取举报包含信息
     */
    @GET("api/services/app/report/GetReportTags")
    Observable<GetReportTagsBean> GetReportTags();

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/services/app/feedback/AddFeedback")
    Observable<NetBaseBeanV2> InsertLeaveMessage(@Field("phone") String phone,
                                                 @Field("content") String content);


    /**
     * 获取驳回信息
     *
     * @return
     */
    @GET("api/services/app/techBarbershop/GetApplyList")
    Observable<HasTechAddStoreListBean> GetApplyList(@Header("Authorization") String authorization);


    /**
     * 获取支持商家驳回
     */
    @GET("api/services/app/sellerOfflineShop/GetApplyList")
    Observable<HasTechAddStoreListBean> GetSellerApplyList(@Header("Authorization") String authorization);

    /**
     * orderId is an int form field; the reply is parsed into PayBean2.
     */
    @FormUrlEncoded
    @POST("api/services/app/helpPay/Pay")
    Observable<PayBean2> Pay(@Header("Authorization") String authorization, @Field("orderId") int id);


    /**
     * 扫描成为技师
     */
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/ShopInviteWorker")
    Observable<NetBaseBeanV2> ShopInviteWorker(@Header("Authorization") String token, @Field("barcode") String barcode);

    /**
     * 移除技师
     */
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/ShopRemoveWorker")
    Observable<NetBaseBeanV2> ShopRemoveWorke(@Header("Authorization") String token, @Field("id") int id);

    /**
     * %支持商家%移除技师
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerOfflineShop/ShopRemoveWorker")
    Observable<NetBaseBeanV2> ShopSellerRemoveWorke(@Header("Authorization") String token, @Field("id") int id);

    /**
     * The leading slash resolves the path from the host root. The Java parameter code is sent
     * under the SearchSort key, and cityId is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/api/HomeStoreRecruit")
    Observable<NetBean> recruitment(@Field("CityAreaId") String cityAreaId, @Field("CityId") int cityId, @Field("Latitude") double latitude, @Field("Longitude") double longitude, @Field("OperateIp") String operateIp, @Field("Paging") int paging, @Field("ProductType") String ProductType, @Field("SearchSort") String code, @Field("SystemCode") String systemCode);

    /**
     * Query names have no input. prefix, unlike GetPagedCommodity. FilterNew is a boxed Boolean
     * and sorting a String, so passing null leaves either out of the URL.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<SupplierCommodityBean> obtainPagedCommodity(@Query("sellerId") int sellerId,
                                                           @Query("pageIndex") int PageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("filterNew") Boolean FilterNew,
                                                           @Query("sorting") String sorting);

    /**
     * The id query is sent without the input. prefix, alongside the token header.
     */
    @GET("api/services/app/sellerInfo/GetSellerById")
    Observable<SupplierSellerBean> getSellerById(@Header("Authorization") String token,
                                                 @Query("id") int id);

    /**
     * 获取优惠券
     *
     * @param authorizetion
     * @param shopId
     * @return
     */
    @GET("api/services/app/proxyApply/GetAllShopCoupon")
    Observable<StoreCouponBean> GetAllShopCoupon(@Header("Authorization") String authorizetion, @Query("id") Integer shopId);


    /**
     * verifyResult is an int sent next to the free-text verifyRemark; both ints are always
     * present.
     */
    @FormUrlEncoded
    @POST("api/services/app/sellerOfflineShop/Verify")
    Observable<NetBaseBeanV2> SellerVerify(@Header("Authorization") String token, @Field("id") int id,
                                           @Field("verifyResult") int verifyResult,
                                           @Field("verifyRemark") String verifyRemark);

    /**
     * Sends input.id plus the token header; the reply is parsed into GetWritingDetailBean.
     */
    @GET("api/services/app/techCommodityLibrary/GetCommodityLibraryById")
    Observable<GetWritingDetailBean> GetCommodityLibraryById(@Header("Authorization") String authorizetion, @Query("input.id") int id);

    /**
     * 获取创建商店信息
     *
     * @param authorizetion
     * @param shopId
     * @return
     */
    @GET("api/services/app/proxyApply/GetShopEntityById")
    Observable<StoreInformationBean> GetShopEntityById(@Header("Authorization") String authorizetion, @Query("id") Integer shopId);


    /**
     * 获取创建商店信息
     *
     * @param authorizetion
     * @param shopId
     * @return
     */
    @GET("api/services/app/sweepCut/GetCutShopById")
    Observable<HairStoreDetailBean> GetHairShopEntityById(@Header("Authorization") String authorizetion, @Query("id") int shopId);

    /**
     * Booleans go out as "true" or "false". Prices, togetherPrice and priceLabelId are strings
     * passed through unchanged, so their number format is the caller's. commodityDescArrayStr is
     * one field holding the whole description list as a single string.
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/AddService")
    Observable<NetBaseBeanV2> AddTechService(@Header("Authorization") String token,
                                             @Field("beautifulType") int beautifulType,
                                             @Field("service") String service,
                                             @Field("price") String price,
                                             @Field("discountPrice") String discountPrice,
                                             @Field("type") int type,
                                             @Field("videoCover") String videoCover,
                                             @Field("video") String video,
                                             @Field("useBrand") String useBrand,
                                             @Field("brandSoure") String brandSoure,
                                             @Field("imageUrl") String imageUrl,
                                             @Field("commodityDescArrayStr") String commodityDescArrayStr,
                                             @Field("tips") String tips,
                                             @Field("isTop") boolean isTop,
                                             @Field("isNew") boolean isNew,
                                             @Field("togetherPrice") String togetherPrice,
                                             @Field("isTogether") boolean isTogether,
                                             @Field("isDiscount") boolean isDiscount,
                                             @Field("priceLabelId") String priceLabelId

    );


    /**
     * 第二次商铺创建
     */
    @FormUrlEncoded
    @POST("api/services/app/shopApplyBase/Apply")
    Observable<NetBaseBeanV2> storeApply(@Header("Authorization") String token,
                                         @Field("shopType") int shopType,
                                         @Field("businessType") int businessType,
                                         @Field("shopName") String shopName,
                                         @Field("certificatePhoto") String certificatePhoto,
                                         @Field("addressId") int addressId,
                                         @Field("shopAreaId") String shopAreaId,
                                         @Field("lng") String lng,
                                         @Field("lat") String lat,
                                         @Field("detailAddress") String detailAddress,
                                         @Field("shopPhone") String shopPhone,
                                         @Field("shopIntroduction") String shopIntroduction,
                                         @Field("headImage") String headImage,
                                         @Field("shopImageArrayStr") String shopImageArrayStr,
                                         @Field("businessTime") String businessTime
    );

    /**
     * 根据Types获取标签列表
     *
     * @return
     */
    @GET("/api/services/app/notesTag/GetList")
    Observable<SearchTagBean> searchTag(@Query("filter") String filter);

    /**
     * Parameterless GET with no header, so the recommended tags do not depend on the user.
     */
    @GET("api/services/app/notesTag/GetRecommend")
    Observable<RecommendTaglistBean> GetRecommendNote();

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("/api/services/app/notesTag/Add")
    Observable<AddTagBean> addTag(@Header("Authorization") String token,
                                  @Field("name") String name,
                                  @Field("address") String address,
                                  @Field("lng") double lng,
                                  @Field("lat") double lat,
                                  @Field("notesTagType") int notesTagType,
                                  @Field("brandId") String brandId);

    /**
     * commonStr is the only form field, so what gets deleted is fully described by that one
     * string.
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/DeleteShopDetailById")
    Observable<DeleteShopDetailByIdBean> DeleteShopDetailById(@Header("Authorization") String token,
                                                              @Field("commonStr") String commonStr);

    /**
     * Returns the same StoreDetailBeanV2 type as GetSelfOfflineShop, but picks the shop with
     * input.id instead of the token's owner.
     */
    @GET("api/services/app/offlineShop/GetOfflineShopDetail")
    Observable<StoreDetailBeanV2> GetOfflineShopDetail(@Header("Authorization") String token,
                                                       @Query("input.id") int id);

    /**
     * 获取自己商店详情
     *
     * @param token
     * @return
     */

    @GET("api/services/app/offlineShop/GetSelfOfflineShop")
    Observable<StoreDetailBeanV2> GetSelfOfflineShop(@Header("Authorization") String token);

    /**
     * 获取自己商店详情
     *
     * @param token
     * @return
     */

    @GET("api/services/app/barbershop/GetSelfBarbershop")
    Observable<StoreDetailBeanV2> GetSelfBarbershop2(@Header("Authorization") String token);

    /**
     * Only the token header is sent, so the list returned is for the token's owner.
     */
    @GET("api/services/app/sellerOfflineShop/GetSelfWorkerList")
    Observable<GetSellerSelfWorkerListBean> GetSellerSelfWorkerList(@Header("Authorization") String token);

    /**
     * 获取商店详情
     *
     * @param token
     * @return
     */

    @GET("api/services/app/barbershop/GetBarbershopDetail")
    Observable<StoreDetailBeanV2> GetBarbershopDetail(@Header("Authorization") String token,
                                                      @Query("input.id") int id);

    /**
     * The name key is ShopName with a capital S, unlike storeApply's shopName; keys are sent
     * case-sensitively as declared. addressId is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/barbershop/UpdateSelfBarbershop")
    Observable<NetBaseBeanV2> UpdateSelfBarbershop(@Header("Authorization") String token,
                                                   @Field("ShopName") String ShopName,
                                                   @Field("addressId") int addressId,
                                                   @Field("shopAreaId") String shopAreaId,
                                                   @Field("lng") String lng,
                                                   @Field("lat") String lat,
                                                   @Field("detailAddress") String detailAddress,
                                                   @Field("shopPhone") String shopPhone,
                                                   @Field("shopIntroduction") String shopIntroduction,
                                                   @Field("headImage") String headImage,
                                                   @Field("shopImageArrayStr") String shopImageArrayStr,
                                                   @Field("businessTime") String businessTime

    );

    /**
     * 更新 线下商家自己商店信息
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/offlineShop/UpdateSelfOfflineShop")
    Observable<NetBaseBeanV2> UpdateSelfOfflineShop(@Header("Authorization") String token,
                                                    @Field("ShopName") String ShopName,
                                                    @Field("addressId") int addressId,
                                                    @Field("shopAreaId") String shopAreaId,
                                                    @Field("lng") String lng,
                                                    @Field("lat") String lat,
                                                    @Field("detailAddress") String detailAddress,
                                                    @Field("shopPhone") String shopPhone,
                                                    @Field("shopIntroduction") String shopIntroduction,
                                                    @Field("headImage") String headImage,
                                                    @Field("shopImageArrayStr") String shopImageArrayStr,
                                                    @Field("businessTime") String businessTime

    );

    /**
     * Token-only GET, parsed into GetSelfWorkerListBean.
     */
    @GET("api/services/app/techBarbershop/GetSelfWorkerList")
    Observable<GetSelfWorkerListBean> GetSelfWorkerList(@Header("Authorization") String token);


    /**
     * 给技师发送服务
     *
     * @param token
     * @param servieId
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/AddReservation")
    Observable<BookTechServiceBean> AddReservation(@Header("Authorization") String token,
                                                   @Field("userPhoneNumber") String userPhoneNumber,
                                                   @Field("gender") String gender,
                                                   @Field("reservationTime") String reservationTime,
                                                   @Field("serviceId") int servieId,
                                                   @Field("reservationName") String reservationName,
                                                   @Field("bargainInitiatorId") int bargainInitiatorId

    );

    /**
     * 给技师发送服务
     *
     * @param token
     * @param servieId
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/AddReservation")
    Observable<BookTechServiceBean> AddReservation(@Header("Authorization") String token,
                                                   @Field("userPhoneNumber") String userPhoneNumber,
                                                   @Field("gender") String gender,
                                                   @Field("reservationTime") String reservationTime,
                                                   @Field("serviceId") int servieId,
                                                   @Field("togetherState") int togetherState,
                                                   @Field("togetherId") String togetherId,
                                                   @Field("payType") String payType,
                                                   @Field("reservationName") String reservationName,
                                                   @Field("friendPay") boolean isFriendPay

    );

    /**
     * 商品预约
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityReservation/AddReservation")
    Observable<BookOrderBean> AddReservation(@Header("Authorization") String token,
                                             @Field("commodityId") int commodityId,
                                             @Field("customerContactNumber") String customerContactNumber,
                                             @Field("reservationTime") String reservationTime);

    /**
     * Completes a commodity reservation by int id with the token header.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodityReservation/CompleteReservation")
    Observable<NetBaseBeanV2> CompleteReservation(@Header("Authorization") String token,
                                                  @Field("id") int id);

    /**
     * Sends no Authorization header; id is the only form field.
     */
    @FormUrlEncoded
    @POST("api/services/app/techReservation/GetTechAllRestTimeById")
    Observable<GetRestTimeBean> GetTechAllRestTimeById(@Field("id") int id);


    /**
     * 获取自己商店详情
     *
     * @param token
     * @return
     */

    @GET("api/services/app/barbershop/GetSelfBarbershop")
    Observable<GetApplyStoreInfoBean> GetSelfBarbershop(@Header("Authorization") String token);

    @POST("api/services/app/sellerOfflineShop/UnbundledSelfShop")
    Observable<NetBaseBeanV2> UnbundledSellerSelfShop(@Header("Authorization") String token);

    /**
     * Same path as UnbundledSelfShopNoForm at the end of the interface; it declares only the
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/UnbundledSelfShop")
    Observable<NetBaseBeanV2> UnbundledSelfShop(@Header("Authorization") String token);

    /**
     * The form keys come from the annotations, not the Java names: the parameter discountPrice is
     * sent as price, imageUrl as discountPrice, and basisFileId as word. Callers must pass values
     * in parameter order to land in the intended keys.
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/AddService")
    Observable<NetBaseBeanV2> AddService(@Header("Authorization") String token,
                                         @Field("beautifulType") int beautifulType,
                                         @Field("service") String input,
                                         @Field("price") String discountPrice,
                                         @Field("discountPrice") String imageUrl,
                                         @Field("word") String basisFileId,
                                         @Field("type") int type,
                                         @Field("videoCover") String videoCover,
                                         @Field("video") String video

    );

    /**
     * 更新技师服务
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/UpdateService")
    Observable<NetBaseBeanV2> UpdateTechService(@Header("Authorization") String token,
                                                @Field("id") int id,
                                                @Field("beautifulType") int beautifulType,
                                                @Field("service") String service,
                                                @Field("price") String price,
                                                @Field("discountPrice") String discountPrice,
                                                @Field("type") int type,
                                                @Field("videoCover") String videoCover,
                                                @Field("video") String video,
                                                @Field("useBrand") String useBrand,
                                                @Field("brandSoure") String brandSoure,
                                                @Field("imageUrl") String imageUrl,
                                                @Field("commodityDescArrayStr") String commodityDescArrayStr,
                                                @Field("tips") String tips,
                                                @Field("isTop") boolean isTop,
                                                @Field("isNew") boolean isNew,
                                                @Field("isTogether") boolean isTogether,
                                                @Field("togetherPrice") String togetherPrice,
                                                @Field("isDiscount") boolean isDiscount,
                                                @Field("priceLabelId") String priceLabelId

    );

    /**
     * Uses the same key mapping as AddService (discountPrice goes out as price, imageUrl as
     * discountPrice, basisFileId as word), plus the int id of the service being updated.
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/UpdateService")
    Observable<NetBaseBeanV2> UpdateService(@Header("Authorization") String token,
                                            @Field("id") int id,
                                            @Field("beautifulType") int beautifulType,
                                            @Field("service") String input,
                                            @Field("price") String discountPrice,
                                            @Field("discountPrice") String imageUrl,
                                            @Field("word") String basisFileId,
                                            @Field("type") int type,
                                            @Field("videoCover") String videoCover,
                                            @Field("video") String video

    );

    /**
     * Deletes a tech service by int id, with the token in the Authorization header.
     */
    @FormUrlEncoded
    @POST("api/services/app/techService/DeleteServiceById")
    Observable<NetBaseBeanV2> DeleteServiceById(@Header("Authorization") String authorization,
                                                @Field("id") int id);

    /**
     * No header is sent; both input.techId and input.type are ints, so both are always present.
     */
    @GET("api/services/app/techService/GetServiceListByWhere")
    Observable<HairJiaoMaiListBean> GetServiceListByWhere(@Query("input.techId") int id,
                                                          @Query("input.type") int type);

    /**
     * The Java method name says "by id" but the path is GetDefaultLeaderActivity; id is sent as a
     * plain id query.
     */
    @GET("api/services/app/proxyApply/GetDefaultLeaderActivity")
    Observable<StoreActivityBean> GetShopActivitybyId(@Header("Authorization") String token, @Query("id") int id);

    /**
     * Amounts and dates are strings sent as given. id is an int and is always sent, so an unset id
     * goes out as 0. The reply is read as ResultV2Bean<Object>, leaving the payload untyped.
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/AddOrUpdateActivity")
    Observable<ResultV2Bean<Object>> AddStoreActivity(@Header("Authorization") String token,
                                                      @Field("leaderId") int leaderId,
                                                      @Field("type") int type,
                                                      @Field("discountNum") String discountNum,
                                                      @Field("maxNum") String maxNum,
                                                      @Field("minNum") String minNum,
                                                      @Field("topNum") String topNum,
                                                      @Field("creationTime") String creationTime,
                                                      @Field("deadTime") String deadTime,
                                                      @Field("id") int id);

    /**
     * The parameter named isHair is sent as input.isNew. All string queries are dropped when null,
     * while pageSize and pageIndex are always sent.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<GetPagedCommodityListBean> GetPagedCommodity3(@Query("input.commodityTypeParentId") String commodityTypeParentId,
                                                             @Query("input.commodityTypeId") String commodityTypeId,
                                                             @Query("input.lat") String lat,
                                                             @Query("input.lng") String lng,
                                                             @Query("input.filter") String filter,
                                                             @Query("input.pageSize") int pageSize,
                                                             @Query("input.pageIndex") int pageIndex,
                                                             @Query("input.isNew") String isHair);

    /**
     * Fullest overload on this path; isPopularize and mustVideo are primitive booleans, so they
     * are always sent as "true" or "false".
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<GetPagedCommodityListBean> GetPagedCommodity(@Query("input.commodityTypeParentId") String commodityTypeParentId,
                                                            @Query("input.isPopularize") boolean isPopularize,
                                                            @Query("input.mustVideo") boolean mustVideo,
                                                            @Query("input.commodityTypeId") String commodityTypeId,
                                                            @Query("input.lat") String lat,
                                                            @Query("input.lng") String lng,
                                                            @Query("input.filter") String filter,
                                                            @Query("input.pageSize") int pageSize,
                                                            @Query("input.pageIndex") int pageIndex,
                                                            @Query("input.isNew") String isNew);

    /**
     * commodityTypeParentId and cityId are ints and are always sent; lat and lng are strings, so
     * passing null omits them.
     */
    @GET("api/services/app/bale/GetSellHome")
    Observable<SellerIndexBean> GetSellHome(@Header("Authorization") String authorization,
                                            @Query("input.commodityTypeParentId") int commodityTypeParentId,
                                            @Query("input.lat") String lat,
                                            @Query("input.lng") String lng,
                                            @Query("input.pageSize") int pageSize,
                                            @Query("input.pageIndex") int pageIndex,
                                            @Query("input.cityId") int cityId
    );

    /**
     * Same path as GetSelfByParentId, but only input.id is sent.
     */
    @GET("api/services/app/commodityType/GetByParentId")
    Observable<GetSellerProductTypeBean> GetByParentId(@Query("input.id") int id);

    /**
     * Adds input.sellerId to the same GetByParentId request, narrowing it to one seller.
     */
    @GET("api/services/app/commodityType/GetByParentId")
    Observable<GetSellerProductTypeBean> GetSelfByParentId(@Query("input.sellerId") int sellerId,
                                                           @Query("input.id") int id);

    /**
     * Keys come from the annotations: discountPrice is sent as price, imageUrl as discountPrice,
     * basisFileId as coverPictureUrl, videoCover as videoUrl, video as imageArrayStr, and tip as
     * commodityDescArrayStr. sellType and commodityTypeId are ints that are always sent.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/AddCommodity")
    Observable<NetBaseBeanV2> AddCommodity(@Header("Authorization") String authorization,

                                           @Field("commodityName") String input,
                                           @Field("price") String discountPrice,
                                           @Field("discountPrice") String imageUrl,
                                           @Field("coverPictureUrl") String basisFileId,
                                           @Field("videoUrl") String videoCover,
                                           @Field("imageArrayStr") String video,
                                           @Field("commodityDescArrayStr") String tip,
                                           @Field("commodityParameter") String parameter,
                                           @Field("tips") String tips,
                                           @Field("commodityTypeId") int commodityTypeId,
                                           @Field("isNew") boolean isNew,
                                           @Field("isHome") boolean isHome,
                                           @Field("sellType") int sellType,
                                           @Field("isDiscount") boolean isDiscount);


    /**
     * 添加商品信息
     *
     * @return
     */

    @FormUrlEncoded
    @POST("api/services/app/commodity/AddPedlaryCommodity")
    Observable<NetBaseBeanV2> AddPedlaryCommodity(@Header("Authorization") String authorization,

                                                  @Field("commodityName") String commodityName,
                                                  @Field("price") String price,
                                                  @Field("discountPrice") String discountPrice,
                                                  @Field("coverPictureUrl") String pictureUrl,
                                                  @Field("videoUrl") String videoUrl,
                                                  @Field("publicity") String publicity,
                                                  @Field("commodityTypeId") int commodityTypeId,
                                                  @Field("isNew") boolean isNew);


    /**
     * Unlike AddCommodity, each Java parameter here has the same name as its key, and there are no
     * isHome, sellType or isDiscount fields.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/AddGeneralCommodity")
    Observable<NetBaseBeanV2> AddGeneralCommodity(@Header("Authorization") String authorization,
                                                  @Field("commodityName") String commodityName,
                                                  @Field("price") String price,
                                                  @Field("discountPrice") String discountPrice,
                                                  @Field("coverPictureUrl") String coverPictureUrl,
                                                  @Field("videoUrl") String videoUrl,
                                                  @Field("imageArrayStr") String imageArrayStr,
                                                  @Field("commodityDescArrayStr") String commodityDescArrayStr,
                                                  @Field("commodityParameter") String commodityParameter,
                                                  @Field("tips") String tips,
                                                  @Field("commodityTypeId") int commodityTypeId,
                                                  @Field("isNew") boolean isNew);

    /**
     * 更新商品信息
     *
     * @return
     */

    @FormUrlEncoded
    @POST("api/services/app/commodity/UpdatePedlaryCommodity")
    Observable<NetBaseBeanV2> UpdatePedlaryCommodity(@Header("Authorization") String authorization,
                                                     @Field("commodityName") String commodityName,
                                                     @Field("price") String price,
                                                     @Field("discountPrice") String discountPrice,
                                                     @Field("coverPictureUrl") String pictureUrl,
                                                     @Field("videoUrl") String videoUrl,
                                                     @Field("publicity") String publicity,
                                                     @Field("id") int id,
                                                     @Field("isNew") boolean isNew);

    /**
     * Uses the same key mapping as AddCommodity (for example discountPrice goes out as price and
     * video as imageArrayStr), but sends the int id of the existing commodity instead of
     * commodityTypeId.
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/UpdateCommodity")
    Observable<NetBaseBeanV2> UpdateCommodity(@Header("Authorization") String authorization,

                                              @Field("commodityName") String input,
                                              @Field("price") String discountPrice,
                                              @Field("discountPrice") String imageUrl,
                                              @Field("coverPictureUrl") String basisFileId,
                                              @Field("videoUrl") String videoCover,
                                              @Field("imageArrayStr") String video,
                                              @Field("commodityDescArrayStr") String tip,
                                              @Field("commodityParameter") String parameter,
                                              @Field("tips") String tips,
                                              @Field("id") int id,
                                              @Field("isNew") boolean isNew,
                                              @Field("isHome") boolean isHome,
                                              @Field("sellType") int sellType,
                                              @Field("isDiscount") boolean isDiscount);


    /**
     * 更新一般商品
     *
     * @return
     */


    @FormUrlEncoded
    @POST("api/services/app/commodity/UpdateGeneralCommodity")
    Observable<NetBaseBeanV2> UpdateGeneralCommodity(@Header("Authorization") String authorization,
                                                     @Field("commodityName") String commodityName,
                                                     @Field("price") String price,
                                                     @Field("discountPrice") String discountPrice,
                                                     @Field("coverPictureUrl") String coverPictureUrl,
                                                     @Field("videoUrl") String videoUrl,
                                                     @Field("imageArrayStr") String imageArrayStr,
                                                     @Field("commodityDescArrayStr") String commodityDescArrayStr,
                                                     @Field("commodityParameter") String commodityParameter,
                                                     @Field("tips") String tips,
                                                     @Field("id") int id,
                                                     @Field("isNew") boolean isNew
    );

    /**
     * 删除商品信息
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/services/app/commodity/Delete")
    Observable<NetBaseBeanV2> deleteJiaoMai(@Header("Authorization") String token, @Field("id") int id);

    /**
     * idArrayJson is one form field, so the ids must already be serialized as a JSON array string,
     * for example [3,5]. The reply is parsed into NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/shoppingCart/RemoveItems")
    Observable<NoneDataBean> removeItemLists(@Header("Authorization") String token, @Field("idArrayJson") String idArrayJson);

    /**
     * id selects the address to overwrite and is always sent; name, phoneNumber, address and
     * detail replace the stored values field by field.
     */
    @FormUrlEncoded
    @POST("api/services/app/shippingAddress/UpdateShippingAddress")
    Observable<NetBaseBeanV2> modityReceivedAddress(@Header("Authorization") String token,
                                                    @Field("id") int id,
                                                    @Field("name") String name,
                                                    @Field("phoneNumber") String phoneNumber,
                                                    @Field("address") String address,
                                                    @Field("detail") String detail);

    /**
     * Takes the same kind of idArrayJson string as removeItemLists and returns the same
     * NoneDataBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/shoppingCart/MoveToCollection")
    Observable<NoneDataBean> moveToCollection(@Header("Authorization") String token,
                                              @Field("idArrayJson") String idArrayJson);

    /**
     * No header; isTogether is a primitive boolean, so it is always sent.
     */
    @GET("api/services/app/techService/GetSameServiceListById")
    Observable<GetSameServiceListByIdBean> GetSameServiceListById(@Query("id") int id, @Query("isTogether") boolean isTogether);

    /**
     * state is a string query, so passing null drops it from the URL.
     */
    @GET("api/services/app/techReservation/GetSelfReservationlistByState")
    Observable<NetBaseBeanV2> GetSelfReservationlistByState(@Header("Authorization") String token,
                                                            @Query("state") String state);

    /**
     * The parameter panel is sent as input.isPopularize; beautifulType, the page values and panel
     * are primitives and are always sent.
     */
    @GET("api/services/app/techService/GetServiceListByTypeId")
    Observable<HairIndexListBean> GetServiceListByTypeId(@Header("Authorization") String Authorization,
                                                         @Query("input.beautifulType") int beautifulType,
                                                         @Query("input.lat") String lat,
                                                         @Query("input.lng") String lng,
                                                         @Query("input.pageSize") int pageSize,
                                                         @Query("input.pageIndex") int pageIndex,
                                                         @Query("input.isPopularize") boolean panel

    );

    /*------------------------------------满意图------------------------*/

    /**
     * 添加满意图
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/AddBeComment")
    Observable<AddShopDetailBean> AddHairshow(@Header("Authorization") String authorization,
                                              @Field("majorId") int majorId,
                                              @Field("imgUrl") String imgUrl,
                                              @Field("content") String content);

    /*------------------------------------提现------------------------*/

    /**
     * 申请提现
     *
     * @param authorization
     * @param withdrawAmount
     * @param smsCode
     * @return
     */

    @FormUrlEncoded
    @POST("api/services/app/newWithdraw/Apply")
    Observable<GetCrashBean> Apply(@Header("Authorization") String authorization,
                                   @Field("withdrawAmount") String withdrawAmount,
                                   @Field("smsCode") String smsCode);


    /**
     * 支持商家
     *
     * @return
     */

    @FormUrlEncoded
    @POST("api/services/app/brand/SellerSetBrand")
    Observable<NetBaseBeanV2> SellerSetBrand(@Header("Authorization") String authorization,
                                             @Field("id") int id);

    /**
     * proxyUserId is a String, so a null value omits it; pageSize and pageIndex are always sent.
     */
    @GET("api/services/app/brand/GetPagedBrand")
    Observable<GetPagedBrandBeanV2> GetPagedBrand(@Header("Authorization") String authorization,
                                                  @Query("proxyUserId") String proxyUserId,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("pageIndex") int pageIndex);

    /**
     * 获取附近列表
     */

    @GET("api/services/app/barbershop/GetNearbyBarbershop")
    Observable<StoreListInfoBeanV2> GetNearbyBarbershop(@Header("Authorization") String authorization,
                                                        @Query("input.businessType") int businessType,
                                                        @Query("input.lng") double lng,
                                                        @Query("input.lat") double lat,
                                                        @Query("input.filter") String filter,
                                                        @Query("input.pageSize") int pageSize,
                                                        @Query("input.pageIndex") int pageIndex);

    /**
     * 申请驳回信息
     */

    @FormUrlEncoded
    @POST("api/services/app/techBarbershop/Verify")
    Observable<NetBaseBeanV2> Verify(@Header("Authorization") String token,
                                     @Field("id") int shopId,
                                     @Field("verifyResult") int verifyResult,
                                     @Field("verifyRemark") String verifyRemark);

    /**
     * 获取完美图
     */
    @GET("api/services/app/bale/GetBeautifulHome")
    Observable<HairIndexListBean> GetBeautifulHome(@Header("Authorization") String authorization,
                                                   @Query("order") String order,
                                                   @Query("lat") String lat,
                                                   @Query("lng") String lng,
                                                   @Query("pageIndex") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("type") int type,
                                                   @Query("cityId") int cityId,
                                                   @Query("isPopularize") String isPopularize,
                                                   @Query("isTogether") boolean isTogether
    );

    /**
     * Same path as GetBeautifulHome, but the int category is sent under beautifulType instead of
     * type.
     */
    @GET("api/services/app/bale/GetBeautifulHome")
    Observable<HairIndexListBean> GetBeautifulHome2(@Header("Authorization") String authorization,
                                                    @Query("order") String order,
                                                    @Query("lat") String lat,
                                                    @Query("lng") String lng,
                                                    @Query("pageIndex") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("beautifulType") int beautifulType,
                                                    @Query("cityId") int cityId,
                                                    @Query("isPopularize") String isPopularize,
                                                    @Query("isTogether") boolean isTogether
    );


    /**
     * 获取推荐列表
     */
    @GET("api/services/app/bale/GetBeautifulHome")
    Observable<HairIndexListBean> GetRecommendList(@Header("Authorization") String authorization,
                                                   @Query("order") String order,
                                                   @Query("lat") String lat,
                                                   @Query("lng") String lng,
                                                   @Query("pageIndex") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("type") int type,
                                                   @Query("cityId") int cityId,
                                                   @Query("isPopularize") String isPopularize,
                                                   @Query("isSpecial") boolean isSpecial
    );

    /**
     * Shortest overload on this path; commodityTypeId is an int here, so it is always sent, unlike
     * the string version in GetPagedCommodity3.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<GetPagedCommodityListBean> GetPagedCommodity(@Query("input.commodityTypeId") int commodityTypeId,
                                                            @Query("input.lat") String lat,
                                                            @Query("input.lng") String lng,
                                                            @Query("input.filter") String filter,
                                                            @Query("input.pageSize") int pageSize,
                                                            @Query("input.pageIndex") int pageIndex
    );

    /**
     * Same path as the other GetPagedCommodity methods but with un-prefixed query names, parsed
     * into AgentRepertoryBean; filterNew and sorting are dropped when null.
     */
    @GET("api/services/app/commodity/GetPagedCommodity")
    Observable<AgentRepertoryBean> searchNormalCommodity(@Query("filter") String filter,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("filterNew") Boolean filterNew,
                                                         @Query("sorting") String sorting);


    /**
     * 背景图
     *
     * @return
     */
    @GET("api/services/app/poster/GetPagedPoster")
    Observable<GetPagedPosterListBean> GetPagedPoster(@Query("posterTypeId") int id,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * 美捕服务列表
     *
     * @return
     */
    @GET("/api/services/app/techService/GetHomeServiceListByType")
    Observable<GetServiceListBean> GetHomeServiceListByType(@Header("Authorization") String token,
                                                            @Query("cityId") int cityId,
                                                            @Query("order") int order,
                                                            @Query("isSpecial") boolean isSpecial,
                                                            @Query("filter") String filter,
                                                            @Query("pageIndex") int pageIndex
    );

    /**
     * Unauthenticated overload that sends only inputDto.id.
     */
    @GET("api/services/app/techService/GetServiceById")
    Observable<GetTechServiceBean> GetServiceById(@Query("inputDto.id") int id
    );

    /**
     * Adds the token header and coordinates to the same request; null lat or lng are dropped from
     * the URL.
     */
    @GET("api/services/app/techService/GetServiceById")
    Observable<GetTechServiceBean> GetServiceById(@Header("Authorization") String token,
                                                  @Query("inputDto.id") int id,
                                                  @Query("inputDto.lat") String lat,
                                                  @Query("inputDto.lng") String lng
    );

    /**
     * 技师信息
     */
    @GET("api/services/app/bale/GetTechDetail")
    Observable<GetTechDetailBean> GetTechDetail(@Header("Authorization") String authorization, @Query("input.id") int id,
                                                @Query("input.lat") String lat,
                                                @Query("input.lng") String lng);

    /**
     * 技师排名
     *
     * @return
     */
    @GET("api/services/app/bale/GetTechRank")
    Observable<GetTechRankBean> getTechRank(@Query("total") int total,
                                            @Query("rankType") String rankType,
                                            @Query("currentTechId") String currentTechId,
                                            @Header("Authorization") String authorization,
                                            @Query("statisticsType") int statisticsType,
                                            @Query("businessType") int businessType);

    /**
     * 技师排名
     *
     * @return
     */
    @GET("api/services/app/bale/GetTechRankNew")
    Observable<GetTechRankBeanNew> getTechRankNew(
                                            @Query("currentTechId") String currentTechId,
                                            @Header("Authorization") String authorization);

    /**
     * The three parameters map to one header and two queries, so passing null lat and lng requests
     * the list without a position.
     */
    @GET("api/services/app/bale/GetBargainService")
    Observable<BargainListBean> GetBargainService(@Header("Authorization") String authorization,
                                                  @Query("lat") String lat,
                                                  @Query("lng") String lng);

    /**
     * 发起砍价
     */
    @FormUrlEncoded
    @POST("api/services/app/bargain/AddBargainInitiator")
    Observable<AddBargainInitiatorBean> AddBargainInitiator(@Header("Authorization") String authorization,
                                                            @Field("productId") int productId);

    /**
     * 帮忙砍价
     */
    @FormUrlEncoded
    @POST("api/services/app/bargain/HelpBargain")
    Observable<NetBaseBeanV2> HelpBargain(@Header("Authorization") String authorization,
                                          @Field("id") int id);

    /**
     * The header parameter sits between query parameters; Retrofit binds by annotation, so
     * position does not matter. customerId is an int and is always sent.
     */
    @GET("api/services/app/bargain/GetPagedBargainInitiator")
    Observable<GetPagedBargainInitiatorBean> GetPagedBargainInitiator(@Query("lat") String lat,
                                                                      @Query("lng") String lng,
                                                                      @Header("Authorization") String authorization,
                                                                      @Query("customerId") int customerId,
                                                                      @Query("sorting") String sorting,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("pageIndex") int pageIndex);

    /**
     * Same path as GetSellerDetail, without lat or lng, parsed into NewSellerDetailBean instead.
     */
    @GET("api/services/app/bale/GetSellerDetail")
    Observable<NewSellerDetailBean> GetNewSellerDetail(@Header("Authorization") String token,
                                                       @Query("input.id") int sellerId);

    /**
     * Token-only GET whose payload is read as ResultV2Bean wrapping ShopUnderAndLineIncomeBean.
     */
    @GET("api/services/app/proxyApply/GetCProxyIncome")
    Observable<ResultV2Bean<ShopUnderAndLineIncomeBean>> GetShopUnderAndLineIncome(@Header("Authorization") String token);

    /**
     * pageSize and pageIndex are primitive ints, so both are always sent.
     */
    @GET("api/services/app/proxyApply/GetProxyUserDetail")
    Observable<MyProxyBean> GetMyProxyList(@Header("Authorization") String token,
                                           @Query("pageSize") int pageSize,
                                           @Query("pageIndex") int pageIndex);

    /**
     * 申请代理
     */
    @FormUrlEncoded
    @POST("api/services/app/proxyApply/Apply")
    Observable<ApplyAgentBean> applyAgent(@Header("Authorization") String token,
                                          @Field("payType") Integer payType,
                                          @Field("idCardFrontImgUrl") String idCardFrontImgUrl,
                                          @Field("toUserPhoneNumber") String toUserPhoneNumber,
                                          @Field("isMiniProgram") Boolean isMiniProgram);

    /**
     * toUserPhoneNumber is dropped from the URL when null.
     */
    @GET("api/services/app/proxyApply/NeedPay")
    Observable<ApplyProxyNeedPay> applyNeedPay(@Header("Authorization") String token,
                                               @Query("toUserPhoneNumber") String toUserPhoneNumber);

    /**
     * Same query shape as applyNeedPay on a different path, parsed into CheckProxyLevel.
     */
    @GET("api/services/app/proxyApply/GetProxyLevel")
    Observable<CheckProxyLevel> checkProxyLevel(@Header("Authorization") String token,
                                                @Query("toUserPhoneNumber") String toUserPhoneNumber);

    /**
     * Token-only GET, parsed into GetOpenAuthParametersBean.
     */
    @GET("api/services/app/transferUser/GetOpenAuthParameters")
    Observable<GetOpenAuthParametersBean> GetOpenAuthParameters(@Header("Authorization") String token);

    /**
     * Returns the same GetTransferUserBean type as BindAlipay and BindWeChat, so both bind calls
     * and this read can share one handler.
     */
    @GET("api/services/app/transferUser/GetTransferUser")
    Observable<GetTransferUserBean> GetTransferUser(@Header("Authorization") String token);

    /**
     * auth_code is the only form field; the reply is parsed into GetTransferUserBean.
     */
    @FormUrlEncoded
    @POST("api/services/app/transferUser/BindAlipay")
    Observable<GetTransferUserBean> BindAlipay(@Header("Authorization") String token,
                                               @Field("auth_code") String auth_code);

    /**
     * Sends openid and access_token as form fields and parses the reply into GetTransferUserBean,
     * like BindAlipay.
     */
    @FormUrlEncoded
    @POST("api/services/app/transferUser/BindWeChat")
    Observable<GetTransferUserBean> BindWeChat(@Header("Authorization") String token,
                                               @Field("openid") String openid,
                                               @Field("access_token") String access_token);

    /**
     * Token-only GET, parsed into GetPriceLableListBean.
     */
    @GET("api/services/app/priceLabel/GetList")
    Observable<GetPriceLableListBean> GetList(@Header("Authorization") String token);

    /**
     * id is an int and is always sent; price is a string sent exactly as formatted.
     */
    @FormUrlEncoded
    @POST("api/services/app/priceLabel/Update")
    Observable<NetBaseBeanV2> Update(@Header("Authorization") String token,
                                     @Field("name") String name,
                                     @Field("price") String price,
                                     @Field("id") int id);

    /**
     * Deletes one price label by int id.
     */
    @FormUrlEncoded
    @POST("api/services/app/priceLabel/Delete")
    Observable<NetBaseBeanV2> DeletePriceLable(@Header("Authorization") String token,
                                               @Field("id") int id);

    /**
     * Same path and query as obtainOtherUserDetail; only the bean the reply is parsed into
     * differs.
     */
    @GET("api/services/app/bale/GetUserDetailById")
    Observable<AgentDetailBean> obtainAgentDetail(@Header("Authorization") String authorization,
                                                  @Query("id") int id);

    /**
     * Same request as obtainAgentDetail, read into UserDetailBean instead.
     */
    @GET("api/services/app/bale/GetUserDetailById")
    Observable<UserDetailBean> obtainOtherUserDetail(@Header("Authorization") String authorization,
                                                     @Query("id") int id);

    /**
     * commodityTypeParentId and proxyUserId are boxed Integers, so passing null drops either one
     * from the URL; the page values are always sent.
     */
    @GET("api/services/app/commodityProxy/GetPaged")
    Observable<AgentCommodityBean> obtainAgentCommodity(@Header("Authorization") String token,
                                                        @Query("commodityTypeParentId") Integer commodityTypeParentId,
                                                        @Query("proxyUserId") Integer proxyUserId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex);

    /**
     * 搜索代言商品
     */
    @GET("api/services/app/commodityProxy/GetPaged")
    Observable<ShopBean> searchProxyCommodity(@Query("filter") String filter,
                                              @Query("pageSize") int pageSize,
                                              @Query("pageIndex") int pageIndex,
                                              @Query("proxyUserId") Integer proxyUserId,
                                              @Query("filterNew") Boolean filterNew,
                                              @Query("sorting") String sorting);

    /**
     * Token plus paging; both ints are always sent.
     */
    @GET("api/services/app/commodityOrder/GetPagedProxyIncome")
    Observable<AgentProfitBean> obtainAgentProfitList(@Header("Authorization") String token,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * Both superiorProxyId and proxyLevel are primitive ints, so both filters are always sent even
     * when 0.
     */
    @GET("api/services/app/user/GetUsers")
    Observable<AgentUserListBean> getAgentUser(@Header("Authorization") String token,
                                               @Query("pageSize") int pageSize,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("superiorProxyId") int superiorProxyId,
                                               @Query("proxyLevel") int proxyLevel);

    /**
     * Same as getAgentUser except proxyLevel is a boxed Integer, so passing null leaves that
     * filter out.
     */
    @GET("api/services/app/user/GetUsers")
    Observable<AgentUserListBean> obtainAgentTeam(@Header("Authorization") String token,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("superiorProxyId") int superiorProxyId,
                                                  @Query("proxyLevel") Integer proxyLevel);

    /**
     * Same path as getAgentUser but filters by inviteUserId instead of the proxy fields.
     */
    @GET("api/services/app/user/GetUsers")
    Observable<AgentUserListBean> obtainAgentUser(@Header("Authorization") String token,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("inviteUserId") int inviteUserId);

    /**
     * Fetches one order by int id with the token header.
     */
    @GET("api/services/app/commodityOrder/GetOrderById")
    Observable<AgentOrderDetail> obtainAgentOrderDetail(@Header("Authorization") String token,
                                                        @Query("id") int id);

    /**
     * Same endpoint as UnbundledSelfShop. That declaration is @FormUrlEncoded without any @Field,
     * which Retrofit refuses to build, so the request goes out through this one with an empty body.
     */
    @POST("api/services/app/techBarbershop/UnbundledSelfShop")
    Observable<NetBaseBeanV2> UnbundledSelfShopNoForm(@Header("Authorization") String token);

}
