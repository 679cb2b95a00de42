/*
 * Declares the app's HTTP API as a Retrofit service interface, split under three server prefixes:
 * account sign-in and profile calls, ledger-book calls with their nested accounts,
 * classifications, budgets, wishes, periodic tasks, members and record sync, and VIP products,
 * orders and gift cards. Retrofit builds the implementation at runtime. It joins each annotation's
 * relative path to its configured base URL, fills brace segments from @Path arguments and query
 * strings from @Query, and converts @Body objects. Every method returns an RxJava Observable of
 * the shared Response wrapper, so nothing is sent until it is subscribed.
 */
package com.lanrimex.hab.network.request;

import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.entry.ReqBook;
import com.lanrimex.hab.network.entry.ReqBudget;
import com.lanrimex.hab.network.entry.ReqClassification;
import com.lanrimex.hab.network.entry.ReqDeleteUser;
import com.lanrimex.hab.network.entry.ReqInfoAvatar;
import com.lanrimex.hab.network.entry.ReqInfoNickname;
import com.lanrimex.hab.network.entry.ReqLoginWithPhone;
import com.lanrimex.hab.network.entry.ReqLoginWithWx;
import com.lanrimex.hab.network.entry.ReqOrder;
import com.lanrimex.hab.network.entry.ReqPeriodicTask;
import com.lanrimex.hab.network.entry.ReqQRCode;
import com.lanrimex.hab.network.entry.ReqRecordLog;
import com.lanrimex.hab.network.entry.ReqUpdateBookUser;
import com.lanrimex.hab.network.entry.ReqVerifySms;
import com.lanrimex.hab.network.entry.ReqWish;
import com.lanrimex.hab.network.entry.ResAccount;
import com.lanrimex.hab.network.entry.ResAlipayOrder;
import com.lanrimex.hab.network.entry.ResBook;
import com.lanrimex.hab.network.entry.ResBookUserInfo;
import com.lanrimex.hab.network.entry.ResBudget;
import com.lanrimex.hab.network.entry.ResClassification;
import com.lanrimex.hab.network.entry.ResInviteInfo;
import com.lanrimex.hab.network.entry.ResLogin;
import com.lanrimex.hab.network.entry.ResOrder;
import com.lanrimex.hab.network.entry.ResPageFriends;
import com.lanrimex.hab.network.entry.ResPeriodicTask;
import com.lanrimex.hab.network.entry.ResProduct;
import com.lanrimex.hab.network.entry.ResQRCode;
import com.lanrimex.hab.network.entry.ResRecordLogPage;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.entry.ResWish;
import com.lanrimex.hab.network.entry.ResWxOrder;
import com.lanrimex.hab.network.response.Response;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Request {

    /**
     * Ends with a slash, which Retrofit requires of a base URL. If this is the base, slash-less
     * relative paths resolve under its api directory, so ACCOUNT_SERVER plus "/info" becomes HOST
     * followed by account/info.
     */
    String HOST = "https://www.ledger.example/api/";

    /**
     * Not part of any endpoint path in this interface; its trailing slash lets a relative image
     * path be appended directly.
     */
    String IMAGE_BASE = "https://img.ledger.example/";

    /**
     * Like IMAGE_BASE, a separate origin outside the API routes, ending in a slash so a page path
     * can follow it.
     */
    String HELP_BASE = "https://help.ledger.example/";

    /**
     * Site root without the api segment; HOST equals this value followed by api/.
     */
    String BASE = "https://www.ledger.example/";

    /**
     * First segment for SMS, login, profile, binding, friends and QR authorization calls. It has
     * no leading slash: in Retrofit a path that starts with a slash resolves from the host root
     * and would drop the api segment of HOST. Register and login SMS calls differ only by the
     * extra common segment.
     */
    String ACCOUNT_SERVER = "account";

    /**
     * Prefix for ledger calls; most of them nest under books/{book_id}, so one long book id scopes
     * accounts, classifications, budgets, wishes, periodic tasks, members and records. A few
     * routes put a fixed word in that position instead and take no book id, such as books/sort,
     * books/users/invite_info and books/users/accept. images/upload sits outside books entirely.
     */
    String BOOK_SERVER = "book";

    /**
     * Prefix for products, payment orders and the gift-card activity. The two order calls differ
     * only in the channel segment, wx or alipay, and in their typed result. getOrder takes the
     * order id as a String rather than a long. Gift-card status and receive share one path and
     * differ only by GET versus POST.
     */
    String VIP_SERVER = "vip";

    /**
     * Starts with a slash, unlike the server prefixes, so it fits after another segment rather
     * than at the front of a relative path. The annotations spell the same segment literally, as
     * in books/{book_id}/accounts, so changing this value does not move those routes.
     */
    String ACCOUNT_PATH = "/accounts";

    /**
     * Same value as the literal segment after BOOK_SERVER in the annotations, which gives
     * book/books. Placed first in a relative path, its leading slash would make Retrofit resolve
     * from the host root.
     */
    String BOOK_PATH = "/books";

    /**
     * Budgets are the only nested resource with a delete-all route: DELETE on
     * books/{book_id}/budgets answers a Boolean, while deleting one budget by id answers a Long.
     * As with accounts and classifications, the sort route and the single-item route are both PUT
     * and are told apart only by the literal sort segment.
     */
    String BUDGET_PATH = "/budgets";

    /**
     * Besides the single-item calls, classifications have a bulk push under classifications/push.
     * It sends a List of ReqClassification as the body and receives a HashMap from String keys to
     * Long values. The sort call sends the ids as a long array body, in the order the caller wants
     * stored.
     */
    String CLASSIFICATIONS_PATH = "/classifications";

    /**
     * Periodic tasks have create, update, delete and list calls but no sort call. Update and
     * delete take the task id as a second long path value after the book id.
     */
    String PERIODIC_TASK_PATH = "/periodic_tasks";

    /**
     * Wishes follow the same pattern as periodic tasks: no sort route. Create, update and delete
     * each answer with a Long, and the list call returns ResWish items for the given book id.
     */
    String WISH_PATH = "/wishes";

    /**
     * 获取短信验证码(注册)
     *
     * @return Response<String>
     */
    @GET(ACCOUNT_SERVER + "/common/verification/sms")
    Observable<Response<String>> getSms(@Query("operating") String operating, @Query("recipient") String recipient);

    /**
     * 获取短信验证码(登陆)
     *
     * @return Response<String>
     */
    @GET(ACCOUNT_SERVER + "/verification/sms")
    Observable<Response<String>> getSmsLogin(@Query("operating") String operating, @Query("recipient") String recipient);

    /**
     * 验证短信验证码(注册)
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/common/verification")
    Observable<Response<Boolean>> verifySms(@Body ReqVerifySms request);

    /**
     * 验证短信验证码(登陆)
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/verification")
    Observable<Response<Boolean>> verifySmsLogin(@Body ReqVerifySms request);

    /**
     * 使用手机号登陆
     *
     * @return Response<ResLogin>
     */
    @POST(ACCOUNT_SERVER + "/login/phone")
    Observable<Response<ResLogin>> loginWithPhone(@Body ReqLoginWithPhone request);

    /**
     * 使用微信号登陆
     *
     * @return Response<ResLogin>
     */
    @POST(ACCOUNT_SERVER + "/login/wx")
    Observable<Response<ResLogin>> loginWithWx(@Body ReqLoginWithWx request);

    /**
     * 获取用户信息
     *
     * @return Response<ResUserInfo>
     */
    @GET(ACCOUNT_SERVER + "/info")
    Observable<Response<ResUserInfo>> getUserInfo();

    /**
     * 注销登陆
     *
     * @return Response<Boolean>
     */
    @GET(ACCOUNT_SERVER + "/logout")
    Observable<Response<Boolean>> logout();

    /**
     * 注销用户
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/delete")
    Observable<Response<Boolean>> deleteUser(@Body ReqDeleteUser request);

    /**
     * 更新头像
     *
     * @return Response<String>
     */
    @POST(ACCOUNT_SERVER + "/info/avatar_base64")
    Observable<Response<String>> updateAvatar(@Body ReqInfoAvatar request);

    /**
     * 更新昵称
     *
     * @return Response<String>
     */
    @POST(ACCOUNT_SERVER + "/info/nickname")
    Observable<Response<String>> updateNickname(@Body ReqInfoNickname request);

    /**
     * 绑定手机号
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/bind/phone")
    Observable<Response<Boolean>> bindPhone(@Body ReqLoginWithPhone request);

    /**
     * 绑定微信号
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/bind/wx")
    Observable<Response<Boolean>> bindWx(@Body ReqLoginWithWx request);

    /**
     * 获取朋友列表
     *
     * @return Response<ResPageFriends>
     */
    @GET(ACCOUNT_SERVER + "/friends")
    Observable<Response<ResPageFriends>> getFriends();

    /**
     * 扫码登陆
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/scan_code")
    Observable<Response<Boolean>> scanCode(@Body ReqQRCode qRCode);

    /**
     * 页面确认登陆
     *
     * @return Response<Boolean>
     */
    @POST(ACCOUNT_SERVER + "/confirm_authorization")
    Observable<Response<Boolean>> confirmAuthorization(@Body ReqQRCode qRCode);

    /**
     * 创建一个账本
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books")
    Observable<Response<Long>> createBook(@Body ReqBook request);

    /**
     * 删除一个账本
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}")
    Observable<Response<Long>> deleteBook(@Path("book_id") long bookId);

    /**
     * 修改一个账本
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}")
    Observable<Response<Long>> updateBook(@Path("book_id") long bookId, @Body ReqBook request);

    /**
     * 排序账本
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/sort")
    Observable<Response<Long>> sortBook(@Body long[] bookIds);

    /**
     * 查询所有账本
     *
     * @return Response<List<ResBook>>
     */
    @GET(BOOK_SERVER + "/books")
    Observable<Response<List<ResBook>>> getBooks();

    /**
     * 创建一个账户
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/accounts")
    Observable<Response<Long>> createAccount(@Path("book_id") long bookId, @Body ReqAccount request);

    /**
     * 删除一个账户
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/accounts/{account_id}")
    Observable<Response<Long>> deleteAccount(@Path("book_id") long bookId, @Path("account_id") long accountId);

    /**
     * 修改一个账户
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/accounts/{account_id}")
    Observable<Response<Long>> updateAccount(@Path("book_id") long bookId, @Path("account_id") long accountId, @Body ReqAccount request);

    /**
     * 排序账户
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/accounts/sort")
    Observable<Response<Long>> sortAccount(@Path("book_id") long bookId, @Body long[] accountIds);

    /**
     * 查询所有账户
     *
     * @return Response<List<ResAccount>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/accounts")
    Observable<Response<List<ResAccount>>> getAccounts(@Path("book_id") long bookId);

    /**
     * 创建一个分类
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/classifications")
    Observable<Response<Long>> createClassification(@Path("book_id") long bookId, @Body ReqClassification request);

    /**
     * 删除一个分类
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/classifications/{classification_id}")
    Observable<Response<Long>> deleteClassification(@Path("book_id") long bookId, @Path("classification_id") long classificationId);

    /**
     * 修改一个分类
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/classifications/{classification_id}")
    Observable<Response<Long>> updateClassification(@Path("book_id") long bookId, @Path("classification_id") long classificationId, @Body ReqClassification request);

    /**
     * 排序分类
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/classifications/sort")
    Observable<Response<Long>> sortClassification(@Path("book_id") long bookId, @Body long[] classificationIds);

    /**
     * 查询所有分类
     *
     * @return Response<List<ResClassification>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/classifications")
    Observable<Response<List<ResClassification>>> getClassifications(@Path("book_id") long bookId);

    /**
     * 创建一个预算
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/budgets")
    Observable<Response<Long>> createBudget(@Path("book_id") long bookId, @Body ReqBudget request);

    /**
     * 删除一个预算
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/budgets/{budget_id}")
    Observable<Response<Long>> deleteBudget(@Path("book_id") long bookId, @Path("budget_id") long budgetId);

    /**
     * 删除所有预算
     *
     * @return Response<Boolean>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/budgets")
    Observable<Response<Boolean>> deleteBudgets(@Path("book_id") long bookId);

    /**
     * 修改一个预算
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/budgets/{budget_id}")
    Observable<Response<Long>> updateBudget(@Path("book_id") long bookId, @Path("budget_id") long budgetId, @Body ReqBudget request);

    /**
     * 排序预算
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/budgets/sort")
    Observable<Response<Long>> sortBudget(@Path("book_id") long bookId, @Body long[] budgetIds);

    /**
     * 查询所有预算
     *
     * @return Response<List<ResBudget>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/budgets")
    Observable<Response<List<ResBudget>>> getBudgets(@Path("book_id") long bookId);

    /**
     * 创建一个愿望
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/wishes")
    Observable<Response<Long>> createWish(@Path("book_id") long bookId, @Body ReqWish request);

    /**
     * 删除一个愿望
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/wishes/{wish_id}")
    Observable<Response<Long>> deleteWish(@Path("book_id") long bookId, @Path("wish_id") long wishId);

    /**
     * 修改一个愿望
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/wishes/{wish_id}")
    Observable<Response<Long>> updateWish(@Path("book_id") long bookId, @Path("wish_id") long wishId, @Body ReqWish request);

    /**
     * 查询所有愿望
     *
     * @return Response<List<ResWish>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/wishes")
    Observable<Response<List<ResWish>>> getWishes(@Path("book_id") long bookId);

    /**
     * 创建一个定时任务
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/periodic_tasks")
    Observable<Response<Long>> createPeriodicTask(@Path("book_id") long bookId, @Body ReqPeriodicTask request);

    /**
     * 修改一个定时任务
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/periodic_tasks/{periodic_task_id}")
    Observable<Response<Long>> updatePeriodicTask(@Path("book_id") long bookId, @Path("periodic_task_id") long periodicTaskId, @Body ReqPeriodicTask request);

    /**
     * 删除一个定时任务
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/periodic_tasks/{periodic_task_id}")
    Observable<Response<Long>> deletePeriodicTask(@Path("book_id") long bookId, @Path("periodic_task_id") long periodicTaskId);

    /**
     * 查询所有定时任务
     *
     * @return Response<List<ResPeriodicTask>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/periodic_tasks")
    Observable<Response<List<ResPeriodicTask>>> getPeriodicTask(@Path("book_id") long bookId);

    /**
     * 列出该账本共享人
     *
     * @return Response<List<ResBookUserInfo>>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/users")
    Observable<Response<List<ResBookUserInfo>>> getBookUser(@Path("book_id") long bookId);

    /**
     * 邀请用户加入账本
     *
     * @return Response<ResQRCode>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/users/invite")
    Observable<Response<ResQRCode>> inviteBookUser(@Path("book_id") long bookId);

    /**
     * 获取账本邀请二维码信息
     *
     * @return Response<ResInviteInfo>
     */
    @POST(BOOK_SERVER + "/books/users/invite_info")
    Observable<Response<ResInviteInfo>> inviteInfoBookUser(@Body ReqQRCode qRCode);

    /**
     * 接受账本邀请
     *
     * @return Response<Long>
     */
    @POST(BOOK_SERVER + "/books/users/accept")
    Observable<Response<Long>> acceptBookUser(@Body ReqQRCode qRCode);

    /**
     * 更新账本共享人信息
     *
     * @return Response<Long>
     */
    @PUT(BOOK_SERVER + "/books/{book_id}/users")
    Observable<Response<Long>> updateBookUser(@Path("book_id") long bookId, @Body ReqUpdateBookUser request);

    /**
     * 删除该账本共享人
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/users/{member_id}")
    Observable<Response<Long>> deleteBookUser(@Path("book_id") long bookId, @Path("member_id") long memberId);

    /**
     * 退出账本
     *
     * @return Response<Long>
     */
    @DELETE(BOOK_SERVER + "/books/{book_id}/users/exit")
    Observable<Response<Long>> exitBookUser(@Path("book_id") long bookId);

    /**
     * 拉取个人记录
     *
     * @return Response<ResRecordLogPage>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/records/pull")
    Observable<Response<ResRecordLogPage>> pullRecords(@Path("book_id") long bookId, @Query("last_id") Long lastId, @Query("limit") int limit);

    /**
     * 推送个人记录
     *
     * @return Response<Integer>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/records/push")
    Observable<Response<Integer>> pushRecords(@Path("book_id") long bookId, @Body List<ReqRecordLog> body);

    /**
     * 查询记录最后一个记录属性
     *
     * @return Response<Long>
     */
    @GET(BOOK_SERVER + "/books/{book_id}/records/last_id")
    Observable<Response<Long>> getRecordsLastId(@Path("book_id") long bookId);

    /**
     * 推送个人自定义分类
     *
     * @return Response<HashMap<String, Long>>
     */
    @POST(BOOK_SERVER + "/books/{book_id}/classifications/push")
    Observable<Response<HashMap<String, Long>>> pushClassification(@Path("book_id") long bookId, @Body List<ReqClassification> body);

    /**
     * 更新账本背景
     *
     * @return Response<String>
     */
    @Multipart
    @POST(BOOK_SERVER + "/books/{book_id}/background")
    Observable<Response<String>> uploadBookBackground(@Path("book_id") long bookId, @Part MultipartBody.Part file);

    /**
     * 上传图片
     *
     * @return Response<String>
     */
    @Multipart
    @POST(BOOK_SERVER + "/images/upload")
    Observable<Response<String>> uploadImages(@Part("uuid") RequestBody uuid, @Part MultipartBody.Part file);

    /**
     * 获取产品列表
     *
     * @return Response<List<ResProduct>>
     */
    @GET(VIP_SERVER + "/products")
    Observable<Response<List<ResProduct>>> getProducts();

    /**
     * 使用微信支付创建订单
     *
     * @return Response<ResWxOrder>
     */
    @POST(VIP_SERVER + "/orders/wx")
    Observable<Response<ResWxOrder>> createOrderWithWx(@Body ReqOrder request);

    /**
     * 使用支付宝支付创建订单
     *
     * @return Response<ResAlipayOrder>
     */
    @POST(VIP_SERVER + "/orders/alipay")
    Observable<Response<ResAlipayOrder>> createOrderWithAlipay(@Body ReqOrder request);

    /**
     * 查询订单状态
     *
     * @return Response<ResOrder>
     */
    @GET(VIP_SERVER + "/orders/{order_id}")
    Observable<Response<ResOrder>> getOrder(@Path("order_id") String orderId);

    /**
     * 查询礼品卡状态
     *
     * @return Response<Boolean>
     */
    @GET(VIP_SERVER + "/activity/giftcard")
    Observable<Response<Boolean>> statusGiftCard();

    /**
     * 领取礼品卡
     *
     * @return Response<Boolean>
     */
    @POST(VIP_SERVER + "/activity/giftcard")
    Observable<Response<Boolean>> receiveGiftCard();
}
