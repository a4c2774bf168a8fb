/*
 * Builds each request by calling one ShopService method and filling in what the caller does not
 * pass: MyApplication.Token read at call time, the Hawk-stored location from lat() and lng(), and
 * fixed page sizes and codes from ServiceCalls. It then hands the Observable to toSubscribe with
 * the caller's LifecycleProvider or null. One shared instance comes from getInstance(). The
 * constructor builds the proxy, so create() only rebuilds it if the public field was cleared. A
 * null provider leaves the request running until it ends or the returned Subscription is
 * unsubscribed. Several wrappers reorder arguments or insert constants, so the ShopService call's
 * argument order decides what is sent.
 */
package com.example.meiyue.modle.net.net_retrofit.iml;

import com.example.meiyue.modle.dao.entity.IncomeBean;
import com.example.meiyue.modle.dao.entity.IncomeStatisticsBean;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.AccoutInfoBeanV2;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.AddBargainInitiatorBean;
import com.example.meiyue.modle.net.bean.AddNotesBean;
import com.example.meiyue.modle.net.bean.AddNotesTag;
import com.example.meiyue.modle.net.bean.AddOrderBean;
import com.example.meiyue.modle.net.bean.AddShopDetailBean;
import com.example.meiyue.modle.net.bean.AddTagBean;
import com.example.meiyue.modle.net.bean.AgentCommodityBean;
import com.example.meiyue.modle.net.bean.AgentDetailBean;
import com.example.meiyue.modle.net.bean.AgentOrderDetail;
import com.example.meiyue.modle.net.bean.AgentProfitBean;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.AgentUserListBean;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.net.bean.ApplyAgentBean;
import com.example.meiyue.modle.net.bean.ApplyProxyNeedPay;
import com.example.meiyue.modle.net.bean.ApplyRefundBean;
import com.example.meiyue.modle.net.bean.AppoinRecomPayBean;
import com.example.meiyue.modle.net.bean.AppointmentOrderBeanV2;
import com.example.meiyue.modle.net.bean.AreaAndBusinessBean;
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
import com.example.meiyue.modle.net.bean.BargainListBean;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.bean.BookOrderBean;
import com.example.meiyue.modle.net.bean.BookTechServiceBean;
import com.example.meiyue.modle.net.bean.BrandDetailsBean;
import com.example.meiyue.modle.net.bean.BrandNavigationBean;
import com.example.meiyue.modle.net.bean.BrandObtainAllBean;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.net.bean.BrandTypeBean;
import com.example.meiyue.modle.net.bean.BrandUploadBean;
import com.example.meiyue.modle.net.bean.BusinessCitySearchBean;
import com.example.meiyue.modle.net.bean.CClientStoreListBean;
import com.example.meiyue.modle.net.bean.CancelRefundBean;
import com.example.meiyue.modle.net.bean.CheckProxyLevel;
import com.example.meiyue.modle.net.bean.CheckWeChatBindBean;
import com.example.meiyue.modle.net.bean.CityMapInfoBean;
import com.example.meiyue.modle.net.bean.CitySelectInfoBean;
import com.example.meiyue.modle.net.bean.CollectProductBean;
import com.example.meiyue.modle.net.bean.CollectShoppingBean;
import com.example.meiyue.modle.net.bean.CollectionNoteTagBean;
import com.example.meiyue.modle.net.bean.CommentByUserBean;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.bean.CommodityProxyDetailBean;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.CommonBean;
import com.example.meiyue.modle.net.bean.CompleteTechBean;
import com.example.meiyue.modle.net.bean.ConfigBean;
import com.example.meiyue.modle.net.bean.CouponBean;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.net.bean.CraftsSearchBean;
import com.example.meiyue.modle.net.bean.CreateServiceOrderBean;
import com.example.meiyue.modle.net.bean.DeleteShopDetailByIdBean;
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
import com.example.meiyue.modle.net.bean.FirstSendBean;
import com.example.meiyue.modle.net.bean.FlashSaleData;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.GetApplyStoreInfoBean;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.net.bean.GetClassListBean;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.net.bean.GetConfigBean;
import com.example.meiyue.modle.net.bean.GetCrashBean;
import com.example.meiyue.modle.net.bean.GetEvaluationListBean;
import com.example.meiyue.modle.net.bean.GetHairCouponBean;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.modle.net.bean.GetLocationBean;
import com.example.meiyue.modle.net.bean.GetNearbySellerBeanV2;
import com.example.meiyue.modle.net.bean.GetOpenAddressBean;
import com.example.meiyue.modle.net.bean.GetOpenAuthParametersBean;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.modle.net.bean.GetPagedBargainInitiatorBean;
import com.example.meiyue.modle.net.bean.GetPagedBrandBean;
import com.example.meiyue.modle.net.bean.GetPagedBrandBeanV2;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.GetPagedCommodity2Bean;
import com.example.meiyue.modle.net.bean.GetPagedCommodityListBean;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.net.bean.GetPhoneLoginBean;
import com.example.meiyue.modle.net.bean.GetPriceLableListBean;
import com.example.meiyue.modle.net.bean.GetQiNiuTokenBean;
import com.example.meiyue.modle.net.bean.GetReportTagsBean;
import com.example.meiyue.modle.net.bean.GetRestTimeBean;
import com.example.meiyue.modle.net.bean.GetSameServiceListByIdBean;
import com.example.meiyue.modle.net.bean.GetSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetSellHomeBean;
import com.example.meiyue.modle.net.bean.GetSellerDetailBean;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.modle.net.bean.GetSellerSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetShopEnvironmentBean;
import com.example.meiyue.modle.net.bean.GetTechDetailBean;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.net.bean.GetTechRankBeanNew;
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.modle.net.bean.GetTransferUserBean;
import com.example.meiyue.modle.net.bean.GetWritingDetailBean;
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
import com.example.meiyue.modle.net.bean.HairJiaoMaiListBean;
import com.example.meiyue.modle.net.bean.HairMemberBean;
import com.example.meiyue.modle.net.bean.HairOrderBean;
import com.example.meiyue.modle.net.bean.HairOrderDetailBean;
import com.example.meiyue.modle.net.bean.HairStoreDetailBean;
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean;
import com.example.meiyue.modle.net.bean.HairerDetailBean;
import com.example.meiyue.modle.net.bean.HairerShowBean;
import com.example.meiyue.modle.net.bean.HasTechAddStoreListBean;
import com.example.meiyue.modle.net.bean.HelpFreePayBean;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.bean.HotSaleTypeBean;
import com.example.meiyue.modle.net.bean.HotShopBean;
import com.example.meiyue.modle.net.bean.IntroductionBean;
import com.example.meiyue.modle.net.bean.LikeByUserBean;
import com.example.meiyue.modle.net.bean.LocalCraftsBean;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.LoginNoUserBean;
import com.example.meiyue.modle.net.bean.MerchandiseLibraryBean;
import com.example.meiyue.modle.net.bean.MessageCount;
import com.example.meiyue.modle.net.bean.MyCashCouponInfo;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.net.bean.MyProxyBean;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseMsgBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewArisanListBeanV2;
import com.example.meiyue.modle.net.bean.NewAtttentionV2;
import com.example.meiyue.modle.net.bean.NewCommodityBean;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.net.bean.NewProjectSearchBeanV2;
import com.example.meiyue.modle.net.bean.NewSalesmanBean;
import com.example.meiyue.modle.net.bean.NewSchoolDetailBean;
import com.example.meiyue.modle.net.bean.NewSearchBeanV2;
import com.example.meiyue.modle.net.bean.NewSellerDetailBean;
import com.example.meiyue.modle.net.bean.NewStoreDetailBean;
import com.example.meiyue.modle.net.bean.NewTechDetailBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.NoteAllType;
import com.example.meiyue.modle.net.bean.NotesFileList;
import com.example.meiyue.modle.net.bean.NotesFileTagMapList;
import com.example.meiyue.modle.net.bean.NotesTagPageBean;
import com.example.meiyue.modle.net.bean.OrderCommodityBean;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.net.bean.OrderDetailsBeanV2;
import com.example.meiyue.modle.net.bean.OrderMessage;
import com.example.meiyue.modle.net.bean.OrderNeanBean;
import com.example.meiyue.modle.net.bean.OrderReceivedBean;
import com.example.meiyue.modle.net.bean.PayArrayOrderBean;
import com.example.meiyue.modle.net.bean.PayBean2;
import com.example.meiyue.modle.net.bean.PayBean;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.ProductPayBean;
import com.example.meiyue.modle.net.bean.ProductRecomBean;
import com.example.meiyue.modle.net.bean.ProductionCommentListBean;
import com.example.meiyue.modle.net.bean.QiNiuNetBean;
import com.example.meiyue.modle.net.bean.ReceiptCouponBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.bean.RecomPayBean;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.net.bean.ReflectBean;
import com.example.meiyue.modle.net.bean.RefreshUserTokenBean;
import com.example.meiyue.modle.net.bean.RefundDetailBean;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.net.bean.ResultClearingBean;
import com.example.meiyue.modle.net.bean.SaleSearchBeanV2;
import com.example.meiyue.modle.net.bean.SalespersonManageBean;
import com.example.meiyue.modle.net.bean.SchoolRecmmondListBean;
import com.example.meiyue.modle.net.bean.SearchTagBean;
import com.example.meiyue.modle.net.bean.SelfAttentionList;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.bean.SellerProductDetailBean;
import com.example.meiyue.modle.net.bean.SelllerListBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.bean.ShopInComeBean;
import com.example.meiyue.modle.net.bean.ShopOnLineComeBean;
import com.example.meiyue.modle.net.bean.ShopType;
import com.example.meiyue.modle.net.bean.ShopUnderAndLineIncomeBean;
import com.example.meiyue.modle.net.bean.ShoppingCarPayBean;
import com.example.meiyue.modle.net.bean.SingInBean;
import com.example.meiyue.modle.net.bean.SpecialHairstyleBeanV2;
import com.example.meiyue.modle.net.bean.SplashBean;
import com.example.meiyue.modle.net.bean.StoreActivityBean;
import com.example.meiyue.modle.net.bean.StoreCouponBean;
import com.example.meiyue.modle.net.bean.StoreDetailBeanV2;
import com.example.meiyue.modle.net.bean.StoreGoodsCommentBean;
import com.example.meiyue.modle.net.bean.StoreGoodsDetailBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreGoodsTypeBean;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.bean.StoreListInfoBeanV2;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.bean.SubAppointmentBean;
import com.example.meiyue.modle.net.bean.SubmitImageBean;
import com.example.meiyue.modle.net.bean.SupplierCommodityBean;
import com.example.meiyue.modle.net.bean.SupplierSellerBean;
import com.example.meiyue.modle.net.bean.TagDictionBean;
import com.example.meiyue.modle.net.bean.TeamBean;
import com.example.meiyue.modle.net.bean.TechInfoCategrayBean;
import com.example.meiyue.modle.net.bean.TechInfoSubmitBean;
import com.example.meiyue.modle.net.bean.TechProductCommentListBean;
import com.example.meiyue.modle.net.bean.TechServiceTimeBean;
import com.example.meiyue.modle.net.bean.TemporaryBean;
import com.example.meiyue.modle.net.bean.TemporaryListBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.bean.UpLoadingOfWorkBeanV2;
import com.example.meiyue.modle.net.bean.UpgradeBean;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.net.bean.UserBean;
import com.example.meiyue.modle.net.bean.UserCouponDTOBean;
import com.example.meiyue.modle.net.bean.UserCouponHairBean;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.bean.UserDetailIdBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.bean.UserInfoDto;
import com.example.meiyue.modle.net.bean.UserQueryBean;
import com.example.meiyue.modle.net.bean.WXLoginBean;
import com.example.meiyue.modle.net.bean.WatchFreeViedeoBean;
import com.example.meiyue.modle.net.bean.WechatBindStateBean;
import com.example.meiyue.modle.net.bean.WeiXinIsBindBean;
import com.example.meiyue.modle.net.bean.WithDrawListBean;
import java.util.List;
import java.util.Map;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.net_retrofit.RetrofitUtil;
import com.example.meiyue.modle.net.net_retrofit.interfacce.ShopService;
import com.example.meiyue.modle.net.net_retrofit.interfacce.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.Subscriber;
import rx.Subscription;

/**
 * Wrapper around the ShopService Retrofit interface that the screens call through Api.getShopServiceIml().
 * Each wrapper method takes the service's own arguments (the token is filled in from
 * MyApplication.Token where the caller does not pass it), optionally a LifecycleProvider that ends the
 * request with the screen, and the subscriber. Requests run on the io scheduler and are delivered on
 * the main thread.
 */
public class ShopServiceIml extends ServiceCalls {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees either null or a
     * fully built wrapper, never a half-built one. Double-checked locking depends on this.
     */
    private static volatile ShopServiceIml sInstance;

    /** The Retrofit proxy; callers that need the raw Observable (or a blocking Call) use it directly. */
    public ShopService apiInterface;

    /**
     * The proxy is created eagerly here, so on the normal path apiInterface is already set before
     * any wrapper runs.
     */
    private ShopServiceIml() {
        apiInterface = (ShopService) RetrofitUtil.getInstance().create(ShopService.class);
    }

