/*
 * Declares Retrofit service calls: one GET that returns a GankIOBean and a set of form-encoded
 * POSTs that each return an rx Observable of NetBean. Each @Field name becomes a key in the
 * request body, and int arguments such as FocusType or PageIndex are written out as decimal text.
 * Paths are relative, so the host comes from the Retrofit instance that implements the interface,
 * such as the one RetrofitUtil builds on AppConfig.NET_HOST. Key spellings differ between calls
 * ("OperateIp" versus "OperateIP"), and two methods post to the same GetStoreListByAccountNo path,
 * one adding StoreCategory.
 */
package com.example.meiyue.modle.net.net_2;

import com.example.meiyue.modle.net.bean.GankIOBean;
import com.example.meiyue.modle.net.bean.NetBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：接口
 */

public interface HomeApiInterface {
    /**
     * 首页接口
     */
    @GET("api/data/Android/10/1")
    Observable<GankIOBean> getGankIoHomeData();


    /**
     * 所有有业务联系的门店和技师
     *
     * @param MemberToken
     * @param OperateIp
     * @param StoreCategory
     */
    @FormUrlEncoded
    @POST("api/GetStoreListByAccountNo")
    Observable<NetBean> getSchoolListByAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIp") String OperateIp,
            @Field("StoreCategory") String StoreCategory
    );

    /**
     * 所有技师
     *
     * @param MemberToken
     * @param OperateIP
     */
    @FormUrlEncoded
    @POST("api/GetTechListByAccountNo")
    Observable<NetBean> getTechListByAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIP
    );

    /**
     * 讲师列表
     */
    @FormUrlEncoded
    @POST("api/GetDoctorListByAccountNo")
    Observable<NetBean> GetDoctorListByAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIP
    );

    /**
     * 讲师绑定
     */
    @FormUrlEncoded
    @POST("api/AddMyDoctorToStoreForInto")
    Observable<NetBean> AddMyDoctorToStoreForInto(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIP,
            @Field("StoreNo") String StoreNo
    );

    /**
     * 技师绑定门店
     */
    @FormUrlEncoded
    @POST("api/AddMyTechToStoreForInto")
    Observable<NetBean> AddMyTechToStoreForInto(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIP,
            @Field("StoreNo") String StoreNo
    );


    @FormUrlEncoded
    @POST("api/TechManagementByStoreNo")
    Observable<NetBean> TechManagementByStoreNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIP,
            @Field("StoreNo") String StoreNo
    );


    /**
     * 用户能关注的技师或门店
     *
     * @param MemberToken
     * @param FocusType
     * @param OperateIP
     */
    @FormUrlEncoded
    @POST("api/GetPayAttentionOfAccountNo")
    Observable<NetBean> getPayAttentionOfAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("FocusType") int FocusType,
            @Field("OperateIP") String OperateIP
    );

    /**
     * 门店管理
     *
     * @param MemberToken
     * @param OperateIP
     */
    @FormUrlEncoded
    @POST("api/GetStoreListByAccountNo")
    Observable<NetBean> GetStoreListByAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIp") String OperateIP

    );

    /**
     * 用户账号，订单数据状态，页面索引，页面大小，商品类型
     *
     * @param MemberToken
     * @param OperateIp      操作ip
     * @param AccountNo      用户账号
     * @param Status         数据状态
     * @param pageIndex      页面索引
     * @param PageSize       页面大小
     * @param productType    商品类型
     */
    @FormUrlEncoded
    @POST("api/Order/GetOrderAccountNo")
    Observable<NetBean> GetOrderAccountNo(
            @Field("MemberToken") String MemberToken,
            @Field("OperateIP") String OperateIp,
            @Field("AccountNo") String AccountNo,
            @Field("Status") int Status,
            @Field("PageIndex") int pageIndex,
            @Field("PageSize") int PageSize,
            @Field("ProductType") int productType
    );

}
