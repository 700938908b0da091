/*
 * Renders a price series as a small sparkline bitmap: a line in the rise or fall color with a
 * fading fill beneath it. The constructor fixes the pixel size, stroke width and palette.
 * createBitmap calls buildPoints to scale the values into points, then draws each pair of
 * neighbouring points as a segment plus a filled quad down to the bottom edge.
 */
package com.selnenor.app.ui.desktopwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.selnenor.app.R;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceSparklineBuilder {
	public int width;
	public int height;
	public Paint fillPaint;
	public Paint linePaint;
	public Context context;
	public List<Double> values;
	public List<PointF> points;
	public int gradientColor;
	public int lineColor;
	/**
	 * One dp in pixels, used both as the stroke width and as the smallest y a point may take.
	 */
	public int minY;

	public PriceSparklineBuilder(Context context, List<Double> values, boolean isRise) {
		this.context = context;
		this.values = values;
		width = DensityUtils.dp2Px(118);
		height = DensityUtils.dp2px(42);
		minY = DensityUtils.dp2Px(1);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(minY);


		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		if (isRise) {
			lineColor = this.context.getResources().getColor(R.color.upColor);
			gradientColor = this.context.getResources().getColor(R.color.upColor_gradient);
		} else {
			lineColor = this.context.getResources().getColor(R.color.downColor);
			gradientColor = this.context.getResources().getColor(R.color.downColor_gradient);
		}
	}

	public final void buildPoints() {
		if (values == null || values.size() <= 0) {
			return;
		}
		//计算最大值、最小值
		double maxValue = Double.MIN_VALUE;
		double minValue = Double.MAX_VALUE;
		for (int i = 0; i < values.size(); i++) {
			Double v = values.get(i);
			maxValue = Math.max(maxValue, v);
			minValue = Math.min(minValue, v);
		}
		// Equal extremes would make the range below zero; widening it by 1 on each side puts every
		// point at half the height.
		if (maxValue == minValue) {
			// 绘制直线
			maxValue += 1;
			minValue -= 1;
		}
		//构建points
		double stepX = 1.0 * width / (values.size() - 1);
		float pointX = 0;
		points = new ArrayList<>(values.size());
		for (Double value : values) {
			// Higher values map to smaller y, so the maximum is at the top: with max 10, min 0 and
			// height 42 px, a value of 5 gives y 21 and a value of 10 gives y 0.
			double yRatio = height * (maxValue - value) / (maxValue - minValue);
			float pointY = (float) yRatio;
			// A y of 0 is pushed down to minY so the peak does not sit on the top edge.
			if (pointY < minY) {
				pointY = minY;
			}
			points.add(new PointF(pointX, pointY));
			pointX += stepX;
		}
	}


	public Bitmap createBitmap() {
		buildPoints();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);

		//清空画布
		canvas.drawColor(Color.TRANSPARENT);

		//绘制
		buildPoints();
		if (points == null || points.size() == 0) {
			return null;
		}
		//绘制线条
		linePaint.setColor(lineColor);
		// Vertical gradient from the palette's gradient color at the top to transparent at the
		// bottom, shared by every fill quad.
		LinearGradient lg = new LinearGradient(0, 0, 0, height, gradientColor, Color.TRANSPARENT, Shader.TileMode.MIRROR);
		fillPaint.setShader(lg);
		for (int i = 0; i < points.size(); i++) {
			if (i == 0) {
				continue;
			}
			PointF p1 = points.get(i - 1);
			PointF p2 = points.get(i);
			//绘制线条
			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, linePaint);
			//绘制填充颜色
			Path path = new Path();
			path.moveTo(p1.x, height);
			path.lineTo(p1.x, p1.y);
			path.lineTo(p2.x, p2.y);
			path.lineTo(p2.x, height);
			path.close();
			canvas.drawPath(path, fillPaint);
		}
		return bitmap;
	}


}
