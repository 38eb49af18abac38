/*
 * Shows the shop screen with two banner images loaded by Glide. Each image view's height is fitted
 * to its width once the image arrives. Tapping a banner opens WebActivity on the matching shop
 * page, and the back arrow closes the screen. loadIntoUseFitWidth is static and keeps no state, so
 * each call sizes only the view passed to it.
 */
package com.symevia.environmentmonitor.ui.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityShopBinding;
import com.symevia.environmentmonitor.ui.WebActivity;

/**
 * 我的商城界面
 */
public class ShopActivity extends BaseActivity implements View.OnClickListener{

    private ActivityShopBinding mBinding;
    /**
     * Banner image addresses. The first goes to ivEnvironmentmonitor and the second to ivWater,
     * each with def_failure as placeholder and error image.
     */
    private String environmentUrl = "http://store-host.example/adv/images/mystore2.png";
    private String waterUrl = "http://store-host.example/adv/images/mystore1.png";

    @Override
    protected void initViews() {
        mBinding = ActivityShopBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        loadIntoUseFitWidth(this, environmentUrl, R.drawable.def_failure, mBinding.ivEnvironmentmonitor);
        loadIntoUseFitWidth(this, waterUrl, R.drawable.def_failure, mBinding.ivWater);
    }

    /**
     * 根据控件的宽度自适应图片的高度
     *
     * @param context     上下文
     * @param path        图片路径
     * @param placeholder 加载时及加载失败时的占位图
     * @param imageView   需要展示图片的控件
     */
    public static void loadIntoUseFitWidth(Context context, String path, int placeholder, final ImageView imageView) {
        // DiskCacheStrategy.RESOURCE keeps the decoded image on disk rather than the raw download,
        // so later opens can skip both fetching and decoding.
        Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on and show the error drawable in the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to fill the view; because the height is
                        // set from the image's own ratio below, the picture is not distorted.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Height follows width at the image's aspect ratio, with padding added
                        // back. For a view 1080 wide with no padding and a 750 by 300 image, scale
                        // is 1080 / 750 = 1.44 and the height becomes round(300 × 1.44) = 432.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        // False means the listener does not consume the result, so Glide still
                        // sets the drawable into the view itself.
                        return false;
                    }
                })
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);

    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("我的商城");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.shop1.setOnClickListener(this);
        mBinding.shop2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent and its lable extra of 1 are prepared before the switch. The back arrow
        // ignores them, and each banner adds its own web_url before WebActivity starts.
        Intent intent =new Intent(this, WebActivity.class);
        intent.putExtra("lable", 1);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.shop1:
                intent.putExtra("web_url", "http://store-host.example/adv/mystore2.jsp");
                startActivity(intent);
                break;
            case R.id.shop2:
                intent.putExtra("web_url", "http://store-host.example/adv/mystore1.jsp");
                startActivity(intent);
                break;
        }
    }
}
