/*
 * An ImageView that fills a shape path with its image instead of drawing the drawable directly,
 * and that can size one dimension from the other. Each image or size change turns the drawable
 * into a bitmap and builds a BitmapShader that scales it to cover the view and centres it. onDraw
 * then fills the current PathCreater's path with that shader. Styled attributes choose the stretch
 * mode, the shape (circle, rounded rectangle or oval) and the ratio used when stretching.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solrirel.doooer.ResourceIds;

public class DoooerImageView extends ImageView{

    private StretchMode stretchMode = StretchMode.None;

    /**
     * Multiplier for the derived dimension: ByHeight sizes the width spec from the height, and
     * ByWidth sizes the height spec from the width.
     */
    private float scale = 1.0f;

    /**
     * Created in updateShader once a bitmap is obtained, and reused afterwards.
     */
    private Paint paint;

    /**
     * Default shape, a rectangle with corner radii of 10, used when the attributes give no other
     * path mode.
     */
    private PathCreater pathCreater = new RoundRectPathCreater(10,10);

    public DoooerImageView(Context context) {
        // This constructor reads no attributes, so the field defaults stay.
        super(context);
    }

    public DoooerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoooerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes( attrs, ResourceIds.StyleableAttrs.DoooerImageView, defStyle, 0);
        // Styleable indices: 0 is the stretch mode, 1 the path mode, and 2 the scale. A path mode
        // other than 1, 2 or 3 keeps the default rounded rectangle.
        stretchMode = StretchMode.valueOf(a.getInt(0, StretchMode.None.value));
        int pathMode = a.getInt(1, 0);
        if(pathMode == 1){
            pathCreater = new CirclePathCreater();
        }else if(pathMode == 2){
            pathCreater = new RoundRectPathCreater(10,10);
        }else if(pathMode == 3){
            pathCreater = new OvalPathCreater();
        }
        scale = a.getFloat(2, 1);
        a.recycle();
    }

    /**
     * Ignores null; the view requests layout because measuring depends on the mode.
     */
    public void setStrechMod(StretchMode mode){
        if(mode != null ){
            stretchMode = mode;
            requestLayout();
            invalidate();
        }
    }

    /**
     * A null creator makes onDraw fall back to normal ImageView drawing.
     */
    public void setPathCreater(PathCreater pathCreater) {
        this.pathCreater = pathCreater;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (stretchMode){
            case ByHeight :
                // The width spec is derived from the height spec and keeps its mode, e.g. EXACTLY
                // 200 at scale 1.5 becomes EXACTLY 300.
                super.onMeasure(scaleMeasureSpec(heightMeasureSpec, scale), heightMeasureSpec);
                break;
            case ByWidth :
                super.onMeasure(widthMeasureSpec, scaleMeasureSpec(widthMeasureSpec, scale));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    /**
     * Keeps the spec mode, scales the size and truncates it to an int.
     */
    private int scaleMeasureSpec(int measureSpec, float scale){
        int specMode = View.MeasureSpec.getMode(measureSpec);
        return View.MeasureSpec.makeMeasureSpec((int)(View.MeasureSpec.getSize(measureSpec) * scale), specMode);
    }


    /**
     * The shader matrix depends on the view size, so it is rebuilt whenever the size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }


    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = null;
        if(pathCreater != null){
            // The path always spans the whole view, from (0,0) to its width and height.
            path = pathCreater.createPath(0, 0, getWidth() * 1.0f, getHeight() * 1.0f);
        }
        if(path == null){
            super.onDraw(canvas);
        }else{
            canvas.drawPath(path, paint);
        }
    }

    /**
     * If no bitmap can be made, the paint and its previous shader stay as they are.
     */
    private void updateShader() {
        Bitmap bitmap = getDrawableBitmap();
        if (bitmap != null) {
            if (paint == null) {
                paint = new Paint();
            }
            paint.setAntiAlias(true);
            Shader shader = createShader(bitmap);
            paint.setShader(shader);
            invalidate();
        }
    }

    private Shader createShader(Bitmap bitmap) {
        Shader shader;
        shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float scale;
        float dx = 0, dy = 0;

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Center-crop: the larger scale factor is used so the bitmap covers the view, and the
        // overflow is split between both sides. For a 200x100 view and a 100x100 bitmap, 10000 >
        // 20000 is false, so the scale is 2 and dy = (100-200)/2 = -50.
        if (getHeight() * bitmapWidth > getWidth() * bitmapHeight) {
            scale = getHeight() / (float) bitmapHeight;
            dx = (getWidth() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = getWidth() / (float) bitmapWidth;
            dy = (getHeight() - bitmapHeight * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // The offsets are rounded by adding 0.5 and truncating, so the shader lands on whole
        // pixels.
        matrix.postTranslate((int) (dx + 0.5), (int) (dy + 0.5));
        shader.setLocalMatrix(matrix);

        return shader;
    }

    /**
     * A BitmapDrawable's bitmap is used directly; other drawables are drawn into a new ARGB_8888
     * bitmap.
     */
    private Bitmap getDrawableBitmap() {
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();
        // Without a drawable, a white fill is used, so the shape is still painted.
        if (drawable == null) {
            drawable = new ColorDrawable(Color.WHITE);
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            bitmap = bitmapDrawable.getBitmap();
        } else {
            try {
                // Colour drawables and drawables without a positive intrinsic size become a 1x1
                // bitmap, which the clamped shader stretches into a solid fill.
                if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    bitmap = Bitmap.createBitmap(1, 1, DEFAULT_CONFIG);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_CONFIG);
                }
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (OutOfMemoryError e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
    /**
     * Builds the outline the image fills, from the given bounds; returning null makes onDraw use
     * plain ImageView drawing.
     */
    public static interface PathCreater {
        public Path createPath(float l, float t, float r, float b);
    }

    public static class CirclePathCreater implements PathCreater {
        @Override
        public Path createPath(float l, float t, float r, float b) {
            Path path = new Path();
            // The centre is computed from the sizes alone, which matches onDraw's bounds starting
            // at 0; the radius is half the shorter side.
            path.addCircle((r - l) / 2, (b - t) / 2, Math.min(r - l, b - t) / 2, Path.Direction.CW);
            return path;
        }
    }

    public static class RoundRectPathCreater implements PathCreater {
        private final float radiusX, radiusY;

        public RoundRectPathCreater(float x, float y) {
            radiusX = x;
            radiusY = y;
        }

        @Override
        public Path createPath(float l, float t, float r, float b) {
            Path path = new Path();
            path.addRoundRect(new RectF(l, t, r, b), radiusX, radiusY, Path.Direction.CW);
            return path;
        }
    }

    public static class OvalPathCreater implements PathCreater {
        @Override
        public Path createPath(float l, float t, float r, float b) {
            Path path = new Path();
            // The oval is inscribed in the bounds, so a non-square view gives an ellipse.
            path.addOval(new RectF(l, t, r, b), Path.Direction.CW);
            return path;
        }
    }

    /**
     * The numbers match the styleable stretch values, and valueOf(int) maps any unknown number to
     * None.
     */
    public enum StretchMode{
        ByHeight(2), ByWidth(1), None(0);

        private int value;

        StretchMode(int value){
            this.value = value;
        }

        public static StretchMode valueOf(int value){
            switch (value){
                case 0 :
                    return None;
                case 1 :
                    return ByWidth;
                case 2 :
                    return ByHeight;
                default:
                    return None;
            }
        }
    }

    private static final int DEFAULT_FLAG = 1;
    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
}
