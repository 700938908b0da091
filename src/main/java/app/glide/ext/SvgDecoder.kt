/*
 * Lets Glide load SVG images from input streams: handles checks the start of the stream for SVG or
 * XML markup, and decode parses the whole stream into an AndroidSVG SVG object.
 */
package app.glide.ext

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * 自定义SVG解码器
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        return try {
            val svg = SVG.getFromInputStream(source)
            SimpleResource(svg)
        } catch (e: Throwable) {
            // A null result tells Glide this decoder could not decode the source.
            null
        }
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        return try {
            // Mark then reset rewinds the peeked bytes so decode reads the full stream; a stream
            // without mark support throws and yields false.
            source.mark(1024)
            val bytes = ByteArray(1024)
            val bytesRead = source.read(bytes)
            source.reset()

            if (bytesRead > 0) {
                val header = String(bytes, 0, bytesRead)
                header.contains("<svg", ignoreCase = true) ||
                        header.contains("<?xml", ignoreCase = true)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
