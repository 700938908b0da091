/*
 * Finds which of a cell's eight surrounding cells in a QrCodeMatrix share its pixel type, and
 * packs the eight flags into a Neighbors value. Each flag comes from a comparison that catches any
 * exception, so positions off the matrix edge count as different. The reversed builder passes the
 * same eight offsets, each with its x and y deltas swapped.
 */
package app.qrcode

import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix
import com.github.alexzhirkevich.customqrgenerator.style.Neighbors

/**
 * 判断 (x, y) 与 (startX, startY) 的像素是否相同，越界等异常时返回 false
 */
fun QrCodeMatrix.isSameColor(startX: Int, startY: Int, x: Int, y: Int): Boolean {
    return try {
        get(x, y) == get(startX, startY)
    } catch (e: Throwable) {
        false
    }
}

/**
 * Same comparison as isSameColor; the axis swap comes only from the argument order in
 * neighborsReversed.
 */
fun QrCodeMatrix.isSameColorReversed(startX: Int, startY: Int, x: Int, y: Int): Boolean {
    return try {
        get(x, y) == get(startX, startY)
    } catch (e: Throwable) {
        false
    }
}


/**
 * Offsets (dx, dy) are passed in this order: (-1,-1), (+1,-1), (-1,0), (0,-1), (+1,0), (-1,+1),
 * (0,+1), (+1,+1).
 */
fun QrCodeMatrix.neighbors(startX: Int, startY: Int): Neighbors = Neighbors(
    isSameColor(startX, startY, startX - 1, startY - 1),
    isSameColor(startX, startY, startX + 1, startY - 1),
    isSameColor(startX, startY, startX - 1, startY),
    isSameColor(startX, startY, startX, startY - 1),
    isSameColor(startX, startY, startX + 1, startY),
    isSameColor(startX, startY, startX - 1, startY + 1),
    isSameColor(startX, startY, startX, startY + 1),
    isSameColor(startX, startY, startX + 1, startY + 1)
)

/**
 * 与 neighbors 相同，但 x、y 方向互换
 */
fun QrCodeMatrix.neighborsReversed(startX: Int, startY: Int): Neighbors = Neighbors(
    isSameColorReversed(startX, startY, startX - 1, startY - 1),
    isSameColorReversed(startX, startY, startX - 1, startY + 1),
    isSameColorReversed(startX, startY, startX, startY - 1),
    isSameColorReversed(startX, startY, startX - 1, startY),
    isSameColorReversed(startX, startY, startX, startY + 1),
    isSameColorReversed(startX, startY, startX + 1, startY - 1),
    isSameColorReversed(startX, startY, startX + 1, startY),
    isSameColorReversed(startX, startY, startX + 1, startY + 1)
)
