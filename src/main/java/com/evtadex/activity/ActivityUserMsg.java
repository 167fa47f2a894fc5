/*
 * Shows and edits the signed-in user's profile: name, ID card, phone, QQ, address, industry, birth
 * date, gender and avatar. onCreate binds the views, then requests the profile over the shared
 * Volley queue when userInfo is null, or otherwise calls lockFields. For the avatar, results 11
 * (image in PhotoPickDialog.photoFile) and 22 (image Uri in the result data) both go to cropImage.
 * cropImage starts a crop with request code 33, and that result's bitmap is compressed, saved to
 * the media store and uploaded by its file path. Confirm queues the edited fields as a GET URL,
 * opens CoachMsgActivity for user type 1, and finishes.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.MultipartRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CoachDeailBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;
import com.quarivia.view.CircularImage;
import com.quarivia.view.PhotoPickDialog;
import com.star.edriver.R;

import java.io.File;
import java.util.Calendar;

/**
 * 修改用户信息的Activity
 *
 */
public class ActivityUserMsg extends Activity implements View.OnClickListener {

    /**
     * Replaced on each sendUserInfoRequest or uploadPhoto call; held in a field so it stays
     * reachable after the sending method returns.
     */
    ProgressDialog progressDialog;
    /**
     * While null, onCreate asks the server for the profile instead of locking fields.
     */
    UserInfoBean userInfo;

    EditText realNameEdit;
    EditText idCardEdit;
    EditText mobileEdit;
    EditText qqEdit;
    EditText linkAddressEdit;
    EditText industryEdit;
    TextView birthTimeView;
    RadioButton maleButton;
    /**
     * Written by both cropImage and getRealPathFromUri. It is also what getRealPathFromUri returns
     * when its query gives no cursor.
     */
    private String photoPath;
    CircularImage photoView;
    /**
     * The cropped avatar, built in the request-33 branch of onActivityResult.
     */
    Drawable photoDrawable;
    private CheckBox editCheckBox;
    private LinearLayout birthTimeLayout;
    CoachDeailBean coachBean;
    /**
     * The "result" extra of the launching intent, 0 when absent, forwarded to CoachMsgActivity on
     * confirm. Inside onActivityResult the parameter of the same name hides this field.
     */
    private int resultCode;
    RadioButton femaleButton;

    private TextView confirmView;
    // 时间选择器监听函数
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayPickerListener(
            this);

    /**
     * Registers this activity as click handler for back, change password, the avatar row, the
     * birth date row and confirm, and hides the edit checkbox.
     */
    private void initViews() {

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.mymsg);

        findViewById(R.id.back).setOnClickListener(this);

        realNameEdit = (EditText) findViewById(R.id.realname);
        idCardEdit = (EditText) findViewById(R.id.idcard);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        qqEdit = (EditText) findViewById(R.id.qq);
        linkAddressEdit = (EditText) findViewById(R.id.linkaddress);
        industryEdit = (EditText) findViewById(R.id.industry);
        birthTimeView = (TextView) findViewById(R.id.birthtime);

        findViewById(R.id.change_pwd).setOnClickListener(this);

        findViewById(R.id.layout_photo).setOnClickListener(this);

        photoView = (CircularImage) findViewById(R.id.photo);

        editCheckBox = (CheckBox) findViewById(R.id.edit);
        editCheckBox.setVisibility(View.GONE);

        birthTimeLayout = (LinearLayout) findViewById(R.id.l_birthtime);
        birthTimeLayout.setOnClickListener(this);

        maleButton = (RadioButton) findViewById(R.id.male);

