/*
 * Declares the client's HTTP calls for Retrofit: each method maps to one server path, mostly taken
 * from Urls and sometimes written inline, and returns a Call that sends nothing until it is
 * executed or enqueued. Calls marked @FormUrlEncoded send their @Field arguments as a form body;
 * the rest put every argument in the query string. Parameter names mostly come from Urls.Keys, so
 * changing a key's string changes what the server receives. Each reply is converted into the model
 * named in its Call type.
 */
package com.brareto.shehenaclient.Network;

import com.brareto.shehenaclient.Models.AboutModel.aboutModel;
import com.brareto.shehenaclient.Models.CancelOrderResponse;
import com.brareto.shehenaclient.Models.Categories.CategoriesHeadResponse;
import com.brareto.shehenaclient.Models.ContactUsResponse;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersHeadResponse;
import com.brareto.shehenaclient.Models.ForgetPasswordModel;
import com.brareto.shehenaclient.Models.LocationResponse.LocationResponse;
import com.brareto.shehenaclient.Models.Map.MapDataResponse;
import com.brareto.shehenaclient.Models.NewPassConfirmtion.NewPassResponseHead;
import com.brareto.shehenaclient.Models.NewPassword.ChangePasswordModel;
import com.brareto.shehenaclient.Models.NotificationModelServices.DeleteNotificationModel;
import com.brareto.shehenaclient.Models.NotificationModelServices.NotificationModel;
import com.brareto.shehenaclient.Models.ProvidersRates.ProviderRatesHeadResponse;
import com.brareto.shehenaclient.Models.RefusedOrderModel;
import com.brareto.shehenaclient.Models.SettingNotificationChangeResponse;
import com.brareto.shehenaclient.Models.SubCategories.SubCategoriesHeadResponse;
import com.brareto.shehenaclient.Models.TermsAndConditionsHeadResponse;
import com.brareto.shehenaclient.Models.UserLogin.UserLoginHeadResponse;
import com.brareto.shehenaclient.Models.UserProfileHeadResponse;
import com.brareto.shehenaclient.Models.UserRegisteration.UserRegisterationHeaderResponse;
import com.brareto.shehenaclient.Models.VerfyCodeModel;
import com.brareto.shehenaclient.Models.addOrderModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceApi {
    @FormUrlEncoded
// App Auth Services
    @POST(Urls.login)
    Call<UserLoginHeadResponse> loginUser(@Field(Urls.Keys.phone) String phone,
                                          @Field(Urls.Keys.devise_id) String deviceId,
                                          @Field(Urls.Keys.password) String password,
                                          @Field(Urls.Keys.device_type) String deviceType);

    /**
     * Registration sends ten form fields; lat and lng are strings, so the caller formats them, and
     * avatar is a plain text field, not a file upload.
     */
    @FormUrlEncoded
    @POST(Urls.user_register)
    Call<UserRegisterationHeaderResponse> registUser(@Field(Urls.Keys.name) String name,
                                                     @Field(Urls.Keys.email) String email,
                                                     @Field(Urls.Keys.password) String password,
                                                     @Field(Urls.Keys.address) String address,
                                                     @Field(Urls.Keys.lat) String lat,
                                                     @Field(Urls.Keys.lng) String lng,
                                                     @Field(Urls.Keys.phone) String phone,
                                                     @Field(Urls.Keys.avatar) String avatar,
                                                     @Field(Urls.Keys.devise_id) String deviceId,
                                                     @Field(Urls.Keys.device_type) String deviceType);

    @FormUrlEncoded
    @POST(Urls.forget_password)
    Call<ForgetPasswordModel> forgetPasswordPhone(@Field(Urls.Keys.phone) String phone
            , @Field(Urls.Keys.lang) String lang);

    /**
     * The relative path already carries sensor=true, and Retrofit appends latlng and language
     * after it, giving geocode/json?sensor=true&latlng=...&language=....
     */
    @GET(Urls.GETLOCATION)
    Call<LocationResponse> getLocation(@Query("latlng") String latlng,
                                       @Query("language") String language);

    /**
     * Old and new passwords go out as old_password and new_password, which differ from the
     * newpassword key that conf_new_pass uses.
     */
    @FormUrlEncoded
    @POST(Urls.new_password)
    Call<ChangePasswordModel> getNewPassword(@Field(Urls.Keys.user_id) String user_id, @Field(Urls.Keys.old_password) String oldPassword, @Field(Urls.Keys.new_password) String newPassword);

    /**
     * Posts to the inline path add-refused with no form body, so all four values go in the query
     * string; Keys.notes sends the name note. cancelOrder posts to the same path as a form, with
     * provider_id in place of user_id.
     */
    @POST("add-refused")
    Call<RefusedOrderModel> getRefusedOrder(@Query(Urls.Keys.user_id) String user_id, @Query(Urls.Keys.order_id) String order_id, @Query(Urls.Keys.reason) String reason, @Query(Urls.Keys.notes) String note);

    /**
     * Map search with query parameters only; the search text goes out as key, and the reply is
     * read straight into a list with no head object around it.
     */
    @POST("map")
    Call<ArrayList<MapDataResponse>> getMapData(@Query(Urls.Keys.lang) String lang,
                                                @Query(Urls.Keys.user_id) String userId,
                                                @Query(Urls.Keys.lat) String lat,
                                                @Query(Urls.Keys.lng) String lng,
                                                @Query(Urls.Keys.subCategoryId) String subCategoryId,
                                                @Query(Urls.Keys.key) String seachKey);

    /**
     * This call and getArchive below share CurrentOrdersHeadResponse, so a change to that model
     * affects both.
     */
    @FormUrlEncoded
    @POST(Urls.current_orders)
    Call<CurrentOrdersHeadResponse> currentRequests(@Field(Urls.Keys.user_id) String userId,
                                                    @Field(Urls.Keys.lang) String lang);

    @FormUrlEncoded
    @POST(Urls.archives)
    Call<CurrentOrdersHeadResponse> getArchive(@Field(Urls.Keys.user_id) String userId,
                                               @Field(Urls.Keys.lang) String lang);

    @FormUrlEncoded
    @POST(Urls.rate_list)
    Call<ProviderRatesHeadResponse> getRates(@Field(Urls.Keys.provider_id) String providerId);

    @FormUrlEncoded
    @POST(Urls.user_profile)
    Call<UserProfileHeadResponse> userProfile(@Field(Urls.Keys.user_id) String userId);

    @FormUrlEncoded
    @POST(Urls.terms)
    Call<TermsAndConditionsHeadResponse> getTerms(@Field(Urls.Keys.lang) String lang);

    /**
     * Field names are written inline; they equal the strings in Keys.user_id, Keys.title and
     * Keys.content, so editing those constants leaves this call unchanged.
     */
    @FormUrlEncoded
    @POST(Urls.contact)
    Call<ContactUsResponse> contact_us(@Field("user_id") String user_id,
                                       @Field("title") String title,
                                       @Field("message") String message);

    /**
     * Profile update with inline names; its reply is read into the registration model, so both
     * calls depend on one response shape, and a null password is left out of the form.
     */
    @FormUrlEncoded
    @POST(Urls.update_user_profile)
    Call<UserRegisterationHeaderResponse> update_profile(@Field("lang") String lang,
                                                         @Field("user_id") String user_id,
                                                         @Field("name") String name,
                                                         @Field("email") String email,
                                                         @Field("phone") String phone,
                                                         @Field("address") String address,
                                                         @Field("password") String password,
                                                         @Field("avatar") String avatar);

    /**
     * Inline path add-rate, equal to Urls.add_rate; the reply is read as UserLoginHeadResponse.
     */
    @FormUrlEncoded
    @POST("add-rate")
    Call<UserLoginHeadResponse> addRate(@Field("provider_id") String provider_id,
                                        @Field("user_id") String user_id,
                                        @Field("rate") String rate,
                                        @Field("comment") String comment);
    /**
     * Form version of add-refused: provider_id, order_id, reason and note go in the body.
     */
    @FormUrlEncoded
    @POST("add-refused")
    Call<CancelOrderResponse> cancelOrder(@Field("provider_id") String provider_id,
                                          @Field("order_id") String order_id,
                                          @Field("reason") String reason,
                                          @Field("note") String note);

    @FormUrlEncoded
    @POST(Urls.about_app)
    Call<aboutModel> getAbout(@Field(Urls.Keys.lang) String lang);

    /**
     * No form body: all nine values, including the inline assistants name, go in the query string
     * and show in the request URL. The caller picks the format of date, time and payment type.
     */
    @POST(Urls.add_order)
    Call<addOrderModel> addOrder(@Query(Urls.Keys.user_id) String userId,
                                 @Query(Urls.Keys.provider_id) String providerId,
                                 @Query("assistants") String assistants,
                                 @Query(Urls.Keys.lat) String lat,
                                 @Query(Urls.Keys.lng) String lng,
                                 @Query(Urls.Keys.address) String address,
                                 @Query(Urls.Keys.date) String date,
                                 @Query(Urls.Keys.time) String time,
                                 @Query(Urls.Keys.payment_type) String paymentType);

    @FormUrlEncoded
    @POST(Urls.notifications)
    Call<NotificationModel> notifications(@Field(Urls.Keys.user_id) String userId,
                                          @Field(Urls.Keys.lang) String lang);

    @FormUrlEncoded
    @POST(Urls.delete_notification)
    Call<DeleteNotificationModel> deleteNotification(@Field(Urls.Keys.noti_id) String noti_id,
                                                     @Field(Urls.Keys.lang) String lang);

    @FormUrlEncoded
    @POST(Urls.categories)
    Call<CategoriesHeadResponse> getCategories(@Field(Urls.Keys.lang) String lang);

    @FormUrlEncoded
    @POST(Urls.sub_category)
    Call<SubCategoriesHeadResponse> getSubCategories(@Field(Urls.Keys.lang) String lang, @Field(Urls.Keys.category_id) String category_id);

    @FormUrlEncoded
    @POST(Urls.Verify_Code)
    Call<VerfyCodeModel> getCode(@Field(Urls.Keys.code) String code);

    /**
     * The argument named number is the new password, sent as newpassword next to the phone.
     */
    @FormUrlEncoded
    @POST(Urls.brand_new_password)
    Call<NewPassResponseHead> conf_new_pass(@Field(Urls.Keys.phone) String phone,
                                            @Field(Urls.Keys.newpassword) String number);

    @POST(Urls.settings)
    @FormUrlEncoded
    Call<SettingNotificationChangeResponse> settings(@Field(Urls.Keys.user_id) String user_id,
                                                     @Field(Urls.Keys.lang) String lang,
                                                     @Field(Urls.Keys.notification) String notification);
}
