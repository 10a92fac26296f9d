// Stand-in for the app's server (see StubServer): the files whose URLs the server hands out.
// A file put under data/files is served as it is; otherwise images are plain generated pictures,
// audio and video a short plain tone (no picture), fonts a copy of the app's own regular font.
package stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class FilesHandler {

    fun file(name: String): ByteArray? {
        val dir = File(StubServer.dataDir, "files")
        val stored = File(dir, name)
        if (stored.canonicalPath.startsWith(dir.canonicalPath + File.separator) && stored.isFile) return stored.readBytes()
        return when (name.substringAfterLast('.').lowercase()) {
            "png", "jpg", "jpeg" -> image(name)
            "mp3", "wav", "m4a", "mp4" -> tone()
            "ttf", "otf" -> File(System.getProperty("server.font") ?: "src/main/res/font/regular.ttf").takeIf { it.isFile }?.readBytes()
            else -> null
        }
    }

    fun contentType(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "mp3", "wav", "m4a", "mp4" -> "audio/wav"
        "ttf", "otf" -> "font/ttf"
        "zip" -> "application/zip"
        else -> "application/octet-stream"
    }

    /** A 64x64 picture in one colour taken from the name. */
    private fun image(name: String): ByteArray {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = Color(name.hashCode() and 0xffffff)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, if (name.endsWith(".png")) "png" else "jpg", out)
        return out.toByteArray()
    }

    /** Half a second of a 440 Hz tone, 8 kHz mono 16-bit WAV. */
    private fun tone(): ByteArray {
        val rate = 8000
        val samples = rate / 2
        val out = ByteArrayOutputStream()
        fun int(v: Int, bytes: Int) = repeat(bytes) { out.write((v shr (8 * it)) and 0xff) }
        out.write("RIFF".toByteArray()); int(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
        int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate * 2, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(samples * 2, 4)
        repeat(samples) { int((sin(2 * PI * 440 * it / rate) * 8000).toInt(), 2) }
        return out.toByteArray()
    }
}
