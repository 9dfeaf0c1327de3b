/*
 * Loads URLs into ImageViews through Glide, binding each request to a Context, an
 * android.app.Fragment or a support Fragment. The loaders are reached through a lazily created
 * singleton. Each call builds its RequestOptions, starts the request with Glide.with(host) and
 * passes the result to into(imageView), which returns while decoding and transformation happen
 * later. Most loaders reshape the bitmap with one of four inner BitmapTransformation classes:
 * circle crop, rounded corners, RenderScript blur or rotation. These are non-static inner classes,
 * so they are created from the instance methods. Every blur shares one static RenderScript
 * context.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * Shared image-loading helpers over Glide. Every loader here uses DiskCacheStrategy.AUTOMATIC, and
 * most also apply one of the bitmap transformations defined below.
 */
public class GlideUtils {
    /**
     * Holds the singleton once getInstance has created it.
     */
    private static GlideUtils instance;
    /**
     * Type strings that loadImageByType and the fragment loaders compare with equals. A non-null
     * type matching neither tag starts no request.
     */
    private static String LOAD_BITMAP_TAG = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    private static String LOAD_GIF_TAG = "GLIDEUTILS_GLIDE_LOAD_GIF";

    /**
     * Null is checked outside the lock for the common path, then again inside it, so two threads
     * racing on the first call store a single instance.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Passes 0 for both resource ids and a null type, which selects the plain-image branch of
     * loadImageByType.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        loadImageByType(context, url, imageView, 0, 0, null);
    }

    /**
     * Package-private. It starts nothing when context is null, and nothing when type matches
     * neither tag.
     */
    void loadImageByType(Context context, String url, ImageView imageView, int placeId, int errorId, String type) {


        if (context != null) {

            // A missing type loads as a plain image
            if (type == null || type.equals(LOAD_BITMAP_TAG)) {

                // The plain branch uses centerCrop, the placeholder and error ids, and high
                // priority. The disk cache strategy is left at the RequestOptions default.
                RequestOptions placeholder = new RequestOptions().centerCrop().placeholder(placeId);
                RequestOptions options = placeholder.priority(Priority.HIGH).error(errorId);
                Glide.with(context).load(url)
                        .apply(options)
                        .into(imageView);

            } else if (type.equals(LOAD_GIF_TAG)) {
                // The GIF branch has the same settings plus DiskCacheStrategy.AUTOMATIC.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(placeId).error(errorId)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // Both callbacks return false, so Glide still hands the resource, or the error
                // drawable, to the ImageView as usual.
                Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).apply(options).into(imageView);

            }


        }
    }

    /**
     * Unlike loadImageByType there is no null check on the host, and the plain branch adds a
     * cross-fade transition. Glide.with(fragment) ties the request to that fragment's lifecycle.
     */
    public void loadFragmentImageByType(Fragment fragment, String url, ImageView imageView, int placeId, int errorId, String type) {


        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeId).error(errorId)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (type == null || type.equals(LOAD_BITMAP_TAG)) {


            Glide.with(fragment).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);

        } else if (type.equals(LOAD_GIF_TAG)) {


            Glide.with(fragment).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).apply(options).into(imageView);

        }
    }

    /**
     * Support-library twin of the overload above. Its options omit centerCrop.
     */
    public void loadFragmentImageByType(android.support.v4.app.Fragment fragment, String url, ImageView imageView, int placeId, int errorId, String type) {


        RequestOptions options = new RequestOptions().placeholder(placeId).error(errorId)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (type == null || type.equals(LOAD_BITMAP_TAG)) {


            Glide.with(fragment).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);

        } else if (type.equals(LOAD_GIF_TAG)) {


            Glide.with(fragment).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).apply(options).into(imageView);

        }
    }

    /**
     * The request applies the circle-crop transformation with AUTOMATIC disk caching, and the
     * ImageView then scales the square result.
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCropTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * fragment.getActivity() supplies the transformation's Context, so this must run while the
     * fragment is attached; a detached fragment returns null there.
     */
    public void loadFragmentImage(Fragment fragment, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCropTransformation(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Support-library twin of the android.app.Fragment loader above, with the same need for the
     * fragment to be attached.
     */
    public void loadFragmentImage(android.support.v4.app.Fragment fragment, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCropTransformation(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * A negative roundingRadius selects the default 4 dp corners; zero or more is taken as dp. For
     * example, 8 on a screen of density 2.0 rounds the corners by 16 px.
     */
    public void loadRoundedImage(Context context, String url, ImageView imageView, int roundingRadius) {

        if (roundingRadius < 0) {

            RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, roundingRadius))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(imageView);
        }

    }

    /**
     * Follows the same radius rule as loadRoundedImage, using the fragment's Activity as the
     * Context.
     */
    public void loadFragmentRoundedImage(Fragment fragment, String url, ImageView imageView, int roundingRadius) {

        if (roundingRadius < 0) {

            RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(fragment.getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(fragment).load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(fragment.getActivity(), roundingRadius))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(fragment).load(url)
                    .apply(options)
                    .into(imageView);
        }


    }

    /**
     * Support-library twin of the overload above.
     */
    public void loadFragmentRoundedImage(android.support.v4.app.Fragment fragment, String url, ImageView imageView, int roundingRadius) {

        if (roundingRadius < 0) {

            RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(fragment.getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(fragment).load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(fragment.getActivity(), roundingRadius))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(fragment).load(url)
                    .apply(options)
                    .into(imageView);
        }


    }

    /**
     * Every call builds a new BlurTransformation, but all of them reuse the shared RenderScript
     * context.
     */
    public void loadBlurImage(Context context, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().centerCrop().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadFragmentBlurImage(Fragment fragment, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Support-library twin of loadFragmentBlurImage. It also needs the fragment to be attached,
     * because the Activity is the Context.
     */
    public void loadFragmentBlurImage(android.support.v4.app.Fragment fragment, String url, ImageView imageView) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * angle is in degrees and goes to Matrix.postRotate. A null angle throws NullPointerException
     * when it is unboxed for the RotateTransformation constructor.
     */
    public void loadRotatedImage(Context context, String url, ImageView imageView, Float angle) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new RotateTransformation(context, angle))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same as loadRotatedImage, with the fragment's Activity as the Context.
     */
    public void loadFragmentRotatedImage(Fragment fragment, String url, ImageView imageView, Float angle) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new RotateTransformation(fragment.getActivity(), angle))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadFragmentRotatedImage(android.support.v4.app.Fragment fragment, String url, ImageView imageView, Float angle) {

        RequestOptions placeholder = new RequestOptions().priority(Priority.HIGH);

        RequestOptions options = RequestOptions.bitmapTransform(new RotateTransformation(fragment.getActivity(), angle))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(fragment).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Shared by every BlurTransformation and never destroyed in this class, so once created it
     * stays for the life of the process.
     */
    private static RenderScript sharedRenderScript;

    /**
     * Synchronized so that concurrent first uses create one context. It is built from the
     * application context, so the long-lived RenderScript keeps no reference to an Activity passed
     * in.
     */
    private static synchronized RenderScript obtainRenderScript(Context context) {
        if (sharedRenderScript == null) {
            sharedRenderScript = RenderScript.create(context.getApplicationContext());
        }
        return sharedRenderScript;
    }

    /**
     * Blurs with a RenderScript intrinsic. All instances share one RenderScript context, created
     * on first use.
     */
    public class BlurTransformation extends BitmapTransformation {


        /**
         * Points at the shared context; the script and allocations for each blur are created and
         * destroyed inside transform.
         */
        private RenderScript renderScript;

        public BlurTransformation(Context context) {
            super(context);

            renderScript = obtainRenderScript(context);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int width, int height) {
            // Works on a mutable ARGB_8888 copy, which matches the U8_4 element of the blur
            // script. width and height are ignored, so the output keeps the source's size.
            Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888,
                    true);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    renderScript,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_FULL,
                    Allocation.USAGE_SHARED
            );
            // The output allocation takes the input's type, so it has the same dimensions and
            // element.
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                    renderScript,
                    Element.U8_4(renderScript)
            );
            // The script reads from input and forEach writes into the separate output. The result
            // is then copied back over the copy, never over the source.
            scriptIntrinsicBlur.setInput(input);

            // Set the blur radius
            scriptIntrinsicBlur.setRadius(10);

            // Start the ScriptIntrinisicBlur
            scriptIntrinsicBlur.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(blurredBitmap);

            // These objects are released on every call. Only the shared RenderScript is kept for
            // later blurs.
            scriptIntrinsicBlur.destroy();
            input.destroy();
            output.destroy();

            // The incoming bitmap stays owned by Glide; only the blurred copy is returned.

            return blurredBitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    /**
     * Draws the source into a same-size ARGB_8888 bitmap through a clamped BitmapShader, shaped as
     * a rounded rectangle. outWidth and outHeight are ignored.
     */
    public class RoundedCornersTransformation extends BitmapTransformation {
        private float radius = 0f;

        public RoundedCornersTransformation(Context context, int dp) {
            super(context);
            // Converts dp to px with the system display density; for example, 4 dp at density 3.0
            // gives 12 px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        public RoundedCornersTransformation(Context context) {
            // Default corner radius of 4 dp.
            this(context, 4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCorners(pool, toTransform);
        }

        private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
            // A null source yields null instead of throwing.
            if (source == null) return null;

            // Reuses a pooled bitmap of exactly this size and config when one is free; otherwise
            // it allocates a new one.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Both radii are equal, so each corner is a quarter circle. Only the area inside the
            // rounded rectangle is painted.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    /**
     * Cuts the largest centred square from the source and draws it as a circle into a pooled or
     * new ARGB_4444 bitmap. The output is size by size whatever outWidth and outHeight are.
     */
    public class CircleCropTransformation extends BitmapTransformation {

        public CircleCropTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // For example, a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200
            // square is kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // TODO this could be acquired from the pool too
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // ARGB_4444 keeps an alpha channel at 2 bytes per pixel, against 4 for ARGB_8888, with
            // 4 bits per channel.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The centre and radius are both half the side. A side of 200 gives radius 100 centred
            // at (100, 100), touching all four edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    /**
     * Rotates the whole bitmap by a fixed angle. createBitmap shifts the rotated pixels back into
     * view, so the output is the bounding box of the rotated image.
     */
    public class RotateTransformation extends BitmapTransformation {

        private float angle = 0f;

        public RotateTransformation(Context context, float angle) {
            super(context);
            this.angle = angle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // For example, 90 degrees on a 200x100 bitmap returns 100x200, and 45 degrees returns
            // about 212x212. filter=true smooths the resampling.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
