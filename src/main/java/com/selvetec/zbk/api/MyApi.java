/*
 * Declares the server's account, product and user-management endpoints for Retrofit, which builds
 * the implementation used through MyRetrofitClient. Every call is a POST whose result arrives as
 * an rx Observable. Methods returning ResponseBody leave the raw body to the caller to parse,
 * while the List-of-model methods depend on a converter on the Retrofit instance to map the
 * response into model lists. Identifiers, paging values and search text travel as @Query
 * parameters in the URL, while passwords and verification codes go in the form-encoded body via
 * @Field. Page numbers and ids are typed as String, so callers format numbers themselves.
 */
package com.selvetec.zbk.api;

import com.selvetec.zbk.module.account.invitation_code.InvitationCodeModel;
import com.selvetec.zbk.module.account.my_collection.MyCollectionModel;
import com.selvetec.zbk.module.account.my_share.MyShareModel;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailModel;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailWeiXinShareModel;
import com.selvetec.zbk.module.market.main.ItemMarketModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyApi {

    /**
     * Read by MyRetrofitClient.getBaseUrl. The paths below, such as api/accRegister, have no
     * leading slash, so Retrofit resolves them relative to this base; a base that gains a path
     * segment must end in a slash.
     */
    String BASE_URL = "http://api.shop.example/";

    /**
     * 检查手机号并发送验证码
     */
    @POST("api/accCheckPhoSendVCode")
    Observable<ResponseBody> sendCode(@Query("phoneNum") String phone);

    /**
     * 校验用户输入的验证码是否正确
     */
    @FormUrlEncoded
    @POST("api/accCodeIsEqual")
    Observable<ResponseBody> accCodeIsEqual(@Query("phoneNum") String phone, @Field("vCode") String vCode);

    /**
     * 注册账号
     */
    @FormUrlEncoded
    @POST("api/accRegister")
    Observable<ResponseBody> regist(@Query("mPhone") String mPhone, @Query("userName") String userName, @Field("psw") String psw,
                                    @Query("inviteUserID") String inviteUserID, @Query("inviteCodeID") String inviteCodeID, @Field("vCode") String vCode);

    /**
     * 接口单点登录
     */
    @FormUrlEncoded
    @POST("api/accSSOTokenCheck")
    Observable<ResponseBody> accSSOTokenCheck(@Field("token") String token, @Query("userid") String userid);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("api/accSSOLogin")
    Observable<ResponseBody> accLogin(@Query("userName") String userName, @Field("psw") String psw);

    /**
     * 校验邀请码是否存在可用状态
     */
    @FormUrlEncoded
    @POST("api/accCheckInviteCode")
    Observable<ResponseBody> checkInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * 获取产品数据
     */
    @POST("api/proProductDate")
    Observable<List<ItemMarketModel>> proProductData(@Query("date") String date, @Query("page") String page, @Query("uid") String uid);

    /**
     * 获取产品列表
     */
    @POST("api/proProductList")
    Observable<List<ItemMarketModel>> proProductList(@Query("id") String id, @Query("pOrder") String pOrder, @Query("page") String page, @Query("uid") String uid);

    /**
     * 商品搜索
     */
    @POST("api/proProductSearch")
    Observable<List<ItemMarketModel>> proProductSearch(@Query("searchString") String searchString, @Query("page") String page, @Query("uid") String uid);

    /**
     * 商品收藏
     */
    @POST("api/proAddToCollect")
    Observable<ResponseBody> proAddToCollect(@Query("uid") String uid, @Query("id") String id);

    /**
     * 取消商品收藏
     */
    @POST("api/proCancelCollect")
    Observable<ResponseBody> proCancelCollect(@Query("uid") String uid, @Query("id") String id);

    /**
     * 商品明细
     */
    @POST("api/proProductDetail")
    Observable<List<ItemProductDetailModel>> proProductDetail(@Query("uid") String uid, @Query("id") String id);

    /**
     * 商品详情分享
     */
    @POST("api/proProductDetailToShare")
    Observable<List<ItemProductDetailWeiXinShareModel>> proProductDetailToShare(@Query("uid") String uid, @Query("id") String id);

    /**
     * 我的收藏
     */
    @POST("api/manageMyCollect")
    Observable<List<MyCollectionModel>> manageMyCollectionList(@Query("uid") String uid, @Query("index") String index);

    /**
     * 我的分享
     */
    @POST("api/manageMyShare")
    Observable<List<MyShareModel>> manageMyShareList(@Query("uid") String uid, @Query("index") String index);

    /**
     * 我的邀请码列表
     */
    @POST("api/manageInviteCodeList")
    Observable<List<InvitationCodeModel>> manageInviteCodeList(@Query("uid") String uid, @Query("index") String index);

    /**
     * 用户账号安全-获取手机号
     */
    @POST("api/manageLoadUserPhone")
    Observable<ResponseBody> manageLoadUserPhone(@Query("uid") String uid);

    /**
     * 用户账号安全-校验原密码
     */
    @FormUrlEncoded
    @POST("api/manageConfirmPSW")
    Observable<ResponseBody> manageConfirmPSW(@Query("uid") String uid, @Field("psw") String psw);

    /**
     * 用户账号安全-修改密码
     */
    @FormUrlEncoded
    @POST("api/manageChangPSW")
    Observable<ResponseBody> manageChangPSW(@Query("uid") String uid, @Field("opsw") String opsw, @Field("npsw") String npsw);

    /**
     * 用户账号安全-更改账号绑定的手机号
     */
    @FormUrlEncoded
    @POST("api/manageChangPhone")
    Observable<ResponseBody> manageChangPhone(@Query("uid") String uid, @Query("uPhone") String uPhone, @Field("vCode") String vCode);

    /**
     * 获取邀请码
     */
    @POST("api/manageGetInviteCode")
    Observable<ResponseBody> manageGetInviteCode(@Query("apply") String apply, @Query("userLevel") String userLevel);

    /**
     * 接口单点登录账号校验
     */
    @POST("api/accCheckUserName")
    Observable<ResponseBody> checkUserName(@Query("uname") String uname);

    /**
     * 根据账号获取密码找回所需要的数据信息
     */
    @POST("api/accGetFInfo")
    Observable<ResponseBody> getForgetPasswordInfo(@Query("userName") String userName);

    /**
     * 发送验证码（找回密码）
     */
    @POST("api/accFindPswSendVCode")
    Observable<ResponseBody> accFindPswSendVCode(@Query("pNum") String pNum);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/accChangPSW")
    Observable<ResponseBody> accChangPSW(@Query("uId") String uId, @Field("nPSW") String nPSW);
}
