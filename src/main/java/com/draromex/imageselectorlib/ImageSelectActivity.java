/*
 * Shows device images from MediaStore in a three-column grid whose first cell is a capture tile,
 * and lets the user pick one or several of them. loadImages runs queryImages on an IO thread
 * through RxJava and hands the list to the adapter on the main thread, after putting a placeholder
 * item at index 0 for the tile. A tap either starts the camera, finishes with
 * SelectConfig.singleCallback, or toggles membership in selectedImages, whose order numbers the
 * badges; the done menu item passes a copy of that list to SelectConfig.multiCallback. A photo
 * taken through cameraLauncher is written into a MediaStore row created beforehand, and a
 * successful capture reloads the whole list.
 */
package com.draromex.imageselectorlib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.imageselectorlib.databinding.ImageSelectActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.entity.MyPermission;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import selector.ImageItem;
import selector.SelectConfig;
import com.bumptech.glide.load.MultiTransformation;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import utils.UiUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImageSelectActivity extends BaseActivity {
    private ImageSelectActivityBinding binding;

    private LAdapter adapter;

    /**
     * Selected items in tap order, each shown with a badge of its index + 1. Membership uses
     * List.contains and remove, so it depends on ImageItem's equality.
     */
    private List selectedImages;

    /**
     * Registered as a field so the launcher exists before the activity starts, which
     * registerForActivityResult requires. The contract creates the MediaStore row up front and
     * keeps its Uri in pendingUri between createIntent and parseResult.
     */
    private final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ActivityResultContract<Void, Uri>() {
                private Uri pendingUri;

                @Override
                public Intent createIntent(Context context, Void input) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ContentValues values = new ContentValues();
                    // Naming the file after the current time in milliseconds gives each capture
                    // its own display name.
                    String path = System.currentTimeMillis() + ".jpg";
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, path);
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String mimeType = mimeTypeMap.getMimeTypeFromExtension("jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    // Below Android Q the row needs an explicit file path in the public Pictures
                    // directory, which is created if absent; from Q on the media store chooses the
                    // location.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!picturesDir.isDirectory()) {
                            picturesDir.mkdirs();
                        }
                        File file = new File(picturesDir, path);
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    }
                    // If insert returns null, parseResult yields null whatever the result code, so
                    // nothing is reloaded.
                    Uri uri = context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                    );
                    pendingUri = uri;
                    // With EXTRA_OUTPUT set, the camera writes the full image straight into the
                    // new row instead of returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    return intent;
                }

                @Override
                public Uri parseResult(int resultCode, Intent intent) {
                    // A cancelled capture yields null, which onImageCaptured ignores; its empty
                    // row is deleted.
                    if (resultCode != Activity.RESULT_OK && pendingUri != null) {
                        getContentResolver().delete(pendingUri, null, null);
                    }
                    return resultCode == Activity.RESULT_OK ? pendingUri : null;
                }
            },
            result -> onImageCaptured(result));

    private void loadImages() {
        // just(1) only supplies a value to map; queryImages ignores the integer. The query runs on
        // the IO scheduler and results arrive on the main thread.
        Observable.just(1)
                .map(value -> queryImages(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the activity's compositeDisposable, and the
                        // loading indicator appears before the query runs.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Object list) {
                        showImages((List) list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage("读取图片失败！");
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void showImages(List images) {
                        hideLoading();
                        // Index 0 is kept for the capture tile, so every image sits one position
                        // later in the adapter than in the query result; bindItem and onItemClick
                        // both treat position 0 this way.
                        images.add(0, new ImageItem());
                        adapter.setData(images);
                    }
                });
    }

    /**
     * Reads every image row, most recently modified first, into ImageItem objects holding the
     * display name, size, file path and a content Uri built from _ID. A null cursor gives an empty
     * list. The list is a new ArrayList, so showImages can insert into it.
     */
    private List queryImages(Integer integer) {
        List<ImageItem> images = new ArrayList<>();
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(external, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            while (cursor.moveToNext()) {
                String n = cursor.getString(nameIndex);
                long s = cursor.getInt(sizeIndex);
                String d = cursor.getString(dataIndex);
                long id = cursor.getLong(idIndex);
                Uri u = ContentUris.withAppendedId(external, id);
                ImageItem imageItem = new ImageItem(n, s, d, u);
                images.add(imageItem);
            }
            cursor.close();
        }
        return images;
    }

    /**
     * A null Uri means the capture was cancelled or produced no row, so the list is left as it is;
     * otherwise the whole list is queried again to include the new photo.
     */
    private void onImageCaptured(Uri uri) {
        if (uri != null) {
            loadImages();
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void launchCamera() {
        cameraLauncher.launch(null);
    }

    private void onItemClick(LAdapter adapter, View v, int position) {
        // The camera permission is always requested, and the storage write permission only below
        // Android Q, where createIntent writes to a file path in public storage. launchCamera is
        // passed to checkPermissions as the action to run.
        if (position == 0) {
            List permissions = new ArrayList();
            permissions.add(new MyPermission(Manifest.permission.CAMERA, "摄像头", "我们需要摄像头权限，以便拍摄照片。"));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(new MyPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储", "我们需要写入外部存储权限，以便保存照片。"));
            }
            checkPermissions(permissions, () -> launchCamera());
        } else {
            ImageItem imageItem = (ImageItem) this.adapter.getItem(position);
            // Single mode closes the screen and reports the tapped item at once.
            if (SelectConfig.singleMode) {
                finish();
                SelectConfig.singleCallback.onSelected(imageItem);
            } else {
                // Tapping a selected image removes it, while adding is refused with a message once
                // maxCount images are selected. The whole grid is refreshed because a removal
                // shifts the numbers of the items after it; e.g. removing A from A, B, C relabels
                // B as 1 and C as 2.
                if (selectedImages.contains(imageItem)) {
                    selectedImages.remove(imageItem);
                } else {
                    if (selectedImages.size() >= SelectConfig.maxCount) {
                        showMessage("最多选择" + SelectConfig.maxCount + "张图片！");
                        return;
                    } else {
                        selectedImages.add(imageItem);
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageSelectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        selectedImages = new ArrayList<>();

        // 10 dp in pixels, used both as the rounded-corner radius and as the vertical gap between
        // rows.
        int spacing = UiUtils.dp2px(this, 10f);

        RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(spacing))
        );
        // Cell height is the screen width minus 40 dp, split three ways; with a 1080 px screen
        // where 40 dp is 120 px, each cell is 320 px tall.
        int itemWidth = (UiUtils.getScreenWidth(this) - UiUtils.dp2px(this, 40f)) / 3;

        adapter = new LAdapter(R.layout.image_select_item) {
            @Override
            public void bindItem(View v, Object item, int position) {
                ConstraintLayout layoutItem = v.findViewById(R.id.layout_item);
                AppCompatImageView iv = v.findViewById(R.id.iv_image);
                MaterialTextView tvSelected = v.findViewById(R.id.tv_selected);
                // Set on every bind, since a recycled view may come from any position.
                layoutItem.getLayoutParams().height = itemWidth;
                layoutItem.requestLayout();
                // For the capture tile the image is hidden and the badge shows the capture label
                // with its tint cleared.
                if (position == 0) {
                    iv.setVisibility(View.GONE);
                    tvSelected.setText("拍摄");
                    tvSelected.setBackgroundTintList(null);
                    tvSelected.setVisibility(View.VISIBLE);
                } else {
                    ImageItem imageItem = (ImageItem) item;
                    Glide
                            .with(ImageSelectActivity.this)
                            .load(imageItem.uri)
                            .apply(options)
                            .placeholder(R.mipmap.all_image_place)
                            .error(R.mipmap.all_image_error)
                            .into(iv);
                    iv.setVisibility(View.VISIBLE);
                    // Each branch sets the badge's visibility, and the selected branch restores
                    // its dark tint, so a view recycled from the capture tile or from another cell
                    // is reset.
                    if (SelectConfig.singleMode) {
                        tvSelected.setVisibility(View.GONE);
                    } else {
                        if (selectedImages.contains(imageItem)) {
                            // The badge shows the item's 1-based place in selection order on a
                            // translucent dark background.
                            tvSelected.setText(String.valueOf(selectedImages.indexOf(imageItem) + 1));
                            tvSelected.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#88000000")));
                            tvSelected.setVisibility(View.VISIBLE);
                        } else {
                            tvSelected.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        adapter.setOnLItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int p = parent.getChildAdapterPosition(view);
                // The first three positions form the top row and get space above and below; later
                // rows get space only below, so the gap between rows equals the top and bottom
                // margins.
                if (p < 3) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        loadImages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no done button in single mode, since a tap there already finishes
        // the screen.
        if (SelectConfig.singleMode) {
            return false;
        }
        getMenuInflater().inflate(R.menu.image_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (SelectConfig.singleMode) {
            return false;
        }
        if (item.getItemId() == R.id.done) {
            // Below minCount the screen stays open with a message. Otherwise the selection is
            // copied before finishing, so the callback gets a list separate from selectedImages.
            if (selectedImages.size() < SelectConfig.minCount) {
                showMessage("至少选择" + SelectConfig.minCount + "张图片！");
            } else {
                List selected = new ArrayList(selectedImages);
                finish();
                SelectConfig.multiCallback.onSelected(selected);
            }
        }
        return true;
    }
}
