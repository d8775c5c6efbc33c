/*
 * Maps a file name or a bare extension to a drawable resource ID for a file-type icon. A
 * SimpleArrayMap at companion level is filled once when the companion is initialised and holds
 * lowercase extension keys, grouped by icon. getResourceIdForExtension looks a key up exactly and
 * falls back to ic_file_unknown_e_vector. getIconResourceForFileName takes the text after the last
 * dot, lowercases it with the injected locale and passes it to that lookup, so only the instance
 * path ignores case.
 */
package com.pelnorel.android.shard.ui.image

import androidx.annotation.DrawableRes
import androidx.collection.SimpleArrayMap
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.shard.LocaleProviderImpl
import jp.ecstudio.chatworkandroid.R

/**
 * The constructor takes the concrete LocaleProviderImpl, while the stored field below exposes it
 * only as LocaleProvider.
 */
class FileIconResourceProvider(localeProvider: LocaleProviderImpl) {
    /**
     * Members here are shared by every instance and need no locale, so the extension lookup works
     * without constructing the class.
     */
    companion object {
        /**
         * 268 is only the starting capacity, and SimpleArrayMap grows if more entries are added.
         * Keys are matched exactly and with case, so a key must be lowercase and have no leading
         * dot to be reachable from getIconResourceForFileName. A second put of an existing key
         * replaces its value, so the last put for a key wins. Insertion order has no effect on
         * lookup.
         */
        val extensionIconMap = SimpleArrayMap<String, Int>(268).apply {
            // Keys for ic_file_spreadsheet_e_vector; within most blocks keys run alphabetically,
            // which makes a duplicate easy to spot when one is added.
            put("et", R.drawable.ic_file_spreadsheet_e_vector)
            put("gsheet", R.drawable.ic_file_spreadsheet_e_vector)
            put("numbers", R.drawable.ic_file_spreadsheet_e_vector)
            put("ods", R.drawable.ic_file_spreadsheet_e_vector)
            put("xls", R.drawable.ic_file_spreadsheet_e_vector)
            put("xlsb", R.drawable.ic_file_spreadsheet_e_vector)
            put("xlsm", R.drawable.ic_file_spreadsheet_e_vector)
            put("xlsx", R.drawable.ic_file_spreadsheet_e_vector)
            put("xlt", R.drawable.ic_file_spreadsheet_e_vector)
            put("xltx", R.drawable.ic_file_spreadsheet_e_vector)

            // Every key in this block resolves to ic_file_document_e_vector; for example,
            // "Minutes.DOCX" lowercases to "docx" and lands here.
            put("asta", R.drawable.ic_file_document_e_vector)
            put("doc", R.drawable.ic_file_document_e_vector)
            put("docm", R.drawable.ic_file_document_e_vector)
            put("docx", R.drawable.ic_file_document_e_vector)
            put("dot", R.drawable.ic_file_document_e_vector)
            put("dotm", R.drawable.ic_file_document_e_vector)
            put("dotx", R.drawable.ic_file_document_e_vector)
            put("epub", R.drawable.ic_file_document_e_vector)
            put("gdoc", R.drawable.ic_file_document_e_vector)
            put("indd", R.drawable.ic_file_document_e_vector)
            put("jlb", R.drawable.ic_file_document_e_vector)
            put("jtd", R.drawable.ic_file_document_e_vector)
            put("lhd", R.drawable.ic_file_document_e_vector)
            put("odt", R.drawable.ic_file_document_e_vector)
            put("one", R.drawable.ic_file_document_e_vector)
            put("pages", R.drawable.ic_file_document_e_vector)
            put("ps", R.drawable.ic_file_document_e_vector)
            put("pub", R.drawable.ic_file_document_e_vector)
            put("rtf", R.drawable.ic_file_document_e_vector)
            put("tex", R.drawable.ic_file_document_e_vector)
            put("xdw", R.drawable.ic_file_document_e_vector)
            put("xps", R.drawable.ic_file_document_e_vector)

            // Keys for ic_file_ppt_e_vector.
            put("gslides", R.drawable.ic_file_ppt_e_vector)
            put("key", R.drawable.ic_file_ppt_e_vector)
            put("odp", R.drawable.ic_file_ppt_e_vector)
            put("pot", R.drawable.ic_file_ppt_e_vector)
            put("potx", R.drawable.ic_file_ppt_e_vector)
            put("pps", R.drawable.ic_file_ppt_e_vector)
            put("ppsx", R.drawable.ic_file_ppt_e_vector)
            put("ppt", R.drawable.ic_file_ppt_e_vector)
            put("pptm", R.drawable.ic_file_ppt_e_vector)
            put("pptx", R.drawable.ic_file_ppt_e_vector)
            put("skitch", R.drawable.ic_file_ppt_e_vector)

            // Keys for ic_file_image_e_vector; heic and heif sit after xib, out of alphabetical
            // order, which does not affect lookup.
            put("bmp", R.drawable.ic_file_image_e_vector)
            put("cdr", R.drawable.ic_file_image_e_vector)
            put("cur", R.drawable.ic_file_image_e_vector)
            put("dib", R.drawable.ic_file_image_e_vector)
            put("emf", R.drawable.ic_file_image_e_vector)
            put("eps", R.drawable.ic_file_image_e_vector)
            put("gif", R.drawable.ic_file_image_e_vector)
            put("ico", R.drawable.ic_file_image_e_vector)
            put("jpeg", R.drawable.ic_file_image_e_vector)
            put("jpg", R.drawable.ic_file_image_e_vector)
            put("pic", R.drawable.ic_file_image_e_vector)
            put("png", R.drawable.ic_file_image_e_vector)
            put("sai", R.drawable.ic_file_image_e_vector)
            put("snagproj", R.drawable.ic_file_image_e_vector)
            put("svg", R.drawable.ic_file_image_e_vector)
            put("tga", R.drawable.ic_file_image_e_vector)
            put("tif", R.drawable.ic_file_image_e_vector)
            put("tiff", R.drawable.ic_file_image_e_vector)
            put("wmf", R.drawable.ic_file_image_e_vector)
            put("xcf", R.drawable.ic_file_image_e_vector)
            put("xib", R.drawable.ic_file_image_e_vector)
            put("heic", R.drawable.ic_file_image_e_vector)
            put("heif", R.drawable.ic_file_image_e_vector)

            // Keys for ic_file_movie_e_vector; "3gp" starts with a digit, and like every key it is
            // compared as a plain string.
            put("3gp", R.drawable.ic_file_movie_e_vector)
            put("avi", R.drawable.ic_file_movie_e_vector)
            put("camproj", R.drawable.ic_file_movie_e_vector)
            put("camrec", R.drawable.ic_file_movie_e_vector)
            put("f4v", R.drawable.ic_file_movie_e_vector)
            put("fbr", R.drawable.ic_file_movie_e_vector)
            put("m4p", R.drawable.ic_file_movie_e_vector)
            put("m4v", R.drawable.ic_file_movie_e_vector)
            put("mov", R.drawable.ic_file_movie_e_vector)
            put("mp4", R.drawable.ic_file_movie_e_vector)
            put("mpg", R.drawable.ic_file_movie_e_vector)
            put("mts", R.drawable.ic_file_movie_e_vector)
            put("ogv", R.drawable.ic_file_movie_e_vector)
            put("vob", R.drawable.ic_file_movie_e_vector)
            put("wlmp", R.drawable.ic_file_movie_e_vector)
            put("wmv", R.drawable.ic_file_movie_e_vector)

            // Single-key groups such as this one and pdf below each have a drawable of their own.
            put("ai", R.drawable.ic_file_ai_e_vector)

            // abr and psd share ic_file_psd_e_vector.
            put("abr", R.drawable.ic_file_psd_e_vector)
            put("psd", R.drawable.ic_file_psd_e_vector)

            // Keys for ic_file_flash_e_vector; flv maps here rather than to the movie icon.
            put("fla", R.drawable.ic_file_flash_e_vector)
            put("flv", R.drawable.ic_file_flash_e_vector)
            put("fxp", R.drawable.ic_file_flash_e_vector)
            put("swf", R.drawable.ic_file_flash_e_vector)

            put("pdf", R.drawable.ic_file_pdf_e_vector)

            // "license" is reachable from a name with no dot: "LICENSE" has no dot, so
            // substringAfterLast returns the whole name, which lowercases to "license".
            put("license", R.drawable.ic_file_text_e_vector)
            put("log", R.drawable.ic_file_text_e_vector)
            put("md", R.drawable.ic_file_text_e_vector)
            put("strings", R.drawable.ic_file_text_e_vector)
            put("text", R.drawable.ic_file_text_e_vector)
            put("txt", R.drawable.ic_file_text_e_vector)

            // Keys for ic_file_audio_e_vector; m4a and m4r are here, while m4p and m4v are in the
            // movie block.
            put("aiff", R.drawable.ic_file_audio_e_vector)
            put("m4a", R.drawable.ic_file_audio_e_vector)
            put("m4r", R.drawable.ic_file_audio_e_vector)
            put("mid", R.drawable.ic_file_audio_e_vector)
            put("mp3", R.drawable.ic_file_audio_e_vector)
            put("ogg", R.drawable.ic_file_audio_e_vector)
            put("wav", R.drawable.ic_file_audio_e_vector)
            put("wma", R.drawable.ic_file_audio_e_vector)

            // Keys for ic_file_font_e_vector.
            put("otf", R.drawable.ic_file_font_e_vector)
            put("ttc", R.drawable.ic_file_font_e_vector)
            put("ttf", R.drawable.ic_file_font_e_vector)

            // Keys for ic_file_web_e_vector, a group that also holds torrent and url.
            put("css", R.drawable.ic_file_web_e_vector)
            put("htm", R.drawable.ic_file_web_e_vector)
            put("html", R.drawable.ic_file_web_e_vector)
            put("less", R.drawable.ic_file_web_e_vector)
            put("mht", R.drawable.ic_file_web_e_vector)
            put("scss", R.drawable.ic_file_web_e_vector)
            put("shtml", R.drawable.ic_file_web_e_vector)
            put("styl", R.drawable.ic_file_web_e_vector)
            put("stylus", R.drawable.ic_file_web_e_vector)
            put("torrent", R.drawable.ic_file_web_e_vector)
            put("url", R.drawable.ic_file_web_e_vector)
            put("webarchive", R.drawable.ic_file_web_e_vector)
            put("xhtml", R.drawable.ic_file_web_e_vector)

            // Keys for ic_file_code_e_vector; xml sits here, apart from the web block.
            put("kml", R.drawable.ic_file_code_e_vector)
            put("kmz", R.drawable.ic_file_code_e_vector)
            put("mxml", R.drawable.ic_file_code_e_vector)
            put("opml", R.drawable.ic_file_code_e_vector)
            put("wsdl", R.drawable.ic_file_code_e_vector)
            put("xml", R.drawable.ic_file_code_e_vector)
            put("xsl", R.drawable.ic_file_code_e_vector)

            // Keys for ic_file_script_e_vector, including the single-letter keys c and h, which
            // match only when the whole extension is that one letter.
            put("as", R.drawable.ic_file_script_e_vector)
            put("asp", R.drawable.ic_file_script_e_vector)
            put("atn", R.drawable.ic_file_script_e_vector)
            put("bat", R.drawable.ic_file_script_e_vector)
            put("c", R.drawable.ic_file_script_e_vector)
            put("cgi", R.drawable.ic_file_script_e_vector)
            put("class", R.drawable.ic_file_script_e_vector)
            put("cpp", R.drawable.ic_file_script_e_vector)
            put("crx", R.drawable.ic_file_script_e_vector)
            put("cs", R.drawable.ic_file_script_e_vector)
            put("dll", R.drawable.ic_file_script_e_vector)
            put("el", R.drawable.ic_file_script_e_vector)
            put("erb", R.drawable.ic_file_script_e_vector)
            put("go", R.drawable.ic_file_script_e_vector)
            put("h", R.drawable.ic_file_script_e_vector)
            put("hsp", R.drawable.ic_file_script_e_vector)
            put("inc", R.drawable.ic_file_script_e_vector)
            // From js to the end of this block, values come from FileIconResourceType.SCRIPT.resId
            // instead of the R.drawable reference used above; both are stored as Int in the same
            // map.
            put("js", FileIconResourceType.SCRIPT.resId)
            put("jsee", FileIconResourceType.SCRIPT.resId)
            put("json", FileIconResourceType.SCRIPT.resId)
            put("jsx", FileIconResourceType.SCRIPT.resId)
            put("lua", FileIconResourceType.SCRIPT.resId)
            put("m", FileIconResourceType.SCRIPT.resId)
            put("module", FileIconResourceType.SCRIPT.resId)
            put("obj", FileIconResourceType.SCRIPT.resId)
            put("patch", FileIconResourceType.SCRIPT.resId)
            put("pl", FileIconResourceType.SCRIPT.resId)
            put("pm", FileIconResourceType.SCRIPT.resId)
            put("py", FileIconResourceType.SCRIPT.resId)
            put("rb", FileIconResourceType.SCRIPT.resId)
            put("scala", FileIconResourceType.SCRIPT.resId)
            put("sh", FileIconResourceType.SCRIPT.resId)
            put("swift", FileIconResourceType.SCRIPT.resId)
            put("uws", FileIconResourceType.SCRIPT.resId)
            put("vb", FileIconResourceType.SCRIPT.resId)
            put("vbs", FileIconResourceType.SCRIPT.resId)
            put("vcproj", FileIconResourceType.SCRIPT.resId)
            put("xcodeproj", FileIconResourceType.SCRIPT.resId)

            // Each remaining group takes its value from the resId of a FileIconResourceType entry.
            put("ctp", FileIconResourceType.PHP.resId)
            put("php", FileIconResourceType.PHP.resId)
            put("phtml", FileIconResourceType.PHP.resId)
            put("twig", FileIconResourceType.PHP.resId)

            put("jar", FileIconResourceType.JAVA.resId)
            put("java", FileIconResourceType.JAVA.resId)
            put("jsp", FileIconResourceType.JAVA.resId)
            put("war", FileIconResourceType.JAVA.resId)

            // csv forms its own group, while tsv is in the DATA group below.
            put("csv", FileIconResourceType.CSV.resId)

            // Several keys here mix letters and digits, such as kb4 through kb12, db9 and fp7;
            // each is still an exact lowercase string.
            put("accdb", FileIconResourceType.DATA.resId)
            put("backup", FileIconResourceType.DATA.resId)
            put("bak", FileIconResourceType.DATA.resId)
            put("cap", FileIconResourceType.DATA.resId)
            put("dat", FileIconResourceType.DATA.resId)
            put("data", FileIconResourceType.DATA.resId)
            put("db", FileIconResourceType.DATA.resId)
            put("db9", FileIconResourceType.DATA.resId)
            put("dic", FileIconResourceType.DATA.resId)
            put("dump", FileIconResourceType.DATA.resId)
            put("enex", FileIconResourceType.DATA.resId)
            put("fp7", FileIconResourceType.DATA.resId)
            put("fwa", FileIconResourceType.DATA.resId)
            put("fwb", FileIconResourceType.DATA.resId)
            put("idm", FileIconResourceType.DATA.resId)
            put("kb11", FileIconResourceType.DATA.resId)
            put("kb12", FileIconResourceType.DATA.resId)
            put("kb4", FileIconResourceType.DATA.resId)
            put("kb5", FileIconResourceType.DATA.resId)
            put("kb6", FileIconResourceType.DATA.resId)
            put("kb7", FileIconResourceType.DATA.resId)
            put("mdb", FileIconResourceType.DATA.resId)
            put("mwb", FileIconResourceType.DATA.resId)
            put("sdf", FileIconResourceType.DATA.resId)
            put("sql", FileIconResourceType.DATA.resId)
            put("sqlite", FileIconResourceType.DATA.resId)
            put("tab", FileIconResourceType.DATA.resId)
            put("tbl", FileIconResourceType.DATA.resId)
            put("tsv", FileIconResourceType.DATA.resId)

            // MINDMAP group; "mm" and "m" are separate keys, so "m" in the script block never
            // catches an "mm" extension.
            put("mind", FileIconResourceType.MINDMAP.resId)
            put("mindnode", FileIconResourceType.MINDMAP.resId)
            put("mm", FileIconResourceType.MINDMAP.resId)
            put("mmap", FileIconResourceType.MINDMAP.resId)
            put("xmind", FileIconResourceType.MINDMAP.resId)
            put("xmmap", FileIconResourceType.MINDMAP.resId)

            // apk here and ipa below each form a one-key group.
            put("apk", FileIconResourceType.ANDROID.resId)

            put("ipa", FileIconResourceType.IOS.resId)

            // The MAIL group also holds vcf.
            put("eml", FileIconResourceType.MAIL.resId)
            put("msg", FileIconResourceType.MAIL.resId)
            put("vcf", FileIconResourceType.MAIL.resId)

            // CONFIG group; a name such as ".htaccess" yields "htaccess", because the text after
            // the last dot is used even when nothing comes before the dot.
            put("cfg", FileIconResourceType.CONFIG.resId)
            put("cnf", FileIconResourceType.CONFIG.resId)
            put("conf", FileIconResourceType.CONFIG.resId)
            put("config", FileIconResourceType.CONFIG.resId)
            put("emacs", FileIconResourceType.CONFIG.resId)
            put("htaccess", FileIconResourceType.CONFIG.resId)
            put("inf", FileIconResourceType.CONFIG.resId)
            put("ini", FileIconResourceType.CONFIG.resId)
            put("manifest", FileIconResourceType.CONFIG.resId)
            put("mobileconfig", FileIconResourceType.CONFIG.resId)
            put("mobileprovision", FileIconResourceType.CONFIG.resId)
            put("plist", FileIconResourceType.CONFIG.resId)
            put("properties", FileIconResourceType.CONFIG.resId)
            put("reg", FileIconResourceType.CONFIG.resId)
            put("ste", FileIconResourceType.CONFIG.resId)
            put("yaml", FileIconResourceType.CONFIG.resId)
            put("yml", FileIconResourceType.CONFIG.resId)

            // SECURITY group.
            put("cer", FileIconResourceType.SECURITY.resId)
            put("certsigningrequest", FileIconResourceType.SECURITY.resId)
            put("crt", FileIconResourceType.SECURITY.resId)
            put("csr", FileIconResourceType.SECURITY.resId)
            put("p12", FileIconResourceType.SECURITY.resId)
            put("pem", FileIconResourceType.SECURITY.resId)
            put("ppk", FileIconResourceType.SECURITY.resId)

            // PACKAGE group.
            put("air", FileIconResourceType.PACKAGE.resId)
            put("dmg", FileIconResourceType.PACKAGE.resId)
            put("iso", FileIconResourceType.PACKAGE.resId)
            put("msi", FileIconResourceType.PACKAGE.resId)
            put("mxp", FileIconResourceType.PACKAGE.resId)
            put("pkg", FileIconResourceType.PACKAGE.resId)
            put("unitypackage", FileIconResourceType.PACKAGE.resId)
            put("xpi", FileIconResourceType.PACKAGE.resId)

            // DRAW group; mpp is filed here.
            put("dwg", FileIconResourceType.DRAW.resId)
            put("dwt", FileIconResourceType.DRAW.resId)
            put("dxf", FileIconResourceType.DRAW.resId)
            put("jwc", FileIconResourceType.DRAW.resId)
            put("jww", FileIconResourceType.DRAW.resId)
            put("mpp", FileIconResourceType.DRAW.resId)
            put("stl", FileIconResourceType.DRAW.resId)
            put("vdx", FileIconResourceType.DRAW.resId)
            put("vsd", FileIconResourceType.DRAW.resId)
            put("vwx", FileIconResourceType.DRAW.resId)

            // ARCHIVE group; only the last extension counts, so "backup.tar.gz" resolves through
            // "gz" and "data.tgz" through "tgz".
            put("7z", FileIconResourceType.ARCHIVE.resId)
            put("alzip", FileIconResourceType.ARCHIVE.resId)
            put("bz2", FileIconResourceType.ARCHIVE.resId)
            put("cab", FileIconResourceType.ARCHIVE.resId)
            put("egg", FileIconResourceType.ARCHIVE.resId)
            put("gz", FileIconResourceType.ARCHIVE.resId)
            put("lzh", FileIconResourceType.ARCHIVE.resId)
            put("rar", FileIconResourceType.ARCHIVE.resId)
            put("sit", FileIconResourceType.ARCHIVE.resId)
            put("tar", FileIconResourceType.ARCHIVE.resId)
            put("tgz", FileIconResourceType.ARCHIVE.resId)
            put("xz", FileIconResourceType.ARCHIVE.resId)
            put("zip", FileIconResourceType.ARCHIVE.resId)
        }

        @JvmStatic
        @DrawableRes
        fun getResourceIdForExtension(extension: String?): Int {
            // Starts at the unknown icon, so every path that finds no key returns
            // ic_file_unknown_e_vector.
            var iconResId = R.drawable.ic_file_unknown_e_vector

            // Null, empty and whitespace-only extensions return the unknown icon without touching
            // the map; for example, "notes." gives an empty extension from the caller and stops
            // here.
            if (extension.isNullOrBlank()) {
                return iconResId
            }

            // The lookup is exact, so "PDF" passed here directly misses and keeps the unknown
            // icon, whereas getIconResourceForFileName lowercases first. A null result from the
            // map leaves iconResId unchanged.
            extensionIconMap[extension]?.let {
                iconResId = it
            }

            return iconResId
        }
    }

    /**
     * Stored as the LocaleProvider interface; its locale property is read on each call to
     * getIconResourceForFileName.
     */
    val localeProvider: LocaleProvider = localeProvider

    /**
     * The extension is everything after the last dot: "Q3 Report.Final.XLSX" gives "XLSX", which
     * becomes "xlsx" under the provider's locale and resolves to ic_file_spreadsheet_e_vector. A
     * name with no dot is used whole, so "Makefile" becomes "makefile", which has no key and gets
     * the unknown icon.
     */
    @DrawableRes
    fun getIconResourceForFileName(fileName: String) =
        getResourceIdForExtension(
            fileName.substringAfterLast(".")
                .lowercase(localeProvider.locale)
        )
}
