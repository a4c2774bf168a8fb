/*
 * Each public method here builds one request on the Retrofit-generated UserService proxy and
 * passes it, with an optional LifecycleProvider and the caller's Subscriber, to the inherited
 * toSubscribe, returning the resulting Subscription. A single lazily created instance holds that
 * proxy in a public field. Callers reach it through getInstance, and create rebuilds the proxy if
 * the field has been set to null. The wrappers keep no per-request state. What they share is the
 * singleton, its proxy field and the static MyApplication.Token, which many of them read at the
 * moment they are called. Many wrappers also add values the screens never pass: the inherited
 * PAGE_SIZE, SYSTEM_CODE and WRITING_TARGET_TYPE constants, fixed flags, zeros and nulls,
 * sometimes reordering the caller's arguments to match the interface.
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
 * Wrapper around the UserService Retrofit interface that the screens call through Api.getUserServiceIml().
 * Each wrapper method takes the service's own arguments (the token is filled in from
 * MyApplication.Token where the caller does not pass it), optionally a LifecycleProvider that ends the
 * request with the screen, and the subscriber. Requests run on the io scheduler and are delivered on
 * the main thread.
 */
public class UserServiceIml extends ServiceCalls {

    /**
     * Written only inside the synchronized block of getInstance. Because the field is volatile, a
     * thread reading it outside the lock, as the first null check does, sees either null or a
     * fully constructed wrapper.
     */
    private static volatile UserServiceIml sInstance;

    /** The Retrofit proxy; callers that need the raw Observable (or a blocking Call) use it directly. */
    public UserService apiInterface;

    /**
     * Private, so other classes get the object only through getInstance. Each construction also
     * builds a fresh proxy.
     */
    private UserServiceIml() {
        // The proxy comes from the object returned by RetrofitUtil.getInstance(). Every wrapper
        // below calls through this one field, so replacing it changes where all of them send
        // requests.
        apiInterface = (UserService) RetrofitUtil.getInstance().create(UserService.class);
    }

    /**
     * Lazy, thread-safe creation by double-checked locking. The unlocked check keeps the common
     * path free of synchronization once the instance exists.
     */
    public static UserServiceIml getInstance() {
        // Fast path: after the first successful call this is false and no lock is taken.
        if (sInstance == null) {
            // Locks on the class object, so only one thread at a time can reach the construction
            // below.
            synchronized (UserServiceIml.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock. Without this, two wrappers
                // and two proxies could be built.
                if (sInstance == null) {
                    // The write to the volatile field happens after the constructor finishes, so
                    // threads taking the fast path never see a half-built object.
                    sInstance = new UserServiceIml();
                }
            }
        }
        // Every call after the first returns the same object, since sInstance is only assigned
        // while it is still null.
        return sInstance;
    }

    /** Makes sure the proxy exists and hands the wrapper out (Api calls getInstance().create()). */
    public UserServiceIml create() {
        // apiInterface is public and non-final, so code outside this class can set it to null.
        // Every wrapper dereferences it unconditionally, so this check rebuilds it rather than
        // letting later calls throw NullPointerException.
        if (apiInterface == null) {
            apiInterface = (UserService) RetrofitUtil.getInstance().create(UserService.class);
        }
        // Returns this same singleton so calls can be chained, e.g.
        // getInstance().create().Logout(...).
        return this;
    }

    /** A few of the user screens call endpoints that are declared on ShopService. */
    private static ShopService otherShop() {
        // Reads the proxy held by the shared ShopServiceIml instance on each call instead of
        // caching it. The result is whatever that field holds at that moment.
        return ShopServiceIml.getInstance().apiInterface;
    }

    /** POST api/services/app/attention/AddAttention */
    public Subscription AddAttention(String token, int id, int type, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The token is the caller's argument, not MyApplication.Token, so a screen can send a
        // token other than the stored one. id and type are forwarded unchanged.
        return toSubscribe(apiInterface.AddAttention(token, id, type), provider, subscriber);
    }

    /** POST api/services/app/proxyApply/AddBeComment */
    public Subscription AddHairshow(int majorId, String imgUrl, String content, LifecycleProvider<?> provider, Subscriber<? super AddShopDetailBean> subscriber) {
        // MyApplication.Token is read when this method runs, so the request carries whatever value
        // the field holds then. majorId, imgUrl and content follow it in that order.
        return toSubscribe(apiInterface.AddHairshow(MyApplication.Token, majorId, imgUrl, content), provider, subscriber);
    }

    /** POST api/services/app/like/AddLike */
    public Subscription AddLike(String authorization, int type, int beLiked, Subscriber<? super NetBaseBeanV2> subscriber) {
        // No LifecycleProvider parameter exists, so null is handed to toSubscribe. To stop the
        // request early, the caller has to keep the returned Subscription or unsubscribe its
        // subscriber.
        return toSubscribe(apiInterface.AddLike(authorization, type, beLiked), null, subscriber);
    }

    /** POST api/services/app/cutAttr/AddLeaderUserSpace */
    public Subscription AddMyHairshow(int userId, int subUserId, String imgUrl, String desc, LifecycleProvider<?> provider, Subscriber<? super AddShopDetailBean> subscriber) {
        // After the stored token, userId and subUserId go out in that order, then imgUrl and desc.
        // The two ints are easy to swap at a call site without a compile error.
        return toSubscribe(apiInterface.AddMyHairshow(MyApplication.Token, userId, subUserId, imgUrl, desc), provider, subscriber);
    }

    /** POST api/AddPayAttentionForDoctor */
    public Subscription AddPayAttentionForDoctor(String MemberToken, String OperateIp, String DoctorNo, Subscriber<? super NetBean> subscriber) {
        // The third interface argument is fixed to null between OperateIp and DoctorNo, so callers
        // cannot set it through this wrapper.
        return toSubscribe(apiInterface.AddPayAttentionForDoctor(MemberToken, OperateIp, null, DoctorNo), null, subscriber);
    }

    /** POST api/AddPayAttentionForTech */
    public Subscription AddPayAttentionForTech(String MemberToken, String OperateIP, String TechNo, Subscriber<? super NetBean> subscriber) {
        // Same shape as AddPayAttentionForDoctor: a fixed null sits between OperateIP and TechNo,
        // and no provider is passed.
        return toSubscribe(apiInterface.AddPayAttentionForTech(MemberToken, OperateIP, null, TechNo), null, subscriber);
    }

    /** POST api/services/app/report/AddReport */
    public Subscription AddReport(int userId, String reason, String tag, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // All four values go out in the order token, userId, reason, tag. tag is a single String
        // as the caller built it.
        return toSubscribe(apiInterface.AddReport(MyApplication.Token, userId, reason, tag), provider, subscriber);
    }

    /** POST api/services/app/techReservation/AddReservation */
    public Subscription AddReservation(String token, String userPhoneNumber, String gender, String reservationTime, int servieId, int togetherState, String togetherId, int payType, String reservationName, boolean isFriendPay, Subscriber<? super BookTechServiceBean> subscriber) {
        // One of three AddReservation overloads; Java picks among them by parameter list. In this
        // one, payType arrives as an int and is passed through the inherited str helper before the
        // call. Every other value goes through unchanged, with isFriendPay last.
        return toSubscribe(apiInterface.AddReservation(token, userPhoneNumber, gender, reservationTime, servieId, togetherState, togetherId, str(payType), reservationName, isFriendPay), null, subscriber);
    }

    /** POST api/services/app/commodityReservation/AddReservation */
    public Subscription AddReservation(String token, int commodityId, String customerContactNumber, String reservationTime, LifecycleProvider<?> provider, Subscriber<? super BookOrderBean> subscriber) {
        // Second overload, selected by (String, int, String, String, provider, subscriber). It
        // calls a different interface overload, for the commodityReservation path, and is the only
        // one of the three that accepts a LifecycleProvider.
        return toSubscribe(apiInterface.AddReservation(token, commodityId, customerContactNumber, reservationTime), provider, subscriber);
    }

