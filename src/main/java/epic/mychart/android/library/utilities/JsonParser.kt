package epic.mychart.android.library.utilities

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser as GsonJsonParser
import epic.mychart.android.library.customobjects.DeviceListData
import java.io.StringReader
import java.util.TreeMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Reads the portal's XML documents, and its JSON answers, into objects.
 */
object JsonParser {
    /**
     * Every element named [tag] (any case) in [xml] becomes one [cls], built by its constructor that
     * takes the element's child values by tag name. The root's other simple values go into the
     * list's objectMap. Null when [xml] is null or not well-formed.
     */
    @JvmStatic
    fun <T> parseObjectList(xml: String?, tag: String, cls: Class<T>): DeviceListData<T>? {
        if (xml == null) return null
        val list = DeviceListData<T>()
        val constructor = cls.getConstructor(Map::class.java)
        try {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(xml))
            var fields: TreeMap<String, String>? = null
            var depth = 0
            var objectDepth = -1
            var text = StringBuilder()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        depth++
                        text = StringBuilder()
                        if (fields == null && parser.name.equals(tag, ignoreCase = true)) {
                            fields = TreeMap(String.CASE_INSENSITIVE_ORDER)
                            objectDepth = depth
                        }
                    }
                    XmlPullParser.TEXT -> text.append(parser.text)
                    XmlPullParser.END_TAG -> {
                        val current = fields
                        when {
                            current != null && depth == objectDepth -> {
                                list.objectList.add(constructor.newInstance(current))
                                fields = null
                            }
                            current != null && depth == objectDepth + 1 -> current[parser.name] = text.toString().trim()
                            current == null && depth == 2 -> list.objectMap[parser.name] = text.toString().trim()
                        }
                        text = StringBuilder()
                        depth--
                    }
                }
            }
        } catch (e: XmlPullParserException) {
            return null
        }
        return list
    }

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()

    /**
     * Reads [json] as a [type]. The object may come wrapped under its [rootName]
     * (`{"AddDeviceResponse": {...}}`) or stand alone.
     */
    @JvmStatic
    fun <T> parse(json: String, rootName: String, type: Class<T>): T {
        val element = GsonJsonParser.parseString(json)
        val root = element.takeIf { it.isJsonObject }?.asJsonObject?.get(rootName) ?: element
        return gson.fromJson(root, type)
    }
}
