/*
 * Shows and edits the signed-in user's profile. init fetches the profile into the edit fields, and
 * the save button either posts an updated profile or, when the new-password field has text, posts
 * only a password change. A city change goes through MapsActivity2, and its result arrives either
 * in onActivityResult or through that activity's static fields, which are read in onResume.
 * Tapping the avatar offers gallery or camera; the chosen image is decoded at reduced size into
 * cv_photo and encoded into ImageBase64, which the next profile save sends. Shared fields carry
 * values between these callbacks, and each network path swaps the form for the no-connection
 * layout when offline.
 */
package com.brareto.shehenaclient.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Activities.MapsActivity2;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.NewPassword.ChangePasswordModel;
import com.brareto.shehenaclient.Models.UserProfileHeadResponse;
import com.brareto.shehenaclient.Models.UserRegisteration.UserRegisterationHeaderResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.Network.Urls;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Constant;
import com.brareto.shehenaclient.Utils.Util;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_city)
    EditText ed_city;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_paeeword)
    EditText ed_paeeword;
    @BindView(R.id.ed_newPassword)
    EditText ed_newPassword;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Form values are copied from the edit texts or the password dialog just before each request.
     * user_id is filled from preferences in init and used by the profile fetch, the update and the
     * save-button password change.
     */
    String user_id , name , email, address , phone , password , new_password , confNewPass;
    @BindView(R.id.tv_newPassword)
    TextView tv_newPassword;
    @BindView(R.id.tv_hide)
    TextView tv_hide;
    @BindView(R.id.rl_newPass)
    RelativeLayout rl_newPass;
    @BindView(R.id.sv_profile)
    ScrollView sv_profile;
    @BindView(R.id.iv_edit_name)
    ImageView iv_edit_name;
    @BindView(R.id.iv_edit_email)
    ImageView iv_edit_email;
    @BindView(R.id.iv_edit_city)
    ImageView iv_edit_city;
    @BindView(R.id.iv_edit_phone)
    ImageView iv_edit_phone;
    @BindView(R.id.iv_edit_pass)
    ImageView iv_edit_pass;
    @BindView(R.id.iv_edit_newPass)
    ImageView iv_edit_newPass;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_Wifi)
    LinearLayout ll_no_wifi;
    @BindView(R.id.cv_photo)
    CircleImageView cv_photo;
    /**
     * lat and lng come from the fetched profile or from MapsActivity2 in onResume; city is also
     * set from the GETLOCATION result. None of the three is passed to update_profile, which reads
     * the address from ed_city instead.
     */
    String lat , lng , city ;
    /**
     * ImageBase64 stays null until a picture has been set, so a save before any picture is chosen
     * passes null as the image argument.
     */
    public String filePath ,  profileImageFilePath, ImageBase64;

    @Override
    protected void init(View view) {
        // Resetting the static map results here means onResume only overwrites ed_city when the
        // map screen has stored a non-empty address after this reset.
        MapsActivity2.address = "" ;
        city = "";
        MapsActivity2.la ="";
        MapsActivity2.lo = "";
        user_id = globalPreferences.getUserId();
        Log.i("User_id", user_id);
        if (Util.isNetworkAvailable(getContext())) {
            ll_no_wifi.setVisibility(View.GONE);
        RetroWeb.getClient().create(ServiceApi.class).userProfile(user_id).enqueue(new Callback<UserProfileHeadResponse>() {
            @Override
            public void onResponse(Call<UserProfileHeadResponse> call, Response<UserProfileHeadResponse> response) {
                // A missing body, as Retrofit gives for a non-2xx status, or missing data hides
                // the form and shows the empty-state layout instead of filling fields.
                if (response.body() == null || response.body().getData() == null) {
                    Log.i("dataaaa",user_id);
                    ll_no_data.setVisibility(View.VISIBLE);
                    sv_profile.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    sv_profile.setVisibility(View.VISIBLE);
                    Log.i("avatar", "" + response.body().getData().getAvatar());
                    // thumbnail(0.5f) has Glide show a half-size preview first, while the full
                    // avatar loads into the circular view.
                    Glide.with(getContext()).load(response.body().getData().getAvatar()).thumbnail(0.5f).into(cv_photo);
                    Log.i("imgggg",Urls.IMAGEBASEURL+response.body().getData().getAvatar());
                    ed_name.setText(response.body().getData().getName());
                    ed_email.setText(response.body().getData().getEmail());
                    ed_city.setText(response.body().getData().getAddress());
                    ed_phone.setText(response.body().getData().getPhone());
                    // Keeping the fetched address and coordinates lets onResume replace them only
                    // when a new map selection exists.
                    city = response.body().getData().getAddress();
                    lat = response.body().getData().getLat();
                    lng = response.body().getData().getLng();
                }

            }

            @Override
            public void onFailure(Call<UserProfileHeadResponse> call, Throwable t) {
                toaster.makeToast("onFailure Called");
            }
        });
        }else {
            ll_no_wifi.setVisibility(View.VISIBLE);
            sv_profile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_profile;
    }


    @Override
    protected String SetTitle() {
        return getString(R.string.nav_profile);
    }

    @Override
    public void onResume() {
        // MapsActivity2 leaves its picked address and coordinates in static fields; an empty
        // address means nothing new was picked since init cleared it.
        if (!MapsActivity2.address.isEmpty()){
            ed_city.setText(MapsActivity2.address);
            city = MapsActivity2.address;
            lat = MapsActivity2.la;
            lng = MapsActivity2.lo;
        }
        super.onResume();
        sv_profile.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_save)
    void saveChanges() {
        // The new-password field picks the mode: empty sends a profile update, while any text
        // sends only a password change, and edits to name, email, phone or city are not sent.
        if (ed_newPassword.getText().length() == 0) {
            if (Util.isNetworkAvailable(getContext())) {
                ll_no_wifi.setVisibility(View.GONE);
                name = ed_name.getText().toString();
                email = ed_email.getText().toString();
                phone = ed_phone.getText().toString();
                address = ed_city.getText().toString();
                password = ed_paeeword.getText().toString();
                // Checks run in order and the first failure sets an error and stops. For example,
                // name "Ali" with phone "12345" has length 5, below 10, so the phone error shows
                // and the email is not checked.
                if (name.isEmpty()) {
                    ed_name.setError(getString(R.string.enter_name));
                } else if (phone.length() < 10) {
                    ed_phone.setError(getString(R.string.phone_must_not_be_less_than_10_numbers));
                } else if (ed_email.getText().toString().trim().isEmpty()) {
                    ed_email.setError(getString(R.string.enter_email));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(ed_email.getText().toString()).matches()) {
                    ed_email.setError(getString(R.string.email_formate));
                } else {
                    // Arguments go in the order language, user id, name, email, phone, address,
                    // current password, Base64 image.
                    RetroWeb.getClient().create(ServiceApi.class).update_profile
                            (globalPreferences.getLang(), user_id, name, email, phone,address,password,ImageBase64).enqueue(new Callback<UserRegisterationHeaderResponse>() {
                        @Override
                        public void onResponse(Call<UserRegisterationHeaderResponse> call, Response<UserRegisterationHeaderResponse> response) {
                            if (response.isSuccessful()){
                                // Status "1" marks success: the fields are refilled from the
                                // server's copy of the profile, so they show what was actually
                                // stored.
                                if (response.body().getStatus().equals("1")){
                                    Log.i("avatar", "" + response.body().getData().getAvatar());
                                    ed_name.setText(response.body().getData().getName());
                                    ed_email.setText(response.body().getData().getEmail());
                                    ed_phone.setText(response.body().getData().getPhone());
                                    ed_city.setText(response.body().getData().getAddress());
                                    // Avatar, name and address are also persisted to preferences
                                    // so they outlive this screen.
                                    globalPreferences.storeUserAvatar(response.body().getData().getAvatar());
                                    globalPreferences.storeUserName(response.body().getData().getName());
                                    globalPreferences.storeUserAddress(response.body().getData().getAddress());
                                    toaster.makeToast(getString(R.string.save_done));
                                }else {
                                    // Any other status shows the server's own message.
                                    toaster.makeToast(response.body().getMsg());
                                }
                            }else{
                                toaster.makeToast(getString(R.string.connection_error));
                            }
                        }
                        @Override
                        public void onFailure(Call<UserRegisterationHeaderResponse> call, Throwable t) {
                            toaster.makeToast(getString(R.string.connection_error));
                        }
                    });
                }
            }else {
                ll_no_wifi.setVisibility(View.VISIBLE);
                sv_profile.setVisibility(View.GONE);
            }
        } else if (ed_newPassword.getText().length()> 0) {
            if (Util.isNetworkAvailable(getContext())) {
                ll_no_wifi.setVisibility(View.GONE);
                password = ed_paeeword.getText().toString();
                new_password = ed_newPassword.getText().toString();
                RetroWeb.getClient().create(ServiceApi.class).getNewPassword(user_id, password, new_password).enqueue(new Callback<ChangePasswordModel>() {
                    @Override
                    public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                        // The server's message is shown when a body exists; otherwise a generic
                        // error string is shown.
                        toaster.makeToast(response.body() != null ? response.body().getMessage() : getString(R.string.SomeThingWentWrong));
                    }

                    @Override
                    public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                        toaster.makeToast("onFailure Called");
                    }
                });
            } else {
                ll_no_wifi.setVisibility(View.VISIBLE);
                sv_profile.setVisibility(View.GONE);
            }

        }
    }
    @OnClick(R.id.iv_edit_name)
    void name() {
        ed_name.setEnabled(true);
    }
    @OnClick(R.id.iv_edit_email)
    void email() {
        ed_email.setEnabled(true);
    }
    @OnClick(R.id.iv_edit_city)
    void City() {
        // Opens the map picker; its address returns under GETLOCATION in onActivityResult, or
        // through the static fields read in onResume.
        startActivityForResult(new Intent(getActivity(), MapsActivity2.class),Constant.RequestCode.GETLOCATION);
    }
    @OnClick(R.id.iv_edit_phone)
    void phone() {
        ed_phone.setEnabled(true);
    }
    @OnClick(R.id.iv_edit_pass)
    void password() {
        // The dialog only opens when online; offline, tapping the icon does nothing.
        if (Util.isNetworkAvailable(getContext())) {
            // Inflating with a null parent is fine here because the view is handed to the dialog
            // with setView below.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.change_password, null);
            AlertDialog alertD = new AlertDialog.Builder(getContext()).create();
            EditText et_oldpass = v.findViewById(R.id.ed_oldPass);
            EditText et_newpass = v.findViewById(R.id.ed_newPass);
            EditText et_conf_newpass = v.findViewById(R.id.ed_confNewPass);
            Button btn_changepass = v.findViewById(R.id.btn_changePass);
            btn_changepass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    password = et_oldpass.getText().toString();
                    new_password = et_newpass.getText().toString();
                    confNewPass = et_conf_newpass.getText().toString();
                    // Checks run in order: old password of at least 6 characters, new password of
                    // at least 6, then a match. For example, old "abc123", new "secret1" and
                    // confirm "secret2" pass the first two checks and fail the third.
                    if (password.length() < 6) {
                        et_oldpass.setError(getString(R.string.false_old_password));
                    } else if (new_password.length() < 6) {
                        et_newpass.setError(getString(R.string.password_must_not_be_less_than_6_digit));
                    } else if (!new_password.equals(confNewPass)) {
                        et_conf_newpass.setError(getString(R.string.different_two_oassword));
                    } else {
                        // The user id is read from preferences again here rather than from the
                        // user_id field.
                        RetroWeb.getClient().create(ServiceApi.class).getNewPassword(globalPreferences.getUserId(), password, new_password).enqueue(new Callback<ChangePasswordModel>() {
                            @Override
                            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                                toaster.makeToast(response.body() != null ? response.body().getMessage() : getString(R.string.SomeThingWentWrong));
                                // The dialog is dismissed only when a response arrives; on failure
                                // it stays open with the typed values so the user can retry.
                                alertD.dismiss();
                            }

                            @Override
                            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                                toaster.makeToast(getString(R.string.connection_error));
                            }
                        });
                    }
                }
            });
            // The view must be attached before show(); setCancelable lets back or an outside tap
            // close it without sending anything.
            alertD.setView(v);
            alertD.setCancelable(true);
            alertD.show();

        }
    }
    @OnClick(R.id.iv_edit_newPass)
    void newPassword() {
        ed_newPassword.setEnabled(true);
    }

    @OnClick(R.id.cv_photo)
    void Add_picture() {
        showPictureDialog();
    }


    public void showPictureDialog() {
        android.app.AlertDialog.Builder pictureDialog = new android.app.AlertDialog.Builder(getContext());
        pictureDialog.setTitle(getResources().getString(R.string.text_choosepicture));
        String[] pictureDialogItems = {
                getResources().getString(R.string.text_gallary),
                getResources().getString(R.string.text_camera)};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in pictureDialogItems: 0 for gallery, 1 for camera.
                        switch (which) {
                            case 0:
                                // If storage read permission is missing, it is requested and this
                                // call returns without opening the gallery, so the user has to
                                // pick again after granting it.
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Permission is not granted
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            Constant.PermissionCode.STORAGE);
                                    return;
                                }
                                choosePhotoFromGallaryIntent();
                                break;
                            case 1:
                                // Only CAMERA is checked, but CAMERA and WRITE_EXTERNAL_STORAGE
                                // are requested together under the CAMERA code.
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // Permission is not granted
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            Constant.PermissionCode.CAMERA);
                                    return;
                                }
                                takePhotoFromCameraIntent();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallaryIntent() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constant.RequestCode.PHOTO_CHOOSE);
    }

    public void takePhotoFromCameraIntent() {
        // With no EXTRA_OUTPUT, the camera app returns only a small bitmap in the "data" extra,
        // which handleTakePhotoFromCamera reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, Constant.RequestCode.Take_PICTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; a cancelled pick or capture reaches the handlers with null
        // data, and each of them returns early on null.
        if (requestCode == Constant.RequestCode.PHOTO_CHOOSE) {
            handleChoosePhotoFromGallery(data, cv_photo);
        } else if (requestCode == Constant.RequestCode.Take_PICTURE) {
            handleTakePhotoFromCamera(data);
        }else if (requestCode == Constant.RequestCode.GETLOCATION) {
            if (data != null) {
                // The map result carries only the "location" text; lat and lng are not updated on
                // this path.
                city = data.getStringExtra("location");
                ed_city.setText(city);
            }
        }
    }

    public void handleChoosePhotoFromGallery(Intent data, ImageView imageView) {
        if (data != null) {
            // The picked content URI is turned into a file path because setPic decodes from a
            // file.
            profileImageFilePath = getRealPathFromURI(data.getData());
            filePath = profileImageFilePath;
            setPic(imageView, filePath);
        }
    }

    private void handleTakePhotoFromCamera(Intent data) {
        // Nothing comes back when the camera is cancelled
        if (data == null || data.getExtras() == null) {
            return;
        }
        // The "data" extra holds the camera thumbnail bitmap.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // The bitmap is saved into the media store so it gets a content URI, and then a file path,
        // which setPic decodes again at view size.
        Uri uri_image = getImageUri(getContext(), bitmap);
        File finalFile = new File(getRealPathFromURI(uri_image));
        setPic(cv_photo, finalFile.getAbsolutePath());
        // This replaces the value setPic just set with an encoding of the camera bitmap at its
        // returned size.
        ImageBase64 = Util.getEncoded64ImageStringFromBitmap(bitmap);

    }

    public String getRealPathFromURI(Uri contentUri) {
        // The path comes from the DATA column of the first row returned for the URI.
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(index);
        cursor.close();
        return path;
    }

    //set photo on imageview
    private void setPic(ImageView bt, String path) {
        int targetW = bt.getWidth();
        int targetH = bt.getHeight();
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first pass decodes bounds only, filling outWidth and outHeight without allocating
        // pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // The ratio of photo size to view size gives the downsampling. For a 4000x3000 photo in a
        // 200x200 view, min(20, 15) = 15; BitmapFactory rounds inSampleSize down to a power of
        // two, 8, giving a 500x375 bitmap.
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        // The second pass decodes real pixels at the reduced size.
        Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
        bt.setImageBitmap(bitmap);
        // The encoded bitmap is what the next profile save sends as the image.
        ImageBase64 = Util.getEncoded64ImageStringFromBitmap(bitmap);
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap under the title "Title" and returns its content URI as a
        // string, which is then parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
}
