/*
 * Metering-point factory that turns preview coordinates into sensor-space points through a
 * transform matrix. setSensorRect stores the sensor rect and its aspect ratio, and
 * updateTransform, which must run on the main thread, builds the matrix from the preview view, the
 * size, the rotation and that rect. The matrix stays null until a nonzero size and a sensor rect
 * are both present, so setSensorRect has to be called before updateTransform. The rect and the
 * matrix are read and written under the instance lock.
 */
package camera.preview;

import androidx.camera.core.impl.utils.Threads;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.view.b_2;

public class PreviewPointConverter extends MeteringPointFactory {
    /**
     * Shared instance returned whenever no matrix exists; callers must not change it, because
     * PointF is mutable.
     */
    public static final PointF FALLBACK_POINT = new PointF(2.0f, 2.0f);
    public Rect sensorRect;
    public final b_2 previewView;
    public Matrix transformMatrix;

    public PreviewPointConverter(b_2 previewView) {
        this.sensorRect = null;
        this.previewView = previewView;
    }

    public void updateTransform(Size size, int rotation) {
        Threads.checkMainThread();
        synchronized (this) {
            // Without a usable size or sensor rect no transform can be computed
            if (size.getWidth() != 0 && size.getHeight() != 0) {
                Rect rect = this.sensorRect;
                if (rect != null) {
                    this.transformMatrix = previewView.c(size, rotation, rect);
                    return;
                }
            }
            this.transformMatrix = null;
        }
    }

    @Override
    public PointF convertPoint(float x, float y) {
        // mapPoints writes its results back into this array, so a fresh copy of the input is made
        // for each call.
        float[] dst = {x, y};
        synchronized (this) {
            if (this.transformMatrix == null) {
                return FALLBACK_POINT;
            }
            this.transformMatrix.mapPoints(dst);
            return new PointF(dst[0], dst[1]);
        }
    }

    public void setSensorRect(Rect sensorRect) {
        // The ratio comes from the rect's own dimensions; for example, a 4000x3000 rect gives
        // 4000/3000.
        setSurfaceAspectRatio(new Rational(sensorRect.width(), sensorRect.height()));
        synchronized (this) {
            this.sensorRect = sensorRect;
        }
    }
}
