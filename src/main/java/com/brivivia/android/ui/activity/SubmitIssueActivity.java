/*
 * Builds an issue-report form from field configs that the presenter loads, then submits the
 * entered values grouped by field kind. setupViews creates the scroll helper before starting the
 * load, so the loading, error and content callbacks can switch its state. Image fields draw on a
 * path list owned by the config adapter, which the picker appends to. Choice fields return through
 * onActivityResult with request code 3. On submit, each configured field is checked for required
 * input and sorted into a text map or an image map for the presenter.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.ProgressDialogManager;

import utils.ActivityUtils;

import java.util.HashMap;
import java.util.List;

import widget.ScrollHelper;

import presenter.IssuePresenter;

/**
 * 提交问题反馈
 */
public class SubmitIssueActivity extends BaseTitleActivity<IssuePresenter> implements IssuePresenter.IssueView {
  /**
   * Read from the intent; it is passed to the presenter when the presenter is created.
   */
  public String typeId;
  public ImagePicker imagePicker;
  public GridImageAdapter imageAdapter;
  public IssueConfigListAdapter configAdapter;
  @BindView(R.id.view_scroll)
  public ScrollView mViewScroll;
  @BindView(R.id.btn_submit)
  public AlphaButton mBtnSubmit;
  @BindView(R.id.view_recycler)
  public RecyclerView mViewRecycler;
  public ScrollHelper scrollHelper;
  public String title;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The intent title replaces the page title only when it is non-empty at this point.
    if (!TextUtils.isEmpty(title)) {
      setPageTitle(title);
    }
    setupViews();
  }

  @Override
  public void getIntentData() {
    typeId = getIntent().getStringExtra("KEY_TYPE_ID");
    title = getIntent().getStringExtra("KEY_TITLE");
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_submit_issue;
  }

  public final void setupViews() {
    setRightIconVisible(false);
    // Created before loadConfigs, so the loading and error callbacks find it; their null checks
    // cover any callback that arrives while it is still unset.
    scrollHelper = new ScrollHelper(mViewScroll);
    presenter.loadConfigs();
    mViewRecycler.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mViewRecycler.setLayoutManager(layoutManager);
    configAdapter = new IssueConfigListAdapter(this);
    mViewRecycler.setAdapter(configAdapter);
    imageAdapter = new GridImageAdapter(this, this::openImagePicker);
    // The image grid shows the config adapter's path list, and new picks are added to that same
    // list.
    imageAdapter.setDataList(configAdapter.getImagePaths());
    imageAdapter.setMaxCount(9);
    configAdapter.setImageAdapter(imageAdapter);
    imagePicker = new ImagePicker(false, new ImagePicker.ImageSelectListener() {
      @Override
      public void onImageSelected(String imageUrl) {
        configAdapter.getImagePaths().add(imageUrl);
        imageAdapter.notifyDataSetChanged();
      }
    });
  }

  private void openImagePicker() {
    imagePicker.pickImage();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for both the choice page and the image picker.
    if (resultCode != RESULT_OK) {
      return;
    }
    // 3：选择项页面返回
    if (requestCode == 3) {
      // A choice made on the selection page is stored under whichever key the adapter marked as
      // being selected, as a value id and display name pair.
      IssueSelectInfo selectInfo = data.getParcelableExtra("KEY_SELECT_VAL");
      if (selectInfo != null) {
        configAdapter.setSelectValue(configAdapter.getSelectingKey(), selectInfo.getValueId(), selectInfo.getValueName());
      }
    } else {
      // Results with any request code other than 3 are treated as image picks.
      imagePicker.onActivityResult(requestCode, resultCode, data);
    }
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.btn_submit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        HashMap<String, String> textConfigMap = new HashMap<>();
        HashMap<String, String> imageConfigMap = new HashMap<>();
        for (String configKey : configAdapter.getConfigKeys()) {
          IssueConfigInfo configInfo = configAdapter.getConfigMap().get(configKey);
          // Keys without a config entry are skipped, so they are neither validated nor submitted.
          if (configInfo == null) {
            continue;
          }
          String value = configAdapter.getValue(configKey);
          // Validation stops at the first required field that is empty and shows that field's own
          // tip, and nothing is submitted.
          if (TextUtils.isEmpty(value) && configInfo.isRequired()) {
            showToast(configInfo.getRequiredTip());
            return;
          }
          // Fields typed "image" go into the image map and all other types into the text map;
          // empty optional values are still included.
          if (TextUtils.equals(configInfo.getType(), "image")) {
            imageConfigMap.put(configKey, value);
          } else {
            textConfigMap.put(configKey, value);
          }
        }
        presenter.submit(typeId, textConfigMap, imageConfigMap);
        break;
      default:
        break;
    }
  }

  @Override
  public void onConfigsLoadFailed() {
    if (scrollHelper != null) {
      // Tapping the error view reloads the configs.
      scrollHelper.showError(this::onScrollLayoutClick);
    }
  }


  @Override
  public void onConfigsLoading() {
    if (scrollHelper != null) {
      scrollHelper.showLoading();
    }
  }


  private void onScrollLayoutClick(View view) {
    presenter.loadConfigs();
  }


  @Override
  public void showLoading() {
    ProgressDialogManager.getInstance().show("正在提交中...");
  }

  @Override
  public void hideLoading() {
    ProgressDialogManager.getInstance().dismiss();
  }

  @Override
  public IssuePresenter createPresenter() {
    return new IssuePresenter(this, typeId);
  }

  @Override
  public void onSubmitSuccess() {
    ProgressDialogManager.getInstance().dismiss();
    showToast("提交成功");
    finish();
  }

  @Override
  public void onConfigsLoaded(List<IssueConfigInfo> data) {
    // Data that arrives after the activity is gone is dropped, which avoids touching dead views.
    if (!ActivityUtils.isActivityAlive(this)) {
      return;
    }
    if (scrollHelper != null) {
      scrollHelper.showContent();
    }
    if (configAdapter != null) {
      configAdapter.setDataList(data);
      configAdapter.notifyDataSetChanged();
    }
  }

}