        femaleButton = (RadioButton) findViewById(R.id.female);

        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);

        // Type 1 users go on to CoachMsgActivity after confirm (see onClick), so the button reads
        // "next"; all other types read "done".
        if (App.getInstance().getUserType() == 1) {
            confirmView.setText("下一项");
        } else {
            confirmView.setText("完成");
        }
    }

    /**
     * 发送用户信息请求
     *
     * @param requestUrl
     */
    private void sendUserInfoRequest(String requestUrl) {

        // The dialog is shown before queueing. The reply goes to UserInfoLoadListener and errors
        // go to UserMsgLoadErrorListener, each given this activity.
        progressDialog = ProgressDialog.show(this, null, getResources()
                .getString(R.string.loading));

        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Method.GET, requestUrl,
                new UserInfoLoadListener(this), new UserMsgLoadErrorListener(this),
                true);

        requestQueue.add(stringRequest);
    }

    /**
     * Sends the file at filePath as a multipart request to requestUrl behind a progress dialog.
     * The outcome goes to UserMsgErrorListener and UserMsgAvatarListener.
     */
    private void uploadPhoto(String requestUrl, String filePath) {
        progressDialog = ProgressDialog.show(this, null, "正在上传图片");

        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

        File file = new File(filePath);
        requestQueue.add(new MultipartRequest(requestUrl,
                new UserMsgErrorListener(this),
                new UserMsgAvatarListener(this), file, ""));
    }

    /**
     * Acts only for user type 1. It always disables both gender buttons and the avatar row. Name
     * and ID card are disabled only when they already hold text, so an empty one can still be
     * filled in. For other user types nothing changes.
     */
    final void lockFields() {
        if (App.getInstance().getUserType() == 1) {
            if (!realNameEdit.getText().toString().equals("")) {
                realNameEdit.setEnabled(false);
            }
            maleButton.setEnabled(false);
            femaleButton.setEnabled(false);
            if (!idCardEdit.getText().toString().equals("")) {
                idCardEdit.setEnabled(false);
            }
            findViewById(R.id.layout_photo).setEnabled(false);
        }
    }

    /**
     * Unlike the load and upload requests, no progress dialog is shown here. The result goes to
     * UserMsgUpdateListener or UserMsgPlainErrorListener.
     */
    private void sendUpdateRequest(String requestUrl) {
        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

        requestQueue.add(new StringRequest(Method.GET, requestUrl,
                new UserMsgUpdateListener(this), new UserMsgPlainErrorListener(this),
                true));
    }

    /**
     * POST with a null JSON body, so any parameters travel in requestUrl. Results go to
     * CoachDetailListener and CoachDetailErrorListener.
     */
    final void sendJsonRequest(String requestUrl) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(this);

        queue.add(new JsonObjectRequest(Method.POST, requestUrl, null,
                new CoachDetailListener(this), new CoachDetailErrorListener(this), true));
    }

    /**
     * Asks the system crop action for a 1:1 square scaled to 150x150, returned as a bitmap in the
     * result extras ("return-data"), under request code 33. It also resolves and logs the source
     * path, which case 33 later replaces with the saved copy's path.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 33);
        photoPath = getRealPathFromUri(uri);
        App.getInstance().logger.logDebug("===>" + photoPath);
    }

    /**
     * Queries the media store DATA column for the Uri and returns the path from the first row,
     * storing it in photoPath too. With no cursor, the previous photoPath is returned, which is
     * null if none was ever set.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            photoPath = cursor.getString(column_index);
        }

        return photoPath;
    }

    /**
     * Dispatches on the request code: 11 and 22 feed the crop, 33 handles the cropped image, 100
     * is the change-password screen. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;

        switch (requestCode) {
            case 11:
                // Case 11 is gated on RESULT_OK. Case 22 only needs non-null data.
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(PhotoPickDialog.photoFile));
                }
                break;

            case 22:
                if (data != null) {
                    cropImage(data.getData());
                }
                break;

            case 33:
                if (data != null) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        // The bitmap arrives under "data" because cropImage set "return-data" to
                        // true.
                        Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                        bitmap = CommonUtils.getInstance().compressBitmap(bitmap,
                                100.0F);
                        photoDrawable = new BitmapDrawable(bitmap);
                        // Saving to the media store gives the bitmap a file path for the upload. A
                        // null result means the save failed, and nothing is uploaded.
                        String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                        if (insertedUri == null) {
                            break;
                        }
                        photoPath = getRealPathFromUri(Uri.parse(insertedUri));
                        // The upload URL takes the file name after the last '/'; e.g.
                        // "/a/b/123.jpg" yields "123.jpg". With no '/', lastIndexOf gives -1 and
                        // the whole path is used.
                        uploadPhoto(GetDat.UserPhoto(photoPath.substring(photoPath.lastIndexOf("/") + 1, photoPath.length())), photoPath);
                    }
                }
                break;

            // Returning from the change-password screen, whatever its result, also closes this
            // screen.
            case 100:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // 1 when male is checked, otherwise 2, which includes the case where neither
                // button is checked.
                int gender = 1;
                if (maleButton.isChecked()) {
                    gender = 1;

                } else {
                    gender = 2;

                }
                // The update is only queued. The activity finishes right after without waiting for
                // the reply. The birth date is sent as the text shown in birthTimeView.
                sendUpdateRequest(GetDat.setUserInfo(realNameEdit.getText()
                        .toString(), gender, mobileEdit.getText().toString(),
                        qqEdit.getText().toString(), idCardEdit.getText()
                                .toString(), birthTimeView.getText().toString(),
                        linkAddressEdit.getText().toString(), industryEdit
                                .getText().toString()));
                // Type 1 continues to CoachMsgActivity, carrying the original "result" value and
                // coachBean.
                if (App.getInstance().getUserType() == 1) {
                    Intent intent = new Intent(this, CoachMsgActivity.class);
                    intent.putExtra("result", resultCode);
                    intent.putExtra("coachBean", coachBean);
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.layout_photo:
                new PhotoPickDialog(this, R.style.pictureDialog).show();
                break;

            case R.id.change_pwd:
                startActivityForResult(new Intent(this, ActivityChangePwd.class), 100);
                break;

            case R.id.l_birthtime:
                // 日期选取对话框
                showDialog(1);
                break;

        }
    }

    /**
     * initViews must run before the load request or lockFields, since both rely on the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg);

        resultCode = getIntent().getIntExtra("result", 0);
        initViews();

        // 没有用户数据时发送加载请求，否则锁定不可修改的字段
        if (userInfo == null) {
            sendUserInfoRequest(GetDat.UserInfo());
        } else {
            lockFields();
        }
    }

    /**
     * Only id 1 yields a dialog, a date picker starting at today that reports through
     * dateSetListener. Other ids return null. Android's managed dialogs call this once per id and
     * reuse the result, so the default date is fixed when the picker first opens.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d = null;

        switch (id) {
            default:
                break;

            case 1:// 日期选取对话框
                // 设置一个默认时间(当前时间)
                Calendar c = Calendar.getInstance();

                int y = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (March is 2), the form DatePickerDialog expects.
                int m = c.get(Calendar.MONTH);
                int da = c.get(Calendar.DAY_OF_MONTH);

                /**
                 * 参数1：上下文对象
                 * 参数2：在上下文中对象的时间选取监听器(方法)
                 * 参数3：给对话框设置默认的年信息
                 * 参数4：默认月信息
                 * 参数5：默认日信息
                 */
                d = new DatePickerDialog(this, dateSetListener, y, m, da);

                break;
        }

        return d;
    }
}
