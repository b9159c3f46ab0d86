/*
 * Shows a three-page first-run guide: a ViewPager filled by GuidePagerAdapter, a row of dots
 * rebuilt by updateIndicator on each page change, and a go button that appears on the last page.
 * Leaving through the button opens the main screen. Any call to finish() marks the guide as shown
 * in UserPreferences and sets guideFinished.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;
import app.core.UserPreferences;

import display.ImmersiveHelper;
import display.ViewUtils;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.layout_indicator)
    public LinearLayout mLayoutIndicator;
    @BindView(R.id.btn_go)
    public AlphaButton mBtnGo;

    /**
     * Padding in pixels around each dot, converted once from 5dp when the activity is constructed.
     */
    public int indicatorPadding = ViewUtils.dpToPx(5);

    /**
     * Static, so it is shared across instances and outlives this activity; it starts true and
     * finish() sets it true again.
     */
    public static boolean guideFinished = true;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is skipped only on API 26 (Android 8.0); every other level forces
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ImmersiveHelper.setLightStatusBar(this, true);

        PagerAdapter pagerAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last of the three pages and the only one with the go button.
                mBtnGo.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                GuideActivity.this.updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Draws the dots for page 0, because no page-selected event fires for the initial page.
        updateIndicator(0);
    }

    @Override
    public void finish() {
        super.finish();
        guideFinished = true;
        UserPreferences.getInstance().setMainPagerGuideShowed(true);
    }

    /**
     * Clears and recreates all three dots, e.g. currentPos 1 gives unselected, selected,
     * unselected; the loop bound of 3 must match getCount.
     */
    public final void updateIndicator(int currentPos) {
        mLayoutIndicator.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            imageView.setImageResource(i == currentPos ? R.drawable.app_shape_guide_indicator_selected
                    : R.drawable.app_shape_guide_indicator_unselected);
            mLayoutIndicator.addView(imageView);
        }
    }

    public class GuidePagerAdapter extends PagerAdapter {

        private Activity mActivity;

        public GuidePagerAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 picks between two images by ViewUtils.isHeguiChannel(); any position past
            // 2 would keep resId 0, which a count of 3 rules out.
            int resId = 0;
            switch (position) {
                case 0: {
                    resId = ViewUtils.isHeguiChannel() ? R.drawable.app_img_guide_1_hegui
                            : R.drawable.app_img_guide_1;
                    break;
                }
                case 1:
                    resId = R.drawable.app_img_guide_2;
                    break;
                case 2:
                    resId = R.drawable.app_img_guide_3;
                    break;
                default:
            }

            ImageView view = new ImageView(mActivity);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(resId);

            // The page must be added to the container here; destroyItem removes the same view.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_go) {
            // Opens the main screen first, then finishes so the guide leaves the back stack.
            AppNavigator.openMainActivity(1, null);
            finish();
        }
    }
}
