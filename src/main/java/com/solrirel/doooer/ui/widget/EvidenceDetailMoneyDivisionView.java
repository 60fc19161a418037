/*
 * Draws a fixed-height diagram that splits a total amount between two sides. The total sits at the
 * top centre, a dashed stem runs down to a horizontal bar, dashed stems drop from both ends of the
 * bar, an avatar image marks each end, and two-line labels sit under each stem. Pixel offsets are
 * derived from dp values when the view is constructed, horizontal positions come from
 * onSizeChanged, and the three amount setters only store a value and request a redraw. All of
 * onDraw's helpers share one fillPaint, so the text alignment set while drawing the total also
 * governs the labels drawn later.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrirel.doooer.R;
import com.braronia.ify.util.DevUtils;

import java.text.DecimalFormat;

/**
 * 证据详细内容的拆分图表
 */
public class EvidenceDetailMoneyDivisionView extends View {

    private Paint fillPaint;
    private Paint linePaint;
    private double totalMoney = 0;
    private int barY = 0;
    private int stemLength = 0;
    private int halfSpan = 0;
    private int avatarRadius = 10;
    private int labelTextSize;
    private int centerX;
    private double supervisorMoneyPerPerson = 0;
    private double doooerMoney = 0;
    /**
     * Also serves as the total's text size and baseline, so the total's text fills this band above
     * its baseline.
     */
    private int topMargin = DevUtils.getScreenTools(getContext()).dip2px(30);

    public EvidenceDetailMoneyDivisionView(Context context) {
        this(context, null);
    }

    public EvidenceDetailMoneyDivisionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvidenceDetailMoneyDivisionView(Context context,
                                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barY = DevUtils.getScreenTools(getContext()).dip2px(40);
        stemLength = DevUtils.getScreenTools(getContext()).dip2px(60);
        avatarRadius = DevUtils.getScreenTools(getContext()).dip2px(20);
        labelTextSize = DevUtils.getScreenTools(getContext()).dip2px(15);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.parseColor("#c4c4c4"));
        linePaint.setPathEffect(new DashPathEffect(new float[]{15, 10, 15, 10}, 1));
    }

    public void setSupervisorMoneyPerPerson(double supervisorMoneyPerPerson) {
        this.supervisorMoneyPerPerson = supervisorMoneyPerPerson;
        invalidate();
    }

    public void setDoooerMoney(double doooerMoney) {
        this.doooerMoney = doooerMoney;
        invalidate();
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores the height spec and stacks the total band, the bar offset, the stem and
        // two label lines of 1.2 text sizes each, plus some slack. With topMargin 90, barY 120,
        // stemLength 180 and labelTextSize 45 it is 90+120+180+117=507 px; width is the spec size
        // whatever its mode.
        int height = (int)(topMargin + barY + stemLength + labelTextSize * 2.6);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        // Bar ends sit two thirds of the way from the centre to each edge: w=1080 gives centerX
        // 540 and halfSpan 360, so the ends fall at x=180 and x=900.
        halfSpan = (int)(centerX * 2 / 3.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTotalMoney(canvas);
        drawDividerLines(canvas);
        drawAvatars(canvas);
        drawLabels(canvas);
    }

    /**
     * 绘制总金额
     * @param canvas
     */
    private void drawTotalMoney(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(4);
        fillPaint.setColor(Color.parseColor("#ff0000"));
        fillPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint.setTextSize(topMargin);
        // The double is concatenated directly, so 100 shows as "￥100.0" rather than in the
        // two-decimal format used for the labels.
        String text = "￥" + totalMoney;
        canvas.drawText(text, centerX, topMargin, fillPaint);
    }

    /**
     * 绘制长条和短线
     * @param canvas
     */
    private void drawDividerLines(Canvas canvas) {
        Path path = new Path();
        // One path holds two subpaths, all stroked with the dashed linePaint. The first runs up
        // the left stem, along the bar and down the right stem; the second is a middle stem from
        // just below the total down to the bar.
        path.moveTo(centerX - halfSpan, topMargin + barY + stemLength);//左短线
        path.lineTo(centerX - halfSpan, topMargin + barY);//左短线转角
        path.lineTo(centerX + halfSpan, topMargin + barY);//长条
        path.lineTo(centerX + halfSpan, topMargin + barY + stemLength);//右短线
        path.moveTo(centerX, topMargin * 1.2f);//中间短线
        path.lineTo(centerX, topMargin + barY);//中间短线结束点
        canvas.drawPath(path, linePaint);
    }

    /**
     * 绘制头像
     * @param canvas
     */
    private void drawAvatars(Canvas canvas) {
        // Both avatars are decoded from resources on each draw. Each is scaled into a square of
        // side 2*avatarRadius centred on one end of the bar, covering the corner of the dashed
        // line.
        Bitmap supervisorAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_evidence_detail_supervisor);
        RectF rect = new RectF();
        rect.left = centerX - halfSpan - avatarRadius;
        rect.top = topMargin + barY - avatarRadius;
        rect.right = centerX - halfSpan + avatarRadius;
        rect.bottom = topMargin + barY + avatarRadius;
        canvas.drawBitmap(supervisorAvatar, null, rect, fillPaint);

        Bitmap doooerAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_evidence_detail_doooer);
        rect.left = centerX + halfSpan - avatarRadius;
        rect.top = topMargin + barY - avatarRadius;
        rect.right = centerX + halfSpan + avatarRadius;
        rect.bottom = topMargin + barY + avatarRadius;
        canvas.drawBitmap(doooerAvatar, null, rect, fillPaint);
    }

    /**
     * 绘制角色和金额
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(1);
        fillPaint.setTextSize(labelTextSize);

        // Labels are centred on the stems only because drawTotalMoney set CENTER alignment earlier
        // in the same onDraw. The first baseline sits 1.2 text sizes below the stem ends, and the
        // amount line sits another 1.2 below it.
        int top = (int) (topMargin + barY + stemLength + labelTextSize * 1.2);
        String left = "监督者";
        String right = "Doooer";
        fillPaint.setColor(Color.parseColor("#606162"));
        canvas.drawText(left, centerX - halfSpan, top, fillPaint);
        canvas.drawText(right, centerX + halfSpan, top, fillPaint);

        top = (int) (top + labelTextSize * 1.2);
        fillPaint.setColor(Color.parseColor("#ff0000"));

        // Amounts show two decimals: 12.5 becomes "￥12.50/人" on the left and plain "￥12.50" on the
        // right.
        DecimalFormat df = new DecimalFormat("0.00");
        left = "￥" + df.format(supervisorMoneyPerPerson) + "/人";
        right = "￥" + df.format(doooerMoney);
        canvas.drawText(left, centerX - halfSpan, top, fillPaint);
        canvas.drawText(right,centerX + halfSpan, top, fillPaint);
    }

}
