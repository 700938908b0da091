/*
 * Renders text as a styled QR code and returns it as a bitmap. It builds vector options with
 * padding, black dark pixels and three custom shapes, then draws a QrCodeDrawable at size by size
 * in ARGB_8888. It puts that image on a white background and, when the radius is positive, clips
 * it to rounded corners. Each step makes a new bitmap, and the previous one is recycled once a
 * distinct copy exists. Invalid input and any exception both give null. The library calls each
 * shape class with the cell size, and the class builds a Path inside that square.
 */
package com.selnenor.app.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.graphics.drawable.toBitmap
import app.util.DensityUtils
import com.github.alexzhirkevich.customqrgenerator.style.Neighbors
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions

/**
 * 美化的二维码生成工具类
 * 使用 custom-qr-generator 库，支持圆形定位点和圆角效果
 */
object StyledQrCodeGenerator {
    
    /**
     * 创建美化的二维码Bitmap
     * @param content 二维码内容
     * @param size 二维码尺寸（像素）
     * @param cornerRadius 圆角半径（像素），默认4dp
     * @return 美化后的Bitmap，失败返回 null
     */
    @JvmStatic
    fun createStyledQRCode(
        content: String,
        size: Int,
        cornerRadius: Int = DensityUtils.dp2Px(4f)
    ): Bitmap? {
        // Empty content or a non-positive size returns null before any options or bitmaps are
        // created.
        if (content.isEmpty() || size <= 0) {
            return null
        }
        
        // Any exception from the library or from bitmap allocation is printed and becomes a null
        // result, so callers see the same outcome as for invalid input.
        return try {
            // 创建 QR 码绘制选项
            val options = createQrVectorOptions {
                // 设置内边距
                padding = 0.1f
                
                // 配置颜色
                colors {
                    dark = QrVectorColor.Solid(Color.BLACK) // 暗像素颜色
                }
                
                // 配置形状
                shapes {
                    // 边框：圆环形状
                    frame = FrameShape()
                    
                    // 定位点：圆形
                    ball = BallShape()
                    
                    // 暗像素：圆角矩形
                    darkPixel = DarkPixelShape()
                }
            }
            
            // 生成 QR 码
            val qrCodeDrawable = QrCodeDrawable(
                QrData.Text(content),
                options
            )
            
            // 转换为原始 Bitmap 并设置为指定大小
            val rawBitmap = qrCodeDrawable.toBitmap(
                width = size,
                height = size,
                config = Bitmap.Config.ARGB_8888
            )
            
            // 添加白色背景
            val bgBitmap = addWhiteBackground(rawBitmap)
            // The raw bitmap is freed only when a separate copy was returned, so the bitmap passed
            // on is never one that has already been recycled.
            if (rawBitmap != bgBitmap) {
                rawBitmap.recycle()
            }
            
            // 添加圆角效果
            val result = if (cornerRadius > 0) {
                // roundCorners draws into its own output, so the white-backed intermediate can be
                // released after clipping.
                val roundedBitmap = roundCorners(bgBitmap, cornerRadius.toFloat())
                if (bgBitmap != roundedBitmap) {
                    bgBitmap.recycle()
                }
                roundedBitmap
            } else {
                // A zero or negative radius skips clipping and returns the square white-backed
                // bitmap unchanged.
                bgBitmap
            }
            
            result
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 边框形状：圆环
     */
    class FrameShape : QrVectorFrameShape {
        /**
         * Ring: the outer radius is 95% and the inner radius 70% of half the cell. For size 100
         * the centre is 50 and the radii are 47.5 and 35. The circles wind in opposite directions,
         * so under the default non-zero fill the inner one cuts a hole.
         */
        override fun createPath(size: Float, neighbors: Neighbors): Path {
            val path = Path()
            val center = size / 2f
            val outerRadius = center * 0.95f
            val innerRadius = center * 0.7f
            
            // 外圆
            path.addCircle(center, center, outerRadius, Path.Direction.CW)
            // 内圆（形成环形，中间空洞）
            path.addCircle(center, center, innerRadius, Path.Direction.CCW)
            
            return path
        }
    }
    
    /**
     * 定位点形状：圆形
     */
    class BallShape : QrVectorBallShape {
        /**
         * A circle with 90% of half the cell as its radius: size 20 gives radius 9 centred at 10.
         * Neighbors is ignored, so every ball looks the same.
         */
        override fun createPath(size: Float, neighbors: Neighbors): Path {
            val path = Path()
            val center = size / 2f
            val radius = center * 0.9f
            path.addCircle(center, center, radius, Path.Direction.CW)
            return path
        }
    }
    
    /**
     * 暗像素形状：圆角矩形
     */
    class DarkPixelShape : QrVectorPixelShape {
        override fun createPath(size: Float, neighbors: Neighbors): Path {
            val path = Path()
            // Each pixel is inset 15% per side, so neighbouring dark pixels never touch. For size
            // 10 the rect spans 1.5 to 8.5.
            val padding = size * 0.15f // 内边距
            // The corner radius is 10% of the inset width, e.g. 7 × 0.1 = 0.7 for size 10.
            val cornerRadius = (size - padding * 2) * 0.1f
            
            // 创建有圆角的矩形路径
            val rect = RectF(padding, padding, size - padding, size - padding)
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    
            return path
        }
    }
    
    /**
     * 给位图添加圆角
     */
    fun roundCorners(bitmap: Bitmap, radius: Float): Bitmap {
        // The output matches the input size. The rounded rect is drawn first with an opaque
        // default paint and acts as the mask.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        
        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint)
        
        // 设置混合模式，只保留与圆角矩形相交的部分
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // With SRC_IN, source pixels survive only where the mask has alpha, so the corners become
        // transparent. The xfermode must be set after the mask is drawn.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        
        return output
    }
    
    /**
     * 给位图添加白色背景
     */
    fun addWhiteBackground(bitmap: Bitmap): Bitmap {
        // The input bitmap is left untouched, and the caller decides when to recycle it.
        // Transparent areas of the QR image show white because it is drawn over the fill.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        
        // 填充白色背景
        canvas.drawColor(Color.WHITE)
        
        // 绘制原始二维码（黑色像素）
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        
        return output
    }
}
