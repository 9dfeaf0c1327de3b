/*
 * Shows up to MAX_COUNT picked image paths in a list, plus a trailing add slot while fewer are
 * picked. Binding a path starts a background thread that compresses files larger than 1 MiB into a
 * thumbnail folder. The thread then posts back to the main thread, which loads the result with
 * Picasso only if the ImageView's tag still holds that path. The add slot shows a fixed icon, and
 * the first time it is bound it measures its size into targetWidth and targetHeight, which later
 * image loads use for resizing. Clicks on any row go to OnImageClickListener, and the add slot
 * passes a null path.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.utils.BitmapUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

/**
 * 晒一晒 晒图
 */
public class TakePhotoPicturesAdapter extends BaseRecyclerAdapter<String, TakePhotoPicturesAdapter.VH> {

    private static final int MAX_COUNT = 9;

    private Context mContext;

    private OnImageClickListener mOnImageClickListener;

    /**
     * Stay 0 until the add slot's first layout, and are then reused as the resize size for every
     * image.
     */
    private int targetWidth;
    private int targetHeight;

    public TakePhotoPicturesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void addData(List<String> data) {
        // Appends at the end without notifying; the caller must refresh the view.
        if (data != null) {
            int index = getData().size();
            getData().addAll(index, data);
        }
    }

    public void addData(String data) {
        if (data != null) {
            int index = getData().size();
            getData().add(index, data);
        }
    }

    /**
     * 还有多少张图可以添加
     */
    public int getSurplusCount() {
        // Number of slots left, for example 2 when 7 paths are held, and 0 once MAX_COUNT or more
        // are held.
        return getData().size() < MAX_COUNT ? (MAX_COUNT - getData().size()) : 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_take_photo_pictures, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final String path = getItem(position);
        if (!TextUtils.isEmpty(path)) {
            // The tag is set before the thread starts, so the posted result can tell whether this
            // holder was rebound meanwhile.
            holder.imageView.setTag(path);
            // 开启线程进行压缩
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //异步耗时操作
                    File file = new File(path);
                    File thumbFile = file;
                    // The threshold is 1,048,576 bytes; smaller files are loaded as they are,
                    // without compression.
                    if (file.length() > 1024 * 1024) {
                        String output = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
                        thumbFile = BitmapUtil.doCompress(mContext, path, output);
                    }
                    final File fThumbFile = thumbFile;

                    // Posts to the main looper because Picasso's into() must run on the main
                    // thread.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 更新UI
                            if (!path.equals(holder.imageView.getTag())) {
                                return;
                            }
                            RequestCreator creator = Picasso.with(mContext)
                                    .load(fThumbFile)
                                    .config(Bitmap.Config.RGB_565)
                                    .error(R.mipmap.place_holder_img_180x180);
                            // Once the add slot has been measured, images are cropped to its exact
                            // size; before that, fit() waits for the view's own layout.
                            if (targetWidth > 0 && targetHeight > 0) {
                                creator.centerCrop().resize(targetWidth, targetHeight);
                            } else {
                                creator.fit().centerCrop();
                            }
                            creator.into(holder.imageView);
                        }
                    });
                }
            }).start();

        } else {
            // The tag is cleared and any pending Picasso request is cancelled, so neither a
            // compression callback nor an earlier load can cover the add icon.
            holder.imageView.setTag(null);
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.bg_add_img);
            // 保证targetWidth/targetHeight只有一次机会被赋值
            if (targetWidth == 0 && targetHeight == 0) {
                holder.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ImageView iv = holder.imageView;

                        targetWidth = iv.getWidth();
                        targetHeight = iv.getHeight();

                        // The listener removes itself after the first layout pass that reports the
                        // size.
                        iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener != null) {
                    // The path is null for the add slot, which is how listeners can tell it apart
                    // from a picked image.
                    mOnImageClickListener.onClick(v, path, index);
                }
            }
        });
    }

    @Override
    public String getItem(int position) {
        int dataSize = getData().size();
        // Only the position just past the data, which is the add slot, returns null; other
        // positions go to the base lookup.
        if (position == dataSize) {
            return null;
        } else {
            return super.getItem(position);
        }
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView imageView;

        public VH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_take_photo_picture);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Adds the add slot unless exactly MAX_COUNT paths are held: 4 paths give 5 rows, and 9
        // give 9 rows.
        if (count != MAX_COUNT) {
            count++;
        }
        return count;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public interface OnImageClickListener {
        void onClick(View view, String path, int position);
    }
}