    public static ShopServiceIml getInstance() {
        // The first check skips the lock once the instance exists, so later calls cost only a
        // volatile read.
        if (sInstance == null) {
            synchronized (ShopServiceIml.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // Without this second check each thread would build its own wrapper and Retrofit
                // proxy.
                if (sInstance == null) {
                    sInstance = new ShopServiceIml();
                }
            }
        }
        return sInstance;
    }

    /** Makes sure the proxy exists and hands the wrapper out (Api calls getInstance().create()). */
    public ShopServiceIml create() {
        // apiInterface is public and not final, so outside code may replace it or set it to null.
        // This only rebuilds it when it is null and leaves a replaced proxy in place.
        if (apiInterface == null) {
            apiInterface = (ShopService) RetrofitUtil.getInstance().create(ShopService.class);
        }
        return this;
    }

    /** A few of the shop screens call endpoints that are declared on UserService. */
    private static UserService otherUser() {
        return UserServiceIml.getInstance().apiInterface;
    }

    /** POST api/AddActivityViewCount */
    public Subscription AddActivityViewCount(String ActivityNo, String MemberToken, String OperateIP, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // Passes null as the provider, so the call is not tied to any screen's lifecycle. Results
        // still reach the subscriber on the main thread after the screen closes, unless the caller
        // unsubscribes the returned Subscription. The same holds for every wrapper here that has
        // no provider parameter.
        return toSubscribe(apiInterface.AddActivityViewCount(ActivityNo, MemberToken, OperateIP, StoreNo), null, subscriber);
    }

    /** POST api/services/app/commodityProxy/Add — wrapper-only name: adds the commodity to the user's agent (proxy) shelf */
    public Subscription AddAgentProxy(String commodityId, Subscriber<? super NoneDataBean> subscriber) {
        // ShopService.addCommodityProxy takes the commodity id first and the token second, the
        // reverse of most calls here.
        return toSubscribe(apiInterface.addCommodityProxy(commodityId, MyApplication.Token), null, subscriber);
    }

    /** POST api/services/app/commodityProxy/Add — wrapper-only name: adds the commodity to the user's agent (proxy) shelf */
    public Subscription AddAgentProxy(String commodityId, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Same request as the overload above. The only difference is that the provider can end it
        // together with the screen.
        return toSubscribe(apiInterface.addCommodityProxy(commodityId, MyApplication.Token), provider, subscriber);
    }

    /** POST api/services/app/commodityProxy/Add — wrapper-only name, activity variant of AddAgentProxy */
    public Subscription AddAgentProxyAC(String commodityId, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Sends the same request, with the same arguments, as the provider overload of
        // AddAgentProxy.
        return toSubscribe(apiInterface.addCommodityProxy(commodityId, MyApplication.Token), provider, subscriber);
    }

    /** POST api/services/app/attention/AddAttention — wrapper-only name: follow a store/stylist/seller by id and type */
    public Subscription AddAttentionA(String Authorization, String attentionId, int attentionType, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Reaches the same endpoint as AddAttentionUser below, but through a different ShopService
        // method whose result is read as NoneDataBean instead of AddAtentionBean. The caller
        // supplies the token.
        return toSubscribe(apiInterface.AddAttention(Authorization, attentionId, attentionType), provider, subscriber);
    }

    /** POST api/services/app/attention/AddAttention */
    public Subscription AddAttentionUser(String Authorization, String attentionId, int type, LifecycleProvider<?> provider, Subscriber<? super AddAtentionBean> subscriber) {
        // type is sent unchanged. AddMyAttention further down reaches the same endpoint without
        // any type argument.
        return toSubscribe(apiInterface.addAttentionUser(Authorization, attentionId, type), provider, subscriber);
    }

    /** POST api/services/app/collection/AddCollection */
    public Subscription AddCollection(String Authorization, int beCollectedType, int beCollectedId, Subscriber<? super NoneDataBean> subscriber) {
        // The ints go through str(), which is String.valueOf on the boxed value. For example, type
        // 3 and id 57 are sent as "3" and "57". A boxed int is never null, so str never returns
        // null here.
        return toSubscribe(apiInterface.AddCollection(Authorization, str(beCollectedType), str(beCollectedId)), null, subscriber);
    }

    /** POST api/services/app/sellerCommodityLibrary/AddCommodityLibrary */
    public Subscription AddCommodityLibrary(String Authorization, String coverPictureUrl, String contentUrl, String commodityName, String price, String discountPrice, String discount, boolean isNew, int commodityTypeId, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Price, discount price and discount are passed as the caller's strings with no parsing,
        // so whatever format the screen produced reaches the server as is. commodityTypeId is the
        // last field, the position where UpdateCommodityLibrary sends the item id.
        return toSubscribe(apiInterface.AddCommodityLibrary(Authorization, coverPictureUrl, contentUrl, commodityName, price, discountPrice, discount, isNew, commodityTypeId), provider, subscriber);
    }

    /** POST api/services/app/sweepCut/AddOrder */
    public Subscription AddCutOrderGoods(int payType, int leaderId, int subUserId, int userMemberCardId, double totalPrice, double totalPayPrice, double totalCaculatePrice, String leaderCutSkuItemJson, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        // leaderCutSkuItemJson must already be JSON text, because unlike AddNotes no toJson
        // conversion happens here. The three totals are forwarded as separate doubles, and nothing
        // here checks that they agree.
        return toSubscribe(apiInterface.AddCutOrderGoods(MyApplication.Token, payType, leaderId, subUserId, userMemberCardId, totalPrice, totalPayPrice, totalCaculatePrice, leaderCutSkuItemJson), provider, subscriber);
    }

    /** POST api/services/app/sweepCut/AddCutShopCoupon */
    public Subscription AddCutShopCoupon(int id, Subscriber<? super GetHairCouponBean> subscriber) {
        // Only the coupon id comes from the caller. The token is whatever MyApplication.Token
        // holds when this runs, so a call made before the token is set sends that field's value at
        // that moment.
        return toSubscribe(apiInterface.AddCutShopCoupon(MyApplication.Token, id), null, subscriber);
    }

    /** POST api/services/app/commodityOrder/AddOrderCoupon */
    public Subscription AddGoodsOrder(String shippingAddressId, String payType, double totalPrice, double totalCalutePrice, String commodityCountItemDeductJson, LifecycleProvider<?> provider, Subscriber<? super ProductPayBean> subscriber) {
        // The fourth ShopService argument is fixed to false, so callers of this wrapper cannot set
        // it. payType is a String here, while the pay calls below take an int.
        return toSubscribe(apiInterface.AddGoodsOrder(MyApplication.Token, shippingAddressId, payType, false, totalPrice, totalCalutePrice, commodityCountItemDeductJson), provider, subscriber);
    }

    /** POST api/services/app/sweepCode/OrderToPay */
    public Subscription AddGoodsOrderPay(int orderId, int payType, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        // The argument order flips: the wrapper takes orderId then payType, but ShopService
        // receives payType then orderId, followed by a fixed null and false. For example, orderId
        // 9001 with payType 2 is sent as (token, 2, 9001, null, false). Swapping the two ints at a
        // call site would compile and send the wrong values.
        return toSubscribe(apiInterface.AddGoodsOrderPay(MyApplication.Token, payType, orderId, null, false), provider, subscriber);
    }

    /** POST api/services/app/sweepCut/CutOrderToPay */
    public Subscription AddHariOrderPay(int orderId, int payType, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        // Same shape as AddGoodsOrderPay, including the payType-before-orderId flip and the fixed
        // null and false, but for the sweepCut order endpoint.
        return toSubscribe(apiInterface.AddHariOrderPay(MyApplication.Token, payType, orderId, null, false), provider, subscriber);
    }

    /** POST api/services/app/cutAttr/AddLeaderAppointment */
    public Subscription AddLeaderAppointment(int subUserId, int leaderId, String subName, String shopName, String serviceItem, String appointmentTime, int num, String phoneNum, String remark, String cutAppointmentDetailListJson, Subscriber<? super NetBaseMsgBean> subscriber) {
        // Has no provider parameter at all, so this appointment request always runs detached from
        // the screen. cutAppointmentDetailListJson is forwarded as already-built JSON text.
        return toSubscribe(apiInterface.AddLeaderAppointment(MyApplication.Token, subUserId, leaderId, subName, shopName, serviceItem, appointmentTime, num, phoneNum, remark, cutAppointmentDetailListJson), null, subscriber);
    }

    /** POST api/services/app/cutAttr/AddLeaderCutShare */
    public Subscription AddLeaderCutShare(int majorId, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The share type is not a parameter: SHARE_TYPE_WECHAT (1) is always sent, so another
        // share channel would need another parameter or wrapper.
        return toSubscribe(apiInterface.AddLeaderCutShare(MyApplication.Token, majorId, SHARE_TYPE_WECHAT), provider, subscriber);
    }

    /** POST api/services/app/like/AddLike */
    public Subscription AddLike(String Authorization, int beLikedType, int beLikedId, Subscriber<? super NoneDataBean> subscriber) {
        // Type comes before id here, while PostStoreGoodsPraise takes id before type for the same
        // endpoint. Mixing the two up swaps the numbers silently, because both are int.
        return toSubscribe(apiInterface.AddLike(Authorization, beLikedType, beLikedId), null, subscriber);
    }

    /** POST api/services/app/attention/AddAttention */
    public Subscription AddMyAttention(String Authorization, String attentionId, Subscriber<? super AddAtentionBean> subscriber) {
        return toSubscribe(apiInterface.AddMyAttention(Authorization, attentionId), null, subscriber);
    }

    /** POST api/services/app/notes/Add */
    public Subscription AddNotes(String address, String content, List<NotesFileList> notesFileListStr, String notesTypeId, double lat, double lng, List<NotesFileTagMapList> notesFileTagMapListStr, String shareCommodityJson, LifecycleProvider<?> provider, Subscriber<? super AddNotesBean> subscriber) {
        // toJson turns the two lists into JSON text. A null list is sent as null, and a list of
        // two file entries becomes a Gson array string such as [{...},{...}]. shareCommodityJson,
        // by contrast, must already be JSON. lat and lng come from the caller, not from Hawk.
        return toSubscribe(apiInterface.AddNotes(MyApplication.Token, address, content, toJson(notesFileListStr), notesTypeId, lat, lng, toJson(notesFileTagMapListStr), shareCommodityJson), provider, subscriber);
    }

    /** POST api/services/app/notesTag/Add */
    public Subscription AddNotesTag(double lat, double lng, String name, String address, String notesTagType, LifecycleProvider<?> provider, Subscriber<? super AddNotesTag> subscriber) {
        // The coordinates are doubles supplied by the caller. notesTagType is forwarded as a
        // string with no check.
        return toSubscribe(apiInterface.AddNotesTag(MyApplication.Token, lat, lng, name, address, notesTagType), provider, subscriber);
    }

    /** POST api/services/app/helpFreeOrder/AddOrder */
    public Subscription AddOrder(String Authorization, int helpFreeGoodsId, LifecycleProvider<?> provider, Subscriber<? super AddOrderBean> subscriber) {
        // Overloaded with the next method, and Java picks by argument count: one int after the
        // token selects this help-free order, two ints select the member order.
        return toSubscribe(apiInterface.AddOrder(Authorization, helpFreeGoodsId), provider, subscriber);
    }

    /** POST api/services/app/openMember/AddOrder */
    public Subscription AddOrder(String Authorization, int openMemberPriceId, int payType, LifecycleProvider<?> provider, Subscriber<? super RecomPayBean> subscriber) {
        // The fourth ShopService argument is fixed to null, and the result is read as
        // RecomPayBean, not AddOrderBean as in the overload above.
        return toSubscribe(apiInterface.AddOrder(Authorization, openMemberPriceId, payType, null), provider, subscriber);
    }

    /** POST api/services/app/sweepCode/NewAddOrder */
    public Subscription AddOrderGoods(int payType, int leaderId, double totalPrice, double totalPayPrice, double totalCaculatePrice, double totalCouponPrice, String remarks, String leaderCommodityOrderSkuItemJson, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        // Unlike AddCutOrderGoods there is no subUserId or member card id. Instead a
        // totalCouponPrice sits between the totals and remarks. The SKU list again arrives as
        // ready JSON text.
        return toSubscribe(apiInterface.AddOrderGoods(MyApplication.Token, payType, leaderId, totalPrice, totalPayPrice, totalCaculatePrice, totalCouponPrice, remarks, leaderCommodityOrderSkuItemJson), provider, subscriber);
    }

    /** POST api/services/app/sellerInfo/AddSeller */
    public Subscription AddSeller(String Authorization, String businessType, String sellerName, String headImage, String contactNumber, String introduction, String shopName, String businessTime, String shopImageArrayStr, String addressId, String shopAreaId, String lng, String lat, String detailAddress, String jobTitle, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Every value, coordinates included, is a String. lng comes before lat in both the
        // wrapper's and ShopService's order, so passing them in lat, lng order would swap them.
        return toSubscribe(apiInterface.AddSeller(Authorization, businessType, sellerName, headImage, contactNumber, introduction, shopName, businessTime, shopImageArrayStr, addressId, shopAreaId, lng, lat, detailAddress, jobTitle), provider, subscriber);
    }