    /** POST api/services/app/techReservation/AddReservation */
    public Subscription AddReservation(String userPhoneNumber, String gender, String reservationTime, int servieId, String reservationName, int bargainInitiatorId, Subscriber<? super BookTechServiceBean> subscriber) {
        // Third overload: it uses MyApplication.Token instead of a token argument and picks the
        // interface overload that ends with bargainInitiatorId. That overload has no
        // togetherState, togetherId, payType or isFriendPay.
        return toSubscribe(apiInterface.AddReservation(MyApplication.Token, userPhoneNumber, gender, reservationTime, servieId, reservationName, bargainInitiatorId), null, subscriber);
    }

    /** POST api/services/app/proxyApply/AddOrUpdateActivity — id 0 adds a new activity */
    public Subscription AddStoreActivity(String Authorization, int leaderId, int type, String discountNum, String maxNum, String minNum, String topNum, String creationTime, String deadTime, LifecycleProvider<?> provider, Subscriber<? super ResultV2Bean<Object>> subscriber) {
        // The trailing 0 is the activity id. Because it is hard-coded, this wrapper cannot update
        // an existing activity. The count fields stay Strings exactly as the caller formatted
        // them.
        return toSubscribe(apiInterface.AddStoreActivity(Authorization, leaderId, type, discountNum, maxNum, minNum, topNum, creationTime, deadTime, 0), provider, subscriber);
    }

    /** POST api/services/app/newWithdraw/Apply */
    public Subscription Apply(String withdrawAmount, String smsCode, LifecycleProvider<?> provider, Subscriber<? super GetCrashBean> subscriber) {
        // withdrawAmount is forwarded as the caller's String with no parsing or range check here.
        // Any validation of the amount or the smsCode happens outside this method.
        return toSubscribe(apiInterface.Apply(MyApplication.Token, withdrawAmount, smsCode), provider, subscriber);
    }

    /** POST api/Attention/Add */
    public Subscription AttenttionAdd(String MemberToken, String AccountNo, String Target, int Type, LifecycleProvider<?> provider, Subscriber<? super NetBaseBean> subscriber) {
        // Uses the older API shape, with MemberToken and AccountNo passed explicitly, and its
        // result is NetBaseBean rather than the NetBaseBeanV2 used by the app/services wrappers.
        return toSubscribe(apiInterface.AttenttionAdd(MemberToken, AccountNo, Target, Type), provider, subscriber);
    }

    /** POST api/services/app/transferUser/BindAlipay */
    public Subscription BindAlipay(String auth_code, LifecycleProvider<?> provider, Subscriber<? super GetTransferUserBean> subscriber) {
        // auth_code is forwarded as received, after the stored token.
        return toSubscribe(apiInterface.BindAlipay(MyApplication.Token, auth_code), provider, subscriber);
    }

    /** POST api/services/app/transferUser/BindWeChat */
    public Subscription BindWeChat(String openid, String access_token, LifecycleProvider<?> provider, Subscriber<? super GetTransferUserBean> subscriber) {
        // After the stored token, openid goes before access_token, the reverse of WeiXinBind,
        // which sends access_token then openid.
        return toSubscribe(apiInterface.BindWeChat(MyApplication.Token, openid, access_token), provider, subscriber);
    }

    /** POST api/services/app/attention/CancelAtteentionByWhere */
    public Subscription CancelAtteentionByWhere(String token, int type, int shopId, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // After the caller's token, type is sent before shopId; both are ints, so their order at
        // the call site matters.
        return toSubscribe(apiInterface.CancelAtteentionByWhere(token, type, shopId), provider, subscriber);
    }

    /** POST api/Attention/CancelAttenttion */
    public Subscription CancelAttenttion(String MemberToken, String AccountNo, String Target, LifecycleProvider<?> provider, Subscriber<? super NetBaseBean> subscriber) {
        // Counterpart of AttenttionAdd on the same older API. It sends MemberToken, AccountNo and
        // Target but not the Type that AttenttionAdd includes.
        return toSubscribe(apiInterface.CancelAttenttion(MemberToken, AccountNo, Target), provider, subscriber);
    }

    /** POST api/services/app/proxyApply/DeleteShopDetailById */
    public Subscription DeleteShopDetailById(String token, String commonStr, LifecycleProvider<?> provider, Subscriber<? super DeleteShopDetailByIdBean> subscriber) {
        // commonStr goes out as one String; this wrapper neither builds nor checks it.
        return toSubscribe(apiInterface.DeleteShopDetailById(token, commonStr), provider, subscriber);
    }

    /** POST api/GetActivityByStoreAll */
    public Subscription GetActivityByStoreAll(String MemberToken, String OperateIp, String StoreNo, LifecycleProvider<?> provider, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order and the response is the generic NetBean, so the
        // subscriber parses whatever that bean holds.
        return toSubscribe(apiInterface.GetActivityByStoreAll(MemberToken, OperateIp, StoreNo), provider, subscriber);
    }

    /** POST api/services/app/sweepCode/AddUserCoupon */
    public Subscription GetAddUserCoupon(String Authorization, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseMsgBean> subscriber) {
        // The wrapper is named GetAddUserCoupon but calls the interface method AddUserCoupon.
        // Authorization and id are forwarded unchanged.
        return toSubscribe(apiInterface.AddUserCoupon(Authorization, id), provider, subscriber);
    }

