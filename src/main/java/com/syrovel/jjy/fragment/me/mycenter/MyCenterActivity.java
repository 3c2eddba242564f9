/*
 * Edits the signed-in user's profile (head image, user name, birthday and sex) and links to the
 * address and message screens. The head image takes its own path: pick with request code 1, crop
 * into tempFile, then an immediate multipart upload. Name, birthday and sex are tracked by change
 * flags and sent together only when save is tapped. A reply with retcode "0" carries the updated
 * user as JSON under "ecsUsers", which replaces the application's user. AddressChangedEvent,
 * posted after an address edit, redraws the address line from the application's default address.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.media.image.bitmap.BitmapLoader;
import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.eventbus.obj.HeadUpdatedEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.okhttp.ProgressRequestBody;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ShareImageUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.CircleImageView;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(title = R.string.my_center_title)
public class MyCenterActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MyCenterActivity.class.getSimpleName();
    private static final MediaType PNG_TYPE = MediaType.parse("image/png");
    TextView birthdayText;
    TextView sexText;
    CircleImageView headImage;
    /**
     * Value sent as user_sex when sexChanged is true; this class only reads it.
     */
    String sex;
    /**
     * Birthday as yyyyMMdd text, for example "19900315". It is sent as-is in user_birthdy and
     * parsed by updateBirthdayText.
     */
    String birthday;
    /**
     * These flags gate what save sends, and all four false means nothing is sent. Within this
     * class only headChanged is ever set true (after a crop); the others are only reset to false.
     */
    Boolean birthdayChanged = false;
    Boolean nameChanged = false;
    Boolean sexChanged = false;
    /**
     * Fixed file on external storage that the crop writes and the upload and
     * ShareImageUtils.runAsync both read, so each new crop overwrites the last one.
     */
    private File tempFile;
    private Button saveButton;
    private RelativeLayout headLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout messageLayout;
    private EditText usernameEdit;
    private TextView addressText;
    private String imageUrl;
    private long lastRequestTime;
    /**
     * Birth date parts handed to the date picker and refreshed by updateBirthdayText; the month
     * runs 1 to 12, not Calendar's 0 to 11.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    private Boolean headChanged = false;

    public void initViews() {
        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
        headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        sexLayout = (RelativeLayout) findViewById(R.id.sex_layout);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        sexText = (TextView) findViewById(R.id.sex_text);
        addressText = (TextView) findViewById(R.id.address_text);
        usernameEdit = (EditText) findViewById(R.id.username);
        headImage = (CircleImageView) findViewById(R.id.head_image);
        messageLayout = (RelativeLayout) findViewById(R.id.message_warning_layout);
        saveButton = (Button) findViewById(R.id.save_button);
        // The image-loader directory is created before tempFile points into it, so the crop has a
        // place to write.
        ShareImageUtils.ensureDir(Environment.getExternalStorageDirectory() + "/appdata/imageloader");
        tempFile = new File(Environment.getExternalStorageDirectory() + "/appdata/imageloader/temp.jpg");

        addressLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);

        topNavigation.setOnRightIconClickListener(this);
        headLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        usernameEdit.addTextChangedListener(new UsernameWatcher(this));
        // User fields are filled only when logged in; otherwise the form keeps its layout
        // defaults.
        if (MyApplication.getInstance().loggedIn) {
            refreshUserInfo();
        }

        setVisibilityEnabled(false);
    }

    private void refreshUserInfo() {
        // The user's image value is appended to a fixed server base to form the head image URL.
        imageUrl = "http://203.0.113.10:8080/app/" + MyApplication.getInstance().userBean.getImage();
        ImageLoader.getInstance().displayImage(imageUrl, headImage, ImageLoaderUtils.defaultOptions);
        usernameEdit.setText(MyApplication.getInstance().userBean.getUser_name());
        // setText runs the UsernameWatcher added in initViews, so the flag is reset afterwards;
        // otherwise loading the stored name would count as an edit.
        nameChanged = false;
        if (MyApplication.getInstance().userBean.isSex()) {
            sexText.setText("性别: 男");
        } else {
            sexText.setText("性别: 女");
        }

        birthday = MyApplication.getInstance().userBean.getBirthday();
        try {
            // Date's string parser throws IllegalArgumentException on null or unparseable text, so
            // in those cases the stored value is kept unchanged.
            birthday = new SimpleDateFormat("yyyyMMdd").format(new Date(birthday));
        } catch (IllegalArgumentException e) {
            // 空的或已是 yyyyMMdd 的生日保持原样
            e.printStackTrace();
        }
        if (MyApplication.getInstance().userBean != null && MyApplication.getInstance().userBean.address != null) {
            // City data is loaded before the three id-to-name lookups. The line joins the
            // province, city and district names and the street address with no separators.
            CityData.loadCityData(this);
            String provincename = CityData.getProvinceName(MyApplication.getInstance().userBean.address.province);
            String cityname = CityData.findCityName(MyApplication.getInstance().userBean.address.province, MyApplication.getInstance().userBean.address.city);
            String countyname = CityData.findDistrictName(MyApplication.getInstance().userBean.address.city, MyApplication.getInstance().userBean.address.district);
            addressText.setText(provincename + cityname + countyname + MyApplication.getInstance().userBean.address.address);
        }
        updateBirthdayText();
    }

    private void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is matched in onActivityResult to start cropping.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRetry() {
    }
    /**
     * 上传头像——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————
     */

    private void handleCropResult(int resultCode, Intent result) {
        // Runs for a finished crop. The cropped file is decoded at a 50dp target size for the
        // preview given to AvatarUploadCallback, and the full file is uploaded at once with the
        // user id, apart from the save button.
        if (resultCode == RESULT_OK) {
            //load the bitmap with for memory saving
            final Bitmap bitmap = BitmapLoader.decodeSampled(tempFile.getAbsolutePath(), DensityUtils.dip2px(getApplicationContext(), 50),
                    DensityUtils.dip2px(getApplicationContext(), 50));
            headChanged = true;
            MultipartBuilder builder = new MultipartBuilder();
            builder.type(MultipartBuilder.FORM);
            builder.addFormDataPart("user_id", MyApplication.getInstance().userBean.getUser_id() + "");
            builder.addFormDataPart("user_head", "user_head.jpg", RequestBody.create(PNG_TYPE, tempFile));
            RequestBody requestBody = builder.build();
            MessageDialog.showDismissable(this, "头像上传中...");
            HttpManager.execute(this, new Request.Builder().url("http://203.0.113.10:8080/app/upd_setImage.action").post(requestBody).tag(this).build(), new AvatarUploadCallback(this, bitmap));

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri uri) {
        // Crops to a square into tempFile; the result returns through onActivityResult under
        // Crop.REQUEST_CROP.
        Crop.of(uri, Uri.fromFile(tempFile)).asSquare().start(this);
    }

    /**
     * Parses a profile reply. Retcode "0" requires an "ecsUsers" string holding user JSON, which
     * becomes the application's user. A missing key or malformed outer JSON ends in the generic
     * failure toast. A Gson syntax error shows its own toast and leaves the user unchanged.
     */
    public void handleUpdateResponse(String resposeString) {
        try {
            JSONObject object = new JSONObject(resposeString);
            String retcode = object.getString("retcode");
            LogUtils.d("retcode " + retcode);
            if ("0".equals(retcode)) {
                String userinfo = object.getString("ecsUsers");
                UserBean userBean;
                try {
                    userBean = new Gson().fromJson(userinfo, UserBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                    return;
                }
                MyApplication.getInstance().setUserBean(userBean);
                ToastUtils.show("修改资料成功");

                // HeadUpdatedEvent tagged update_head is posted on the default bus for any
                // listener. All four flags are then cleared, so a repeat save is refused until
                // something changes again.
                HeadUpdatedEvent event = new HeadUpdatedEvent();
                event.action = "update_head";
                de.greenrobot.event.EventBus.getDefault().post(event);
                birthdayChanged = false;
                headChanged = false;
                nameChanged = false;
                sexChanged = false;
                LogUtils.d(userBean);
                // tempFile's path goes to ShareImageUtils.runAsync after every successful reply,
                // whether or not the head changed.
                ShareImageUtils.runAsync(tempFile.getAbsolutePath());
            } else if ("8080".equals(retcode)) {// 用户名
                ToastUtils.show("当前用户名已被使用，换个用户名吧");
            } else {
                ToastUtils.show("修改资料失败,请稍后重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("修改资料失败,请稍后重试");
        }
    }

    /**
     * Same reply handling as handleUpdateResponse, but a Gson syntax error is not caught here.
     * Only headChanged is cleared, so the name, birthday and sex flags stay as they were.
     */
    public void handleUpdateSuccess(String resposeString) {
        try {
            JSONObject object = new JSONObject(resposeString);
            String retcode = object.getString("retcode");
            LogUtils.d("retcode " + retcode);
            if ("0".equals(retcode)) {
                String userinfo = object.getString("ecsUsers");
                UserBean userBean = new Gson().fromJson(userinfo, UserBean.class);
                MyApplication.getInstance().setUserBean(userBean);
                ToastUtils.show("修改资料成功");

                HeadUpdatedEvent event = new HeadUpdatedEvent();
                event.action = "update_head";
                de.greenrobot.event.EventBus.getDefault().post(event);
                LogUtils.d(userBean);
                ShareImageUtils.runAsync(tempFile.getAbsolutePath());
                headChanged = false;
            } else if ("8080".equals(retcode)) {// 用户名
                ToastUtils.show("当前用户名已被使用，换个用户名吧");
            } else {
                ToastUtils.show("修改资料失败,请稍后重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("修改资料失败,请稍后重试");
        }
    }

    public int currentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    public int currentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March is 2 + 1 = 3.
        return c.get(Calendar.MONTH) + 1;
    }

    public int currentDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public void updateBirthdayText() {
        // A birthday that is empty or not exactly 8 characters shows today's date and seeds the
        // picker with it. Otherwise "19900315" displays as 1990-03-15 and yields year 1990, month
        // 3 and day 15, since parseInt drops the leading zero.
        if (TextUtils.isEmpty(birthday) || birthday.length() != 8) {
            birthdayText.setText("出生日期: " + currentYear() + "-" + currentMonth() + "-" + currentDay());
            birthYear = currentYear();
            birthMonth = currentMonth();
            birthDay = currentDay();
        } else {
            birthdayText.setText("出生日期: " + birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-"
                    + birthday.substring(6, birthday.length()));
            birthYear = Integer.parseInt(birthday.substring(0, 4));
            birthMonth = Integer.parseInt(birthday.substring(4, 6));
            birthDay = Integer.parseInt(birthday.substring(6, birthday.length()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super.onActivityResult is called only for those.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        startCrop(uri);
                    } else {
                        ToastUtils.show("图片选择失败，请重试");
                    }
                    break;
                // Crop.REQUEST_CROP is the request code used by the crop library's start(this)
                // call in startCrop.
                case Crop.REQUEST_CROP:
                    handleCropResult(resultCode, data);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                return;
            }
            // When offline, save returns without a toast. With no flag set it only shows a toast.
            if (!birthdayChanged && !sexChanged && !nameChanged && !headChanged) {
                ToastUtils.show("修改点什么吧");
                return;
            }
            MultipartBuilder builder = new MultipartBuilder();
            builder.type(MultipartBuilder.FORM);
            builder.addFormDataPart("user_id", MyApplication.getInstance().userBean.getUser_id() + "");
            if (headChanged && tempFile != null) {
                // the head image is uploaded separately right after cropping
            }
            // Only changed fields are added next to user_id, so a birthday-only edit sends user_id
            // and user_birthdy.
            if (nameChanged) {
                builder.addFormDataPart("user_name", usernameEdit.getText().toString().trim());
            }
            if (birthdayChanged) {
                builder.addFormDataPart("user_birthdy", birthday);
            }
            if (sexChanged) {
                builder.addFormDataPart("user_sex", sex);
            }
            // The body is wrapped in ProgressRequestBody so upload progress reaches
            // UploadProgressLogger. The request is tagged with this activity and its reply goes to
            // ResponseCallback.
            UploadProgressLogger logger = new UploadProgressLogger(this);
            RequestBody requestBody = builder.build();

            EventHolder.profileEvent.action = "update_self_data";
            MessageDialog.showDismissable(this, "资料修改中...");
            Request request = new Request.Builder().url("http://203.0.113.10:8080/app/upd_setUser.action").post(new ProgressRequestBody(requestBody, logger)).tag(this).build();
            lastRequestTime = System.currentTimeMillis();
            HttpManager.execute(this, request, new ResponseCallback(this));
        } else if (v.getId() == R.id.address_layout) {
            Intent intent = new Intent(this, AddressManagerActivity_.class);
            startActivity(intent);
        } else if (v.getId() == R.id.message_warning_layout) {
            Intent intent = new Intent(this, MotifyMessageActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.birthday_layout) {
            // The picker is seeded from the birthday string, so updateBirthdayText runs first to
            // refresh birthYear, birthMonth and birthDay.
            updateBirthdayText();
            DatePickDialog datePickDialog = new DatePickDialog(this);
            datePickDialog.setDate(birthYear, birthMonth, birthDay);
            datePickDialog.show();
            datePickDialog.setListener(new BirthdaySetListener(this));
        } else if (v.getId() == R.id.head_layout) {
            pickImage();
        } else if (v.getId() == R.id.sex_layout) {
            // Text of the form "label: value" splits on the colon, and the trimmed second part is
            // passed to the dialog as the current gender. Text without a colon passes an empty
            // string.
            String genderString = sexText.getText().toString().trim().split(":").length > 1 ? sexText.getText().toString().trim().split(":")[1].trim() : "";
            GenderDialog genderDialog = new GenderDialog(this, genderString);
            genderDialog.setCanceledOnTouchOutside(true);
            genderDialog.show();
            genderDialog.setOnGenderSelectedListener(new GenderSelectListener(this, genderDialog));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDialog.dismissCurrent();
    }

    /**
     * Runs on the main thread when an AddressChangedEvent is posted, for example by
     * ModifyAddressActivity. It redraws the address line from the application's default address,
     * or clears the line when there is none.
     */
    public void onEventMainThread(AddressChangedEvent event) {
        if (MyApplication.getInstance().userBean != null && MyApplication.getInstance().userBean.address != null) {
            CityData.loadCityData(this);
            String provincename = CityData.getProvinceName(MyApplication.getInstance().userBean.address.province);
            String cityname = CityData.findCityName(MyApplication.getInstance().userBean.address.province,
                    MyApplication.getInstance().userBean.address.city);
            String countyname = CityData.findDistrictName(MyApplication.getInstance().userBean.address.city,
                    MyApplication.getInstance().userBean.address.district);
            addressText.setText(provincename
                    + cityname
                    + countyname
                    + MyApplication.getInstance().userBean.address.address);
        } else {
            addressText.setText("");
        }
    }

}