    /** POST api/services/app/cutAttr/AddShareOrderIncome */
    public Subscription AddShareOrderIncome(int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Only the id comes from the caller. The token is read from MyApplication.Token at the
        // time of the call, so it reflects whatever value that field holds then.
        return toSubscribe(apiInterface.AddShareOrderIncome(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/services/app/shippingAddress/AddShippingAddress */
    public Subscription AddShippintAddress(String name, String phoneNumber, String address, String detail, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Uses the stored token. UpdateShippingAddress instead takes the token from the caller and
        // also sends gender and coordinates, which this add call never sends.
        return toSubscribe(apiInterface.AddShippintAddress(MyApplication.Token, name, phoneNumber, address, detail), provider, subscriber);
    }

    /** POST api/services/app/shoppingCart/AddItem */
    public Subscription AddShoppCar(String commoditySkuId, String commodityProxyId, String fromProxyId, int commodityCount, Subscriber<? super NoneDataBean> subscriber) {
        // The three ids are strings passed unchanged, and commodityCount is the only number.
        return toSubscribe(apiInterface.AddShoppCar(MyApplication.Token, commoditySkuId, commodityProxyId, fromProxyId, commodityCount), null, subscriber);
    }

    /** POST api/AddWritingViewCount */
    public Subscription AddWritingViewCount(String MemberToken, String OperateIP, String WritingNo, Subscriber<? super NetBean> subscriber) {
        // Old-API call: the caller supplies MemberToken and OperateIP itself, and the NetBean
        // result keeps the old response shape.
        return toSubscribe(apiInterface.AddWritingViewCount(MemberToken, OperateIP, WritingNo), null, subscriber);
    }

    /** POST api/services/app/refund/ApplyRefund — goods-order refund request (interface method added) */
    public Subscription ApplyRefund(String commodityOrderId, String refundReason, String refundImageArrStr, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Overload resolved by parameter types: three strings followed by the provider select this
        // variant. It sends MyApplication.Token and calls ApplyCommodityRefund, with
        // refundImageArrStr forwarded as given.
        return toSubscribe(apiInterface.ApplyCommodityRefund(MyApplication.Token, commodityOrderId, refundReason, refundImageArrStr), provider, subscriber);
    }

    /** POST api/services/app/applyRefundAppservice/ApplyRefund */
    public Subscription ApplyRefund(String Authorization, int type, int orderId, String description, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The (String, int, int, String) signature selects this variant. It goes to a different
        // endpoint and takes the token from the caller.
        return toSubscribe(apiInterface.ApplyRefund(Authorization, type, orderId, description), provider, subscriber);
    }

    /** POST api/services/app/commodityOrder/BuyByShoppingCartCoupon */
    public Subscription BuyByShoppingCartNew(String shippingAddressId, int payType, double totalPrice, double totalCalutePrice, String shoppingCartGroupJson, String commodityCountItemDeductJson, Subscriber<? super ShoppingCarPayBean> subscriber) {
        // Like AddGoodsOrder, a fixed false is inserted as the fourth argument. Both JSON strings
        // are forwarded unchanged, and payType is an int here.
        return toSubscribe(apiInterface.BuyByShoppingCartNew(MyApplication.Token, shippingAddressId, payType, false, totalPrice, totalCalutePrice, shoppingCartGroupJson, commodityCountItemDeductJson), null, subscriber);
    }

    /** POST api/services/app/attention/CancelAtteentionByWhere — called with the followed id and its type, so it goes to the by-condition cancel */
    public Subscription CancelAttention(String Authorization, String attentionId, int attentionType, Subscriber<? super NoneDataBean> subscriber) {
        // Sends exactly the same request as CancelAttentionUser below: both pass the id and type
        // to the three-argument CancelAttentionByWhere.
        return toSubscribe(apiInterface.CancelAttentionByWhere(Authorization, attentionId, attentionType), null, subscriber);
    }

    /** POST api/services/app/attention/CancelAtteentionByWhere */
    public Subscription CancelAttentionByWhere(String Authorization, String attentionId, Subscriber<? super NoneDataBean> subscriber) {
        // Two-argument form of CancelAttentionByWhere, so no attention type is sent. Java picks it
        // because the caller passes no int.
        return toSubscribe(apiInterface.CancelAttentionByWhere(Authorization, attentionId), null, subscriber);
    }

    /** POST api/services/app/attention/CancelAtteentionByWhere */
    public Subscription CancelAttentionUser(String Authorization, String attentionId, int attentionType, Subscriber<? super NoneDataBean> subscriber) {
        return toSubscribe(apiInterface.CancelAttentionByWhere(Authorization, attentionId, attentionType), null, subscriber);
    }

    /** POST api/services/app/collection/RemoveCollection */
    public Subscription CancelCollection(String Authorization, int beCollectedType, int beCollectedId, Subscriber<? super NoneDataBean> subscriber) {
        // Mirrors AddCollection, including the str() conversion of both ints to decimal text.
        return toSubscribe(apiInterface.CancelCollection(Authorization, str(beCollectedType), str(beCollectedId)), null, subscriber);
    }

    /** POST api/services/app/sweepCode/CancleOrder */
    public Subscription CancelGoodsOrder(String orderNumber, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        // Cancels by an order-number string, while CancelHariOrder identifies its order by an int
        // id.
        return toSubscribe(apiInterface.CancelGoodsOrder(MyApplication.Token, orderNumber), provider, subscriber);
    }

    /** POST api/services/app/sweepCut/CustomerCancleOrder */
    public Subscription CancelHariOrder(int id, LifecycleProvider<?> provider, Subscriber<? super GoodsPayBean> subscriber) {
        return toSubscribe(apiInterface.CancelHariOrder(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/services/app/commodityReservation/CancelReservation */
    public Subscription CancelReservationcommodity(String Authorization, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The caller passes the token and an int reservation id. The provider lets the cancel be
        // dropped if the screen ends first.
        return toSubscribe(apiInterface.CancelReservationcommodity(Authorization, id), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/ChangePhoneNum */
    public Subscription ChangePhoneNum(String Authorization, String newPhoneNum, String smsCode, Subscriber<? super NetBaseBeanV2> subscriber) {
        // No provider parameter. Both the new number and the SMS code are forwarded as typed, and
        // this wrapper validates neither.
        return toSubscribe(apiInterface.ChangePhoneNum(Authorization, newPhoneNum, smsCode), null, subscriber);
    }

    /** POST api/services/app/clearing/Clearing */
    public Subscription Clearing(String Authorization, String orderNumber, LifecycleProvider<?> provider, Subscriber<? super ResultClearingBean> subscriber) {
        // The result type ResultClearingBean is shared with FreeOrder, so both screens read the
        // same response shape.
        return toSubscribe(apiInterface.Clearing(Authorization, orderNumber), provider, subscriber);
    }

    /** POST api/services/app/shippingAddress/Delete */
    public Subscription DeleteAddress(String id, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // id is a String here, and the stored token, not a caller-supplied one, authorizes the
        // delete.
        return toSubscribe(apiInterface.DeleteAddress(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/services/app/notice/DeleteAllNotice */
    public Subscription DeleteAllNotice(String Authorization, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The second ShopService argument is always null, so the caller can clear everything but
        // can never pass that extra value.
        return toSubscribe(apiInterface.DeleteAllNotice(Authorization, null), provider, subscriber);
    }

    /** POST api/services/app/notes/Delete */
    public Subscription DeleteNotes(String id, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Deletes by String id with the stored token. The caller cannot supply a different token
        // for this call.
        return toSubscribe(apiInterface.DeleteNotes(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/services/app/techService/DeleteServiceById */
    public Subscription DeleteServiceById(String Authorization, String id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Unlike DeleteNotes, the caller supplies the token here.
        return toSubscribe(apiInterface.DeleteServiceById(Authorization, id), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/ForgotPassword */
    public Subscription ForgotPassword(String Authorization, String phoneNum, String smsCode, String newPassword, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // phoneNum, smsCode and newPassword are forwarded as given, and this wrapper checks none
        // of them.
        return toSubscribe(apiInterface.ForgotPassword(Authorization, phoneNum, smsCode, newPassword), provider, subscriber);
    }

    /** POST api/services/app/techReservation/FreeOrder */
    public Subscription FreeOrder(String Authorization, int serviceId, String reservationName, String userPhoneNumber, String gender, String reservationTime, LifecycleProvider<?> provider, Subscriber<? super ResultClearingBean> subscriber) {
        // Six caller values are sent in order, and reservationTime and gender are strings
        // forwarded without parsing.
        return toSubscribe(apiInterface.FreeOrder(Authorization, serviceId, reservationName, userPhoneNumber, gender, reservationTime), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopCommodityDetail */
    public Subscription GeStoreGoodsDetailData(int id, LifecycleProvider<?> provider, Subscriber<? super StoreGoodsDetailBean> subscriber) {
        // Takes the int id directly, without the str() conversion that AddCollection applies.
        return toSubscribe(apiInterface.GeStoreGoodsDetailData(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/GetActivityDetail */
    public Subscription GetActivityDetail(String MemberToken, String OperateIP, String StoreNo, String ActivityNo, Subscriber<? super NetBean> subscriber) {
        // Sends the same four old-API values as AddActivityViewCount but in a different order:
        // token, IP, store, activity. Each wrapper matches its own ShopService method, so the
        // orders must not be copied between them.
        return toSubscribe(apiInterface.GetActivityDetail(MemberToken, OperateIP, StoreNo, ActivityNo), null, subscriber);
    }

    /** POST api/Refund/AgainRefund */
    public Subscription GetAgainRefund(String MemberToken, String OperateIp, String ApplyRefundId, Subscriber<? super CancelRefundBean> subscriber) {
        // The wrapper name differs from ShopService.AgainRefund. The refund id is a String here,
        // while GetRefundVerify sends it as an int.
        return toSubscribe(apiInterface.AgainRefund(MemberToken, OperateIp, ApplyRefundId), null, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetAgentShopData(String Authorization, String filter, Boolean filterNew, String sorting, String commodityTypeParentId, int pageSize, int pageIndex, Boolean random, LifecycleProvider<?> provider, Subscriber<? super AgentRepertoryBean> subscriber) {
        // filterNew and random are boxed Booleans, so null is a legal value and is forwarded as
        // null. Page size and index come from the caller.
        return toSubscribe(apiInterface.GetAgentShopData(Authorization, filter, filterNew, sorting, commodityTypeParentId, pageSize, pageIndex, random), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetAllCateById */
    public Subscription GetAllCateById(int id, LifecycleProvider<?> provider, Subscriber<? super StoreGoodsTypeBean> subscriber) {
        return toSubscribe(apiInterface.GetAllCateById(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetAllType */
    public Subscription GetAllType(String Authorization, LifecycleProvider<?> provider, Subscriber<? super GetAllCommodityTypeBean> subscriber) {
        // GetAllType takes the token from the caller and sends no type. The two FirstPage wrappers
        // below use the stored token and add an int type.
        return toSubscribe(apiInterface.GetAllType(Authorization), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetAllType */
    public Subscription GetAllTypeFirstPage(int type, LifecycleProvider<?> provider, Subscriber<? super GetAllCommodityTypeBean> subscriber) {
        // GetAllTypeFirstPageForActivity below sends the identical request; only the method name
        // differs.
        return toSubscribe(apiInterface.GetAllTypeFirstPage(MyApplication.Token, type), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetAllType */
    public Subscription GetAllTypeFirstPageForActivity(int type, LifecycleProvider<?> provider, Subscriber<? super GetAllCommodityTypeBean> subscriber) {
        return toSubscribe(apiInterface.GetAllTypeFirstPage(MyApplication.Token, type), provider, subscriber);
    }

    /** GET api/services/app/techBarbershop/GetApplyList */
    public Subscription GetApplyList(String Authorization, Subscriber<? super NewArisanListBeanV2> subscriber) {
        return toSubscribe(apiInterface.GetApplyList(Authorization), null, subscriber);
    }

    /** POST api/Refund/ApplyRefund — wrapper-only name for the old refund request */
    public Subscription GetApplyRefund(String MemberToken, String OperateIp, String OrderNo, String RefundReason, Subscriber<? super ApplyRefundBean> subscriber) {
        // Calls the four-String ApplyRefund of ShopService. This old endpoint identifies the order
        // by OrderNo text, rather than by the int ids the newer refund calls use.
        return toSubscribe(apiInterface.ApplyRefund(MemberToken, OperateIp, OrderNo, RefundReason), null, subscriber);
    }

    /** GET api/services/app/cutAttr/GetAppointSubInfo */
    public Subscription GetAppointSubInfo(int id, Subscriber<? super HairAppointBean> subscriber) {
        return toSubscribe(apiInterface.GetAppointSubInfo(MyApplication.Token, id), null, subscriber);
    }

    /** GET api/Article/GetArticleList */
    public Subscription GetArticleList(int paging, String ArticleId, String ArticleCategoryId, Subscriber<? super NetBean> subscriber) {
        // paging is passed first and is the only number. The two ids are strings.
        return toSubscribe(apiInterface.GetArticleList(paging, ArticleId, ArticleCategoryId), null, subscriber);
    }

    /** POST api/BankCard/GetBankCard */
    public Subscription GetBankCard(String MemberToken, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // Old-API bank card read. The caller supplies both MemberToken and OperateIp.
        return toSubscribe(apiInterface.GetBankCard(MemberToken, OperateIp), null, subscriber);
    }

    /** POST api/BankCard/BankCardUpdate */
    public Subscription GetBankCardUpdate(String MemberToken, String OperateIp, String BankCardId, String CardNo, String BankName, String OpenSubBankName, String LoginPwd, Subscriber<? super NetBean> subscriber) {
        // Seven strings are forwarded in order. LoginPwd is passed through as given and is not
        // kept by this wrapper.
        return toSubscribe(apiInterface.GetBankCardUpdate(MemberToken, OperateIp, BankCardId, CardNo, BankName, OpenSubBankName, LoginPwd), null, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetBeautifulHome(String Authorization, String order, String lat, String lng, int pageIndex, int type, int cityId, String isPopularize, boolean isTogether, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // The page size is not a parameter: PAGE_SIZE (20) is inserted between pageIndex and type.
        // Each page therefore asks for 20 items, so pageIndex 3 is the block of items 41 to 60 if
        // the server counts pages from 1. lat and lng are the caller's strings, not lat() and
        // lng().
        return toSubscribe(apiInterface.GetBeautifulHome(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, type, cityId, isPopularize, isTogether), provider, subscriber);
    }

    /** POST api/Refund/CancelRefund */
    public Subscription GetCancelRefund(String MemberToken, String OperateIp, String ApplyRefundId, Subscriber<? super CancelRefundBean> subscriber) {
        // Calls ShopService.CancelRefund, the old endpoint. cancelRefund further down calls the
        // newer one with an Authorization token.
        return toSubscribe(apiInterface.CancelRefund(MemberToken, OperateIp, ApplyRefundId), null, subscriber);
    }

    /** GET api/services/app/helpFreeGoods/GetClassList */
    public Subscription GetClassList(String Authorization, LifecycleProvider<?> provider, Subscriber<? super GetClassListBean> subscriber) {
        return toSubscribe(apiInterface.GetClassList(Authorization), provider, subscriber);
    }

    /** POST api/Coupon/GetCouponByUser */
    public Subscription GetCouponByUser(String MemberToken, String StoreNo, Subscriber<? super ReceiptCouponBean> subscriber) {
        // StoreNo identifies the store in the old API, and the result type is ReceiptCouponBean.
        return toSubscribe(apiInterface.GetCouponByUser(MemberToken, StoreNo), null, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopDetailByLeaderId */
    public Subscription GetFindShopDetailListData(int pageIndex, int pageSize, int leaderId, int type, LifecycleProvider<?> provider, Subscriber<? super FindStoreDetailListBean> subscriber) {
        // pageIndex and pageSize go before the token in the ShopService call. The wrapper's own
        // order is pageIndex, pageSize, leaderId, type.
        return toSubscribe(apiInterface.getFindShopDetailListData(pageIndex, pageSize, MyApplication.Token, leaderId, type), provider, subscriber);
    }

    /** POST api/services/app/commodity/Delete */
    public Subscription GetGeneralCommodityDelete(String Authorization, String id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        return toSubscribe(apiInterface.GetGeneralCommodityDelete(Authorization, id), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetHotGroup */
    public Subscription GetGetHotGroup(LifecycleProvider<?> provider, Subscriber<? super FirstPageHotGroupBean> subscriber) {
        return toSubscribe(apiInterface.GetGetHotGroup(MyApplication.Token), provider, subscriber);
    }

    /** POST api/Withdraw/GetWithdrawByMember */
    public Subscription GetGetWithdrawByPage(String MemberToken, String OperateIp, int PageIndex, int PageSize, String WithdrawState, Subscriber<? super NetBean> subscriber) {
        // Old-API withdraw list with caller-chosen PageIndex and PageSize. WithdrawState is a
        // String filter.
        return toSubscribe(apiInterface.GetGetWithdrawByPage(MemberToken, OperateIp, PageIndex, PageSize, WithdrawState), null, subscriber);
    }

    /** GET api/services/app/sweepCode/GetCustomerOrderListByState */
    public Subscription GetGoodsOrderData(int pageIndex, int pageSize, int isAll, int state, LifecycleProvider<?> provider, Subscriber<? super GoodsOrderBean> subscriber) {
        // The wrapper takes paging first, but ShopService receives token, isAll, state, pageIndex,
        // pageSize. For example, (1, 20, 0, 2) is sent as (token, 0, 2, 1, 20).
        return toSubscribe(apiInterface.GetGoodsOrderData(MyApplication.Token, isAll, state, pageIndex, pageSize), provider, subscriber);
    }

    /** GET api/services/app/sweepCode/GetLeaderOrderByOrderNumber */
    public Subscription GetGoodsOrderDetail(String Authorization, String OrderNumber, LifecycleProvider<?> provider, Subscriber<? super GoodsOrderDetailBean> subscriber) {
        // OrderNumber is a String, and the caller's token is used, unlike GetHairOrderDetailData,
        // which reads MyApplication.Token.
        return toSubscribe(apiInterface.GetGoodsOrderDetail(Authorization, OrderNumber), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCustomerCutOrder */
    public Subscription GetHairOrderData(int pageIndex, int pageSize, int isAll, int state, LifecycleProvider<?> provider, Subscriber<? super HairOrderBean> subscriber) {
        // Same reordering as GetGoodsOrderData: the paging values move to the end of the
        // ShopService call.
        return toSubscribe(apiInterface.GetHairOrderData(MyApplication.Token, isAll, state, pageIndex, pageSize), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCutOrderByNum */
    public Subscription GetHairOrderDetailData(String OrderNumber, LifecycleProvider<?> provider, Subscriber<? super HairOrderDetailBean> subscriber) {
        return toSubscribe(apiInterface.GetHairOrderDetailData(MyApplication.Token, OrderNumber), provider, subscriber);
    }

    /** GET api/services/app/helpFreeGoods/GetHelpFreeGoodsList */
    public Subscription GetHelpFreeGoodsList(String Authorization, int classId, int pageIndex, String lat, String lng, LifecycleProvider<?> provider, Subscriber<? super GetHelpFreeGoodsListBean> subscriber) {
        // After classId the call always sends true and null, then PAGE_SIZE (20) after pageIndex.
        // Callers can set neither of those two values nor the page size.
        return toSubscribe(apiInterface.GetHelpFreeGoodsList(Authorization, classId, true, null, pageIndex, PAGE_SIZE, lat, lng), provider, subscriber);
    }

    /** GET api/services/app/helpFreeOrder/GetHelpFreeOrderById */
    public Subscription GetHelpFreeOrderById(String Authorization, int id, LifecycleProvider<?> provider, Subscriber<? super HelpFreePayBean> subscriber) {
        return toSubscribe(apiInterface.GetHelpFreeOrderById(Authorization, id), provider, subscriber);
    }

    /** GET api/services/app/helpFreeOrder/GetHelpFreeOrderList */
    public Subscription GetHelpFreeOrderList(String Authorization, int state, String lat, String lng, LifecycleProvider<?> provider, Subscriber<? super MyFreeAdmissionBean> subscriber) {
        // state is the only filter. lat and lng come from the caller as strings, not from Hawk.
        return toSubscribe(apiInterface.GetHelpFreeOrderList(Authorization, state, lat, lng), provider, subscriber);
    }

    /** POST api/HomeSchoolForInfo */
    public Subscription GetHomeSchoolForInfo(int Paging, String SystemCode, String MemberToken, String ProductType, String ProductSortType, String OperateIp, String styleID, int IsRecommend, int CountryId, String CityId, Subscriber<? super NetBean> subscriber) {
        // SystemCode is taken from the caller here, while RecommendedActivity fills in SYSTEM_CODE
        // itself.
        return toSubscribe(apiInterface.HomeSchoolForInfo(Paging, SystemCode, MemberToken, ProductType, ProductSortType, OperateIp, styleID, IsRecommend, CountryId, CityId), null, subscriber);
    }

    /** GET api/services/app/commodity/GetHotCommodityGroup */
    public Subscription GetHotCommodityGroup(int id, LifecycleProvider<?> provider, Subscriber<? super FirstPageHotCommodityBean> subscriber) {
        return toSubscribe(apiInterface.GetHotCommodityGroup(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/Comment/InsertComment */
    public Subscription GetInsertComment(String MemberToken, int TargetId, int TargetType, String AuthorAccountNo, String TargetAccountNo, String Message, int MessageType, int ParentId, int StarLevel, String ItemName, String ImgsArray, int OtherId, Subscriber<? super NetBaseBean> subscriber) {
        // All twelve values are forwarded in the declared order. The six int fields (TargetId,
        // TargetType, MessageType, ParentId, StarLevel, OtherId) cannot be null, so an unused one
        // is sent as whatever int the caller passes.
        return toSubscribe(apiInterface.InsertComment(MemberToken, TargetId, TargetType, AuthorAccountNo, TargetAccountNo, Message, MessageType, ParentId, StarLevel, ItemName, ImgsArray, OtherId), null, subscriber);
    }

    /** POST api/Withdraw/InsertWithdraw */
    public Subscription GetInsertWithdraw(String MemberToken, String OperateIp, String WithdrawAmount, String ApplyRemark, String BankCardId, String Code, Subscriber<? super NetBaseBean> subscriber) {
        // WithdrawAmount travels as a String, so no numeric rounding happens here. Code is passed
        // as given.
        return toSubscribe(apiInterface.GetInsertWithdraw(MemberToken, OperateIp, WithdrawAmount, ApplyRemark, BankCardId, Code), null, subscriber);
    }

    /** GET api/services/app/openMemberPrice/GetList */
    public Subscription GetList(String Authorization, LifecycleProvider<?> provider, Subscriber<? super AppoinRecomPayBean> subscriber) {
        return toSubscribe(apiInterface.GetList(Authorization), provider, subscriber);
    }

    /** GET api/services/app/beautifulType/GetListByParentId */
    public Subscription GetListByParentId2(int techId, int parentId, LifecycleProvider<?> provider, Subscriber<? super UploadingOfWorkBean> subscriber) {
        // Sends only techId and parentId, with no token at all.
        return toSubscribe(apiInterface.GetListByParentId2(techId, parentId), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetUserCutCoupon — the user's own salon coupons, first page of LIST_ALL_SIZE */
    public Subscription GetMineStoreAllCoupon(LifecycleProvider<?> provider, Subscriber<? super UserCouponHairBean> subscriber) {
        // Requests page index 1 with size LIST_ALL_SIZE (100) in a single call. A user with 130
        // coupons gets only the first 100 from this wrapper, because no later page is requested.
        return toSubscribe(apiInterface.GetUserCutCoupon(MyApplication.Token, LIST_ALL_SIZE, 1), provider, subscriber);
    }

    /** GET api/services/app/barbershop/GetNearbyBarbershop */
    public Subscription GetNearbyBarbershop(String Authorization, String businessType, String lng, String lat, String filter, int pageSize, int pageIndex, Subscriber<? super StoreSearchBeanV2> subscriber) {
        // Here lng precedes lat, and pageSize precedes pageIndex, in both the wrapper's and
        // ShopService's order.
        return toSubscribe(apiInterface.GetNearbyBarbershop(Authorization, businessType, lng, lat, filter, pageSize, pageIndex), null, subscriber);
    }

    /** GET api/services/app/offlineShop/GetNearbyOfflineShop */
    public Subscription GetNearbyOfflineShop(String Authorization, String lng, String lat, String filter, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super StoreSearchBeanV2> subscriber) {
        // Same parameter layout as GetNearbyBarbershop minus businessType, and this one accepts a
        // provider.
        return toSubscribe(apiInterface.GetNearbyOfflineShop(Authorization, lng, lat, filter, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetNearbyOrderShopList */
    public Subscription GetNearbyOrderShopList(int pageIndex, int pageSize, String firstType, String filter, LifecycleProvider<?> provider, Subscriber<? super FindNearbyshopDataBean> subscriber) {
        // The location is not a parameter: lat() and lng() read the Hawk values at call time. With
        // nothing stored both are 0.0, so the server is asked for shops near 0.0, 0.0.
        return toSubscribe(apiInterface.GetNearbyOrderShopList(pageIndex, pageSize, MyApplication.Token, lat(), lng(), firstType, filter), provider, subscriber);
    }

    /** GET api/services/app/bale/GetNotesTagDetail */
    public Subscription GetNotesTagData(String notesTagId, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super TopicDetailBean> subscriber) {
        // notesTagId is a String and pageIndex an int. GetTopicData sends a brandId through a
        // method with the same shape.
        return toSubscribe(apiInterface.GetNotesTagData(MyApplication.Token, notesTagId, pageIndex), provider, subscriber);
    }

    /** POST api/Order/GetOrderAccountNo */
    public Subscription GetOrderAccountNo(String MemberToken, String OperateIP, int Status, int Expired, int PageIndex, int PageSize, Subscriber<? super NetBean> subscriber) {
        // Expired is an int flag rather than a boolean, and all paging values come from the
        // caller.
        return toSubscribe(apiInterface.GetOrderAccountNo(MemberToken, OperateIP, Status, Expired, PageIndex, PageSize), null, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetOrderById */
    public Subscription GetOrderById(String id, LifecycleProvider<?> provider, Subscriber<? super OrderDetailBean> subscriber) {
        // id is a String here, while cancelOrder identifies an order by int id.
        return toSubscribe(apiInterface.GetOrderById(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/Order/GetOrderByStoreNo */
    public Subscription GetOrderByStoreNo(String MemberToken, String OperateIp, String StoreNo, int StoreCategory, int PageIndex, int PageSize, int Status, int ProductType, Subscriber<? super NetBean> subscriber) {
        // GetOrderByStoreNoScholl below is this same call plus DateRange, Start and End. Both keep
        // the old-API argument order unchanged.
        return toSubscribe(apiInterface.GetOrderByStoreNo(MemberToken, OperateIp, StoreNo, StoreCategory, PageIndex, PageSize, Status, ProductType), null, subscriber);
    }

    /** POST api/Order/GetOrderByStoreNo */
    public Subscription GetOrderByStoreNoScholl(String MemberToken, String OperateIp, String StoreNo, int StoreCategory, int PageIndex, int PageSize, int Status, int ProductType, String DateRange, String Start, String End, Subscriber<? super NetBean> subscriber) {
        // DateRange, Start and End are appended after ProductType. All three are strings forwarded
        // without parsing.
        return toSubscribe(apiInterface.GetOrderByStoreNoScholl(MemberToken, OperateIp, StoreNo, StoreCategory, PageIndex, PageSize, Status, ProductType, DateRange, Start, End), null, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetOrderList — wrapper-only name: goods orders by role, state list and refund flag */
    public Subscription GetOrderGoodsList(String Authorization, int role, String stateArrayStr, Object refunding, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super OrderCommodityBean> subscriber) {
        // refunding is typed Object and forwarded unchanged, so a Boolean, a string or null all
        // reach ShopService as given. stateArrayStr is already-built text.
        return toSubscribe(apiInterface.GetCommodityOrderList(Authorization, role, stateArrayStr, refunding, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetOrderList */
    public Subscription GetOrderList(String Authorization, int role, String state, String sorting, LifecycleProvider<?> provider, Subscriber<? super SelllerListBean> subscriber) {
        // Same endpoint as GetOrderGoodsList, but through a method that takes state and sorting
        // strings and has no paging parameter.
        return toSubscribe(apiInterface.GetOrderList(Authorization, role, state, sorting), provider, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetUserCoinByItem */
    public Subscription GetOrderNean(String Authorization, String commodityItemCountParamJson, LifecycleProvider<?> provider, Subscriber<? super OrderNeanBean> subscriber) {
        // commodityItemCountParamJson must already be JSON text, because no conversion happens
        // here.
        return toSubscribe(apiInterface.GetOrderNean(Authorization, commodityItemCountParamJson), provider, subscriber);
    }

    /** GET api/services/app/barbershop/GetPagedBarbershop — the interface declares "sorting" twice; the search text goes in the second one */
    public Subscription GetPagedBarbershop(String Authorization, String cityId, String districtId, String shopAreaId, int businessType, String lng, String lat, String filter, String pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedBarberBeanV2> subscriber) {
        // pageSize is a String while pageIndex is an int, and businessType sits right after the
        // fixed null.
        return toSubscribe(apiInterface.GetPagedBarbershop(Authorization, cityId, districtId, shopAreaId, null, businessType, lng, lat, filter, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/bale/GetPagedBrand */
    public Subscription GetPagedBrand(String Authorization, String commodityTypeId, String brandType, String lng, String lat, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedBrandBean> subscriber) {
        // The coordinates are strings in lng, lat order, and pageSize precedes pageIndex.
        return toSubscribe(apiInterface.GetPagedBrand(Authorization, commodityTypeId, brandType, lng, lat, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodity(String commodityTypeId, String commodityTypeParentId, String isNew, String Authorization, String sellerId, String lng, String lat, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super NearbyRecomSellBean> subscriber) {
        // The wrapper's order (type ids, isNew, token, seller, coordinates) differs from
        // ShopService's order (token, seller, type ids, isNew, coordinates). ShopService then also
        // receives a fixed null and PAGE_SIZE (20) before pageIndex.
        return toSubscribe(apiInterface.GetPagedCommodity(Authorization, sellerId, commodityTypeId, commodityTypeParentId, isNew, lng, lat, null, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodity(String Authorization, String lat, String lng, String filter, String pageSize, String pageIndex, String commodityStyle, LifecycleProvider<?> provider, Subscriber<? super NewCommodityBean> subscriber) {
        // Chosen over the overload above by arity, with nine parameters and all-String values.
        // ShopService gets a fixed null in the second slot.
        return toSubscribe(apiInterface.GetPagedCommodity(Authorization, null, lat, lng, filter, pageSize, pageIndex, commodityStyle), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodity2(String Authorization, String sellerId, String commodityTypeId, String commodityTypeParentId, String lng, String lat, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super NearbyRecomSellBean> subscriber) {
        // Same argument layout as the first GetPagedCommodity overload, with null in the fifth
        // slot where that overload sends isNew. The page size is again fixed at PAGE_SIZE.
        return toSubscribe(apiInterface.GetPagedCommodity2(Authorization, sellerId, commodityTypeId, commodityTypeParentId, null, lng, lat, null, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodityGai(String Authorization, String sellerId, String mustDiscount, String mustVideo, String commodityTypeId, String commodityTypeParentId, String isNew, String lng, String lat, String filter, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super NearbyRecomSellBean> subscriber) {
        // Everything, including pageSize, is forwarded in wrapper order. mustDiscount and
        // mustVideo are strings, so a caller passes text rather than booleans.
        return toSubscribe(apiInterface.GetPagedCommodityGai(Authorization, sellerId, mustDiscount, mustVideo, commodityTypeId, commodityTypeParentId, isNew, lng, lat, filter, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/offlineShop/GetPagedOfflineShop */
    public Subscription GetPagedOfflineShop(String Authorization, String cityId, String districtId, String shopAreaId, int businessType, String lng, String lat, String filter, String pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedBarberBeanV2> subscriber) {
        // Same layout as GetPagedBarbershop, including the null in the fifth slot, but for the
        // offline-shop endpoint.
        return toSubscribe(apiInterface.GetPagedOfflineShop(Authorization, cityId, districtId, shopAreaId, null, businessType, lng, lat, filter, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/poster/GetPagedPoster */
    public Subscription GetPagedPoster(String Authorization, String filter, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedPosterListBean> subscriber) {
        // The second ShopService argument is always null, and filter follows it.
        return toSubscribe(apiInterface.GetPagedPoster(Authorization, null, filter, pageSize, pageIndex), provider, subscriber);
    }

    /** POST api/TechReservation/QueryList */
    public Subscription GetQueryList(String MemberToken, String State, String TechNo, String StoreNo, int PageIndex, String DateRange, String Start, String End, Subscriber<? super ArisanMiddleBean> subscriber) {
        // No page size is sent, only PageIndex.
        return toSubscribe(apiInterface.GetQueryList(MemberToken, State, TechNo, StoreNo, PageIndex, DateRange, Start, End), null, subscriber);
    }

    /** POST api/Classroom/GetClassroomList */
    public Subscription GetRecommendClassroomList(String ProductTypeId, int IsRecommend, String SortIndex, int PageIndex, int PageSize, String Date, Subscriber<? super GetClassroomListBean> subscriber) {
        // No token is sent. IsRecommend is an int and Date a String, both forwarded as given.
        return toSubscribe(apiInterface.GetRecommendClassroomList(ProductTypeId, IsRecommend, SortIndex, PageIndex, PageSize, Date), null, subscriber);
    }

    /** POST api/Refund/GetRefundListByStore */
    public Subscription GetRefundListByStore(String MemberToken, String OperateIp, String StoreNo, int ProductType, Subscriber<? super RefundListByStoreBean> subscriber) {
        // ProductType is an int filter, and MemberToken and OperateIp come from the caller.
        return toSubscribe(apiInterface.GetRefundListByStore(MemberToken, OperateIp, StoreNo, ProductType), null, subscriber);
    }

    /** POST api/Refund/RefundVerify */
    public Subscription GetRefundVerify(String MemberToken, String OperateIp, int ApplyRefundId, String StoreNo, int IsPass, String RejectReason, Subscriber<? super NetBean> subscriber) {
        // ApplyRefundId is an int here, though the cancel and again-refund calls send it as a
        // String. IsPass is an int flag.
        return toSubscribe(apiInterface.GetRefundVerify(MemberToken, OperateIp, ApplyRefundId, StoreNo, IsPass, RejectReason), null, subscriber);
    }

    /** GET api/services/app/commodityReservation/GetReservationById */
    public Subscription GetReservationById(String Authorization, int id, LifecycleProvider<?> provider, Subscriber<? super OrderDetailsBeanV2> subscriber) {
        return toSubscribe(apiInterface.GetReservationById(Authorization, id), provider, subscriber);
    }

    /** GET api/services/app/techReservation/GetReservationDetilById */
    public Subscription GetReservationDetilById(String Authorization, int id, LifecycleProvider<?> provider, Subscriber<? super ArisanReservationBean> subscriber) {
        return toSubscribe(apiInterface.GetReservationDetilById(Authorization, id), provider, subscriber);
    }

    /** POST api/HomeDoctor */
    public Subscription GetSearchHomeDoctor(String MemberToken, int IsRecommend, int Paging, String CountryId, String OperateIP, String ProductType, String SortBy, String SystemCode, Subscriber<? super NetBean> subscriber) {
        // Old-API call with its own value order. CountryId is a String here, while
        // GetHomeSchoolForInfo sends it as an int.
        return toSubscribe(apiInterface.GetSearchHomeDoctor(MemberToken, IsRecommend, Paging, CountryId, OperateIP, ProductType, SortBy, SystemCode), null, subscriber);
    }

    /** GET api/services/app/shippingAddress/GetSelfAddressList */
    public Subscription GetSelfAddressList(String Authorization, LifecycleProvider<?> provider, Subscriber<? super ReceivingAddressBean> subscriber) {
        return toSubscribe(apiInterface.GetSelfAddressList(Authorization), provider, subscriber);
    }

    /** GET api/services/app/sellerInfo/GetSelfSeller */
    public Subscription GetSelfSeller(String Authorization, LifecycleProvider<?> provider, Subscriber<? super NewSalesmanBean> subscriber) {
        return toSubscribe(apiInterface.GetSelfSeller(Authorization), provider, subscriber);
    }

    /** GET api/services/app/bale/GetSellHome */
    public Subscription GetSellHome2(String Authorization, String lng, String lat, int cityId, String commodityStyle, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetSellHomeBean> subscriber) {
        // Calls ShopService.GetSellHome. lng precedes lat, then cityId, and pageSize comes before
        // pageIndex.
        return toSubscribe(apiInterface.GetSellHome(Authorization, lng, lat, cityId, commodityStyle, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetServiceCoupon */
    public Subscription GetServiceCoupon(int leaderId, int subUserId, LifecycleProvider<?> provider, Subscriber<? super UserCouponDTOBean> subscriber) {
        // leaderId and subUserId are both ints in the order ShopService expects, so swapping them
        // at a call site would still compile.
        return toSubscribe(apiInterface.GetServiceCoupon(MyApplication.Token, leaderId, subUserId), provider, subscriber);
    }

    /** GET api/services/app/techService/GetServiceListByTypeId */
    public Subscription GetServiceListByTypeId(String Authorization, int beautifulType, String lat, String lng, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetServiceListBean> subscriber) {
        // PAGE_SIZE (20) is inserted before pageIndex, so callers only choose the page.
        return toSubscribe(apiInterface.GetServiceListByTypeId(Authorization, beautifulType, lat, lng, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/techService/GetServiceListByTypeId — the all-video list, not only promoted ones */
    public Subscription GetServiceListByTypeIdV2(String Authorization, int beautifulType, String lat, String lng, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetServiceListBean> subscriber) {
        // A fixed false is sent in the second slot, ahead of beautifulType. That is the only
        // difference from GetServiceListByTypeId.
        return toSubscribe(apiInterface.GetServiceListByTypeIdV2(Authorization, false, beautifulType, lat, lng, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodityProxy/GetPaged */
    public Subscription GetShopBean(String Authorization, String commodityTypeParentId, String filter, Boolean filterNew, String sorting, int pageSize, int pageIndex, boolean random, LifecycleProvider<?> provider, Subscriber<? super ShopBean> subscriber) {
        // random is a primitive boolean here but a Boolean in GetAgentShopData, so this form
        // cannot send null for it.
        return toSubscribe(apiInterface.getShopBean(Authorization, commodityTypeParentId, filter, filterNew, sorting, pageSize, pageIndex, random), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetAllShopDetailCoupon */
    public Subscription GetShopDetailCouponByLeaderId(int id, LifecycleProvider<?> provider, Subscriber<? super StoreGoodsShowBean> subscriber) {
        return toSubscribe(apiInterface.GetShopDetailCouponByLeaderId(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetShopOtherTypeData(String Authorization, String commodityTypeId, int pageIndex, int pageSize, Boolean filterNew, String sorting, Subscriber<? super AgentRepertoryBean> subscriber) {
        // The wrapper takes pageIndex then pageSize, but ShopService receives pageSize then
        // pageIndex. For example, a call with pageIndex 2 and pageSize 20 reaches ShopService as
        // 20, 2.
        return toSubscribe(apiInterface.GetShopOtherTypeData(Authorization, commodityTypeId, pageSize, pageIndex, filterNew, sorting), null, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetShopTypeData(String Authorization, String leafCommodityTypeId, int pageIndex, int pageSize, Boolean filterNew, String sorting, Subscriber<? super AgentRepertoryBean> subscriber) {
        // Same page-order swap as GetShopOtherTypeData.
        return toSubscribe(apiInterface.GetShopTypeData(Authorization, leafCommodityTypeId, pageSize, pageIndex, filterNew, sorting), null, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCutShopCouponByIdAysnc */
    public Subscription GetStoreAllCoupon(int id, LifecycleProvider<?> provider, Subscriber<? super UserCouponDTOBean> subscriber) {
        return toSubscribe(apiInterface.GetStoreAllCoupon(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/cutAttr/GetSubAppointment */
    public Subscription GetSubAppointment(int id, LifecycleProvider<?> provider, Subscriber<? super SubAppointmentBean> subscriber) {
        return toSubscribe(apiInterface.GetSubAppointment(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetSubaccountLineByLeaderId */
    public Subscription GetSubaccountByLeaderId(int leaderId, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super StoreHairBean> subscriber) {
        // Calls GetSubaccountLineByLeaderId, with pageSize before pageIndex in both lists.
        return toSubscribe(apiInterface.GetSubaccountLineByLeaderId(MyApplication.Token, leaderId, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetSubDetail */
    public Subscription GetSubaccountLineBySubId(int id, LifecycleProvider<?> provider, Subscriber<? super HairerDetailBean> subscriber) {
        return toSubscribe(apiInterface.GetSubaccountLineBySubId(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/techService/GetTechServiseByWhere */
    public Subscription GetTechService(String Authorization, String techId, String type, String sorting, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super ArisanSpcialProjectBean> subscriber) {
        // Sends only five values and no page size. The GetTechServiseByWhere overloads below send
        // flags and sizes as well.
        return toSubscribe(apiInterface.GetTechServise(Authorization, techId, type, sorting, pageIndex), provider, subscriber);
    }

    /** POST api/Product/GetTechServiceCondition */
    public Subscription GetTechServiceCondition(String MemberToken, Subscriber<? super ArtisanSearchBean> subscriber) {
        // Only MemberToken is sent, with no IP or paging values.
        return toSubscribe(apiInterface.GetTechServiceCondition(MemberToken), null, subscriber);
    }

    /** GET api/services/app/techService/GetTechServiseByWhere */
    public Subscription GetTechServiseByWhere(String Authorization, String techId, String aClass, String isAll, String isDiscount, String isTop, String isNew, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super ArisanSpcialProjectBean> subscriber) {
        // All filters are strings forwarded unchanged, and pageSize comes before pageIndex.
        return toSubscribe(apiInterface.GetTechServiseByWhere(Authorization, techId, aClass, isAll, isDiscount, isTop, isNew, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/techService/GetTechServiseByWhere */
    public Subscription GetTechServiseByWhere(String Authorization, String techId, String aClass, String isAll, String isDiscount, String isTop, String isNew, int pageSize, int pageIndex, String sorting, LifecycleProvider<?> provider, Subscriber<? super ArisanSpcialProjectBean> subscriber) {
        // Identical to the overload above except that sorting is appended last. Java picks this
        // one when a sorting String follows pageIndex.
        return toSubscribe(apiInterface.GetTechServiseByWhere(Authorization, techId, aClass, isAll, isDiscount, isTop, isNew, pageSize, pageIndex, sorting), provider, subscriber);
    }

    /** GET api/services/app/bale/GetNotesTagDetail */
    public Subscription GetTopicData(String brandId, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super TopicDetailBean> subscriber) {
        // The brandId is sent in the position where GetNotesTagData sends a notesTagId, and the
        // result type is the same TopicDetailBean.
        return toSubscribe(apiInterface.GetTopicData(MyApplication.Token, brandId, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/cutAttr/GetUserAppointment */
    public Subscription GetUserAppointment(int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super HairIndexBean> subscriber) {
        // pageSize precedes pageIndex after the stored token.
        return toSubscribe(apiInterface.GetUserAppointment(MyApplication.Token, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/sweepCode/NewGetUserCouponByDetailId */
    public Subscription GetUserCouponByDetailId(String newCouponDetailJson, LifecycleProvider<?> provider, Subscriber<? super CouponForGoodsBean> subscriber) {
        // newCouponDetailJson is already-built JSON text, forwarded unchanged.
        return toSubscribe(apiInterface.GetUserCouponByDetailId(MyApplication.Token, newCouponDetailJson), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetUserCutCoponBySkuItemId */
    public Subscription GetUserCutCoponBySkuItemId(String cutSkuItemJson, Subscriber<? super HairCouponPayBean> subscriber) {
        // cutSkuItemJson is forwarded as JSON text, and no provider is accepted.
        return toSubscribe(apiInterface.GetUserCutCoponBySkuItemId(MyApplication.Token, cutSkuItemJson), null, subscriber);
    }

    /** GET api/services/app/accountSetting/GetUserInfo */
    public Subscription GetUserInfo(LifecycleProvider<?> provider, Subscriber<? super UserInfoDto> subscriber) {
        // GetUserInfoById below differs only in adding an id and in its result type.
        return toSubscribe(apiInterface.GetUserInfo(MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/accountSetting/GetUserInfoById — wrapper-only name: another user's profile by id */
    public Subscription GetUserInfoById(String id, LifecycleProvider<?> provider, Subscriber<? super UserDetailIdBean> subscriber) {
        // Calls getUserDetailById with the stored token and the id as a String.
        return toSubscribe(apiInterface.getUserDetailById(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetUserMemberCardByLeaderId */
    public Subscription GetUserMemberCardByLeaderId(int id, Subscriber<? super HairMemberBean> subscriber) {
        return toSubscribe(apiInterface.GetUserMemberCardByLeaderId(MyApplication.Token, id), null, subscriber);
    }

    /** GET api/services/app/notice/GetSystemNoticeListByUser */
    public Subscription GetUserNoticeList(String Authorization, LifecycleProvider<?> provider, Subscriber<? super ArisanMyMessageBeanV2> subscriber) {
        return toSubscribe(apiInterface.GetUserNoticeList(Authorization), provider, subscriber);
    }

    /** POST api/Withdraw/WithdrawSendSms */
    public Subscription GetWithdrawSendSms(String MemberToken, String OperateIp, String Bankcard, Subscriber<? super NetBaseBean> subscriber) {
        return toSubscribe(apiInterface.GetWithdrawSendSms(MemberToken, OperateIp, Bankcard), null, subscriber);
    }

    /** GET api/services/app/bale/GetNotesTagDetail */
    public Subscription GetlocalNotesTag(int pageIndex, String notesTagId, LifecycleProvider<?> provider, Subscriber<? super TopicDetailBean> subscriber) {
        // The token goes last here, after notesTagId and pageIndex, unlike GetNotesTagData, which
        // sends it first.
        return toSubscribe(apiInterface.GetlocalNotesTag(notesTagId, pageIndex, MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/techService/LocationSearchService */
    public Subscription LocationSearchService(String Authorization, int parentType, String beautifulType, String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetServiceListBean> subscriber) {
        // PAGE_SIZE (20) fills in the page size. parentType is an int, but beautifulType is a
        // String.
        return toSubscribe(apiInterface.LocationSearchService(Authorization, parentType, beautifulType, filter, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** POST api/services/app/notice/LookNotice */
    public Subscription LookNotice(int id, int noticeType, Subscriber<? super NoneDataBean> subscriber) {
        // id and noticeType are ints. With no provider, the request is not cancelled if the screen
        // closes first.
        return toSubscribe(apiInterface.LookNotice(MyApplication.Token, id, noticeType), null, subscriber);
    }

    /** GET api/services/app/bale/GetUserDetail */
    public Subscription NewsGetUserInfo(String Authorization, Subscriber<? super AccoutInfoBeanV2> subscriber) {
        // Same endpoint as getUserDetail below, but the result is read as AccoutInfoBeanV2 rather
        // than UserDetailBean, and no provider is accepted.
        return toSubscribe(apiInterface.NewsGetUserInfo(Authorization), null, subscriber);
    }

    /** POST api/services/app/evaluation/PostCommodityEvaluation */
    public Subscription PostCommodityEvaluation(String Authorization, String orderId, String evaluationListJson, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // evaluationListJson is passed as built JSON text, and orderId is a String here.
        return toSubscribe(apiInterface.PostCommodityEvaluation(Authorization, orderId, evaluationListJson), provider, subscriber);
    }

    /** POST api/services/app/content/PostContent */
    public Subscription PostContent(String Authorization, String title, String content, int authorType, int contentType, String targetType, int targetId, int star, String filePathArrayStr, int fileType, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // targetType is a String, while authorType, contentType, targetId, star and fileType are
        // ints. filePathArrayStr is already-joined text.
        return toSubscribe(apiInterface.PostContent(Authorization, title, content, authorType, contentType, targetType, targetId, star, filePathArrayStr, fileType), provider, subscriber);
    }

    /** POST api/services/app/evaluation/PostEvaluation */
    public Subscription PostEvaluation(String Authorization, int businessEntityType, String orderId, String content, String imageUrlArrayStr, int star, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // businessEntityType and star are ints, and imageUrlArrayStr is forwarded as given.
        return toSubscribe(apiInterface.PostEvaluation(Authorization, businessEntityType, orderId, content, imageUrlArrayStr, star), provider, subscriber);
    }

    /** POST api/services/app/comment/PostComment */
    public Subscription PostStoreGoodsComment(String content, int beCommentedId, int beCommentedType, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The comment type comes from the caller, but getStoreGoodsCommentList always reads with
        // STORE_GOODS_COMMENT_TYPE (10). A comment posted with any other type will not appear in
        // that list.
        return toSubscribe(apiInterface.PostStoreGoodsComment(MyApplication.Token, content, beCommentedId, beCommentedType), provider, subscriber);
    }

    /** POST api/services/app/like/AddLike */
    public Subscription PostStoreGoodsPraise(int beLikedId, int beLikedType, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Takes id before type, the reverse of AddLike, and reads the result as NetBaseBeanV2.
        return toSubscribe(apiInterface.PostStoreGoodsPraise(MyApplication.Token, beLikedId, beLikedType), provider, subscriber);
    }

    /** POST api/RecommendedActivity */
    public Subscription RecommendedActivity(String CityAreaId, int CityId, String MemberToken, String MyPosition, String OperateIp, int Paging, String ProductType, String SortBy, Subscriber<? super NetBean> subscriber) {
        // SystemCode is filled in from SYSTEM_CODE and goes last. The caller supplies the other
        // eight old-API values.
        return toSubscribe(apiInterface.RecommendedActivity(CityAreaId, CityId, MemberToken, MyPosition, OperateIp, Paging, ProductType, SortBy, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/services/app/like/RemoveLike */
    public Subscription RemoveLike(String Authorization, int beLikedType, int beLikedId, Subscriber<? super NoneDataBean> subscriber) {
        // Mirror of AddLike, with type before id.
        return toSubscribe(apiInterface.RemoveLike(Authorization, beLikedType, beLikedId), null, subscriber);
    }

    /** POST api/services/app/like/RemoveLike  */
    public Subscription RemoveStoreGoodsPraise(int beLikedId, int beLikedType, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Mirror of PostStoreGoodsPraise, with id before type, so a like added there is removed
        // here using the same argument order.
        return toSubscribe(apiInterface.RemoveStoreGoodsPraise(MyApplication.Token, beLikedId, beLikedType), provider, subscriber);
    }

    /** POST api/services/app/refund/ReturnCommodity */
    public Subscription ReturnCommodity(String id, String courierCompany, String waybillNumber, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // The refund id, courier and waybill number are all strings, sent with the stored token.
        return toSubscribe(apiInterface.ReturnCommodity(MyApplication.Token, id, courierCompany, waybillNumber), provider, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetOrderList */
    public Subscription SearchCommodityOrderList(String Authorization, int role, String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super OrderCommodityBean> subscriber) {
        // Same endpoint as GetOrderGoodsList, but it sends a search filter instead of the states
        // and refund flag.
        return toSubscribe(apiInterface.SearchCommodityOrderList(Authorization, role, filter, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/techService/SearchService */
    public Subscription SearchService(String Authorization, String lat, String lng, String filter, String pageSize, String pageIndex, LifecycleProvider<?> provider, Subscriber<? super NewProjectSearchBeanV2> subscriber) {
        // A fixed 0 is always appended last, so this search cannot change that value.
        return toSubscribe(apiInterface.SearchService(Authorization, lat, lng, filter, pageSize, pageIndex, 0), provider, subscriber);
    }

    /** POST api/services/app/sms/SendSmsForChangePhoneNum */
    public Subscription SendSmsForChangePhoneNum(String Authorization, String phoneNum, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Both SMS senders take the caller's token and a phone number string, and neither accepts
        // a provider.
        return toSubscribe(apiInterface.SendSmsForChangePhoneNum(Authorization, phoneNum), null, subscriber);
    }

    /** POST api/services/app/sms/SendSmsForForgotPassword */
    public Subscription SendSmsForForgotPassword(String Authorization, String phoneNum, Subscriber<? super NetBaseBeanV2> subscriber) {
        return toSubscribe(apiInterface.SendSmsForForgotPassword(Authorization, phoneNum), null, subscriber);
    }

    /** POST api/services/app/shoppingCart/SetItemCount */
    public Subscription SetItemCount(int id, int commodityCount, Subscriber<? super NoneDataBean> subscriber) {
        return toSubscribe(apiInterface.SetItemCount(MyApplication.Token, id, commodityCount), null, subscriber);
    }

    /** POST api/services/app/techReservation/TechCancelReservation */
    public Subscription TechCancelReservation(String Authorization, String id, String cancelReason, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        return toSubscribe(apiInterface.TechCancelReservation(Authorization, id, cancelReason), provider, subscriber);
    }

    /** POST api/services/app/sellerCommodityLibrary/UpdateCommodityLibrary */
    public Subscription UpdateCommodityLibrary(String Authorization, String coverPictureUrl, String contentUrl, String commodityName, String price, String discountPrice, String discount, boolean isNew, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Same fields as AddCommodityLibrary, except that the last int is the item id instead of
        // commodityTypeId. The category therefore cannot be changed through this call.
        return toSubscribe(apiInterface.UpdateCommodityLibrary(Authorization, coverPictureUrl, contentUrl, commodityName, price, discountPrice, discount, isNew, id), provider, subscriber);
    }

    /** POST api/services/app/sellerInfo/UpdateSelfSeller */
    public Subscription UpdateSelfSeller(String Authorization, String sellerName, String headImage, String contactNumber, String introduction, String shopName, String businessTime, String shopImageArrayStr, String addressId, String shopAreaId, String lng, String lat, String detailAddress, String jobTitle, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Same fields as AddSeller minus businessType, in the same order with lng before lat.
        return toSubscribe(apiInterface.UpdateSelfSeller(Authorization, sellerName, headImage, contactNumber, introduction, shopName, businessTime, shopImageArrayStr, addressId, shopAreaId, lng, lat, detailAddress, jobTitle), provider, subscriber);
    }

    /** POST api/services/app/shippingAddress/UpdateShippingAddress */
    public Subscription UpdateShippingAddress(String Authorization, String name, int gender, String phoneNumber, String address, String lng, String lat, String detail, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // gender is an int here but a String in UpdateUserInfo. lng and lat are strings in that
        // order, and the address id goes last.
        return toSubscribe(apiInterface.UpdateShippingAddress(Authorization, name, gender, phoneNumber, address, lng, lat, detail, id), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/UpdateUserInfo */
    public Subscription UpdateUserInfo(String Authorization, String name, String gender, String birthday, String headImage, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // gender and birthday are strings, forwarded without parsing.
        return toSubscribe(apiInterface.UpdateUserInfo(Authorization, name, gender, birthday, headImage), provider, subscriber);
    }

    /** POST api/services/app/techBarbershop/Verify */
    public Subscription Verify(String Authorization, int verifyResult, String verifyRemark, int id, Subscriber<? super NetBaseBeanV2> subscriber) {
        // verifyResult and id are ints, and verifyRemark is forwarded as given.
        return toSubscribe(apiInterface.Verify(Authorization, verifyResult, verifyRemark, id), null, subscriber);
    }

    /** POST api/services/app/shippingAddress/VerifiedIDCard */
    public Subscription applyVerified(String shippingAddressId, String idCard, Subscriber<? super NoneDataBean> subscriber) {
        // idCard is forwarded as given, with the stored token and no provider.
        return toSubscribe(apiInterface.applyVerified(MyApplication.Token, shippingAddressId, idCard), null, subscriber);
    }

    /** POST api/services/app/commodityOrder/Cancel */
    public Subscription cancelOrder(int id, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Cancels by int id with the stored token, while deleteInvalideOrder takes a nullable
        // Integer and a caller token.
        return toSubscribe(apiInterface.cancelOrder(MyApplication.Token, id), null, subscriber);
    }

    /** POST api/services/app/refund/CancelRefund */
    public Subscription cancelRefund(String Authorization, String id, Subscriber<? super NoneDataBean> subscriber) {
        // Newer refund cancel that takes a caller token and a String id, unlike the old-API values
        // GetCancelRefund sends.
        return toSubscribe(apiInterface.cancelRefund(Authorization, id), null, subscriber);
    }

    /** POST api/services/app/commodityOrder/Receipt */
    public Subscription comfirmReceipt(String Authorization, String id, Subscriber<? super NoneDataBean> subscriber) {
        return toSubscribe(apiInterface.comfirmReceipt(Authorization, id), null, subscriber);
    }

    /** POST api/services/app/imTeam/Create */
    public Subscription createTeam(String tname, String members, Subscriber<? super TeamBean> subscriber) {
        // members is a single String, so the caller must already have joined the member list into
        // it.
        return toSubscribe(apiInterface.createTeam(MyApplication.Token, tname, members), null, subscriber);
    }

    /** POST api/services/app/commodityProxy/DeleteByCommodityId */
    public Subscription deleteCommodityProxy(String id, Subscriber<? super NoneDataBean> subscriber) {
        // The id goes before the token, as in addCommodityProxy.
        return toSubscribe(apiInterface.deleteCommodityProxy(id, MyApplication.Token), null, subscriber);
    }

    /** POST api/services/app/commodityOrder/Delete */
    public Subscription deleteInvalideOrder(String Authorization, Integer id, Subscriber<? super NoneDataBean> subscriber) {
        // id is a boxed Integer, so null can be passed and is forwarded as null.
        return toSubscribe(apiInterface.deleteInvalideOrder(Authorization, id), null, subscriber);
    }

    /** POST api/services/app/imTeam/Add */
    public Subscription getAddTeam(String tid, String owner, String members, Subscriber<? super NetBaseBeanV2> subscriber) {
        // tid, owner and members are strings, and members arrives already joined, as in
        // createTeam.
        return toSubscribe(apiInterface.getAddTeam(MyApplication.Token, tid, owner, members), null, subscriber);
    }

    /** GET api/services/app/bale/GetCommodityDetail */
    public Subscription getAgentCommodityDetail(int id, LifecycleProvider<?> provider, Subscriber<? super CommodityAgentBean> subscriber) {
        // The id goes before the token, the reverse of getBaseSku and most other calls here.
        return toSubscribe(apiInterface.getAgentCommodityDetail(id, MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/bale/GetAllQuery */
    public Subscription getAllQuery(String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super AllQueryBean> subscriber) {
        // filter and pageIndex follow the stored token, and no page size is sent.
        return toSubscribe(apiInterface.getAllQuery(MyApplication.Token, filter, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/notesType/GetAllType */
    public Subscription getAllType(LifecycleProvider<?> provider, Subscriber<? super NoteAllType> subscriber) {
        return toSubscribe(apiInterface.getAllType(MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/attention/GetSelfAttentionList */
    public Subscription getAttentionList(LifecycleProvider<?> provider, Subscriber<? super SelfAttentionList> subscriber) {
        return toSubscribe(apiInterface.getAttentionList(MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/banner/GetBannerListByMenuId */
    public Subscription getBannerList(String Authorization, String id, Subscriber<? super HotImageBean> subscriber) {
        // getBannerTypeList below adds a BannerType string; otherwise the two requests match.
        return toSubscribe(apiInterface.getBannerList(Authorization, id), null, subscriber);
    }

    /** GET api/services/app/banner/GetBannerListByMenuId */
    public Subscription getBannerTypeList(String Authorization, String id, String BannerType, Subscriber<? super HotImageBean> subscriber) {
        return toSubscribe(apiInterface.getBannerTypeList(Authorization, id, BannerType), null, subscriber);
    }

    /** GET api/services/app/cutAttr/GetBaseSku */
    public Subscription getBaseSku(int id, LifecycleProvider<?> provider, Subscriber<? super HairerDetOneSkuBean> subscriber) {
        return toSubscribe(apiInterface.getBaseSku(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetBoutAreaCate */
    public Subscription getBoutAreaCate(Subscriber<? super ProductRecomBean> subscriber) {
        // Takes no argument but the subscriber, so the stored token is the only value sent.
        return toSubscribe(apiInterface.getBoutAreaCate(MyApplication.Token), null, subscriber);
    }

    /** GET api/services/app/commodity/GetBoutAreaCommodity */
    public Subscription getBoutAreaCommodity(int pageSize, int pageIndex, int cateId, LifecycleProvider<?> provider, Subscriber<? super AgentRepertoryBean> subscriber) {
        // cateId moves ahead of pageSize and pageIndex in the ShopService call.
        return toSubscribe(apiInterface.getBoutAreaCommodity(MyApplication.Token, cateId, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/collection/GetPagedCollectionCommodity */
    public Subscription getCollectShoppCar(String userId, int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super CollectShoppingBean> subscriber) {
        // pageSize and pageIndex are swapped relative to the wrapper's parameters.
        return toSubscribe(apiInterface.getCollectShoppCar(MyApplication.Token, userId, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/collection/GetPagedCollectionNotesTag — wrapper-only name: the tags a user collected */
    public Subscription getCollectionNotesTag(String userId, int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super CollectionNoteTagBean> subscriber) {
        // Uses the four-argument GetAttentionListByWhere, where pageIndex precedes pageSize.
        // obtainUserFans uses the five-argument form, which also sends a type.
        return toSubscribe(apiInterface.GetAttentionListByWhere(MyApplication.Token, userId, pageIndex, pageSize), provider, subscriber);
    }

    /** GET api/services/app/bale/GetCommodityProxyDetail */
    public Subscription getCommodityProxyDetail(int id, LifecycleProvider<?> provider, Subscriber<? super CommodityProxyDetailBean> subscriber) {
        // The location comes from lat() and lng() in Hawk, and the token goes last, after them.
        return toSubscribe(apiInterface.getCommodityProxyDetail(id, lat(), lng(), MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetByParentId — the endpoint takes no random flag; the category list is the same either way */
    public Subscription getCommodityType(String Authorization, String id, boolean random, Subscriber<? super CommodityType> subscriber) {
        return toSubscribe(apiInterface.getCommodityType(Authorization, id), null, subscriber);
    }

    /** GET api/services/app/commodity/GetCouponCommodity */
    public Subscription getCouponCommodity(int pageSize, int pageIndex, String commodityTypeParentId, String group, Subscriber<? super AgentRepertoryBean> subscriber) {
        // pageSize precedes pageIndex. commodityTypeParentId and group are strings, in the same
        // layout getHotSaleData uses.
        return toSubscribe(apiInterface.getCouponCommodity(MyApplication.Token, pageSize, pageIndex, commodityTypeParentId, group), null, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCutShop — isCoupon only changes what the screen opens on a tap; the salon list is the same */
    public Subscription getFindNearbyCutShopData(int pageIndex, int pageSize, boolean isCoupon, LifecycleProvider<?> provider, Subscriber<? super FindNearbyshopDataBean> subscriber) {
        // A fixed null follows the Hawk coordinates, and with no stored location both coordinates
        // are 0.0.
        return toSubscribe(apiInterface.getFindNearbyCutShopData(pageIndex, pageSize, MyApplication.Token, lat(), lng(), null), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetNearbyShopList */
    public Subscription getFindNearbyShopData(int pageIndex, int pageSize, String firstType, String filter, LifecycleProvider<?> provider, Subscriber<? super FindNearbyshopDataBean> subscriber) {
        // getSearchShopData and GetNearbyOrderShopList share this layout: paging, token, Hawk lat
        // and lng, firstType, filter.
        return toSubscribe(apiInterface.getFindNearbyShopData(pageIndex, pageSize, MyApplication.Token, lat(), lng(), firstType, filter), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetCouponDetailByType */
    public Subscription getFindShopCouponData(int pageIndex, int pageSize, String firstType, String filter, LifecycleProvider<?> provider, Subscriber<? super FindShopCouponDataBean> subscriber) {
        // Same layout as getFindNearbyShopData, with a different endpoint and result type.
        return toSubscribe(apiInterface.getFindShopCouponData(pageIndex, pageSize, MyApplication.Token, lat(), lng(), firstType, filter), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetCouponEntityDetailByCouponId */
    public Subscription getFindShopCouponDetailData(int couponId, int detailId, int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super FindShopCouponDetailBean> subscriber) {
        // A fixed null is sent after the Hawk coordinates, and couponId and detailId both come
        // before the paging values.
        return toSubscribe(apiInterface.getFindShopCouponDetailData(couponId, detailId, pageIndex, pageSize, MyApplication.Token, lat(), lng(), null), provider, subscriber);
    }

    /** POST api/services/app/proxyApply/AddCouponInvite */
    public Subscription getFindShopCouponDetailShareData(int couponId, LifecycleProvider<?> provider, Subscriber<? super FindShopCouponShareBean> subscriber) {
        // couponId goes before the token.
        return toSubscribe(apiInterface.getFindShopCouponDetailShareData(couponId, MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription getFlashSaleData(int pageSize, int pageIndex, String promotionSpecialId, String homeTypeId, Subscriber<? super AgentRepertoryBean> subscriber) {
        // promotionSpecialId and homeTypeId are strings after the paging values, which here put
        // pageSize first.
        return toSubscribe(apiInterface.getFlashSaleData(MyApplication.Token, pageSize, pageIndex, promotionSpecialId, homeTypeId), null, subscriber);
    }

    /** GET api/services/app/evaluation/GetPagedEvaluation */
    public Subscription getGoodsEvaluation(String Authorization, int productId, int pageIndex, int productType, Subscriber<? super GoodsEvaluationBean> subscriber) {
        // No provider is accepted, and pageIndex sits between productId and productType.
        return toSubscribe(apiInterface.getGoodsEvaluation(Authorization, productId, pageIndex, productType), null, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopDetailSkuEntityById */
    public Subscription getGoodsSku(int id, LifecycleProvider<?> provider, Subscriber<? super GoodsSkuBean> subscriber) {
        return toSubscribe(apiInterface.getGoodsSku(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetBeComment */
    public Subscription getHairComment(int majorId, int pageSize, int pageIndex, Subscriber<? super HairerShowBean> subscriber) {
        // The order is majorId, pageSize, pageIndex. getMyHairComment uses the same layout with
        // subUserId.
        return toSubscribe(apiInterface.getHairComment(MyApplication.Token, majorId, pageSize, pageIndex), null, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCustomerSubLine */
    public Subscription getHairLineUp(int id, LifecycleProvider<?> provider, Subscriber<? super GroupListBean> subscriber) {
        return toSubscribe(apiInterface.getHairLineUp(MyApplication.Token, id), provider, subscriber);
    }

    /** GET api/services/app/homeType/GetAllType */
    public Subscription getHotAllType(Subscriber<? super HotSaleTypeBean> subscriber) {
        // Sends no token at all.
        return toSubscribe(apiInterface.getHotAllType(), null, subscriber);
    }

    /** GET api/services/app/commodity/GetHotSellCommodity */
    public Subscription getHotSaleData(int pageSize, int pageIndex, String commodityTypeParentId, String group, Subscriber<? super AgentRepertoryBean> subscriber) {
        return toSubscribe(apiInterface.getHotSaleData(MyApplication.Token, pageSize, pageIndex, commodityTypeParentId, group), null, subscriber);
    }

    /** GET api/services/app/cutAttr/GetUserSpace */
    public Subscription getMyHairComment(int subUserId, int pageSize, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super HairerShowBean> subscriber) {
        return toSubscribe(apiInterface.getMyHairComment(MyApplication.Token, subUserId, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/notesTag/GetPaged */
    public Subscription getNearShop(String notesTagType, String parentId, int pageIndex, int pageSize, String Authorization, LifecycleProvider<?> provider, Subscriber<? super NotesTagPageBean> subscriber) {
        // The caller's token goes last, after the paging values.
        return toSubscribe(apiInterface.getNearShop(notesTagType, parentId, pageIndex, pageSize, Authorization), provider, subscriber);
    }

    /** GET api/services/app/notice/GetNoLookNoticeCount */
    public Subscription getNoLookNotice(LifecycleProvider<?> provider, Subscriber<? super MessageCount> subscriber) {
        return toSubscribe(apiInterface.getNoLookNotice(MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/notes/GetPaged */
    public Subscription getNotePaged(int pageIndex, int pageSize, boolean attention, String notesTypeId, String notesTagId, String filter, String sorting, LifecycleProvider<?> provider, Subscriber<? super FindShopDataBean> subscriber) {
        // attention is a primitive boolean, so a value is always sent. lat() and lng() are read
        // from Hawk and placed between the token and notesTypeId.
        return toSubscribe(apiInterface.getNotePaged(pageIndex, pageSize, MyApplication.Token, attention, lat(), lng(), notesTypeId, notesTagId, filter, sorting), provider, subscriber);
    }

    /** GET api/services/app/notice/GetPagedOrderNoticeByUser */
    public Subscription getOrderNotice(int pageIndex, LifecycleProvider<?> provider, Subscriber<? super OrderMessage> subscriber) {
        // Only pageIndex accompanies the stored token, as in getPagedCommentList and
        // getPagedLikeList below.
        return toSubscribe(apiInterface.getOrderNotice(MyApplication.Token, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/comment/GetPagedCommentByUser */
    public Subscription getPagedCommentList(int pageIndex, LifecycleProvider<?> provider, Subscriber<? super CommentByUserBean> subscriber) {
        return toSubscribe(apiInterface.getPagedCommentList(MyApplication.Token, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/like/GetPagedLikeByUser */
    public Subscription getPagedLikeList(int pageIndex, LifecycleProvider<?> provider, Subscriber<? super LikeByUserBean> subscriber) {
        return toSubscribe(apiInterface.getPagedLikeList(MyApplication.Token, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodityProxy/GetPaged — the endpoint filters by one type id: the leaf type when given, else the parent */
    public Subscription getProxyDetail(String Authorization, String commodityTypeId, String leafCommodityTypeId, Boolean filterNew, String sorting, int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super ShopBean> subscriber) {
        // leafOr example: leaf "34" with parent "12" sends "34"; an empty or null leaf with parent
        // "12" sends "12"; both null send null. pageSize is then passed before pageIndex.
        return toSubscribe(apiInterface.getProxyDetail(Authorization, leafOr(leafCommodityTypeId, commodityTypeId), filterNew, sorting, pageSize, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetSearchShopList */
    public Subscription getSearchShopData(int pageIndex, int pageSize, String firstType, String filter, LifecycleProvider<?> provider, Subscriber<? super FindNearbyshopDataBean> subscriber) {
        return toSubscribe(apiInterface.getSearchShopData(pageIndex, pageSize, MyApplication.Token, lat(), lng(), firstType, filter), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopOnlinePageIncome */
    public Subscription getShopOnlineIncome(int pageIndex, int pageSize, String monthDate, Subscriber<? super ShopOnLineComeBean> subscriber) {
        // monthDate is a String passed as given, after the paging values.
        return toSubscribe(apiInterface.getShopOnlineIncome(MyApplication.Token, pageIndex, pageSize, monthDate), null, subscriber);
    }

    /** GET api/services/app/attention/GetShopSubAttentionList */
    public Subscription getShopSubAttentionList(int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super StoreHairBean> subscriber) {
        // Only paging comes from the caller. lat() and lng() from Hawk are appended after the
        // token.
        return toSubscribe(apiInterface.getShopSubAttentionList(pageIndex, pageSize, MyApplication.Token, lat(), lng()), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopType */
    public Subscription getShopType(int id, Subscriber<? super ShopType> subscriber) {
        // No token is sent, only the int id.
        return toSubscribe(apiInterface.getShopType(id), null, subscriber);
    }

    /** GET /api/services/app/proxyApply/GetShopUnderLineIncome */
    public Subscription getShopUnderlineIncome(int pageIndex, int pageSize, Integer dateType, Integer leaderId, Subscriber<? super ShopInComeBean> subscriber) {
        // dateType and leaderId are boxed Integers, so either may be null and is then forwarded as
        // null.
        return toSubscribe(apiInterface.getShopUnderLineIncome(MyApplication.Token, pageIndex, pageSize, dateType, leaderId), null, subscriber);
    }

    /** GET api/services/app/shoppingCart/GetItemList */
    public Subscription getShoppList(Subscriber<? super ShopCarBean> subscriber) {
        return toSubscribe(apiInterface.getShoppList(MyApplication.Token), null, subscriber);
    }

    /** GET /api/services/app/comment/GetPagedComment — comments on a store's goods (type as PostStoreGoodsComment posts them) */
    public Subscription getStoreGoodsCommentList(int beCommentedId, LifecycleProvider<?> provider, Subscriber<? super StoreGoodsCommentBean> subscriber) {
        // The comment type is always STORE_GOODS_COMMENT_TYPE (10) and the last two arguments are
        // always null, so only the goods id varies.
        return toSubscribe(apiInterface.getStoreGoodsCommentList(MyApplication.Token, beCommentedId, STORE_GOODS_COMMENT_TYPE, null, null), provider, subscriber);
    }

    /** GET api/services/app/commodity/TagDictionary */
    public Subscription getTagDictionary(Subscriber<? super TagDictionBean> subscriber) {
        // Sends no token and takes no argument but the subscriber.
        return toSubscribe(apiInterface.getTagDictionary(), null, subscriber);
    }

    /** GET api/services/app/bale/GetUserDetail */
    public Subscription getUserDetail(String Authorization, LifecycleProvider<?> provider, Subscriber<? super UserDetailBean> subscriber) {
        return toSubscribe(apiInterface.getUserDetail(Authorization), provider, subscriber);
    }

    /** GET api/services/app/user/Query */
    public Subscription getUserQuery(String filter, boolean isProxyUser, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super UserQueryBean> subscriber) {
        // isProxyUser is primitive, so a value is always sent, and pageIndex is the only paging
        // value.
        return toSubscribe(apiInterface.getUserQuery(MyApplication.Token, filter, isProxyUser, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/notes/GetPaged */
    public Subscription getUserShare(boolean hasVideo, int pageIndex, int pageSize, int userId, String sorting, LifecycleProvider<?> provider, Subscriber<? super FindShopDataBean> subscriber) {
        // ShopService receives pageIndex, pageSize, hasVideo, userId, sorting and then the token,
        // an order different from the wrapper's.
        return toSubscribe(apiInterface.getUserShare(pageIndex, pageSize, hasVideo, userId, sorting, MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/newWithdraw/GetSelfPaged */
    public Subscription getWithDrawlist(int pageIndex, Subscriber<? super WithDrawListBean> subscriber) {
        return toSubscribe(apiInterface.getWithDrawlist(MyApplication.Token, pageIndex), null, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription obtainHotShopCommodity(String Authorization, int pageIndex, int pageSize, String sorting, int homeTypeId, Subscriber<? super AgentRepertoryBean> subscriber) {
        // Parameters go through in wrapper order: pageIndex, pageSize, sorting, then the int
        // homeTypeId.
        return toSubscribe(apiInterface.obtainHotShopCommodity(Authorization, pageIndex, pageSize, sorting, homeTypeId), null, subscriber);
    }

    /** POST api/services/app/attention/GetAttentionListByWhere — wrapper-only name: who follows the user (type "2") */
    public Subscription obtainUserFans(String id, String type, int pageIndex, int pageSize, LifecycleProvider<?> provider, Subscriber<? super AttentionListBean> subscriber) {
        // id and type are strings, and the paging pair follows them.
        return toSubscribe(apiInterface.GetAttentionListByWhere(MyApplication.Token, id, type, pageIndex, pageSize), provider, subscriber);
    }

    /** POST api/services/app/commodityOrder/PayOrderCoupon */
    public Subscription payOrderNew(int payType, String orderId, Subscriber<? super PayArrayOrderBean> subscriber) {
        // A fixed false is appended after orderId, as in the other order-pay calls here.
        return toSubscribe(apiInterface.payOrderNew(MyApplication.Token, payType, orderId, false), null, subscriber);
    }

    /** POST queryExpressTrackByNo */
    public Subscription queryExpressTrackByNo(String expressName, String expressNo, LifecycleProvider<?> provider, Subscriber<? super ExpressTrack> subscriber) {
        // Sends no token, only the express name and number.
        return toSubscribe(apiInterface.queryExpressTrackByNo(expressName, expressNo), provider, subscriber);
    }

    /** POST api/services/app/sweepCut/RegisterLeaderShop */
    public Subscription registerLeaderShop(String shopName, String detailAddress, String phone, String beginTime, String endTime, double lng, double lat, String description, String shopImg, String leaderShopEnvr, Subscriber<? super CommonBean> subscriber) {
        // lng comes before lat, both as doubles, and shopImg and leaderShopEnvr are forwarded as
        // strings.
        return toSubscribe(apiInterface.registerLeaderShop(MyApplication.Token, shopName, detailAddress, phone, beginTime, endTime, lng, lat, description, shopImg, leaderShopEnvr), null, subscriber);
    }

    /** POST api/services/app/sweepCut/RegisterSubAccount */
    public Subscription registerSubAccount(String name, String headerImg, String expertSkill, String desc, String phone, String position, String personImg, String beginTime, String endTime, Subscriber<? super CommonBean> subscriber) {
        // Nine caller strings go through in declared order after the stored token.
        return toSubscribe(apiInterface.registerSubAccount(MyApplication.Token, name, headerImg, expertSkill, desc, phone, position, personImg, beginTime, endTime), null, subscriber);
    }

    /** POST api/services/app/shoppingCart/RemoveItem */
    public Subscription removeItemList(String Authorization, String id, Subscriber<? super NoneDataBean> subscriber) {
        return toSubscribe(apiInterface.removeItemList(Authorization, id), null, subscriber);
    }

    /** GET api/services/app/refund/GetByOrderId */
    public Subscription requestRefundById(String Authorization, String id, Subscriber<? super RefundDetailBean> subscriber) {
        return toSubscribe(apiInterface.requestRefundById(Authorization, id), null, subscriber);
    }

    /** GET api/services/app/promotionSpecial/GetPaged */
    public Subscription requestTimeItem(int pageIndex, int pageSize, int state, Subscriber<? super FlashSaleData> subscriber) {
        // state is an int filter that follows the paging pair.
        return toSubscribe(apiInterface.requestTimeItem(MyApplication.Token, pageIndex, pageSize, state), null, subscriber);
    }

    /** POST api/services/app/shippingAddress/SetDefault */
    public Subscription setAddressDefault(String id, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        return toSubscribe(apiInterface.setAddressDefault(MyApplication.Token, id), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/UploadIDCard */
    public Subscription upLoadIdCard(String idCardFrontImgUrl, String idCardBackImgUrl, String realName, String idCard, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Both image URLs, the name and the ID number are forwarded as given, with the stored
        // token.
        return toSubscribe(apiInterface.upLoadIdCard(MyApplication.Token, idCardFrontImgUrl, idCardBackImgUrl, realName, idCard), null, subscriber);
    }
}
