/*
 * Lets Retrofit turn response bodies into jsoup Documents and, through them, into NewsRssFeed
 * values. The factory picks a converter by the declared return type. The inner converter picks XML
 * or HTML parsing from the content type and streams the body with the declared charset.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.NewsRssFeed
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

/**
 * Converts response bodies into jsoup [Document]s.
 */
class RssConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type,
                                          annotations: Array<out Annotation>,
                                          retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Only Document and feed results are handled; returning null lets Retrofit try the next
        // converter.
        if (type === Document::class.java) {
            // The base URL becomes jsoup's base URI, so relative links in the page can resolve to
            // absolute ones.
            return RssResponseConverter(retrofit.baseUrl().toString())
        }
        if (type === NewsRssFeed::class.java) {
            val documentConverter = RssResponseConverter(retrofit.baseUrl().toString())
            // Feeds reuse the Document converter and hand the parsed tree to NewsRssFeed.from.
            return Converter<ResponseBody, NewsRssFeed> { NewsRssFeed.from(documentConverter.convert(it)) }
        }
        return null
    }

    private class RssResponseConverter(private val baseUri: String) : Converter<ResponseBody, Document> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): Document {
            // A missing content type or a missing charset parameter falls back to UTF-8.
            val charset = value.contentType()?.charset() ?: Charset.forName("UTF-8")
            var parser: Parser? = null
            // With no content type this string reads "null/null", so the HTML parser is chosen.
            val mediaType = "${value.contentType()?.type}/${value.contentType()?.subtype}"
            // Type and subtype only, so "text/xml; charset=utf-8" takes the XML parser too.
            if ("application/xml" == mediaType || "text/xml" == mediaType) {
                parser = Parser.xmlParser()
            } else {
                parser = Parser.htmlParser()
            }
            return Jsoup.parse(value.byteStream(), charset.name(), baseUri, parser)
        }
    }
}