    /** GET api/services/app/address/GetAddressListByParentId */
    public Subscription GetAddressListByParentId(int id, LifecycleProvider<?> provider, Subscriber<? super AreaAndBusinessBean> subscriber) {
        // The first interface argument is fixed to true, so callers only choose the parent id.
        return toSubscribe(apiInterface.GetAddressListByParentId(true, id), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetAllShopCoupon */
    public Subscription GetAllShopCoupon(String authorizetion, Integer shopId, LifecycleProvider<?> provider, Subscriber<? super StoreCouponBean> subscriber) {
        // shopId is a boxed Integer, so a caller may pass null and it reaches the interface
        // unchanged.
        return toSubscribe(apiInterface.GetAllShopCoupon(authorizetion, shopId), provider, subscriber);
    }

    /** GET api/services/app/techBarbershop/GetApplyList */
    public Subscription GetApplyList(String authorization, LifecycleProvider<?> provider, Subscriber<? super HasTechAddStoreListBean> subscriber) {
        // Sends only the caller's authorization.
        return toSubscribe(apiInterface.GetApplyList(authorization), provider, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetBeautifulHome(String Authorization, String order, String lat, String lng, int pageIndex, int type, int cityId, String isPopularize, boolean isTogether, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // Callers pass only pageIndex. The inherited PAGE_SIZE is inserted right after it, so
        // every page of this list is requested with the same size.
        return toSubscribe(apiInterface.GetBeautifulHome(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, type, cityId, isPopularize, isTogether), provider, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetBeautifulHome2(String Authorization, String order, String lat, String lng, int pageIndex, int beautifulType, int cityId, String isPopularize, boolean isTogether, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // Takes the same parameters as GetBeautifulHome but calls the interface's
        // GetBeautifulHome2 method. The value named beautifulType fills the slot where the other
        // passes type.
        return toSubscribe(apiInterface.GetBeautifulHome2(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, beautifulType, cityId, isPopularize, isTogether), provider, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetBeautifulHome3(String Authorization, String order, String lat, String lng, int pageIndex, int type, int cityId, String isPopularize, boolean isTogether, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // Forwards exactly the arguments GetBeautifulHome forwards, to the same interface method.
        return toSubscribe(apiInterface.GetBeautifulHome(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, type, cityId, isPopularize, isTogether), provider, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetBeautifulHomeV2(String Authorization, String lat, String lng, int pageIndex, int type, int cityId, String isPopularize, String order, boolean isTogether, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // Parameters arrive in a different order, with order after isPopularize, and are
        // rearranged here so that order is second. order, lat, lng and isPopularize are all
        // Strings, so a call that uses GetBeautifulHome's order still compiles but sends the wrong
        // values.
        return toSubscribe(apiInterface.GetBeautifulHome(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, type, cityId, isPopularize, isTogether), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetByParentId */
    public Subscription GetByParentId(int id, Subscriber<? super GetSellerProductTypeBean> subscriber) {
        // Only the parent id is sent, with no token and no provider.
        return toSubscribe(apiInterface.GetByParentId(id), null, subscriber);
    }

    /** POST api/Classroom/GetClassroomList */
    public Subscription GetClassroomList(String SortIndex, String Date, String ProductTypeId, String StoreNo, int PageIndex, Subscriber<? super GetClassroomListBean> subscriber) {
        // PageIndex is forwarded as the last argument. Unlike most paged wrappers here, no
        // PAGE_SIZE is added.
        return toSubscribe(apiInterface.GetClassroomList(SortIndex, Date, ProductTypeId, StoreNo, PageIndex), null, subscriber);
    }

    /** GET api/services/app/bale/GetCommodityDetail */
    public Subscription GetCommodityDetail(String token, int id, String lng, String lat, LifecycleProvider<?> provider, Subscriber<? super SellerProductDetailBean> subscriber) {
        // lng comes before lat in both the parameters and the call. GetServiceById and
        // GetTechDetail take lat first, so check each call site.
        return toSubscribe(apiInterface.GetCommodityDetail(token, id, lng, lat), provider, subscriber);
    }

    /** POST api/DoctorDetail/GetDoctorDetail */
    public Subscription GetDoctorDetail(String MemberToken, String AccountNo, LifecycleProvider<?> provider, Subscriber<? super NewDoctorDetailBean> subscriber) {
        // Both values are forwarded as given to the DoctorDetail endpoint.
        return toSubscribe(apiInterface.GetDoctorDetail(MemberToken, AccountNo), provider, subscriber);
    }

    /** POST api/Comment/GetDoctorListComment */
    public Subscription GetDoctorListComment(String DoctorNo, int PageIndex, Subscriber<? super TechProductCommentListBean> subscriber) {
        // PAGE_SIZE goes before PageIndex here, the reverse of GetBeautifulHome's pageIndex,
        // PAGE_SIZE. The position follows each interface method's own order.
        return toSubscribe(apiInterface.GetDoctorListComment(DoctorNo, PAGE_SIZE, PageIndex), null, subscriber);
    }

    /** GET api/services/app/evaluation/GetEvaluationList */
    public Subscription GetEvaluationList(int businessEntityType, int businessEntityId, String productId, LifecycleProvider<?> provider, Subscriber<? super GetEvaluationListBean> subscriber) {
        // productId is a String while the two entity values are ints; all three are sent as given.
        return toSubscribe(apiInterface.GetEvaluationList(businessEntityType, businessEntityId, productId), provider, subscriber);
    }

    /** GET api/services/app/sweepCut/GetCutShopById */
    public Subscription GetHairShopEntityById(int shopId, LifecycleProvider<?> provider, Subscriber<? super HairStoreDetailBean> subscriber) {
        // Only shopId is sent, after the stored token.
        return toSubscribe(apiInterface.GetHairShopEntityById(MyApplication.Token, shopId), provider, subscriber);
    }

    /** GET /api/services/app/techService/GetHomeServiceListByType */
    public Subscription GetHomeServiceListByType(int cityId, String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetServiceListBean> subscriber) {
        // Fixed values 0 and false are inserted between cityId and filter, and callers cannot
        // change them through this wrapper. pageIndex is last and no page size is added.
        return toSubscribe(apiInterface.GetHomeServiceListByType(MyApplication.Token, cityId, 0, false, filter, pageIndex), provider, subscriber);
    }

    /** POST api/Comment/GetListCommentOfWritingHeader */
    public Subscription GetListCommentOfWritingHeader(String MemberToken, int PageIndex, String TargetId, String AccountNo, LifecycleProvider<?> provider, Subscriber<? super ProductionCommentListBean> subscriber) {
        // Besides the caller's values, the inherited WRITING_TARGET_TYPE, PAGE_SIZE and a fixed 0
        // are inserted after PageIndex. InsertProdcuitonComment sends the same target type
        // constant and 0.
        return toSubscribe(apiInterface.GetListCommentOfWritingHeader(MemberToken, PageIndex, WRITING_TARGET_TYPE, PAGE_SIZE, 0, TargetId, AccountNo), provider, subscriber);
    }

    /** GET api/services/app/map/GetMapResult */
    public Subscription GetMapResult(String token, String lng, String lat, LifecycleProvider<?> provider, Subscriber<? super GetLocationBean> subscriber) {
        // lng before lat again, after the caller's token.
        return toSubscribe(apiInterface.GetMapResult(token, lng, lat), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetProxyUserDetail */
    public Subscription GetMyProxyList(int pageSize, int pageIndex, Subscriber<? super MyProxyBean> subscriber) {
        // Unlike most paged wrappers, the caller supplies pageSize; the stored token goes first.
        return toSubscribe(apiInterface.GetMyProxyList(MyApplication.Token, pageSize, pageIndex), null, subscriber);
    }

    /** GET api/services/app/transferUser/GetOpenAuthParameters */
    public Subscription GetOpenAuthParameters(LifecycleProvider<?> provider, Subscriber<? super GetOpenAuthParametersBean> subscriber) {
        // Only the stored token is sent.
        return toSubscribe(apiInterface.GetOpenAuthParameters(MyApplication.Token), provider, subscriber);
    }

    /** GET api/services/app/bargain/GetPagedBargainInitiator */
    public Subscription GetPagedBargainInitiator(String lat, String lng, int customerId, int pageIndex, Subscriber<? super GetPagedBargainInitiatorBean> subscriber) {
        // The interface order differs from the parameters: lat and lng lead, then the stored
        // token, customerId, a fixed null, PAGE_SIZE and pageIndex. Because customerId is a
        // primitive int, 0 is sent as 0 rather than omitted.
        return toSubscribe(apiInterface.GetPagedBargainInitiator(lat, lng, MyApplication.Token, customerId, null, PAGE_SIZE, pageIndex), null, subscriber);
    }

    /** GET api/services/app/comment/GetPagedComment */
    public Subscription GetPagedComment(String Authorization, int beCommentedId, int beCommentedType, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedCommentBean> subscriber) {
        // After the caller's token, beCommentedId and beCommentedType are followed by PAGE_SIZE
        // and then pageIndex.
        return toSubscribe(apiInterface.GetPagedComment(Authorization, beCommentedId, beCommentedType, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodity(String commodityTypeParentId, String commodityTypeId, String lat, String lng, String filter, int pageIndex, String isPopularize, LifecycleProvider<?> provider, Subscriber<? super GetPagedCommodityListBean> subscriber) {
        // isPopularize arrives as a String and is converted with the inherited toBool helper. The
        // third argument, false, is the mustVideo flag, and a fixed null trails pageIndex.
        return toSubscribe(apiInterface.GetPagedCommodity(commodityTypeParentId, toBool(isPopularize), false, commodityTypeId, lat, lng, filter, PAGE_SIZE, pageIndex, null), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity — the all-video list (mustVideo) */
    public Subscription GetPagedCommodityV2(String commodityTypeParentId, String commodityTypeId, String isPopularize, String lat, String lng, String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedCommodityListBean> subscriber) {
        // Differs from GetPagedCommodity in two ways. The mustVideo flag is true, which gives the
        // all-video list, and isPopularize comes right after commodityTypeId in the parameters.
        return toSubscribe(apiInterface.GetPagedCommodity(commodityTypeParentId, toBool(isPopularize), true, commodityTypeId, lat, lng, filter, PAGE_SIZE, pageIndex, null), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription GetPagedCommodityV3(String commodityTypeParentId, String commodityTypeId, String isPopularize, String lat, String lng, String filter, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedCommodityListBean> subscriber) {
        // Same parameter order as GetPagedCommodityV2 but with mustVideo false, so the request
        // equals GetPagedCommodity's for the same values.
        return toSubscribe(apiInterface.GetPagedCommodity(commodityTypeParentId, toBool(isPopularize), false, commodityTypeId, lat, lng, filter, PAGE_SIZE, pageIndex, null), provider, subscriber);
    }

    /** GET api/services/app/poster/GetPagedPoster */
    public Subscription GetPagedPoster(int posterTypeId, int pageIndex, LifecycleProvider<?> provider, Subscriber<? super GetPagedPosterListBean> subscriber) {
        // posterTypeId is sent first, followed by the inherited PAGE_SIZE and then the caller's
        // pageIndex.
        return toSubscribe(apiInterface.GetPagedPoster(posterTypeId, PAGE_SIZE, pageIndex), provider, subscriber);
    }

    /** GET api/services/app/bale/GetBeautifulHome */
    public Subscription GetRecommendList(String Authorization, String order, String lat, String lng, int pageIndex, int type, int cityId, String isPopularize, LifecycleProvider<?> provider, Subscriber<? super HairIndexListBean> subscriber) {
        // Calls the interface's GetRecommendList with the last argument fixed to false, the slot
        // where GetBeautifulHome passes isTogether. The other arguments match GetBeautifulHome.
        return toSubscribe(apiInterface.GetRecommendList(Authorization, order, lat, lng, pageIndex, PAGE_SIZE, type, cityId, isPopularize, false), provider, subscriber);
    }

    /** GET api/services/app/notesTag/GetRecommend */
    public Subscription GetRecommendNote(LifecycleProvider<?> provider, Subscriber<? super RecommendTaglistBean> subscriber) {
        // The request carries no arguments, not even a token.
        return toSubscribe(apiInterface.GetRecommendNote(), provider, subscriber);
    }

    /** GET api/services/app/report/GetReportTags */
    public Subscription GetReportTags(LifecycleProvider<?> provider, Subscriber<? super GetReportTagsBean> subscriber) {
        // No arguments are sent; only the provider and subscriber are wired up.
        return toSubscribe(apiInterface.GetReportTags(), provider, subscriber);
    }

    /** GET api/services/app/techService/GetSameServiceListById */
    public Subscription GetSameServiceListById(int id, boolean isTogether, Subscriber<? super GetSameServiceListByIdBean> subscriber) {
        // isTogether is forwarded as given. No provider is passed, so the request is not tied to a
        // screen.
        return toSubscribe(apiInterface.GetSameServiceListById(id, isTogether), null, subscriber);
    }

    /** POST api/School/GetDetailNew */
    public Subscription GetSchoolDetailNew(String MemberToken, String StoreNo, String OperateIp, LifecycleProvider<?> provider, Subscriber<? super NewSchoolDetailBean> subscriber) {
        // The inherited SYSTEM_CODE is appended after OperateIp; callers never supply it.
        return toSubscribe(apiInterface.GetSchoolDetailNew(MemberToken, StoreNo, OperateIp, SYSTEM_CODE), provider, subscriber);
    }

    /** GET api/services/app/commodityType/GetByParentId */
    public Subscription GetSelfByParentId(int sellerId, int id, Subscriber<? super GetSellerProductTypeBean> subscriber) {
        // The Javadoc path is the same as GetByParentId, but this calls a separate interface
        // method that also sends sellerId ahead of id.
        return toSubscribe(apiInterface.GetSelfByParentId(sellerId, id), null, subscriber);
    }

    /** GET api/services/app/techBarbershop/GetSelfWorkerList */
    public Subscription GetSelfWorkerList(String token, LifecycleProvider<?> provider, Subscriber<? super GetSelfWorkerListBean> subscriber) {
        // Uses the caller's token, not MyApplication.Token.
        return toSubscribe(apiInterface.GetSelfWorkerList(token), provider, subscriber);
    }

    /** GET api/services/app/bale/GetSellHome */
    public Subscription GetSellHome2(int commodityTypeParentId, String lat, String lng, int pageIndex, int cityId, LifecycleProvider<?> provider, Subscriber<? super SellerIndexBean> subscriber) {
        // Calls the interface's GetSellHome with the stored token. PAGE_SIZE comes before
        // pageIndex and cityId is last.
        return toSubscribe(apiInterface.GetSellHome(MyApplication.Token, commodityTypeParentId, lat, lng, PAGE_SIZE, pageIndex, cityId), provider, subscriber);
    }

    /** GET api/services/app/sellerOfflineShop/GetApplyList */
    public Subscription GetSellerApplyList(String authorization, LifecycleProvider<?> provider, Subscriber<? super HasTechAddStoreListBean> subscriber) {
        // Same result type as GetApplyList but calls the interface's GetSellerApplyList.
        return toSubscribe(apiInterface.GetSellerApplyList(authorization), provider, subscriber);
    }

    /** GET api/services/app/bale/GetSellerDetail */
    public Subscription GetSellerDetail(String token, int sellerId, LifecycleProvider<?> provider, Subscriber<? super NewSellerDetailBean> subscriber) {
        // Calls the interface method GetNewSellerDetail with the caller's token and sellerId.
        return toSubscribe(apiInterface.GetNewSellerDetail(token, sellerId), provider, subscriber);
    }

    /** GET api/services/app/sellerOfflineShop/GetSelfWorkerList */
    public Subscription GetSellerSelfWorkerList(String token, LifecycleProvider<?> provider, Subscriber<? super GetSellerSelfWorkerListBean> subscriber) {
        // Only the caller's token is sent.
        return toSubscribe(apiInterface.GetSellerSelfWorkerList(token), provider, subscriber);
    }

    /** GET api/services/app/techService/GetServiceById */
    public Subscription GetServiceById(String token, int id, String lat, String lng, LifecycleProvider<?> provider, Subscriber<? super GetTechServiceBean> subscriber) {
        // lat before lng, after the caller's token.
        return toSubscribe(apiInterface.GetServiceById(token, id, lat, lng), provider, subscriber);
    }

    /** GET api/services/app/techService/GetServiceById */
    public Subscription GetServiceById2(String Authorization, int id, String lat, String lng, LifecycleProvider<?> provider, Subscriber<? super GetTechServiceBean> subscriber) {
        // Same interface call and argument order as GetServiceById; only the name of the token
        // parameter differs.
        return toSubscribe(apiInterface.GetServiceById(Authorization, id, lat, lng), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetDefaultLeaderActivity */
    public Subscription GetShopActivitybyId(String token, int id, LifecycleProvider<?> provider, Subscriber<? super StoreActivityBean> subscriber) {
        // id is sent with the caller's token to the GetDefaultLeaderActivity path.
        return toSubscribe(apiInterface.GetShopActivitybyId(token, id), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetShopEntityById */
    public Subscription GetShopEntityById(String authorizetion, Integer shopId, LifecycleProvider<?> provider, Subscriber<? super StoreInformationBean> subscriber) {
        // shopId is a boxed Integer, as in GetAllShopCoupon, so null passes through.
        return toSubscribe(apiInterface.GetShopEntityById(authorizetion, shopId), provider, subscriber);
    }

    /** GET api/services/app/proxyApply/GetCProxyIncome */
    public Subscription GetShopUnderAndLineIncome(String token, LifecycleProvider<?> provider, Subscriber<? super ResultV2Bean<ShopUnderAndLineIncomeBean>> subscriber) {
        // The result nests ShopUnderAndLineIncomeBean inside ResultV2Bean, so the subscriber's
        // type must accept that exact nesting for a call to compile.
        return toSubscribe(apiInterface.GetShopUnderAndLineIncome(token), provider, subscriber);
    }

    /** POST api/GetStoreActivityList */
    public Subscription GetStoreActivityList(String MemberToken, String OperateIp, String StoreNo, LifecycleProvider<?> provider, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order; the result is the generic NetBean.
        return toSubscribe(apiInterface.GetStoreActivityList(MemberToken, OperateIp, StoreNo), provider, subscriber);
    }

    /** POST api/Store/GetStoreComment */
    public Subscription GetStoreComment(String StoreNo, int PageIndex, Subscriber<? super TechProductCommentListBean> subscriber) {
        // PAGE_SIZE before PageIndex, and no token is sent.
        return toSubscribe(apiInterface.GetStoreComment(StoreNo, PAGE_SIZE, PageIndex), null, subscriber);
    }

    /** POST api/services/app/techReservation/GetTechAllRestTimeById */
    public Subscription GetTechAllRestTimeById(int id, Subscriber<? super GetRestTimeBean> subscriber) {
        // A POST carrying only the id, with no token and no provider.
        return toSubscribe(apiInterface.GetTechAllRestTimeById(id), null, subscriber);
    }

    /** POST api/Tech/GetTechComment */
    public Subscription GetTechComment(String TechNo, int PageIndex, Subscriber<? super TechProductCommentListBean> subscriber) {
        // PAGE_SIZE before PageIndex, like GetStoreComment, with no token.
        return toSubscribe(apiInterface.GetTechComment(TechNo, PAGE_SIZE, PageIndex), null, subscriber);
    }

    /** GET api/services/app/bale/GetTechDetail */
    public Subscription GetTechDetail(String authorization, int id, String lat, String lng, LifecycleProvider<?> provider, Subscriber<? super GetTechDetailBean> subscriber) {
        // lat then lng here, the opposite of GetCommodityDetail.
        return toSubscribe(apiInterface.GetTechDetail(authorization, id, lat, lng), provider, subscriber);
    }

    /** GET api/services/app/transferUser/GetTransferUser */
    public Subscription GetTransferUser(LifecycleProvider<?> provider, Subscriber<? super GetTransferUserBean> subscriber) {
        // Only the stored token is sent.
        return toSubscribe(apiInterface.GetTransferUser(MyApplication.Token), provider, subscriber);
    }

    /** POST api/services/app/bargain/HelpBargain */
    public Subscription HelpBargain(int id, Subscriber<? super NetBaseBeanV2> subscriber) {
        // id is sent with the stored token; no provider.
        return toSubscribe(apiInterface.HelpBargain(MyApplication.Token, id), null, subscriber);
    }

    /** POST api/HomeSchoolForInfo */
    public Subscription HomeSchoolForInfo(int CountryId, int Paging, String ProductType, String ProductSortType, String MemberToken, String OperateIp, String CityId, String styleID, Subscriber<? super NetBean> subscriber) {
        // CityId is a parameter near the end, but it is sent last, after styleID and the inherited
        // SYSTEM_CODE. These arguments are all Strings, so a call site that mixes them up still
        // compiles.
        return toSubscribe(apiInterface.HomeSchoolForInfo(CountryId, Paging, ProductType, ProductSortType, MemberToken, OperateIp, styleID, SYSTEM_CODE, CityId), null, subscriber);
    }

    /** POST api/services/app/feedback/AddFeedback */
    public Subscription InsertLeaveMessage(String content, String phone, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // content and phone arrive in that order but are sent phone first. Both are Strings, so
        // keep this swap consistent when editing either side.
        return toSubscribe(apiInterface.InsertLeaveMessage(phone, content), provider, subscriber);
    }

    /** POST api/Comment/InsertComment — a comment on a writing */
    public Subscription InsertProdcuitonComment(int MessageType, String MemberToken, String AuthorAccountNo, String TargetId, String TargetAccountNo, String Message, LifecycleProvider<?> provider, Subscriber<? super NetBaseBean> subscriber) {
        // WRITING_TARGET_TYPE and a fixed 0 are inserted after AuthorAccountNo, the same values
        // GetListCommentOfWritingHeader sends.
        return toSubscribe(apiInterface.InsertComment(MessageType, MemberToken, AuthorAccountNo, WRITING_TARGET_TYPE, 0, TargetId, TargetAccountNo, Message), provider, subscriber);
    }

    /** POST api/Account/Logout */
    public Subscription Logout(String Authorization, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The second interface argument is fixed to null; only Authorization comes from the
        // caller.
        return toSubscribe(apiInterface.Logout(Authorization, null), provider, subscriber);
    }

    /** POST api/MemberLogonByMobile */
    public Subscription MemberLogonByMobile(String MobileValidCode, String LoginIp, String MobileNo, String WXUnionId, LifecycleProvider<?> provider, Subscriber<? super NetBean> subscriber) {
        // All four Strings, including WXUnionId, are forwarded as given.
        return toSubscribe(apiInterface.MemberLogonByMobile(MobileValidCode, LoginIp, MobileNo, WXUnionId), provider, subscriber);
    }

    /** POST api/services/app/comment/PostComment */
    public Subscription PostComment(String authorization, String content, int beCommentedId, int beCommentedType, LifecycleProvider<?> provider, Subscriber<? super PostCommentBean> subscriber) {
        // content goes before beCommentedId and beCommentedType, after the caller's authorization.
        return toSubscribe(apiInterface.PostComment(authorization, content, beCommentedId, beCommentedType), provider, subscriber);
    }

    /** POST api/Product/ProductEditPoint */
    public Subscription ProductEditPoint(String MemberToken, int ProductBaseId, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // ProductBaseId is an int between the two Strings.
        return toSubscribe(apiInterface.ProductEditPoint(MemberToken, ProductBaseId, OperateIp), null, subscriber);
    }

    /** POST api/RecommendedWriting */
    public Subscription RecommendedWriting(String MemberToken, String OperateIp, String MyPosition, int Paging, String ProductType, String SortBy, Subscriber<? super NetBean> subscriber) {
        // The inherited SYSTEM_CODE is appended after SortBy.
        return toSubscribe(apiInterface.RecommendedWriting(MemberToken, OperateIp, MyPosition, Paging, ProductType, SortBy, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/Account/NewUserLoginAsync */
    public Subscription RegisterOrLoginAsync(String RegistrationId, String phoneNumber, String smsCode, String password, LifecycleProvider<?> provider, Subscriber<? super LoginBeanV2> subscriber) {
        // No token is sent; the four Strings are forwarded in order.
        return toSubscribe(apiInterface.RegisterOrLoginAsync(RegistrationId, phoneNumber, smsCode, password), provider, subscriber);
    }

    /** POST api/Account/NewRegisterUserAsync */
    public Subscription RegisterUserAsync(String registrationId, String wxOpenId, String phoneNum, String smsCode, LifecycleProvider<?> provider, Subscriber<? super LoginNoUserBean> subscriber) {
        // A fixed 0 is appended after smsCode, so callers cannot set that last field.
        return toSubscribe(apiInterface.RegisterUserAsync(registrationId, wxOpenId, phoneNum, smsCode, 0), provider, subscriber);
    }

    /** POST api/Account/NewUserBindOpenIdAsync */
    public Subscription RegisterWXCode(String phoneNum, String wxOpenId, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // phoneNum goes before wxOpenId; both are Strings.
        return toSubscribe(apiInterface.RegisterWXCode(phoneNum, wxOpenId), provider, subscriber);
    }

    /** POST api/services/app/like/RemoveLike */
    public Subscription RemoveLike(String authorization, int type, int beLiked, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Mirror of AddLike with the same three arguments and no provider.
        return toSubscribe(apiInterface.RemoveLike(authorization, type, beLiked), null, subscriber);
    }

    /** POST api/RmvActivity */
    public Subscription RmvActivity(String ActivityNo, String MemberToken, String OperateIP, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The four Strings are forwarded in order.
        return toSubscribe(apiInterface.RmvActivity(ActivityNo, MemberToken, OperateIP, StoreNo), null, subscriber);
    }

    /** POST api/RmvWriting */
    public Subscription RmvWriting(String MemberToken, String TechNo, String WritingNo, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // The four Strings are forwarded in order.
        return toSubscribe(apiInterface.RmvWriting(MemberToken, TechNo, WritingNo, OperateIp), null, subscriber);
    }

    /** POST api/ScanAddDoctorByStore */
    public Subscription ScanAddDoctorByStore(String MemberToken, String My2DimensionalCode, String OperateIP, String ScanCode, Subscriber<? super NetBean> subscriber) {
        // The four Strings are forwarded in order.
        return toSubscribe(apiInterface.ScanAddDoctorByStore(MemberToken, My2DimensionalCode, OperateIP, ScanCode), null, subscriber);
    }

    /** POST api/SchoolComplete */
    public Subscription SchoolComplete(String MemberToken, int ApplyNo, String SelectCityString, String Address, String StoreStyle, String StorePhone, String StoreIntroduction, String StoreStory, String RegStoreName, int StoreIntroductionCount, int StoreRegistrateCount, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // Caller values are interleaved with fixed ones: 0 and null after ApplyNo, and another
        // null after StorePhone. The caller's 12 values become 15 interface arguments, so
        // positions here differ from the parameter list.
        return toSubscribe(apiInterface.SchoolComplete(MemberToken, ApplyNo, 0, null, SelectCityString, Address, StoreStyle, StorePhone, null, StoreIntroduction, StoreStory, RegStoreName, StoreIntroductionCount, StoreRegistrateCount, OperateIp), null, subscriber);
    }

    /** POST api/SchoolCompleteForInto */
    public Subscription SchoolCompleteForInto(String MemberToken, String OperateIP, int ApplyNo, Subscriber<? super NetBean> subscriber) {
        // ApplyNo, the only int, is sent last.
        return toSubscribe(apiInterface.SchoolCompleteForInto(MemberToken, OperateIP, ApplyNo), null, subscriber);
    }

    /** POST api/SchoolEdit */
    public Subscription SchoolEdit(String MemberToken, String StoreNo, String SelectCityString, String Address, String StoreStyle, String StorePhone, String StoreIntroduction, String StoreStory, String RegName, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // As in SchoolComplete, 0 and null follow StoreNo, and the inherited SYSTEM_CODE is
        // appended at the end. The caller's 10 values become 13 interface arguments, with no null
        // after StorePhone this time.
        return toSubscribe(apiInterface.SchoolEdit(MemberToken, StoreNo, 0, null, SelectCityString, Address, StoreStyle, StorePhone, StoreIntroduction, StoreStory, RegName, OperateIp, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/SchoolEditForInfo */
    public Subscription SchoolEditForInfo(String MemberToken, String OperateIp, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order.
        return toSubscribe(apiInterface.SchoolEditForInfo(MemberToken, OperateIp, StoreNo), null, subscriber);
    }

    /** POST api/services/app/sellerOfflineShop/Verify */
    public Subscription SellerVerify(String Authorization, int id, int verifyResult, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The fourth interface argument is fixed to null. It has the same shape as Verify but
        // calls the interface's SellerVerify.
        return toSubscribe(apiInterface.SellerVerify(Authorization, id, verifyResult, null), null, subscriber);
    }

    /** POST api/services/app/sms/SendSmsForLogin */
    public Subscription SendSmsForLogin(String phoneNum, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Only the phone number is sent; no token is involved.
        return toSubscribe(apiInterface.SendSmsForLogin(phoneNum), provider, subscriber);
    }

    /** POST api/services/app/sms/SendSmsForNewWithdraw — the code goes to the logged-in phone number */
    public Subscription SendSmsForNewWithdraw(LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Takes no phone number from the caller. The inherited loginPhone() supplies it, alongside
        // the stored token, and both are read when this method runs.
        return toSubscribe(apiInterface.SendSmsForNewWithdraw(loginPhone(), MyApplication.Token), provider, subscriber);
    }

    /** POST api/services/app/sms/SendSmsForRegister */
    public Subscription SendSmsForRegister(String phoneNum, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Only the phone number is sent.
        return toSubscribe(apiInterface.SendSmsForRegister(phoneNum), provider, subscriber);
    }

    /** POST api/services/app/techBarbershop/ShopRemoveWorker */
    public Subscription ShopRemoveWorke(String token, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The caller's token and the worker id are forwarded.
        return toSubscribe(apiInterface.ShopRemoveWorke(token, id), provider, subscriber);
    }

    /** POST api/services/app/sellerOfflineShop/ShopRemoveWorker */
    public Subscription ShopSellerRemoveWorke(String token, int id, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Same shape as ShopRemoveWorke but calls the interface's ShopSellerRemoveWorke.
        return toSubscribe(apiInterface.ShopSellerRemoveWorke(token, id), provider, subscriber);
    }

    /** POST api/Account/SmsAuthenticate */
    public Subscription SmsAuthenticate(String clientId, String clientSecret, String registrationId, String phoneNum, String smsCode, LifecycleProvider<?> provider, Subscriber<? super LoginBeanV2> subscriber) {
        // clientId and clientSecret come from the caller; this wrapper neither supplies nor stores
        // them.
        return toSubscribe(apiInterface.SmsAuthenticate(clientId, clientSecret, registrationId, phoneNum, smsCode), provider, subscriber);
    }

    /** POST api/StoreAddActivity */
    public Subscription StoreAddActivity(String MemberToken, String OperateIp, String StoreNo, int ActivityCount, String ActivityDesc, int ActivityTypeId, String ActivityName, String StorageCategory, String DataType, String ImgArray, Subscriber<? super NetBean> subscriber) {
        // The ten values are forwarded in order. ImgArray is one String exactly as the caller
        // built it.
        return toSubscribe(apiInterface.StoreAddActivity(MemberToken, OperateIp, StoreNo, ActivityCount, ActivityDesc, ActivityTypeId, ActivityName, StorageCategory, DataType, ImgArray), null, subscriber);
    }

    /** POST api/StoreEdit */
    public Subscription StoreEdit(String MemberToken, String SelectCityString, String AreaBussiness, String Address, String StoreStyle, String StorePhone, String XXX, String StoreIntroduction, String StoreStory, String StoreNo, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // The parameter named XXX is forwarded by position, between StorePhone and
        // StoreIntroduction.
        return toSubscribe(apiInterface.StoreEdit(MemberToken, SelectCityString, AreaBussiness, Address, StoreStyle, StorePhone, XXX, StoreIntroduction, StoreStory, StoreNo, OperateIp), null, subscriber);
    }

    /** POST api/StoreEditForInto */
    public Subscription StoreEditForInto(String MemberToken, String OperateIp, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order.
        return toSubscribe(apiInterface.StoreEditForInto(MemberToken, OperateIp, StoreNo), null, subscriber);
    }

    /** POST api/StoreEditImage */
    public Subscription StoreEditImage(String Action, String MemberToken, String OperateIp, String PicNo, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The five Strings are forwarded in order, Action first.
        return toSubscribe(apiInterface.StoreEditImage(Action, MemberToken, OperateIp, PicNo, StoreNo), null, subscriber);
    }

    /** POST api/TechDetail */
    public Subscription TechDetail(double Latitude, double Longitude, String MemberToken, String OperateIp, int ProductType, String StoreNo, String TechNo, Subscriber<? super NetBean> subscriber) {
        // Latitude and Longitude are doubles here, unlike the String coordinates elsewhere in this
        // class. The inherited SYSTEM_CODE is appended.
        return toSubscribe(apiInterface.TechDetail(Latitude, Longitude, MemberToken, OperateIp, ProductType, StoreNo, TechNo, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/TechEdit */
    public Subscription TechEdit(String MemberToken, String OperateIp, String ExperienceYear, String TechIntroduction, String TechNickName, String TechNo, String TechStyleShow, String XXX, Subscriber<? super NetBean> subscriber) {
        // XXX is the last of the eight values.
        return toSubscribe(apiInterface.TechEdit(MemberToken, OperateIp, ExperienceYear, TechIntroduction, TechNickName, TechNo, TechStyleShow, XXX), null, subscriber);
    }

    /** POST api/TechEditForInto */
    public Subscription TechEditForInto(String memberToken, String operateIP, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order.
        return toSubscribe(apiInterface.TechEditForInto(memberToken, operateIP, StoreNo), null, subscriber);
    }

    /** POST api/TechEditImage */
    public Subscription TechEditImage(String Action, String MemberToken, String OperateIp, String PicNo, String TechImageType, String TechNo, Subscriber<? super NetBean> subscriber) {
        // The six Strings are forwarded in order.
        return toSubscribe(apiInterface.TechEditImage(Action, MemberToken, OperateIp, PicNo, TechImageType, TechNo), null, subscriber);
    }

    /** POST api/TechServiceByTechNo */
    public Subscription TechServiceByTechNo(String memberToken, String operateIP, String StoreNo, Subscriber<? super NetBean> subscriber) {
        // The three Strings are forwarded in order.
        return toSubscribe(apiInterface.TechServiceByTechNo(memberToken, operateIP, StoreNo), null, subscriber);
    }

    /** POST api/TechServiceRemove */
    public Subscription TechServiceRemove(String memberToken, String operateIP, String TechNo, int TechServiceMapId, Subscriber<? super NetBean> subscriber) {
        // TechServiceMapId, the only int, is sent last.
        return toSubscribe(apiInterface.TechServiceRemove(memberToken, operateIP, TechNo, TechServiceMapId), null, subscriber);
    }

    /** GET api/Temporary */
    public Subscription Temporary(Subscriber<? super TemporaryListBean> subscriber) {
        // No arguments and no provider.
        return toSubscribe(apiInterface.Temporary(), null, subscriber);
    }

    /** POST api/services/app/techBarbershop/UnbundledSelfShop — the @FormUrlEncoded declaration has no field, so it goes through the form-less twin */
    public Subscription UnbundledSelfShop(String token, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Only the token is sent, and no provider is passed to toSubscribe.
        return toSubscribe(apiInterface.UnbundledSelfShopNoForm(token), null, subscriber);
    }

    /** POST api/UpdateState/{ation} */
    public Subscription UpdateState(int ation, String MemberToken, String RegistrationId, LifecycleProvider<?> provider, Subscriber<? super NetBaseBean> subscriber) {
        // ation is the value placed in the path, followed by MemberToken and RegistrationId.
        return toSubscribe(apiInterface.UpdateState(ation, MemberToken, RegistrationId), provider, subscriber);
    }

    /** POST api/services/app/techBarbershop/Verify */
    public Subscription Verify(String Authorization, int id, int verifyResult, Subscriber<? super NetBaseBeanV2> subscriber) {
        // Same fixed null fourth argument as SellerVerify.
        return toSubscribe(apiInterface.Verify(Authorization, id, verifyResult, null), null, subscriber);
    }

    /** POST api/Account/WeiXinAuthenticate */
    public Subscription WeiXinAuthenticate(String clientId, String clientSecret, String registrationId, String access_token, String openid, LifecycleProvider<?> provider, Subscriber<? super LoginNoUserBean> subscriber) {
        // Five Strings go out in order, with access_token before openid.
        return toSubscribe(apiInterface.WeiXinAuthenticate(clientId, clientSecret, registrationId, access_token, openid), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/WeiXinBind */
    public Subscription WeiXinBind(String token, String access_token, String openid, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // access_token goes before openid after the caller's token, the reverse of BindWeChat.
        return toSubscribe(apiInterface.WeiXinBind(token, access_token, openid), provider, subscriber);
    }

    /** GET api/services/app/accountSetting/WeiXinIsBind */
    public Subscription WeiXinIsBind(String token, LifecycleProvider<?> provider, Subscriber<? super WeiXinIsBindBean> subscriber) {
        // Only the caller's token is sent.
        return toSubscribe(apiInterface.WeiXinIsBind(token), provider, subscriber);
    }

    /** POST api/Account/WeiXinRegisterOrBind */
    public Subscription WeiXinRegisterOrBind(String clientId, String clientSecret, String registrationId, String phoneNum, String smsCode, String access_token, String openid, LifecycleProvider<?> provider, Subscriber<? super LoginNoUserBean> subscriber) {
        // The seven Strings go out in order, ending with access_token and openid.
        return toSubscribe(apiInterface.WeiXinRegisterOrBind(clientId, clientSecret, registrationId, phoneNum, smsCode, access_token, openid), provider, subscriber);
    }

    /** POST api/services/app/accountSetting/WeiXinUnbind */
    public Subscription WeiXinUnbind(String Authorization, LifecycleProvider<?> provider, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The second interface argument is fixed to null.
        return toSubscribe(apiInterface.WeiXinUnbind(Authorization, null), provider, subscriber);
    }

    /** POST /api/services/app/notesTag/Add */
    public Subscription addTag(String name, String address, double lng, double lat, int notesTagType, String brandId, Subscriber<? super AddTagBean> subscriber) {
        // lng is passed before lat; brandId is a String while the coordinates are doubles.
        return toSubscribe(apiInterface.addTag(MyApplication.Token, name, address, lng, lat, notesTagType, brandId), null, subscriber);
    }

    /** POST api/ApplyCompleteAccount */
    public Subscription applyCompleteAccount(String MemberToken, String MemberNickName, int MemberSex, String MemberBirthday, String MemberMail, int MemberHeaderPicCount, String OperateIp, String ImgArray, Subscriber<? super NetBean> subscriber) {
        // MemberSex and MemberHeaderPicCount are ints; everything else is a String forwarded in
        // order.
        return toSubscribe(apiInterface.applyCompleteAccount(MemberToken, MemberNickName, MemberSex, MemberBirthday, MemberMail, MemberHeaderPicCount, OperateIp, ImgArray), null, subscriber);
    }

    /** POST api/services/app/commodity/Delete */
    public Subscription deleteJiaoMai(String token, int id, Subscriber<? super NetBaseBeanV2> subscriber) {
        // The caller's token and the id are forwarded.
        return toSubscribe(apiInterface.deleteJiaoMai(token, id), null, subscriber);
    }

    /** GET api/services/app/user/GetUsers */
    public Subscription getAgentUser(String token, int pageSize, int pageIndex, int superiorProxyId, int proxyLevel, LifecycleProvider<?> provider, Subscriber<? super AgentUserListBean> subscriber) {
        // The caller supplies pageSize and pageIndex, plus superiorProxyId and proxyLevel as ints,
        // so 0 is sent rather than omitted.
        return toSubscribe(apiInterface.getAgentUser(token, pageSize, pageIndex, superiorProxyId, proxyLevel), provider, subscriber);
    }

    /** POST api/GetCityData */
    public Subscription getCityData(String OperateIp, String Latitude, String Longitude, Subscriber<? super NetBean> subscriber) {
        // Latitude and Longitude are Strings here; the inherited SYSTEM_CODE is appended.
        return toSubscribe(apiInterface.getCityData(OperateIp, Latitude, Longitude, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/MemberGetMobileValidCodeBySms */
    public Subscription getForgetPwdValidCodeBySms(String MobileNo, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // The inherited SYSTEM_CODE is appended after OperateIp.
        return toSubscribe(apiInterface.getForgetPwdValidCodeBySms(MobileNo, OperateIp, SYSTEM_CODE), null, subscriber);
    }

    /** GET api/services/app/qiniu/CreateUploadToken */
    public Subscription getQiNiuToken(String token, Subscriber<? super QiNiuNetBean> subscriber) {
        // No provider, so the token request is not bound to a screen's lifecycle.
        return toSubscribe(apiInterface.getQiNiuToken(token), null, subscriber);
    }

    /** GET api/services/app/sellerInfo/GetSellerById */
    public Subscription getSellerBiId(String token, int id, LifecycleProvider<?> provider, Subscriber<? super SupplierSellerBean> subscriber) {
        // The wrapper is named getSellerBiId but calls getSellerById.
        return toSubscribe(apiInterface.getSellerById(token, id), provider, subscriber);
    }

    /** POST api/StoreCompleteForInto */
    public Subscription getStoreCompleteForInto(String MemberToken, int ApplyNo, String OperateIp, Subscriber<? super NetBean> subscriber) {
        // ApplyNo, an int, sits between the two Strings.
        return toSubscribe(apiInterface.getStoreCompleteForInto(MemberToken, ApplyNo, OperateIp), null, subscriber);
    }

    /** POST api/TechCompleteForInto */
    public Subscription getTechCompleteForInto(String MemberToken, int ApplyNo, String OperateIp, Subscriber<? super CompleteTechBean> subscriber) {
        // Same argument shape as getStoreCompleteForInto, but the result is CompleteTechBean.
        return toSubscribe(apiInterface.getTechCompleteForInto(MemberToken, ApplyNo, OperateIp), null, subscriber);
    }

    /** GET api/services/app/techService/GetTechServiseByWhere */
    public Subscription getTechProductRecommend(int techId, int pageIndex, Subscriber<? super GetServiceListBean> subscriber) {
        // Fixed 0, true and false follow techId. PAGE_SIZE comes before pageIndex and the stored
        // token is first.
        return toSubscribe(apiInterface.getTechProductRecommend(MyApplication.Token, techId, 0, true, false, PAGE_SIZE, pageIndex), null, subscriber);
    }

    /** GET api/services/app/bale/GetTechRank */
    public Subscription getTechRank(int total, String rankType, String currentTechId, int statisticsType, int businessType, Subscriber<? super GetTechRankBean> subscriber) {
        // The stored token is slotted in fourth, between currentTechId and statisticsType, so it
        // does not lead as in most wrappers.
        return toSubscribe(apiInterface.getTechRank(total, rankType, currentTechId, MyApplication.Token, statisticsType, businessType), null, subscriber);
    }

    /** POST api/services/app/shoppingCart/MoveToCollection */
    public Subscription moveToCollection(String token, String idArrayJson, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // idArrayJson is one String prepared by the caller; the wrapper does not build it from a
        // list.
        return toSubscribe(apiInterface.moveToCollection(token, idArrayJson), provider, subscriber);
    }

    /** GET api/services/app/bale/GetUserDetailById */
    public Subscription obtainAgentDetail(String authorization, int id, LifecycleProvider<?> provider, Subscriber<? super AgentDetailBean> subscriber) {
        // Goes to the same path as obtainOtherUserDetail, but the interface method returns
        // AgentDetailBean.
        return toSubscribe(apiInterface.obtainAgentDetail(authorization, id), provider, subscriber);
    }

    /** GET api/services/app/commodityOrder/GetOrderById */
    public Subscription obtainAgentOrderDetail(String token, int id, LifecycleProvider<?> provider, Subscriber<? super AgentOrderDetail> subscriber) {
        // The caller's token and the order id are forwarded.
        return toSubscribe(apiInterface.obtainAgentOrderDetail(token, id), provider, subscriber);
    }

    /** GET api/services/app/bale/GetUserDetailById */
    public Subscription obtainOtherUserDetail(String authorization, int id, LifecycleProvider<?> provider, Subscriber<? super UserDetailBean> subscriber) {
        // Same path as obtainAgentDetail; this interface method returns UserDetailBean instead.
        return toSubscribe(apiInterface.obtainOtherUserDetail(authorization, id), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription obtainPagedCommodity(int sellerId, int PageIndex, int pageSize, Boolean FilterNew, String sorting, LifecycleProvider<?> provider, Subscriber<? super SupplierCommodityBean> subscriber) {
        // FilterNew is a boxed Boolean, so null can be forwarded; pageSize comes after PageIndex
        // here.
        return toSubscribe(apiInterface.obtainPagedCommodity(sellerId, PageIndex, pageSize, FilterNew, sorting), provider, subscriber);
    }

    /** GET api/services/app/accountSetting/GetUserInfo */
    public Subscription obtainUserInfo(String token, LifecycleProvider<?> provider, Subscriber<? super UserInfo> subscriber) {
        // Only the caller's token is sent.
        return toSubscribe(apiInterface.obtainUserInfo(token), provider, subscriber);
    }

    /** POST /api/HomeStoreRecruit */
    public Subscription recruitment(String CityAreaId, int CityId, double Latitude, double Longitude, String OperateIp, int Paging, String ProductType, String SearchSort, Subscriber<? super NetBean> subscriber) {
        // Latitude and Longitude are doubles, CityId is an int and CityAreaId a String. The
        // inherited SYSTEM_CODE is appended.
        return toSubscribe(apiInterface.recruitment(CityAreaId, CityId, Latitude, Longitude, OperateIp, Paging, ProductType, SearchSort, SYSTEM_CODE), null, subscriber);
    }

    /** POST api/services/app/shoppingCart/RemoveItems */
    public Subscription removeItemLists(String token, String idArrayJson, LifecycleProvider<?> provider, Subscriber<? super NoneDataBean> subscriber) {
        // Like moveToCollection, the ids arrive as one prepared String.
        return toSubscribe(apiInterface.removeItemLists(token, idArrayJson), provider, subscriber);
    }

    /** GET api/services/app/commodity/GetPagedCommodity */
    public Subscription searchNormalCommodity(String filter, int pageSize, int pageIndex, Boolean filterNew, String sorting, LifecycleProvider<?> provider, Subscriber<? super AgentRepertoryBean> subscriber) {
        // filterNew is a boxed Boolean and may be null; pageSize comes before pageIndex.
        return toSubscribe(apiInterface.searchNormalCommodity(filter, pageSize, pageIndex, filterNew, sorting), provider, subscriber);
    }

    /** GET api/services/app/commodityProxy/GetPaged */
    public Subscription searchProxyCommodity(String filter, int pageSize, int pageIndex, Integer proxyUserId, Boolean filterNew, String sorting, LifecycleProvider<?> provider, Subscriber<? super ShopBean> subscriber) {
        // proxyUserId and filterNew are boxed, so null passes through to the interface.
        return toSubscribe(apiInterface.searchProxyCommodity(filter, pageSize, pageIndex, proxyUserId, filterNew, sorting), provider, subscriber);
    }

    /** GET /api/services/app/notesTag/GetList */
    public Subscription searchTag(String filter, LifecycleProvider<?> provider, Subscriber<? super SearchTagBean> subscriber) {
        // Only the filter text is sent.
        return toSubscribe(apiInterface.searchTag(filter), provider, subscriber);
    }

    /** POST api/TechComplete */
    public Subscription submitTechComplete(String MemberToken, int ApplyNo, String ExperienceYear, String TechStyle, String TechIntroduction, String XXX, String TechBaseMktPrice, String TechBaseDiscountPrice, int TechIntroductionCount, String OperateIp, String ImgArray, Subscriber<? super NetBean> subscriber) {
        // A fixed null is inserted between TechBaseDiscountPrice and TechIntroductionCount, so the
        // caller's 11 values become 12 interface arguments.
        return toSubscribe(apiInterface.submitTechComplete(MemberToken, ApplyNo, ExperienceYear, TechStyle, TechIntroduction, XXX, TechBaseMktPrice, TechBaseDiscountPrice, null, TechIntroductionCount, OperateIp, ImgArray), null, subscriber);
    }
}
