/*
 * Fills a horizontal RecyclerView with a game's screenshots and shows or hides the page's
 * screenshot section. setUp attaches a horizontal LinearLayoutManager and the one
 * ScreenshotAdapter. setApp stores the AppInfo, and showScreenshots reads its screenshot list into
 * the adapter. binding.videoPhotosLayout goes GONE when that list is null or empty. setApp must
 * run before showScreenshots, or the list is null and the section hides.
 */
package x2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The screenshots strip of a game's page: setUp sets it up for the page, setApp gives it the
 * game, showScreenshots shows the game's screenshots (the strip hidden when it has none);
 * getAdapter is its adapter.
 */
public class WelfareHelper {

    private final AppFragmentGameDetailBinding binding;
    private final RecyclerView recyclerView;
    /**
     * A single adapter for the helper's whole life; getAdapter returns this same instance.
     */
    private final ScreenshotAdapter adapter = new ScreenshotAdapter();
    private AppInfo appInfo;

    public static class ScreenshotAdapter extends BaseRecyclerAdapter<ImageInfo, ScreenshotAdapter.Holder> {

        public static class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(ImageView image) {
                super(image);
                this.image = image;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Density turns dp into pixels: at density 2.0, each cell is 180 px wide with a 16 px
            // gap to its right.
            float density = parent.getResources().getDisplayMetrics().density;
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (90 * density), ViewGroup.LayoutParams.MATCH_PARENT);
            params.rightMargin = (int) (8 * density);
            image.setLayoutParams(params);
            return new Holder(image);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Glide ties the load to the ImageView and shows the placeholder until the URL's image
            // arrives; binding a reused holder starts a new request for that view.
            Glide.with(holder.image).load(getItem(position).getUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.image);
        }
    }

    public WelfareHelper(AppFragmentGameDetailBinding binding, RecyclerView recyclerView) {
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

    public void setUp(Fragment page) {
        recyclerView.setLayoutManager(new LinearLayoutManager(page.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void setApp(AppInfo app) {
        this.appInfo = app;
    }

    public void showScreenshots(Context context) {
        // With no app set, shots is null, and the section is hidden below.
        List<ImageInfo> shots = appInfo != null ? appInfo.getScreenshotInfos() : null;
        adapter.setData(shots);
        binding.videoPhotosLayout.setVisibility(shots == null || shots.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public BaseRecyclerAdapter<ImageInfo, ?> getAdapter() {
        return adapter;
    }
}
