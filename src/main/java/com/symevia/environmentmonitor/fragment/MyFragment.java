/*
 * Fragment that fills a header with the user stored under user_info and sends taps on six views to
 * other activities, a share sheet or a version check. When the server answers needUpdate "Y", it
 * shows a new-version marker and an update dialog. The same dot-less version string serves a
 * silent check at creation and a user-triggered one from the check-version row.
 * checkSoftwareVersion and its dialog listeners share the dialog field.
 */
package com.symevia.environmentmonitor.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseFragment;
import com.symevia.environmentmonitor.databinding.FragmentMyBinding;
import com.symevia.environmentmonitor.entity.CheckSoftwareVersionModel;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus;
import com.symevia.environmentmonitor.retrofit.retrofit.PoliceBaseUrl;
import com.symevia.environmentmonitor.ui.QuestionListActivity;
import com.symevia.environmentmonitor.ui.UserInfoActivity;
import com.symevia.environmentmonitor.ui.about.AboutActivity;
import com.symevia.environmentmonitor.ui.about.ShopActivity;
import com.symevia.environmentmonitor.utils.GlideUtil;
import com.symevia.environmentmonitor.utils.GsonUtils;
import com.symevia.environmentmonitor.utils.StringUtil;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.symevia.environmentmonitor.utils.updateversion.UpdateAppUtils;
import com.symevia.environmentmonitor.widget.update.UpdateListener;
import com.symevia.environmentmonitor.widget.update.UpdateVersionDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Clicks on all six views registered in setListener arrive in onClick, which dispatches on the
 * view id.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateFragmentView; the other methods and callbacks read it, so they depend on
     * that inflation having run first.
     */
    private FragmentMyBinding mBinding;
    private UpdateVersionDialog dialog;
    /**
     * Installed versionName with the dots stripped, for example 1.2.3 becomes 123; both version
     * checks send this same value.
     */
    private String version;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container) {

        mBinding = FragmentMyBinding.inflate(getLayoutInflater());

        // replaceAll takes a regular expression, so the dot is escaped; an unescaped "." would
        // match every character and turn the version into an empty string.
        version = StringUtil.getPackageInfo(getActivity()).versionName.replaceAll("\\.", "");
        // false marks the automatic check: an up-to-date answer stays silent, while a newer
        // version still shows the marker and the dialog.
        checkSoftwareVersion(false, version);
        return mBinding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {

        GlideUtil.displayImage(getActivity(), mBinding.ivAvatar, R.mipmap.app_logo);
        // TextUtils.isEmpty is true for both null and an empty string, so with nothing stored
        // under user_info the name and phone keep their layout text.
        String userInfo = PreferenceDao.getInstans(getActivity()).getStringValue("user_info");
        if (!TextUtils.isEmpty(userInfo)) {
            // The stored value is parsed as a LoginModel JSON document, and its user name and
            // phone number fill the header.
            LoginModel loginModel = GsonUtils.jsonToBean(userInfo, LoginModel.class);
            mBinding.tvName.setText(loginModel.getUserName());
            mBinding.tvPhone.setText(loginModel.getPhonenumber());
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.llAbout.setOnClickListener(this);
        mBinding.clHeader.setOnClickListener(this);
        mBinding.llRecommend.setOnClickListener(this);
        mBinding.llShop.setOnClickListener(this);
        mBinding.llCheckVersion.setOnClickListener(this);
        mBinding.llQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and is given a target class only in the four navigation
        // cases; the share and version cases leave it unused.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.cl_header:
                mIntent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_about:
                mIntent.setClass(getActivity(), AboutActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_shop:
                mIntent.setClass(getActivity(), ShopActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_recommend: {
                //1.创建UMWeb 网页对象
                UMWeb web = new UMWeb(Constants.ShareUrl);
                //2.设置title
                web.setTitle("环境猫");
                //3.设置描述content
                web.setDescription("想知道家里甲醛、PM2.5的变化吗?");
                // The app logo is decoded from resources on every tap and attached together with
                // the web page; the callback only writes log lines, so a failed or cancelled share
                // gives the user no message.
                new ShareAction(getActivity())
                        .setDisplayList(Constants.displaylist)
                        //5.设置分享的图片
                        .withMedia(new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo)))
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            /*
                             *@desc 分享开始
                             */
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                //7.监听成功
                                Log.d(getTag(), "onResult: " + share_media + " 分享成功啦");

                            }

                            /*
                             *@desc 失败
                             */
                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                //8.监听失败

                                Log.d(getTag(), "onResult: " + share_media + " 分享失败啦" + throwable.toString());
                            }

                            //9.监听取消
                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                //10.监听取消

                                Log.d(getTag(), "onResult: " + share_media + " 分享取消了");
                            }
                        })
                        .open();
                break;
            }
            case R.id.ll_check_version:
                // true makes an up-to-date answer show a toast, which the automatic check at
                // creation suppresses.
                checkSoftwareVersion(true, version);
                break;
            case R.id.ll_question:
                mIntent.setClass(getActivity(), QuestionListActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 检查软件版本
     *
     * @param isShowDialog 是否主动检测  true 是 false 否
     */
    public void checkSoftwareVersion(boolean isShowDialog, String version) {

        // The fragment tag and isShowDialog are handed to BaseUserSus together with the version;
        // results come back through the two callbacks below.
        BaseUserSus.INSTANCE.checkSoftwareVersion(getActivity(), getTag(), isShowDialog, version, new BaseUserSus.CheckSoftwareVersionRequest() {


            @Override
            public void onSuccess(CheckSoftwareVersionModel model) {
                // TextUtils.equals tolerates a null needUpdate; anything other than exactly "Y",
                // such as "y", "N" or null, and also a null model, takes the else branch.
                if (null != model && TextUtils.equals("Y", model.needUpdate)) {
                    // This is the only place the marker is made visible; nothing in this fragment
                    // hides it again once a newer version has been reported.
                    mBinding.tvNewVersion.setVisibility(View.VISIBLE);

                    // A new dialog is built on each successful check and replaces the field; the
                    // earlier one is closed first, so the listeners dismiss the one that shows.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = new UpdateVersionDialog(getActivity(), model, new UpdateListener() {
                        @Override
                        public void onUpdate() {
                            dialog.dismiss();

                            // The dialog held in the field is closed before UpdateAppUtils
                            // receives the full download address.
                            UpdateAppUtils updateAppUtils = new UpdateAppUtils();
                            // The returned url is added to the download host (PoliceBaseUrl), so the server is
                            // expected to return a path that starts with a slash.
                            updateAppUtils.update(getActivity(), PoliceBaseUrl.getDownloadHost() + model.url);
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                } else {
                    // For example, tapping the check-version row while current shows the toast,
                    // whereas the check at creation with the same answer shows nothing.
                    if (isShowDialog) {
                        ToastUtil.showMessageShortTime(getActivity(), "已是最新版本!");
                    }

                }
            }

            // Errors are ignored whatever the code: the marker, the dialog and toasts stay
            // unchanged, even for a user-triggered check.
            @Override
            public void onError(int code) {

            }
        });

    }
}
