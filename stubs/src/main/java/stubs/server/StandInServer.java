/*
 * STAND-IN for the outside quote and news servers. It is not the real service: one small local
 * server that answers the quote, crumb, summary (asset details), chart, search, trending,
 * most-active and news endpoints that the provider/ services call. Every answer is computed from
 * the request and the small data set in standin-data.json (instruments with names, exchanges,
 * currencies and prices; dated articles); nothing is canned per request.
 *
 * Start it with `main [port]` (8080 by default) and point the app at it with the system property
 * stocks.server=http://127.0.0.1:<port>/ (read by provider.ComponentHolder). Tests call start(0).
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer extends Dispatcher {

    /** The cookie the home page sets; the crumb is derived from its value. */
    private static final String COOKIE = "A3";

    private static final String JSON = "application/json; charset=utf-8";

    private static final String XML = "application/xml; charset=utf-8";

    private static final String HTML = "text/html; charset=utf-8";

    /** The rows of standin-data.json; Gson fills the fields. */
    static final class Instrument {
        String symbol, name, type, exchange, currency, sector, industry, website, summary, recommendation;
        double price, previousClose, open, volume, marketCap, pe, dividendRate, low52, high52, targetPrice;
        long employees;
    }

    static final class Article {
        String title, url, source, date;
        List<String> symbols;
    }

    static final class DataSet {
        List<Instrument> instruments;
        List<Article> articles;
    }

    private final Gson gson = new Gson();

    private final DataSet data;

    public StandInServer() throws IOException {
        try (Reader reader = new InputStreamReader(
                StandInServer.class.getResourceAsStream("standin-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, DataSet.class);
        }
    }

    /**
     * Serves the stand-in on 127.0.0.1 at the port (0 picks a free one).
     */
    public static MockWebServer start(int port) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new StandInServer());
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public static void main(String[] args) throws Exception {
        MockWebServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        System.out.println("Stand-in quote and news server at " + url + " (run the app with -Dstocks.server=" + url + ")");
        // The server answers on its own threads until the process is stopped.
        Thread.currentThread().join();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        String path = url.encodedPath();
        String last = segments.get(segments.size() - 1);
        if (path.equals("/")) {
            return home();
        } else if (path.equals("/v1/test/getcrumb")) {
            return crumb(request);
        } else if (path.equals("/v7/finance/quote")) {
            return quotes(request, url);
        } else if (path.startsWith("/v10/finance/quoteSummary/")) {
            return summary(last);
        } else if (path.startsWith("/v8/finance/chart/")) {
            return chart(last, url.queryParameter("interval"), url.queryParameter("range"));
        } else if (path.equals("/v1/finance/search")) {
            return search(url.queryParameter("q"));
        } else if (path.equals("/filter/stocks")) {
            return trending();
        } else if (path.equals("/most-active")) {
            return mostActive();
        } else if (path.equals("/news/rss/headlines/section/topic/BUSINESS") || path.equals("/news/rssindex")) {
            return feed("Business news", null);
        } else if (path.equals("/rss/search/")) {
            return feed("News for " + url.queryParameter("q"), url.queryParameter("q"));
        }
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", HTML)
                .setBody("<html><body>Not found: " + escape(path) + "</body></html>");
    }

    /** The home page hands out a new session cookie each time. */
    private MockResponse home() {
        String token = Long.toHexString(ThreadLocalRandom.current().nextLong());
        return new MockResponse().setHeader("Content-Type", HTML)
                .addHeader("Set-Cookie", COOKIE + "=" + token + "; Path=/")
                .setBody("<html><head><title>Markets</title></head><body>Markets</body></html>");
    }

    /** A crumb only for a request that brings the session cookie back. */
    private MockResponse crumb(RecordedRequest request) {
        String token = sessionToken(request);
        if (token == null) {
            return new MockResponse().setResponseCode(401).setHeader("Content-Type", "text/plain")
                    .setBody("Unauthorized");
        }
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(crumbFor(token));
    }

    private static String crumbFor(String token) {
        return Integer.toHexString((token + "/crumb").hashCode());
    }

    private static String sessionToken(RecordedRequest request) {
        String cookies = request.getHeader("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE)) {
                return pair[1];
            }
        }
        return null;
    }

    /** Quotes need the crumb that belongs to the session cookie; unknown symbols are left out. */
    private MockResponse quotes(RecordedRequest request, HttpUrl url) {
        String token = sessionToken(request);
        String crumb = url.queryParameter("crumb");
        if (token == null || !crumbFor(token).equals(crumb)) {
            return json(401, map("finance", map("result", null,
                    "error", map("code", "Unauthorized", "description", "Invalid Crumb"))));
        }
        List<Object> result = new ArrayList<>();
        String symbols = url.queryParameter("symbols");
        for (String symbol : symbols == null ? new String[0] : symbols.split(",")) {
            Instrument instrument = find(symbol.trim());
            if (instrument != null) {
                result.add(quote(instrument));
            }
        }
        return json(200, map("quoteResponse", map("result", result, "error", null)));
    }

    private static Map<String, Object> quote(Instrument i) {
        double change = i.price - i.previousClose;
        // Day high and low are not the traded extremes that the real quote service reports. They
        // are the largest and smallest of price, open and previous close, widened by 0.4%. For
        // example, a price of 100, an open of 99 and a previous close of 98 give a high of 100.4
        // and a low of 97.608.
        double high = Math.max(i.price, Math.max(i.open, i.previousClose)) * 1.004;
        double low = Math.min(i.price, Math.min(i.open, i.previousClose)) * 0.996;
        // Here marketState is always REGULAR, whatever the time. The real quote service reports
        // other states, such as PRE, POST or CLOSED, outside regular trading hours.
        return map("symbol", i.symbol, "shortName", i.name, "longName", i.name, "quoteType", i.type,
                "fullExchangeName", i.exchange, "currency", i.currency, "marketState", "REGULAR",
                "regularMarketPrice", round(i.price), "regularMarketChange", round(change),
                "regularMarketChangePercent", round(change / i.previousClose * 100),
                "regularMarketPreviousClose", i.previousClose, "regularMarketOpen", i.open,
                "regularMarketDayHigh", round(high), "regularMarketDayLow", round(low),
                "regularMarketVolume", i.volume, "marketCap", i.marketCap, "trailingPE", i.pe,
                "trailingAnnualDividendRate", i.dividendRate,
                "trailingAnnualDividendYield", round(i.dividendRate / i.previousClose),
                "fiftyTwoWeekLow", i.low52, "fiftyTwoWeekHigh", i.high52,
                "fiftyTwoWeekLowChange", round(i.price - i.low52),
                "fiftyTwoWeekLowChangePercent", round((i.price - i.low52) / i.low52),
                "fiftyTwoWeekHighChange", round(i.price - i.high52),
                "fiftyTwoWeekHighChangePercent", round((i.price - i.high52) / i.high52),
                "tradeable", false, "triggerable", true);
    }

    private MockResponse summary(String symbol) {
        Instrument i = find(symbol);
        if (i == null) {
            return json(404, map("quoteSummary", map("result", null,
                    "error", map("code", "Not Found", "description", "Quote not found for symbol: " + symbol))));
        }
        Map<String, Object> profile = map("longBusinessSummary", i.summary, "sector", i.sector,
                "industry", i.industry, "website", i.website, "fullTimeEmployees", i.employees);
        Map<String, Object> financial = map("currentPrice", formatted(i.price),
                "targetMeanPrice", formatted(i.targetPrice), "recommendationKey", i.recommendation);
        return json(200, map("quoteSummary", map("result",
                List.of(map("assetProfile", profile, "financialData", financial)), "error", null)));
    }

    private static Map<String, Object> formatted(double value) {
        return map("raw", value, "fmt", String.format(Locale.US, "%.2f", value));
    }

    /**
     * A walk that ends at the instrument's price, one point per interval over the range, at most
     * 500 points; the same symbol, interval and range always give the same closes.
     */
    private MockResponse chart(String symbol, String interval, String range) {
        Instrument i = find(symbol);
        if (i == null) {
            return json(404, map("chart", map("result", null,
                    "error", map("code", "Not Found", "description", "No data found, symbol may be delisted"))));
        }
        long step = seconds(interval);
        long span = "ytd".equals(range)
                ? Instant.now().getEpochSecond() - ZonedDateTime.now(ZoneOffset.UTC).withDayOfYear(1)
                        .toLocalDate().atStartOfDay(ZoneOffset.UTC).toEpochSecond()
                : seconds(range);
        if (step <= 0 || span <= 0) {
            return json(400, map("chart", map("result", null,
                    "error", map("code", "Unprocessable Entity", "description", "Invalid interval or range"))));
        }
        int count = (int) Math.max(2, Math.min(500, span / step));
        long end = Instant.now().getEpochSecond() / step * step;
        Random random = new Random((i.symbol + interval + range).hashCode());
        double volatility = 0.012 * Math.sqrt(Math.min(step, 30 * 86400L) / 86400.0);
        List<Long> timestamps = new ArrayList<>();
        Double[] closes = new Double[count];
        double close = i.price;
        for (int n = count - 1; n >= 0; n--) {
            closes[n] = round(close);
            close = close / (1 + (random.nextDouble() * 2 - 1) * volatility);
        }
        // Timestamps are spaced evenly, one step apart, back from the step-aligned present moment,
        // and nights and weekends are included. Real chart data holds points only for trading
        // sessions. For example, a 1d step over 5d gives five daily points ending at today's
        // midnight UTC.
        for (int n = 0; n < count; n++) {
            timestamps.add(end - (count - 1 - n) * step);
        }
        Map<String, Object> meta = map("symbol", i.symbol, "currency", i.currency,
                "regularMarketPrice", i.price, "chartPreviousClose", round(close),
                "dataGranularity", interval, "range", range);
        Map<String, Object> result = map("meta", meta, "timestamp", timestamps,
                "indicators", map("quote", List.of(map("close", Arrays.asList(closes)))));
        return json(200, map("chart", map("result", List.of(result), "error", null)));
    }

    /** Seconds in "5m", "1h", "1d", "1wk", "3mo", "1y" …; 0 for anything else. */
    private static long seconds(String text) {
        if (text == null) {
            return 0;
        }
        if (text.equals("max")) {
            return 20 * 365 * 86400L;
        }
        String unit = text.replaceAll("^[0-9]+", "");
        String digits = text.substring(0, text.length() - unit.length());
        if (digits.isEmpty()) {
            return 0;
        }
        long n = Long.parseLong(digits);
        switch (unit) {
            case "m": return n * 60;
            case "h": return n * 3600;
            case "d": return n * 86400;
            case "wk": return n * 7 * 86400;
            case "mo": return n * 30 * 86400;
            case "y": return n * 365 * 86400;
            default: return 0;
        }
    }

    /** Instruments whose symbol starts with the text or whose name holds it. */
    private MockResponse search(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Object> quotes = new ArrayList<>();
        for (Instrument i : data.instruments) {
            if (!q.isEmpty() && (i.symbol.toLowerCase(Locale.ROOT).startsWith(q)
                    || i.name.toLowerCase(Locale.ROOT).contains(q))) {
                quotes.add(map("symbol", i.symbol, "shortname", i.name, "longname", i.name,
                        "exchDisp", i.exchange, "quoteType", i.type));
            }
        }
        return json(200, map("count", quotes.size(), "quotes", quotes));
    }

    /** The five instruments that moved most today, the largest move first. */
    private MockResponse trending() {
        List<Instrument> sorted = new ArrayList<>(data.instruments);
        sorted.sort(Comparator.comparingDouble(
                (Instrument i) -> -Math.abs((i.price - i.previousClose) / i.previousClose)));
        List<String> symbols = new ArrayList<>();
        for (Instrument i : sorted.subList(0, Math.min(5, sorted.size()))) {
            symbols.add(i.symbol);
        }
        return json(200, map("symbols", symbols));
    }

    /** An HTML page with a table of the stocks by volume, one row per stock, data-symbol on the link. */
    private MockResponse mostActive() {
        List<Instrument> sorted = new ArrayList<>();
        for (Instrument i : data.instruments) {
            if ("EQUITY".equals(i.type)) {
                sorted.add(i);
            }
        }
        sorted.sort(Comparator.comparingDouble((Instrument i) -> -i.volume));
        StringBuilder rows = new StringBuilder();
        for (Instrument i : sorted) {
            rows.append(String.format(Locale.US,
                    "<tr><td><a href=\"/quote/%1$s\" data-symbol=\"%1$s\">%1$s</a></td><td>%2$s</td>"
                            + "<td>%3$.2f</td><td>%4$+.2f</td><td>%5$.0f</td></tr>\n",
                    escape(i.symbol), escape(i.name), i.price, i.price - i.previousClose, i.volume));
        }
        return new MockResponse().setHeader("Content-Type", HTML).setBody(
                "<html><head><title>Most active</title></head><body><table id=\"most-active\">"
                        + "<thead><tr><th>Symbol</th><th>Name</th><th>Price</th><th>Change</th>"
                        + "<th>Volume</th></tr></thead><tbody>\n" + rows + "</tbody></table></body></html>");
    }

    /** An RSS feed of the articles, newest first; with a query, only those about it. */
    private MockResponse feed(String title, String query) {
        List<Article> articles = new ArrayList<>();
        for (Article a : data.articles) {
            if (query == null || a.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                    || a.symbols.stream().anyMatch(query::equalsIgnoreCase)) {
                articles.add(a);
            }
        }
        articles.sort(Comparator.comparing((Article a) -> Instant.parse(a.date)).reversed());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\"><channel><title>" + escape(title) + "</title>\n");
        for (Article a : articles) {
            xml.append("<item><title>").append(escape(a.title)).append("</title><link>")
                    .append(escape(a.url)).append("</link><guid>").append(escape(a.url))
                    .append("</guid><pubDate>")
                    .append(DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.parse(a.date).atZone(ZoneOffset.UTC)))
                    .append("</pubDate><source>").append(escape(a.source)).append("</source></item>\n");
        }
        xml.append("</channel></rss>\n");
        return new MockResponse().setHeader("Content-Type", XML).setBody(xml.toString());
    }

    private Instrument find(String symbol) {
        for (Instrument i : data.instruments) {
            if (i.symbol.equalsIgnoreCase(symbol)) {
                return i;
            }
        }
        return null;
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", JSON)
                .setBody(gson.toJson(body));
    }

    /** A map in the order of its key, value pairs (Gson writes null values as absent). */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n < keysAndValues.length; n += 2) {
            map.put((String) keysAndValues[n], keysAndValues[n + 1]);
        }
        return map;
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
